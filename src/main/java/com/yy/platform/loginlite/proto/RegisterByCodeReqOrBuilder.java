/*
 * Declares the read accessors of a protobuf message type, extending MessageOrBuilder. Each text
 * field, sha1Pwd and code included, has String and UTF-8 ByteString getters, while the prheader
 * and anticode sub-messages each have a has-check, a value getter and an OrBuilder getter.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface RegisterByCodeReqOrBuilder extends MessageOrBuilder {

    String getUser();

    ByteString getUserBytes();

    boolean hasPrheader();

    ProtoHeader getPrheader();

    ProtoHeaderOrBuilder getPrheaderOrBuilder();

    boolean hasAnticode();

    ProtoAntiCode getAnticode();

    ProtoAntiCodeOrBuilder getAnticodeOrBuilder();

    String getSessiondata();

    ByteString getSessiondataBytes();

    String getSha1Pwd();

    ByteString getSha1PwdBytes();

    String getContext();

    ByteString getContextBytes();

    String getCode();

    ByteString getCodeBytes();

    String getDynCode();

    ByteString getDynCodeBytes();

    String getExt();

    ByteString getExtBytes();
}
