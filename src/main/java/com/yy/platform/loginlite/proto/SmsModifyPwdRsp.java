/*
 * Defines a protocol buffer message with five UTF-8 text fields, an enum error code and an
 * unsigned 32-bit server time, plus the Builder used to assemble it. Bytes enter through PARSER,
 * which runs the private stream constructor to fill the fields tag by tag. writeTo and
 * getSerializedSize emit only fields that differ from their defaults. The Builder keeps its own
 * copy of the fields, and buildPartial copies them into a new message. Each text field is held as
 * either a String or a ByteString and converted on demand, with the converted form cached back
 * into the field. Tags this message doesn't know are skipped and not kept, and the descriptor and
 * accessor table come from LoginServer.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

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

public final class SmsModifyPwdRsp extends GeneratedMessageV3 implements SmsModifyPwdRspOrBuilder {

    // Instance
    // ===============================================================================================

    public static final long serialVersionUID = 0;
    /**
     * Three-state cache for isInitialized: -1 means not yet checked, 1 means initialized, 0 means
     * not; the message has no required fields, so the check here only ever stores 1.
     */
    public byte memoizedIsInitialized = -1;

    // static instance
    // ==============================================================================================

    public static final SmsModifyPwdRsp DEFAULT_INSTANCE = new com.yy.platform.loginlite.proto.SmsModifyPwdRsp();
    /**
     * Stateless parser behind every static parseFrom overload; parsePartialFrom just runs the
     * stream constructor and does no initialization check of its own.
     */
    public static final Parser<SmsModifyPwdRsp> PARSER =
        new com.google.protobuf.AbstractParser<SmsModifyPwdRsp>() {
            @Override
            public SmsModifyPwdRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SmsModifyPwdRsp(input, extensionRegistry);
            }
        };


    // Field_class
    // ===============================================================================================
    public static final int CONTEXT_FIELD_NUMBER = 1;
    public static final int ERRCODE_FIELD_NUMBER = 2;
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int DYN_VER_FIELD_NUMBER = 4;
    public static final int SESSIONDATA_FIELD_NUMBER = 5;
    public static final int SERVER_TIME_FIELD_NUMBER = 8;
    public static final int EXT_FIELD_NUMBER = 9;

    /**
     * Raw enum number for field 2, kept as an int so numbers that ClientRegisterErr has no
     * constant for survive parsing and re-serialization unchanged.
     */
    public int errcode_;
    /**
     * Holds an unsigned 32-bit wire value in a signed int: a value of 3000000000 reads back as
     * -1294967296, and writeUInt32 emits the original bits again.
     */
    public int serverTime_;
    /**
     * Each text field holds either a String or a UTF-8 ByteString; getters swap in the form they
     * return, and volatile makes that swapped-in value visible to other threads reading the same
     * message.
     */
    public volatile Object ext_;
    public volatile Object sessiondata_;
    public volatile Object description_;
    public volatile Object context_;
    public volatile Object dynVer_;

    // methods
    // ============================================================================================

    private SmsModifyPwdRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Every field starts at its default, so a message with nothing read from the wire, such as
     * DEFAULT_INSTANCE, returns "" and 0 rather than null.
     */
    public SmsModifyPwdRsp() {
        context_ = "";
        errcode_ = 0;
        description_ = "";
        dynVer_ = "";
        sessiondata_ = "";
        serverTime_ = 0;
        ext_ = "";
    }

    /**
     * Reads tags until the input ends (tag 0) or skipField reports an end-group tag. A tag is
     * (field number << 3) | wire type, so field 1 as length-delimited is 1<<3|2 = 10 and field 8
     * as varint is 8<<3|0 = 64. A field that appears twice is overwritten, so the last occurrence
     * wins.
     */
    private SmsModifyPwdRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        boolean isDone = false;
        try {
            while (!isDone) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        isDone = true;
                        break;
                    // Any tag not listed, including fields 6 and 7 or a known number sent with an
                    // unexpected wire type (field 1 as varint gives tag 8), is skipped and its
                    // bytes are discarded.
                    default: {
                        if (!input.skipField(tag)) {
                            isDone = true;
                        }
                        break;
                    }

                    case 10: {  // context_
                        // Invalid UTF-8 throws InvalidProtocolBufferException here, which the
                        // catch below tags with this partly filled message.
                        context_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 16: {  // errcode_
                        // Stores the number as read, without checking it against
                        // ClientRegisterErr; getErrcode maps numbers the enum lacks to
                        // UNRECOGNIZED.
                        errcode_ = input.readEnum();
                        break;
                    }
                    case 26: {  // description_
                        description_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 34: {  // dynVer_
                        dynVer_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 42: {  // sessiondata_
                        sessiondata_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 64: {  // serverTime_
                        serverTime_ = input.readUInt32();
                        break;
                    }
                    case 74: {  // ext_
                        ext_ = input.readStringRequireUtf8();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Both failure paths attach this partly parsed object, so Builder.mergeFrom can still
            // merge the fields read before the error; a plain IOException is wrapped to fit the
            // declared exception type.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing ended normally or by exception.
            makeExtensionsImmutable();
        }
    }

    /**
     * This descriptor and the accessor table in LoginServer drive reflective access such as
     * setField and clearField in Builder.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServer.internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_descriptor;
    }
    public static SmsModifyPwdRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * DEFAULT_INSTANCE.toBuilder takes its empty-builder branch, so this is a fresh Builder
     * holding defaults.
     */
    public static SmsModifyPwdRsp.Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }

    public static SmsModifyPwdRsp.Builder newBuilder(SmsModifyPwdRsp prototype) {
        // Starts from defaults and copies only the prototype's non-default fields, which ends with
        // the same values the prototype holds.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Delimited forms first read a varint length prefix, so several messages can follow each other
     * in one stream; the plain InputStream forms read to the end of the stream.
     */
    public static SmsModifyPwdRsp parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static SmsModifyPwdRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Byte-array and ByteString forms report malformed input as InvalidProtocolBufferException;
     * the stream forms pass IOException through as it is.
     */
    public static SmsModifyPwdRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SmsModifyPwdRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SmsModifyPwdRsp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SmsModifyPwdRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SmsModifyPwdRsp parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SmsModifyPwdRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SmsModifyPwdRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SmsModifyPwdRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<SmsModifyPwdRsp> parser() {
        return PARSER;
    }

    @Override
    public SmsModifyPwdRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<SmsModifyPwdRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Always reports an empty set: the parsing constructor skips unknown tags and the
        // Builder's unknown-field setters do nothing, so no unknown data is kept.
        return UnknownFieldSet.getDefaultInstance();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LoginServer.internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(SmsModifyPwdRsp.class,
                SmsModifyPwdRsp.Builder.class);
    }


    // Method_getter
    // ============================================================================================

    @Override
    public String getContext() {
        // After parsing, the field holds a ByteString; the first call decodes it and replaces the
        // field with the String, so later calls return the cached String. Parsing and
        // setContextBytes both check UTF-8 first, so the decode is lossless.
        Object ref = context_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        context_ = s;
        return s;
    }

    @Override
    public ByteString getContextBytes() {
        // Reverse of getContext: encodes a String once and caches the ByteString. writeTo calls
        // this form, so after serialization the field holds bytes until getContext converts it
        // back.
        Object ref = context_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            context_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public int getErrcodeValue() {
        // Returns the raw number even when ClientRegisterErr has no constant for it.
        return errcode_;
    }

    @Override
    public ClientRegisterErr getErrcode() {
        @SuppressWarnings("deprecation")
        ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
        // valueOf gives null for a number the enum lacks; that case is reported as UNRECOGNIZED
        // rather than null.
        return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
    }

    @Override
    public String getDescription() {
        // Same String and ByteString caching as the context accessors; the dynVer, sessiondata and
        // ext pairs below follow it too.
        Object ref = description_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        description_ = s;
        return s;
    }

    @Override
    public ByteString getDescriptionBytes() {
        Object ref = description_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            description_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getDynVer() {
        Object ref = dynVer_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        dynVer_ = s;
        return s;
    }

    @Override
    public ByteString getDynVerBytes() {
        Object ref = dynVer_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            dynVer_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getSessiondata() {
        Object ref = sessiondata_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sessiondata_ = s;
        return s;
    }

    @Override
    public ByteString getSessiondataBytes() {
        Object ref = sessiondata_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            sessiondata_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public int getServerTime() {
        // Signed view of the unsigned field; Integer.toUnsignedLong recovers values at or above
        // 2^31.
        return serverTime_;
    }

    @Override
    public String getExt() {
        Object ref = ext_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        ext_ = s;
        return s;
    }

    @Override
    public ByteString getExtBytes() {
        Object ref = ext_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            ext_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }


    // override
    // ============================================================================================
    @Override
    public boolean equals(final Object obj) {
        // Text fields are compared through the String getters, so a message holding bytes equals
        // one holding the matching String. errcode_ is compared by raw number, so two different
        // unrecognized numbers are unequal, and unknown fields are not compared.
        if (obj == this) return true;

        // Objects of any other type are left to the superclass comparison.
        if (!(obj instanceof SmsModifyPwdRsp)) return super.equals(obj);
        SmsModifyPwdRsp other = (SmsModifyPwdRsp) obj;

        boolean result = getContext().equals(other.getContext());
        result = result && errcode_ == other.errcode_;
        result = result && getDescription().equals(other.getDescription());
        result = result && getDynVer().equals(other.getDynVer());
        result = result && getSessiondata().equals(other.getSessiondata());
        result = result && getServerTime() == other.getServerTime();
        result = result && getExt().equals(other.getExt());
        return result;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode caches the result with 0 meaning not yet computed, so a hash that
        // happens to be 0 is recomputed on every call.
        if (memoizedHashCode != 0) return memoizedHashCode;

        // Each field adds its number times 37 and then its value times 53, so equal values under
        // different field numbers still move the hash differently. Text fields hash through the
        // String getters, which keeps hashCode consistent with equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + ERRCODE_FIELD_NUMBER;
        hash = (53 * hash) + errcode_;
        hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
        hash = (53 * hash) + getDescription().hashCode();
        hash = (37 * hash) + DYN_VER_FIELD_NUMBER;
        hash = (53 * hash) + getDynVer().hashCode();
        hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
        hash = (53 * hash) + getSessiondata().hashCode();
        hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getServerTime();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final boolean isInitialized() {
        // -1 falls through to the store below; there are no required fields, so nothing can make
        // the answer false.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order and only when non-default, so a message left at
        // defaults serializes to zero bytes. getContextBytes converts and caches before
        // writeString writes the field in whichever form it now holds.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        // The enum is left out only when it equals CSUCCESS's number; any other number, recognized
        // or not, is written.
        if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
            output.writeEnum(2, errcode_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, description_);
        }
        if (!getDynVerBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, dynVer_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, sessiondata_);
        }
        if (serverTime_ != 0) {
            // Written as a varint of the unsigned value: 300 takes the one-byte tag 64 plus two
            // value bytes, three bytes in all.
            output.writeUInt32(8, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize caches the size with -1 meaning not computed. The conditions below must
        // match writeTo exactly, or length prefixes written by enclosing code would be wrong.
        // Example: context "ab" and nothing else gives 1 tag byte + 1 length byte + 2 data bytes =
        // 4.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, context_);
        }
        if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, errcode_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, description_);
        }
        if (!getDynVerBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, dynVer_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            size += computeStringSize(5, sessiondata_);
        }
        if (serverTime_ != 0) {
            size += CodedOutputStream.computeUInt32Size(8, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, ext_);
        }
        memoizedSize = size;
        return size;
    }


    // Builder
    // ============================================================================================

    @Override
    public SmsModifyPwdRsp.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public SmsModifyPwdRsp.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Builder tied to a parent builder, so when this message sits inside another message's
        // builder, changes made here notify the parent.
        return new SmsModifyPwdRsp.Builder(parent);
    }

    @Override
    public SmsModifyPwdRsp.Builder toBuilder() {
        // The default instance gets a fresh builder, which skips a merge that would copy nothing.
        return this == DEFAULT_INSTANCE
            ? new SmsModifyPwdRsp.Builder() : new SmsModifyPwdRsp.Builder().mergeFrom(this);
    }

    /**
     * Mutable copy of the seven fields, using the same String and ByteString caching as the
     * message. Setters reject null and call onChanged. buildPartial copies the current references
     * into a new message, and since Strings and ByteStrings are immutable, later changes to the
     * builder don't reach messages already built.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<SmsModifyPwdRsp.Builder> implements SmsModifyPwdRspOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return LoginServer.internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_descriptor;
        }

        public Object ext_;
        public int errcode_;
        public int serverTime_;
        public Object sessiondata_;
        public Object description_;
        public Object context_;
        public Object dynVer_;

        /**
         * Starts at the same defaults as the message's public constructor; this no-parent form
         * serves newBuilder and toBuilder.
         */
        private Builder() {
            context_ = "";
            errcode_ = 0;
            description_ = "";
            dynVer_ = "";
            sessiondata_ = "";
            serverTime_ = 0;
            ext_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            context_ = "";
            errcode_ = 0;
            description_ = "";
            dynVer_ = "";
            sessiondata_ = "";
            serverTime_ = 0;
            ext_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Every field is a string or a number, with no nested message builders, so the flag check
         * has nothing to create.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {

            }
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return getDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LoginServer.internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(SmsModifyPwdRsp.class,
                    SmsModifyPwdRsp.Builder.class);
        }

        @Override
        public SmsModifyPwdRsp getDefaultInstanceForType() {
            return SmsModifyPwdRsp.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so the builder always reports itself ready to build.
            return true;
        }

        @Override
        public SmsModifyPwdRsp build() {
            SmsModifyPwdRsp result = buildPartial();
            // The message's isInitialized ends by storing 1 and returning true, so this check
            // passes and build returns the same result buildPartial does.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SmsModifyPwdRsp buildPartial() {
            // Copies each reference in its current form, String or ByteString, with no conversion;
            // onBuilt then updates the builder's parent-tracking state.
            SmsModifyPwdRsp result = new SmsModifyPwdRsp(this);
            result.context_ = context_;
            result.errcode_ = errcode_;
            result.description_ = description_;
            result.dynVer_ = dynVer_;
            result.sessiondata_ = sessiondata_;
            result.serverTime_ = serverTime_;
            result.ext_ = ext_;
            onBuilt();
            return result;
        }

        @Override
        public SmsModifyPwdRsp.Builder clear() {
            // super.clear resets the inherited state; each field then returns to the same default
            // a new Builder starts with.
            super.clear();
            context_ = "";

            errcode_ = 0;

            description_ = "";

            dynVer_ = "";

            sessiondata_ = "";

            serverTime_ = 0;

            ext_ = "";

            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of this same type take the field-by-field path below; any other Message
            // goes to the reflective superclass merge, which matches fields by descriptor.
            if (other instanceof com.yy.platform.loginlite.proto.SmsModifyPwdRsp) {
                return mergeFrom((com.yy.platform.loginlite.proto.SmsModifyPwdRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(com.yy.platform.loginlite.proto.SmsModifyPwdRsp other) {
            // A field is copied only when the source holds a non-default value, so an empty string
            // or 0 in other never clears a value already set here. For example, merging other with
            // description "x" and errcode 0 into a builder holding errcode 5 leaves description
            // "x" and errcode 5.
            if (other == com.yy.platform.loginlite.proto.SmsModifyPwdRsp.getDefaultInstance()) return this;
            if (!other.getContext().isEmpty()) {
                // Copies the stored reference in whatever form the source holds it; the isEmpty
                // test above may have just converted it to a String.
                context_ = other.context_;
                onChanged();
            }
            if (other.errcode_ != 0) {
                setErrcodeValue(other.getErrcodeValue());
            }
            if (!other.getDescription().isEmpty()) {
                description_ = other.description_;
                onChanged();
            }
            if (!other.getDynVer().isEmpty()) {
                dynVer_ = other.dynVer_;
                onChanged();
            }
            if (!other.getSessiondata().isEmpty()) {
                sessiondata_ = other.sessiondata_;
                onChanged();
            }
            if (other.getServerTime() != 0) {
                setServerTime(other.getServerTime());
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
        public final com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            // Unknown fields handed in are dropped, which matches the message never keeping them.
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // If parsing fails midway, the exception carries the partly filled message, and the
            // finally block merges it before the exception propagates, so fields read before the
            // failure stay in this builder. unwrapIOException rethrows the original IOException
            // when one was wrapped.
            SmsModifyPwdRsp parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (com.yy.platform.loginlite.proto.SmsModifyPwdRsp) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return this;
        }


        // Method_getter_setter
        // =======================================================================================

        @Override
        public String getContext() {
            // Same lazy decode as the message getter, with the branch turned around.
            Object ref = context_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                context_ = s;
                return s;
            }
            return (String) ref;
        }
        @Override
        public ByteString getContextBytes() {
            Object ref = context_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                context_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder setContext(String value) {
            // An unset text field is stored as "", never null, so null is rejected with
            // NullPointerException.
            if (value == null) {
                throw new NullPointerException();
            }
            context_ = value;
            onChanged();
            return this;
        }
        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder clearContext() {

            // Takes the default instance's value, "", so a cleared field matches the message
            // defaults.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder setContextBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that aren't valid UTF-8 before storing them, the same check
            // readStringRequireUtf8 applies while parsing, so getContext can later decode them
            // without loss.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }


        @Override
        public int getErrcodeValue() {
            return errcode_;
        }
        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder setErrcodeValue(int value) {
            // Accepts any int, including numbers with no ClientRegisterErr constant; getErrcode
            // then reports UNRECOGNIZED while the number itself is still serialized.
            errcode_ = value;
            onChanged();
            return this;
        }
        @Override
        public ClientRegisterErr getErrcode() {
            @SuppressWarnings("deprecation")
            ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
            return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
        }
        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder setErrcode(ClientRegisterErr value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number, which is what the message keeps and serializes.
            errcode_ = value.getNumber();
            onChanged();
            return this;
        }
        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder clearErrcode() {

            // Resets to 0, the same value mergeFrom treats as unset.
            errcode_ = 0;
            onChanged();
            return this;
        }


        @Override
        public String getDescription() {
            Object ref = description_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                description_ = s;
                return s;
            }
            return (String) ref;
        }
        @Override
        public ByteString getDescriptionBytes() {
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder setDescription(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            description_ = value;
            onChanged();
            return this;
        }
        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder clearDescription() {

            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }
        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder setDescriptionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }


        @Override
        public String getDynVer() {
            Object ref = dynVer_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                dynVer_ = s;
                return s;
            }
            return (String) ref;
        }
        @Override
        public ByteString getDynVerBytes() {
            Object ref = dynVer_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                dynVer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public Builder setDynVer(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            dynVer_ = value;
            onChanged();
            return this;
        }
        public Builder clearDynVer() {

            dynVer_ = getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }
        public Builder setDynVerBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            dynVer_ = value;
            onChanged();
            return this;
        }


        @Override
        public String getSessiondata() {
            Object ref = sessiondata_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                sessiondata_ = s;
                return s;
            }
            return (String) ref;
        }
        @Override
        public ByteString getSessiondataBytes() {
            Object ref = sessiondata_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                sessiondata_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder setSessiondata(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            sessiondata_ = value;
            onChanged();
            return this;
        }
        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }
        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder setSessiondataBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }


        @Override
        public int getServerTime() {
            return serverTime_;
        }
        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder setServerTime(int value) {
            // Stores the int bits as they are; a negative value stands for an unsigned value of
            // 2^31 or more on the wire.
            serverTime_= value;
            onChanged();
            return this;
        }
        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder clearServerTime() {

            serverTime_ = 0;
            onChanged();
            return this;
        }


        @Override
        public String getExt() {
            Object ref = ext_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                ext_ = s;
                return s;
            }
            return (String) ref;
        }
        @Override
        public ByteString getExtBytes() {
            Object ref = ext_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                ext_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder setExt(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ext_ = value;
            onChanged();
            return this;
        }
        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        public com.yy.platform.loginlite.proto.SmsModifyPwdRsp.Builder setExtBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setContextBytes; the stored ByteString is decoded only when
            // getExt is first called.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
    }

}
