/*
 * Defines an immutable request message and its mutable Builder, which read and write the protobuf
 * wire format for a header sub-message, six UTF-8 string fields, an unsigned length number and an
 * enum number. Data enters through PARSER, whose parsePartialFrom runs the private stream
 * constructor to fill fields tag by tag. It leaves through writeTo, whose field checks
 * getSerializedSize repeats so both agree on the size. Builder collects values through setters and
 * merges, then buildPartial copies each field into a new message. String fields hold either a
 * String or a ByteString and convert lazily between the two, caching the result; unknown fields
 * are skipped and not kept.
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
 * Protobuf type {@code UdbApp.LoginServer.SendEmailReq}
 */
public final class SendEmailReq extends
        GeneratedMessageV3 implements
        SendEmailReqOrBuilder {
    public static final long serialVersionUID = 0L;

    // Use SendEmailReq.newBuilder() to construct.
    private SendEmailReq(GeneratedMessageV3.Builder<?> builder) {
        // Only buildPartial calls this constructor; the field declarations here carry no
        // initializers, so buildPartial assigns every field right after construction.
        super(builder);
    }

    /**
     * Sets the proto3 defaults: empty strings and zero numbers, with prheader_ left null to mean
     * absent. DEFAULT_INSTANCE and the stream constructor both start from this state.
     */
    public SendEmailReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        email_ = "";
        codelen_ = 0;
        type_ = 0;
        otp_ = "";
        ext_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Always the empty set, because the parse loop skips unrecognised tags instead of storing
        // them, so nothing unknown is reported or written back out.
        return UnknownFieldSet.getDefaultInstance();
    }

    private SendEmailReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starting from defaults means any field missing from the input keeps its empty or zero
        // value.
        this();
        try {
            boolean done = false;
            // The loop ends on tag 0, which readTag returns at end of input, or when skipField
            // returns false for an end-group tag.
            while (!done) {
                // A tag packs field number and wire type as number << 3 | type; for example 42 is
                // 5 << 3 | 2, the length-delimited email field, and 48 is 6 << 3 | 0, the varint
                // codelen field.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Any tag not matched by a case below is skipped and its data dropped; placing
                    // default first does not change how the switch matches.
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        ProtoHeader.Builder subBuilder = null;
                        // A header seen earlier in the same input is merged with the new one
                        // instead of being replaced, following the protobuf rule for repeated
                        // occurrences of a message field.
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
                    case 18: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid
                        // UTF-8; for every string case a later occurrence of the same tag
                        // overwrites the earlier value.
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

                        email_ = s;
                        break;
                    }
                    case 48: {

                        // The unsigned 32-bit value is kept in a signed int, so values above
                        // 2147483647 read back negative; 4294967295 becomes -1.
                        codelen_ = input.readUInt32();
                        break;
                    }
                    case 56: {
                        // The raw number is stored without checking it against BusiType, so
                        // numbers it does not know survive parsing and getType reports them as
                        // UNRECOGNIZED.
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
            // Attaching the partly filled message lets callers such as Builder.mergeFrom recover
            // the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped the same way, so callers of the constructor see only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs in finally, so it happens whether parsing succeeded or failed.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return LoginServer.internal_static_UdbApp_LoginServer_SendEmailReq_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is bound to this class and Builder on first use, which enables
        // reflective access through the field descriptors.
        return LoginServer.internal_static_UdbApp_LoginServer_SendEmailReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SendEmailReq.class, Builder.class);
    }

    public static final int PRHEADER_FIELD_NUMBER = 1;
    /**
     * Null means the header is absent; hasPrheader reports exactly this, and writeTo, equals and
     * hashCode all depend on it.
     */
    public ProtoHeader prheader_;

    public boolean hasPrheader() {
        return prheader_ != null;
    }

    public ProtoHeader getPrheader() {
        // Never returns null: an absent header is returned as ProtoHeader's default instance, so
        // use hasPrheader to tell absent from empty.
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }

    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        return getPrheader();
    }

    public static final int CONTEXT_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; volatile makes the form cached by one thread's getter
     * visible to other threads.
     */
    public volatile Object context_;

    /**
     * A ByteString is decoded as UTF-8 once and the String written back into the field, so later
     * calls skip decoding.
     */
    public String getContext() {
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
     * The reverse conversion: the String is encoded once and the ByteString cached, which writeTo
     * and getSerializedSize rely on so the bytes are encoded only once.
     */
    public ByteString
    getContextBytes() {
        Object ref = context_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            context_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    /**
     * Same String or ByteString caching as context_.
     */
    public volatile Object sessiondata_;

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

    public static final int DYN_CODE_FIELD_NUMBER = 4;
    /**
     * Same String or ByteString caching as context_.
     */
    public volatile Object dynCode_;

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

    public static final int EMAIL_FIELD_NUMBER = 5;
    /**
     * Same String or ByteString caching as context_.
     */
    public volatile Object email_;

    public String getEmail() {
        Object ref = email_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            email_ = s;
            return s;
        }
    }

    public ByteString
    getEmailBytes() {
        Object ref = email_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            email_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CODELEN_FIELD_NUMBER = 6;
    /**
     * Unsigned 32-bit field stored in a signed int; zero means unset and is not written.
     */
    public int codelen_;

    public int getCodelen() {
        return codelen_;
    }

    public static final int TYPE_FIELD_NUMBER = 7;
    /**
     * Raw enum number, kept as is even when BusiType has no constant for it.
     */
    public int type_;

    public int getTypeValue() {
        return type_;
    }

    public BusiType getType() {
        // valueOf returns null for a number with no constant, and that case becomes UNRECOGNIZED;
        // getTypeValue still gives the raw number.
        BusiType result = BusiType.valueOf(type_);
        return result == null ? BusiType.UNRECOGNIZED : result;
    }

    public static final int OTP_FIELD_NUMBER = 8;
    /**
     * Same String or ByteString caching as context_.
     */
    public volatile Object otp_;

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

    public static final int EXT_FIELD_NUMBER = 9;
    /**
     * Same String or ByteString caching as context_.
     */
    public volatile Object ext_;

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
     * Cache for isInitialized: -1 means not yet checked, 1 means true, 0 means false.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field is required, so the first check stores 1 and returns true; the 0 branch is
        // never taken for this class.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in ascending field-number order, and each is skipped when it holds its
        // default, so the default instance writes zero bytes.
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        // getContextBytes converts and caches context_ as a ByteString, so writeString then
        // receives already encoded bytes.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, dynCode_);
        }
        if (!getEmailBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, email_);
        }
        if (codelen_ != 0) {
            output.writeUInt32(6, codelen_);
        }
        // The enum is omitted when its number equals CBUSITYPE_NOUSE's number, the same test
        // getSerializedSize uses.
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
        // memoizedSize is -1 until the first call; after that the cached total is returned at
        // once.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Every check below mirrors writeTo; if the two differ, length prefixes written for this
        // message would not match its bytes. For example, email "a@b" adds 1 tag byte, 1 length
        // byte and 3 data bytes, so 5, and codelen 6 adds 2.
        size = 0;
        if (prheader_ != null) {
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
        if (!getEmailBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, email_);
        }
        if (codelen_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(6, codelen_);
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

    @Override
    public boolean equals(final Object obj) {
        // Identity is checked first as a shortcut before comparing fields one by one.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SendEmailReq)) {
            // Other message types fall back to the base class comparison.
            return super.equals(obj);
        }
        SendEmailReq other = (SendEmailReq) obj;

        // Presence is compared before content, so an absent header does not equal a header set to
        // its default value.
        if (hasPrheader() != other.hasPrheader()) return false;
        if (hasPrheader()) {
            if (!getPrheader()
                    .equals(other.getPrheader())) return false;
        }
        // Strings are compared through their getters, so one message holding a String and the
        // other a ByteString with the same text are still equal.
        if (!getContext()
                .equals(other.getContext())) return false;
        if (!getSessiondata()
                .equals(other.getSessiondata())) return false;
        if (!getDynCode()
                .equals(other.getDynCode())) return false;
        if (!getEmail()
                .equals(other.getEmail())) return false;
        if (getCodelen()
                != other.getCodelen()) return false;
        // Raw numbers are compared, so two different unrecognised enum numbers make messages
        // unequal even though both map to UNRECOGNIZED.
        if (type_ != other.type_) return false;
        if (!getOtp()
                .equals(other.getOtp())) return false;
        if (!getExt()
                .equals(other.getExt())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; a hash that happens to come out as 0 is simply recomputed
        // on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Each field mixes in 37 times the running hash plus its field number, then 53 times that
        // plus its value; the header is mixed in only when present, in line with equals.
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
        hash = (37 * hash) + EMAIL_FIELD_NUMBER;
        hash = (53 * hash) + getEmail().hashCode();
        hash = (37 * hash) + CODELEN_FIELD_NUMBER;
        hash = (53 * hash) + getCodelen();
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + type_;
        hash = (37 * hash) + OTP_FIELD_NUMBER;
        hash = (53 * hash) + getOtp().hashCode();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        // unknownFields is inherited from the base class.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static SendEmailReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload hands off to PARSER; the byte and ByteString forms throw only
        // InvalidProtocolBufferException, while the stream forms can also throw IOException.
        return PARSER.parseFrom(data);
    }

    public static SendEmailReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SendEmailReq parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SendEmailReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SendEmailReq parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException unwraps an I/O error so the caller sees the original IOException
        // rather than a protocol exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SendEmailReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SendEmailReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow one another on the same stream; it returns null when the stream is already at its
        // end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static SendEmailReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SendEmailReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SendEmailReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder returns a fresh empty Builder with nothing to merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SendEmailReq prototype) {
        // Only fields that are set in prototype are copied, following the mergeFrom rules below.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Skips merging for the default instance, since every field there already holds its
        // default.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified of changes made through this builder when it is used as a nested
        // field builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code UdbApp.LoginServer.SendEmailReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            SendEmailReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServer.internal_static_UdbApp_LoginServer_SendEmailReq_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServer.internal_static_UdbApp_LoginServer_SendEmailReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SendEmailReq.class, Builder.class);
        }

        // Construct using com.yy.platform.loginlite.proto.SendEmailReq.newBuilder()
        private Builder() {
            // Both constructors finish by calling maybeForceBuilderInitialization.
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
            // Resets every field to the same defaults as the message's no-arg constructor and
            // drops any nested header builder, so hasPrheader becomes false.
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

            email_ = "";

            codelen_ = 0;

            type_ = 0;

            otp_ = "";

            ext_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServer.internal_static_UdbApp_LoginServer_SendEmailReq_descriptor;
        }

        @Override
        public SendEmailReq getDefaultInstanceForType() {
            return SendEmailReq.getDefaultInstance();
        }

        @Override
        public SendEmailReq build() {
            // isInitialized on a new message always returns true here, so build behaves the same
            // as buildPartial and never throws.
            SendEmailReq result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SendEmailReq buildPartial() {
            // Field references are copied as they are; a string stays in whichever String or
            // ByteString form the builder last held it.
            SendEmailReq result = new SendEmailReq(this);
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                // With a nested header builder active, its current contents are built into the
                // message.
                result.prheader_ = prheaderBuilder_.build();
            }
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.email_ = email_;
            result.codelen_ = codelen_;
            result.type_ = type_;
            result.otp_ = otp_;
            result.ext_ = ext_;
            // onBuilt informs the base Builder class that a message has been produced from this
            // builder.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // These overrides only narrow the return type to Builder so calls chain; the base
            // class does the work.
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

        @Override
        public Builder mergeFrom(Message other) {
            // A SendEmailReq goes to the typed merge below; any other message goes to the base
            // class's descriptor-driven merge.
            if (other instanceof SendEmailReq) {
                return mergeFrom((SendEmailReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(SendEmailReq other) {
            // Merging the shared default instance would change nothing, so it returns at once.
            if (other == SendEmailReq.getDefaultInstance()) return this;
            // A present header is merged field by field into the builder's header instead of
            // replacing it.
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            // An empty string in other counts as unset and never overwrites; a non-empty one
            // replaces the builder's value in whatever form other holds it, with no conversion.
            if (!other.getContext().isEmpty()) {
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
            if (!other.getEmail().isEmpty()) {
                email_ = other.email_;
                onChanged();
            }
            // Zero counts as unset, so merging cannot reset codelen to 0; use clearCodelen for
            // that.
            if (other.getCodelen() != 0) {
                setCodelen(other.getCodelen());
            }
            // The raw number is copied even if BusiType has no constant for it.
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
            // Called once more even when no field was copied.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // The builder has no required fields to check, so it always reports true.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            SendEmailReq parsedMessage = null;
            try {
                // The whole input is parsed into a separate message first and then merged into
                // this builder.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure the partly parsed message is taken from the exception so the finally
                // block can still merge the fields read before the error, after which the
                // underlying IOException is rethrown if there was one.
                parsedMessage = (SendEmailReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * At most one of these two holds the header: once getPrheaderFieldBuilder creates
         * prheaderBuilder_, prheader_ is set to null and the nested builder holds the value.
         */
        public ProtoHeader prheader_ = null;
        public SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;

        public boolean hasPrheader() {
            // True once a header is set or a nested header builder exists, even if that builder is
            // still empty.
            return prheaderBuilder_ != null || prheader_ != null;
        }

        public ProtoHeader getPrheader() {
            if (prheaderBuilder_ == null) {
                return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                return prheaderBuilder_.getMessage();
            }
        }

        /**
         * Null is rejected on the plain path; once a nested builder exists, the value goes to it
         * instead.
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
         * builderForValue is built right away, so later changes to it do not reach this builder.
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
         * With a header already present, value is merged into a copy of it, so fields set in
         * either end up set; with none present, value is adopted as is.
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
         * Clears both holders, so hasPrheader returns false afterwards.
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
         * Switches the header to nested-builder mode, so hasPrheader becomes true from here on
         * even if nothing is set through the returned builder.
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }

        /**
         * Returns a live view through the nested builder when one exists, otherwise the plain
         * header or the default instance.
         */
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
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
            // The nested builder is seeded with the current header, then prheader_ is set to null
            // so only one holder keeps the value.
            if (prheaderBuilder_ == null) {
                prheaderBuilder_ = new SingleFieldBuilderV3<>(getPrheader(),
                        getParentForChildren(), isClean());
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        /**
         * Same String or ByteString caching as the message fields; setContext stores a String and
         * setContextBytes stores a ByteString.
         */
        public Object context_ = "";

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

        public ByteString
        getContextBytes() {
            Object ref = context_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                context_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected; an empty string is accepted and means unset, so writeTo will skip the
         * field.
         */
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

            // The default instance's context is the empty string, so this clears the field.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected here with an exception, so the builder
            // never holds text that getContext could not decode.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String or ByteString handling as context_ in this builder.
         */
        public Object sessiondata_ = "";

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

        public Builder setSessiondata(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as a String; getSessiondataBytes converts and caches it later when needed.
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
            // Invalid UTF-8 is rejected before the bytes are stored, as for context.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String or ByteString handling as context_ in this builder.
         */
        public Object dynCode_ = "";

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

            // Resets to the default instance's empty string.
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
         * Same String or ByteString handling as context_ in this builder.
         */
        public Object email_ = "";

        public String getEmail() {
            Object ref = email_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                email_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getEmailBytes() {
            Object ref = email_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                email_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setEmail(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            email_ = value;
            onChanged();
            return this;
        }

        public Builder clearEmail() {

            email_ = getDefaultInstance().getEmail();
            onChanged();
            return this;
        }

        public Builder setEmailBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the bytes are stored, as for context.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            email_ = value;
            onChanged();
            return this;
        }

        /**
         * Has no initializer, so it starts at Java's default of 0, which is the unset value.
         */
        public int codelen_;

        public int getCodelen() {
            return codelen_;
        }

        /**
         * Any int is accepted; a negative value is written as an unsigned 32-bit varint, so -1
         * goes out as 4294967295.
         */
        public Builder setCodelen(int value) {

            codelen_ = value;
            onChanged();
            return this;
        }

        public Builder clearCodelen() {

            codelen_ = 0;
            onChanged();
            return this;
        }

        public int type_ = 0;

        public int getTypeValue() {
            return type_;
        }

        /**
         * Any number is accepted without checking BusiType, which is how unrecognised values pass
         * through mergeFrom.
         */
        public Builder setTypeValue(int value) {
            type_ = value;
            onChanged();
            return this;
        }

        public BusiType getType() {
            // A number with no BusiType constant makes valueOf return null, which is reported as
            // UNRECOGNIZED.
            BusiType result = BusiType.valueOf(type_);
            return result == null ? BusiType.UNRECOGNIZED : result;
        }

        public Builder setType(BusiType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Only the constant's number is kept, so getTypeValue and writeTo see a plain int.
            type_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearType() {

            // Resets to 0, the value mergeFrom treats as unset.
            type_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same String or ByteString handling as context_ in this builder.
         */
        public Object otp_ = "";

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
            // Invalid UTF-8 is rejected before the bytes are stored, as for context.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            otp_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String or ByteString handling as context_ in this builder.
         */
        public Object ext_ = "";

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
            // Invalid UTF-8 is rejected before the bytes are stored, as for context.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // The given set is not stored, so unknown fields passed to the builder are dropped,
            // matching the message's empty getUnknownFields.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Merged unknown fields are likewise dropped.
            return this;
        }
    }

    /**
     * One shared instance in the default state, created once by the static initializer;
     * getDefaultInstance, newBuilder and the merge shortcut all use it.
     */
    public static final SendEmailReq DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SendEmailReq();
    }

    public static SendEmailReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<SendEmailReq>
            PARSER = new com.google.protobuf.AbstractParser<SendEmailReq>() {
        @Override
        public SendEmailReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse path ends here in the stream constructor; the parseFrom methods
            // inherited from AbstractParser also call isInitialized, which always passes for this
            // message.
            return new SendEmailReq(input, extensionRegistry);
        }
    };

    public static Parser<SendEmailReq> parser() {
        // The same PARSER instance is returned here and by getParserForType.
        return PARSER;
    }

    @Override
    public Parser<SendEmailReq> getParserForType() {
        return PARSER;
    }

    @Override
    public SendEmailReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
