/*
 * Declares the read accessors that the SendSmsReq2 message and its builder share: header, business
 * type, mobile, codes, extension text, an int SMS type and session data.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface SendSmsReq2OrBuilder extends
        // @@protoc_insertion_point(interface_extends:UdbApp.LoginServer.SendSmsReq2)
        MessageOrBuilder {

    /**
     * hasPrheader tells an unset header apart from a set but empty one.
     */
    boolean hasPrheader();
    ProtoHeader getPrheader();
    ProtoHeaderOrBuilder getPrheaderOrBuilder();

    /**
     * getTypeValue gives the raw number behind getType, so it still works for values that have no
     * BusiType constant.
     */
    int getTypeValue();
    BusiType getType();

    String getContext();
    ByteString
    getContextBytes();

    String getMobile();
    ByteString
    getMobileBytes();

    String getDynCode();
    ByteString
    getDynCodeBytes();

    int getCodelen();

    String getOtp();
    ByteString
    getOtpBytes();

    String getExt();
    ByteString
    getExtBytes();

    int getSmstype();

    String getSessiondata();
    ByteString
    getSessiondataBytes();
}
