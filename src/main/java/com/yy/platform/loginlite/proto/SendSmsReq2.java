/*
 * Holds one request message with a header sub-message, several UTF-8 text fields, two integers and
 * a BusiType enum value, and converts it to and from the protobuf wire format. Reading goes
 * through PARSER, which runs the stream-reading constructor. Building goes through the nested
 * Builder, whose buildPartial copies its fields into a new instance; newBuilder and toBuilder
 * start either from DEFAULT_INSTANCE or from an existing message. Text fields are stored as either
 * a String or a ByteString, and each getter converts to the other form on demand and caches it.
 * writeTo and getSerializedSize apply the same skip-when-default rules, and field numbers not
 * handled here are skipped on read and not kept.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code UdbApp.LoginServer.SendSmsReq2}
 */
public  final class SendSmsReq2 extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.SendSmsReq2)
        SendSmsReq2OrBuilder {
public static final long serialVersionUID = 0L;
    // Use SendSmsReq2.newBuilder() to construct.
    private SendSmsReq2(GeneratedMessageV3.Builder<?> builder) {
        // Only Builder.buildPartial calls this. The base class takes the builder's own state, and
        // buildPartial copies the field values in right afterwards.
        super(builder);
    }
    /**
     * Sets every field to its protobuf default: empty text, zero numbers, enum number 0 and no
     * header. DEFAULT_INSTANCE and the stream-reading constructor both start from these values, so
     * a field absent from the input reads back as its default.
     */
    public SendSmsReq2() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        mobile_ = "";
        codelen_ = 0;
        smstype_ = 0;
        type_ = 0;
        otp_ = "";
        ext_ = "";
    }

    /**
     * Always reports an empty set. The stream-reading constructor skips unknown fields instead of
     * keeping them, and the Builder's setUnknownFields and mergeUnknownFields ignore their
     * argument, so such fields do not survive a read followed by a write.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }
    private SendSmsReq2(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starting from the defaults means any field missing from the input keeps its empty or
        // zero value.
        this();
        boolean done = false;
        try {
            while (!done) {
                // Each tag packs field number and wire type as number*8+type. For example, field 5
                // (mobile) with length-delimited type 2 gives 5*8+2 = 42, field 1 gives 10, and
                // field 6 as a varint (type 0) gives 48.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the input has no more bytes, which ends the loop
                    // normally.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Tags not listed below are skipped and their data dropped. skipField
                        // returns false for an end-group tag, which also stops the loop.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Field 1 holds the header message. If a header was already read earlier in
                    // the same input, the new one is merged into it field by field instead of
                    // replacing it.
                    case 10: {
                        ProtoHeader.Builder subBuilder = null;
                        if (prheader_ != null) {
                            subBuilder = prheader_.toBuilder();
                        }
                        prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(prheader_);
                            prheader_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Fields 2 to 5, 9 and 10 reject bytes that are not valid UTF-8. If one of
                    // them appears twice, the later value wins.
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        sessiondata_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        dynCode_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        mobile_ = s;
                        break;
                    }
                    case 48: {

                        // Read as an unsigned 32-bit varint into a Java int, so a value above
                        // 2147483647 shows up as a negative number.
                        codelen_ = input.readUInt32();
                        break;
                    }
                    case 56: {

                        smstype_ = input.readUInt32();
                        break;
                    }
                    case 64: {
                        // The raw number is kept even when BusiType has no constant for it.
                        // getType maps such numbers to UNRECOGNIZED, while getTypeValue still
                        // returns them.
                        int rawValue = input.readEnum();

                        type_ = rawValue;
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        otp_ = s;
                        break;
                    }
                    case 82: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far, so that callers such as
            // Builder.mergeFrom(CodedInputStream, ...) can recover a partial message from the
            // exception.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped in the protobuf exception type, which again carries the
            // partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, as the base class expects after parsing.
            makeExtensionsImmutable();
        }
    }
public static final Descriptors.Descriptor
getDescriptor() {
    // The schema descriptor is held by the LoginServer outer class. Reflection-based operations in
    // the base class use it to find fields by number and type.
    return LoginServer.internal_static_UdbApp_LoginServer_SendSmsReq2_descriptor;
}

    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the descriptor's fields to this class's and Builder's accessors.
        // ensureFieldAccessorsInitialized does the binding on first use, and later calls reuse the
        // table.
        return LoginServer.internal_static_UdbApp_LoginServer_SendSmsReq2_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.yy.platform.loginlite.proto.SendSmsReq2.class, com.yy.platform.loginlite.proto.SendSmsReq2.Builder.class);
    }

    public static final int PRHEADER_FIELD_NUMBER = 1;
/**
 * Null means no header was set, and hasPrheader reports presence from that. The text and number
 * fields, in contrast, have no presence apart from holding their default value.
 */
public ProtoHeader prheader_;
/**
     * <pre>
     *包头
     * </pre>
     *
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
public boolean hasPrheader() {
        return prheader_ != null;
        }
/**
     * <pre>
     *包头
     * </pre>
     *
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
public ProtoHeader getPrheader() {
        // Never returns null: an absent header reads as ProtoHeader's default instance, so use
        // hasPrheader to tell an absent header from an empty one.
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
        }
/**
     * <pre>
     *包头
     * </pre>
     *
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        return getPrheader();
        }

public static final int CONTEXT_FIELD_NUMBER = 2;
/**
 * Holds either a String or a ByteString. Parsing stores a String, and getContextBytes swaps in the
 * encoded bytes. Both forms carry the same text, and volatile makes a swapped-in value visible to
 * other threads.
 */
public volatile Object context_;
/**
     * <pre>
     *透传内容
     * </pre>
     *
     * <code>string context = 2;</code>
     */
