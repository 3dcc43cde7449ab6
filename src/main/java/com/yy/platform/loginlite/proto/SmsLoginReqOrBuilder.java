/*
 * Declares the read accessors that the SmsLoginReq message and its builder share: header, user,
 * SMS code, extension string and map, an anti-code submessage and session data.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

public interface SmsLoginReqOrBuilder extends
        // @@protoc_insertion_point(interface_extends:UdbApp.LoginServer.SmsLoginReq)
        MessageOrBuilder {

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

    String getDynCode();
    ByteString
    getDynCodeBytes();

    String getExtstr();
    ByteString
    getExtstrBytes();

    /**
     * The map accessors read extmap by count, key check, whole map, or single lookup with a
     * default or a throw for a missing key.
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
     * hasPranticode tells an unset anti-code submessage apart from a set but empty one.
     */
    boolean hasPranticode();
    ProtoAntiCode getPranticode();
    ProtoAntiCodeOrBuilder getPranticodeOrBuilder();

    String getSessiondata();
    ByteString
    getSessiondataBytes();
}
