/*
 * Declares the read accessors that the SendEmailReq message and its builder share, so code can
 * read a request's header, business type, email, codes, extension text and session data from
 * either one.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface SendEmailReqOrBuilder extends
        // @@protoc_insertion_point(interface_extends:UdbApp.LoginServer.SendEmailReq)
        MessageOrBuilder {

    /**
     * hasPrheader tells an unset header submessage apart from one that is set but empty.
     */
    boolean hasPrheader();
    ProtoHeader getPrheader();
    ProtoHeaderOrBuilder getPrheaderOrBuilder();

    /**
     * The int form returns the raw wire number, so a number with no BusiType constant can still be
     * read.
     */
    int getTypeValue();
    BusiType getType();

    String getContext();
    ByteString
    getContextBytes();

    String getEmail();
    ByteString
    getEmailBytes();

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

    String getSessiondata();
    ByteString
    getSessiondataBytes();
}