public String getContext() {
        // Decodes a ByteString once and caches the resulting String in its place, so repeated
        // calls skip the decoding.
        Object ref = context_;
        if (ref instanceof String) {
        return (String) ref;
        } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        context_ = s;
        return s;
        }
        }
/**
     * <pre>
     *透传内容
     * </pre>
     *
     * <code>string context = 2;</code>
     */
public ByteString
getContextBytes() {
        // The reverse conversion: a String is encoded as UTF-8 and the ByteString is cached.
        // writeTo and getSerializedSize rely on this when they test for emptiness.
        Object ref = context_;
        if (ref instanceof String) {
        ByteString b =
        ByteString.copyFromUtf8(
        (String) ref);
        context_ = b;
        return b;
        } else {
        return (ByteString) ref;
        }
        }

public static final int SESSIONDATA_FIELD_NUMBER = 3;
/**
 * Field 3, stored the same dual String-or-ByteString way as context_, with the same lazy caching
 * in both getters.
 */
public volatile Object sessiondata_;
/**
     * <pre>
     *目标信息
     * </pre>
     *
     * <code>string sessiondata = 3;</code>
     */
public String getSessiondata() {
        // Same decode-once-and-cache step as getContext.
        Object ref = sessiondata_;
        if (ref instanceof String) {
        return (String) ref;
        } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        sessiondata_ = s;
        return s;
        }
        }
/**
     * <pre>
     *目标信息
     * </pre>
     *
     * <code>string sessiondata = 3;</code>
     */
public ByteString
getSessiondataBytes() {
        // Same encode-and-cache step as getContextBytes; the cached bytes are reused by writeTo.
        Object ref = sessiondata_;
        if (ref instanceof String) {
        ByteString b =
        ByteString.copyFromUtf8(
        (String) ref);
        sessiondata_ = b;
        return b;
        } else {
        return (ByteString) ref;
        }
        }

public static final int DYN_CODE_FIELD_NUMBER = 4;
/**
 * Field 4, stored the same dual way as context_.
 */
public volatile Object dynCode_;
/**
     * <pre>
     *动态验证码
     * </pre>
     *
     * <code>string dyn_code = 4;</code>
     */
public String getDynCode() {
        // Same decode-once-and-cache step as getContext.
        Object ref = dynCode_;
        if (ref instanceof String) {
        return (String) ref;
        } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        dynCode_ = s;
        return s;
        }
        }
/**
     * <pre>
     *动态验证码
     * </pre>
     *
     * <code>string dyn_code = 4;</code>
     */
public ByteString
getDynCodeBytes() {
        Object ref = dynCode_;
        if (ref instanceof String) {
        ByteString b =
        ByteString.copyFromUtf8(
        (String) ref);
        dynCode_ = b;
        return b;
        } else {
        return (ByteString) ref;
        }
        }

public static final int MOBILE_FIELD_NUMBER = 5;
/**
 * Field 5, stored the same dual way as context_.
 */
public volatile Object mobile_;
/**
     * <pre>
     *手机号码
     * </pre>
     *
     * <code>string mobile = 5;</code>
     */
public String getMobile() {
        Object ref = mobile_;
        if (ref instanceof String) {
        return (String) ref;
        } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        mobile_ = s;
        return s;
        }
        }
/**
     * <pre>
     *手机号码
     * </pre>
     *
     * <code>string mobile = 5;</code>
     */
public ByteString
getMobileBytes() {
        // Same encode-and-cache step as getContextBytes; an empty result means writeTo leaves
        // field 5 out.
        Object ref = mobile_;
        if (ref instanceof String) {
        ByteString b =
        ByteString.copyFromUtf8(
        (String) ref);
        mobile_ = b;
        return b;
        } else {
        return (ByteString) ref;
        }
        }

public static final int CODELEN_FIELD_NUMBER = 6;
/**
 * Zero is both the default and the value that is not sent. writeTo omits field 6 when it is 0, so
 * a receiver cannot tell an explicit 0 from an absent value.
 */
public int codelen_;
/**
     * <pre>
     *验证码位数
     * </pre>
     *
     * <code>int32 codelen = 6;</code>
     */
public int getCodelen() {
        return codelen_;
        }

public static final int SMSTYPE_FIELD_NUMBER = 7;
/**
 * Field 7. As with codelen_, zero is never written and reads back when the field is absent.
 */
public int smstype_;
/**
     * <pre>
     *短信发送模版类型
     * </pre>
     *
     * <code>int32 smstype = 7;</code>
     */
public int getSmstype() {
        return smstype_;
        }

public static final int TYPE_FIELD_NUMBER = 8;
/**
 * Kept as the raw enum number rather than a BusiType, so numbers without a constant pass unchanged
 * through parsing, equals, hashCode and re-serialization.
 */
public int type_;
/**
     * <pre>
     *业务类型
     * </pre>
     *
     * <code>.UdbApp.LoginServer.BusiType type = 8;</code>
     */
public int getTypeValue() {
        return type_;
        }
/**
     * <pre>
     *业务类型
     * </pre>
     *
     * <code>.UdbApp.LoginServer.BusiType type = 8;</code>
     */
public BusiType getType() {
        // valueOf returns null for a number that has no constant, and that case becomes
        // UNRECOGNIZED, so callers never receive null. Example: a number that BusiType has no
        // constant for gives UNRECOGNIZED here, while getTypeValue returns the number itself.
        BusiType result = BusiType.valueOf(type_);
        return result == null ? BusiType.UNRECOGNIZED : result;
        }

public static final int OTP_FIELD_NUMBER = 9;
/**
 * Field 9, stored the same dual way as context_.
 */
public volatile Object otp_;
/**
     * <pre>
     *Otp内容
     * </pre>
     *
     * <code>string otp = 9;</code>
     */
