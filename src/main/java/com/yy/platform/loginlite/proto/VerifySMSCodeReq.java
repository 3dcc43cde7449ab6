/*
 * Holds one request message made of a nested ProtoHeader, seven text fields and one BusiType enum
 * field, and converts it to and from the protobuf wire format. Bytes enter through the static
 * parseFrom overloads. Each of them hands off to PARSER, whose parsePartialFrom runs the private
 * stream constructor to fill the fields tag by tag. A message is assembled with Builder: its
 * setters store values, buildPartial copies them into a new instance, and writeTo and
 * getSerializedSize emit only the fields that differ from their defaults. Each text field is held
 * as either a String or a UTF-8 ByteString and is lazily swapped to the other form when that form
 * is first requested.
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
 * Message value read through the VerifySMSCodeReqOrBuilder getters. Instances come from
 * Builder.buildPartial, from the stream constructor, or from the shared DEFAULT_INSTANCE.
 */
public final class VerifySMSCodeReq extends GeneratedMessageV3
        implements VerifySMSCodeReqOrBuilder {
    public static final long serialVersionUID = 0L;
    /**
     * A value of -1 means not yet checked and 1 means checked and initialized. isInitialized never
     * stores 0, so once it has been checked the value stays 1.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Used by Builder.buildPartial. The superclass takes the builder, and buildPartial then copies
     * each field across itself.
     */
    private VerifySMSCodeReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets every field to its proto3 default: empty text, type 0, and prheader_ left null so that
     * hasPrheader reports false. DEFAULT_INSTANCE and the stream constructor both start from this
     * state.
     */
    public VerifySMSCodeReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        mobile_ = "";
        code_ = "";
        type_ = 0;
        otp_ = "";
        ext_ = "";
    }

    /**
     * Unknown fields are not kept. The parser skips them, and this method always reports an empty
     * set.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tags until the end of input (tag 0), or until skipField returns false. Each tag is the
     * field number shifted left three bits, plus the wire type. If a field appears more than once,
     * the last value wins for the text and enum fields, while a repeated header is merged into the
     * earlier one.
     */
    private VerifySMSCodeReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the stream, which ends the message.
                    case 0:
                        done = true;
                        break;
                    // Unrecognised tags are skipped and their contents are dropped. When skipField
                    // returns false (an end-group tag), reading also stops.
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Field 1 uses tag 10 = 1 << 3 | 2, which is length-delimited. If a header was
                    // already read, the new one is merged into it instead of replacing it.
                    // Example: a first header followed by a second that sets only one field keeps
                    // the first header's other fields.
                    case 10: {
                        ProtoHeader.Builder subBuilder = null;
                        if (prheader_ != null) {
                            subBuilder = prheader_.toBuilder();
                        }
                        prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                        // buildPartial keeps the merged header without running an initialization
                        // check.
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(prheader_);
                            prheader_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Field 2 uses tag 18 = 2 << 3 | 2. readStringRequireUtf8 fails on bytes that
                    // are not valid UTF-8 rather than storing them, and the text cases that follow
                    // read the same way.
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
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        code_ = s;
                        break;
                    }
                    // Field 7 uses tag 56 = 7 << 3 | 0, a varint. The raw number is stored even
                    // when BusiType has no constant for it, so getTypeValue returns it unchanged
                    // and getType reports UNRECOGNIZED.
                    case 56: {
                        int rawValue = input.readEnum();

                        type_ = rawValue;
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        otp_ = s;
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so Builder.mergeFrom can still merge whatever
            // was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are wrapped so callers see one exception type, which again
            // carries the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs whether or not parsing succeeded.
            makeExtensionsImmutable();
        }
    }

    /**
     * Schema descriptor for this message, held by LoginServer. The reflection-based methods and
     * hashCode rely on it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServer.internal_static_UdbApp_LoginServer_VerifySMSCodeReq_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its Builder on first use. Later
        // calls reuse the initialized table.
        return LoginServer.internal_static_UdbApp_LoginServer_VerifySMSCodeReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        VerifySMSCodeReq.class, VerifySMSCodeReq.Builder.class);
    }

    /**
     * Field numbers match the tags the stream constructor reads: tag = number * 8 + wire type.
     */
    public static final int PRHEADER_FIELD_NUMBER = 1;
    /**
     * Null means the header is absent. The getters substitute ProtoHeader's default instance
     * instead of returning null.
     */
    public ProtoHeader prheader_;

    @Override
    public boolean hasPrheader() {
        // Presence is tracked only for this message field. The text and enum fields have no
        // has-method and count as absent when they equal their defaults.
        return prheader_ != null;
    }

    @Override
    public ProtoHeader getPrheader() {
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }

    @Override
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        // A built message has no nested builder to expose, so the message itself is returned.
        return getPrheader();
    }

    public static final int CONTEXT_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString, and both forms decode to the same text. It is
     * volatile, so a thread reading it after another thread's lazy conversion sees a fully
     * published object.
     */
    public volatile Object context_;

    @Override
    public String getContext() {
        // Reads the field once into a local, so a concurrent swap between the type check and the
        // cast cannot mix the two forms.
        Object ref = context_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Caches the decoded String so later calls skip UTF-8 decoding.
            String s = bs.toStringUtf8();
            context_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getContextBytes() {
        Object ref = context_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes. writeTo and getSerializedSize call this for their
            // emptiness check, so after serializing, the field stays in ByteString form.
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            context_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same String or ByteString scheme as context_, with the same lazy swap in both getters.
     */
    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    public volatile Object sessiondata_;

    @Override
    public String getSessiondata() {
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

    @Override
    public ByteString
    getSessiondataBytes() {
        Object ref = sessiondata_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            sessiondata_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same String or ByteString scheme as context_.
     */
    public static final int DYN_CODE_FIELD_NUMBER = 4;
    public volatile Object dynCode_;

    @Override
    public String getDynCode() {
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

    @Override
    public ByteString
    getDynCodeBytes() {
        Object ref = dynCode_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            dynCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same String or ByteString scheme as context_.
     */
    public static final int MOBILE_FIELD_NUMBER = 5;
    public volatile Object mobile_;

    @Override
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

    @Override
    public ByteString
    getMobileBytes() {
        Object ref = mobile_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            mobile_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same String or ByteString scheme as context_.
     */
    public static final int CODE_FIELD_NUMBER = 6;
    public volatile Object code_;

    @Override
    public String getCode() {
        Object ref = code_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            code_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getCodeBytes() {
        Object ref = code_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            code_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TYPE_FIELD_NUMBER = 7;
    /**
     * Raw enum number, kept as an int so that values unknown to BusiType survive both parsing and
     * reserialization.
     */
    public int type_;

    @Override
    public int getTypeValue() {
        return type_;
    }

    @Override
    public BusiType getType() {
        // valueOf returns null for numbers that have no constant. UNRECOGNIZED is returned in that
        // case, so callers never receive null.
        BusiType result = BusiType.valueOf(type_);
        return result == null ? BusiType.UNRECOGNIZED : result;
    }

    /**
     * Same String or ByteString scheme as context_.
     */
    public static final int OTP_FIELD_NUMBER = 8;
    public volatile Object otp_;

    @Override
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

    @Override
    public ByteString
    getOtpBytes() {
        Object ref = otp_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            otp_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same String or ByteString scheme as context_.
     */
    public static final int EXT_FIELD_NUMBER = 9;
    public volatile Object ext_;

    @Override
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

    @Override
    public ByteString
    getExtBytes() {
        Object ref = ext_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            ext_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * No field is checked, so the first call records 1 and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order, skipping each one that equals its default: a
     * null header, empty text, or a type equal to CBUSITYPE_NOUSE's number. Example: a message
     * with only mobile set to "12345" writes tag 42, then length 5, then the five bytes, seven
     * bytes in total.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        // The emptiness test goes through getContextBytes, so the encoded form is cached and
        // writeString can emit it without encoding again.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, dynCode_);
        }
        if (!getMobileBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, mobile_);
        }
        if (!getCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, code_);
        }
        // The stored int is written as is, even when BusiType has no constant for it. The skip
        // rule matches getSerializedSize.
        if (type_ != BusiType.CBUSITYPE_NOUSE.getNumber()) {
            output.writeEnum(7, type_);
        }
        if (!getOtpBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, otp_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is cached after the first call, so field values must stay fixed once this has
        // run.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each condition mirrors writeTo exactly. If one skip rule changed without the other, the
        // cached size would disagree with the bytes actually written.
        if (prheader_ != null) {
            // computeMessageSize counts the tag, the length prefix and the header's own serialized
            // size.
            size += CodedOutputStream
                    .computeMessageSize(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, dynCode_);
        }
        if (!getMobileBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, mobile_);
        }
        if (!getCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, code_);
        }
        if (type_ != BusiType.CBUSITYPE_NOUSE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(7, type_);
        }
        if (!getOtpBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, otp_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, ext_);
        }
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field through the getters, so a String and a ByteString holding the same
     * text compare equal. The header counts only if both sides have it or both lack it. type_ is
     * compared by raw number, so two different unknown values are unequal.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VerifySMSCodeReq)) {
            // Objects that are not this message type fall back to the superclass comparison.
            return super.equals(obj);
        }
        VerifySMSCodeReq other = (VerifySMSCodeReq) obj;

        boolean result = true;
        result = result && (hasPrheader() == other.hasPrheader());
        if (hasPrheader()) {
            result = result && getPrheader()
                    .equals(other.getPrheader());
        }
        result = result && getContext()
                .equals(other.getContext());
        result = result && getSessiondata()
                .equals(other.getSessiondata());
        result = result && getDynCode()
                .equals(other.getDynCode());
        result = result && getMobile()
                .equals(other.getMobile());
        result = result && getCode()
                .equals(other.getCode());
        result = result && type_ == other.type_;
        result = result && getOtp()
                .equals(other.getOtp());
        result = result && getExt()
                .equals(other.getExt());
        return result;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. Otherwise the cached hash from an earlier call is returned.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor, then each field's number and value with fixed multipliers, so
        // messages equal under equals get equal hashes. The header contributes only when present,
        // which matches equals.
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
        hash = (37 * hash) + CODE_FIELD_NUMBER;
        hash = (53 * hash) + getCode().hashCode();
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

    /**
     * Every byte-based overload goes through PARSER. PARSER runs the stream constructor, then
     * rejects an uninitialized result, and parsing failures surface as
     * InvalidProtocolBufferException.
     */
    public static VerifySMSCodeReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static VerifySMSCodeReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static VerifySMSCodeReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static VerifySMSCodeReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads use parseWithIOException, which rethrows I/O failures as IOException
     * instead of wrapping them.
     */
    public static VerifySMSCodeReq parseFrom(InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static VerifySMSCodeReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can
     * share one stream. Returns null when the stream is already at its end.
     */
    public static VerifySMSCodeReq parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static VerifySMSCodeReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static VerifySMSCodeReq parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static VerifySMSCodeReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from DEFAULT_INSTANCE, which toBuilder turns into a fresh, empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merging copies only the non-default fields of prototype into an empty builder, so the built
     * result equals prototype.
     */
    public static Builder newBuilder(VerifySMSCodeReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so a plain new Builder is returned directly.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is passed to the builder so that changes made through it notify an enclosing
        // builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable holder for the same fields. Setters mark the builder changed through onChanged, and
     * buildPartial copies the current values into a new message. The header is held either as a
     * plain message in prheader_ or inside prheaderBuilder_, and the methods here keep at most one
     * of the two set.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder>
            implements VerifySMSCodeReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServer.internal_static_UdbApp_LoginServer_VerifySMSCodeReq_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServer.internal_static_UdbApp_LoginServer_VerifySMSCodeReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            VerifySMSCodeReq.class, VerifySMSCodeReq.Builder.class);
        }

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

        /**
         * Resets every field to the same defaults as the message's no-argument constructor. It
         * also drops any nested header builder, so a later getPrheaderBuilder starts from an empty
         * header.
         */
        @Override
        public Builder clear() {
            super.clear();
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

            code_ = "";

            type_ = 0;

            otp_ = "";

            ext_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServer.internal_static_UdbApp_LoginServer_VerifySMSCodeReq_descriptor;
        }

        @Override
        public VerifySMSCodeReq getDefaultInstanceForType() {
            return VerifySMSCodeReq.getDefaultInstance();
        }

        @Override
        public VerifySMSCodeReq build() {
            // isInitialized on this message always returns true, so here build never throws and
            // behaves like buildPartial.
            VerifySMSCodeReq result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public VerifySMSCodeReq buildPartial() {
            // Text fields are shared by reference in whichever form they hold. Later setter calls
            // on the builder replace the reference rather than alter the message's value.
            VerifySMSCodeReq result = new VerifySMSCodeReq(this);
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                // A live nested builder is built at this point, which gives the message its own
                // header value.
                result.prheader_ = prheaderBuilder_.build();
            }
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.mobile_ = mobile_;
            result.code_ = code_;
            result.type_ = type_;
            result.otp_ = otp_;
            result.ext_ = ext_;
            // onBuilt lets the builder note that its state has been built, so the next change
            // notifies the parent again.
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

        /**
         * Uses the typed merge for this message class. Any other message falls back to reflective
         * merging in the superclass.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof VerifySMSCodeReq) {
                return mergeFrom((VerifySMSCodeReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Proto3 merge: each field of other that is not at its default overwrites this builder's
         * value, and default fields leave it untouched. The header is merged recursively rather
         * than replaced. Example: merging an other that has mobile set and code empty replaces
         * mobile but keeps the builder's code, so empty text never clears a field through a merge.
         */
        public Builder mergeFrom(VerifySMSCodeReq other) {
            if (other == VerifySMSCodeReq.getDefaultInstance()) {
                return this;
            }
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            if (!other.getContext().isEmpty()) {
                // Copies the raw field, so whichever form other holds, String or ByteString, is
                // reused without conversion.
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
            if (!other.getCode().isEmpty()) {
                code_ = other.code_;
                onChanged();
            }
            // A type of 0 counts as unset and is not merged. setTypeValue stores the raw number,
            // so unknown values carry over.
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
            return true;
        }

        /**
         * Parses a whole message from the stream and merges it in. On a parse error, the fields
         * read before the failure are still merged in the finally block, and then the exception is
         * rethrown.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            VerifySMSCodeReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // getUnfinishedMessage returns the partial message that the stream constructor
                // attached.
                parsedMessage = (VerifySMSCodeReq) e.getUnfinishedMessage();
                // unwrapIOException returns the underlying IOException if this error wrapped one,
                // so callers see the original failure.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Plain header value, used while no nested builder exists. Null means the header is
         * absent.
         */
        public ProtoHeader prheader_;
        /**
         * Created lazily by getPrheaderFieldBuilder. Once it exists it owns the header, and
         * prheader_ is kept null.
         */
        public SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;

        @Override
        public boolean hasPrheader() {
            // Either holder counts as present. A nested builder counts as present even if nothing
            // was set in it.
            return prheaderBuilder_ != null || prheader_ != null;
        }

        @Override
        public ProtoHeader getPrheader() {
            if (prheaderBuilder_ == null) {
                return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                return prheaderBuilder_.getMessage();
            }
        }

        /**
         * Replaces the header. On the plain path, null is rejected before anything is stored.
         */
        public Builder setPrheader(ProtoHeader value) {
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
         * Builds builderForValue immediately, so later changes to that builder do not reach this
         * one.
         */
        public Builder setPrheader(
                ProtoHeader.Builder builderForValue) {
            if (prheaderBuilder_ == null) {
                prheader_ = builderForValue.build();
                onChanged();
            } else {
                prheaderBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges value field by field into an existing header, or takes value as is when there is
         * no header yet. Example: a current header with one field set, merged with a value that
         * sets a different field, ends up with both fields set.
         */
        public Builder mergePrheader(ProtoHeader value) {
            if (prheaderBuilder_ == null) {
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
         * Drops both holders, so hasPrheader becomes false afterwards.
         */
        public Builder clearPrheader() {
            if (prheaderBuilder_ == null) {
                prheader_ = null;
                onChanged();
            } else {
                prheader_ = null;
                prheaderBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches the header into nested-builder mode. Edits made through the returned builder
         * appear in later buildPartial calls.
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }

        @Override
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            // When a nested builder exists, this returns a view that reflects its edits without
            // building a message.
            if (prheaderBuilder_ != null) {
                return prheaderBuilder_.getMessageOrBuilder();
            } else {
                return prheader_ == null ?
                        ProtoHeader.getDefaultInstance() : prheader_;
            }
        }

        private SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
            // The nested builder is seeded with the current header (or the default), tied to this
            // builder as its parent so nested edits mark this builder changed, and prheader_ is
            // nulled so only one holder remains.
            if (prheaderBuilder_ == null) {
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
         * String or ByteString, swapped lazily like the message field, but this field is not
         * volatile.
         */
        public Object context_ = "";

        @Override
        public String getContext() {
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

        @Override
        public ByteString
        getContextBytes() {
            Object ref = context_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                context_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setContext(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }

        public Builder clearContext() {

            // Copies the value from the default instance, so clearing yields exactly what an unset
            // message reports.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, so getContext
            // can always decode what is stored.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Same scheme as context_: a String or ByteString that is swapped lazily, with null
         * rejected and UTF-8 checked on set.
         */
        public Object sessiondata_ = "";

        @Override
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

        @Override
        public ByteString
        getSessiondataBytes() {
            Object ref = sessiondata_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                sessiondata_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setSessiondata(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sessiondata_ = value;
            onChanged();
            return this;
        }

        public Builder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Same scheme as context_, including the null and UTF-8 checks in its setters.
         */
        public Object dynCode_ = "";

        @Override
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

        @Override
        public ByteString
        getDynCodeBytes() {
            Object ref = dynCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                dynCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setDynCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            dynCode_ = value;
            onChanged();
            return this;
        }

        public Builder clearDynCode() {

            dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }

        public Builder setDynCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Same scheme as context_, including the null and UTF-8 checks in its setters.
         */
        public Object mobile_ = "";

        @Override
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

        @Override
        public ByteString
        getMobileBytes() {
            Object ref = mobile_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                mobile_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setMobile(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            mobile_ = value;
            onChanged();
            return this;
        }

        public Builder clearMobile() {

            mobile_ = getDefaultInstance().getMobile();
            onChanged();
            return this;
        }

        public Builder setMobileBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            mobile_ = value;
            onChanged();
            return this;
        }

        /**
         * Same scheme as context_, including the null and UTF-8 checks in its setters.
         */
        public Object code_ = "";

        @Override
        public String getCode() {
            Object ref = code_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                code_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getCodeBytes() {
            Object ref = code_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                code_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            code_ = value;
            onChanged();
            return this;
        }

        public Builder clearCode() {

            code_ = getDefaultInstance().getCode();
            onChanged();
            return this;
        }

        public Builder setCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            code_ = value;
            onChanged();
            return this;
        }

        /**
         * Raw enum number. 0 is the cleared value used by clear and clearType, and the value the
         * merge treats as unset.
         */
        public int type_ = 0;

        @Override
        public int getTypeValue() {
            return type_;
        }

        /**
         * Accepts any int, including numbers that BusiType lacks; in that case getType reports
         * UNRECOGNIZED.
         */
        public Builder setTypeValue(int value) {
            type_ = value;
            onChanged();
            return this;
        }

        @Override
        public BusiType getType() {
            BusiType result = BusiType.valueOf(type_);
            return result == null ? BusiType.UNRECOGNIZED : result;
        }

        public Builder setType(BusiType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            type_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearType() {
            type_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same scheme as context_, including the null and UTF-8 checks in its setters.
         */
        public Object otp_ = "";

        @Override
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

        @Override
        public ByteString
        getOtpBytes() {
            Object ref = otp_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                otp_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setOtp(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            otp_ = value;
            onChanged();
            return this;
        }

        public Builder clearOtp() {

            otp_ = getDefaultInstance().getOtp();
            onChanged();
            return this;
        }

        public Builder setOtpBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            otp_ = value;
            onChanged();
            return this;
        }

        /**
         * Same scheme as context_, including the null and UTF-8 checks in its setters.
         */
        public Object ext_ = "";

        @Override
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

        @Override
        public ByteString
        getExtBytes() {
            Object ref = ext_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                ext_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setExt(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ext_ = value;
            onChanged();
            return this;
        }

        public Builder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }

        /**
         * The given unknown fields are discarded, and the builder is returned unchanged.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * The given unknown fields are discarded here too, so nothing unknown reaches a built
         * message.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }


    }

    /**
     * Shared empty instance. newBuilder starts from it, getDefaultInstance returns it, and the
     * clear methods copy their text defaults from it.
     */
    public static final VerifySMSCodeReq
            DEFAULT_INSTANCE;

    static {
        // Created in the static initializer through the no-argument constructor, so all its fields
        // hold their defaults.
        DEFAULT_INSTANCE = new VerifySMSCodeReq();
    }

    public static VerifySMSCodeReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse path ends here. parsePartialFrom runs the stream constructor without the
     * initialization check, and AbstractParser's parseFrom methods add that check afterwards.
     */
    public static final Parser<VerifySMSCodeReq>
            PARSER = new com.google.protobuf.AbstractParser<VerifySMSCodeReq>() {
        @Override
        public VerifySMSCodeReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new VerifySMSCodeReq(input, extensionRegistry);
        }
    };

    /**
     * Returns the same shared PARSER that every parseFrom overload uses.
     */
    public static Parser<VerifySMSCodeReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<VerifySMSCodeReq> getParserForType() {
        return PARSER;
    }

    /**
     * Gives reflection and builders the shared empty instance of this type.
     */
    @Override
    public VerifySMSCodeReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
