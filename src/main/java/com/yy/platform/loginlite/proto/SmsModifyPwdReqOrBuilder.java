/*
 * Declares the read accessors that the SmsModifyPwdReq message and its builder share: header,
 * user, SMS code, sha1Pwd, extension text, an anti-code submessage and session data.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface SmsModifyPwdReqOrBuilder extends
        // @@protoc_insertion_point(interface_extends:UdbApp.LoginServer.SmsModifyPwdReq)
        MessageOrBuilder {

    /**
     * hasPrheader tells an unset header apart from a set but empty one.
     */
    boolean hasPrheader();
    ProtoHeader getPrheader();
    ProtoHeaderOrBuilder getPrheaderOrBuilder();

    String getContext();
    ByteString
    getContextBytes();

    String getUser();
    ByteString
    getUserBytes();

    String getSmscode();
    ByteString
    getSmscodeBytes();

    String getSha1Pwd();
    ByteString
    getSha1PwdBytes();

    String getDynCode();
    ByteString
    getDynCodeBytes();

    String getExt();
    ByteString
    getExtBytes();

    /**
     * hasPranticode tells an unset anti-code submessage apart from a set but empty one.
     */
    boolean hasPranticode();
    ProtoAntiCode getPranticode();
    ProtoAntiCodeOrBuilder getPranticodeOrBuilder();

    String getSessiondata();
    ByteString
    getSessiondataBytes();
}
