/*
 * Represents the protobuf message UdbApp.LoginServer.QrCancelRsp with five proto3 fields (context,
 * errcode, description, serverTime, ext) and converts it to and from the protobuf wire format.
 * Incoming bytes reach PARSER, whose parsePartialFrom runs the stream-reading constructor. Values
 * assembled in code go into the nested Builder, whose buildPartial copies its fields into a new
 * message. Each of the three string fields holds either a String or a UTF-8 ByteString and
 * switches form lazily when a getter asks for the other one, caching the result in the same field.
 * Fields at their default values are left off the wire, and the serialized size and the hash are
 * computed once and then memoized.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code UdbApp.LoginServer.QrCancelRsp}
 */
public final class QrCancelRsp extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.QrCancelRsp)
        QrCancelRspOrBuilder {
    public static final long serialVersionUID = 0L;

    // Use QrCancelRsp.newBuilder() to construct.
    private QrCancelRsp(GeneratedMessageV3.Builder<?> builder) {
        // Called only from Builder.buildPartial, which assigns every field right after this
        // constructor returns, so the no-arg defaults are not applied here.
        super(builder);
    }

    /**
     * Sets the proto3 defaults: empty strings and zero numbers. DEFAULT_INSTANCE is built with it,
     * and the parsing constructor runs it first so that fields absent from the input keep these
     * values.
     */
    public QrCancelRsp() {
        context_ = "";
        errcode_ = 0;
        description_ = "";
        serverTime_ = 0;
        ext_ = "";
    }

    @java.lang.Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Returns the shared empty set. The parsing constructor reads past unrecognized fields
        // without storing them, so there is nothing else to report here.
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tags until the end of input, stores each known field, and skips any other field. If
     * the same field appears more than once, the last occurrence wins, because each case simply
     * overwrites the field.
     */
    private QrCancelRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        boolean done = false;
        try {
            while (!done) {
                // Each tag is the field number shifted left by three, combined with the wire type,
                // so field 1 as length-delimited data (type 2) reads as 8+2=10.
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted, so the message is complete.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // skipField returns false on an end-group tag, which ends this message.
                        // Any other unknown field is read past and dropped.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 (context), length-delimited.
                    case 10: {
                        // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8,
                        // so the string fields always hold decodable text.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    // Tag 16 is field 2 (errcode) as a varint: 2<<3 | 0.
                    case 16: {
                        int rawValue = input.readEnum();

                        // Stores the raw number even if no Errcode constant matches it, so
                        // getErrcodeValue and writeTo pass the number through unchanged.
                        errcode_ = rawValue;
                        break;
                    }
                    // Tag 26 is field 3 (description): 3<<3 | 2.
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        description_ = s;
                        break;
                    }
                    // Tag 32 is field 4 (serverTime), varint.
                    case 32: {

                        serverTime_ = input.readInt32();
                        break;
                    }
                    // Tag 42 is field 5 (ext): 5<<3 | 2.
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception.
            // Builder.mergeFrom(CodedInputStream, ...) retrieves it and keeps the fields read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped so that callers see a single exception type that
            // still carries the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor comes from LoginServer and drives reflective access, such as the setField
        // and clearField calls on Builder.
        return LoginServer.internal_static_UdbApp_LoginServer_QrCancelRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and to Builder the first time they
        // are needed.
        return LoginServer.internal_static_UdbApp_LoginServer_QrCancelRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        QrCancelRsp.class, QrCancelRsp.Builder.class);
    }

    /**
     * The field-number constants are mixed into hashCode, and they match the numbers used in
     * writeTo.
     */
    public static final int CONTEXT_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString. It is volatile so that a converted value cached by one
     * thread is seen whole by other threads.
     */
    public volatile Object context_;

    /**
     * <code>string context = 1;</code>
     *
     * @return The context.
     */
    @Override
    public String getContext() {
        // A ByteString here comes from getContextBytes or from a builder's setContextBytes. It is
        // decoded once and the resulting String is cached, so later calls return it directly.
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
     * <code>string context = 1;</code>
     *
     * @return The bytes for context.
     */
    @Override
    public ByteString
    getContextBytes() {
        // The reverse of getContext: encodes the String to UTF-8 once and caches the bytes.
        // Alternating calls to the two getters convert the field back and forth each time.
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

    public static final int ERRCODE_FIELD_NUMBER = 2;
    /**
     * The raw enum number as it appears on the wire, not limited to the known Errcode constants.
     */
    public int errcode_;

    /**
     * <code>.Errcode errcode = 2;</code>
     *
     * @return The enum numeric value on the wire for errcode.
     */
    @Override
    public int getErrcodeValue() {
        return errcode_;
    }

    /**
     * <code>.Errcode errcode = 2;</code>
     *
     * @return The errcode.
     */
    @Override
    public Errcode getErrcode() {
        // valueOf returns null for a number with no constant, and that case is reported as
        // UNRECOGNIZED while getErrcodeValue still returns the number.
        Errcode result = Errcode.valueOf(errcode_);
        return result == null ? Errcode.UNRECOGNIZED : result;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    /**
     * Uses the same String/ByteString caching as context_.
     */
    public volatile Object description_;

    /**
     * <pre>
     * 补充说明
     * </pre>
     * <p>
     * <code>string description = 3;</code>
     *
     * @return The description.
     */
    @Override
    public String getDescription() {
        // Decodes a ByteString once and caches the String, as getContext does.
        Object ref = description_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            description_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 补充说明
     * </pre>
     * <p>
     * <code>string description = 3;</code>
     *
     * @return The bytes for description.
     */
    @Override
    public ByteString
    getDescriptionBytes() {
        // Encodes to UTF-8 once and caches the ByteString, as getContextBytes does.
        Object ref = description_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            description_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SERVER_TIME_FIELD_NUMBER = 4;
    /**
     * A plain int32 whose default is 0. A value of 0 is never written to the wire.
     */
    public int serverTime_;

    /**
     * <pre>
     * 服务器时间
     * </pre>
     * <p>
     * <code>int32 server_time = 4;</code>
     *
     * @return The serverTime.
     */
    @Override
    public int getServerTime() {
        return serverTime_;
    }

    public static final int EXT_FIELD_NUMBER = 5;
    /**
     * Uses the same String/ByteString caching as context_.
     */
    public volatile Object ext_;

    /**
     * <pre>
     * 扩展字段
     * </pre>
     * <p>
     * <code>string ext = 5;</code>
     *
     * @return The ext.
     */
    @Override
    public String getExt() {
        // Decodes a ByteString once and caches the String, as getContext does.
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
     * 扩展字段
     * </pre>
     * <p>
     * <code>string ext = 5;</code>
     *
     * @return The bytes for ext.
     */
    @Override
    public ByteString
    getExtBytes() {
        // Encodes to UTF-8 once and caches the ByteString, as getContextBytes does.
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
     * -1 means not yet computed, 1 means initialized, 0 means not initialized.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message has no required fields, so the first call records 1 and every later call
        // returns true at once.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order and each is skipped when it equals its default.
        // getContextBytes also leaves the encoded form cached in context_ for writeString.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        // errcode is left off only when it equals SUCCESS's number. Any other raw value, including
        // an unrecognized one, is written.
        if (errcode_ != Errcode.SUCCESS.getNumber()) {
            output.writeEnum(2, errcode_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, description_);
        }
        // A negative serverTime is written as a 10-byte varint, the usual int32 encoding.
        if (serverTime_ != 0) {
            output.writeInt32(4, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The skip conditions below must match writeTo exactly, or
        // length-prefixed output would declare the wrong size.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!getContextBytes().isEmpty()) {
            // For example, a context of "ab" costs 1 tag byte, 1 length byte and 2 data bytes, so
            // 4 bytes in total.
            size += GeneratedMessageV3.computeStringSize(1, context_);
        }
        if (errcode_ != Errcode.SUCCESS.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(2, errcode_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, description_);
        }
        if (serverTime_ != 0) {
            // For example, serverTime 5 costs 2 bytes (tag and a one-byte varint), while -1 costs
            // 11.
            size += CodedOutputStream
                    .computeInt32Size(4, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, ext_);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QrCancelRsp)) {
            // Objects of any other type go to the superclass's descriptor-based comparison.
            return super.equals(obj);
        }
        QrCancelRsp other = (QrCancelRsp) obj;

        // Compares decoded text, so the same context held as a String in one message and as a
        // ByteString in the other still compares equal.
        if (!getContext()
                .equals(other.getContext())) return false;
        // Compares raw numbers, so two different unrecognized codes are not equal even though both
        // map to UNRECOGNIZED.
        if (errcode_ != other.errcode_) return false;
        if (!getDescription()
                .equals(other.getDescription())) return false;
        if (getServerTime()
                != other.getServerTime()) return false;
        if (!getExt()
                .equals(other.getExt())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed. A hash that actually comes out as 0 is therefore
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor first, then each field number (×37) and value (×53). These are the
        // same fields equals compares, so equal messages hash alike.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + ERRCODE_FIELD_NUMBER;
        hash = (53 * hash) + errcode_;
        hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
        hash = (53 * hash) + getDescription().hashCode();
        hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getServerTime();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The ByteString and byte[] overloads call PARSER directly, which throws
     * InvalidProtocolBufferException on malformed data and fails if the result is not initialized.
     */
    public static QrCancelRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static QrCancelRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static QrCancelRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static QrCancelRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through parseWithIOException, so plain read failures reach the
     * caller as IOException and are not wrapped.
     */
    public static QrCancelRsp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static QrCancelRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static QrCancelRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static QrCancelRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static QrCancelRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static QrCancelRsp parseFrom(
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
        // Because toBuilder checks identity with DEFAULT_INSTANCE, this always returns an empty
        // new Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(QrCancelRsp prototype) {
        // Starts from an empty builder and copies only the prototype's non-default fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped for it.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent passes its onChanged notifications to that parent, which is used
        // when it sits inside another builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code UdbApp.LoginServer.QrCancelRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.QrCancelRsp)
            QrCancelRspOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Returns the same descriptor as the message's getDescriptor.
            return LoginServer.internal_static_UdbApp_LoginServer_QrCancelRsp_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServer.internal_static_UdbApp_LoginServer_QrCancelRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            QrCancelRsp.class, QrCancelRsp.Builder.class);
        }

        // Construct using QrCancelRsp.newBuilder()
        private Builder() {
            // Runs the same initialization for a builder with no parent.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // The branch is empty because none of the five fields is a message type that would
            // need a nested field builder.
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // After the superclass reset, puts each field back to the values set by the message's
            // no-arg constructor.
            super.clear();
            context_ = "";

            errcode_ = 0;

            description_ = "";

            serverTime_ = 0;

            ext_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServer.internal_static_UdbApp_LoginServer_QrCancelRsp_descriptor;
        }

        @Override
        public QrCancelRsp getDefaultInstanceForType() {
            return QrCancelRsp.getDefaultInstance();
        }

        @Override
        public QrCancelRsp build() {
            // The message's isInitialized is true on a fresh instance, so build gives the same
            // result as buildPartial here.
            QrCancelRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public QrCancelRsp buildPartial() {
            // Copies field references without converting them: a string field keeps whichever
            // form, String or ByteString, the builder holds. Both forms are immutable, so the
            // builder and the message can share them.
            QrCancelRsp result = new QrCancelRsp(this);
            result.context_ = context_;
            result.errcode_ = errcode_;
            result.description_ = description_;
            result.serverTime_ = serverTime_;
            result.ext_ = ext_;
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
            // The reflective setters and clearers simply defer to the superclass, which goes
            // through the field accessor table.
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
            // A QrCancelRsp takes the typed field-by-field path. Any other Message goes through
            // the superclass's reflective merge.
            if (other instanceof QrCancelRsp) {
                return mergeFrom((QrCancelRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(QrCancelRsp other) {
            // Identity check: the default instance holds only defaults, so merging it changes
            // nothing.
            if (other == QrCancelRsp.getDefaultInstance()) return this;
            // Applies proto3 merge rules: only non-empty strings and non-zero numbers overwrite.
            // For example, a builder with context "a" merged with a message whose context is ""
            // and serverTime is 7 ends up with context "a" and serverTime 7.
            if (!other.getContext().isEmpty()) {
                // Copies the stored object directly, so no decode or encode takes place.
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
            if (other.getServerTime() != 0) {
                setServerTime(other.getServerTime());
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Notifies listeners even when no field was copied.
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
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
            QrCancelRsp parsedMessage = null;
            try {
                // The parse fills a fresh message, which is merged into this builder only
                // afterwards.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a malformed input, recovers the partial message that the parsing constructor
                // attached to the exception.
                parsedMessage = (QrCancelRsp) e.getUnfinishedMessage();
                // unwrapIOException gives back the underlying IOException when the failure was an
                // I/O error, and the exception itself otherwise.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    // Runs on both success and failure, so the fields read before an error still
                    // land in this builder before the exception propagates.
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Holds a String or a ByteString and starts as "". Unlike the message's field, it is not
         * volatile.
         */
        public Object context_ = "";

        /**
         * <code>string context = 1;</code>
         *
         * @return The context.
         */
        @Override
        public String getContext() {
            // Decodes a ByteString once and caches the String for later calls.
            Object ref = context_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                context_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string context = 1;</code>
         *
         * @param value The context to set.
         * @return This builder for chaining.
         */
        public Builder setContext(
                String value) {
            // null is rejected. An empty string is accepted and is simply not written to the wire.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string context = 1;</code>
         *
         * @return The bytes for context.
         */
        @Override
        public ByteString
        getContextBytes() {
            // Encodes the String once and caches the bytes, which are then copied as is by
            // buildPartial.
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
         * <code>string context = 1;</code>
         *
         * @param value The bytes for context to set.
         * @return This builder for chaining.
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, so getContext
            // can always decode what is stored.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string context = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearContext() {

            // The default instance's context is "", so this resets the field to the empty string.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        public int errcode_ = 0;

        /**
         * <code>.Errcode errcode = 2;</code>
         *
         * @return The enum numeric value on the wire for errcode.
         */
        @Override
        public int getErrcodeValue() {
            return errcode_;
        }

        /**
         * <code>.Errcode errcode = 2;</code>
         *
         * @param value The enum numeric value on the wire for errcode to set.
         * @return This builder for chaining.
         */
        public Builder setErrcodeValue(int value) {

            // Any int is accepted without a check. If it has no Errcode constant, getErrcode
            // reports UNRECOGNIZED while the number is kept and written.
            errcode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.Errcode errcode = 2;</code>
         *
         * @return The errcode.
         */
        @Override
        public Errcode getErrcode() {
            Errcode result = Errcode.valueOf(errcode_);
            return result == null ? Errcode.UNRECOGNIZED : result;
        }

        /**
         * <code>.Errcode errcode = 2;</code>
         *
         * @param value The errcode to set.
         * @return This builder for chaining.
         */
        public Builder setErrcode(Errcode value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number, so the field always holds a plain int whichever
            // setter was used.
            errcode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.Errcode errcode = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearErrcode() {

            // Restores the same 0 that clear() and the message's no-arg constructor use.
            errcode_ = 0;
            onChanged();
            return this;
        }

        /**
         * Uses the same String/ByteString caching as context_ in this builder.
         */
        public Object description_ = "";

        /**
         * <pre>
         * 补充说明
         * </pre>
         * <p>
         * <code>string description = 3;</code>
         *
         * @return The description.
         */
        @Override
        public String getDescription() {
            // Decodes a ByteString once and caches the String.
            Object ref = description_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                description_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 补充说明
         * </pre>
         * <p>
         * <code>string description = 3;</code>
         *
         * @return The bytes for description.
         */
        @Override
        public ByteString
        getDescriptionBytes() {
            // Encodes to UTF-8 once and caches the ByteString.
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 补充说明
         * </pre>
         * <p>
         * <code>string description = 3;</code>
         *
         * @param value The description to set.
         * @return This builder for chaining.
         */
        public Builder setDescription(
                String value) {
            // null is rejected. An empty string is allowed and is left off the wire.
            if (value == null) {
                throw new NullPointerException();
            }

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 补充说明
         * </pre>
         * <p>
         * <code>string description = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDescription() {

            // The default description is "", so this resets the field to empty.
            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 补充说明
         * </pre>
         * <p>
         * <code>string description = 3;</code>
         *
         * @param value The bytes for description to set.
         * @return This builder for chaining.
         */
        public Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException.
            checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * Has no initializer and relies on Java's default of 0, the same value clear() sets.
         */
        public int serverTime_;

        /**
         * <pre>
         * 服务器时间
         * </pre>
         * <p>
         * <code>int32 server_time = 4;</code>
         *
         * @return The serverTime.
         */
        @Override
        public int getServerTime() {
            return serverTime_;
        }

        /**
         * <pre>
         * 服务器时间
         * </pre>
         * <p>
         * <code>int32 server_time = 4;</code>
         *
         * @param value The serverTime to set.
         * @return This builder for chaining.
         */
        public Builder setServerTime(int value) {

            // Any int32 is accepted. A value of 0 means unset and is not written.
            serverTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 服务器时间
         * </pre>
         * <p>
         * <code>int32 server_time = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearServerTime() {

            serverTime_ = 0;
            onChanged();
            return this;
        }

        /**
         * Uses the same String/ByteString caching as context_ in this builder.
         */
        public Object ext_ = "";

        /**
         * <pre>
         * 扩展字段
         * </pre>
         * <p>
         * <code>string ext = 5;</code>
         *
         * @return The ext.
         */
        @Override
        public String getExt() {
            // Decodes a ByteString once and caches the String.
            Object ref = ext_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                ext_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 扩展字段
         * </pre>
         * <p>
         * <code>string ext = 5;</code>
         *
         * @return The bytes for ext.
         */
        @Override
        public ByteString
        getExtBytes() {
            // Encodes to UTF-8 once and caches the ByteString.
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
         * <pre>
         * 扩展字段
         * </pre>
         * <p>
         * <code>string ext = 5;</code>
         *
         * @param value The ext to set.
         * @return This builder for chaining.
         */
        public Builder setExt(
                String value) {
            // null is rejected. An empty string is allowed and is left off the wire.
            if (value == null) {
                throw new NullPointerException();
            }

            ext_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 扩展字段
         * </pre>
         * <p>
         * <code>string ext = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExt() {

            // The default ext is "", so this resets the field to empty.
            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 扩展字段
         * </pre>
         * <p>
         * <code>string ext = 5;</code>
         *
         * @param value The bytes for ext to set.
         * @return This builder for chaining.
         */
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
    }

    // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.QrCancelRsp)
    public static final QrCancelRsp DEFAULT_INSTANCE;

    static {
        // Holds only defaults. toBuilder and mergeFrom compare against it by identity, and the
        // builders' clear methods read their defaults from it.
        DEFAULT_INSTANCE = new QrCancelRsp();
    }

    public static QrCancelRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<QrCancelRsp>
            PARSER = new AbstractParser<QrCancelRsp>() {
        @Override
        public QrCancelRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse creates a new message through the stream constructor. AbstractParser
            // supplies the byte-array, ByteString and stream overloads on top of this method.
            return new QrCancelRsp(input, extensionRegistry);
        }
    };

    public static Parser<QrCancelRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<QrCancelRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public QrCancelRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
