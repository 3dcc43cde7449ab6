/*
 * Declares the read accessors of a protobuf message type, extending MessageOrBuilder. Text fields
 * come in String and UTF-8 ByteString getter pairs, and the prheader and pranticode sub-messages
 * each have a has-check, a value getter and an OrBuilder getter.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface QrScanReqOrBuilder extends MessageOrBuilder {

    String getUser();

    ByteString getUserBytes();

    boolean hasPrheader();

    ProtoHeader getPrheader();

    ProtoHeaderOrBuilder getPrheaderOrBuilder();

    boolean hasPranticode();

    ProtoAntiCode getPranticode();

    ProtoAntiCodeOrBuilder getPranticodeOrBuilder();

    String getSessiondata();

    ByteString getSessiondataBytes();

    String getContext();

    ByteString getContextBytes();

    String getDynCode();

    ByteString getDynCodeBytes();

    String getExt();

    ByteString getExtBytes();

    String getQrcodeId();

    ByteString getQrcodeIdBytes();
}