public String getOtp() {
        Object ref = otp_;
        if (ref instanceof String) {
        return (String) ref;
        } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        otp_ = s;
        return s;
        }
        }
/**
     * <pre>
     *Otp内容
     * </pre>
     *
     * <code>string otp = 9;</code>
     */
public ByteString
getOtpBytes() {
        Object ref = otp_;
        if (ref instanceof String) {
        ByteString b =
        ByteString.copyFromUtf8(
        (String) ref);
        otp_ = b;
        return b;
        } else {
        return (ByteString) ref;
        }
        }

public static final int EXT_FIELD_NUMBER = 10;
/**
 * Field 10, stored the same dual way as context_.
 */
public volatile Object ext_;
/**
     * <pre>
     *扩展字段，
     * </pre>
     *
     * <code>string ext = 10;</code>
     */
public String getExt() {
        Object ref = ext_;
        if (ref instanceof String) {
        return (String) ref;
        } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        ext_ = s;
        return s;
        }
        }
/**
     * <pre>
     *扩展字段，
     * </pre>
     *
     * <code>string ext = 10;</code>
     */
public ByteString
getExtBytes() {
        Object ref = ext_;
        if (ref instanceof String) {
        ByteString b =
        ByteString.copyFromUtf8(
        (String) ref);
        ext_ = b;
        return b;
        } else {
        return (ByteString) ref;
        }
        }

/**
 * Cache for isInitialized: -1 means not yet checked, 1 means initialized, 0 means not. Nothing in
 * this class ever stores 0.
 */
public byte memoizedIsInitialized = -1;
public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // There are no required fields or required sub-messages to check, so the first call
        // records success.
        memoizedIsInitialized = 1;
        return true;
        }

public void writeTo(CodedOutputStream output)
        throws IOException {
        // Fields are written in ascending number order, and each one is left out when it holds its
        // default, so an all-default message encodes to zero bytes. These conditions must match
        // getSerializedSize, or the cached size would disagree with the bytes actually written.
        if (prheader_ != null) {
        output.writeMessage(1, getPrheader());
        }
        // The Bytes getter both tests for emptiness and caches the encoded form, so writeString
        // can use the ByteString without encoding again.
        if (!getContextBytes().isEmpty()) {
        writeString(output, 2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
        writeString(output, 3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
        writeString(output, 4, dynCode_);
        }
        if (!getMobileBytes().isEmpty()) {
        writeString(output, 5, mobile_);
        }
        // Written with the unsigned varint encoding, the same one the parser reads field 6 with.
        if (codelen_ != 0) {
        output.writeUInt32(6, codelen_);
        }
        if (smstype_ != 0) {
        output.writeUInt32(7, smstype_);
        }
        // The enum is left out when it equals the number of CBUSITYPE_NOUSE, which this method
        // treats as the default.
        if (type_ != BusiType.CBUSITYPE_NOUSE.getNumber()) {
        output.writeEnum(8, type_);
        }
        if (!getOtpBytes().isEmpty()) {
        writeString(output, 9, otp_);
        }
        if (!getExtBytes().isEmpty()) {
        writeString(output, 10, ext_);
        }
        }

public int getSerializedSize() {
        // The size is cached in memoizedSize, where -1 means not yet computed. The cache assumes
        // the fields do not change after the first call.
        int size = memoizedSize;
        if (size != -1) return size;

        // Worked example: mobile "123" alone costs 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5.
        // Adding codelen 6 costs 1 tag byte + 1 value byte = 2, for a total of 7.
        size = 0;
        if (prheader_ != null) {
        size += CodedOutputStream
        .computeMessageSize(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
        size += computeStringSize(2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
        size += computeStringSize(3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
        size += computeStringSize(4, dynCode_);
        }
        if (!getMobileBytes().isEmpty()) {
        size += computeStringSize(5, mobile_);
        }
        if (codelen_ != 0) {
        size += CodedOutputStream
        .computeUInt32Size(6, codelen_);
        }
        if (smstype_ != 0) {
        size += CodedOutputStream
        .computeUInt32Size(7, smstype_);
        }
        if (type_ != BusiType.CBUSITYPE_NOUSE.getNumber()) {
        size += CodedOutputStream
        .computeEnumSize(8, type_);
        }
        if (!getOtpBytes().isEmpty()) {
        size += computeStringSize(9, otp_);
        }
        if (!getExtBytes().isEmpty()) {
        size += computeStringSize(10, ext_);
        }
        memoizedSize = size;
        return size;
        }

@Override
public boolean equals(final Object obj) {
        // Identity shortcut. An object of another type falls back to the base class comparison.
        if (obj == this) {
        return true;
        }
        if (!(obj instanceof SendSmsReq2)) {
        return super.equals(obj);
        }
        SendSmsReq2 other = (SendSmsReq2) obj;

        boolean result = true;
        // Header presence must match first, because getPrheader returns the same default instance
        // whether the header is absent or set to an empty one.
        result = result && (hasPrheader() == other.hasPrheader());
        if (hasPrheader()) {
        result = result && getPrheader()
        .equals(other.getPrheader());
        }
        // Text is compared as decoded Strings. A side holding a ByteString and a side holding a
        // String of the same text therefore still count as equal.
        result = result && getContext()
        .equals(other.getContext());
        result = result && getSessiondata()
        .equals(other.getSessiondata());
        result = result && getDynCode()
        .equals(other.getDynCode());
        result = result && getMobile()
        .equals(other.getMobile());
        result = result && (getCodelen()
        == other.getCodelen());
        result = result && (getSmstype()
        == other.getSmstype());
        // Compared as raw numbers, so two unrecognized enum values are equal only when their
        // numbers match.
        result = result && type_ == other.type_;
        result = result && getOtp()
        .equals(other.getOtp());
        result = result && getExt()
        .equals(other.getExt());
        return result;
        }

@Override
public int hashCode() {
        // Zero marks a hash that has not been computed yet. A real hash of zero is simply
        // recomputed on each call.
        if (memoizedHashCode != 0) {
        return memoizedHashCode;
        }
        // Starts from 41 and mixes in the descriptor, then each field number followed by its
        // value, using different multipliers so the same value in different fields hashes
        // differently. The header joins only when present, which matches equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        if (hasPrheader()) {
        hash = (37 * hash) + PRHEADER_FIELD_NUMBER;
        hash = (53 * hash) + getPrheader().hashCode();
        }
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
        hash = (53 * hash) + getSessiondata().hashCode();
        hash = (37 * hash) + DYN_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getDynCode().hashCode();
        hash = (37 * hash) + MOBILE_FIELD_NUMBER;
        hash = (53 * hash) + getMobile().hashCode();
        hash = (37 * hash) + CODELEN_FIELD_NUMBER;
        hash = (53 * hash) + getCodelen();
        hash = (37 * hash) + SMSTYPE_FIELD_NUMBER;
        hash = (53 * hash) + getSmstype();
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + type_;
        hash = (37 * hash) + OTP_FIELD_NUMBER;
        hash = (53 * hash) + getOtp().hashCode();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
        }

public static SendSmsReq2 parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
        // The ByteString and byte[] variants throw InvalidProtocolBufferException on malformed
        // data, carrying the partial message.
        return PARSER.parseFrom(data);
        }
public static SendSmsReq2 parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
        }
public static SendSmsReq2 parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
        }
public static SendSmsReq2 parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
        }
