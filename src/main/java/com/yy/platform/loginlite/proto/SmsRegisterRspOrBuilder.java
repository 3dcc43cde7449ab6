/*
 * Declares the read accessors that the SmsRegisterRsp message and its builder share: error code,
 * description, url, user data, server time and session data.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface SmsRegisterRspOrBuilder extends
        // @@protoc_insertion_point(interface_extends:UdbApp.LoginServer.SmsRegisterRsp)
        MessageOrBuilder {

    /**
     * The int form gives the raw number, so it can be read even without a matching
     * ClientRegisterErr constant.
     */
    int getErrcodeValue();
    ClientRegisterErr getErrcode();

    String getContext();
    ByteString
    getContextBytes();

    String getDescription();
    ByteString
    getDescriptionBytes();

    String getUrl();
    ByteString
    getUrlBytes();

    /**
     * hasUserData tells an absent user-data submessage apart from a set but empty one.
     */
    boolean hasUserData();
    ProtoUserData getUserData();
    ProtoUserDataOrBuilder getUserDataOrBuilder();

    int getServerTime();

    String getDynVer();
    ByteString
    getDynVerBytes();

    String getExt();
    ByteString
    getExtBytes();

    String getSessiondata();
    ByteString
    getSessiondataBytes();
}
