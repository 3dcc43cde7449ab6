/*
 * Holds a protobuf message with two UTF-8 text fields, field 1 and field 2, and converts it to and
 * from the wire format. Parsing goes through PARSER, which calls the private stream constructor.
 * Building goes through the nested Builder, whose buildPartial hands its two field values to a new
 * message. Each field is stored as either a String or a ByteString and is converted lazily the
 * first time it is read in the other form, with the result cached in place. Fields not declared
 * here are skipped when parsing and never reported, and the serialized size, hash code and
 * initialized flag are memoized on the message.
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

/**
 * 防刷信息
 *
 * Protobuf type {@code UdbApp.LoginServer.ProtoAntiCode}
 */
public  final class ProtoAntiCode extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.ProtoAntiCode)
        ProtoAntiCodeOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use ProtoAntiCode.newBuilder() to construct.
    private ProtoAntiCode(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Both fields start as the empty string. This serves DEFAULT_INSTANCE and is the first step of
     * parsing, so a field absent from the input reads as "".
     */
    public ProtoAntiCode() {
        bizName_ = "";
        antiCode_ = "";
    }

    /**
     * Always the empty set, because the parsing loop skips unknown tags instead of keeping them
     * and the builder discards unknown-field setters, so such fields never round-trip.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }
    private ProtoAntiCode(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        try {
            boolean done = false;
            while (!done) {
                // A tag of 0 means the input is exhausted, which ends the loop in the first case
                // below.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // skipField returns false on an end-group tag, which also stops reading.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 10 is (1 << 3) | 2: field 1 with the length-delimited wire type.
                    // readStringRequireUtf8 fails on invalid UTF-8 instead of storing it.
                    case 10: {
                        bizName_ = input.readStringRequireUtf8();
                        break;
                    }
                    // 18 is (2 << 3) | 2, the same wire type for field 2.
                    case 18: {
                        antiCode_ = input.readStringRequireUtf8();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so Builder.mergeFrom can keep the fields read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped so every failure leaves here as
            // InvalidProtocolBufferException carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return LoginServer.internal_static_UdbApp_LoginServer_ProtoAntiCode_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and Builder the first time they are needed,
        // then returns the shared table.
        return LoginServer.internal_static_UdbApp_LoginServer_ProtoAntiCode_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ProtoAntiCode.class, Builder.class);
    }
    /**
     * <code>string biz_name = 1;</code>
     */
    public static final int BIZ_NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString of the same text. It is volatile, so a conversion
     * cached by one thread is seen whole by others.
     */
    public volatile Object bizName_;
    /**
     * <code>string biz_name = 1;</code>
     */
    @Override
    public String getBizName() {
        // A ByteString is decoded once and the field is overwritten with the String, so later
        // calls skip decoding; for example bytes 'a','b' become "ab" and stay cached.
        Object ref = bizName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            bizName_ = s;
            return s;
        }
    }
    /**
     * <code>string biz_name = 1;</code>
     */
    @Override
    public ByteString
    getBizNameBytes() {
        // The reverse conversion: a String is encoded to UTF-8 once and the bytes replace it in
        // the field.
        Object ref = bizName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            bizName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ANTI_CODE_FIELD_NUMBER = 2;
    /**
     * Same String-or-ByteString scheme as bizName_, for field 2.
     */
    public volatile Object antiCode_;
    /**
     * <code>string anti_code = 2;</code>
     */
    @Override
    public String getAntiCode() {
        Object ref = antiCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            antiCode_ = s;
            return s;
        }
    }
    /**
     * <code>string anti_code = 2;</code>
     */
    @Override
    public ByteString
    getAntiCodeBytes() {
        Object ref = antiCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            antiCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * -1 means not yet computed, 0 false and 1 true. There are no required fields, so the first
     * call stores 1 and the value is never 0.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Empty fields are not written, so a message with both fields empty serializes to zero
        // bytes. The emptiness test also caches the ByteString form, which is what writeString
        // then receives.
        if (!getBizNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, bizName_);
        }
        if (!getAntiCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, antiCode_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        // -1 in the inherited memoizedSize means not computed; the cache is never reset here, so
        // it holds only while the fields stay as built.
        if (size != -1) return size;

        size = 0;
        if (!getBizNameBytes().isEmpty()) {
            // Tag, length prefix and bytes: for biz_name "ab" that is 1 + 1 + 2 = 4 bytes.
            size += GeneratedMessageV3.computeStringSize(1, bizName_);
        }
        if (!getAntiCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, antiCode_);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of any other type are left to the superclass comparison.
        if (!(obj instanceof ProtoAntiCode)) {
            return super.equals(obj);
        }
        ProtoAntiCode other = (ProtoAntiCode) obj;

        // Compares decoded text, so one message holding a String and another holding the equal
        // ByteString are still equal.
        if (!getBizName()
                .equals(other.getBizName())) return false;
        if (!getAntiCode()
                .equals(other.getAntiCode())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks "not computed", so a hash that happens to be 0 is recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Folds in the descriptor, then each field number followed by its value, each step with
        // its own prime multiplier, so swapping the two values gives a different hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        hash = (37 * hash) + BIZ_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getBizName().hashCode();
        hash = (37 * hash) + ANTI_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getAntiCode().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static ProtoAntiCode parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // All the parseFrom overloads delegate to PARSER. The stream variants go through
        // parseWithIOException so plain I/O failures reach the caller as IOException.
        return PARSER.parseFrom(data);
    }
    public static ProtoAntiCode parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoAntiCode parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ProtoAntiCode parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoAntiCode parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ProtoAntiCode parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ProtoAntiCode parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix before the message, so several messages can be read in turn
        // from one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static ProtoAntiCode parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ProtoAntiCode parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ProtoAntiCode parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Going through the default instance's toBuilder always takes the branch that creates an
        // empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ProtoAntiCode prototype) {
        // Only the prototype's non-empty fields are copied; see Builder.mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance is all empty, so merging it would change nothing and is skipped.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // The parent is passed to the base builder so that changes here can be reported to an
        // enclosing builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * 防刷信息
     *
     * Protobuf type {@code UdbApp.LoginServer.ProtoAntiCode}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements

            // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.ProtoAntiCode)
            ProtoAntiCodeOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServer.internal_static_UdbApp_LoginServer_ProtoAntiCode_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServer.internal_static_UdbApp_LoginServer_ProtoAntiCode_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ProtoAntiCode.class, Builder.class);
        }

        // Construct using com.yy.platform.loginlite.proto.ProtoAntiCode.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        /**
         * The message has no sub-message fields, so there are no field builders to create and the
         * branch is empty.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // Resets the base builder state first, then puts both fields back to the empty
            // default.
            super.clear();
            bizName_ = "";

            antiCode_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServer.internal_static_UdbApp_LoginServer_ProtoAntiCode_descriptor;
        }

        @Override
        public ProtoAntiCode getDefaultInstanceForType() {
            return ProtoAntiCode.getDefaultInstance();
        }

        @Override
        public ProtoAntiCode build() {
            ProtoAntiCode result = buildPartial();
            // isInitialized on this message is always true, so this check never fails and build
            // returns the same result as buildPartial.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ProtoAntiCode buildPartial() {
            ProtoAntiCode result = new ProtoAntiCode(this);
            // The builder's current String or ByteString object is shared with the message rather
            // than copied; both types are immutable, and later setters replace the reference, so
            // the built message does not change.
            result.bizName_ = bizName_;
            result.antiCode_ = antiCode_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.setField(field, value);
        }
        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
            // A ProtoAntiCode takes the typed field merge below; any other message goes through
            // the generic descriptor-based merge in the superclass.
            if (other instanceof ProtoAntiCode) {
                return mergeFrom((ProtoAntiCode)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ProtoAntiCode other) {
            // Identity check: the default instance has nothing to merge.
            if (other == ProtoAntiCode.getDefaultInstance()) return this;
            // An empty string counts as unset and never overwrites, so merging cannot clear a
            // field. For example, a builder holding "x" merged with an empty biz_name keeps "x".
            if (!other.getBizName().isEmpty()) {
                bizName_ = other.bizName_;
                onChanged();
            }
            if (!other.getAntiCode().isEmpty()) {
                antiCode_ = other.antiCode_;
                onChanged();
            }
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ProtoAntiCode parsedMessage = null;
            try {
                // If parsing fails, the message read so far is taken from the exception and merged
                // in the finally block before the original IOException is rethrown, so fields read
                // before the error end up in this builder.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ProtoAntiCode) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Starts as the empty string and, like the message field, holds either a String or a
         * ByteString. It is not volatile, as builders are not shared between threads here.
         */
        public Object bizName_ = "";
        /**
         * <code>string biz_name = 1;</code>
         */
        @Override
        public String getBizName() {
            // Decodes a ByteString once and caches the String in the field, as in the message
            // getter.
            Object ref = bizName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                bizName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string biz_name = 1;</code>
         */
        @Override
        public ByteString
        getBizNameBytes() {
            Object ref = bizName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                bizName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string biz_name = 1;</code>
         */
        public Builder setBizName(
                String value) {
            // Null is rejected, so the field never holds null and the getters' casts stay valid.
            if (value == null) {
                throw new NullPointerException();
            }

            bizName_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string biz_name = 1;</code>
         */
        public Builder clearBizName() {

            // Resets to the default instance's value, which is the empty string.
            bizName_ = getDefaultInstance().getBizName();
            onChanged();
            return this;
        }
        /**
         * <code>string biz_name = 1;</code>
         */
        public Builder setBizNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected here, so a later getBizName can always
            // decode what was stored.
            checkByteStringIsUtf8(value);

            bizName_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String-or-ByteString storage as bizName_, for field 2.
         */
        public Object antiCode_ = "";
        /**
         * <code>string anti_code = 2;</code>
         */
        @Override
        public String getAntiCode() {
            // Same one-time decode and cache as getBizName.
            Object ref = antiCode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                antiCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string anti_code = 2;</code>
         */
        @Override
        public ByteString
        getAntiCodeBytes() {
            Object ref = antiCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                antiCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string anti_code = 2;</code>
         */
        public Builder setAntiCode(
                String value) {
            // Rejecting null keeps the casts in the getters valid.
            if (value == null) {
                throw new NullPointerException();
            }

            antiCode_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string anti_code = 2;</code>
         */
        public Builder clearAntiCode() {

            // Resets to the empty string held by the default instance.
            antiCode_ = getDefaultInstance().getAntiCode();
            onChanged();
            return this;
        }
        /**
         * <code>string anti_code = 2;</code>
         */
        public Builder setAntiCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Only valid UTF-8 bytes are stored, the same rule the parser enforces for field 2.
            checkByteStringIsUtf8(value);

            antiCode_ = value;
            onChanged();
            return this;
        }
        /**
         * The given set is discarded, in line with the message always reporting no unknown fields.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * Unknown fields are discarded when merging as well; this builder is returned unchanged.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }


        // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.ProtoAntiCode)
    }

    // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.ProtoAntiCode)
    public static final ProtoAntiCode DEFAULT_INSTANCE;
    static {
        // Created once during class initialization with both fields empty. newBuilder,
        // getDefaultInstance and the identity checks in toBuilder and mergeFrom all rely on this
        // single instance.
        DEFAULT_INSTANCE = new ProtoAntiCode();
    }

    public static ProtoAntiCode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<ProtoAntiCode>
            PARSER = new com.google.protobuf.AbstractParser<ProtoAntiCode>() {
        @Override
        public ProtoAntiCode parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse builds a new message through the stream constructor, which fills the
            // fields tag by tag.
            return new ProtoAntiCode(input, extensionRegistry);
        }
    };

    public static Parser<ProtoAntiCode> parser() {
        // Returns the same shared parser as the PARSER field and getParserForType.
        return PARSER;
    }

    @Override
    public Parser<ProtoAntiCode> getParserForType() {
        return PARSER;
    }

    @Override
    public ProtoAntiCode getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