public static SendSmsReq2 parseFrom(InputStream input)
        throws IOException {
        // The stream variants read the whole stream to its end as one message and report parse
        // errors as IOException.
        return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
        }
public static SendSmsReq2 parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
        }
public static SendSmsReq2 parseDelimitedFrom(InputStream input)
        throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow one another in a stream. Returns null when the stream is already at its end.
        return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
        }
public static SendSmsReq2 parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
public static SendSmsReq2 parseFrom(
        CodedInputStream input)
        throws IOException {
        // Reads fields until the coded stream reports its end or its current limit.
        return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
        }
public static SendSmsReq2 parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
        }

@Override
public Builder newBuilderForType() { return newBuilder(); }
public static Builder newBuilder() {
        // Every new builder comes from DEFAULT_INSTANCE's toBuilder, which takes the cheap path of
        // an empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
        }
public static Builder newBuilder(SendSmsReq2 prototype) {
        // Copies only the prototype's non-default fields into the fresh builder, following the
        // rules of Builder.mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
@Override
public Builder toBuilder() {
        // Merging the default instance would add nothing, so it gets a plain empty builder. Any
        // other message is copied in through mergeFrom.
        return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
        }

@Override
public Builder newBuilderForType(
        BuilderParent parent) {
        // The parent receives change notices from this builder, which is how a builder nested
        // inside another builder marks the outer one as modified.
        Builder builder = new Builder(parent);
        return builder;
        }
/**
     * Protobuf type {@code UdbApp.LoginServer.SendSmsReq2}
     */
public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.SendSmsReq2)
        SendSmsReq2OrBuilder {
public static final Descriptors.Descriptor
getDescriptor() {
        // Same descriptor as the message, so reflective operations on the builder and on the
        // message see one schema.
        return LoginServer.internal_static_UdbApp_LoginServer_SendSmsReq2_descriptor;
        }

@Override
public FieldAccessorTable
internalGetFieldAccessorTable() {
        return LoginServer.internal_static_UdbApp_LoginServer_SendSmsReq2_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
        com.yy.platform.loginlite.proto.SendSmsReq2.class, com.yy.platform.loginlite.proto.SendSmsReq2.Builder.class);
        }

// Construct using com.yy.platform.loginlite.proto.SendSmsReq2.newBuilder()
private Builder() {
        maybeForceBuilderInitialization();
        }

private Builder(
        BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
        }
private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
        .alwaysUseFieldBuilders) {
        }
        }
@Override
public Builder clear() {
        // The base class clears its own state first, and then every field returns to the value the
        // public message constructor uses.
        super.clear();
        // Dropping prheaderBuilder_ also detaches any nested builder handed out by
        // getPrheaderBuilder, so later edits to it no longer reach this builder.
        if (prheaderBuilder_ == null) {
        prheader_ = null;
        } else {
        prheader_ = null;
        prheaderBuilder_ = null;
        }
        context_ = "";

        sessiondata_ = "";

        dynCode_ = "";

        mobile_ = "";

        codelen_ = 0;

        smstype_ = 0;

        type_ = 0;

        otp_ = "";

        ext_ = "";

        return this;
        }

@Override
public Descriptors.Descriptor
getDescriptorForType() {
        return LoginServer.internal_static_UdbApp_LoginServer_SendSmsReq2_descriptor;
        }

@Override
public com.yy.platform.loginlite.proto.SendSmsReq2 getDefaultInstanceForType() {
        return com.yy.platform.loginlite.proto.SendSmsReq2.getDefaultInstance();
        }

@Override
public com.yy.platform.loginlite.proto.SendSmsReq2 build() {
        // buildPartial does the copying. The initialization check cannot fail with this class,
        // because isInitialized records success on its first call.
        com.yy.platform.loginlite.proto.SendSmsReq2 result = buildPartial();
        if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
        }

