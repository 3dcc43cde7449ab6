/*
 * A protocol-buffer message of seven fields (five UTF-8 strings, an Errcode held as its wire
 * number, and a 32-bit int), together with a Builder that assembles it. Bytes come in through the
 * parseFrom overloads, which all pass to PARSER and then to the private stream constructor; that
 * constructor fills fields by tag and drops anything it does not know. Going out, writeTo and
 * getSerializedSize emit only fields that differ from their defaults. Builders start from
 * DEFAULT_INSTANCE, take values through setters or mergeFrom, and buildPartial copies their fields
 * into a new message. Each string field, on both sides, holds either a String or a ByteString, and
 * its accessors convert between the two and cache the result in place.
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
 * Unknown fields are never kept: the stream constructor skips them and getUnknownFields always
 * reports an empty set, so data with field numbers outside 1 to 7 is lost when a message is parsed
 * and then written again.
 */
public final class QrConfirmRsp extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.QrConfirmRsp)
        QrConfirmRspOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use QrConfirmRsp.newBuilder() to construct.
    private QrConfirmRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Sets every field to its default, the empty string or zero. DEFAULT_INSTANCE and the stream
     * constructor both start from this state, so fields absent from input read back as these
     * values.
     */
    public QrConfirmRsp() {
        context_ = "";
        errcode_ = 0;
        description_ = "";
        dynVer_ = "";
        sessiondata_ = "";
        serverTime_ = 0;
        ext_ = "";
    }

    /**
     * Returns the shared empty set instead of anything read from input, because the parsing loop
     * skips unknown tags rather than collecting them.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until the input ends and assigns each known field. Known tags may arrive in any
     * order, and a field that appears more than once keeps its last value.
     */
    private QrConfirmRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starting from the defaults lets fields missing from the input stay empty or zero.
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input. Each tag packs the field number and wire type
                // as number * 8 + type; for example, 10 is field 1 with type 2 (length-delimited),
                // and 16 is field 2 with type 0 (varint).
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unknown tags are skipped and their data discarded. skipField returns
                        // false on an end-group tag, which also ends the loop.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // Throws InvalidProtocolBufferException when the bytes are not valid
                        // UTF-8, so a string field filled on this path holds only well-formed
                        // text.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 16: {
                        // The raw number is stored even when Errcode has no constant for it.
                        // getErrcode then reports UNRECOGNIZED, while getErrcodeValue and writeTo
                        // keep the original number.
                        int rawValue = input.readEnum();

                        errcode_ = rawValue;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        description_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        dynVer_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        sessiondata_ = s;
                        break;
                    }
                    case 48: {

                        // Tag 48 is field 6 as a varint. A negative int32 arrives as a ten-byte
                        // varint, and readInt32 truncates it back to 32 bits.
                        serverTime_ = input.readInt32();
                        break;
                    }
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far, so Builder.mergeFrom(CodedInputStream) can merge
            // the partial result before the error propagates.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped, so callers of the parser see a single exception type
            // that still carries the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing succeeded or failed.
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        // The message and its Builder both return this descriptor. hashCode mixes it in through
        // getDescriptorForType, and reflective access resolves fields against it.
        return LoginServer.internal_static_UdbApp_LoginServer_QrConfirmRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder on the first call. Later calls return the table that was already set up.
        return LoginServer.internal_static_UdbApp_LoginServer_QrConfirmRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        QrConfirmRsp.class, QrConfirmRsp.Builder.class);
    }

    /**
     * Each field-number constant matches the tag the parser switches on. Tag is number * 8 + wire
     * type, so field 1 with type 2 gives 10, and field 7 with type 2 gives 58.
     */
    public static final int CONTEXT_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The two accessors below swap it between these forms
     * and store the converted value back, which is why it is typed Object and marked volatile.
     */
    public volatile Object context_;
    /**
     * @return The context.
     */
    @Override
    public String getContext() {
        // Example: right after parsing, context_ is a String and is returned directly. After
        // getContextBytes has run, it is a ByteString, which is decoded here and stored back so
        // the next call skips the decode.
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
     * @return The bytes for context.
     */
    @Override
    public ByteString
    getContextBytes() {
        // Encodes once and caches the ByteString. writeTo and getSerializedSize call this for
        // every write, and the cache spares them from re-encoding each time.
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

    public static final int ERRCODE_FIELD_NUMBER = 2;
    /**
     * Stores the enum's wire number rather than an Errcode constant, so numbers unknown to Errcode
     * are kept.
     */
    public int errcode_;
    /**
     * @return The enum numeric value on the wire for errcode.
     */
    @Override public int getErrcodeValue() {
        return errcode_;
    }
    /**
     * @return The errcode.
     */
    @Override public Errcode getErrcode() {
        // Errcode.valueOf returns null for a number without a constant, and that case is mapped to
        // UNRECOGNIZED here, for example a number read from the wire that Errcode lacks.
        Errcode result = Errcode.valueOf(errcode_);
        return result == null ? Errcode.UNRECOGNIZED : result;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    /**
     * Uses the same String-or-ByteString caching as context_. Here it is wire field 3, tag 26.
     */
    public volatile Object description_;
    /**
     * @return The description.
     */
    @Override
    public String getDescription() {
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
     * @return The bytes for description.
     */
    @Override
    public ByteString
    getDescriptionBytes() {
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

    public static final int DYN_VER_FIELD_NUMBER = 4;
    /**
     * Uses the same caching scheme. This is field 4, read under tag 34.
     */
    public volatile Object dynVer_;
    /**
     * @return The dynVer.
     */
    @Override
    public String getDynVer() {
        Object ref = dynVer_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            dynVer_ = s;
            return s;
        }
    }
    /**
     * @return The bytes for dynVer.
     */
    @Override
    public ByteString
    getDynVerBytes() {
        Object ref = dynVer_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            dynVer_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SESSIONDATA_FIELD_NUMBER = 5;
    /**
     * Uses the same caching scheme. This is field 5, read under tag 42.
     */
    public volatile Object sessiondata_;
    /**
     * @return The sessiondata.
     */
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
    /**
     * @return The bytes for sessiondata.
     */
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

    public static final int SERVER_TIME_FIELD_NUMBER = 6;
    /**
     * A plain int32 where zero means unset; writeTo and getSerializedSize leave out a zero value.
     */
    public int serverTime_;
    /**
     * @return The serverTime.
     */
    @Override
    public int getServerTime() {
        return serverTime_;
    }

    public static final int EXT_FIELD_NUMBER = 7;
    /**
     * Uses the same caching scheme. This is field 7, read under tag 58.
     */
    public volatile Object ext_;
    /**
     * @return The ext.
     */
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
    /**
     * @return The bytes for ext.
     */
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
     * Caches the result of isInitialized: -1 before the first check, 1 afterwards.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is required, so the first check always caches 1 and returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order, and only when they differ from the default.
        // Empty strings and zero numbers are skipped, so a default message writes no bytes at all.
        if (!getContextBytes().isEmpty()) {
            // The getContextBytes call just above has already turned context_ into a ByteString,
            // so writeString writes those cached bytes without encoding again.
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        // The enum is skipped when its number equals that of Errcode.SUCCESS. getSerializedSize
        // applies the same test, which keeps the computed size equal to the bytes written.
        if (errcode_ != Errcode.SUCCESS.getNumber()) {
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
        // A nonzero serverTime is written as tag 48 followed by its varint.
        if (serverTime_ != 0) {
            output.writeInt32(6, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation, and later calls return the cached value.
        // Fields should therefore not change after the size has first been taken.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!getContextBytes().isEmpty()) {
            // Example: context "ab" costs 1 tag byte, 1 length byte and 2 data bytes, for 4 in
            // total.
            size += GeneratedMessageV3.computeStringSize(1, context_);
        }
        if (errcode_ != Errcode.SUCCESS.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(2, errcode_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, description_);
        }
        if (!getDynVerBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, dynVer_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, sessiondata_);
        }
        if (serverTime_ != 0) {
            // Example: serverTime 300 costs 1 tag byte plus 2 varint bytes, 3 in total. Any
            // negative value costs 1 + 10 = 11, because int32 is sign-extended to 64 bits on the
            // wire.
            size += CodedOutputStream
                    .computeInt32Size(6, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, ext_);
        }
        // Only the total is cached; writeTo still walks the fields on every call.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QrConfirmRsp)) {
            // Any object that is not a QrConfirmRsp is handed to the superclass comparison.
            return super.equals(obj);
        }
        QrConfirmRsp other = (QrConfirmRsp) obj;

        // Compares decoded strings, so a field held as a String and one held as a ByteString with
        // the same text count as equal.
        return getContext()
                .equals(other.getContext())
                && errcode_ == other.errcode_
                && getDescription()
                .equals(other.getDescription())
                && getDynVer()
                .equals(other.getDynVer())
                && getSessiondata()
                .equals(other.getSessiondata())
                && getServerTime()
                == other.getServerTime()
                && getExt()
                .equals(other.getExt());
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. A hash that comes out as exactly 0 is simply recomputed on
        // each call, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in its number times 37 and then its value times 53, so equal values in
        // different fields contribute differently. Example: the first step gives 19 * 41 = 779
        // plus the descriptor's hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        // Uses the decoded string, so the hash agrees with equals whichever form the field holds.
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

    public static QrConfirmRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every ByteString and byte[] overload passes to PARSER, which builds a message through
        // the stream constructor and throws InvalidProtocolBufferException on malformed input.
        return PARSER.parseFrom(data);
    }
    public static QrConfirmRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static QrConfirmRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static QrConfirmRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static QrConfirmRsp parseFrom(InputStream input)
            throws IOException {
        // The InputStream and CodedInputStream variants let an underlying I/O error surface as
        // IOException, without wrapping it as a parse error.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static QrConfirmRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static QrConfirmRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // share one stream. It returns null when the stream is already at its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static QrConfirmRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static QrConfirmRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static QrConfirmRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // toBuilder on DEFAULT_INSTANCE takes the branch that makes an empty Builder, so the new
        // builder holds every default.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(QrConfirmRsp prototype) {
        // The builder starts empty and then copies only the prototype's non-default fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The merge is skipped for DEFAULT_INSTANCE, which has nothing non-default to copy.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // A builder tied to a parent, which is told through onChanged whenever this builder is
        // edited.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code UdbApp.LoginServer.QrConfirmRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.QrConfirmRsp)
            QrConfirmRspOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServer.internal_static_UdbApp_LoginServer_QrConfirmRsp_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServer.internal_static_UdbApp_LoginServer_QrConfirmRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            QrConfirmRsp.class, QrConfirmRsp.Builder.class);
        }

        // Construct using com.yy.platform.loginlite.proto.QrConfirmRsp.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // The guarded block is empty, so this call has no effect on the builder.
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // super.clear() resets inherited state first. The seven fields then return to the same
            // defaults the message's no-arg constructor uses.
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
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServer.internal_static_UdbApp_LoginServer_QrConfirmRsp_descriptor;
        }

        @Override
        public QrConfirmRsp getDefaultInstanceForType() {
            return QrConfirmRsp.getDefaultInstance();
        }

        @Override
        public QrConfirmRsp build() {
            // The exception below cannot be thrown for this type, because isInitialized is always
            // true; build and buildPartial therefore give the same result.
            QrConfirmRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public QrConfirmRsp buildPartial() {
            // Copies the field references as they stand, String or ByteString, into the new
            // message. The builder stays usable, and later setters replace only the builder's own
            // fields.
            QrConfirmRsp result = new QrConfirmRsp(this);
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
        @Override
        public Builder mergeFrom(Message other) {
            // A QrConfirmRsp takes the typed merge. Any other Message goes through the
            // superclass's reflective, field-by-field merge.
            if (other instanceof QrConfirmRsp) {
                return mergeFrom((QrConfirmRsp)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Copies only the fields that are non-empty or non-zero in other, so a merge can set
         * values but never clear them. Example: a builder context of "a" merged with an other
         * context of "" stays "a", while an other serverTime of 5 replaces the current value.
         */
        public Builder mergeFrom(QrConfirmRsp other) {
            // Fast path: every field of the default instance is at its default, so there would be
            // nothing to copy.
            if (other == QrConfirmRsp.getDefaultInstance()) return this;
            if (!other.getContext().isEmpty()) {
                // Copies the raw reference and keeps whichever form, String or ByteString, other
                // already holds.
                context_ = other.context_;
                onChanged();
            }
            if (other.errcode_ != 0) {
                // Any nonzero wire number is carried over, including one that Errcode does not
                // know.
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
            // The parent is notified even when no field was copied.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so the builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses one whole message from input and merges it into this builder. If parsing
            // fails, the fields read before the failure are still merged and the error is then
            // rethrown.
            QrConfirmRsp parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // getUnfinishedMessage returns the partial message that the stream constructor
                // attached, so the finally block merges it before the exception leaves.
                parsedMessage = (QrConfirmRsp) e.getUnfinishedMessage();
                // unwrapIOException returns the IOException wrapped inside the parse error when
                // there is one, and otherwise returns the parse error itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Starts as the empty string. Like the message's field, it holds a String or a ByteString
         * and is converted on demand.
         */
        public Object context_ = "";
        /**
         * @return The context.
         */
        public String getContext() {
            // Works the same way as the message's getContext, with the instanceof test inverted;
            // the decoded String replaces the ByteString.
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
         * @return The bytes for context.
         */
        public ByteString
        getContextBytes() {
            // Caches the encoded form so the next call, and buildPartial, hand on the ByteString.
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
         * @param value The context to set.
         * @return This builder for chaining.
         */
        public Builder setContext(
                String value) {
            // Null is rejected, so this setter never leaves the field null.
            if (value == null) {
                throw new NullPointerException();
            }
            context_ = value;
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearContext() {

            // Resets to the default instance's value, which the no-arg constructor sets to the
            // empty string.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        /**
         * @param value The bytes for context to set.
         * @return This builder for chaining.
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException, the same rule
            // the parser enforces on incoming strings.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Holds the wire number. Zero is the initial value, matching the message default.
         */
        public int errcode_ = 0;
        /**
         * @return The enum numeric value on the wire for errcode.
         */
        @Override public int getErrcodeValue() {
            return errcode_;
        }
        /**
         * @param value The enum numeric value on the wire for errcode to set.
         * @return This builder for chaining.
         */
        public Builder setErrcodeValue(int value) {
            // Accepts any int without checking it against Errcode; getErrcode reports UNRECOGNIZED
            // for numbers Errcode lacks.
            errcode_ = value;
            onChanged();
            return this;
        }
        /**
         * @return The errcode.
         */
        @Override
        public Errcode getErrcode() {
            Errcode result = Errcode.valueOf(errcode_);
            return result == null ? Errcode.UNRECOGNIZED : result;
        }
        /**
         * @param value The errcode to set.
         * @return This builder for chaining.
         */
        public Builder setErrcode(Errcode value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number, the same form the parser and setErrcodeValue use.
            errcode_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearErrcode() {

            // Zero is also the value the message's no-arg constructor assigns.
            errcode_ = 0;
            onChanged();
            return this;
        }

        /**
         * Starts as the empty string and holds either a String or a ByteString, converted by the
         * two accessors below.
         */
        public Object description_ = "";
        /**
         * @return The description.
         */
        public String getDescription() {
            Object ref = description_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                description_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * @return The bytes for description.
         */
        public ByteString
        getDescriptionBytes() {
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
        /**
         * @param value The description to set.
         * @return This builder for chaining.
         */
        public Builder setDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            description_ = value;
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearDescription() {

            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }
        /**
         * @param value The bytes for description to set.
         * @return This builder for chaining.
         */
        public Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 fail here rather than later, when the message is
            // serialized or read back.
            checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts as the empty string and uses the same String-or-ByteString caching.
         */
        public Object dynVer_ = "";
        /**
         * @return The dynVer.
         */
        public String getDynVer() {
            Object ref = dynVer_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                dynVer_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * @return The bytes for dynVer.
         */
        public ByteString
        getDynVerBytes() {
            Object ref = dynVer_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                dynVer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * @param value The dynVer to set.
         * @return This builder for chaining.
         */
        public Builder setDynVer(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            dynVer_ = value;
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearDynVer() {

            dynVer_ = getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }
        /**
         * @param value The bytes for dynVer to set.
         * @return This builder for chaining.
         */
        public Builder setDynVerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The UTF-8 check runs before assignment, so a rejected value leaves the previous
            // dynVer in place.
            checkByteStringIsUtf8(value);

            dynVer_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts as the empty string and uses the same String-or-ByteString caching.
         */
        public Object sessiondata_ = "";
        /**
         * @return The sessiondata.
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
         * @return The bytes for sessiondata.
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
         * @param value The sessiondata to set.
         * @return This builder for chaining.
         */
        public Builder setSessiondata(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            sessiondata_ = value;
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }
        /**
         * @param value The bytes for sessiondata to set.
         * @return This builder for chaining.
         */
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The UTF-8 check runs before assignment, so a rejected value leaves the previous
            // sessiondata in place.
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Has no initializer: Java's default of 0 matches the message default, so an untouched
         * builder writes no field 6.
         */
        public int serverTime_ ;
        /**
         * @return The serverTime.
         */
        @Override
        public int getServerTime() {
            return serverTime_;
        }
        /**
         * @param value The serverTime to set.
         * @return This builder for chaining.
         */
        public Builder setServerTime(int value) {

            // Any int is stored, including negatives, which cost ten varint bytes when written.
            serverTime_ = value;
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearServerTime() {

            serverTime_ = 0;
            onChanged();
            return this;
        }

        /**
         * Starts as the empty string and uses the same String-or-ByteString caching.
         */
        public Object ext_ = "";
        /**
         * @return The ext.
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
         * @return The bytes for ext.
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
         * @param value The ext to set.
         * @return This builder for chaining.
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
         * @return This builder for chaining.
         */
        public Builder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }
        /**
         * @param value The bytes for ext to set.
         * @return This builder for chaining.
         */
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The UTF-8 check runs before assignment, so a rejected value leaves the previous ext
            // in place.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Discards the given set and returns this builder unchanged, in line with the message
            // side, which reports only an empty set of unknown fields.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Also ignores its argument, so unknown fields merged in are dropped.
            return this;
        }


        // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.QrConfirmRsp)
    }

    // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.QrConfirmRsp)
    public static final QrConfirmRsp DEFAULT_INSTANCE;
    static {
        // Built with the no-arg constructor, so every field is at its default. newBuilder, the
        // clear methods, toBuilder and mergeFrom either compare against this instance or read from
        // it.
        DEFAULT_INSTANCE = new QrConfirmRsp();
    }

    public static QrConfirmRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<QrConfirmRsp>
            PARSER = new AbstractParser<QrConfirmRsp>() {
        @Override
        public QrConfirmRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse path ends here, and each call builds a new message from the stream
            // through the private constructor.
            return new QrConfirmRsp(input, extensionRegistry);
        }
    };

    public static Parser<QrConfirmRsp> parser() {
        // Returns the same shared instance that getParserForType returns.
        return PARSER;
    }

    @Override
    public Parser<QrConfirmRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public QrConfirmRsp getDefaultInstanceForType() {
        // The same shared instance that getDefaultInstance returns.
        return DEFAULT_INSTANCE;
    }

}
