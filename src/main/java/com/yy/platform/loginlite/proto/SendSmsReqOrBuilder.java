package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

/**
 * Declares the read accessors that the SendSmsReq message and its builder share, covering header,
 * user, codes, session data and a string-to-string extension map.
 */
public interface SendSmsReqOrBuilder extends
        // @@protoc_insertion_point(interface_extends:UdbApp.LoginServer.SendSmsReq)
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

    String getSmsType();
    ByteString
    getSmsTypeBytes();

    String getUser();
    ByteString
    getUserBytes();

    String getDynCode();
    ByteString
    getDynCodeBytes();

    /**
     * The extmap accessors give the entry count, a key check, the whole map, and single lookups
     * that either fall back to a given default or throw for a missing key.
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

    /**
     * The code length is declared as a string here, not an int.
     */
    String getCodelength();
    ByteString
    getCodelengthBytes();

    String getSessiondata();
    ByteString
    getSessiondataBytes();
}
