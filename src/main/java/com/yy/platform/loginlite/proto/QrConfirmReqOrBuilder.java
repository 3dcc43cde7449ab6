/*
 * Declares the read accessors of a protobuf message type, extending MessageOrBuilder. Each text
 * field has a String getter paired with a ByteString getter for its UTF-8 bytes, while the
 * prheader and pranticode sub-messages each have a has-check, a value getter and an OrBuilder
 * getter.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface QrConfirmReqOrBuilder extends MessageOrBuilder {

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

    String getOtp();

    ByteString getOtpBytes();

    String getDynCode();

    ByteString getDynCodeBytes();

    String getExt();

    ByteString getExtBytes();

    String getQrcodeId();

    ByteString getQrcodeIdBytes();
}
