/*
 * Defines an immutable protobuf message that carries a request header, seven UTF-8 text values
 * (context, session data, dynamic code, email, code, OTP, ext) and a business type stored as a
 * BusiType number, together with a mutable Builder that assembles it. Bytes come in through
 * PARSER, whose parsePartialFrom runs the stream constructor; that constructor reads tags until
 * the input ends, and every static parseFrom helper goes through the same parser. writeTo
 * serializes the message and getSerializedSize measures it, and both skip fields still at their
 * default, so only set values reach the wire. Each text field is held as either a String or a
 * ByteString, and its accessors convert to the other form on demand and cache the result. Builders
 * start from DEFAULT_INSTANCE, are filled by setters or mergeFrom, and become messages through
 * buildPartial, which copies every field across.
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
 * Once built, the field values do not change: the constructors, the parser and
 * Builder.buildPartial are what assign them. After that, accessors only swap a text field between
 * its String and ByteString forms, which represent the same text.
 */
public final class VerifyEmailCodeReq extends GeneratedMessageV3 implements VerifyEmailCodeReqOrBuilder {
    /**
     * Shared empty message created in the static block. toBuilder and Builder.mergeFrom compare
     * against it by identity to skip needless work.
     */
    public static final VerifyEmailCodeReq DEFAULT_INSTANCE;
    /**
     * Single parser instance, created in the static block right after DEFAULT_INSTANCE. It is what
     * every parseFrom and parseDelimitedFrom helper uses.
     */
    public static final Parser<VerifyEmailCodeReq> PARSER;
    /**
     * Each wire tag is field number * 8 + wire type. For example, code (6) as length-delimited
     * (type 2) gives 50, and type (7) as varint (type 0) gives 56, which are the values matched in
     * the parsing constructor.
     */
    public static final int CODE_FIELD_NUMBER = 6;
    public static final int CONTEXT_FIELD_NUMBER = 2;
    public static final int DYN_CODE_FIELD_NUMBER = 4;
    public static final int EMAIL_FIELD_NUMBER = 5;
    public static final int EXT_FIELD_NUMBER = 9;
    public static final int OTP_FIELD_NUMBER = 8;
    public static final int PRHEADER_FIELD_NUMBER = 1;
    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 7;
    public static final long serialVersionUID = 0;
    /**
     * Text fields hold either a String or a ByteString. They are volatile, so the form cached by
     * one thread's accessor is seen by other threads as a complete reference.
     */
    public volatile Object code_;
    public volatile Object context_;
    public volatile Object dynCode_;
    public volatile Object email_;
    public volatile Object ext_;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
     */
    public byte memoizedIsInitialized;
    public volatile Object otp_;
    /**
     * Null means the header is absent. getPrheader then returns ProtoHeader's default instance, so
     * only hasPrheader tells an absent header from an empty one.
     */
    public ProtoHeader prheader_;
    public volatile Object sessiondata_;
    /**
     * Raw enum number kept as an int, so numbers that BusiType does not define still survive
     * parsing and re-serialization.
     */
    public int type_;

    /**
     * Used by Builder.buildPartial, which assigns every field right after this. The memo is reset
     * to -1 so that isInitialized computes its answer afresh.
     */
    private VerifyEmailCodeReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Every text field starts as the empty string, type as 0 and the header as null. This is the
     * state of DEFAULT_INSTANCE and the blank state the parsing constructor fills in.
     */
    public VerifyEmailCodeReq() {
        this.memoizedIsInitialized = -1;
        this.context_ = "";
        this.sessiondata_ = "";
        this.dynCode_ = "";
        this.email_ = "";
        this.code_ = "";
        this.type_ = 0;
        this.otp_ = "";
        this.ext_ = "";
    }