@Override
public com.yy.platform.loginlite.proto.SendSmsReq2 buildPartial() {
        // Copies field references, not contents, since String and ByteString are immutable. A
        // header held by a nested builder is built into a message at this point.
        com.yy.platform.loginlite.proto.SendSmsReq2 result = new com.yy.platform.loginlite.proto.SendSmsReq2(this);
        if (prheaderBuilder_ == null) {
        result.prheader_ = prheader_;
        } else {
        result.prheader_ = prheaderBuilder_.build();
        }
        result.context_ = context_;
        result.sessiondata_ = sessiondata_;
        result.dynCode_ = dynCode_;
        result.mobile_ = mobile_;
        result.codelen_ = codelen_;
        result.smstype_ = smstype_;
        result.type_ = type_;
        result.otp_ = otp_;
        result.ext_ = ext_;
        // onBuilt lets the base class mark the builder clean, so the next change notifies a parent
        // again.
        onBuilt();
        return result;
        }

@Override
public Builder clone() {
        return super.clone();
        }
@Override
public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
        // This and the other reflective overrides only narrow the return type to Builder and
        // otherwise defer to the base class.
        return super.setField(field, value);
        }
@Override
public Builder clearField(
        Descriptors.FieldDescriptor field) {
        return super.clearField(field);
        }
@Override
public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
        }
@Override
public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
        return super.setRepeatedField(field, index, value);
        }
@Override
public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
        return super.addRepeatedField(field, value);
        }
@Override
public Builder mergeFrom(Message other) {
        // A SendSmsReq2 takes the typed path below. Any other message is merged reflectively by
        // the base class, which matches fields through descriptors.
        if (other instanceof com.yy.platform.loginlite.proto.SendSmsReq2) {
        return mergeFrom((com.yy.platform.loginlite.proto.SendSmsReq2)other);
        } else {
        super.mergeFrom(other);
        return this;
        }
        }

public Builder mergeFrom(com.yy.platform.loginlite.proto.SendSmsReq2 other) {
        // Merging the shared default instance would change nothing, so the method returns early.
        if (other == com.yy.platform.loginlite.proto.SendSmsReq2.getDefaultInstance()) return this;
        // Only fields holding a non-default value in other are copied, so other's defaults never
        // erase data here. Example: builder mobile "138" merged with other mobile "" and codelen 6
        // leaves mobile "138" and sets codelen 6.
        if (other.hasPrheader()) {
        // The header is merged field by field through mergePrheader rather than replaced.
        mergePrheader(other.getPrheader());
        }
        if (!other.getContext().isEmpty()) {
        // The raw String-or-ByteString object is shared as it is, which avoids a decode or an
        // encode.
        context_ = other.context_;
        onChanged();
        }
        if (!other.getSessiondata().isEmpty()) {
        sessiondata_ = other.sessiondata_;
        onChanged();
        }
        if (!other.getDynCode().isEmpty()) {
        dynCode_ = other.dynCode_;
        onChanged();
        }
        if (!other.getMobile().isEmpty()) {
        mobile_ = other.mobile_;
        onChanged();
        }
        if (other.getCodelen() != 0) {
        setCodelen(other.getCodelen());
        }
        if (other.getSmstype() != 0) {
        setSmstype(other.getSmstype());
        }
        // Tested on the raw number, so enum numbers without a BusiType constant are copied too.
        if (other.type_ != 0) {
        setTypeValue(other.getTypeValue());
        }
        if (!other.getOtp().isEmpty()) {
        otp_ = other.otp_;
        onChanged();
        }
        if (!other.getExt().isEmpty()) {
        ext_ = other.ext_;
        onChanged();
        }
        onChanged();
        return this;
        }

@Override
public final boolean isInitialized() {
        // With no required fields, a builder is always ready to build.
        return true;
        }

@Override
public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        com.yy.platform.loginlite.proto.SendSmsReq2 parsedMessage = null;
        try {
        // Parses a whole message first and then merges it in, so fields already set here but
        // absent from the input are kept.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
        // On malformed input the fields parsed before the error are still merged in by the finally
        // block, and only then is the underlying IOException rethrown.
        parsedMessage = (com.yy.platform.loginlite.proto.SendSmsReq2) e.getUnfinishedMessage();
        throw e.unwrapIOException();
        } finally {
        if (parsedMessage != null) {
        mergeFrom(parsedMessage);
        }
        }
        return this;
        }

/**
 * The header lives in one of two places: prheader_ while no nested builder exists, or
 * prheaderBuilder_ once getPrheaderBuilder has created one. getPrheaderFieldBuilder moves the
 * value across and sets prheader_ to null.
 */
public ProtoHeader prheader_ = null;
public SingleFieldBuilderV3<
        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
