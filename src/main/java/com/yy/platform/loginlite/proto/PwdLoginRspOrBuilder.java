/*
 * Declares the read accessors of a password-login response message, shared by the message and its
 * builder under the MessageOrBuilder pattern. It covers an error code, integer and text fields, an
 * optional user-data sub-message and a string-to-string map.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

public interface PwdLoginRspOrBuilder extends
        // @@protoc_insertion_point(interface_extends:UdbApp.LoginServer.PwdLoginRsp)
        MessageOrBuilder {

    /**
     * The error code comes both as its raw int and as the Errcode enum; the int form still works
     * for a number the enum does not declare.
     */
    int getErrcodeValue();
    Errcode getErrcode();

    String getDescription();
    ByteString
    getDescriptionBytes();

    int getStrategy();

    /**
     * hasUserData is the only way to tell an unset sub-message from an empty one.
     */
    boolean hasUserData();
    ProtoUserData getUserData();
    ProtoUserDataOrBuilder getUserDataOrBuilder();

    String getSessiondata();
    ByteString
    getSessiondataBytes();

    int getServerTime();

    String getContext();
    ByteString
    getContextBytes();

    String getExtjsstr();
    ByteString
    getExtjsstrBytes();

    String getDynVer();
    ByteString
    getDynVerBytes();

    String getUrl();
    ByteString
    getUrlBytes();

    /**
     * The map accessors match those of the request: a count, a key test and two kinds of lookup.
     */
    int getExtmapCount();
    boolean containsExtmap(
            String key);
    /**
     * Use {@link #getExtmapMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getExtmap();
    Map<String, String>
    getExtmapMap();

    String getExtmapOrDefault(
            String key,
            String defaultValue);

    String getExtmapOrThrow(
            String key);
}
