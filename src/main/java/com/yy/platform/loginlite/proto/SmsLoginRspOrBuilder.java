/*
 * Declares the read accessors that the SmsLoginRsp message and its builder share: error code,
 * description, url, user data, server time, new-user flag, session data and an extension map.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

public interface SmsLoginRspOrBuilder extends
        // @@protoc_insertion_point(interface_extends:UdbApp.LoginServer.SmsLoginRsp)
        MessageOrBuilder {

    /**
     * The int form gives the raw number, readable even when it has no Errcode constant.
     */
    int getErrcodeValue();
    Errcode getErrcode();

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

    int getIsnewuser();

    String getSessiondata();
    ByteString
    getSessiondataBytes();

    /**
     * The extmap accessors give count, key check, the whole map, and single lookups with a default
     * or a throw for a missing key.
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

    String getExtjsstr();
    ByteString
    getExtjsstrBytes();
}
