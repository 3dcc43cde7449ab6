/*
 * Holds one login-server request made of a ProtoHeader, seven UTF-8 string fields and a
 * ProtoAntiCode, and converts it to and from the protobuf wire format. Bytes enter through PARSER,
 * which runs the private stream constructor to fill the fields; writeTo and getSerializedSize walk
 * the same nine fields in field-number order and skip empty strings and null submessages. A
 * Builder collects values and buildPartial copies them into a fresh message. Each string is stored
 * as an Object that holds either a String or a ByteString, and the getters convert it lazily and
 * write the converted form back into the field. Unknown fields are not carried: parsing skips
 * them, getUnknownFields returns the empty set, and the Builder ignores the sets it is given.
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
 * Protobuf type {@code UdbApp.LoginServer.SmsRegisterReq}
 */
public  final class SmsRegisterReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.SmsRegisterReq)
        SmsRegisterReqOrBuilder {
public static final long serialVersionUID = 0L;
    // Use SmsRegisterReq.newBuilder() to construct.
    private SmsRegisterReq(GeneratedMessageV3.Builder<?> builder) {
        // Leaves every field at its Java default of null; the only caller, Builder.buildPartial,
        // assigns all nine fields right after this returns.
        super(builder);
    }
    /**
     * Sets all strings to "" and leaves both submessages null, which means absent.
     * DEFAULT_INSTANCE and the parsing constructor both start from this state.
     */
    public SmsRegisterReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        user_ = "";
        smscode_ = "";
        sha1Pwd_ = "";
        ext_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Returns the shared empty set instead of anything read from input, so a parsed message
        // that is written out again has only fields 1 to 9.
        return UnknownFieldSet.getDefaultInstance();
    }
    private SmsRegisterReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the defaults constructor first so any field missing from the input still reads as
        // "" or as absent.
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input; any other tag is (field number << 3) | wire
                // type, so 10 is field 1 with wire type 2, a length-delimited value.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // skipField returns false on an end-group tag, and that also ends the loop.
                    default: {
                        // Unknown fields are skipped, not kept
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // A second occurrence of field 1 in the same input is merged into the header
                    // already read, not swapped in: the earlier value is turned into a builder,
                    // the new one merged over it, and the result rebuilt.
                    case 10: {
                        ProtoHeader.Builder subBuilder = null;
                        if (prheader_ != null) {
                            subBuilder = prheader_.toBuilder();
                        }
                        prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(prheader_);
                            prheader_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 18 is field 2. readStringRequireUtf8 throws
                    // InvalidProtocolBufferException on malformed UTF-8. For every string field a
                    // later occurrence simply overwrites the earlier one, so the last value in the
                    // input wins.
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    // Tag 26 is (3 << 3) | 2, the sessiondata field.
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        sessiondata_ = s;
                        break;
                    }
                    // Tag 34 is field 4; the wire name is dyn_code and the Java name is dynCode_.
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        dynCode_ = s;
                        break;
                    }
                    // Tag 42 is field 5, the user string.
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        user_ = s;
                        break;
                    }
                    // Tag 50 is field 6.
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        smscode_ = s;
                        break;
                    }
                    // Tag 58 is (7 << 3) | 2; repeated occurrences merge the same way as the
                    // header in tag 10.
                    case 58: {
                        ProtoAntiCode.Builder subBuilder = null;
                        if (pranticode_ != null) {
                            subBuilder = pranticode_.toBuilder();
                        }
                        pranticode_ = input.readMessage(ProtoAntiCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(pranticode_);
                            pranticode_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 66 is field 8; tag 74 below is field 9, the highest number this loop
                    // reads.
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        sha1Pwd_ = s;
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this half-filled message lets Builder.mergeFrom recover the fields read
            // before the error through getUnfinishedMessage.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so that callers of the parser only see
            // InvalidProtocolBufferException, still carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Sits in finally so it runs on both the success and the failure path.
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in the LoginServer holder class and is shared by the message and
        // its Builder.
        return LoginServer.internal_static_UdbApp_LoginServer_SmsRegisterReq_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and Builder the first time they are
        // asked for; generic setField, getField and equals fallbacks depend on this table.
        return LoginServer.internal_static_UdbApp_LoginServer_SmsRegisterReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SmsRegisterReq.class, Builder.class);
    }

    public static final int PRHEADER_FIELD_NUMBER = 1;
    /**
     * Null means the header is absent; hasPrheader tests exactly that, and writeTo,
     * getSerializedSize and hashCode skip the field in that case.
     */
    public ProtoHeader prheader_;
    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     * @return Whether the prheader field is set.
     */
    public boolean hasPrheader() {
        return prheader_ != null;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     * @return The prheader.
     */
    public ProtoHeader getPrheader() {
        // Callers never get null: with prheader_ null this returns ProtoHeader's shared default
        // instance, while hasPrheader still reports false.
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        return getPrheader();
    }

    public static final int CONTEXT_FIELD_NUMBER = 2;
    /**
     * Holds a String or a ByteString. It is volatile so that the converted value a getter writes
     * back is seen by other threads that read the field later.
     */
    public volatile Object context_;
    /**
     * <code>string context = 2;</code>
     * @return The context.
     */
    public String getContext() {
        // Decodes a ByteString once and caches the String in the field; for example, after
        // parsing, context_ holds the raw bytes, and the first getContext call replaces them with
        // the decoded text so later calls return at once.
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
     * <code>string context = 2;</code>
     * @return The bytes for context.
     */
    public ByteString
    getContextBytes() {
        // The mirror of getContext: encodes a cached String to UTF-8 and stores the ByteString, so
        // writeTo and getSerializedSize, which call this first, do not encode the same text again.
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

    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    /**
     * Field 3 on the wire (tag 26); it follows the same String or ByteString caching as context_.
     */
    public volatile Object sessiondata_;
    /**
     * <code>string sessiondata = 3;</code>
     * @return The sessiondata.
     */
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
     * <code>string sessiondata = 3;</code>
     * @return The bytes for sessiondata.
     */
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

    public static final int DYN_CODE_FIELD_NUMBER = 4;
    /**
     * Field 4 (tag 34), stored in the same two-form way.
     */
    public volatile Object dynCode_;
    /**
     * <code>string dyn_code = 4;</code>
     * @return The dynCode.
     */
    public String getDynCode() {
        Object ref = dynCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            dynCode_ = s;
            return s;
        }
    }
    /**
     * <code>string dyn_code = 4;</code>
     * @return The bytes for dynCode.
     */
    public ByteString
    getDynCodeBytes() {
        Object ref = dynCode_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            dynCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int USER_FIELD_NUMBER = 5;
    /**
     * Field 5 (tag 42). An empty value is treated as unset by writeTo and mergeFrom.
     */
    public volatile Object user_;
    /**
     * <code>string user = 5;</code>
     * @return The user.
     */
    public String getUser() {
        Object ref = user_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            user_ = s;
            return s;
        }
    }
    /**
     * <code>string user = 5;</code>
     * @return The bytes for user.
     */
    public ByteString
    getUserBytes() {
        Object ref = user_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            user_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SMSCODE_FIELD_NUMBER = 6;
    /**
     * Field 6 (tag 50), using the same cached String or ByteString representation.
     */
    public volatile Object smscode_;
    /**
     * <pre>
     * 用户输入的短信验证码
     * </pre>
     *
     * <code>string smscode = 6;</code>
     * @return The smscode.
     */
    public String getSmscode() {
        Object ref = smscode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            smscode_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 用户输入的短信验证码
     * </pre>
     *
     * <code>string smscode = 6;</code>
     * @return The bytes for smscode.
     */
    public ByteString
    getSmscodeBytes() {
        Object ref = smscode_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            smscode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PRANTICODE_FIELD_NUMBER = 7;
    /**
     * Null means absent, as with prheader_; getPranticode substitutes ProtoAntiCode's default
     * instance when it is null.
     */
    public ProtoAntiCode pranticode_;
    /**
     * <pre>
     * 防刷码
     * </pre>
     *
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
     * @return Whether the pranticode field is set.
     */
    public boolean hasPranticode() {
        return pranticode_ != null;
    }
    /**
     * <pre>
     * 防刷码
     * </pre>
     *
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
     * @return The pranticode.
     */
    public ProtoAntiCode getPranticode() {
        return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
    }
    /**
     * <pre>
     * 防刷码
     * </pre>
     *
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
     */
    public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
        return getPranticode();
    }

    public static final int SHA1PWD_FIELD_NUMBER = 8;
    /**
     * Field 8 (tag 66), stored as String or ByteString like the other strings.
     */
    public volatile Object sha1Pwd_;
    /**
     * <code>string sha1pwd = 8;</code>
     * @return The sha1Pwd.
     */
    public String getSha1Pwd() {
        Object ref = sha1Pwd_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            sha1Pwd_ = s;
            return s;
        }
    }
    /**
     * <code>string sha1pwd = 8;</code>
     * @return The bytes for sha1Pwd.
     */
    public ByteString
    getSha1PwdBytes() {
        Object ref = sha1Pwd_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            sha1Pwd_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int EXT_FIELD_NUMBER = 9;
    /**
     * Field 9 (tag 74), the last field written by writeTo.
     */
    public volatile Object ext_;
    /**
     * <code>string ext = 9;</code>
     * @return The ext.
     */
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
     * <code>string ext = 9;</code>
     * @return The bytes for ext.
     */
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
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field of this message is checked, so the first call stores 1 and later calls return
        // through the cached check.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes fields in ascending number order and omits a submessage when it is null and a
        // string when its bytes are empty. For example, with only user set to "abc" the output is
        // tag byte 42, length byte 3 and the three characters, five bytes in all.
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        // The emptiness test calls getContextBytes, which also leaves context_ holding a
        // ByteString, so writeString writes those cached bytes.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, user_);
        }
        if (!getSmscodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, smscode_);
        }
        // Field 7 is written between the two groups of strings so the output stays in field-number
        // order.
        if (pranticode_ != null) {
            output.writeMessage(7, getPranticode());
        }
        if (!getSha1PwdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, sha1Pwd_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; after that the stored number is returned, so it
        // reflects the field values at the time of that first call.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (prheader_ != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            size += CodedOutputStream
                    .computeMessageSize(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            // computeStringSize counts tag, length varint and UTF-8 bytes; user "abc" gives 1 + 1
            // + 3 = 5.
            size += GeneratedMessageV3.computeStringSize(5, user_);
        }
        if (!getSmscodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, smscode_);
        }
        if (pranticode_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(7, getPranticode());
        }
        if (!getSha1PwdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, sha1Pwd_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, ext_);
        }
        // The same skip rules as writeTo keep this number equal to the bytes writeTo produces.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SmsRegisterReq)) {
            // Objects of another type are handed to the base class's reflective comparison.
            return super.equals(obj);
        }
        SmsRegisterReq other = (SmsRegisterReq) obj;

        // Presence is compared before content: a message whose header is set to ProtoHeader's
        // default instance is not equal to one whose header is null, even though getPrheader
        // returns equal values for both.
        if (hasPrheader() != other.hasPrheader()) return false;
        if (hasPrheader()) {
            if (!getPrheader()
                    .equals(other.getPrheader())) return false;
        }
        // Strings compare through their getters, so a field holding a ByteString equals one
        // holding a String with the same decoded text.
        if (!getContext()
                .equals(other.getContext())) return false;
        if (!getSessiondata()
                .equals(other.getSessiondata())) return false;
        if (!getDynCode()
                 .equals(other.getDynCode())) return false;
        if (!getUser()
             .equals(other.getUser())) return false;
        if (!getSmscode()
                 .equals(other.getSmscode())) return false;
        // Same presence-first rule as the header, applied to field 7.
        if (hasPranticode() != other.hasPranticode()) return false;
        if (hasPranticode()) {
            if (!getPranticode()
                    .equals(other.getPranticode())) return false;
        }
        if (!getSha1Pwd()
                 .equals(other.getSha1Pwd())) return false;

        if (!getExt()
                 .equals(other.getExt())) return false;
        // Reaching here means all nine fields matched; unknown fields take no part in this
        // comparison.
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode of 0 means not computed, so a hash that really works out to 0 is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from 41, mixes in the descriptor, then for each field adds 37 times the running
        // value plus the field number and 53 times that plus the value's hash; int overflow wraps
        // as usual in Java.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        // Absent submessages add nothing, which keeps the hash in line with equals treating absent
        // and present as different.
        if (hasPrheader()) {
            hash = (37 * hash) + PRHEADER_FIELD_NUMBER;
            hash = (53 * hash) + getPrheader().hashCode();
        }
        // String fields are mixed in even when empty: "" hashes to 0, but the field number still
        // changes the running value.
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
        hash = (53 * hash) + getSessiondata().hashCode();
        hash = (37 * hash) + DYN_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getDynCode().hashCode();
        hash = (37 * hash) + USER_FIELD_NUMBER;
        hash = (53 * hash) + getUser().hashCode();
        hash = (37 * hash) + SMSCODE_FIELD_NUMBER;
        hash = (53 * hash) + getSmscode().hashCode();
        if (hasPranticode()) {
            hash = (37 * hash) + PRANTICODE_FIELD_NUMBER;
            hash = (53 * hash) + getPranticode().hashCode();
        }
        hash = (37 * hash) + SHA1PWD_FIELD_NUMBER;
        hash = (53 * hash) + getSha1Pwd().hashCode();

        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        // Ends with the inherited unknownFields hash, multiplied in with 29.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static SmsRegisterReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // The ByteString and byte[] forms go straight to PARSER and report bad input as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }
    public static SmsRegisterReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SmsRegisterReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SmsRegisterReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SmsRegisterReq parseFrom(InputStream input)
            throws IOException {
        // The InputStream forms go through parseWithIOException, which reports failures as
        // IOException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static SmsRegisterReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static SmsRegisterReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then that many bytes, so several messages can be
        // read one after another from one stream; it returns null when the stream is already at
        // its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static SmsRegisterReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static SmsRegisterReq parseFrom(
            CodedInputStream input)
            throws IOException {
        // The CodedInputStream form reads from the caller's stream at its current position.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static SmsRegisterReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Because the receiver is DEFAULT_INSTANCE, toBuilder takes its first branch and returns
        // an empty Builder without merging.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SmsRegisterReq prototype) {
        // Merging the prototype into an empty builder copies only its non-empty strings and
        // present submessages; nothing else is set on an empty builder, so the result matches the
        // prototype field for field.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Merging the default instance would copy nothing, so that case skips the merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // The parent receives change notifications from this builder when it is nested inside
        // another message's builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code UdbApp.LoginServer.SmsRegisterReq}
     */
    public  static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.SmsRegisterReq)
            SmsRegisterReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor as the message class returns; the Builder has its own static copy of
            // the accessor.
            return LoginServer.internal_static_UdbApp_LoginServer_SmsRegisterReq_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The same accessor table as the message, bound to both classes so reflective calls on
            // either side work.
            return LoginServer.internal_static_UdbApp_LoginServer_SmsRegisterReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SmsRegisterReq.class, Builder.class);
        }

        // Construct using SmsRegisterReq.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // Registers the parent so that onChanged calls here mark the enclosing builder dirty.
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                     .alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // Resets to the same state the no-arg message constructor produces: all strings "" and
            // both submessages absent.
            super.clear();
            // Dropping prheaderBuilder_ detaches any nested builder handed out earlier by
            // getPrheaderBuilder; later edits to it no longer reach this builder.
            if (prheaderBuilder_ == null) {
                prheader_ = null;
            } else {
                prheader_ = null;
                prheaderBuilder_ = null;
            }
            context_ = "";

            sessiondata_ = "";

            dynCode_ = "";

            user_ = "";

            smscode_ = "";

            // Same reset for field 7, including detaching its nested builder.
            if (pranticodeBuilder_ == null) {
                pranticode_ = null;
            } else {
                pranticode_ = null;
                pranticodeBuilder_ = null;
            }
            sha1Pwd_ = "";

            ext_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServer.internal_static_UdbApp_LoginServer_SmsRegisterReq_descriptor;
        }

        @Override
        public SmsRegisterReq getDefaultInstanceForType() {
            return SmsRegisterReq.getDefaultInstance();
        }

        @Override
        public SmsRegisterReq build() {
            // The new result has memoizedIsInitialized at -1, so isInitialized computes, stores 1
            // and returns true, and the exception branch is not taken.
            SmsRegisterReq result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SmsRegisterReq buildPartial() {
            // String fields are passed by reference, whichever of String or ByteString they hold;
            // a submessage comes from its nested builder when one exists and from the plain field
            // otherwise.
            SmsRegisterReq result = new SmsRegisterReq(this);
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                result.prheader_ = prheaderBuilder_.build();
            }
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.user_ = user_;
            result.smscode_ = smscode_;
            if (pranticodeBuilder_ == null) {
                result.pranticode_ = pranticode_;
            } else {
                result.pranticode_ = pranticodeBuilder_.build();
            }
            result.sha1Pwd_ = sha1Pwd_;
            result.ext_ = ext_;
            // onBuilt resets the change tracking, so the next onChanged notifies a parent builder
            // again.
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
            // This override and its neighbours only narrow the return type to Builder; the base
            // class does the work through the field accessor table.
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
            // A message of this exact type takes the typed merge below; any other Message goes
            // through the reflective merge in the base class.
            if (other instanceof SmsRegisterReq) {
                return mergeFrom((SmsRegisterReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(SmsRegisterReq other) {
            // The default instance has nothing to add, and it is recognised by identity.
            if (other == SmsRegisterReq.getDefaultInstance()) return this;
            // A present header is merged field by field into the one already held, not swapped in.
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            // Only non-empty strings overwrite: with user "bob" here and "" in other, user stays
            // "bob"; with "amy" in other, it becomes "amy". The getContext call on other also
            // leaves a String in other.context_ before it is copied.
            if (!other.getContext().isEmpty()) {
                context_ = other.context_;
                onChanged();
            }
            if (!other.getSessiondata().isEmpty()) {
                sessiondata_ = other.sessiondata_;
                onChanged();
            }
            if (!other.getDynCode().isEmpty()) {
                dynCode_ = other.dynCode_;
                onChanged();
            }
            if (!other.getUser().isEmpty()) {
                user_ = other.user_;
                onChanged();
            }
            if (!other.getSmscode().isEmpty()) {
                smscode_ = other.smscode_;
                onChanged();
            }
            // Field 7 follows the same merge-not-replace rule as the header.
            if (other.hasPranticode()) {
                mergePranticode(other.getPranticode());
            }
            if (!other.getSha1Pwd().isEmpty()) {
                sha1Pwd_ = other.sha1Pwd_;
                onChanged();
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Called even when no field changed, so merging always notifies a parent builder.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so any builder state is complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            SmsRegisterReq parsedMessage = null;
            try {
                // parsePartialFrom runs the message's stream constructor on the given input.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partly read message is kept so the finally block can still
                // merge it; unwrapIOException rethrows the underlying IOException when that was
                // the cause.
                parsedMessage = (SmsRegisterReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    // Runs on success and on failure, so fields read before an error are already
                    // in this builder when the exception leaves.
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * At most one of prheader_ and prheaderBuilder_ holds the value: creating the nested
         * builder moves the value into it and nulls prheader_, and clearPrheader nulls both.
         */
        public ProtoHeader prheader_ = null;
        public SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         * @return Whether the prheader field is set.
         */
        public boolean hasPrheader() {
            // A nested builder counts as presence even when its message is the default, so calling
            // getPrheaderBuilder alone makes the field present in the built message.
            return prheaderBuilder_ != null || prheader_ != null;
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         * @return The prheader.
         */
        public ProtoHeader getPrheader() {
            // In builder mode the current message is built from the nested builder; otherwise
            // absent reads as ProtoHeader's default instance.
            if (prheaderBuilder_ == null) {
                return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                return prheaderBuilder_.getMessage();
            }
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder setPrheader(ProtoHeader value) {
            if (prheaderBuilder_ == null) {
                // The null check covers only the plain-field path; the nested-builder path passes
                // the value straight to setMessage.
                if (value == null) {
                    throw new NullPointerException();
                }
                prheader_ = value;
                onChanged();
            } else {
                prheaderBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder setPrheader(
                ProtoHeader.Builder builderForValue) {
            if (prheaderBuilder_ == null) {
                // Takes a built snapshot, so later edits to builderForValue do not reach this
                // field.
                prheader_ = builderForValue.build();
                onChanged();
            } else {
                prheaderBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder mergePrheader(ProtoHeader value) {
            if (prheaderBuilder_ == null) {
                // With an existing header the two are merged field by field into a new message;
                // with none, value is stored as is.
                if (prheader_ != null) {
                    prheader_ =
                            ProtoHeader.newBuilder(prheader_).mergeFrom(value).buildPartial();
                } else {
                    prheader_ = value;
                }
                onChanged();
            } else {
                // In builder mode the nested builder performs the same field-by-field merge.
                prheaderBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder clearPrheader() {
            // Clears both holders, so hasPrheader returns false afterwards.
            if (prheaderBuilder_ == null) {
                prheader_ = null;
                onChanged();
            } else {
                prheader_ = null;
                prheaderBuilder_ = null;
            }

            return this;
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            // Marks this builder changed before handing out the nested builder, since the caller
            // is expected to edit the header through it.
            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            // Returns a live read-only view without building; in plain mode it is the stored
            // message or the default instance.
            if (prheaderBuilder_ != null) {
                return prheaderBuilder_.getMessageOrBuilder();
            } else {
                return prheader_ == null ?
                        ProtoHeader.getDefaultInstance() : prheader_;
            }
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        private SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
            // Seeds the nested builder with the current header, or the default instance if absent,
            // and passes this builder as parent so nested edits mark it dirty.
            if (prheaderBuilder_ == null) {
                prheaderBuilder_ = new SingleFieldBuilderV3<
                        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                        getPrheader(),
                        getParentForChildren(),
                        isClean());
                // Nulling the plain field keeps the rule that only one of the two holders carries
                // the value.
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        /**
         * Starts as "", the same default as the message; it may later hold a String or a
         * ByteString.
         */
        public Object context_ = "";
        /**
         * <code>string context = 2;</code>
         * @return The context.
         */
        public String getContext() {
            Object ref = context_;
            // Same lazy decode as in the message class, with the branches in the opposite order.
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
         * <code>string context = 2;</code>
         * @return The bytes for context.
         */
        public ByteString
        getContextBytes() {
            Object ref = context_;
            // Caches the UTF-8 encoding so repeated byte reads return the same ByteString.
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
         * <code>string context = 2;</code>
         * @param value The context to set.
         * @return This builder for chaining.
         */
        public Builder setContext(
                String value) {
            // Null is rejected; an empty string is accepted and is then left out when the message
            // is written.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string context = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearContext() {

            // Resets to the default instance's value, which is "".
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        /**
         * <code>string context = 2;</code>
         * @param value The bytes for context to set.
         * @return This builder for chaining.
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException on bytes that are not valid
            // UTF-8, so a stored ByteString always decodes cleanly in getContext.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 3, starting at "" and kept in either representation.
         */
        public Object sessiondata_ = "";
        /**
         * <code>string sessiondata = 3;</code>
         * @return The sessiondata.
         */
        public String getSessiondata() {
            Object ref = sessiondata_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                sessiondata_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string sessiondata = 3;</code>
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
         * <code>string sessiondata = 3;</code>
         * @param value The sessiondata to set.
         * @return This builder for chaining.
         */
        public Builder setSessiondata(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // The String is kept as given; conversion to bytes waits until getSessiondataBytes is
            // called.
            sessiondata_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string sessiondata = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }
        /**
         * <code>string sessiondata = 3;</code>
         * @param value The bytes for sessiondata to set.
         * @return This builder for chaining.
         */
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects invalid UTF-8 before storing, the same rule as setContextBytes.
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 4, handled exactly like context_.
         */
        public Object dynCode_ = "";
        /**
         * <code>string dyn_code = 4;</code>
         * @return The dynCode.
         */
        public String getDynCode() {
            Object ref = dynCode_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                dynCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string dyn_code = 4;</code>
         * @return The bytes for dynCode.
         */
        public ByteString
        getDynCodeBytes() {
            Object ref = dynCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                dynCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string dyn_code = 4;</code>
         * @param value The dynCode to set.
         * @return This builder for chaining.
         */
        public Builder setDynCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            dynCode_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string dyn_code = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearDynCode() {

            // Falls back to the default instance's value, "".
            dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }
        /**
         * <code>string dyn_code = 4;</code>
         * @param value The bytes for dynCode to set.
         * @return This builder for chaining.
         */
        public Builder setDynCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 5; mergeFrom only overwrites it with a non-empty value.
         */
        public Object user_ = "";
        /**
         * <code>string user = 5;</code>
         * @return The user.
         */
        public String getUser() {
            Object ref = user_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                user_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string user = 5;</code>
         * @return The bytes for user.
         */
        public ByteString
        getUserBytes() {
            Object ref = user_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                user_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string user = 5;</code>
         * @param value The user to set.
         * @return This builder for chaining.
         */
        public Builder setUser(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Storing "" here leaves field 5 out of the serialized output.
            user_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string user = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearUser() {

            user_ = getDefaultInstance().getUser();
            onChanged();
            return this;
        }
        /**
         * <code>string user = 5;</code>
         * @param value The bytes for user to set.
         * @return This builder for chaining.
         */
        public Builder setUserBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes must be valid UTF-8; otherwise an IllegalArgumentException is thrown and user_
            // keeps its old value.
            checkByteStringIsUtf8(value);

            user_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 6, starting at "".
         */
        public Object smscode_ = "";
        /**
         * <pre>
         * 用户输入的短信验证码
         * </pre>
         *
         * <code>string smscode = 6;</code>
         * @return The smscode.
         */
        public String getSmscode() {
            Object ref = smscode_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                smscode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 用户输入的短信验证码
         * </pre>
         *
         * <code>string smscode = 6;</code>
         * @return The bytes for smscode.
         */
        public ByteString
        getSmscodeBytes() {
            Object ref = smscode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                smscode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 用户输入的短信验证码
         * </pre>
         *
         * <code>string smscode = 6;</code>
         * @param value The smscode to set.
         * @return This builder for chaining.
         */
        public Builder setSmscode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Keeps the String reference; buildPartial passes it on to the message unchanged.
            smscode_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 用户输入的短信验证码
         * </pre>
         *
         * <code>string smscode = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearSmscode() {

            smscode_ = getDefaultInstance().getSmscode();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 用户输入的短信验证码
         * </pre>
         *
         * <code>string smscode = 6;</code>
         * @param value The bytes for smscode to set.
         * @return This builder for chaining.
         */
        public Builder setSmscodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            smscode_ = value;
            onChanged();
            return this;
        }

        /**
         * Same single-holder rule as prheader_: either this field or pranticodeBuilder_ carries
         * the value, never both at once.
         */
        public ProtoAntiCode pranticode_ = null;
        public SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> pranticodeBuilder_;
        /**
         * <pre>
         * 防刷码
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         * @return Whether the pranticode field is set.
         */
        public boolean hasPranticode() {
            // A nested builder counts as presence here too, even with default contents.
            return pranticodeBuilder_ != null || pranticode_ != null;
        }
        /**
         * <pre>
         * 防刷码
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         * @return The pranticode.
         */
        public ProtoAntiCode getPranticode() {
            if (pranticodeBuilder_ == null) {
                // Absent reads as ProtoAntiCode's default instance.
                return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
            } else {
                return pranticodeBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * 防刷码
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public Builder setPranticode(ProtoAntiCode value) {
            if (pranticodeBuilder_ == null) {
                // As with the header, only the plain-field path checks for null here.
                if (value == null) {
                    throw new NullPointerException();
                }
                pranticode_ = value;
                onChanged();
            } else {
                pranticodeBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <pre>
         * 防刷码
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public Builder setPranticode(
                ProtoAntiCode.Builder builderForValue) {
            if (pranticodeBuilder_ == null) {
                // Builds a snapshot of builderForValue at call time.
                pranticode_ = builderForValue.build();
                onChanged();
            } else {
                pranticodeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         * 防刷码
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public Builder mergePranticode(ProtoAntiCode value) {
            if (pranticodeBuilder_ == null) {
                // Merges field by field with an existing value, or stores value directly when none
                // is held.
                if (pranticode_ != null) {
                    pranticode_ =
                            ProtoAntiCode.newBuilder(pranticode_).mergeFrom(value).buildPartial();
                } else {
                    pranticode_ = value;
                }
                onChanged();
            } else {
                pranticodeBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <pre>
         * 防刷码
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public Builder clearPranticode() {
            // Clearing drops the nested builder too, detaching any handle given out earlier.
            if (pranticodeBuilder_ == null) {
                pranticode_ = null;
                onChanged();
            } else {
                pranticode_ = null;
                pranticodeBuilder_ = null;
            }

            return this;
        }
        /**
         * <pre>
         * 防刷码
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public ProtoAntiCode.Builder getPranticodeBuilder() {

            // Marks this builder changed before the caller starts editing through the returned
            // nested builder.
            onChanged();
            return getPranticodeFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 防刷码
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
            // Read-only view with no build step, preferring the nested builder when one exists.
            if (pranticodeBuilder_ != null) {
                return pranticodeBuilder_.getMessageOrBuilder();
            } else {
                return pranticode_ == null ?
                        ProtoAntiCode.getDefaultInstance() : pranticode_;
            }
        }
        /**
         * <pre>
         * 防刷码
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        private SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
        getPranticodeFieldBuilder() {
            if (pranticodeBuilder_ == null) {
                // Seeds from getPranticode, so an absent field starts as the default instance, and
                // attaches this builder as parent.
                pranticodeBuilder_ = new SingleFieldBuilderV3<
                        ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>(
                        getPranticode(),
                        getParentForChildren(),
                        isClean());
                // Keeps the single-holder rule by nulling the plain field.
                pranticode_ = null;
            }
            return pranticodeBuilder_;
        }

        /**
         * Builder copy of field 8, kept as String or ByteString like the rest.
         */
        public Object sha1Pwd_ = "";
        /**
         * <code>string sha1pwd = 8;</code>
         * @return The sha1Pwd.
         */
        public String getSha1Pwd() {
            Object ref = sha1Pwd_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                sha1Pwd_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string sha1pwd = 8;</code>
         * @return The bytes for sha1Pwd.
         */
        public ByteString
        getSha1PwdBytes() {
            Object ref = sha1Pwd_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                sha1Pwd_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string sha1pwd = 8;</code>
         * @param value The sha1Pwd to set.
         * @return This builder for chaining.
         */
        public Builder setSha1Pwd(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as given; an empty value is dropped on write and ignored by mergeFrom.
            sha1Pwd_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string sha1pwd = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearSha1Pwd() {

            sha1Pwd_ = getDefaultInstance().getSha1Pwd();
            onChanged();
            return this;
        }
        /**
         * <code>string sha1pwd = 8;</code>
         * @param value The bytes for sha1Pwd to set.
         * @return This builder for chaining.
         */
        public Builder setSha1PwdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 first, like every other byte setter in this builder.
            checkByteStringIsUtf8(value);

            sha1Pwd_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 9, starting at "".
         */
        public Object ext_ = "";
        /**
         * <code>string ext = 9;</code>
         * @return The ext.
         */
        public String getExt() {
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
         * <code>string ext = 9;</code>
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
         * <code>string ext = 9;</code>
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
         * <code>string ext = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearExt() {

            // Resets to "", the default instance's value.
            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }
        /**
         * <code>string ext = 9;</code>
         * @param value The bytes for ext to set.
         * @return This builder for chaining.
         */
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check, run before the field is touched.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Returns without storing the set, which matches the message reporting no unknown
            // fields.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Also discards its input, so unknown fields arriving through reflective merges are
            // lost.
            return this;
        }


        // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.SmsRegisterReq)
    }

    // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.SmsRegisterReq)
    public static final SmsRegisterReq DEFAULT_INSTANCE;
    static {
        // Built once in the static initializer with all strings "" and both submessages absent;
        // newBuilder, toBuilder and mergeFrom compare against it by identity.
        DEFAULT_INSTANCE = new SmsRegisterReq();
    }

    public static SmsRegisterReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The shared parser for this type; AbstractParser's public parse methods call parsePartialFrom
     * and then check isInitialized, which passes for this class.
     */
    public static final Parser<SmsRegisterReq>
            PARSER = new com.google.protobuf.AbstractParser<SmsRegisterReq>() {
        @Override
        public SmsRegisterReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse goes through the private stream constructor, so its skip and merge rules
            // apply to all parseFrom entry points.
            return new SmsRegisterReq(input, extensionRegistry);
        }
    };

    public static Parser<SmsRegisterReq> parser() {
        // Same instance as PARSER; ProtoHeader.parser() and ProtoAntiCode.parser() play this role
        // for the submessages read in the stream constructor.
        return PARSER;
    }

    @Override
    public Parser<SmsRegisterReq> getParserForType() {
        return PARSER;
    }

    @Override
    public SmsRegisterReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
