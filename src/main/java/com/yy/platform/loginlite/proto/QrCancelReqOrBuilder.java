/*
 * Declares the read accessors of a request that cancels a QR-code login, shared by the message and
 * its builder. It carries the same header and anti-code sub-messages as the password request, plus
 * four text fields.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface QrCancelReqOrBuilder extends
        // @@protoc_insertion_point(interface_extends:UdbApp.LoginServer.QrCancelReq)
        MessageOrBuilder {

    /**
     * Each sub-message has a has/get/OrBuilder trio; only the has method shows whether the field
     * was set.
     */
    boolean hasPrheader();
    ProtoHeader getPrheader();
    ProtoHeaderOrBuilder getPrheaderOrBuilder();

    boolean hasPranticode();
    ProtoAntiCode getPranticode();
    ProtoAntiCodeOrBuilder getPranticodeOrBuilder();

    /**
     * Each text field is offered as a String and as raw UTF-8 bytes.
     */
    String getQrcodeId();
    ByteString
    getQrcodeIdBytes();

    String getUser();
    ByteString
    getUserBytes();

    String getContext();
    ByteString
    getContextBytes();

    String getExt();
    ByteString
    getExtBytes();
}
