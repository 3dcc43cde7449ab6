/*
 * Holds a protocol buffer response message with six scalar fields (five UTF-8 strings and one enum
 * stored as its int number), a string-to-string map, its Builder, and entry points for parsing.
 * Incoming bytes go through PARSER to the private stream constructor, which reads tag by tag into
 * the fields. The Builder gathers values through setters and merges, then hands them to a new
 * message in buildPartial. Each string field holds either a String or a ByteString and switches
 * form on first access in the other form. Serialization skips any field still at its default, and
 * both the encoded size and the hash code are cached after they are first computed.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.MapEntry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Once a message is constructed its values do not change. The volatile string fields are only
 * rewritten to swap between a String and a ByteString with the same content.
 */
public final class SendSmsRsp extends GeneratedMessageV3 implements SendSmsRspOrBuilder {
    /**
     * These are the field numbers used on the wire. The stream constructor's tag constants derive
     * from them as (fieldNumber << 3) | wireType. For example, field 1 with length-delimited wire
     * type 2 gives tag 10.
     */
    public static final int CONTEXT_FIELD_NUMBER = 1;
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int DYN_VER_FIELD_NUMBER = 4;
    /**
     * Shared instance with every field at its default. newBuilder starts from it, and toBuilder
     * and Builder.mergeFrom compare against it by identity to skip work.
     */
    public static final SendSmsRsp DEFAULT_INSTANCE = new SendSmsRsp();
    public static final int ERRCODE_FIELD_NUMBER = 2;
    public static final int EXTJSSTR_FIELD_NUMBER = 6;
    public static final int EXTMAP_FIELD_NUMBER = 7;
    /**
     * Every static parseFrom and parseDelimitedFrom overload ends up here. parsePartialFrom hands
     * the stream to the private constructor and returns whatever it fills in.
     */
    public static final Parser<SendSmsRsp> PARSER = new com.google.protobuf.AbstractParser<SendSmsRsp>() {
        @Override
        public SendSmsRsp parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new SendSmsRsp(codedInputStream, extensionRegistryLite);
        }
    };
    public static final int SESSIONDATA_FIELD_NUMBER = 5;
    public static final long serialVersionUID = 0;
    /**
     * Holds either a String or a ByteString. The getters convert it to the requested form and
     * store the result back, so the field is typed Object and marked volatile.
     */
    public volatile Object context_;
    public volatile Object description_;
    public volatile Object dynVer_;
    public volatile Object extjsstr_;
    /**
     * Stays null on messages built by the no-argument constructor and on parses that meet no field
     * 7 entry. It is set when a parse reads an entry, and always by buildPartial. Read it through
     * internalGetExtmap instead of directly.
     */
    public MapField<String, String> extmap_;
    public volatile Object sessiondata_;
    public int bitField0_;
    /**
     * -1 means not yet computed, 1 means true and 0 means false. isInitialized fills it in on its
     * first call.
     */
    public byte memoizedIsInitialized;
    /**
     * Raw enum number, kept as an int so values with no Errcode constant survive a parse and a
     * re-serialization unchanged.
     */
    public int errcode_;

    /**
     * Builds the default-valued message: empty strings, errcode 0 and a null map field. The stream
     * constructor calls it first so absent fields keep these values.
     */
    public SendSmsRsp() {
        this.memoizedIsInitialized = (byte) -1;
        this.context_ = "";
        this.errcode_ = 0;
        this.description_ = "";
        this.dynVer_ = "";
        this.sessiondata_ = "";
        this.extjsstr_ = "";
    }

    /**
     * Loops until readTag returns 0 at end of input, or until skipField reports an end-group tag.
     * Each scalar case overwrites the field, so a field that appears twice keeps the value seen
     * last.
     */
    private SendSmsRsp(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        boolean done = false;
        // Local mask: bit 64 records that extmap_ was created during this parse, so later field 7
        // entries add to the same map field instead of replacing it.
        int mutable_bitField0_ = 0;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        // Tag 10 is field 1 with wire type 2. readStringRequireUtf8 throws
                        // InvalidProtocolBufferException if the bytes are not valid UTF-8.
                        this.context_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag == 16) {
                        // Tag 16 is field 2 with varint wire type 0. The number is stored even
                        // when Errcode has no constant for it.
                        this.errcode_ = codedInputStream.readEnum();
                    } else if (readTag == 26) {
                        // Tag 26 is field 3. Tags 34, 42 and 50 below follow the same (n << 3) | 2
                        // pattern for fields 4, 5 and 6.
                        this.description_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag == 34) {
                        this.dynVer_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag == 42) {
                        this.sessiondata_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag == 50) {
                        this.extjsstr_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag == 58) {
                        // Tag 58 is field 7. Each map entry arrives as its own length-delimited
                        // submessage, and the map field is created only on the first of them.
                        if ((mutable_bitField0_ & 64) != 64) {
                            this.extmap_ = MapField.newMapField(ExtmapDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 64;
                        }
                        // Decodes one key/value pair with the template entry's parser. put
                        // replaces any earlier value, so when a key repeats on the wire the last
                        // entry wins.
                        MapEntry entry = codedInputStream.readMessage(ExtmapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistryLite);
                        ((Map) this.extmap_.getMutableMap()).put(entry.getKey(), entry.getValue());
                    } else if (!codedInputStream.skipField(readTag)) {
                        // Any other tag is skipped and its bytes are not stored anywhere.
                        // skipField returns false on an end-group tag, which stops the loop.
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message so callers such as
                    // Builder.mergeFrom(CodedInputStream, ...) can keep what was read before the
                    // failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Plain I/O failures are wrapped, so the constructor throws only
                    // InvalidProtocolBufferException, again carrying the partial message.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable e) {
                // Runs on every exceptional exit before rethrowing, mirroring the call made after
                // the loop ends normally.
                makeExtensionsImmutable();
                throw e;
            }
        }
        makeExtensionsImmutable();
    }

    /**
     * Called by Builder.buildPartial, which assigns every field right after. Until then the fields
     * hold Java defaults, not the empty strings set by the no-argument constructor.
     */
    private SendSmsRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    public static SendSmsRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServer.internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor;
    }

    /**
     * extmap_ is null on the default instance and after a parse that saw no field 7. In that case
     * a substitute from MapField.emptyMapField is returned, so readers never handle null.
     */
    private MapField<String, String> internalGetExtmap() {
        MapField<String, String> mapField = this.extmap_;
        return mapField == null ? MapField.emptyMapField(ExtmapDefaultEntryHolder.defaultEntry) : mapField;
    }

    /**
     * toBuilder on the default instance skips merging, so this returns a fresh Builder with
     * default values.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and merges the argument, so only its non-default fields and its
     * map entries are copied in.
     */
    public static Builder newBuilder(SendSmsRsp sendSmsRsp) {
        Builder builder = DEFAULT_INSTANCE.toBuilder();
        builder.mergeFrom(sendSmsRsp);
        return builder;
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages written
     * one after another can be read from the same stream.
     */
    public static SendSmsRsp parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static SendSmsRsp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static SendSmsRsp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static SendSmsRsp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    /**
     * The stream overloads surface I/O problems as IOException, while the ByteString and byte[]
     * overloads throw only InvalidProtocolBufferException.
     */
    public static SendSmsRsp parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static SendSmsRsp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static SendSmsRsp parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static SendSmsRsp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static SendSmsRsp parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static SendSmsRsp parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static Parser<SendSmsRsp> parser() {
        return PARSER;
    }

    /**
     * A null key throws NullPointerException instead of returning false. The other key-based map
     * accessors here do the same.
     */
    @Override
    public boolean containsExtmap(String str) {
        if (str != null) {
            return internalGetExtmap().getMap().containsKey(str);
        }
        throw new NullPointerException();
    }

    /**
     * Compares field by field through the String getters, so a value held as a String and one held
     * as a ByteString with the same text are equal. Errcode is compared as its raw number, and a
     * null map field equals an empty one because both go through internalGetExtmap. Objects of
     * other types fall back to the superclass's equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SendSmsRsp)) {
            return super.equals(obj);
        }
        SendSmsRsp sendSmsRsp = (SendSmsRsp) obj;
        return getContext().equals(sendSmsRsp.getContext()) && this.errcode_ == sendSmsRsp.errcode_ && getDescription().equals(sendSmsRsp.getDescription()) && getDynVer().equals(sendSmsRsp.getDynVer()) && getSessiondata().equals(sendSmsRsp.getSessiondata()) && getExtjsstr().equals(sendSmsRsp.getExtjsstr()) && internalGetExtmap().equals(sendSmsRsp.internalGetExtmap());
    }

    /**
     * Decodes a ByteString from parsing once and stores the String back, so later calls return it
     * directly. The other string getters of the message and the Builder follow this same pattern.
     */
    @Override
    public String getContext() {
        Object obj = this.context_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        this.context_ = stringUtf8;
        return stringUtf8;
    }

    /**
     * The reverse of getContext: encodes a String to UTF-8 once and caches the ByteString.
     * Serialization calls these Bytes getters to test emptiness, so after a write or a size
     * computation the fields hold ByteStrings.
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
    public SendSmsRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getDescription() {
        Object obj = this.description_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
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
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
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

    /**
     * Looks up the constant for the stored number. A number with no constant gives UNRECOGNIZED,
     * while getErrcodeValue still returns the raw number.
     */
    @Override
    public Errcode getErrcode() {
        Errcode valueOf = Errcode.valueOf(this.errcode_);
        return valueOf == null ? Errcode.UNRECOGNIZED : valueOf;
    }

    @Override
    public int getErrcodeValue() {
        return this.errcode_;
    }

    @Override
    public String getExtjsstr() {
        Object obj = this.extjsstr_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        this.extjsstr_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getExtjsstrBytes() {
        Object obj = this.extjsstr_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.extjsstr_ = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Returns the same map as getExtmapMap.
     */
    @Deprecated
    @Override
    public Map<String, String> getExtmap() {
        return getExtmapMap();
    }

    @Override
    public int getExtmapCount() {
        return internalGetExtmap().getMap().size();
    }

    /**
     * The returned map comes from the map field, or from an empty substitute when extmap_ is null.
     */
    @Override
    public Map<String, String> getExtmapMap() {
        return internalGetExtmap().getMap();
    }

    /**
     * Tests containsKey instead of checking get for null, so str2 is returned only when the key is
     * absent.
     */
    @Override
    public String getExtmapOrDefault(String str, String str2) {
        if (str != null) {
            Map<String, String> map = internalGetExtmap().getMap();
            return map.containsKey(str) ? map.get(str) : str2;
        }
        throw new NullPointerException();
    }

    /**
     * An absent key throws IllegalArgumentException and a null key throws NullPointerException, so
     * a successful return always carries a stored value.
     */
    @Override
    public String getExtmapOrThrow(String str) {
        if (str != null) {
            Map<String, String> map = internalGetExtmap().getMap();
            if (map.containsKey(str)) {
                return map.get(str);
            }
            throw new IllegalArgumentException();
        }
        throw new NullPointerException();
    }

    @Override
    public Parser<SendSmsRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. The first call computes and stores it, and later
        // calls return the stored value, which is fine because the message's contents do not
        // change.
        int rtn = this.memoizedSize;
        if (rtn != -1) {
            return rtn;
        }
        int rtn2 = 0;
        // Emptiness is checked on the byte form, which converts and caches a String value as a
        // side effect. computeStringSize accepts either form.
        if (!getContextBytes().isEmpty()) {
            // Example: a 5-byte context costs 1 tag byte, 1 length byte and the 5 content bytes, 7
            // in total.
            rtn2 = 0 + GeneratedMessageV3.computeStringSize(1, this.context_);
        }
        // The enum is skipped when it equals SUCCESS's number. writeTo applies the same test, so
        // the computed size and the bytes written agree.
        if (this.errcode_ != Errcode.SUCCESS.getNumber()) {
            rtn2 += CodedOutputStream.computeEnumSize(2, this.errcode_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            rtn2 += GeneratedMessageV3.computeStringSize(3, this.description_);
        }
        if (!getDynVerBytes().isEmpty()) {
            rtn2 += GeneratedMessageV3.computeStringSize(4, this.dynVer_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            rtn2 += GeneratedMessageV3.computeStringSize(5, this.sessiondata_);
        }
        if (!getExtjsstrBytes().isEmpty()) {
            rtn2 += GeneratedMessageV3.computeStringSize(6, this.extjsstr_);
        }
        // Each map entry is sized as a separate field 7 submessage, built from the template entry
        // with this key and value set. writeTo emits entries the same way.
        for (Map.Entry<String, String> entry : internalGetExtmap().getMap().entrySet()) {
            rtn2 += CodedOutputStream.computeMessageSize(7, ((MapEntry.Builder) ((MapEntry.Builder) ExtmapDefaultEntryHolder.defaultEntry.newBuilderForType()).setKey(entry.getKey())).setValue(entry.getValue()).build());
        }
        this.memoizedSize = rtn2;
        return rtn2;
    }

    @Override
    public String getSessiondata() {
        Object obj = this.sessiondata_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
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

    /**
     * Reports an empty set, because the parser skips unrecognized tags instead of keeping them.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    @Override
    public int hashCode() {
        int rtn = this.memoizedHashCode;
        // 0 marks the hash as not yet computed, so a hash that happens to equal 0 is recomputed on
        // every call.
        if (rtn != 0) {
            return rtn;
        }
        // Starts from the descriptor's hash, then folds in each field in field-number order as (h
        // * 37 + fieldNumber) * 53 + valueHash. Errcode contributes its raw number, and strings
        // contribute through their String getters.
        int hashCode = ((((((((((((((((((((((((779 + getDescriptorForType().hashCode()) * 37) + 1) * 53) + getContext().hashCode()) * 37) + 2) * 53) + this.errcode_) * 37) + 3) * 53) + getDescription().hashCode()) * 37) + 4) * 53) + getDynVer().hashCode()) * 37) + 5) * 53) + getSessiondata().hashCode()) * 37) + 6) * 53) + getExtjsstr().hashCode();
        // The map contributes only when it is non-empty, so a null map field and an empty one give
        // the same hash, in line with equals.
        if (!internalGetExtmap().getMap().isEmpty()) {
            hashCode = (((hashCode * 37) + 7) * 53) + internalGetExtmap().hashCode();
        }
        // Unknown fields are folded in last with factor 29, after all the declared fields.
        int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table is shared through LoginServer and is bound to this class and Builder
        // before first use, for reflection-based field access.
        GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = LoginServer.internal_static_UdbApp_LoginServer_SendSmsRsp_fieldAccessorTable;
        return fieldAccessorTable.ensureFieldAccessorsInitialized(SendSmsRsp.class, Builder.class);
    }

    /**
     * Field 7 is the only map field. Any other number raises a RuntimeException that names it.
     */
    @Override
    public MapField internalGetMapField(int i2) {
        if (i2 == 7) {
            return internalGetExtmap();
        }
        throw new RuntimeException("Invalid map field number: " + i2);
    }

    /**
     * No field is required and nothing in this class sets the cache to 0. The first call stores 1
     * and later calls return it from the cache.
     */
    @Override
    public final boolean isInitialized() {
        byte b2 = this.memoizedIsInitialized;
        if (b2 == 1) {
            return true;
        }
        if (b2 == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Creates a builder tied to a parent, which is notified through onChanged whenever this
     * builder is edited.
     */
    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance needs no merge because every field already holds its default.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Writes fields in ascending field-number order with the same skip rules as getSerializedSize.
     * Map entries come last, one field 7 record per entry, in the map's iteration order.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.context_);
        }
        if (this.errcode_ != Errcode.SUCCESS.getNumber()) {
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
        if (!getExtjsstrBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 6, this.extjsstr_);
        }
        for (Map.Entry<String, String> entry : internalGetExtmap().getMap().entrySet()) {
            codedOutputStream.writeMessage(7, ((MapEntry.Builder) ((MapEntry.Builder) ExtmapDefaultEntryHolder.defaultEntry.newBuilderForType()).setKey(entry.getKey())).setValue(entry.getValue()).build());
        }
    }

    /**
     * Mutable counterpart that accumulates values and produces SendSmsRsp instances. Each edit
     * calls onChanged so an attached parent builder learns of it.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SendSmsRspOrBuilder {
        public int bitField0_;
        public Object context_;
        public Object description_;
        public Object dynVer_;
        public int errcode_;
        public Object extjsstr_;
        public MapField<String, String> extmap_;
        public Object sessiondata_;

        /**
         * Uses the same defaults as the message's no-argument constructor. extmap_ stays null
         * until the first map edit or buildPartial.
         */
        private Builder() {
            this.context_ = "";
            this.errcode_ = 0;
            this.description_ = "";
            this.dynVer_ = "";
            this.sessiondata_ = "";
            this.extjsstr_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.context_ = "";
            this.errcode_ = 0;
            this.description_ = "";
            this.dynVer_ = "";
            this.sessiondata_ = "";
            this.extjsstr_ = "";
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LoginServer.internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor;
        }

        /**
         * Read-only view with the same empty substitute as the message's version. Unlike
         * internalGetMutableExtmap, it never creates or copies extmap_.
         */
        private MapField<String, String> internalGetExtmap() {
            MapField<String, String> mapField = this.extmap_;
            return mapField == null ? MapField.emptyMapField(ExtmapDefaultEntryHolder.defaultEntry) : mapField;
        }

        /**
         * Every map edit goes through here. It calls onChanged, creates the map field on first
         * use, and swaps in copy() whenever isMutable() is false before returning it.
         */
        private MapField<String, String> internalGetMutableExtmap() {
            onChanged();
            if (this.extmap_ == null) {
                this.extmap_ = MapField.newMapField(ExtmapDefaultEntryHolder.defaultEntry);
            }
            if (!this.extmap_.isMutable()) {
                this.extmap_ = this.extmap_.copy();
            }
            return this.extmap_;
        }

        private void maybeForceBuilderInitialization() {
            boolean alwaysUse = SendSmsRsp.alwaysUseFieldBuilders;
        }

        /**
         * These reflective overrides, like clearField, clearOneof, clone, setField and
         * setRepeatedField below, only narrow the return type to Builder, and the base class does
         * the work.
         */
        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        /**
         * Calls buildPartial and then the initialization check. A freshly built message starts
         * with its cache at -1, so the check stores 1 and passes.
         */
        @Override
        public SendSmsRsp build() {
            SendSmsRsp result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        /**
         * Copies field references into a new message. String and ByteString are immutable, so a
         * later setter on the builder replaces the builder's reference without affecting the built
         * message.
         */
        @Override
        public SendSmsRsp buildPartial() {
            SendSmsRsp result = new SendSmsRsp(this);
            result.context_ = this.context_;
            result.errcode_ = this.errcode_;
            result.description_ = this.description_;
            result.dynVer_ = this.dynVer_;
            result.sessiondata_ = this.sessiondata_;
            result.extjsstr_ = this.extjsstr_;
            // The builder's map field, or a substitute when none exists, becomes the message's
            // own, and makeImmutable() is then called on it.
            result.extmap_ = internalGetExtmap();
            // The builder keeps pointing at this same map field. Because it is no longer mutable,
            // the next builder map edit copies it first, so that edit does not reach the built
            // message's map.
            result.extmap_.makeImmutable();
            result.bitField0_ = 0;
            onBuilt();
            return result;
        }

        @Override
        public Builder clear() {
            // The base clear runs first, then each field is reset to the defaults the constructors
            // use.
            super.clear();
            this.context_ = "";
            this.errcode_ = 0;
            this.description_ = "";
            this.dynVer_ = "";
            this.sessiondata_ = "";
            this.extjsstr_ = "";
            // Emptying the map goes through the mutable path, which may first copy a map field
            // already shared with a built message.
            internalGetMutableExtmap().clear();
            return this;
        }

        public Builder clearContext() {
            // Takes the default from the shared default instance, which is the empty string.
            // clearDescription, clearDynVer, clearExtjsstr and clearSessiondata do the same for
            // their fields.
            this.context_ = SendSmsRsp.getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        public Builder clearDescription() {
            this.description_ = SendSmsRsp.getDefaultInstance().getDescription();
            onChanged();
            return this;
        }

        public Builder clearDynVer() {
            this.dynVer_ = SendSmsRsp.getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }

        public Builder clearErrcode() {
            // Resets to number 0, the value both constructors start with.
            this.errcode_ = 0;
            onChanged();
            return this;
        }

        public Builder clearExtjsstr() {
            this.extjsstr_ = SendSmsRsp.getDefaultInstance().getExtjsstr();
            onChanged();
            return this;
        }

        public Builder clearExtmap() {
            // Uses getMutableExtmap, so onChanged and the copy of a shared map field happen just
            // as for any other map edit.
            getMutableExtmap().clear();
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

        public Builder clearSessiondata() {
            this.sessiondata_ = SendSmsRsp.getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public boolean containsExtmap(String str) {
            if (str != null) {
                return internalGetExtmap().getMap().containsKey(str);
            }
            throw new NullPointerException();
        }

        @Override
        public String getContext() {
            Object obj = this.context_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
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
        public SendSmsRsp getDefaultInstanceForType() {
            return SendSmsRsp.getDefaultInstance();
        }

        @Override
        public String getDescription() {
            Object obj = this.description_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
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
        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServer.internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor;
        }

        @Override
        public String getDynVer() {
            Object obj = this.dynVer_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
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
        public Errcode getErrcode() {
            Errcode valueOf = Errcode.valueOf(this.errcode_);
            return valueOf == null ? Errcode.UNRECOGNIZED : valueOf;
        }

        @Override
        public int getErrcodeValue() {
            return this.errcode_;
        }

        @Override
        public String getExtjsstr() {
            Object obj = this.extjsstr_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            this.extjsstr_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getExtjsstrBytes() {
            Object obj = this.extjsstr_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.extjsstr_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Deprecated
        @Override
        public Map<String, String> getExtmap() {
            return getExtmapMap();
        }

        @Override
        public int getExtmapCount() {
            return internalGetExtmap().getMap().size();
        }

        @Override
        public Map<String, String> getExtmapMap() {
            return internalGetExtmap().getMap();
        }

        @Override
        public String getExtmapOrDefault(String str, String str2) {
            if (str != null) {
                Map<String, String> map = internalGetExtmap().getMap();
                return map.containsKey(str) ? map.get(str) : str2;
            }
            throw new NullPointerException();
        }

        @Override
        public String getExtmapOrThrow(String str) {
            if (str != null) {
                Map<String, String> map = internalGetExtmap().getMap();
                if (map.containsKey(str)) {
                    return map.get(str);
                }
                throw new IllegalArgumentException();
            }
            throw new NullPointerException();
        }

        @Deprecated
        public Map<String, String> getMutableExtmap() {
            return internalGetMutableExtmap().getMutableMap();
        }

        @Override
        public String getSessiondata() {
            Object obj = this.sessiondata_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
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
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = LoginServer.internal_static_UdbApp_LoginServer_SendSmsRsp_fieldAccessorTable;
            return fieldAccessorTable.ensureFieldAccessorsInitialized(SendSmsRsp.class, Builder.class);
        }

        @Override
        public MapField internalGetMapField(int i2) {
            if (i2 == 7) {
                return internalGetExtmap();
            }
            throw new RuntimeException("Invalid map field number: " + i2);
        }

        @Override
        public MapField internalGetMutableMapField(int i2) {
            // The reflective mutable access goes through the same path as the typed map setters,
            // including creation, copying and onChanged.
            if (i2 == 7) {
                return internalGetMutableExtmap();
            }
            throw new RuntimeException("Invalid map field number: " + i2);
        }

        @Override
        public final boolean isInitialized() {
            // No field of this message is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // The parse is merged in the finally block. On failure, the partial message taken from
            // the exception is merged before unwrapIOException rethrows, so fields read before the
            // error are kept in the builder.
            SendSmsRsp parsedMessage = null;
            try {
                parsedMessage = (SendSmsRsp) SendSmsRsp.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                return this;
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SendSmsRsp) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        }

        @Override
        public Builder mergeFrom(Message message) {
            // Other message types fall back to the base class's descriptor-driven merge.
            if (message instanceof SendSmsRsp) {
                return mergeFrom((SendSmsRsp) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Copies only source fields that differ from their defaults, so an empty string or errcode
         * 0 in the source never erases a value already set here. For example, a builder whose
         * description is "x", merged with a source whose description is empty, keeps "x".
         */
        public Builder mergeFrom(SendSmsRsp sendSmsRsp) {
            if (sendSmsRsp == SendSmsRsp.getDefaultInstance()) {
                return this;
            }
            if (!sendSmsRsp.getContext().isEmpty()) {
                // getContext has just stored a String in the source's field, so this copies that
                // String without any further conversion.
                this.context_ = sendSmsRsp.context_;
                onChanged();
            }
            if (sendSmsRsp.errcode_ != 0) {
                // Uses setErrcodeValue, so a number with no Errcode constant is copied as is.
                setErrcodeValue(sendSmsRsp.getErrcodeValue());
            }
            if (!sendSmsRsp.getDescription().isEmpty()) {
                this.description_ = sendSmsRsp.description_;
                onChanged();
            }
            if (!sendSmsRsp.getDynVer().isEmpty()) {
                this.dynVer_ = sendSmsRsp.dynVer_;
                onChanged();
            }
            if (!sendSmsRsp.getSessiondata().isEmpty()) {
                this.sessiondata_ = sendSmsRsp.sessiondata_;
                onChanged();
            }
            if (!sendSmsRsp.getExtjsstr().isEmpty()) {
                this.extjsstr_ = sendSmsRsp.extjsstr_;
                onChanged();
            }
            // The source's entries are passed to mergeFrom() on this builder's mutable map. onChanged
            // fires even when the source map is empty.
            internalGetMutableExtmap().mergeFrom(sendSmsRsp.internalGetExtmap());
            onChanged();
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            // The given set is ignored and the builder is returned unchanged, in line with the
            // message's empty getUnknownFields.
            return this;
        }

        public Builder putAllExtmap(Map<String, String> map) {
            // Adds through the mutable map, so keys already present take the new values.
            getMutableExtmap().putAll(map);
            return this;
        }

        public Builder putExtmap(String str, String str2) {
            // Key and value must both be non-null. If the key is already present, its value is
            // replaced.
            if (str == null) {
                throw new NullPointerException();
            } else if (str2 != null) {
                getMutableExtmap().put(str, str2);
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        public Builder removeExtmap(String str) {
            if (str != null) {
                // Removing an absent key leaves the map unchanged but still calls onChanged
                // through getMutableExtmap.
                getMutableExtmap().remove(str);
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setContext(String value) {
            // Stores the String as given. It becomes UTF-8 bytes only when the bytes are requested
            // or the message is serialized.
            if (value != null) {
                this.context_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setContextBytes(ByteString value) {
            if (value != null) {
                // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException before
                // being stored, so the String getter can always decode the field. The other Bytes
                // setters do the same check.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.context_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setDescription(String value) {
            if (value != null) {
                this.description_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setDescriptionBytes(ByteString value) {
            if (value != null) {
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.description_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setDynVer(String value) {
            if (value != null) {
                this.dynVer_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setDynVerBytes(ByteString value) {
            if (value != null) {
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.dynVer_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setErrcode(Errcode value) {
            if (value != null) {
                // Stores the constant's number, which is what the message holds and serializes.
                this.errcode_ = value.getNumber();
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setErrcodeValue(int value) {
            // Accepts any int, including numbers with no Errcode constant. getErrcode then reports
            // UNRECOGNIZED, while the number is still written out as is.
            this.errcode_ = value;
            onChanged();
            return this;
        }

        public Builder setExtjsstr(String value) {
            if (value != null) {
                this.extjsstr_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setExtjsstrBytes(ByteString value) {
            if (value != null) {
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.extjsstr_ = value;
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
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i2, Object obj) {
            return super.setRepeatedField(fieldDescriptor, i2, obj);
        }

        public Builder setSessiondata(String value) {
            if (value != null) {
                this.sessiondata_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setSessiondataBytes(ByteString value) {
            if (value != null) {
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.sessiondata_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            // The given set is ignored and the builder is returned unchanged.
            return this;
        }
    }

    /**
     * Template entry for field 7, with a string key and a string value that both default to the
     * empty string. Parsing, sizing, writing and every MapField creation in this class use it.
     */
    public static final class ExtmapDefaultEntryHolder {
        public static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(LoginServer.internal_static_UdbApp_LoginServer_SendSmsRsp_ExtmapEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }
}