/**
         * <pre>
         *包头
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
public boolean hasPrheader() {
        // In builder mode presence is true, even if the nested builder holds only defaults.
        return prheaderBuilder_ != null || prheader_ != null;
        }
/**
         * <pre>
         *包头
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
public ProtoHeader getPrheader() {
        if (prheaderBuilder_ == null) {
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
        } else {
        // In builder mode the nested builder's current content is returned as a message.
        return prheaderBuilder_.getMessage();
        }
        }
/**
         * <pre>
         *包头
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
public Builder setPrheader(ProtoHeader value) {
        // The null check covers only plain mode. In builder mode the value replaces the nested
        // builder's content.
        if (prheaderBuilder_ == null) {
        if (value == null) {
        throw new NullPointerException();
        }
        prheader_ = value;
        onChanged();
        } else {
        prheaderBuilder_.setMessage(value);
        }

        return this;
        }
/**
         * <pre>
         *包头
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
public Builder setPrheader(
        ProtoHeader.Builder builderForValue) {
        if (prheaderBuilder_ == null) {
        // The argument builder is built right away, so later edits to it do not reach this field.
        prheader_ = builderForValue.build();
        onChanged();
        } else {
        prheaderBuilder_.setMessage(builderForValue.build());
        }

        return this;
        }
/**
         * <pre>
         *包头
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
public Builder mergePrheader(ProtoHeader value) {
        if (prheaderBuilder_ == null) {
        // With an existing header, both headers are combined through a fresh ProtoHeader builder,
        // so fields set in value override the old ones and unset fields keep the old values. With
        // no existing header, value is adopted as it is.
        if (prheader_ != null) {
        prheader_ =
                ProtoHeader.newBuilder(prheader_).mergeFrom(value).buildPartial();
        } else {
        prheader_ = value;
        }
        onChanged();
        } else {
        prheaderBuilder_.mergeFrom(value);
        }

        return this;
        }
/**
         * <pre>
         *包头
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
public Builder clearPrheader() {
        if (prheaderBuilder_ == null) {
        prheader_ = null;
        onChanged();
        } else {
        // Builder mode is left entirely, so any nested builder handed out earlier is cut off from
        // this builder.
        prheader_ = null;
        prheaderBuilder_ = null;
        }

        return this;
        }
/**
         * <pre>
         *包头
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
public ProtoHeader.Builder getPrheaderBuilder() {

        // Marks the builder changed up front, because the caller may edit the returned nested
        // builder without calling back into this one.
        onChanged();
        return getPrheaderFieldBuilder().getBuilder();
        }
/**
         * <pre>
         *包头
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        if (prheaderBuilder_ != null) {
        return prheaderBuilder_.getMessageOrBuilder();
        } else {
        return prheader_ == null ?
        ProtoHeader.getDefaultInstance() : prheader_;
        }
        }
        /**
         * <pre>
         *包头
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
private SingleFieldBuilderV3<
        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
        if (prheaderBuilder_ == null) {
        // Moves the current header, or the default one if none is set, into a nested builder that
        // reports changes to this builder. prheader_ is then set to null so the nested builder
        // holds the only copy.
        prheaderBuilder_ = new SingleFieldBuilderV3<
        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                getPrheader(),
        getParentForChildren(),
        isClean());
        prheader_ = null;
        }
        return prheaderBuilder_;
        }

/**
 * Builder storage for field 2, again either a String or a ByteString; unlike the message field, it
 * is not volatile.
 */
public Object context_ = "";
/**
         * <pre>
         *透传内容
         * </pre>
         *
         * <code>string context = 2;</code>
         */
public String getContext() {
        // Same lazy decode-and-cache as the message getter, with the branches in the opposite
        // order.
        Object ref = context_;
        if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        context_ = s;
        return s;
        } else {
        return (String) ref;
        }
        }
/**
         * <pre>
         *透传内容
         * </pre>
         *
         * <code>string context = 2;</code>
         */
public ByteString
getContextBytes() {
        Object ref = context_;
        if (ref instanceof String) {
        ByteString b =
        ByteString.copyFromUtf8(
        (String) ref);
        context_ = b;
        return b;
        } else {
        return (ByteString) ref;
        }
        }
/**
         * <pre>
         *透传内容
         * </pre>
         *
         * <code>string context = 2;</code>
         */
public Builder setContext(
        String value) {
        // Null is rejected. An empty String is allowed and means writeTo leaves field 2 out.
        if (value == null) {
        throw new NullPointerException();
        }

        context_ = value;
        onChanged();
        return this;
        }
/**
         * <pre>
         *透传内容
         * </pre>
         *
         * <code>string context = 2;</code>
         */
public Builder clearContext() {

        // Reset to the default instance's value, which is empty text.
        context_ = getDefaultInstance().getContext();
        onChanged();
        return this;
        }
/**
         * <pre>
         *透传内容
         * </pre>
         *
         * <code>string context = 2;</code>
         */
public Builder setContextBytes(
        ByteString value) {
        if (value == null) {
        throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 are rejected, which matches the rule the parser applies
        // on read.
        checkByteStringIsUtf8(value);

        context_ = value;
        onChanged();
        return this;
        }

/**
 * Builder storage for field 3. Its getters, setters and clear follow the same rules as context_.
 */
public Object sessiondata_ = "";
/**
         * <pre>
         *目标信息
         * </pre>
         *
         * <code>string sessiondata = 3;</code>
         */
public String getSessiondata() {
        Object ref = sessiondata_;
        if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sessiondata_ = s;
        return s;
        } else {
        return (String) ref;
        }
        }
/**
         * <pre>
         *目标信息
         * </pre>
         *
         * <code>string sessiondata = 3;</code>
         */
public ByteString
getSessiondataBytes() {
        Object ref = sessiondata_;
        if (ref instanceof String) {
        ByteString b =
        ByteString.copyFromUtf8(
        (String) ref);
        sessiondata_ = b;
        return b;
        } else {
        return (ByteString) ref;
        }
        }
/**
         * <pre>
         *目标信息
         * </pre>
         *
         * <code>string sessiondata = 3;</code>
         */
public Builder setSessiondata(
        String value) {
        // Null is rejected and empty text is accepted, the same rules as setContext.
        if (value == null) {
        throw new NullPointerException();
        }

        sessiondata_ = value;
        onChanged();
        return this;
        }
/**
         * <pre>
         *目标信息
         * </pre>
         *
         * <code>string sessiondata = 3;</code>
         */
public Builder clearSessiondata() {

        sessiondata_ = getDefaultInstance().getSessiondata();
        onChanged();
        return this;
        }
/**
         * <pre>
         *目标信息
         * </pre>
         *
         * <code>string sessiondata = 3;</code>
         */
public Builder setSessiondataBytes(
        ByteString value) {
        if (value == null) {
        throw new NullPointerException();
        }
        // The same UTF-8 check as setContextBytes, so stored bytes always decode cleanly.
        checkByteStringIsUtf8(value);

        sessiondata_ = value;
        onChanged();
        return this;
        }

/**
 * Builder storage for field 4, handled the same way as context_.
 */