    /**
     * Always reports an empty set. This matches the parsing constructor, which skips unrecognized
     * fields instead of storing them.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tag after tag until readTag returns 0 or skipField reports an end-group tag. Each
     * recognized tag overwrites its field, so when a text or type field appears twice in the
     * input, the later value wins.
     */
    private VerifyEmailCodeReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A zero tag means the input is exhausted. Tag 10 is field 1 with wire type 2
                    // (1 * 8 + 2), the length-delimited header message.
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            // A header that appears twice is combined rather than replaced. The
                            // earlier header seeds a builder and the new one is merged over it, so
                            // fields set only in the first occurrence survive.
                            ProtoHeader.Builder subBuilder = null;
                            if (this.prheader_ != null) {
                                subBuilder = this.prheader_.toBuilder();
                            }
                            this.prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.prheader_);
                                this.prheader_ = subBuilder.buildPartial();
                            }
                        } else if (tag == 18) {
                            // readStringRequireUtf8 throws on invalid UTF-8. Every parsed text
                            // field is therefore valid UTF-8, and the later toStringUtf8 calls in
                            // the getters decode it exactly.
                            this.context_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.sessiondata_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            this.dynCode_ = input.readStringRequireUtf8();
                        } else if (tag == 42) {
                            this.email_ = input.readStringRequireUtf8();
                        } else if (tag == 50) {
                            this.code_ = input.readStringRequireUtf8();
                        } else if (tag == 56) {
                            // readEnum returns the raw number without checking it against
                            // BusiType, so unknown values are stored as they are.
                            this.type_ = input.readEnum();
                        } else if (tag == 66) {
                            this.otp_ = input.readStringRequireUtf8();
                        } else if (tag != 74) {
                            // unknown fields are skipped; stop when they can't be
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            // Tag 74 (field 9, length-delimited) reaches this branch because every
                            // other tag was ruled out above.
                            this.ext_ = input.readStringRequireUtf8();
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception. Builder.mergeFrom
                    // uses it to keep the fields that were read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Plain I/O errors are wrapped, so parser callers see a single exception type
                    // that still carries the partial message.
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // makeExtensionsImmutable runs on both the failure path and the success path
                // before control leaves the constructor.
                makeExtensionsImmutable();
                throw th;
            }
        }
        makeExtensionsImmutable();
    }

    /**
     * The descriptor and the accessor table both come from the LoginServer class. The
     * reflection-based Builder methods, such as setField, work through this table.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServer.internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the table to this class and its Builder on first use
     * and returns the same table afterwards.
     */
    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LoginServer.internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_fieldAccessorTable.ensureFieldAccessorsInitialized(VerifyEmailCodeReq.class, Builder.class);
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public boolean hasPrheader() {
        // Only the header tracks presence. The text fields and type have no has-method, so an
        // empty string and a field that was never set look the same.
        return this.prheader_ != null;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public ProtoHeader getPrheader() {
        ProtoHeader protoHeader = this.prheader_;
        return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        // Returns the header message itself, because an immutable message also serves as its own
        // read-only view.
        return getPrheader();
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public String getContext() {
        // Cached conversion. A parsed field starts out as a ByteString; the first call decodes it
        // to a String and stores that, so later calls return the same String without decoding
        // again.
        Object obj = this.context_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String s = ((ByteString) obj).toStringUtf8();
        this.context_ = s;
        return s;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public ByteString getContextBytes() {
        // Reverse of getContext. writeTo and getSerializedSize call this, so after serialization
        // the field holds its encoded bytes instead of the String.
        Object obj = this.context_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString b = ByteString.copyFromUtf8((String) obj);
        this.context_ = b;
        return b;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public String getSessiondata() {
        // Same String/ByteString caching as getContext, applied to the session data field.
        Object obj = this.sessiondata_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String s = ((ByteString) obj).toStringUtf8();
        this.sessiondata_ = s;
        return s;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public ByteString getSessiondataBytes() {
        // Encodes once and caches the bytes. The serialization methods rely on this to test
        // emptiness.
        Object obj = this.sessiondata_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString b = ByteString.copyFromUtf8((String) obj);
        this.sessiondata_ = b;
        return b;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public String getDynCode() {
        // Same caching scheme as getContext, for the dynamic code field.
        Object obj = this.dynCode_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String s = ((ByteString) obj).toStringUtf8();
        this.dynCode_ = s;
        return s;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public ByteString getDynCodeBytes() {
        Object obj = this.dynCode_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString b = ByteString.copyFromUtf8((String) obj);
        this.dynCode_ = b;
        return b;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public String getEmail() {
        // Same caching scheme as getContext, for the email field.
        Object obj = this.email_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String s = ((ByteString) obj).toStringUtf8();
        this.email_ = s;
        return s;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public ByteString getEmailBytes() {
        Object obj = this.email_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString b = ByteString.copyFromUtf8((String) obj);
        this.email_ = b;
        return b;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public String getCode() {
        // Same caching scheme as getContext, for the code field.
        Object obj = this.code_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String s = ((ByteString) obj).toStringUtf8();
        this.code_ = s;
        return s;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public ByteString getCodeBytes() {
        Object obj = this.code_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString b = ByteString.copyFromUtf8((String) obj);
        this.code_ = b;
        return b;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public int getTypeValue() {
        return this.type_;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public BusiType getType() {
        // valueOf returns null for numbers without a constant. Those numbers are reported as
        // UNRECOGNIZED rather than as null.
        BusiType result = BusiType.valueOf(this.type_);
        return result == null ? BusiType.UNRECOGNIZED : result;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public String getOtp() {
        // Same caching scheme as getContext, for the OTP field.
        Object obj = this.otp_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String s = ((ByteString) obj).toStringUtf8();
        this.otp_ = s;
        return s;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public ByteString getOtpBytes() {
        Object obj = this.otp_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString b = ByteString.copyFromUtf8((String) obj);
        this.otp_ = b;
        return b;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public String getExt() {
        // Same caching scheme as getContext, for the ext field.
        Object obj = this.ext_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String s = ((ByteString) obj).toStringUtf8();
        this.ext_ = s;
        return s;
    }

    @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
    public ByteString getExtBytes() {
        Object obj = this.ext_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString b = ByteString.copyFromUtf8((String) obj);
        this.ext_ = b;
        return b;
    }

    /**
     * No field is required, so the check ends in true. The result is cached in
     * memoizedIsInitialized, and a stored 1 short-circuits later calls.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field number, and any field still at its default is left
        // out: a null header, an empty text, or a type equal to CBUSITYPE_NOUSE's number. Each
        // getXBytes call both tests for emptiness and leaves the field in ByteString form, so
        // writeString writes the cached bytes without encoding them again.
        if (this.prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.dynCode_);
        }
        if (!getEmailBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.email_);
        }
        if (!getCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.code_);
        }
        if (this.type_ != BusiType.CBUSITYPE_NOUSE.getNumber()) {
            output.writeEnum(7, this.type_);
        }
        if (!getOtpBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, this.otp_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, this.ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means the size has not been computed yet. The total is stored
        // afterwards, so the cached value assumes the fields are not reassigned once it is set.
        // Example: a message with only context "ab" costs 1 tag byte + 1 length byte + 2 data
        // bytes = 4.
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (this.prheader_ != null) {
            // size is still zero at this point, so assigning here gives the same total as adding.
            size = 0 + CodedOutputStream.computeMessageSize(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.dynCode_);
        }
        if (!getEmailBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, this.email_);
        }
        if (!getCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, this.code_);
        }
        if (this.type_ != BusiType.CBUSITYPE_NOUSE.getNumber()) {
            // An enum costs its tag byte plus the varint of its number. Type 3 takes 1 + 1 = 2
            // bytes, while a negative number is sign-extended and takes 1 + 10 = 11.
            size += CodedOutputStream.computeEnumSize(7, this.type_);
        }
        if (!getOtpBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, this.otp_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, this.ext_);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is checked first. Header presence is compared before anything else, so an
        // absent header and an explicitly empty one make two messages unequal, even though
        // getPrheader returns equal values for both.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VerifyEmailCodeReq)) {
            // Objects that are not this message type fall back to the superclass comparison.
            return super.equals(obj);
        }
        VerifyEmailCodeReq other = (VerifyEmailCodeReq) obj;
        if (hasPrheader() != other.hasPrheader()) {
            return false;
        }
        // type is compared as its raw int, so two different unknown numbers are unequal even
        // though getType reports UNRECOGNIZED for both. Text fields are compared through their
        // String forms, which decodes cached bytes where needed.
        if ((hasPrheader() && !getPrheader().equals(other.getPrheader())) || !getContext().equals(other.getContext()) || !getSessiondata().equals(other.getSessiondata()) || !getDynCode().equals(other.getDynCode()) || !getEmail().equals(other.getEmail()) || !getCode().equals(other.getCode()) || this.type_ != other.type_ || !getOtp().equals(other.getOtp()) || !getExt().equals(other.getExt())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A memoizedHashCode of 0 means the hash has not been computed. A hash that happens to
        // equal 0 is simply recomputed on every call.
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        // Each field mixes in as hash * 37 + its field number, then * 53 + the field's own hash.
        // Equal values in different fields therefore move the result differently. The header is
        // skipped when absent, matching equals, and type adds its raw int.
        int hash = (19 * 41) + getDescriptorForType().hashCode();
        if (hasPrheader()) {
            hash = (((hash * 37) + 1) * 53) + getPrheader().hashCode();
        }
        hash = (((hash * 37) + 2) * 53) + getContext().hashCode();
        hash = (((hash * 37) + 3) * 53) + getSessiondata().hashCode();
        hash = (((hash * 37) + 4) * 53) + getDynCode().hashCode();
        hash = (((hash * 37) + 5) * 53) + getEmail().hashCode();
        hash = (((hash * 37) + 6) * 53) + getCode().hashCode();
        hash = (((hash * 37) + 7) * 53) + this.type_;
        hash = (((hash * 37) + 8) * 53) + getOtp().hashCode();
        hash = (((hash * 37) + 9) * 53) + getExt().hashCode();
        hash = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * The ByteString and byte-array variants delegate to PARSER. PARSER runs the stream
     * constructor and, as an AbstractParser, checks isInitialized on the result.
     */
    public static VerifyEmailCodeReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static VerifyEmailCodeReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static VerifyEmailCodeReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static VerifyEmailCodeReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream variants use parseWithIOException, so plain I/O errors
     * reach the caller as IOException instead of the wrapped protobuf exception.
     */
    public static VerifyEmailCodeReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static VerifyEmailCodeReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The delimited variants first read a varint byte length and parse only that many bytes, which
     * lets several messages sit back to back in one stream. At end of stream they return null.
     */
    public static VerifyEmailCodeReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static VerifyEmailCodeReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static VerifyEmailCodeReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static VerifyEmailCodeReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from DEFAULT_INSTANCE, which toBuilder turns into a fresh, empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The resulting builder holds the prototype's non-default fields. Empty texts and a type of 0
     * in the prototype are not copied, but they already match the builder's defaults.
     */
    public static Builder newBuilder(VerifyEmailCodeReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        // The default instance skips the merge, because a new Builder already holds the same
        // values.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a Builder tied to a parent, so edits made through it notify the enclosing builder
     * via onChanged.
     */
    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Mirrors the message's fields in mutable form. The header lives in one of two places:
     * prheader_ as a plain message, or prheaderBuilder_ once a nested builder is requested. While
     * prheaderBuilder_ is set, prheader_ stays null, and every header method consults the field
     * builder first.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements VerifyEmailCodeReqOrBuilder {
        public Object code_;
        public Object context_;
        public Object dynCode_;
        public Object email_;
        public Object ext_;
        public Object otp_;
        public SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        public ProtoHeader prheader_;
        public Object sessiondata_;
        public int type_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LoginServer.internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LoginServer.internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_fieldAccessorTable.ensureFieldAccessorsInitialized(VerifyEmailCodeReq.class, Builder.class);
        }

        /**
         * Uses the same defaults as the message's no-argument constructor, so an untouched builder
         * builds a message equal to DEFAULT_INSTANCE.
         */
        private Builder() {
            this.prheader_ = null;
            this.context_ = "";
            this.sessiondata_ = "";
            this.dynCode_ = "";
            this.email_ = "";
            this.code_ = "";
            this.type_ = 0;
            this.otp_ = "";
            this.ext_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Same defaults as the plain constructor, with a parent that receives change
         * notifications.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.prheader_ = null;
            this.context_ = "";
            this.sessiondata_ = "";
            this.dynCode_ = "";
            this.email_ = "";
            this.code_ = "";
            this.type_ = 0;
            this.otp_ = "";
            this.ext_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // the header field builder is only created on demand
        }

        /**
         * Resets every field to its default. A nested header builder is dropped rather than
         * cleared, so a ProtoHeader.Builder obtained earlier from getPrheaderBuilder no longer
         * affects this builder.
         */
        public Builder clear() {
            super.clear();
            if (this.prheaderBuilder_ == null) {
                this.prheader_ = null;
            } else {
                this.prheader_ = null;
                this.prheaderBuilder_ = null;
            }
            this.context_ = "";
            this.sessiondata_ = "";
            this.dynCode_ = "";
            this.email_ = "";
            this.code_ = "";
            this.type_ = 0;
            this.otp_ = "";
            this.ext_ = "";
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServer.internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_descriptor;
        }

        public VerifyEmailCodeReq getDefaultInstanceForType() {
            return VerifyEmailCodeReq.getDefaultInstance();
        }

        /**
         * The message from buildPartial starts with memoizedIsInitialized at -1, and its
         * isInitialized then returns true. The uninitialized-message exception is therefore not
         * reached here.
         */
        public VerifyEmailCodeReq build() {
            VerifyEmailCodeReq result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        /**
         * Copies each field by reference. Texts are String or ByteString, both immutable, so the
         * builder and the message can share them; later setters replace the builder's reference
         * rather than altering the shared value.
         */
        public VerifyEmailCodeReq buildPartial() {
            VerifyEmailCodeReq result = new VerifyEmailCodeReq(this);
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> headerBuilder = this.prheaderBuilder_;
            if (headerBuilder == null) {
                result.prheader_ = this.prheader_;
            } else {
                // When a nested builder is in use, its current state is built into the header
                // message.
                result.prheader_ = headerBuilder.build();
            }
            result.context_ = this.context_;
            result.sessiondata_ = this.sessiondata_;
            result.dynCode_ = this.dynCode_;
            result.email_ = this.email_;
            result.code_ = this.code_;
            result.type_ = this.type_;
            result.otp_ = this.otp_;
            result.ext_ = this.ext_;
            onBuilt();
            return result;
        }

        public Builder clone() {
            return super.clone();
        }

        /**
         * These reflective methods delegate to the superclass, which reads and writes fields
         * through the accessor table returned by internalGetFieldAccessorTable.
         */
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Messages of this same type take the field-by-field path below. Any other message goes
         * through the superclass's descriptor-based merge.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof VerifyEmailCodeReq) {
                return mergeFrom((VerifyEmailCodeReq) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Only non-default values in other overwrite this builder. For example, a builder with
         * context "a" merged with an other whose context is "" keeps "a", while an other whose
         * code is "42" replaces any code. The header is merged field by field instead of being
         * replaced.
         */
        public Builder mergeFrom(VerifyEmailCodeReq other) {
            if (other == VerifyEmailCodeReq.getDefaultInstance()) {
                return this;
            }
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            if (!other.getContext().isEmpty()) {
                // Copies the stored form (String or ByteString) as it is, without converting it.
                this.context_ = other.context_;
                onChanged();
            }
            if (!other.getSessiondata().isEmpty()) {
                this.sessiondata_ = other.sessiondata_;
                onChanged();
            }
            if (!other.getDynCode().isEmpty()) {
                this.dynCode_ = other.dynCode_;
                onChanged();
            }
            if (!other.getEmail().isEmpty()) {
                this.email_ = other.email_;
                onChanged();
            }
            if (!other.getCode().isEmpty()) {
                this.code_ = other.code_;
                onChanged();
            }
            // A type of 0 counts as unset, so a 0 in other never clears a non-zero type held here.
            if (other.type_ != 0) {
                setTypeValue(other.getTypeValue());
            }
            if (!other.getOtp().isEmpty()) {
                this.otp_ = other.otp_;
                onChanged();
            }
            if (!other.getExt().isEmpty()) {
                this.ext_ = other.ext_;
                onChanged();
            }
            onChanged();
            return this;
        }

        /**
         * Always true, because the message has no required fields.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message first and then merges it. If parsing fails, whatever was read
         * before the error is merged before the exception propagates, so the builder can be left
         * partly updated.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            VerifyEmailCodeReq unfinishedMessage = null;
            VerifyEmailCodeReq parsedMessage;
            try {
                try {
                    parsedMessage = (VerifyEmailCodeReq) VerifyEmailCodeReq.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    unfinishedMessage = (VerifyEmailCodeReq) e.getUnfinishedMessage();
                    // unwrapIOException turns a wrapped I/O error back into the original
                    // IOException for the caller.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                if (unfinishedMessage != null) {
                    mergeFrom(unfinishedMessage);
                }
                throw th;
            }
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
            return this;
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public boolean hasPrheader() {
            // The header counts as present if either holder is set. A field builder created by
            // getPrheaderBuilder marks the header present even while that builder is still empty.
            return (this.prheaderBuilder_ == null && this.prheader_ == null) ? false : true;
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public ProtoHeader getPrheader() {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> headerBuilder = this.prheaderBuilder_;
            if (headerBuilder == null) {
                ProtoHeader protoHeader = this.prheader_;
                return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
            }
            // getMessage returns the nested builder's current state as a message.
            return headerBuilder.getMessage();
        }

        /**
         * With no nested builder, a null value is rejected with NullPointerException. With a
         * nested builder, the value is handed to it.
         */
        public Builder setPrheader(ProtoHeader value) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> headerBuilder = this.prheaderBuilder_;
            if (headerBuilder != null) {
                headerBuilder.setMessage(value);
            } else if (value != null) {
                this.prheader_ = value;
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        /**
         * Takes a snapshot by calling build on builderForValue, so later changes to that builder
         * are not seen here.
         */
        public Builder setPrheader(ProtoHeader.Builder builderForValue) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> headerBuilder = this.prheaderBuilder_;
            if (headerBuilder == null) {
                this.prheader_ = builderForValue.build();
                onChanged();
            } else {
                headerBuilder.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Three cases. An active nested builder merges value directly. An existing header is
         * merged through a temporary ProtoHeader builder, so fields set in value override and the
         * rest remain. With no header at all, value is adopted as it is. mergeFrom relies on this,
         * including when merging parsed input.
         */
        public Builder mergePrheader(ProtoHeader value) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> headerBuilder = this.prheaderBuilder_;
            if (headerBuilder != null) {
                headerBuilder.mergeFrom(value);
            } else if (this.prheader_ != null) {
                this.prheader_ = ProtoHeader.newBuilder(this.prheader_).mergeFrom(value).buildPartial();
                onChanged();
            } else {
                this.prheader_ = value;
                onChanged();
            }
            return this;
        }

        /**
         * Empties both holders, so hasPrheader returns false afterwards.
         */
        public Builder clearPrheader() {
            if (this.prheaderBuilder_ == null) {
                this.prheader_ = null;
                onChanged();
            } else {
                this.prheader_ = null;
                this.prheaderBuilder_ = null;
            }
            return this;
        }

        /**
         * Switches the header into field-builder mode. Edits to the returned builder show up in
         * later getPrheader and buildPartial calls without any setter.
         */
        public ProtoHeader.Builder getPrheaderBuilder() {
            onChanged();
            return (ProtoHeader.Builder) getPrheaderFieldBuilder().getBuilder();
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            // Returns the nested builder's view when one is active, which avoids building a
            // message just to read it.
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> headerBuilder = this.prheaderBuilder_;
            if (headerBuilder != null) {
                return headerBuilder.getMessageOrBuilder();
            }
            ProtoHeader protoHeader = this.prheader_;
            return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
        }

        /**
         * Created lazily from the current header, or from ProtoHeader's default when none is set,
         * and tied to this builder as its parent. prheader_ is nulled so the value lives in one
         * place only.
         */
        private SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> getPrheaderFieldBuilder() {
            if (this.prheaderBuilder_ == null) {
                this.prheaderBuilder_ = new SingleFieldBuilderV3<>(getPrheader(), getParentForChildren(), isClean());
                this.prheader_ = null;
            }
            return this.prheaderBuilder_;
        }

        /**
         * Same caching scheme as the message's getters, applied to the builder's own copy of the
         * field.
         */
        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public String getContext() {
            Object ref = this.context_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.context_ = s;
            return s;
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public ByteString getContextBytes() {
            Object ref = this.context_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.context_ = b;
            return b;
        }

        /**
         * A null value is rejected. The String is stored as it is and only encoded when bytes are
         * needed.
         */
        public Builder setContext(String value) {
            if (value != null) {
                this.context_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Resets the field to the default instance's value, the empty string, which also keeps it
         * out of serialization.
         */
        public Builder clearContext() {
            this.context_ = VerifyEmailCodeReq.getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 throws for bytes that are not valid UTF-8 before they are stored,
         * keeping the field decodable by getContext.
         */
        public Builder setContextBytes(ByteString value) {
            if (value != null) {
                VerifyEmailCodeReq.checkByteStringIsUtf8(value);
                this.context_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public String getSessiondata() {
            Object ref = this.sessiondata_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.sessiondata_ = s;
            return s;
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public ByteString getSessiondataBytes() {
            Object ref = this.sessiondata_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sessiondata_ = b;
            return b;
        }

        /**
         * Same null rejection as setContext, for the session data field.
         */
        public Builder setSessiondata(String value) {
            if (value != null) {
                this.sessiondata_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearSessiondata() {
            this.sessiondata_ = VerifyEmailCodeReq.getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        /**
         * Validates UTF-8 before storing, like setContextBytes.
         */
        public Builder setSessiondataBytes(ByteString value) {
            if (value != null) {
                VerifyEmailCodeReq.checkByteStringIsUtf8(value);
                this.sessiondata_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public String getDynCode() {
            Object ref = this.dynCode_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.dynCode_ = s;
            return s;
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public ByteString getDynCodeBytes() {
            Object ref = this.dynCode_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.dynCode_ = b;
            return b;
        }

        /**
         * Same null rejection as setContext, for the dynamic code field.
         */
        public Builder setDynCode(String value) {
            if (value != null) {
                this.dynCode_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearDynCode() {
            this.dynCode_ = VerifyEmailCodeReq.getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }

        public Builder setDynCodeBytes(ByteString value) {
            if (value != null) {
                VerifyEmailCodeReq.checkByteStringIsUtf8(value);
                this.dynCode_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public String getEmail() {
            Object ref = this.email_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.email_ = s;
            return s;
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public ByteString getEmailBytes() {
            Object ref = this.email_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.email_ = b;
            return b;
        }

        /**
         * Same null rejection as setContext, for the email field.
         */
        public Builder setEmail(String value) {
            if (value != null) {
                this.email_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearEmail() {
            this.email_ = VerifyEmailCodeReq.getDefaultInstance().getEmail();
            onChanged();
            return this;
        }

        public Builder setEmailBytes(ByteString value) {
            if (value != null) {
                VerifyEmailCodeReq.checkByteStringIsUtf8(value);
                this.email_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public String getCode() {
            Object ref = this.code_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.code_ = s;
            return s;
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public ByteString getCodeBytes() {
            Object ref = this.code_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.code_ = b;
            return b;
        }

        /**
         * Same null rejection as setContext, for the code field.
         */
        public Builder setCode(String value) {
            if (value != null) {
                this.code_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearCode() {
            this.code_ = VerifyEmailCodeReq.getDefaultInstance().getCode();
            onChanged();
            return this;
        }

        /**
         * Validates UTF-8 before storing, like setContextBytes.
         */
        public Builder setCodeBytes(ByteString value) {
            if (value != null) {
                VerifyEmailCodeReq.checkByteStringIsUtf8(value);
                this.code_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public int getTypeValue() {
            return this.type_;
        }

        /**
         * Accepts any int, including numbers that BusiType does not define. Such values are
         * serialized as they are and read back through getType as UNRECOGNIZED.
         */
        public Builder setTypeValue(int value) {
            this.type_ = value;
            onChanged();
            return this;
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public BusiType getType() {
            BusiType result = BusiType.valueOf(this.type_);
            return result == null ? BusiType.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number, and a null constant is rejected.
         */
        public Builder setType(BusiType value) {
            if (value != null) {
                this.type_ = value.getNumber();
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * 0 is the value the builder starts with, and it is the value mergeFrom treats as unset.
         */
        public Builder clearType() {
            this.type_ = 0;
            onChanged();
            return this;
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public String getOtp() {
            Object ref = this.otp_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.otp_ = s;
            return s;
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public ByteString getOtpBytes() {
            Object ref = this.otp_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.otp_ = b;
            return b;
        }

        /**
         * Same null rejection as setContext, for the OTP field.
         */
        public Builder setOtp(String value) {
            if (value != null) {
                this.otp_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearOtp() {
            this.otp_ = VerifyEmailCodeReq.getDefaultInstance().getOtp();
            onChanged();
            return this;
        }

        /**
         * Validates UTF-8 before storing, like setContextBytes.
         */
        public Builder setOtpBytes(ByteString value) {
            if (value != null) {
                VerifyEmailCodeReq.checkByteStringIsUtf8(value);
                this.otp_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public String getExt() {
            Object ref = this.ext_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.ext_ = s;
            return s;
        }

        @Override // com.yy.platform.loginlite.proto.VerifyEmailCodeReqOrBuilder
        public ByteString getExtBytes() {
            Object ref = this.ext_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.ext_ = b;
            return b;
        }

        /**
         * Same null rejection as setContext, for the ext field.
         */
        public Builder setExt(String value) {
            if (value != null) {
                this.ext_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearExt() {
            this.ext_ = VerifyEmailCodeReq.getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        public Builder setExtBytes(ByteString value) {
            if (value != null) {
                VerifyEmailCodeReq.checkByteStringIsUtf8(value);
                this.ext_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Ignores the given set and returns this builder, so unknown fields are never kept,
         * consistent with the message's empty getUnknownFields.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * Also discards its input, so merging never adds unknown fields.
         */
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }
    }

    /**
     * Returns the same shared object on every call. Builders and merges test against it by
     * identity.
     */
    public static VerifyEmailCodeReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<VerifyEmailCodeReq> parser() {
        return PARSER;
    }

    public Parser<VerifyEmailCodeReq> getParserForType() {
        return PARSER;
    }

    public VerifyEmailCodeReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is assigned before PARSER. Both are final and set once, when the class
        // loads.
        VerifyEmailCodeReq verifyEmailCodeReq = new VerifyEmailCodeReq();
        DEFAULT_INSTANCE = verifyEmailCodeReq;
        PARSER = new com.google.protobuf.AbstractParser<VerifyEmailCodeReq>() {
            @Override
            public VerifyEmailCodeReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // Builds straight from the stream without the initialization check.
                // AbstractParser's parseFrom wraps this and adds that check.
                return new VerifyEmailCodeReq(input, extensionRegistry);
            }
        };
    }
}
