/*
 * Holds one request with three required values (a business-name string, a 64-bit uid and a 32-bit
 * ip) and converts it to and from protobuf wire format. Callers fill a Builder through its
 * setters, and build() refuses to produce a message unless all three are present. Parsing goes
 * from PARSER into the private stream constructor, which records each field it reads in the same
 * presence bits. equals, hashCode, getSerializedSize, writeTo and isInitialized all consult those
 * bits rather than the raw values, so an explicit zero and an absent field stay distinct. The
 * descriptor and reflection table come from AntiCodeHw.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code AntiGetSdkCodeReqHw}
 */
public final class AntiGetSdkCodeReqHw extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:AntiGetSdkCodeReqHw)
        AntiGetSdkCodeReqHwOrBuilder {
    /**
     * These are the wire field numbers. The tags matched in the stream constructor are each number
     * shifted left three bits plus the wire type, and hashCode mixes the numbers in as well.
     */
    public static final int BIZ_NAME_FIELD_NUMBER = 1;
    public static final int IP_FIELD_NUMBER = 3;
    public static final int UID_FIELD_NUMBER = 2;
    public static final long serialVersionUID = 0L;
    // @@protoc_insertion_point(class_scope:AntiGetSdkCodeReqHw)
    public static final AntiGetSdkCodeReqHw DEFAULT_INSTANCE;
    /**
     * Every static parseFrom overload and Builder.mergeFrom(CodedInputStream, ...) delegate to
     * this parser. Its parsePartialFrom does not check that the required fields are present.
     */
    @Deprecated
    public static final Parser<AntiGetSdkCodeReqHw> PARSER;

    static {
        // DEFAULT_INSTANCE has no presence bits set. newBuilder starts from it, and toBuilder and
        // mergeFrom compare against it by identity to skip copying.
        DEFAULT_INSTANCE = new AntiGetSdkCodeReqHw();
        PARSER = new com.google.protobuf.AbstractParser<AntiGetSdkCodeReqHw>() {
            @Override
            public AntiGetSdkCodeReqHw parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AntiGetSdkCodeReqHw(input, extensionRegistry);
            }
        };
    }

    /**
     * Presence bits: 1 marks bizName, 2 marks uid and 4 marks ip. Without them a uid of 0 read
     * from the wire could not be told apart from a missing uid.
     */
    public int bitField0_;
    /**
     * Holds either a String or a ByteString. The two getters convert between the forms and store
     * the converted form back here.
     */
    public volatile Object bizName_;
    public long uid_;
    public int ip_;
    /**
     * Cached result of isInitialized: -1 means not yet computed, 0 means a required field is
     * missing, and 1 means all are present.
     */
    public byte memoizedIsInitialized = -1;

    // Use AntiGetSdkCodeReqHw.newBuilder() to construct.
    private AntiGetSdkCodeReqHw(GeneratedMessageV3.Builder<?> builder) {
        // Field values are left at their Java defaults here; Builder.buildPartial assigns them
        // right after this call.
        super(builder);
    }

    /**
     * Sets the defaults but leaves bitField0_ at 0, so none of the fields count as present.
     */
    public AntiGetSdkCodeReqHw() {
        bizName_ = "";
        uid_ = 0L;
        ip_ = 0;
    }

    /**
     * Reads tag/value pairs until the end of input or an end-group tag, filling fields and
     * presence bits as each one arrives. If the same field appears twice, the later value
     * overwrites the earlier one.
     */
    private AntiGetSdkCodeReqHw(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Runs the defaults first so that any field missing from the input reads as "" or 0.
        this();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 once the input is exhausted, which is what ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // End of message
                        done = true;
                        break;
                    default: {
                        // Tags not listed below are kept in unknownFields so writeTo emits them
                        // again. A false return means an end-group tag was reached.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            // End of group
                            done = true;
                        }
                        break;
                    }
                    // 10 = (1 << 3) | 2 is field 1 with the length-delimited wire type. The raw
                    // bytes are stored here and decoded only when getBizName is first called.
                    case 10: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 1;
                        bizName_ = bs;
                        break;
                    }
                    // 16 = (2 << 3) | 0 is field 2 as a varint. For example, the bytes 0x10 0x05
                    // set uid_ to 5 and bit 2.
                    case 16: {
                        bitField0_ |= 2;
                        uid_ = input.readUInt64();
                        break;
                    }
                    // 24 = (3 << 3) | 0 is field 3 as a varint, read as an unsigned 32-bit value
                    // into the int.
                    case 24: {
                        bitField0_ |= 4;
                        ip_ = input.readUInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets Builder.mergeFrom recover the fields that
            // were read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // This runs in finally, so even a message abandoned mid-parse carries a built
            // unknown-field set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static AntiGetSdkCodeReqHw getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AntiCodeHw.internal_static_AntiGetSdkCodeReqHw_descriptor;
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder returns a fresh, empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AntiGetSdkCodeReqHw prototype) {
        // Only the fields the prototype marks as present are copied into the new Builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static AntiGetSdkCodeReqHw parseDelimitedFrom(InputStream input) throws IOException {
        // The delimited forms expect a varint length prefix before the message bytes.
        return parseDelimitedWithIOException(PARSER, input);
    }

    public static AntiGetSdkCodeReqHw parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AntiGetSdkCodeReqHw parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AntiGetSdkCodeReqHw parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AntiGetSdkCodeReqHw parseFrom(CodedInputStream input) throws IOException {
        return parseWithIOException(PARSER, input);
    }

    public static AntiGetSdkCodeReqHw parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static AntiGetSdkCodeReqHw parseFrom(InputStream input) throws IOException {
        return parseWithIOException(PARSER, input);
    }

    public static AntiGetSdkCodeReqHw parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static AntiGetSdkCodeReqHw parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AntiGetSdkCodeReqHw parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.google.protobuf.Parser<AntiGetSdkCodeReqHw> parser() {
        return PARSER;
    }

    /**
     * Two messages are equal only when each field has the same presence and, where present, the
     * same value. A uid explicitly set to 0 is therefore not equal to an unset uid.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AntiGetSdkCodeReqHw)) {
            // An object of any other type is handed to the superclass comparison.
            return super.equals(obj);
        }
        AntiGetSdkCodeReqHw other = (AntiGetSdkCodeReqHw) obj;
        boolean result = true;
        result = result && (hasBizName() == other.hasBizName());
        if (hasBizName()) {
            result = result && getBizName().equals(other.getBizName());
        }
        result = result && (hasUid() == other.hasUid());
        if (hasUid()) {
            result = result && (getUid() == other.getUid());
        }
        result = result && (hasIp() == other.hasIp());
        if (hasIp()) {
            result = result && (getIp() == other.getIp());
        }
        // Unknown fields retained from parsing must match as well.
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    /**
     * <pre>
     * 业务方标识
     * </pre>
     * <code>required string bizName = 1;</code>
     */
    public String getBizName() {
        // A cached String is returned directly. Otherwise the bytes are decoded as UTF-8.
        Object ref = bizName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // The decoded String is cached only when the bytes are valid UTF-8. Invalid bytes stay
            // stored as they are, so every call decodes them again and serialization still writes
            // the original bytes.
            if (bs.isValidUtf8()) {
                bizName_ = s;
            }
            return s;
        }
    }

    /**
     * <pre>
     * 业务方标识
     * </pre>
     * <code>required string bizName = 1;</code>
     */
    public ByteString getBizNameBytes() {
        Object ref = bizName_;
        if (ref instanceof String) {
            // Encodes the String once and stores the ByteString, so later calls and writeTo reuse
            // the encoded bytes.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            bizName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public AntiGetSdkCodeReqHw getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <code>required int32 ip = 3;</code>
     */
    public int getIp() {
        return ip_;
    }

    public Parser<AntiGetSdkCodeReqHw> getParserForType() {
        return PARSER;
    }

    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. For example, with only uid = 300 set the size
        // is 1 tag byte + 2 varint bytes = 3, and that value is then reused.
        int size = memoizedSize;
        if (size != -1) return size;
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += GeneratedMessageV3.computeStringSize(1, bizName_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeUInt64Size(2, uid_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.computeUInt32Size(3, ip_);
        }
        // Unknown fields count toward the size because writeTo emits them too.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * <code>required int64 uid = 2;</code>
     */
    public long getUid() {
        return uid_;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * <pre>
     * 业务方标识
     * </pre>
     * <code>required string bizName = 1;</code>
     */
    public boolean hasBizName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <pre>
     * 请求ip
     * </pre>
     * <code>required int32 ip = 3;</code>
     */
    public boolean hasIp() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>required int64 uid = 2;</code>
     */
    public boolean hasUid() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    @Override
    public int hashCode() {
        // The hash is cached in memoizedHashCode, and 0 is read as not yet computed.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Starting from 41, each step multiplies by a fixed prime and adds a part: the descriptor,
        // then the number and value of each present field, then the unknown fields.
        hash = (19 * hash) + getDescriptorForType().hashCode();
        if (hasBizName()) {
            hash = (37 * hash) + BIZ_NAME_FIELD_NUMBER;
            hash = (53 * hash) + getBizName().hashCode();
        }
        if (hasUid()) {
            hash = (37 * hash) + UID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(getUid());
        }
        if (hasIp()) {
            hash = (37 * hash) + IP_FIELD_NUMBER;
            hash = (53 * hash) + getIp();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The reflection accessor table is initialized on first use for both the message class and
        // its Builder.
        return AntiCodeHw.internal_static_AntiGetSdkCodeReqHw_fieldAccessorTable
                .ensureFieldAccessorsInitialized(AntiGetSdkCodeReqHw.class, AntiGetSdkCodeReqHw.Builder.class);
    }

    /**
     * All three fields are required. The first check returns the cached verdict, so the bits are
     * examined only once per message.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        if (!hasBizName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasUid()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasIp()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public Builder toBuilder() {
        // Returns an empty Builder for the default instance; any other message gets a Builder
        // pre-filled with its present fields.
        return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Writes the present fields in field-number order and then the unknown fields. It does not
     * call isInitialized, so a partial message serializes without its missing fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            GeneratedMessageV3.writeString(output, 1, bizName_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeUInt64(2, uid_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeUInt32(3, ip_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * Protobuf type {@code AntiGetSdkCodeReqHw}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:AntiGetSdkCodeReqHw)
            AntiGetSdkCodeReqHwOrBuilder {
        /**
         * Uses the same value fields and presence-bit layout as the message, so buildPartial can
         * copy them straight across.
         */
        public int bitField0_;
        public Object bizName_ = "";
        public long uid_;
        public int ip_;

        // Construct using AntiGetSdkCodeReqHw.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AntiCodeHw.internal_static_AntiGetSdkCodeReqHw_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * buildPartial never checks presence; build throws an UninitializedMessageException naming
         * the missing fields if bizName, uid or ip is unset.
         */
        public AntiGetSdkCodeReqHw build() {
            AntiGetSdkCodeReqHw result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * All three values are copied whether or not they are set, but only the set bits are
         * carried over. An unset field therefore keeps its value yet counts as absent in the
         * result.
         */
        public AntiGetSdkCodeReqHw buildPartial() {
            AntiGetSdkCodeReqHw result = new AntiGetSdkCodeReqHw(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            // The stored object is handed over as it is, String or ByteString, without any
            // conversion.
            result.bizName_ = bizName_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.uid_ = uid_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.ip_ = ip_;
            result.bitField0_ = to_bitField0_;
            // onBuilt is called on every successful buildPartial, including the one inside build.
            onBuilt();
            return result;
        }

        /**
         * Resets every value to its default and drops all three presence bits, leaving the Builder
         * like a new one.
         */
        public Builder clear() {
            super.clear();
            bizName_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            ip_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        /**
         * <pre>
         * 业务方标识
         * </pre>
         * <code>required string bizName = 1;</code>
         */
        public Builder clearBizName() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // The default instance's name is "", so a cleared name matches that of a fresh
            // Builder.
            bizName_ = AntiGetSdkCodeReqHw.getDefaultInstance().getBizName();
            onChanged();
            return this;
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        /**
         * <pre>
         * 请求ip
         * </pre>
         * <code>required int32 ip = 3;</code>
         */
        public Builder clearIp() {
            bitField0_ = (bitField0_ & ~0x00000004);
            ip_ = 0;
            onChanged();
            return this;
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        /**
         * <code>required int64 uid = 2;</code>
         */
        public Builder clearUid() {
            bitField0_ = (bitField0_ & ~0x00000002);
            uid_ = 0L;
            onChanged();
            return this;
        }

        public Builder clone() {
            return super.clone();
        }

        /**
         * <pre>
         * 业务方标识
         * </pre>
         * <code>required string bizName = 1;</code>
         */
        public String getBizName() {
            // Uses the same decode-and-cache rule as the message getter: the String is stored back
            // only when the bytes are valid UTF-8.
            Object ref = bizName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    bizName_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 业务方标识
         * </pre>
         * <code>required string bizName = 1;</code>
         */
        public ByteString getBizNameBytes() {
            Object ref = bizName_;
            if (ref instanceof String) {
                // Encodes once and caches the ByteString in the Builder's own field.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                bizName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public AntiGetSdkCodeReqHw getDefaultInstanceForType() {
            return AntiGetSdkCodeReqHw.getDefaultInstance();
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AntiCodeHw.internal_static_AntiGetSdkCodeReqHw_descriptor;
        }

        /**
         * <code>required int32 ip = 3;</code>
         */
        public int getIp() {
            return ip_;
        }

        /**
         * <code>required int64 uid = 2;</code>
         */
        public long getUid() {
            return uid_;
        }

        /**
         * <pre>
         * 业务方标识
         * </pre>
         * <code>required string bizName = 1;</code>
         */
        public boolean hasBizName() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <pre>
         * 请求ip
         * </pre>
         * <code>required int32 ip = 3;</code>
         */
        public boolean hasIp() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>required int64 uid = 2;</code>
         */
        public boolean hasUid() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AntiCodeHw.internal_static_AntiGetSdkCodeReqHw_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(AntiGetSdkCodeReqHw.class, AntiGetSdkCodeReqHw.Builder.class);
        }

        public final boolean isInitialized() {
            // This check is not cached, because the Builder's fields can change between calls.
            if (!hasBizName()) {
                return false;
            }
            if (!hasUid()) {
                return false;
            }
            if (!hasIp()) {
                return false;
            }
            return true;
        }

        /**
         * Parses a message from the stream and merges it into this Builder.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            AntiGetSdkCodeReqHw parsedMessage = null;
            try {
                // On failure, the finally block below still merges the partly parsed message
                // before the exception propagates, so fields read before the error end up in the
                // Builder.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (AntiGetSdkCodeReqHw) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when one caused the
                // failure.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public Builder mergeFrom(Message other) {
            // A message of any other type is merged through the reflective path in the superclass.
            if (other instanceof AntiGetSdkCodeReqHw) {
                return mergeFrom((AntiGetSdkCodeReqHw) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(AntiGetSdkCodeReqHw other) {
            // The default instance has no fields set, so merging it would change nothing.
            if (other == AntiGetSdkCodeReqHw.getDefaultInstance()) return this;
            // Only present fields overwrite this Builder's values; absent ones leave them
            // untouched.
            if (other.hasBizName()) {
                bitField0_ |= 0x00000001;
                // Copies the raw stored form directly instead of calling getBizName, so no
                // decoding happens here.
                bizName_ = other.bizName_;
                onChanged();
            }
            if (other.hasUid()) {
                setUid(other.getUid());
            }
            if (other.hasIp()) {
                setIp(other.getIp());
            }
            // Unknown fields from the other message are added to the ones this Builder already
            // holds.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * <pre>
         * 业务方标识
         * </pre>
         * <code>required string bizName = 1;</code>
         */
        public Builder setBizName(String value) {
            // A null value throws before any state changes. An empty string is accepted and still
            // marks the field as present.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            bizName_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 业务方标识
         * </pre>
         * <code>required string bizName = 1;</code>
         */
        public Builder setBizNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The bytes are stored without UTF-8 validation; getBizName decodes them later.
            bitField0_ |= 0x00000001;
            bizName_ = value;
            onChanged();
            return this;
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        /**
         * <pre>
         * 请求ip
         * </pre>
         * <code>required int32 ip = 3;</code>
         */
        public Builder setIp(int value) {
            // Any int, including 0, marks the field present. writeTo emits it as an unsigned
            // 32-bit varint, so for example -1 takes 5 bytes on the wire.
            bitField0_ |= 0x00000004;
            ip_ = value;
            onChanged();
            return this;
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * <code>required int64 uid = 2;</code>
         */
        public Builder setUid(long value) {
            // Any long, including 0, marks the field present. writeTo emits it as an unsigned
            // 64-bit varint, so for example a negative uid takes 10 bytes.
            bitField0_ |= 0x00000002;
            uid_ = value;
            onChanged();
            return this;
        }
    }
}