public Object dynCode_ = "";
/**
         * <pre>
         *动态验证码
         * </pre>
         *
         * <code>string dyn_code = 4;</code>
         */
public String getDynCode() {
        Object ref = dynCode_;
        if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        dynCode_ = s;
        return s;
        } else {
        return (String) ref;
        }
        }
/**
         * <pre>
         *动态验证码
         * </pre>
         *
         * <code>string dyn_code = 4;</code>
         */
public ByteString
getDynCodeBytes() {
        Object ref = dynCode_;
        if (ref instanceof String) {
        ByteString b =
        ByteString.copyFromUtf8(
        (String) ref);
        dynCode_ = b;
        return b;
        } else {
        return (ByteString) ref;
        }
        }
/**
         * <pre>
         *动态验证码
         * </pre>
         *
         * <code>string dyn_code = 4;</code>
         */
public Builder setDynCode(
        String value) {
        if (value == null) {
        throw new NullPointerException();
        }

        dynCode_ = value;
        onChanged();
        return this;
        }
/**
         * <pre>
         *动态验证码
         * </pre>
         *
         * <code>string dyn_code = 4;</code>
         */
public Builder clearDynCode() {

        dynCode_ = getDefaultInstance().getDynCode();
        onChanged();
        return this;
        }
/**
         * <pre>
         *动态验证码
         * </pre>
         *
         * <code>string dyn_code = 4;</code>
         */
public Builder setDynCodeBytes(
        ByteString value) {
        if (value == null) {
        throw new NullPointerException();
        }
        // The same UTF-8 check as setContextBytes.
        checkByteStringIsUtf8(value);

        dynCode_ = value;
        onChanged();
        return this;
        }

/**
 * Builder storage for field 5, handled the same way as context_.
 */
public Object mobile_ = "";
/**
         * <pre>
         *手机号码
         * </pre>
         *
         * <code>string mobile = 5;</code>
         */
public String getMobile() {
        Object ref = mobile_;
        if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        mobile_ = s;
        return s;
        } else {
        return (String) ref;
        }
        }
/**
         * <pre>
         *手机号码
         * </pre>
         *
         * <code>string mobile = 5;</code>
         */
public ByteString
getMobileBytes() {
        Object ref = mobile_;
        if (ref instanceof String) {
        ByteString b =
        ByteString.copyFromUtf8(
        (String) ref);
        mobile_ = b;
        return b;
        } else {
        return (ByteString) ref;
        }
        }
/**
         * <pre>
         *手机号码
         * </pre>
         *
         * <code>string mobile = 5;</code>
         */
public Builder setMobile(
        String value) {
        if (value == null) {
        throw new NullPointerException();
        }

        mobile_ = value;
        onChanged();
        return this;
        }
/**
         * <pre>
         *手机号码
         * </pre>
         *
         * <code>string mobile = 5;</code>
         */
public Builder clearMobile() {

        mobile_ = getDefaultInstance().getMobile();
        onChanged();
        return this;
        }
/**
         * <pre>
         *手机号码
         * </pre>
         *
         * <code>string mobile = 5;</code>
         */
public Builder setMobileBytes(
        ByteString value) {
        if (value == null) {
        throw new NullPointerException();
        }
        // The same UTF-8 check as setContextBytes.
        checkByteStringIsUtf8(value);

        mobile_ = value;
        onChanged();
        return this;
        }

/**
 * Any int is accepted, including negative numbers. Zero is the value that writeTo leaves out.
 */
public int codelen_ ;
/**
         * <pre>
         *验证码位数
         * </pre>
         *
         * <code>int32 codelen = 6;</code>
         */
public int getCodelen() {
        return codelen_;
        }
/**
         * <pre>
         *验证码位数
         * </pre>
         *
         * <code>int32 codelen = 6;</code>
         */
public Builder setCodelen(int value) {

        // No range check. A negative value is written as an unsigned 32-bit varint and reads back
        // as the same int.
        codelen_ = value;
        onChanged();
        return this;
        }
/**
         * <pre>
         *验证码位数
         * </pre>
         *
         * <code>int32 codelen = 6;</code>
         */
public Builder clearCodelen() {

        codelen_ = 0;
        onChanged();
        return this;
        }

/**
 * Any int is accepted, and zero is again the value that writeTo leaves out.
 */
public int smstype_ ;
/**
         * <pre>
         *短信发送模版类型
         * </pre>
         *
         * <code>int32 smstype = 7;</code>
         */
public int getSmstype() {
        return smstype_;
        }
/**
         * <pre>
         *短信发送模版类型
         * </pre>
         *
         * <code>int32 smstype = 7;</code>
         */
public Builder setSmstype(int value) {

        smstype_ = value;
        onChanged();
        return this;
        }
/**
         * <pre>
         *短信发送模版类型
         * </pre>
         *
         * <code>int32 smstype = 7;</code>
         */
public Builder clearSmstype() {

        smstype_ = 0;
        onChanged();
        return this;
        }

/**
 * The raw enum number. setTypeValue stores any int, while setType stores only a constant's own
 * number.
 */
public int type_ = 0;
/**
         * <pre>
         *业务类型
         * </pre>
         *
         * <code>.UdbApp.LoginServer.BusiType type = 8;</code>
         */
public int getTypeValue() {
        return type_;
        }
/**
         * <pre>
         *业务类型
         * </pre>
         *
         * <code>.UdbApp.LoginServer.BusiType type = 8;</code>
         */
public Builder setTypeValue(int value) {
        // No range check: a number without a BusiType constant is kept and later read back by
        // getType as UNRECOGNIZED.
        type_ = value;
        onChanged();
        return this;
        }
/**
         * <pre>
         *业务类型
         * </pre>
         *
         * <code>.UdbApp.LoginServer.BusiType type = 8;</code>
         */
