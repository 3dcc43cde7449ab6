/*
 * Defines an immutable protocol-buffer message carrying a nested ProtoHeader, six UTF-8 string
 * fields and a string-to-string map (field numbers 1 to 8), plus the mutable Builder that
 * assembles it. Bytes come in through PARSER, whose parsePartialFrom runs the private parsing
 * constructor, and go out through writeTo, with getSerializedSize computing and caching the
 * matching length. A Builder collects values through setters and merges, and buildPartial moves
 * them into a new message by reference, handing its map over so that later builder edits must copy
 * it first. String fields on both sides hold either a String or its UTF-8 ByteString and convert
 * lazily, caching whichever form was last asked for. DEFAULT_INSTANCE, with empty strings, no
 * header and no map, is where newBuilder starts and what the clear methods read their defaults
 * from.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.MapEntry;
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
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Map;

/**
 * Protobuf type {@code UdbApp.LoginServer.SendSmsReq}
 */
public final class SendSmsReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.SendSmsReq)
        SendSmsReqOrBuilder {
public static final long serialVersionUID = 0L;
    public int bitField0_;
    // Use SendSmsReq.newBuilder() to construct.
    private SendSmsReq(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // Only buildPartial calls this constructor; the superclass takes the builder's base state,
        // and buildPartial then copies each field across one by one after the object exists.
        super(builder);
    }
    /**
     * Every string field starts as the empty string, the proto3 default, so the getters never meet
     * null; prheader_ and extmap_ stay null and read as the default header and an empty map.
     */
    public SendSmsReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        user_ = "";
        smsType_ = "";
        codelength_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Returns the shared empty set, so this message reports no unknown fields even when the
        // parsing constructor passed tags to skipField.
        return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Parsing constructor. It reads tags until tag 0, or until input.skipField returns false for a tag not
     * listed. A tag is (field number << 3) | wire type. Every field here is length-delimited (wire
     * type 2), so field 1 is 10, field 2 is 18 and field 8 is 66. A string field seen twice keeps
     * the last value.
     */
    private SendSmsReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starting from the defaults means any field absent from the input keeps its empty value,
        // and an empty input yields a message equal to the default instance.
        this();
        // Tracks which map fields were allocated during this parse; only bit 0x80 is used, and
        // only for extmap_.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // A second header in the input is merged into the first rather than
                        // replacing it: the earlier value becomes a builder, the new one is merged
                        // on top, and buildPartial produces the result without any required-field
                        // check.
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
                    case 18: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException for bytes
                        // that are not valid UTF-8, so the String can be stored directly and the
                        // getters never have to decode it again.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    // Tag 26 is (3 << 3) | 2; each following case adds 8 per field number, giving
                    // 34, 42, 50 and 58 for fields 4 to 7.
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        sessiondata_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        dynCode_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        user_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        smsType_ = s;
                        break;
                    }
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        codelength_ = s;
                        break;
                    }
                    case 66: {
                        // The map is allocated only when its first entry arrives, so a message
                        // whose input has no field 8 keeps extmap_ null and shares the empty
                        // MapField path.
                        if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                            extmap_ = MapField.newMapField(
                                ExtmapDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000080;
                        }
                        // Each map pair travels as its own small message, key as its field 1 and
                        // value as its field 2; a key that appears twice keeps the later value
                        // because put replaces the earlier one.
                        MapEntry<String, String>
                        extmap__ = input.readMessage(
                            ExtmapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        extmap_.getMutableMap().put(
                            extmap__.getKey(), extmap__.getValue());
                        break;
                    }
                    default: {
                        // Unrecognized tags are skipped according to their wire type; skipField
                        // returns false for an end-group tag, which also ends the loop just like
                        // tag 0.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets a caller recover everything read before the
            // failure, as Builder.mergeFrom below does.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O error is wrapped so that this constructor throws only
            // InvalidProtocolBufferException, again carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message handed out through
            // an exception is finished the same way.
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in the LoginServer file class; reflection, the accessor table and
        // getDescriptorForType all resolve through it.
        return LoginServer.internal_static_UdbApp_LoginServer_SendSmsReq_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMapField(
            int number) {
        // Reflective access asks for map fields by number; 8 is the only map in this message, so
        // any other number throws a RuntimeException naming it.
        switch (number) {
            case 8:
                return internalGetExtmap();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The shared accessor table is bound to this class and its Builder on first use and reused
        // afterwards; reflective getters and setters go through it.
        return LoginServer.internal_static_UdbApp_LoginServer_SendSmsReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SendSmsReq.class, Builder.class);
    }

    public static final int PRHEADER_FIELD_NUMBER = 1;
    /**
     * Null means the header was never set: hasPrheader tests exactly that, while getPrheader
     * substitutes the default instance so callers never receive null.
     */
    public ProtoHeader prheader_;
    @Override
    public boolean hasPrheader() {
        return prheader_ != null;
    }
    @Override
    public ProtoHeader getPrheader() {
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }
    @Override
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        return getPrheader();
    }

    public static final int CONTEXT_FIELD_NUMBER = 2;
    /**
     * Holds either a String or the UTF-8 ByteString of it; each getter converts on demand and
     * stores the converted form back, and volatile makes that swapped reference visible to other
     * threads.
     */
    public volatile Object context_;
    @Override
    public String getContext() {
        // Example: after parsing, context_ holds a String; the first getContextBytes call encodes
        // it and stores the ByteString, and a later getContext decodes it and stores a String
        // again.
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
    @Override
    public ByteString
    getContextBytes() {
        Object ref = context_;
        if (ref instanceof String) {
            // Caching the encoded bytes here lets writeTo and getSerializedSize, which both call
            // this first, reuse the same ByteString instead of encoding twice.
            ByteString b = 
                    ByteString.copyFromUtf8(
                            (String) ref);
            context_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString caching as context_, applied to field 3.
     */
    public volatile Object sessiondata_;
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
    @Override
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

    public static final int DYN_CODE_FIELD_NUMBER = 4;
    /**
     * Same String-or-ByteString caching as context_, applied to field 4.
     */
    public volatile Object dynCode_;
    @Override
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
    @Override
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

    public static final int USER_FIELD_NUMBER = 5;
    /**
     * Same String-or-ByteString caching as context_, applied to field 5.
     */
    public volatile Object user_;
    @Override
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
    @Override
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

    public static final int SMS_TYPE_FIELD_NUMBER = 6;
    /**
     * Same String-or-ByteString caching as context_, applied to field 6.
     */
    public volatile Object smsType_;
    @Override
    public String getSmsType() {
        Object ref = smsType_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            smsType_ = s;
            return s;
        }
    }
    @Override
    public ByteString
    getSmsTypeBytes() {
        Object ref = smsType_;
        if (ref instanceof String) {
            ByteString b = 
                    ByteString.copyFromUtf8(
                            (String) ref);
            smsType_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CODELENGTH_FIELD_NUMBER = 7;
    /**
     * Same String-or-ByteString caching as context_, applied to field 7.
     */
    public volatile Object codelength_;
    @Override
    public String getCodelength() {
        Object ref = codelength_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            codelength_ = s;
            return s;
        }
    }
    @Override
    public ByteString
    getCodelengthBytes() {
        Object ref = codelength_;
        if (ref instanceof String) {
            ByteString b = 
                    ByteString.copyFromUtf8(
                            (String) ref);
            codelength_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int EXTMAP_FIELD_NUMBER = 8;
    /**
     * The holder keeps the one entry prototype from which every map entry is parsed, built and
     * sized, with both key and value typed as strings whose defaults are empty.
     */
    public static final class ExtmapDefaultEntryHolder {
        public static final MapEntry<
            String, String> defaultEntry =
                MapEntry.newDefaultInstance(
                    LoginServer.internal_static_UdbApp_LoginServer_SendSmsReq_ExtmapEntry_descriptor,
                    WireFormat.FieldType.STRING,
                    "",
                    WireFormat.FieldType.STRING,
                    "");
    }
    /**
     * Null until a map entry is parsed or buildPartial hands one over; internalGetExtmap hides the
     * null from every reader.
     */
    public MapField<
        String, String> extmap_;
    private MapField<String, String>
    internalGetExtmap() {
        // A new empty MapField is returned on each call without being stored, so reading never
        // allocates extmap_ itself.
        if (extmap_ == null) {
            return MapField.emptyMapField(
                ExtmapDefaultEntryHolder.defaultEntry);
        }
        return extmap_;
    }

    public int getExtmapCount() {
        return internalGetExtmap().getMap().size();
    }

    @Override
    public boolean containsExtmap(
            String key) {
        // Null keys are rejected up front with NullPointerException instead of being passed on to
        // the map.
        if (key == null) {
            throw new NullPointerException();
        }
        return internalGetExtmap().getMap().containsKey(key);
    }

    /**
     * Kept only as an alias that returns the same map as getExtmapMap.
     */
    @Deprecated
    @Override
    public Map<String, String> getExtmap() {
        return getExtmapMap();
    }

    @Override
    public Map<String, String> getExtmapMap() {
        return internalGetExtmap().getMap();
    }

    @Override
    public String getExtmapOrDefault(
            String key,
            String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, String> map =
                internalGetExtmap().getMap();
        // containsKey is tested before get, so defaultValue comes back only when the key is
        // absent; defaultValue itself may be null.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override
    public String getExtmapOrThrow(
            String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, String> map =
                internalGetExtmap().getMap();
        if (!map.containsKey(key)) {
            // An absent key throws IllegalArgumentException without a message rather than
            // returning null.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field here is required, so the first check stores 1 and later calls return through
        // the cached branch above.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order; an unset header and empty strings
        // are left out entirely, so a default message serializes to zero bytes.
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        // getContextBytes both supplies the emptiness test and leaves the encoded bytes cached in
        // context_, which writeString then receives directly.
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
        if (!getSmsTypeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, smsType_);
        }
        if (!getCodelengthBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, codelength_);
        }
        // Each pair is rebuilt as an entry message and written as field 8. Example: key "a" and
        // value "b" give inner bytes 10, 1, 'a', 18, 1, 'b', six in all, so the record is tag 66,
        // length 6 and those six bytes, eight bytes total.
        for (Map.Entry<String, String> entry
             : internalGetExtmap().getMap().entrySet()) {
            MapEntry<String, String>
            extmap__ = ExtmapDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            output.writeMessage(8, extmap__);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; once computed the size is cached, which holds because a built
        // message is not changed afterwards.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Each test below mirrors one in writeTo; the two must stay in step, or length prefixes
        // written for this message by an enclosing message would not match its actual bytes.
        if (prheader_ != null) {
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
            size += GeneratedMessageV3.computeStringSize(5, user_);
        }
        if (!getSmsTypeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, smsType_);
        }
        if (!getCodelengthBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, codelength_);
        }
        // Entries are rebuilt exactly as writeTo builds them in order to measure them; the "a"/"b"
        // pair from the example there adds 8 here.
        for (Map.Entry<String, String> entry
             : internalGetExtmap().getMap().entrySet()) {
            MapEntry<String, String>
            extmap__ = ExtmapDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream.computeMessageSize(8, extmap__);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity is the fast path; any object that is not a SendSmsReq falls to the superclass
        // comparison.
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof SendSmsReq)) {
            return super.equals(obj);
        }
        SendSmsReq other = (SendSmsReq) obj;

        // Header presence must match before content is compared, so an unset header differs from
        // one explicitly set to the default header.
        if (hasPrheader() != other.hasPrheader()) return false;
        if (hasPrheader()) {
            if (!getPrheader()
                .equals(other.getPrheader())) return false;
        }
        // Strings are compared in decoded form, so one side holding a ByteString and the other a
        // String still compare equal when the text matches.
        if (!getContext()
                .equals(other.getContext())) return false;
        if (!getSessiondata()
                .equals(other.getSessiondata())) return false;
        if (!getDynCode()
                .equals(other.getDynCode())) return false;
        if (!getUser()
                .equals(other.getUser())) return false;
        if (!getSmsType()
                .equals(other.getSmsType())) return false;
        if (!getCodelength()
                .equals(other.getCodelength())) return false;
        // MapField equality compares map contents, so the order in which entries were added does
        // not matter.
        if (!internalGetExtmap().equals(
            other.internalGetExtmap())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed; a hash that actually works out to 0 is simply
        // recomputed on each call.
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        // Mixes in the descriptor, then each field number and value with the multipliers 37 and
        // 53; the header counts only when set and the map only when non-empty, while strings count
        // even when empty.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        if (hasPrheader()) {
            hash = (37 * hash) + PRHEADER_FIELD_NUMBER;
            hash = (53 * hash) + getPrheader().hashCode();
        }
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
        hash = (53 * hash) + getSessiondata().hashCode();
        hash = (37 * hash) + DYN_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getDynCode().hashCode();
        hash = (37 * hash) + USER_FIELD_NUMBER;
        hash = (53 * hash) + getUser().hashCode();
        hash = (37 * hash) + SMS_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getSmsType().hashCode();
        hash = (37 * hash) + CODELENGTH_FIELD_NUMBER;
        hash = (53 * hash) + getCodelength().hashCode();
        if (!internalGetExtmap().getMap().isEmpty()) {
            hash = (37 * hash) + EXTMAP_FIELD_NUMBER;
            hash = (53 * hash) + internalGetExtmap().hashCode();
        }
        // Reads the superclass field unknownFields directly rather than calling getUnknownFields.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static SendSmsReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload hands its input to PARSER, whose parseFrom runs the parsing
        // constructor and then the isInitialized check.
        return PARSER.parseFrom(data);
    }
    public static SendSmsReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SendSmsReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SendSmsReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SendSmsReq parseFrom(java.io.InputStream input)
            throws IOException {
        // The parseWithIOException helpers unwrap an IOException carried inside
        // InvalidProtocolBufferException, so stream callers see the original I/O error.
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }
    public static SendSmsReq parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static SendSmsReq parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        // Reads a varint length prefix first, then exactly that many bytes as one message, which
        // lets several messages share one stream.
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
    }
    public static SendSmsReq parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static SendSmsReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }
    public static SendSmsReq parseFrom(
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
        // Starting from DEFAULT_INSTANCE takes the branch in toBuilder that returns a plain empty
        // Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SendSmsReq prototype) {
        // The prototype's set values are merged onto an empty builder, so the result starts as a
        // copy of it.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Merging the default instance would change nothing, so it gets a plain new Builder and
        // every other message is merged into one.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // A Builder with a parent reports its edits to that parent through onChanged, so an
        // enclosing builder learns of changes made in this nested one.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code UdbApp.LoginServer.SendSmsReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<
                Builder> implements
            // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.SendSmsReq)
            SendSmsReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServer.internal_static_UdbApp_LoginServer_SendSmsReq_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        public MapField internalGetMapField(
                int number) {
            // Read path for reflection; only field 8 is a map, and every other number throws.
            switch (number) {
                case 8:
                    return internalGetExtmap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        @SuppressWarnings({"rawtypes"})
        @Override
        public MapField internalGetMutableMapField(
                int number) {
            // Write path for reflection; it goes through internalGetMutableExtmap, so a map shared
            // with a built message is copied before any change.
            switch (number) {
                case 8:
                    return internalGetMutableExtmap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        @Override
        public FieldAccessorTable
            internalGetFieldAccessorTable() {
            return LoginServer.internal_static_UdbApp_LoginServer_SendSmsReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SendSmsReq.class, Builder.class);
        }

        // Construct using com.yy.platform.loginlite.proto.SendSmsReq.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
            com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                      .alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // super.clear resets the base state; each field then returns to its default and any
            // nested header builder is dropped, so a later getPrheaderBuilder starts from the
            // default header.
            super.clear();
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

            smsType_ = "";

            codelength_ = "";

            // Clearing through the mutable accessor first copies a map shared with an earlier
            // built message, so that message keeps its entries.
            internalGetMutableExtmap().clear();
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServer.internal_static_UdbApp_LoginServer_SendSmsReq_descriptor;
        }

        @Override
        public SendSmsReq getDefaultInstanceForType() {
            return SendSmsReq.getDefaultInstance();
        }

        @Override
        public SendSmsReq build() {
            // Adds the isInitialized check to buildPartial; this message's isInitialized tests no
            // fields, so the check does not depend on which fields were set.
            SendSmsReq result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SendSmsReq buildPartial() {
            // Values move over by reference: strings are immutable, and the header is either the
            // stored message or built now from the nested builder.
            SendSmsReq result = new SendSmsReq(this);
            int to_bitField0_ = 0;
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                result.prheader_ = prheaderBuilder_.build();
            }
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.user_ = user_;
            result.smsType_ = smsType_;
            result.codelength_ = codelength_;
            // The built message takes the same MapField object this builder holds, and makeImmutable() is
            // called on it. internalGetMutableExtmap tests isMutable() and swaps in copy() before any later
            // write, so keep these two places in step when changing either.
            result.extmap_ = internalGetExtmap();
            result.extmap_.makeImmutable();
            // to_bitField0_ never changes from 0 in this method, so the message's bitField0_ is
            // always 0 here.
            result.bitField0_ = to_bitField0_;
            // onBuilt notifies the base builder that a message was produced from the current
            // state.
            onBuilt();
            return result;
        }

        /**
         * This override and the five after it only call the superclass, narrowing the return type
         * to Builder so calls can be chained.
         */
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
            // A SendSmsReq takes the typed path below; any other Message goes through the
            // superclass's reflective merge, which matches fields by descriptor.
            if (other instanceof SendSmsReq) {
                return mergeFrom((SendSmsReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(SendSmsReq other) {
            // Identity test against the default instance, whose merge would change nothing.
            if (other == SendSmsReq.getDefaultInstance()) return this;
            // The header is merged field by field through mergePrheader rather than replaced.
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            // Only non-empty strings overwrite, so merging can never reset a field to empty; the
            // raw field is copied, keeping whichever String or ByteString form other holds.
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
            if (!other.getSmsType().isEmpty()) {
                smsType_ = other.smsType_;
                onChanged();
            }
            if (!other.getCodelength().isEmpty()) {
                codelength_ = other.codelength_;
                onChanged();
            }
            // Entries from other are added and a key present in both takes other's value; this
            // path always runs internalGetMutableExtmap, so onChanged fires even when other's map
            // is empty.
            internalGetMutableExtmap().mergeFrom(
                other.internalGetExtmap());
            onChanged();
            return this;
        }

        /**
         * Unknown fields passed in are dropped; the builder is returned unchanged.
         */
        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * Like mergeUnknownFields, the set passed in is dropped and the builder returned
         * unchanged.
         */
        @Override
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so the builder reports itself initialized in every state.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            SendSmsReq parsedMessage = null;
            try {
                // parsePartialFrom skips the isInitialized check, leaving that to build.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partly read message is still merged in the finally block
                // before the error propagates, so the builder keeps whatever was read;
                // unwrapIOException surfaces a wrapped I/O error as its original type.
                parsedMessage = (SendSmsReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public int bitField0_;

        /**
         * The header lives in prheader_ until getPrheaderFieldBuilder is first called; from then
         * on prheaderBuilder_ owns it and prheader_ stays null, so every accessor checks which of
         * the two is in use.
         */
        public ProtoHeader prheader_ = null;
        public SingleFieldBuilderV3<
            ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        public boolean hasPrheader() {
            // Once a nested builder exists the header counts as present, even if nothing was set
            // through it.
            return prheaderBuilder_ != null || prheader_ != null;
        }
        public ProtoHeader getPrheader() {
            if (prheaderBuilder_ == null) {
                return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                return prheaderBuilder_.getMessage();
            }
        }
        /**
         * On the plain path a null value throws here; with a nested builder the value is passed to
         * setMessage instead.
         */
        public Builder setPrheader(ProtoHeader value) {
            if (prheaderBuilder_ == null) {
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
        public Builder setPrheader(
            ProtoHeader.Builder builderForValue) {
            if (prheaderBuilder_ == null) {
                // The passed builder is built now, so later edits to it do not reach this Builder.
                prheader_ = builderForValue.build();
                onChanged();
            } else {
                prheaderBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }
        public Builder mergePrheader(ProtoHeader value) {
            // With an existing header, value is merged into a copy of it and built without a
            // required-field check; with none, value is stored as it is.
            if (prheaderBuilder_ == null) {
                if (prheader_ != null) {
                prheader_ =
                    ProtoHeader.newBuilder(prheader_).mergeFrom(value).buildPartial();
                } else {
                    prheader_ = value;
                }
                onChanged();
            } else {
                prheaderBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * Both the plain value and any nested builder are dropped, so hasPrheader becomes false.
         */
        public Builder clearPrheader() {
            if (prheaderBuilder_ == null) {
                prheader_ = null;
                onChanged();
            } else {
                prheader_ = null;
                prheaderBuilder_ = null;
            }

            return this;
        }
        public ProtoHeader.Builder getPrheaderBuilder() {

            // onChanged runs up front because the caller may edit the returned nested builder
            // directly.
            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            if (prheaderBuilder_ != null) {
                return prheaderBuilder_.getMessageOrBuilder();
            } else {
                return prheader_ == null ?
                    ProtoHeader.getDefaultInstance() : prheader_;
            }
        }
        private SingleFieldBuilderV3<
            ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
                getPrheaderFieldBuilder() {
            if (prheaderBuilder_ == null) {
                // The nested builder starts from the current header, or the default header when
                // unset, reports edits to this builder as its parent, and learns from isClean
                // whether this builder already has pending changes.
                prheaderBuilder_ = new SingleFieldBuilderV3<
                    ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                                getPrheader(),
                                getParentForChildren(),
                                isClean());
                // Clearing the plain copy leaves the nested builder as the only holder of the
                // header.
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        /**
         * Builder copy of the same String-or-ByteString caching the message uses; each read stores
         * back the form it converted to.
         */
        public Object context_ = "";
        public String getContext() {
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
        public ByteString
            getContextBytes() {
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
         * Null is rejected; the String is stored as given and encoded only when the bytes are
         * first asked for.
         */
        public Builder setContext(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            
            context_ = value;
            onChanged();
            return this;
        }
        public Builder clearContext() {
            
            // The default instance's context is the empty string set by its no-arg constructor.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException, so
            // getContext can always decode what is stored.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            
            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of the caching used for field 3, with the same set, clear and UTF-8 checks
         * as context_.
         */
        public Object sessiondata_ = "";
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
        public Builder setSessiondata(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            
            sessiondata_ = value;
            onChanged();
            return this;
        }
        public Builder clearSessiondata() {
            
            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            
            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of the caching used for field 4, with the same set, clear and UTF-8 checks
         * as context_.
         */
        public Object dynCode_ = "";
        public String getDynCode() {
            Object ref = dynCode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                dynCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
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
        public Builder setDynCode(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            
            dynCode_ = value;
            onChanged();
            return this;
        }
        public Builder clearDynCode() {
            
            dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }
        public Builder setDynCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            
            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of the caching used for field 5, with the same set, clear and UTF-8 checks
         * as context_.
         */
        public Object user_ = "";
        public String getUser() {
            Object ref = user_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                user_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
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
        public Builder setUser(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            
            user_ = value;
            onChanged();
            return this;
        }
        public Builder clearUser() {
            
            user_ = getDefaultInstance().getUser();
            onChanged();
            return this;
        }
        public Builder setUserBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            
            user_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of the caching used for field 6, with the same set, clear and UTF-8 checks
         * as context_.
         */
        public Object smsType_ = "";
        public String getSmsType() {
            Object ref = smsType_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                smsType_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
            getSmsTypeBytes() {
            Object ref = smsType_;
            if (ref instanceof String) {
                ByteString b = 
                    ByteString.copyFromUtf8(
                            (String) ref);
                smsType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public Builder setSmsType(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            
            smsType_ = value;
            onChanged();
            return this;
        }
        public Builder clearSmsType() {
            
            smsType_ = getDefaultInstance().getSmsType();
            onChanged();
            return this;
        }
        public Builder setSmsTypeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            
            smsType_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of the caching used for field 7, with the same set, clear and UTF-8 checks
         * as context_.
         */
        public Object codelength_ = "";
        public String getCodelength() {
            Object ref = codelength_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                codelength_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
            getCodelengthBytes() {
            Object ref = codelength_;
            if (ref instanceof String) {
                ByteString b = 
                    ByteString.copyFromUtf8(
                            (String) ref);
                codelength_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public Builder setCodelength(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            
            codelength_ = value;
            onChanged();
            return this;
        }
        public Builder clearCodelength() {
            
            codelength_ = getDefaultInstance().getCodelength();
            onChanged();
            return this;
        }
        public Builder setCodelengthBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            
            codelength_ = value;
            onChanged();
            return this;
        }

        /**
         * May be the very MapField that an earlier built message holds; writes therefore go only
         * through internalGetMutableExtmap.
         */
        public MapField<
            String, String> extmap_;
        private MapField<
            String, String> internalGetExtmap() {
          // Reads fall back to a fresh empty map without storing it, so querying never allocates
          // extmap_.
          if (extmap_ == null) {
            return MapField.emptyMapField(
                ExtmapDefaultEntryHolder.defaultEntry);
          }
          return extmap_;
        }
        /**
         * Every write to the map goes through here. It marks the builder changed, creates the map
         * on first use, and replaces extmap_ with copy() whenever isMutable() is false, before handing it out
         * for writing.
         */
        private MapField<
            String, String> internalGetMutableExtmap() {
            onChanged();
            if (extmap_ == null) {
                extmap_ = MapField.newMapField(
                    ExtmapDefaultEntryHolder.defaultEntry);
            }
            if (!extmap_.isMutable()) {
                extmap_ = extmap_.copy();
            }
            return extmap_;
        }
        /**
         * This and the read methods below go through internalGetExtmap, so they neither allocate
         * the map nor copy a shared one.
         */
        public int getExtmapCount() {
            return internalGetExtmap().getMap().size();
        }
        public boolean containsExtmap(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetExtmap().getMap().containsKey(key);
        }

        @Deprecated
        public Map<String, String> getExtmap() {
            return getExtmapMap();
        }

        public Map<String, String> getExtmapMap() {
            return internalGetExtmap().getMap();
        }
        public String getExtmapOrDefault(
            String key,
            String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                internalGetExtmap().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        public String getExtmapOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                internalGetExtmap().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }
        /**
         * Goes through the mutable accessor, so a map shared with a built message is copied and
         * that message keeps its entries.
         */
        public Builder clearExtmap() {
            getMutableExtmap().clear();
            return this;
        }

        /**
         * Removing an absent key changes no entries, but the call still copies a shared map and
         * marks the builder changed.
         */
        public Builder removeExtmap(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            internalGetMutableExtmap().getMutableMap().remove(key);
            return this;
        }

        /**
         * Returns the live backing map; writes to it land straight in this builder, after the copy
         * check in internalGetMutableExtmap.
         */
        @Deprecated
        public Map<String, String>
            getMutableExtmap() {
            return internalGetMutableExtmap().getMutableMap();
        }

        /**
         * Both key and value are checked for null before the map is touched; an existing key has
         * its value replaced.
         */
        public Builder putExtmap(
                String key,
                String value) {
            if (key == null) { throw new NullPointerException(); }
            if (value == null) { throw new NullPointerException(); }
            internalGetMutableExtmap().getMutableMap().put(key, value);
            return this;
        }

        /**
         * Each entry of values is put in turn, so keys already present take the new values.
         */
        public Builder putAllExtmap(
                Map<String, String> values) {
            internalGetMutableExtmap().getMutableMap().putAll(values);
            return this;
        }
    }

    // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.SendSmsReq)
    public static final SendSmsReq DEFAULT_INSTANCE;
    static {
        // Built once when the class initializes, through the no-arg constructor: empty strings, no
        // header, no map.
        DEFAULT_INSTANCE = new SendSmsReq();
    }

    public static SendSmsReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<SendSmsReq>
            PARSER = new com.google.protobuf.AbstractParser<SendSmsReq>() {
        @Override
        public SendSmsReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SendSmsReq(input, extensionRegistry);
        }
    };

    public static Parser<SendSmsReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<SendSmsReq> getParserForType() {
        // Returns the same shared PARSER, which the map-entry and nested-message readers use to
        // parse this type.
        return PARSER;
    }

    @Override
    public SendSmsReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
