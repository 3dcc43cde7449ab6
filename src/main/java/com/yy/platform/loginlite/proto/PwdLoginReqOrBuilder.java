/*
 * Declares the read accessors of a password-login request message, following the protobuf pattern
 * in which one interface extending MessageOrBuilder is shared by a message and its builder so
 * callers can read either. It covers two optional sub-messages, six text fields and a
 * string-to-string map.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

public interface PwdLoginReqOrBuilder extends
        // @@protoc_insertion_point(interface_extends:UdbApp.LoginServer.PwdLoginReq)
        MessageOrBuilder {

    /**
     * Each sub-message comes as a has/get/OrBuilder trio, and only the has method tells whether
     * the field was set.
     */
    boolean hasPrheader();
    ProtoHeader getPrheader();
    ProtoHeaderOrBuilder getPrheaderOrBuilder();

    boolean hasPranticode();
    ProtoAntiCode getPranticode();
    ProtoAntiCodeOrBuilder getPranticodeOrBuilder();

    /**
     * Every text field has a decoded String accessor and a raw UTF-8 ByteString accessor.
     */
    String getUser();
    ByteString
    getUserBytes();

    String getPassword();
    ByteString
    getPasswordBytes();

    String getDynCode();
    ByteString
    getDynCodeBytes();

    String getSessiondata();
    ByteString
    getSessiondataBytes();

    String getContext();
    ByteString
    getContextBytes();

    String getExtstr();
    ByteString
    getExtstrBytes();

    /**
     * The map is read through a count, a key test and lookups that differ in how a missing key is
     * treated.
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