public BusiType getType() {
        BusiType result = BusiType.valueOf(type_);
        return result == null ? BusiType.UNRECOGNIZED : result;
        }
/**
         * <pre>
         *业务类型
         * </pre>
         *
         * <code>.UdbApp.LoginServer.BusiType type = 8;</code>
         */
public Builder setType(BusiType value) {
        if (value == null) {
        throw new NullPointerException();
        }

        type_ = value.getNumber();
        onChanged();
        return this;
        }
/**
         * <pre>
         *业务类型
         * </pre>
         *
         * <code>.UdbApp.LoginServer.BusiType type = 8;</code>
         */
public Builder clearType() {

        // Zero is also the number clear uses and the one the merge test treats as unset.
        type_ = 0;
        onChanged();
        return this;
        }

/**
 * Builder storage for field 9, handled the same way as context_.
 */
public Object otp_ = "";
/**
         * <pre>
         *Otp内容
         * </pre>
         *
         * <code>string otp = 9;</code>
         */
public String getOtp() {
        Object ref = otp_;
        if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        otp_ = s;
        return s;
        } else {
        return (String) ref;
        }
        }
/**
         * <pre>
         *Otp内容
         * </pre>
         *
         * <code>string otp = 9;</code>
         */
public ByteString
getOtpBytes() {
        Object ref = otp_;
        if (ref instanceof String) {
        ByteString b =
        ByteString.copyFromUtf8(
        (String) ref);
        otp_ = b;
        return b;
        } else {
        return (ByteString) ref;
        }
        }
/**
         * <pre>
         *Otp内容
         * </pre>
         *
         * <code>string otp = 9;</code>
         */
public Builder setOtp(
        String value) {
        if (value == null) {
        throw new NullPointerException();
        }

        otp_ = value;
        onChanged();
        return this;
        }
/**
         * <pre>
         *Otp内容
         * </pre>
         *
         * <code>string otp = 9;</code>
         */
public Builder clearOtp() {

        otp_ = getDefaultInstance().getOtp();
        onChanged();
        return this;
        }
/**
         * <pre>
         *Otp内容
         * </pre>
         *
         * <code>string otp = 9;</code>
         */
public Builder setOtpBytes(
        ByteString value) {
        if (value == null) {
        throw new NullPointerException();
        }
        // The same UTF-8 check as setContextBytes.
        checkByteStringIsUtf8(value);

        otp_ = value;
        onChanged();
        return this;
        }

/**
 * Builder storage for field 10, handled the same way as context_.
 */
public Object ext_ = "";
/**
         * <pre>
         *扩展字段，
         * </pre>
         *
         * <code>string ext = 10;</code>
         */
public String getExt() {
        Object ref = ext_;
        if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        ext_ = s;
        return s;
        } else {
        return (String) ref;
        }
        }
/**
         * <pre>
         *扩展字段，
         * </pre>
         *
         * <code>string ext = 10;</code>
         */
public ByteString
getExtBytes() {
        Object ref = ext_;
        if (ref instanceof String) {
        ByteString b =
        ByteString.copyFromUtf8(
        (String) ref);
        ext_ = b;
        return b;
        } else {
        return (ByteString) ref;
        }
        }
/**
         * <pre>
         *扩展字段，
         * </pre>
         *
         * <code>string ext = 10;</code>
         */
public Builder setExt(
        String value) {
        if (value == null) {
        throw new NullPointerException();
        }

        ext_ = value;
        onChanged();
        return this;
        }
/**
         * <pre>
         *扩展字段，
         * </pre>
         *
         * <code>string ext = 10;</code>
         */
public Builder clearExt() {

        ext_ = getDefaultInstance().getExt();
        onChanged();
        return this;
        }
/**
         * <pre>
         *扩展字段，
         * </pre>
         *
         * <code>string ext = 10;</code>
         */
public Builder setExtBytes(
        ByteString value) {
        if (value == null) {
        throw new NullPointerException();
        }
        // The same UTF-8 check as setContextBytes.
        checkByteStringIsUtf8(value);

        ext_ = value;
        onChanged();
        return this;
        }
@Override
public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
        // The argument is ignored, so unknown fields cannot be attached to this builder.
        return this;
        }

@Override
public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
        // Also ignored, so unknown fields from a merged message are dropped.
        return this;
        }

        // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.SendSmsReq2)
        }

// @@protoc_insertion_point(class_scope:UdbApp.LoginServer.SendSmsReq2)
public static final com.yy.platform.loginlite.proto.SendSmsReq2 DEFAULT_INSTANCE;
static {
        // Created once when the class loads, through the public constructor, so it holds every
        // default. newBuilder, toBuilder and the early return in mergeFrom all compare against
        // this instance.
        DEFAULT_INSTANCE = new com.yy.platform.loginlite.proto.SendSmsReq2();
        }

public static com.yy.platform.loginlite.proto.SendSmsReq2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
        }

public static final Parser<SendSmsReq2>
        PARSER = new com.google.protobuf.AbstractParser<SendSmsReq2>() {
@Override
public SendSmsReq2 parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        // Each parse builds a fresh message through the stream-reading constructor. The base
        // parser's parseFrom methods then add an initialization check, which this class always
        // passes.
        return new SendSmsReq2(input, extensionRegistry);
        }
};

public static Parser<SendSmsReq2> parser() {
        // Returns the same shared parser as PARSER. Nested messages in other types use it to read
        // this one.
        return PARSER;
        }

@Override
public Parser<SendSmsReq2> getParserForType() {
        // The same parser, reached through an instance for callers that hold only a message.
        return PARSER;
        }

@Override
public com.yy.platform.loginlite.proto.SendSmsReq2 getDefaultInstanceForType() {
        // Lets any instance hand out the shared default, for example for reflective merging.
        return DEFAULT_INSTANCE;
        }

        }
