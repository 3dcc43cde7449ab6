/*
 * Defines a reply message with seven fields (context, errcode, description, dynVer, sessiondata,
 * serverTime and ext) and converts it to and from the protobuf binary wire format. Incoming bytes
 * go through PARSER, whose parsePartialFrom runs the stream constructor to read the input tag by
 * tag; every static parseFrom and parseDelimitedFrom overload routes through PARSER. Outgoing
 * messages are assembled in the nested Builder, whose buildPartial copies its field values into a
 * new instance. writeTo emits fields in field-number order and skips default values under the same
 * tests getSerializedSize uses. Each string field holds either a String or a ByteString and is
 * converted on first access, with the converted form cached in place.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message type backed by GeneratedMessageV3, which supplies reflection, printing and the memoized
 * size and hash slots this class fills in.
 */
public final class VerifyEmailCodeRsp extends
        GeneratedMessageV3 implements
        VerifyEmailCodeRspOrBuilder {
    /**
     * Shared all-default instance; toBuilder and mergeFrom compare against it by reference to take
     * shortcuts.
     */
    public static final VerifyEmailCodeRsp DEFAULT_INSTANCE;
    /**
     * Field numbers on the wire. A tag is the field number shifted left three bits OR'd with the
     * wire type, so field 1 as a length-delimited string (type 2) gives tag 10, and field 6 as a
     * varint (type 0) gives tag 48.
     */
    public static final int CONTEXT_FIELD_NUMBER = 1;
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int DYN_VER_FIELD_NUMBER = 4;
    public static final int ERRCODE_FIELD_NUMBER = 2;
    public static final int EXT_FIELD_NUMBER = 7;
    public static final com.google.protobuf.Parser<VerifyEmailCodeRsp> PARSER;
    public static final int SERVER_TIME_FIELD_NUMBER = 6;
    public static final int SESSIONDATA_FIELD_NUMBER = 5;
    public static final long serialVersionUID = 0L;
    static {
        // Parser used by every static parse method and by Builder.mergeFrom; it builds a new
        // message straight from the stream, without checking isInitialized.
        PARSER = new com.google.protobuf.AbstractParser<VerifyEmailCodeRsp>() {
            @Override
            public VerifyEmailCodeRsp parsePartialFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new VerifyEmailCodeRsp(input, extensionRegistry);
            }
        };
        DEFAULT_INSTANCE = new VerifyEmailCodeRsp();
    }

    /**
     * Cache for isInitialized: -1 means not yet checked and 1 means initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or a ByteString; getContext and getContextBytes swap it for the other
     * form and cache the result. It is volatile so that a thread reading the field sees a fully
     * built object.
     */
    public volatile Object context_;
    /**
     * Raw enum number, kept as an int so values with no ClientRegisterErr constant survive a parse
     * and re-serialize unchanged.
     */
    public int errcode_;
    public volatile Object description_;
    public volatile Object dynVer_;
    public volatile Object sessiondata_;
    /**
     * Written and read as an unsigned 32-bit varint but stored in a signed int, so wire values
     * above 2147483647 show up as negative numbers; 4294967295 reads back as -1.
     */
    public int serverTime_;
    public volatile Object ext_;

    /**
     * Gives every field its proto3 default (empty string or 0). The stream constructor starts from
     * this, so any field missing from the input keeps its default.
     */
    public VerifyEmailCodeRsp() {
        context_ = "";
        errcode_ = 0;
        description_ = "";
        dynVer_ = "";
        sessiondata_ = "";
        serverTime_ = 0;
        ext_ = "";
    }

    // Use VerifyEmailCodeRsp.newBuilder() to construct.
    private VerifyEmailCodeRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Reads one complete message. The loop runs until readTag returns 0, meaning the input is
     * exhausted, or until skipField reports that it cannot skip.
     */
    private VerifyEmailCodeRsp(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        boolean z = false;
        while (!z) {
            try {
                try {
                    // Each tag packs field number and wire type; a repeated tag simply overwrites
                    // the earlier value, so the last occurrence wins.
                    int readTag = input.readTag();
                    if (readTag == 0) {
                        z = true;
                    } else if (readTag == 10) {
                        // Fails the parse with InvalidProtocolBufferException if the bytes are not
                        // valid UTF-8, rather than storing a bad string.
                        this.context_ = input.readStringRequireUtf8();
                    } else if (readTag == 16) {
                        // Stores the enum number without checking it against ClientRegisterErr;
                        // getErrcode maps unknown numbers to UNRECOGNIZED.
                        this.errcode_ = input.readEnum();
                    } else if (readTag == 26) {
                        this.description_ = input.readStringRequireUtf8();
                    } else if (readTag == 34) {
                        this.dynVer_ = input.readStringRequireUtf8();
                    } else if (readTag == 42) {
                        this.sessiondata_ = input.readStringRequireUtf8();
                    } else if (readTag == 48) {
                        this.serverTime_ = input.readUInt32();
                    } else if (readTag == 58) {
                        // Any tag that matches none of the seven fields falls through to
                        // skipField, which consumes it without keeping its value.
                        this.ext_ = input.readStringRequireUtf8();
                    } else if (!input.skipField(readTag)) {
                        // Unknown field could not be skipped: stop reading
                        z = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the fields read so far, so Builder.mergeFrom can still merge a
                    // partial result after a failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Plain I/O failures are wrapped so callers only have to handle
                    // InvalidProtocolBufferException, which also carries the partial message.
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Runs on the failure path as well, so the extension state is frozen whether
                // parsing succeeds or throws.
                makeExtensionsImmutable();
                throw th;
            }
        }
        makeExtensionsImmutable();
    }

    /**
     * Returns the shared instance; it never changes through this class's own methods, since
     * Builder always creates a new instance.
     */
    public static VerifyEmailCodeRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Descriptor is kept in LoginServer's static fields and is used for reflection, text output
     * and field lookups by name.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServer.internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_descriptor;
    }

    /**
     * Because toBuilder checks for DEFAULT_INSTANCE by reference, this returns an empty Builder
     * without a merge step.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and copies in every non-default field of the given message.
     */
    public static Builder newBuilder(VerifyEmailCodeRsp verifyEmailCodeRsp) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(verifyEmailCodeRsp);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can share a single stream.
     */
    public static VerifyEmailCodeRsp parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static VerifyEmailCodeRsp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Parses a whole ByteString as one message; trailing data that forms valid fields is read, and
     * unknown fields are skipped.
     */
    public static VerifyEmailCodeRsp parseFrom(com.google.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static VerifyEmailCodeRsp parseFrom(com.google.protobuf.ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    /**
     * The parseWithIOException helpers rethrow the underlying IOException for stream failures
     * instead of the protobuf wrapper.
     */
    public static VerifyEmailCodeRsp parseFrom(com.google.protobuf.CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static VerifyEmailCodeRsp parseFrom(com.google.protobuf.CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static VerifyEmailCodeRsp parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static VerifyEmailCodeRsp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Parses a whole byte array as a single message; the array must hold exactly one message with
     * no length prefix.
     */
    public static VerifyEmailCodeRsp parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static VerifyEmailCodeRsp parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static Parser<VerifyEmailCodeRsp> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VerifyEmailCodeRsp)) {
            // Any other kind of object is passed to the superclass comparison, which handles other
            // Message types through their descriptors.
            return super.equals(obj);
        }
        VerifyEmailCodeRsp verifyEmailCodeRsp = (VerifyEmailCodeRsp) obj;
        // Calling the getters turns both sides' ByteString fields into Strings as a side effect,
        // which changes the cached form but not the value.
        if (getContext().equals(verifyEmailCodeRsp.getContext()) && this.errcode_ == verifyEmailCodeRsp.errcode_ && getDescription().equals(verifyEmailCodeRsp.getDescription()) && getDynVer().equals(verifyEmailCodeRsp.getDynVer()) && getSessiondata().equals(verifyEmailCodeRsp.getSessiondata()) && getServerTime() == verifyEmailCodeRsp.getServerTime() && getExt().equals(verifyEmailCodeRsp.getExt())) {
            z = true;
        }
        return z;
    }

    @Override
    public String getContext() {
        Object obj = this.context_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((com.google.protobuf.ByteString) obj).toStringUtf8();
        this.context_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public com.google.protobuf.ByteString getContextBytes() {
        Object obj = this.context_;
        if (!(obj instanceof String)) {
            return (com.google.protobuf.ByteString) obj;
        }
        com.google.protobuf.ByteString copyFromUtf8 = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
        this.context_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public VerifyEmailCodeRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getDescription() {
        Object obj = this.description_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((com.google.protobuf.ByteString) obj).toStringUtf8();
        this.description_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public com.google.protobuf.ByteString getDescriptionBytes() {
        Object obj = this.description_;
        if (!(obj instanceof String)) {
            return (com.google.protobuf.ByteString) obj;
        }
        com.google.protobuf.ByteString copyFromUtf8 = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
        this.description_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public String getDynVer() {
        Object obj = this.dynVer_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((com.google.protobuf.ByteString) obj).toStringUtf8();
        this.dynVer_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public com.google.protobuf.ByteString getDynVerBytes() {
        Object obj = this.dynVer_;
        if (!(obj instanceof String)) {
            return (com.google.protobuf.ByteString) obj;
        }
        com.google.protobuf.ByteString copyFromUtf8 = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
        this.dynVer_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public ClientRegisterErr getErrcode() {
        ClientRegisterErr valueOf = ClientRegisterErr.valueOf(this.errcode_);
        return valueOf == null ? ClientRegisterErr.UNRECOGNIZED : valueOf;
    }

    @Override
    public int getErrcodeValue() {
        return this.errcode_;
    }

    @Override
    public String getExt() {
        Object obj = this.ext_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((com.google.protobuf.ByteString) obj).toStringUtf8();
        this.ext_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public com.google.protobuf.ByteString getExtBytes() {
        Object obj = this.ext_;
        if (!(obj instanceof String)) {
            return (com.google.protobuf.ByteString) obj;
        }
        com.google.protobuf.ByteString copyFromUtf8 = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
        this.ext_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public Parser<VerifyEmailCodeRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        // Uses the Bytes getters so the UTF-8 length is measured once and the encoded form is
        // cached for writeTo.
        if (!getContextBytes().isEmpty()) {
            i2 = 0 + GeneratedMessageV3.computeStringSize(1, this.context_);
        }
        // The errcode is left out when it equals the number of CSUCCESS; writeTo applies the same
        // test so that the size matches the bytes written.
        if (this.errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
            i2 += CodedOutputStream.computeEnumSize(2, this.errcode_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            i2 += GeneratedMessageV3.computeStringSize(3, this.description_);
        }
        if (!getDynVerBytes().isEmpty()) {
            i2 += GeneratedMessageV3.computeStringSize(4, this.dynVer_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            i2 += GeneratedMessageV3.computeStringSize(5, this.sessiondata_);
        }
        int i3 = this.serverTime_;
        if (i3 != 0) {
            i2 += CodedOutputStream.computeUInt32Size(6, i3);
        }
        if (!getExtBytes().isEmpty()) {
            i2 += GeneratedMessageV3.computeStringSize(7, this.ext_);
        }
        this.memoizedSize = i2;
        return i2;
    }

    @Override
    public int getServerTime() {
        return this.serverTime_;
    }

    @Override
    public String getSessiondata() {
        Object obj = this.sessiondata_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((com.google.protobuf.ByteString) obj).toStringUtf8();
        this.sessiondata_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public com.google.protobuf.ByteString getSessiondataBytes() {
        Object obj = this.sessiondata_;
        if (!(obj instanceof String)) {
            return (com.google.protobuf.ByteString) obj;
        }
        com.google.protobuf.ByteString copyFromUtf8 = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
        this.sessiondata_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Starts from the descriptor hash plus 779; then for each field number n it computes h =
        // (h*37 + n)*53 + valueHash, running from field 1 to 7, and finishes with *29 plus the
        // unknown-field hash. The field number is mixed in so that equal values in different
        // fields hash differently.
        int hashCode = ((((((((((((((((((((((((((((((getDescriptorForType().hashCode() + 779) * 37) + 1) * 53) + getContext().hashCode()) * 37) + 2) * 53) + this.errcode_) * 37) + 3) * 53) + getDescription().hashCode()) * 37) + 4) * 53) + getDynVer().hashCode()) * 37) + 5) * 53) + getSessiondata().hashCode()) * 37) + 6) * 53) + getServerTime()) * 37) + 7) * 53) + getExt().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LoginServer.internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(VerifyEmailCodeRsp.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.context_);
        }
        if (this.errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
            codedOutputStream.writeEnum(2, this.errcode_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.description_);
        }
        if (!getDynVerBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 4, this.dynVer_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 5, this.sessiondata_);
        }
        // Written as an unsigned varint, so a negative int is sent as a large unsigned value that
        // takes five bytes.
        int i = this.serverTime_;
        if (i != 0) {
            codedOutputStream.writeUInt32(6, i);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 7, this.ext_);
        }
    }

    /**
     * Mutable counterpart of the message: setters change the fields and notify a parent builder
     * through onChanged, and buildPartial copies the current values into a new message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements VerifyEmailCodeRspOrBuilder {
        /**
         * Builder string fields follow the same String-or-ByteString rule as the message and are
         * converted lazily by the getters below.
         */
        public Object context_;
        public Object description_;
        public Object dynVer_;
        public int errcode_;
        public Object ext_;
        public int serverTime_;
        public Object sessiondata_;

        /**
         * Sets every string to empty and errcode_ to 0; serverTime_ keeps Java's default of 0 for
         * an int field.
         */
        private Builder() {
            this.context_ = "";
            this.errcode_ = 0;
            this.description_ = "";
            this.dynVer_ = "";
            this.sessiondata_ = "";
            this.ext_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Builder attached to a parent builder, so edits to this nested message propagate to the
         * enclosing message's builder.
         */
        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.context_ = "";
            this.errcode_ = 0;
            this.description_ = "";
            this.dynVer_ = "";
            this.sessiondata_ = "";
            this.ext_ = "";
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LoginServer.internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        @Override
        public VerifyEmailCodeRsp build() {
            VerifyEmailCodeRsp buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        @Override
        public VerifyEmailCodeRsp buildPartial() {
            VerifyEmailCodeRsp verifyEmailCodeRsp = new VerifyEmailCodeRsp(this);
            verifyEmailCodeRsp.context_ = this.context_;
            verifyEmailCodeRsp.errcode_ = this.errcode_;
            verifyEmailCodeRsp.description_ = this.description_;
            verifyEmailCodeRsp.dynVer_ = this.dynVer_;
            verifyEmailCodeRsp.sessiondata_ = this.sessiondata_;
            verifyEmailCodeRsp.serverTime_ = this.serverTime_;
            verifyEmailCodeRsp.ext_ = this.ext_;
            // onBuilt lets the base class mark the builder as built and reset its change tracking
            // for parent builders.
            onBuilt();
            return verifyEmailCodeRsp;
        }

        @Override
        public Builder clear() {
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

        public Builder clearContext() {
            // The default instance's getter returns the empty string, so this is the same as
            // setting the field to "".
            this.context_ = VerifyEmailCodeRsp.getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        public Builder clearDescription() {
            this.description_ = VerifyEmailCodeRsp.getDefaultInstance().getDescription();
            onChanged();
            return this;
        }

        public Builder clearDynVer() {
            this.dynVer_ = VerifyEmailCodeRsp.getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }

        public Builder clearErrcode() {
            this.errcode_ = 0;
            onChanged();
            return this;
        }

        public Builder clearExt() {
            this.ext_ = VerifyEmailCodeRsp.getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        public Builder clearServerTime() {
            this.serverTime_ = 0;
            onChanged();
            return this;
        }

        public Builder clearSessiondata() {
            this.sessiondata_ = VerifyEmailCodeRsp.getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public String getContext() {
            Object obj = this.context_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((com.google.protobuf.ByteString) obj).toStringUtf8();
            this.context_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public com.google.protobuf.ByteString getContextBytes() {
            Object obj = this.context_;
            if (!(obj instanceof String)) {
                return (com.google.protobuf.ByteString) obj;
            }
            com.google.protobuf.ByteString copyFromUtf8 = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
            this.context_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public VerifyEmailCodeRsp getDefaultInstanceForType() {
            return VerifyEmailCodeRsp.getDefaultInstance();
        }

        @Override
        public String getDescription() {
            Object obj = this.description_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((com.google.protobuf.ByteString) obj).toStringUtf8();
            this.description_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public com.google.protobuf.ByteString getDescriptionBytes() {
            Object obj = this.description_;
            if (!(obj instanceof String)) {
                return (com.google.protobuf.ByteString) obj;
            }
            com.google.protobuf.ByteString copyFromUtf8 = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
            this.description_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServer.internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_descriptor;
        }

        @Override
        public String getDynVer() {
            Object obj = this.dynVer_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((com.google.protobuf.ByteString) obj).toStringUtf8();
            this.dynVer_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public com.google.protobuf.ByteString getDynVerBytes() {
            Object obj = this.dynVer_;
            if (!(obj instanceof String)) {
                return (com.google.protobuf.ByteString) obj;
            }
            com.google.protobuf.ByteString copyFromUtf8 = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
            this.dynVer_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public ClientRegisterErr getErrcode() {
            ClientRegisterErr valueOf = ClientRegisterErr.valueOf(this.errcode_);
            return valueOf == null ? ClientRegisterErr.UNRECOGNIZED : valueOf;
        }

        @Override
        public int getErrcodeValue() {
            return this.errcode_;
        }

        @Override
        public String getExt() {
            Object obj = this.ext_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((com.google.protobuf.ByteString) obj).toStringUtf8();
            this.ext_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public com.google.protobuf.ByteString getExtBytes() {
            Object obj = this.ext_;
            if (!(obj instanceof String)) {
                return (com.google.protobuf.ByteString) obj;
            }
            com.google.protobuf.ByteString copyFromUtf8 = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
            this.ext_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public int getServerTime() {
            return this.serverTime_;
        }

        @Override
        public String getSessiondata() {
            Object obj = this.sessiondata_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((com.google.protobuf.ByteString) obj).toStringUtf8();
            this.sessiondata_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public com.google.protobuf.ByteString getSessiondataBytes() {
            Object obj = this.sessiondata_;
            if (!(obj instanceof String)) {
                return (com.google.protobuf.ByteString) obj;
            }
            com.google.protobuf.ByteString copyFromUtf8 = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
            this.sessiondata_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LoginServer.internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(VerifyEmailCodeRsp.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            VerifyEmailCodeRsp verifyEmailCodeRsp = null;
            VerifyEmailCodeRsp verifyEmailCodeRsp2;
            try {
                try {
                    verifyEmailCodeRsp2 = VerifyEmailCodeRsp.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // The parser attached whatever it had read before failing; that partial
                    // message is merged before the exception continues.
                    verifyEmailCodeRsp = (VerifyEmailCodeRsp) e.getUnfinishedMessage();
                    // unwrapIOException restores the original IOException when the failure came
                    // from the stream rather than from malformed data.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Keep whatever was parsed before the failure
                if (verifyEmailCodeRsp != null) {
                    mergeFrom(verifyEmailCodeRsp);
                }
                throw th;
            }
            if (verifyEmailCodeRsp2 != null) {
                mergeFrom(verifyEmailCodeRsp2);
            }
            return this;
        }

        @Override
        public Builder mergeFrom(Message message) {
            if (message instanceof VerifyEmailCodeRsp) {
                return mergeFrom((VerifyEmailCodeRsp) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(VerifyEmailCodeRsp verifyEmailCodeRsp) {
            // Merging the all-default instance changes nothing, so the per-field checks are
            // skipped.
            if (verifyEmailCodeRsp == VerifyEmailCodeRsp.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite existing ones. For example, a builder with context
            // "a" and description "x", merged with a message whose context is "" and description
            // is "y", keeps context "a" and ends with description "y".
            if (!verifyEmailCodeRsp.getContext().isEmpty()) {
                // getContext above has already turned the source field into a String, so a String
                // reference is copied here.
                this.context_ = verifyEmailCodeRsp.context_;
                onChanged();
            }
            // Compared against 0 here, unlike the CSUCCESS number used by writeTo and
            // getSerializedSize.
            if (verifyEmailCodeRsp.errcode_ != 0) {
                setErrcodeValue(verifyEmailCodeRsp.getErrcodeValue());
            }
            if (!verifyEmailCodeRsp.getDescription().isEmpty()) {
                this.description_ = verifyEmailCodeRsp.description_;
                onChanged();
            }
            if (!verifyEmailCodeRsp.getDynVer().isEmpty()) {
                this.dynVer_ = verifyEmailCodeRsp.dynVer_;
                onChanged();
            }
            if (!verifyEmailCodeRsp.getSessiondata().isEmpty()) {
                this.sessiondata_ = verifyEmailCodeRsp.sessiondata_;
                onChanged();
            }
            if (verifyEmailCodeRsp.getServerTime() != 0) {
                setServerTime(verifyEmailCodeRsp.getServerTime());
            }
            if (!verifyEmailCodeRsp.getExt().isEmpty()) {
                this.ext_ = verifyEmailCodeRsp.ext_;
                onChanged();
            }
            onChanged();
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return this;
        }

        /**
         * Null is rejected with NullPointerException before any state changes, so a failed call
         * leaves the builder unchanged.
         */
        public Builder setContext(String str) {
            if (str != null) {
                this.context_ = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setContextBytes(com.google.protobuf.ByteString byteString) {
            if (byteString != null) {
                // Throws IllegalArgumentException if the bytes are not valid UTF-8, keeping the
                // field decodable as a String later.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.context_ = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setDescription(String str) {
            if (str != null) {
                this.description_ = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setDescriptionBytes(com.google.protobuf.ByteString byteString) {
            if (byteString != null) {
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.description_ = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setDynVer(String str) {
            if (str != null) {
                this.dynVer_ = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setDynVerBytes(com.google.protobuf.ByteString byteString) {
            if (byteString != null) {
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.dynVer_ = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setErrcode(ClientRegisterErr clientRegisterErr) {
            // Stores the enum's number; UNRECOGNIZED has no valid number, so passing it is
            // expected to throw from getNumber.
            if (clientRegisterErr != null) {
                this.errcode_ = clientRegisterErr.getNumber();
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Accepts any int, including numbers with no ClientRegisterErr constant; they are
         * serialized as is and read back as UNRECOGNIZED.
         */
        public Builder setErrcodeValue(int i) {
            this.errcode_ = i;
            onChanged();
            return this;
        }

        public Builder setExt(String str) {
            if (str != null) {
                this.ext_ = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setExtBytes(com.google.protobuf.ByteString byteString) {
            if (byteString != null) {
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.ext_ = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.setField(fieldDescriptor, obj);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return super.setRepeatedField(fieldDescriptor, i, obj);
        }

        /**
         * Any int is accepted; negative values are written as their unsigned 32-bit form.
         */
        public Builder setServerTime(int i) {
            this.serverTime_ = i;
            onChanged();
            return this;
        }

        public Builder setSessiondata(String str) {
            if (str != null) {
                this.sessiondata_ = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setSessiondataBytes(com.google.protobuf.ByteString byteString) {
            if (byteString != null) {
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.sessiondata_ = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return this;
        }
    }
}
