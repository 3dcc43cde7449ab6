/*
 * Defines an immutable protobuf message with seven fields: context, an error code, description,
 * dynVer, session data, server time and ext. It also defines a mutable Builder that produces the
 * message. Bytes enter through PARSER, which runs the private stream constructor and fills the
 * fields one tag at a time. Builders copy their field references into a new message in
 * buildPartial. writeTo and getSerializedSize apply the same rule: a field left at its default is
 * not emitted. The five string fields each cache either a String or a UTF-8 ByteString and switch
 * form on demand. Unknown tags are skipped on parse and not kept.
 */
package com.yy.platform.loginlite.proto;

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
 * Protobuf type {@code UdbApp.LoginServer.BindMobileRsp}
 */
public final class BindMobileRsp extends GeneratedMessageV3 implements BindMobileRspOrBuilder {
    public static final long serialVersionUID = 0L;
    public static final int CONTEXT_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString. The getters swap it to whichever form was last
     * asked for, and volatile makes that cached swap visible to other threads.
     */
    public volatile Object context_;
    public static final int ERRCODE_FIELD_NUMBER = 2;
    /**
     * Stored as the raw enum number rather than the enum, so a number unknown to ClientRegisterErr
     * survives parsing and re-serialization unchanged.
     */
    public int errcode_;
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public volatile Object description_;
    public static final int DYN_VER_FIELD_NUMBER = 4;
    public volatile Object dynVer_;
    public static final int SESSIONDATA_FIELD_NUMBER = 5;
    public volatile Object sessiondata_;
    public static final int SERVER_TIME_FIELD_NUMBER = 8;
    /**
     * Filled by readUInt32 on parse and written by writeUInt32, so the value travels as a varint;
     * zero means unset and is not written.
     */
    public int serverTime_;
    public static final int EXT_FIELD_NUMBER = 9;
    public volatile Object ext_;
    /**
     * Tri-state cache for isInitialized: -1 means not yet checked, 1 means true, 0 means false.
     */
    public byte memoizedIsInitialized;
    /**
     * Message with every field at its default. It is returned by getDefaultInstance, seeds
     * newBuilder, and is recognized by identity in toBuilder and Builder.mergeFrom.
     */
    public static final BindMobileRsp DEFAULT_INSTANCE = new BindMobileRsp();
    public static final Parser<BindMobileRsp> PARSER = new com.google.protobuf.AbstractParser<BindMobileRsp>() {
        @Override
        public BindMobileRsp parsePartialFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Builds the message straight from the stream. Any error thrown by the constructor
            // already carries the partly filled message.
            return new BindMobileRsp(input, extensionRegistry);
        }
    };

    private BindMobileRsp(GeneratedMessageV3.Builder<?> builder) {
        // The superclass takes the builder's shared state; buildPartial assigns the seven fields
        // right after this returns.
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    public BindMobileRsp() {
        // The string fields start as "" rather than null, so every getter and isEmpty check works
        // on a fresh or default message.
        this.memoizedIsInitialized = -1;
        this.context_ = "";
        this.errcode_ = 0;
        this.description_ = "";
        this.dynVer_ = "";
        this.sessiondata_ = "";
        this.serverTime_ = 0;
        this.ext_ = "";
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
        // Returns the shared empty set because the parse loop discards unrecognized tags instead
        // of recording them.
        return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    private BindMobileRsp(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Starts from all defaults, so a field missing from the input keeps its default; a field
        // that appears twice keeps its last value.
        this();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at end of input, which the case below turns into loop exit.
                int tag = input.readTag();
                switch(tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    // Tag = field number << 3 | wire type. Here 10 = 1 << 3 | 2, so field 1
                    // (context) is length-delimited; readStringRequireUtf8 rejects bytes that are
                    // not valid UTF-8.
                    case 10: {
                        String s = input.readStringRequireUtf8();
                        this.context_ = s;
                        break;
                    }
                    // 16 = 2 << 3 | 0, so field 2 is a varint. readEnum returns the raw number
                    // without checking it against the enum.
                    case 16: {
                        this.errcode_ = input.readEnum();
                        break;
                    }
                    // 26, 34 and 42 are fields 3, 4 and 5 with wire type 2, each read as a UTF-8
                    // string.
                    case 26: {
                        String s = input.readStringRequireUtf8();
                        this.description_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();
                        this.dynVer_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();
                        this.sessiondata_ = s;
                        break;
                    }
                    // 64 = 8 << 3 | 0, a varint for field 8. Field numbers 6 and 7 have no case
                    // and fall to the default branch.
                    case 64: {
                        this.serverTime_ = input.readUInt32();
                        break;
                    }
                    // 74 = 9 << 3 | 2, the last known field, ext.
                    case 74: {
                        String s = input.readStringRequireUtf8();
                        this.ext_ = s;
                        break;
                    }
                    default: {
                        // skipField consumes an unknown field and returns false on an end-group
                        // tag, which stops the loop the same way a zero tag does.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far, so Builder.mergeFrom can merge them before
            // rethrowing.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // A plain stream failure is wrapped so callers see one exception type that still
            // carries the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike; it finalizes superclass state before the
            // object is handed out.
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServer.internal_static_UdbApp_LoginServer_BindMobileRsp_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors for both the message and Builder classes on first use;
        // later calls reuse the table.
        return LoginServer.internal_static_UdbApp_LoginServer_BindMobileRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(BindMobileRsp.class, BindMobileRsp.Builder.class);
    }

    /**
     * <code>string context = 1;</code>
     */
    @Override
    public String getContext() {
        // If parsing left a ByteString here, it is decoded once and the String is written back, so
        // later calls return it directly.
        Object ref = this.context_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.context_ = s;
            return s;
        }
    }

    /**
     * <code>string context = 1;</code>
     */
    @Override
    public ByteString getContextBytes() {
        // Mirror of getContext: a String is encoded to UTF-8 once and the ByteString replaces it
        // in the field. writeTo and getSerializedSize rely on this.
        Object ref = this.context_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.context_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    @Override
    public int getErrcodeValue() {
        return this.errcode_;
    }

    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    @Override
    public ClientRegisterErr getErrcode() {
        // valueOf returns null for a number with no constant. For example, a parsed errcode
        // outside the enum comes back as UNRECOGNIZED, while getErrcodeValue still gives the raw
        // number.
        ClientRegisterErr result = ClientRegisterErr.valueOf(this.errcode_);
        return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
    }

    /**
     * <code>string description = 3;</code>
     */
    @Override
    public String getDescription() {
        // Same String/ByteString caching as getContext, applied to field 3.
        Object ref = this.description_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.description_ = s;
            return s;
        }
    }

    /**
     * <code>string description = 3;</code>
     */
    @Override
    public ByteString getDescriptionBytes() {
        Object ref = this.description_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.description_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * <pre>
     * dynamicVersion 的数据
     * </pre>
     *
     * <code>string dynVer = 4;</code>
     */
    @Override
    public String getDynVer() {
        // Same caching for field 4; the paired getDynVerBytes below converts the other way.
        Object ref = this.dynVer_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.dynVer_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * dynamicVersion 的数据
     * </pre>
     *
     * <code>string dynVer = 4;</code>
     */
    @Override
    public ByteString getDynVerBytes() {
        Object ref = this.dynVer_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.dynVer_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * <code>string sessiondata = 5;</code>
     */
    @Override
    public String getSessiondata() {
        // Same caching for field 5.
        Object ref = this.sessiondata_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.sessiondata_ = s;
            return s;
        }
    }

    /**
     * <code>string sessiondata = 5;</code>
     */
    @Override
    public ByteString getSessiondataBytes() {
        Object ref = this.sessiondata_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.sessiondata_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * <pre>
     * 服务器当前时间
     * </pre>
     *
     * <code>int32 serverTime = 8;</code>
     */
    @Override
    public int getServerTime() {
        return this.serverTime_;
    }

    /**
     * <pre>
     *扩展
     * </pre>
     *
     * <code>string ext = 9;</code>
     */
    @Override
    public String getExt() {
        // Same caching for field 9, the last string field.
        Object ref = this.ext_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.ext_ = s;
            return s;
        }
    }

    /**
     * <pre>
     *扩展
     * </pre>
     *
     * <code>string ext = 9;</code>
     */
    @Override
    public ByteString getExtBytes() {
        Object ref = this.ext_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.ext_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    @Override
    public final boolean isInitialized() {
        // This message has no required fields, so the first call stores 1 and every later call
        // returns from the cache.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // getContextBytes turns context_ into a ByteString before the emptiness test, so
        // writeString then receives that cached ByteString. Fields go out in ascending number
        // order: 1, 2, 3, 4, 5, 8, 9.
        if (!this.getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.context_);
        }

        // An error code equal to the CSUCCESS number counts as the default and is left out of the
        // output.
        if (this.errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
            output.writeEnum(2, this.errcode_);
        }

        if (!this.getDescriptionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.description_);
        }

        if (!this.getDynVerBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.dynVer_);
        }

        if (!this.getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.sessiondata_);
        }

        // A zero server time is omitted, so it parses back as 0 either way.
        if (this.serverTime_ != 0) {
            output.writeUInt32(8, this.serverTime_);
        }

        if (!this.getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, this.ext_);
        }

    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 in the superclass. Any other value is a size already computed
        // for this message.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // The conditions must match writeTo exactly or the length would disagree with the
            // bytes written. For example, context "ab" costs 1 tag byte + 1 length byte + 2 data
            // bytes = 4.
            if (!this.getContextBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.context_);
            }

            if (this.errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
                // For example, errcode 5 costs 1 tag byte + 1 varint byte = 2.
                size += CodedOutputStream.computeEnumSize(2, this.errcode_);
            }

            if (!this.getDescriptionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.description_);
            }

            if (!this.getDynVerBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.dynVer_);
            }

            if (!this.getSessiondataBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.sessiondata_);
            }

            if (this.serverTime_ != 0) {
                // A serverTime of 300 needs a two-byte varint, so the field costs 3 bytes in
                // total.
                size += CodedOutputStream.computeUInt32Size(8, this.serverTime_);
            }

            if (!this.getExtBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, this.ext_);
            }

            // Cached so later writes and size queries skip recomputing it.
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits before any field conversion.
        if (obj == this) {
            return true;
        } else if (!(obj instanceof BindMobileRsp)) {
            // Objects of other types go to the superclass comparison instead of returning false
            // here.
            return super.equals(obj);
        } else {
            BindMobileRsp other = (BindMobileRsp)obj;
            boolean result = true;
            // Compares through the String getters, so a message holding a ByteString and one
            // holding the same text as a String are equal. The checks short-circuit on the first
            // difference.
            result = result && this.getContext().equals(other.getContext());
            result = result && this.errcode_ == other.errcode_;
            result = result && this.getDescription().equals(other.getDescription());
            result = result && this.getDynVer().equals(other.getDynVer());
            result = result && this.getSessiondata().equals(other.getSessiondata());
            result = result && this.getServerTime() == other.getServerTime();
            result = result && this.getExt().equals(other.getExt());
            return result;
        }
    }

    @Override
    public int hashCode() {
        // A memoized value of 0 is treated as not yet computed, so a hash that happens to be 0 is
        // recomputed on each call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            // Mixes in the descriptor first, then for each field its number (times 37) and value
            // (times 53), so equal values under different field numbers give different hashes.
            hash = 19 * hash + getDescriptorForType().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getContext().hashCode();
            hash = 37 * hash + 2;
            // The raw number is hashed, consistent with equals comparing errcode_ directly.
            hash = 53 * hash + this.errcode_;
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getDescription().hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getDynVer().hashCode();
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getSessiondata().hashCode();
            hash = 37 * hash + 8;
            hash = 53 * hash + this.getServerTime();
            hash = 37 * hash + 9;
            hash = 53 * hash + this.getExt().hashCode();
            // The superclass unknownFields set is mixed in last, and the result is cached.
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    public static BindMobileRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // The ByteString and byte[] overloads delegate to PARSER; a parse failure surfaces as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static BindMobileRsp parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BindMobileRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BindMobileRsp parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BindMobileRsp parseFrom(InputStream input) throws IOException {
        // The stream overloads go through parseWithIOException, so a stream failure reaches the
        // caller as IOException.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static BindMobileRsp parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static BindMobileRsp parseDelimitedFrom(InputStream input) throws IOException {
        // The delimited variants read a varint length prefix first and parse only that many bytes,
        // so several messages can share one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static BindMobileRsp parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BindMobileRsp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static BindMobileRsp parseFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public BindMobileRsp.Builder newBuilderForType() {
        // Gives the reflective API a fresh Builder with default fields.
        return newBuilder();
    }

    public static BindMobileRsp.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static BindMobileRsp.Builder newBuilder(BindMobileRsp prototype) {
        // Starts from defaults and merges in the prototype's non-default fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public BindMobileRsp.Builder toBuilder() {
        // Skips the merge for the default instance, which has nothing to copy.
        return this == DEFAULT_INSTANCE ? new BindMobileRsp.Builder() : (new BindMobileRsp.Builder()).mergeFrom(this);
    }

    @Override
    public BindMobileRsp.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The parent is notified through onChanged whenever this builder is modified.
        BindMobileRsp.Builder builder = new BindMobileRsp.Builder(parent);
        return builder;
    }

    public static BindMobileRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<BindMobileRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<BindMobileRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public BindMobileRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code UdbApp.LoginServer.BindMobileRsp}
     */
    public static final class Builder extends GeneratedMessageV3.Builder<BindMobileRsp.Builder> implements BindMobileRspOrBuilder {
        /**
         * Same String-or-ByteString convention as the message fields; buildPartial hands these
         * references over as they are.
         */
        public Object context_;
        public int errcode_;
        public Object description_;
        public Object dynVer_;
        public Object sessiondata_;
        public int serverTime_;
        public Object ext_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LoginServer.internal_static_UdbApp_LoginServer_BindMobileRsp_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LoginServer.internal_static_UdbApp_LoginServer_BindMobileRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(BindMobileRsp.class, BindMobileRsp.Builder.class);
        }

        private Builder() {
            // Mirrors the message defaults, so a builder built without changes matches
            // DEFAULT_INSTANCE under equals.
            this.context_ = "";
            this.errcode_ = 0;
            this.description_ = "";
            this.dynVer_ = "";
            this.sessiondata_ = "";
            this.serverTime_ = 0;
            this.ext_ = "";
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.context_ = "";
            this.errcode_ = 0;
            this.description_ = "";
            this.dynVer_ = "";
            this.sessiondata_ = "";
            this.serverTime_ = 0;
            this.ext_ = "";
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public BindMobileRsp.Builder clear() {
            // Resets superclass state and then each of the seven fields to its default.
            super.clear();
            this.context_ = "";
            this.errcode_ = 0;
            this.description_ = "";
            this.dynVer_ = "";
            this.sessiondata_ = "";
            this.serverTime_ = 0;
            this.ext_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServer.internal_static_UdbApp_LoginServer_BindMobileRsp_descriptor;
        }

        @Override
        public BindMobileRsp getDefaultInstanceForType() {
            return BindMobileRsp.getDefaultInstance();
        }

        @Override
        public BindMobileRsp build() {
            // isInitialized finds no required fields to check here, so this returns the
            // buildPartial result.
            BindMobileRsp result = this.buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        @Override
        public BindMobileRsp buildPartial() {
            // Copies references, not contents. String and ByteString are immutable, so later
            // setters on this builder replace the builder's reference and leave the built message
            // as it was.
            BindMobileRsp result = new BindMobileRsp(this);
            result.context_ = this.context_;
            result.errcode_ = this.errcode_;
            result.description_ = this.description_;
            result.dynVer_ = this.dynVer_;
            result.sessiondata_ = this.sessiondata_;
            result.serverTime_ = this.serverTime_;
            result.ext_ = this.ext_;
            // Tells the superclass a message was built from this builder's state.
            this.onBuilt();
            return result;
        }

        @Override
        public BindMobileRsp.Builder clone() {
            // The cast narrows the superclass clone to this builder type for chaining.
            return (BindMobileRsp.Builder)super.clone();
        }

        @Override
        public BindMobileRsp.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            // These reflective setters defer to the superclass through the field accessor table
            // and only narrow the return type.
            return (BindMobileRsp.Builder)super.setField(field, value);
        }

        @Override
        public BindMobileRsp.Builder clearField(Descriptors.FieldDescriptor field) {
            return (BindMobileRsp.Builder)super.clearField(field);
        }

        @Override
        public BindMobileRsp.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (BindMobileRsp.Builder)super.clearOneof(oneof);
        }

        @Override
        public BindMobileRsp.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (BindMobileRsp.Builder)super.setRepeatedField(field, index, value);
        }

        @Override
        public BindMobileRsp.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (BindMobileRsp.Builder)super.addRepeatedField(field, value);
        }

        @Override
        public BindMobileRsp.Builder mergeFrom(Message other) {
            // A message of this exact type takes the typed merge below; any other message is
            // merged reflectively by the superclass.
            if (other instanceof BindMobileRsp) {
                return this.mergeFrom((BindMobileRsp)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public BindMobileRsp.Builder mergeFrom(BindMobileRsp other) {
            // Merging the default instance changes nothing, so it returns before any onChanged
            // notification.
            if (other == BindMobileRsp.getDefaultInstance()) {
                return this;
            } else {
                // Only non-empty strings overwrite, so merging cannot reset a field to empty. For
                // example, a builder with context "a" merged with an other whose context is ""
                // keeps "a". The isEmpty check may leave other's field in String form.
                if (!other.getContext().isEmpty()) {
                    this.context_ = other.context_;
                    this.onChanged();
                }

                // A nonzero code goes through setErrcodeValue, so the raw number is copied even if
                // it is outside the enum.
                if (other.errcode_ != 0) {
                    this.setErrcodeValue(other.getErrcodeValue());
                }

                if (!other.getDescription().isEmpty()) {
                    this.description_ = other.description_;
                    this.onChanged();
                }

                if (!other.getDynVer().isEmpty()) {
                    this.dynVer_ = other.dynVer_;
                    this.onChanged();
                }

                if (!other.getSessiondata().isEmpty()) {
                    this.sessiondata_ = other.sessiondata_;
                    this.onChanged();
                }

                // A nonzero server time goes through setServerTime and replaces the builder's
                // value.
                if (other.getServerTime() != 0) {
                    this.setServerTime(other.getServerTime());
                }

                if (!other.getExt().isEmpty()) {
                    this.ext_ = other.ext_;
                    this.onChanged();
                }

                // Fires once more after the copies, even when no field was non-default.
                this.onChanged();
                return this;
            }
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder is always ready to build.
            return true;
        }

        @Override
        public BindMobileRsp.Builder mergeFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            BindMobileRsp parsedMessage = null;

            try {
                // Parses into a separate message first, so the builder changes only in the finally
                // block.
                parsedMessage = (BindMobileRsp) BindMobileRsp.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure it keeps the partly parsed message, so fields read before the error
                // are still merged.
                parsedMessage = (BindMobileRsp)e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the error wraps one; otherwise the
                // parse exception itself is thrown.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    // Runs on both paths; the merge is skipped only when the parse produced
                    // nothing at all.
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        /**
         * <code>string context = 1;</code>
         */
        @Override
        public String getContext() {
            // Same decode-once caching as the message getter, applied to the builder's own field.
            Object ref = this.context_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.context_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        /**
         * <code>string context = 1;</code>
         */
        @Override
        public ByteString getContextBytes() {
            Object ref = this.context_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.context_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * <code>string context = 1;</code>
         */
        public BindMobileRsp.Builder setContext(String value) {
            // Null is refused with NullPointerException; clearContext is how the field goes back
            // to empty.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.context_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * <code>string context = 1;</code>
         */
        public BindMobileRsp.Builder clearContext() {
            // Takes the default from DEFAULT_INSTANCE, which is "".
            this.context_ = BindMobileRsp.getDefaultInstance().getContext();
            this.onChanged();
            return this;
        }

        /**
         * <code>string context = 1;</code>
         */
        public BindMobileRsp.Builder setContextBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Rejects bytes that are not valid UTF-8 by throwing, so getContext can later
                // decode them without loss.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.context_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * <pre>
         * 返回码
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        @Override
        public int getErrcodeValue() {
            return this.errcode_;
        }

        /**
         * <pre>
         * 返回码
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public BindMobileRsp.Builder setErrcodeValue(int value) {
            // Takes any int without checking it against the enum; getErrcode then reports an
            // unknown number as UNRECOGNIZED.
            this.errcode_ = value;
            this.onChanged();
            return this;
        }

        /**
         * <pre>
         * 返回码
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        @Override
        public ClientRegisterErr getErrcode() {
            // Same UNRECOGNIZED mapping as the message's getErrcode.
            ClientRegisterErr result = ClientRegisterErr.valueOf(this.errcode_);
            return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * 返回码
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public BindMobileRsp.Builder setErrcode(ClientRegisterErr value) {
            // Null is refused with NullPointerException before the enum is read.
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Stores the enum's number, so setErrcode and setErrcodeValue share one
                // representation.
                this.errcode_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * <pre>
         * 返回码
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public BindMobileRsp.Builder clearErrcode() {
            // Zero is the default number for this field, matching the message constructor.
            this.errcode_ = 0;
            this.onChanged();
            return this;
        }

        /**
         * <code>string description = 3;</code>
         */
        @Override
        public String getDescription() {
            Object ref = this.description_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.description_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        /**
         * <code>string description = 3;</code>
         */
        @Override
        public ByteString getDescriptionBytes() {
            Object ref = this.description_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.description_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * <code>string description = 3;</code>
         */
        public BindMobileRsp.Builder setDescription(String value) {
            // Null is refused with NullPointerException, as in the other string setters.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.description_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * <code>string description = 3;</code>
         */
        public BindMobileRsp.Builder clearDescription() {
            // Restores "" from the default instance and notifies any parent.
            this.description_ = BindMobileRsp.getDefaultInstance().getDescription();
            this.onChanged();
            return this;
        }

        /**
         * <code>string description = 3;</code>
         */
        public BindMobileRsp.Builder setDescriptionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Same UTF-8 validation as setContextBytes, for field 3.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.description_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * <pre>
         * dynamicVersion 的数据
         * </pre>
         *
         * <code>string dynVer = 4;</code>
         */
        @Override
        public String getDynVer() {
            Object ref = this.dynVer_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.dynVer_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        /**
         * <pre>
         * dynamicVersion 的数据
         * </pre>
         *
         * <code>string dynVer = 4;</code>
         */
        @Override
        public ByteString getDynVerBytes() {
            Object ref = this.dynVer_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.dynVer_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * <pre>
         * dynamicVersion 的数据
         * </pre>
         *
         * <code>string dynVer = 4;</code>
         */
        public BindMobileRsp.Builder setDynVer(String value) {
            // Null is refused with NullPointerException, as in setContext.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.dynVer_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * <pre>
         * dynamicVersion 的数据
         * </pre>
         *
         * <code>string dynVer = 4;</code>
         */
        public BindMobileRsp.Builder clearDynVer() {
            this.dynVer_ = BindMobileRsp.getDefaultInstance().getDynVer();
            this.onChanged();
            return this;
        }

        /**
         * <pre>
         * dynamicVersion 的数据
         * </pre>
         *
         * <code>string dynVer = 4;</code>
         */
        public BindMobileRsp.Builder setDynVerBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Same UTF-8 validation as setContextBytes, for field 4.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.dynVer_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * <code>string sessiondata = 5;</code>
         */
        @Override
        public String getSessiondata() {
            Object ref = this.sessiondata_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.sessiondata_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        /**
         * <code>string sessiondata = 5;</code>
         */
        @Override
        public ByteString getSessiondataBytes() {
            Object ref = this.sessiondata_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sessiondata_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * <code>string sessiondata = 5;</code>
         */
        public BindMobileRsp.Builder setSessiondata(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Stores the String as given; the Bytes getter converts it to UTF-8 on first use.
                this.sessiondata_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * <code>string sessiondata = 5;</code>
         */
        public BindMobileRsp.Builder clearSessiondata() {
            this.sessiondata_ = BindMobileRsp.getDefaultInstance().getSessiondata();
            this.onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 5;</code>
         */
        public BindMobileRsp.Builder setSessiondataBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Same UTF-8 validation as setContextBytes, for field 5.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.sessiondata_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * <pre>
         * 服务器当前时间
         * </pre>
         *
         * <code>int32 serverTime = 8;</code>
         */
        @Override
        public int getServerTime() {
            return this.serverTime_;
        }

        /**
         * <pre>
         * 服务器当前时间
         * </pre>
         *
         * <code>int32 serverTime = 8;</code>
         */
        public BindMobileRsp.Builder setServerTime(int value) {
            // Any int is accepted; zero is the value writeTo leaves out.
            this.serverTime_ = value;
            this.onChanged();
            return this;
        }

        /**
         * <pre>
         * 服务器当前时间
         * </pre>
         *
         * <code>int32 serverTime = 8;</code>
         */
        public BindMobileRsp.Builder clearServerTime() {
            // Zero matches the default and is not emitted on write.
            this.serverTime_ = 0;
            this.onChanged();
            return this;
        }

        /**
         * <pre>
         *扩展
         * </pre>
         *
         * <code>string ext = 9;</code>
         */
        @Override
        public String getExt() {
            Object ref = this.ext_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.ext_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        /**
         * <pre>
         *扩展
         * </pre>
         *
         * <code>string ext = 9;</code>
         */
        @Override
        public ByteString getExtBytes() {
            Object ref = this.ext_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.ext_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * <pre>
         *扩展
         * </pre>
         *
         * <code>string ext = 9;</code>
         */
        public BindMobileRsp.Builder setExt(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Stores the String as given, replacing any cached ByteString.
                this.ext_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * <pre>
         *扩展
         * </pre>
         *
         * <code>string ext = 9;</code>
         */
        public BindMobileRsp.Builder clearExt() {
            // Restores "" from the default instance, as the other string clears do.
            this.ext_ = BindMobileRsp.getDefaultInstance().getExt();
            this.onChanged();
            return this;
        }

        /**
         * <pre>
         *扩展
         * </pre>
         *
         * <code>string ext = 9;</code>
         */
        public BindMobileRsp.Builder setExtBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Same UTF-8 validation as setContextBytes, for field 9.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.ext_ = value;
                this.onChanged();
                return this;
            }
        }

        @Override
        public final BindMobileRsp.Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
            // The given set is ignored and the builder returned unchanged, consistent with the
            // message reporting an empty unknown-field set.
            return this;
        }

        @Override
        public final BindMobileRsp.Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
            // Also ignores its input, so unknown fields from another message are not merged.
            return this;
        }
    }
}
