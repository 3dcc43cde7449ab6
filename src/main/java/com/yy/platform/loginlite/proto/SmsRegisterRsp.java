/*
 * Holds an SMS registration response as a protobuf message with eight scalar fields and one nested
 * ProtoUserData, and converts it to and from the protobuf wire format. Bytes come in through
 * PARSER, whose stream constructor reads tags until the input ends. They go out through writeTo,
 * which writes fields in field-number order and skips empty strings, a zero serverTime, an absent
 * userData and an errcode equal to CSUCCESS's number; getSerializedSize computes the same length
 * and caches it. Every string field holds either a String or a UTF-8 ByteString, and each getter
 * stores back the form it returns. The nested Builder collects values, copies them into a new
 * message in buildPartial, and merges other messages or streams field by field.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class SmsRegisterRsp extends GeneratedMessageV3 implements SmsRegisterRspOrBuilder {
    public static final long serialVersionUID = 0L;
    /**
     * On the wire each tag is the field number shifted left three bits, ORed with the wire type.
     * So context (field 1, length-delimited type 2) arrives as tag 10, errcode (field 2, varint
     * type 0) as tag 16, and serverTime (field 8, varint) as tag 64; the parsing constructor
     * matches exactly these tag values.
     */
    public static final int CONTEXT_FIELD_NUMBER = 1;
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int DYN_VER_FIELD_NUMBER = 4;
    public static final int ERRCODE_FIELD_NUMBER = 2;
    public static final int EXT_FIELD_NUMBER = 9;
    public static final int SERVER_TIME_FIELD_NUMBER = 8;
    public static final int SESSIONDATA_FIELD_NUMBER = 5;
    public static final int URL_FIELD_NUMBER = 6;
    public static final int USERDATA_FIELD_NUMBER = 7;
    /**
     * Shared instance with every field at its default. newBuilder starts from it, and
     * mergeFrom(SmsRegisterRsp) returns at once when handed this exact object.
     */
    public static final SmsRegisterRsp DEFAULT_INSTANCE = new SmsRegisterRsp();
    /**
     * Every static parseFrom and parseDelimitedFrom overload and Builder.mergeFrom use this
     * parser. parsePartialFrom only runs the stream constructor, which may throw with a partly
     * filled message attached to the exception.
     */
    public static final com.google.protobuf.Parser<SmsRegisterRsp> PARSER = new com.google.protobuf.AbstractParser<SmsRegisterRsp>() {
        @Override
        public SmsRegisterRsp parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new SmsRegisterRsp(codedInputStream, extensionRegistry);
        }
    };
    /**
     * -1 means not yet computed; isInitialized replaces it with 1 on its first call and returns
     * the cached answer afterwards.
     */
    public byte memoizedIsInitialized;
    /**
     * Like every volatile Object string field here, this holds either a String or a ByteString.
     * The matching getter converts to the form it returns and stores the result back, so a
     * repeated call of the same getter does no UTF-8 work.
     */
    public volatile Object context_;
    /**
     * Raw enum number as read from the wire. Keeping it as an int lets numbers with no
     * ClientRegisterErr constant survive a round trip, and getErrcode maps those numbers to
     * UNRECOGNIZED.
     */
    public int errcode_;
    public volatile Object description_;
    public volatile Object dynVer_;
    public volatile Object ext_;
    /**
     * Read with readUInt32 into a signed Java int, so wire values above 2147483647 appear negative
     * here. For example, 3000000000 reads back as -1294967296, and writeUInt32 writes it back as
     * the same unsigned value.
     */
    public int serverTime_;
    public volatile Object sessiondata_;
    public volatile Object url_;
    /**
     * Null means the field is absent. In that case getUserData returns the ProtoUserData default
     * instance and hasUserData is false.
     */
    public ProtoUserData userData_;

    /**
     * Used by Builder.buildPartial, which assigns every field itself after this constructor
     * returns.
     */
    private SmsRegisterRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Starts from the defaults set by the no-argument constructor, then reads tags in a loop until
     * tag 0, which marks the end of input. Each known scalar field overwrites any earlier value,
     * so a field that appears twice keeps its last occurrence.
     */
    private SmsRegisterRsp(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = codedInputStream.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            this.context_ = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 16) {
                            this.errcode_ = codedInputStream.readEnum();
                        } else if (tag == 26) {
                            this.description_ = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 34) {
                            this.dynVer_ = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 42) {
                            this.sessiondata_ = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 50) {
                            this.url_ = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 58) {
                            // A second occurrence of tag 58 (field 7, length-delimited) does not
                            // replace the earlier user data. The earlier value is turned into a
                            // builder and the newly read message is merged into it, following the
                            // protobuf rule for repeated embedded messages.
                            ProtoUserData.Builder builder = null;
                            if (this.userData_ != null) {
                                builder = this.userData_.toBuilder();
                            }
                            ProtoUserData protoUserData = codedInputStream.readMessage(ProtoUserData.parser(), extensionRegistry);
                            this.userData_ = protoUserData;
                            if (builder != null) {
                                builder.mergeFrom(protoUserData);
                                this.userData_ = builder.buildPartial();
                            }
                        } else if (tag == 64) {
                            this.serverTime_ = codedInputStream.readUInt32();
                        } else if (tag != 74) {
                            if (!codedInputStream.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            this.ext_ = codedInputStream.readStringRequireUtf8();
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                makeExtensionsImmutable();
                throw th;
            }
        }
        makeExtensionsImmutable();
    }

    /**
     * Sets every string to empty, errcode_ and serverTime_ to 0, and leaves userData_ null.
     * DEFAULT_INSTANCE and the parsing constructor both start from these values.
     */
    public SmsRegisterRsp() {
        this.memoizedIsInitialized = -1;
        this.context_ = "";
        this.errcode_ = 0;
        this.description_ = "";
        this.dynVer_ = "";
        this.sessiondata_ = "";
        this.url_ = "";
        this.serverTime_ = 0;
        this.ext_ = "";
    }

    /**
     * Throws IllegalArgumentException if the bytes are not valid UTF-8. Each Builder setXxxBytes
     * method calls one of these methods before storing raw bytes, so the string getters can decode
     * every stored value.
     */
    public static void access$1400(ByteString byteString) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
    }

    public static void access$1500(ByteString byteString) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
    }

    public static void access$1600(ByteString byteString) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
    }

    public static void access$1700(ByteString byteString) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
    }

    public static void access$1800(ByteString byteString) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
    }

    public static void access$1900(ByteString byteString) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
    }

    public static boolean access$200() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    /**
     * Returns the shared empty set for every instance. Unknown fields met while parsing are
     * therefore neither kept nor written back by writeTo.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServer.internal_static_UdbApp_LoginServer_SmsRegisterRsp_descriptor;
    }

    /**
     * Bytes, which buildPartial can copy over from a builder's setContextBytes, are decoded once
     * and the String is cached; a String is returned as it is. getContextBytes converts the other
     * way, so alternating calls to the two getters convert each time. The other string getters
     * work the same way.
     */
    @Override
    public String getContext() {
        Object obj = this.context_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.context_ = stringUtf8;
        return stringUtf8;
    }

    /**
     * Encodes a String as UTF-8 once and caches the ByteString. writeTo and getSerializedSize test
     * emptiness through this form, so serializing can switch the stored field to bytes.
     */
    @Override
    public ByteString getContextBytes() {
        Object obj = this.context_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.context_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public int getErrcodeValue() {
        return this.errcode_;
    }

    @Override
    public String getDescription() {
        Object obj = this.description_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.description_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getDescriptionBytes() {
        Object obj = this.description_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.description_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public String getDynVer() {
        Object obj = this.dynVer_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.dynVer_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getDynVerBytes() {
        Object obj = this.dynVer_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.dynVer_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public String getExt() {
        Object obj = this.ext_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.ext_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getExtBytes() {
        Object obj = this.ext_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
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
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.sessiondata_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getSessiondataBytes() {
        Object obj = this.sessiondata_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.sessiondata_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public String getUrl() {
        Object obj = this.url_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.url_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getUrlBytes() {
        Object obj = this.url_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.url_ = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * True whenever any ProtoUserData was parsed or set, even one whose own fields are all
     * defaults. Such a value is still written as field 7, as an empty nested message.
     */
    @Override
    public boolean hasUserData() {
        return this.userData_ != null;
    }

    @Override
    public ProtoUserData getUserData() {
        ProtoUserData protoUserData = this.userData_;
        return protoUserData == null ? ProtoUserData.getDefaultInstance() : protoUserData;
    }

    @Override
    public ProtoUserDataOrBuilder getUserDataOrBuilder() {
        return getUserData();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LoginServer.internal_static_UdbApp_LoginServer_SmsRegisterRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(SmsRegisterRsp.class, Builder.class);
    }

    /**
     * No field is checked. The first call stores 1 and returns true, and later calls return the
     * cached value.
     */
    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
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
        if (!getUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 6, this.url_);
        }
        if (this.userData_ != null) {
            codedOutputStream.writeMessage(7, getUserData());
        }
        int serverTime = this.serverTime_;
        if (serverTime != 0) {
            codedOutputStream.writeUInt32(8, serverTime);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 9, this.ext_);
        }
    }

    /**
     * The total is cached in memoizedSize, where -1 means not yet computed. The cache stays valid
     * because the methods here only switch a field between its String and ByteString forms, and
     * both encode to the same bytes. The fields skipped here must match those skipped by writeTo.
     * Example: a message whose only non-default field is context "ab" gives 1 tag byte, 1 length
     * byte and 2 data bytes, so 4 in total.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int computeStringSize = getContextBytes().isEmpty() ? 0 : GeneratedMessageV3.computeStringSize(1, this.context_) + 0;
        if (this.errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
            computeStringSize += CodedOutputStream.computeEnumSize(2, this.errcode_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            computeStringSize += GeneratedMessageV3.computeStringSize(3, this.description_);
        }
        if (!getDynVerBytes().isEmpty()) {
            computeStringSize += GeneratedMessageV3.computeStringSize(4, this.dynVer_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            computeStringSize += GeneratedMessageV3.computeStringSize(5, this.sessiondata_);
        }
        if (!getUrlBytes().isEmpty()) {
            computeStringSize += GeneratedMessageV3.computeStringSize(6, this.url_);
        }
        if (this.userData_ != null) {
            computeStringSize += CodedOutputStream.computeMessageSize(7, getUserData());
        }
        int serverTime = this.serverTime_;
        if (serverTime != 0) {
            computeStringSize += CodedOutputStream.computeUInt32Size(8, serverTime);
        }
        if (!getExtBytes().isEmpty()) {
            computeStringSize += GeneratedMessageV3.computeStringSize(9, this.ext_);
        }
        this.memoizedSize = computeStringSize;
        return computeStringSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SmsRegisterRsp)) {
            return super.equals(obj);
        }
        SmsRegisterRsp smsRegisterRsp = (SmsRegisterRsp) obj;
        boolean equal = ((((((getContext().equals(smsRegisterRsp.getContext())) && this.errcode_ == smsRegisterRsp.errcode_) && getDescription().equals(smsRegisterRsp.getDescription())) && getDynVer().equals(smsRegisterRsp.getDynVer())) && getSessiondata().equals(smsRegisterRsp.getSessiondata())) && getUrl().equals(smsRegisterRsp.getUrl())) && hasUserData() == smsRegisterRsp.hasUserData();
        if (hasUserData()) {
            equal = equal && getUserData().equals(smsRegisterRsp.getUserData());
        }
        return (equal && getServerTime() == smsRegisterRsp.getServerTime()) && getExt().equals(smsRegisterRsp.getExt());
    }

    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = ((((((((((((((((((((((((getDescriptorForType().hashCode() + 779) * 37) + 1) * 53) + getContext().hashCode()) * 37) + 2) * 53) + this.errcode_) * 37) + 3) * 53) + getDescription().hashCode()) * 37) + 4) * 53) + getDynVer().hashCode()) * 37) + 5) * 53) + getSessiondata().hashCode()) * 37) + 6) * 53) + getUrl().hashCode();
        if (hasUserData()) {
            hashCode = (((hashCode * 37) + 7) * 53) + getUserData().hashCode();
        }
        int hashCode2 = (((((((((hashCode * 37) + 8) * 53) + getServerTime()) * 37) + 9) * 53) + getExt().hashCode()) * 29) + unknownFields.hashCode();
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    public static SmsRegisterRsp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static SmsRegisterRsp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistry);
    }

    public static SmsRegisterRsp parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static SmsRegisterRsp parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistry);
    }

    public static SmsRegisterRsp parseFrom(InputStream inputStream) throws IOException {
        // Goes through parseWithIOException, so an I/O failure from the stream reaches the caller
        // as an IOException rather than as a parse error.
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static SmsRegisterRsp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
    }

    public static SmsRegisterRsp parseDelimitedFrom(InputStream inputStream) throws IOException {
        // Reads a varint length prefix, then exactly that many bytes. This lets several messages
        // be read one after another from the same stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static SmsRegisterRsp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
    }

    public static SmsRegisterRsp parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static SmsRegisterRsp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SmsRegisterRsp smsRegisterRsp) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(smsRegisterRsp);
    }

    @Override
    public Builder toBuilder() {
        // The default instance gets a fresh empty Builder directly, since
        // mergeFrom(SmsRegisterRsp) would return early for it anyway. Any other message is copied
        // into a new Builder through that merge, which copies only its non-default fields.
        return DEFAULT_INSTANCE == this ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public SmsRegisterRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static SmsRegisterRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<SmsRegisterRsp> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<SmsRegisterRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public ClientRegisterErr getErrcode() {
        // Maps the stored number through ClientRegisterErr.valueOf. A number with no constant
        // gives UNRECOGNIZED, while getErrcodeValue still returns the raw number.
        ClientRegisterErr valueOf = ClientRegisterErr.valueOf(this.errcode_);
        return valueOf == null ? ClientRegisterErr.UNRECOGNIZED : valueOf;
    }

    /**
     * Mutable counterpart holding the same fields. Setters that take objects reject null, store
     * the value and call onChanged; buildPartial copies the current values into a new
     * SmsRegisterRsp. User data lives either in userData_ or, once getUserDataBuilder has been
     * called, in userDataBuilder_; the methods here never fill both at once.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SmsRegisterRspOrBuilder {
        public Object context_;
        public int errcode_;
        public Object description_;
        public Object dynVer_;
        public Object ext_;
        public int serverTime_;
        public Object sessiondata_;
        public Object url_;
        public SingleFieldBuilderV3<ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> userDataBuilder_;
        public ProtoUserData userData_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LoginServer.internal_static_UdbApp_LoginServer_SmsRegisterRsp_descriptor;
        }

        @Override
        public Builder clear() {
            super.clear();
            this.context_ = "";
            this.errcode_ = 0;
            this.description_ = "";
            this.dynVer_ = "";
            this.sessiondata_ = "";
            this.url_ = "";
            if (this.userDataBuilder_ == null) {
                this.userData_ = null;
            } else {
                this.userData_ = null;
                this.userDataBuilder_ = null;
            }
            this.serverTime_ = 0;
            this.ext_ = "";
            return this;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LoginServer.internal_static_UdbApp_LoginServer_SmsRegisterRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(SmsRegisterRsp.class, Builder.class);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServer.internal_static_UdbApp_LoginServer_SmsRegisterRsp_descriptor;
        }

        @Override
        public SmsRegisterRsp getDefaultInstanceForType() {
            return SmsRegisterRsp.getDefaultInstance();
        }

        @Override
        public SmsRegisterRsp build() {
            SmsRegisterRsp buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        @Override
        public SmsRegisterRsp buildPartial() {
            SmsRegisterRsp smsRegisterRsp = new SmsRegisterRsp(this);
            smsRegisterRsp.context_ = this.context_;
            smsRegisterRsp.errcode_ = this.errcode_;
            smsRegisterRsp.description_ = this.description_;
            smsRegisterRsp.dynVer_ = this.dynVer_;
            smsRegisterRsp.sessiondata_ = this.sessiondata_;
            smsRegisterRsp.url_ = this.url_;
            SingleFieldBuilderV3<ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> singleFieldBuilderV3 = this.userDataBuilder_;
            if (singleFieldBuilderV3 == null) {
                smsRegisterRsp.userData_ = this.userData_;
            } else {
                smsRegisterRsp.userData_ = singleFieldBuilderV3.build();
            }
            smsRegisterRsp.serverTime_ = this.serverTime_;
            smsRegisterRsp.ext_ = this.ext_;
            onBuilt();
            return smsRegisterRsp;
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.setField(fieldDescriptor, obj);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return super.setRepeatedField(fieldDescriptor, i, obj);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder mergeFrom(Message message) {
            if (message instanceof SmsRegisterRsp) {
                return mergeFrom((SmsRegisterRsp) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Only non-default values overwrite: non-empty strings and a non-zero errcode or
         * serverTime. userData is merged into what is already here rather than replacing it.
         * Example: merging a message with url "x" and an empty description into a builder whose
         * description is "d" leaves the description "d" and sets the url to "x". The raw field
         * object is copied, so bytes stay bytes.
         */
        public Builder mergeFrom(SmsRegisterRsp smsRegisterRsp) {
            if (smsRegisterRsp == SmsRegisterRsp.getDefaultInstance()) {
                return this;
            }
            if (!smsRegisterRsp.getContext().isEmpty()) {
                this.context_ = smsRegisterRsp.context_;
                onChanged();
            }
            if (smsRegisterRsp.errcode_ != 0) {
                setErrcodeValue(smsRegisterRsp.getErrcodeValue());
            }
            if (!smsRegisterRsp.getDescription().isEmpty()) {
                this.description_ = smsRegisterRsp.description_;
                onChanged();
            }
            if (!smsRegisterRsp.getDynVer().isEmpty()) {
                this.dynVer_ = smsRegisterRsp.dynVer_;
                onChanged();
            }
            if (!smsRegisterRsp.getSessiondata().isEmpty()) {
                this.sessiondata_ = smsRegisterRsp.sessiondata_;
                onChanged();
            }
            if (!smsRegisterRsp.getUrl().isEmpty()) {
                this.url_ = smsRegisterRsp.url_;
                onChanged();
            }
            if (smsRegisterRsp.hasUserData()) {
                mergeUserData(smsRegisterRsp.getUserData());
            }
            if (smsRegisterRsp.getServerTime() != 0) {
                setServerTime(smsRegisterRsp.getServerTime());
            }
            if (!smsRegisterRsp.getExt().isEmpty()) {
                this.ext_ = smsRegisterRsp.ext_;
                onChanged();
            }
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            SmsRegisterRsp smsRegisterRsp;
            SmsRegisterRsp unfinished = null;
            try {
                try {
                    smsRegisterRsp = (SmsRegisterRsp) SmsRegisterRsp.PARSER.parsePartialFrom(codedInputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (SmsRegisterRsp) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // keep whatever was parsed before the failure
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw th;
            }
            if (smsRegisterRsp != null) {
                mergeFrom(smsRegisterRsp);
            }
            return this;
        }

        /**
         * Uses the same defaults as the message's no-argument constructor. serverTime_ is not
         * assigned and relies on Java's zero default for int fields.
         */
        private Builder() {
            this.context_ = "";
            this.errcode_ = 0;
            this.description_ = "";
            this.dynVer_ = "";
            this.sessiondata_ = "";
            this.url_ = "";
            this.userData_ = null;
            this.ext_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.context_ = "";
            this.errcode_ = 0;
            this.description_ = "";
            this.dynVer_ = "";
            this.sessiondata_ = "";
            this.url_ = "";
            this.userData_ = null;
            this.ext_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Throws NullPointerException for null before anything changes. The String is stored as
         * given and encoded only when bytes are requested. setDescription, setDynVer,
         * setSessiondata, setUrl and setExt behave the same.
         */
        public Builder setContext(String str) {
            Objects.requireNonNull(str);
            this.context_ = str;
            onChanged();
            return this;
        }

        /**
         * Checks for null, then UTF-8 validity, before storing. Invalid bytes throw and leave the
         * field unchanged, which keeps getContext able to decode the stored value.
         */
        public Builder setContextBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            SmsRegisterRsp.access$1400(byteString);
            this.context_ = byteString;
            onChanged();
            return this;
        }

        /**
         * Accepts any int, including numbers with no ClientRegisterErr constant. getErrcode then
         * reports UNRECOGNIZED, while writeTo still writes the number unless it equals CSUCCESS's
         * number.
         */
        public Builder setErrcodeValue(int i) {
            this.errcode_ = i;
            onChanged();
            return this;
        }

        public Builder setErrcode(ClientRegisterErr clientRegisterErr) {
            Objects.requireNonNull(clientRegisterErr);
            this.errcode_ = clientRegisterErr.getNumber();
            onChanged();
            return this;
        }

        public Builder setDescription(String str) {
            Objects.requireNonNull(str);
            this.description_ = str;
            onChanged();
            return this;
        }

        public Builder setDescriptionBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            SmsRegisterRsp.access$1500(byteString);
            this.description_ = byteString;
            onChanged();
            return this;
        }

        public Builder setDynVer(String str) {
            Objects.requireNonNull(str);
            this.dynVer_ = str;
            onChanged();
            return this;
        }

        public Builder setDynVerBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            SmsRegisterRsp.access$1600(byteString);
            this.dynVer_ = byteString;
            onChanged();
            return this;
        }

        public Builder setSessiondata(String str) {
            Objects.requireNonNull(str);
            this.sessiondata_ = str;
            onChanged();
            return this;
        }

        public Builder setSessiondataBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            SmsRegisterRsp.access$1700(byteString);
            this.sessiondata_ = byteString;
            onChanged();
            return this;
        }

        public Builder setUrl(String str) {
            Objects.requireNonNull(str);
            this.url_ = str;
            onChanged();
            return this;
        }

        public Builder setUrlBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            SmsRegisterRsp.access$1800(byteString);
            this.url_ = byteString;
            onChanged();
            return this;
        }

        /**
         * With no nested builder, the value is null-checked and stored directly. When a nested
         * builder exists, the value goes to it instead and userData_ stays null.
         */
        public Builder setUserData(ProtoUserData protoUserData) {
            SingleFieldBuilderV3<ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> singleFieldBuilderV3 = this.userDataBuilder_;
            if (singleFieldBuilderV3 == null) {
                Objects.requireNonNull(protoUserData);
                this.userData_ = protoUserData;
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(protoUserData);
            }
            return this;
        }

        /**
         * The given builder is built right away, so later edits to that builder do not reach this
         * field.
         */
        public Builder setUserData(ProtoUserData.Builder builder) {
            SingleFieldBuilderV3<ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> singleFieldBuilderV3 = this.userDataBuilder_;
            ProtoUserData build = builder.build();
            if (singleFieldBuilderV3 == null) {
                this.userData_ = build;
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(build);
            }
            return this;
        }

        /**
         * If a value is already set, it is copied into a new ProtoUserData builder, merged with
         * the argument and stored as a new partial build. If no value is set, the argument is
         * taken as it is. In nested-builder mode the nested builder does the merge.
         */
        public Builder mergeUserData(ProtoUserData protoUserData) {
            SingleFieldBuilderV3<ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> singleFieldBuilderV3 = this.userDataBuilder_;
            if (singleFieldBuilderV3 == null) {
                ProtoUserData current = this.userData_;
                if (current != null) {
                    this.userData_ = ProtoUserData.newBuilder(current).mergeFrom(protoUserData).buildPartial();
                } else {
                    this.userData_ = protoUserData;
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(protoUserData);
            }
            return this;
        }

        /**
         * Drops both the plain value and any nested builder, so hasUserData turns false in either
         * mode. A builder handed out earlier by getUserDataBuilder is detached from this one.
         */
        public Builder clearUserData() {
            SingleFieldBuilderV3<ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> singleFieldBuilderV3 = this.userDataBuilder_;
            this.userData_ = null;
            if (singleFieldBuilderV3 == null) {
                onChanged();
            } else {
                this.userDataBuilder_ = null;
            }
            return this;
        }

        /**
         * Switches to nested-builder mode on the first call and returns a builder whose edits
         * getUserData and buildPartial read back. From then on hasUserData is true, even if
         * nothing is edited.
         */
        public ProtoUserData.Builder getUserDataBuilder() {
            onChanged();
            return getUserDataFieldBuilder().getBuilder();
        }

        @Override
        public ProtoUserDataOrBuilder getUserDataOrBuilder() {
            SingleFieldBuilderV3<ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> singleFieldBuilderV3 = this.userDataBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            ProtoUserData protoUserData = this.userData_;
            return protoUserData == null ? ProtoUserData.getDefaultInstance() : protoUserData;
        }

        /**
         * Creates the nested builder lazily, seeded with the current value or the default
         * instance. It then clears userData_, so the value lives in only one place.
         */
        private SingleFieldBuilderV3<ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> getUserDataFieldBuilder() {
            if (this.userDataBuilder_ == null) {
                this.userDataBuilder_ = new SingleFieldBuilderV3<>(getUserData(), getParentForChildren(), isClean());
                this.userData_ = null;
            }
            return this.userDataBuilder_;
        }

        public Builder setServerTime(int i) {
            this.serverTime_ = i;
            onChanged();
            return this;
        }

        public Builder setExt(String str) {
            Objects.requireNonNull(str);
            this.ext_ = str;
            onChanged();
            return this;
        }

        public Builder setExtBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            SmsRegisterRsp.access$1900(byteString);
            this.ext_ = byteString;
            onChanged();
            return this;
        }

        public Builder clearContext() {
            this.context_ = SmsRegisterRsp.getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        public Builder clearErrcode() {
            this.errcode_ = 0;
            onChanged();
            return this;
        }

        public Builder clearDescription() {
            this.description_ = SmsRegisterRsp.getDefaultInstance().getDescription();
            onChanged();
            return this;
        }

        public Builder clearDynVer() {
            this.dynVer_ = SmsRegisterRsp.getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }

        public Builder clearSessiondata() {
            this.sessiondata_ = SmsRegisterRsp.getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        public Builder clearUrl() {
            this.url_ = SmsRegisterRsp.getDefaultInstance().getUrl();
            onChanged();
            return this;
        }

        public Builder clearServerTime() {
            this.serverTime_ = 0;
            onChanged();
            return this;
        }

        public Builder clearExt() {
            this.ext_ = SmsRegisterRsp.getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public String getContext() {
            Object obj = this.context_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.context_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getContextBytes() {
            Object obj = this.context_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.context_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public int getErrcodeValue() {
            return this.errcode_;
        }

        @Override
        public ClientRegisterErr getErrcode() {
            ClientRegisterErr valueOf = ClientRegisterErr.valueOf(this.errcode_);
            return valueOf == null ? ClientRegisterErr.UNRECOGNIZED : valueOf;
        }

        @Override
        public String getDescription() {
            Object obj = this.description_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.description_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getDescriptionBytes() {
            Object obj = this.description_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.description_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public String getDynVer() {
            Object obj = this.dynVer_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.dynVer_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getDynVerBytes() {
            Object obj = this.dynVer_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.dynVer_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public String getSessiondata() {
            Object obj = this.sessiondata_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.sessiondata_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getSessiondataBytes() {
            Object obj = this.sessiondata_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.sessiondata_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public String getUrl() {
            Object obj = this.url_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.url_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getUrlBytes() {
            Object obj = this.url_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.url_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public boolean hasUserData() {
            // In nested-builder mode, presence is reported even while the nested value is still
            // the default.
            return (this.userDataBuilder_ == null && this.userData_ == null) ? false : true;
        }

        @Override
        public ProtoUserData getUserData() {
            // In nested-builder mode, getMessage reflects the latest edits made through the
            // builder from getUserDataBuilder; otherwise a null plain value reads as the default
            // instance.
            SingleFieldBuilderV3<ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> singleFieldBuilderV3 = this.userDataBuilder_;
            if (singleFieldBuilderV3 == null) {
                ProtoUserData protoUserData = this.userData_;
                return protoUserData == null ? ProtoUserData.getDefaultInstance() : protoUserData;
            }
            return singleFieldBuilderV3.getMessage();
        }

        @Override
        public int getServerTime() {
            return this.serverTime_;
        }

        @Override
        public String getExt() {
            Object obj = this.ext_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.ext_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getExtBytes() {
            Object obj = this.ext_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.ext_ = copyFromUtf8;
            return copyFromUtf8;
        }

        private void maybeForceBuilderInitialization() {
            boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
        }
    }
}
