/*
 * Represents one request message with a header sub-message, six string fields, a second
 * sub-message and a string-to-string map, plus a Builder used to assemble it. Bytes come in
 * through the static parseFrom family, which all lead to PARSER and the private stream
 * constructor; that constructor reads tags until the input ends. Bytes go out through writeTo, and
 * getSerializedSize counts the same fields under the same conditions and caches the total. Each
 * string field holds either a String or a UTF-8 ByteString and switches to whichever form was last
 * asked for. A Builder hands its map field to each message it builds after making it immutable,
 * and copies it before its next write.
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
import java.io.InputStream;
import java.util.Map;

/**
 * Instances are filled either by the parsing constructor or by Builder.buildPartial. Readers get
 * default instances in place of absent sub-messages and an empty MapField in place of a null map
 * field, so the getters never return null.
 */
public final class SmsLoginReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.SmsLoginReq)
        SmsLoginReqOrBuilder {
    public static final long serialVersionUID = 0L;
    /**
     * buildPartial copies the builder's local to_bitField0_ into this field, and that local is
     * never changed from 0.
     */
    public int bitField0_;
    // Use SmsLoginReq.newBuilder() to construct.
    private SmsLoginReq(GeneratedMessageV3.Builder<?> builder) {
        // Called from Builder.buildPartial, which assigns every field on the new object after this
        // returns.
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor. Every string
     * field starts as an empty String, while prheader_, pranticode_ and extmap_ stay null, which
     * the accessors treat as absent or empty.
     */
    public SmsLoginReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        user_ = "";
        smscode_ = "";
        extstr_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Returns the shared empty set. The parsing loop drops unrecognised tags through
        // skipField, so nothing is kept that could be shown here.
        return UnknownFieldSet.getDefaultInstance();
    }

    private SmsLoginReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // this() sets every string field to empty first, so any field missing from the input keeps
        // its default.
        this();
        // Bit 0x00000100 records whether extmap_ has been allocated during this parse. The first
        // field-9 entry creates the map, and later entries add to that same map.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input. Any other value packs the field number
                // and wire type as (number << 3) | type, so 10 is field 1 and 74 is field 9, both
                // length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // In Java the position of default inside a switch does not matter, so this
                    // branch still handles only tags not listed below. A false return from
                    // input.skipField(tag) ends parsing early.
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        ProtoHeader.Builder subBuilder = null;
                        // When field 1 appears more than once, the new value is merged into the
                        // header read earlier rather than replacing it. The earlier value becomes
                        // a builder, the new one is merged on top, and the result is rebuilt with
                        // buildPartial.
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
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8. Tag 18 is field 2, and if it repeats, the last
                        // occurrence overwrites the earlier ones.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 26: {
                        // Tag 26 is (3 << 3) | 2, field 3; the last occurrence in the input wins.
                        String s = input.readStringRequireUtf8();

                        sessiondata_ = s;
                        break;
                    }
                    case 34: {
                        // Tag 34 is field 4, read with the same UTF-8 check.
                        String s = input.readStringRequireUtf8();

                        dynCode_ = s;
                        break;
                    }
                    case 42: {
                        // Tag 42 is field 5; a repeated occurrence replaces the earlier value.
                        String s = input.readStringRequireUtf8();

                        user_ = s;
                        break;
                    }
                    case 50: {
                        // Tag 50 is field 6, stored as the decoded String.
                        String s = input.readStringRequireUtf8();

                        smscode_ = s;
                        break;
                    }
                    case 58: {
                        ProtoAntiCode.Builder subBuilder = null;
                        // Tag 58 is (7 << 3) | 2, field 7. Repeated occurrences merge into the
                        // earlier value the same way as the header in field 1.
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
                    case 66: {
                        // Tag 66 is field 8, the last string field before the map.
                        String s = input.readStringRequireUtf8();

                        extstr_ = s;
                        break;
                    }
                    case 74: {
                        // On the first field-9 entry the bit is clear, so a fresh mutable MapField
                        // replaces the null field. The bit is then set, so this happens once per
                        // parse.
                        if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                            extmap_ = MapField.newMapField(
                                    ExtmapDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000100;
                        }
                        // Each map entry arrives as a small key/value message and is parsed with
                        // the prototype entry's parser. A key or value missing from that entry
                        // comes back as the prototype's default.
                        MapEntry<String, String> extmap__ = input.readMessage(
                                ExtmapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        // Because this is a put, a duplicate key later in the input overwrites the
                        // value stored for it earlier.
                        extmap_.getMutableMap().put(extmap__.getKey(), extmap__.getValue());
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so a caller such as
            // Builder.mergeFrom can still use the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped the same way, so this constructor throws only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing finished or failed, before the message is returned or attached
            // to an exception.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Reflection-based access and the field accessor table both work from this descriptor,
        // which is held by the LoginServer class.
        return LoginServer.internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMapField(
            int number) {
        // Field 9 is the only map field, so any other number raises a RuntimeException.
        switch (number) {
            case 9:
                return internalGetExtmap();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the shared accessor table to this class and its
        // Builder. Later calls reuse the same table.
        return LoginServer.internal_static_UdbApp_LoginServer_SmsLoginReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SmsLoginReq.class, Builder.class);
    }

    public static final int PRHEADER_FIELD_NUMBER = 1;
    /**
     * Null means field 1 is absent. hasPrheader reports that, and getPrheader substitutes the
     * default instance.
     */
    public ProtoHeader prheader_;

    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
    public boolean hasPrheader() {
        return prheader_ != null;
    }

    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
    public ProtoHeader getPrheader() {
        // Never returns null, so telling absence apart from an empty header needs hasPrheader.
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }

    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        // On a built message the value itself is returned, because a ProtoHeader also serves as a
        // ProtoHeaderOrBuilder.
        return getPrheader();
    }

    public static final int CONTEXT_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a UTF-8 ByteString. It is volatile so that a form cached by one
     * thread is visible to others, and the two getters below switch the stored form.
     */
    public volatile Object context_;

    /**
     * <code>string context = 2;</code>
     */
    public String getContext() {
        // After parsing, the field holds the String from readStringRequireUtf8, so it is returned
        // directly. If a builder stored bytes through setContextBytes, they are decoded here once
        // and the String is cached.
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
     */
    public ByteString
    getContextBytes() {
        // Encodes a String to UTF-8 and caches the ByteString. writeTo and getSerializedSize call
        // this before writeString and computeStringSize, so those receive the bytes form.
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

    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    /**
     * Same String/ByteString storage as context_, for field 3.
     */
    public volatile Object sessiondata_;

    /**
     * <code>string sessiondata = 3;</code>
     */
    public String getSessiondata() {
        // When the stored form is bytes, the first String read decodes them and keeps the String
        // for later calls.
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
     */
    public ByteString
    getSessiondataBytes() {
        // Converting back to bytes replaces the cached String, so alternating the two getters
        // encodes or decodes again each time.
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
     * Field 4, stored in the same dual form as the other strings.
     */
    public volatile Object dynCode_;

    /**
     * <code>string dyn_code = 4;</code>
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
     */
    public ByteString
    getDynCodeBytes() {
        // writeTo and getSerializedSize both go through this before handling field 4.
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
     * Field 5, in the same dual form.
     */
    public volatile Object user_;

    /**
     * <code>string user = 5;</code>
     */
    public String getUser() {
        // Returns the decoded text, which equals and hashCode use.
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

    public static final int SMSCODE_FIELD_NUMBER = 6;
    /**
     * Field 6, in the same dual form.
     */
    public volatile Object smscode_;

    /**
     * <code>string smscode = 6;</code>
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
     * <code>string smscode = 6;</code>
     */
    public ByteString
    getSmscodeBytes() {
        // An empty result from here makes writeTo leave field 6 out.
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

    public static final int PRANTICODE_FIELD_NUMBER = 7;
    /**
     * Null means field 7 is absent, as with prheader_.
     */
    public ProtoAntiCode pranticode_;

    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
     */
    public boolean hasPranticode() {
        return pranticode_ != null;
    }

    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
     */
    public ProtoAntiCode getPranticode() {
        // Substitutes the default instance, so callers need hasPranticode to tell an absent field
        // apart.
        return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
    }

    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
     */
    public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
        return getPranticode();
    }

    public static final int EXTSTR_FIELD_NUMBER = 8;
    /**
     * Field 8, the last string field, in the same dual form.
     */
    public volatile Object extstr_;

    /**
     * <code>string extstr = 8;</code>
     */
    public String getExtstr() {
        Object ref = extstr_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            extstr_ = s;
            return s;
        }
    }

    /**
     * <code>string extstr = 8;</code>
     */
    public ByteString
    getExtstrBytes() {
        // Also called by writeTo before writing field 8.
        Object ref = extstr_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            extstr_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int EXTMAP_FIELD_NUMBER = 9;
    /**
     * Holds the prototype entry for field 9, with string key and value types and empty defaults.
     * Parsing, writing and the empty MapField all start from it, so every entry uses this shape.
     */
    public static final class ExtmapDefaultEntryHolder {
        public static final MapEntry<
                String, String> defaultEntry =
                MapEntry
                        .newDefaultInstance(
                                LoginServer.internal_static_UdbApp_LoginServer_SmsLoginReq_ExtmapEntry_descriptor,
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.STRING,
                                "");
    }

    @SuppressWarnings("serial")
    public MapField<
            String, String> extmap_;

    private MapField<
            String, String>
    internalGetExtmap() {
        // Reads never allocate: an unset field gets a shared empty MapField built from the
        // prototype entry.
        if (extmap_ == null) {
            return MapField.emptyMapField(
                    ExtmapDefaultEntryHolder.defaultEntry);
        }
        return extmap_;
    }

    public int getExtmapCount() {
        // Counts entries of the map view, which is 0 when the field is unset.
        return internalGetExtmap().getMap().size();
    }

    /**
     * <code>map&lt;string, string&gt; extmap = 9;</code>
     */
    public boolean containsExtmap(
            String key) {
        // Null keys are rejected with NullPointerException before the map is queried.
        if (key == null) {
            throw new NullPointerException();
        }
        return internalGetExtmap().getMap().containsKey(key);
    }

    /**
     * Use {@link #getExtmapMap()} instead.
     */
    @Deprecated
    public Map<String, String> getExtmap() {
        // Kept as an alias that returns the same view as getExtmapMap.
        return getExtmapMap();
    }

    /**
     * <code>map&lt;string, string&gt; extmap = 9;</code>
     */
    public Map<String, String> getExtmapMap() {
        // Reads go through the MapField's map view. For an unset field this is the map of the
        // shared empty MapField.
        return internalGetExtmap().getMap();
    }

    /**
     * <code>map&lt;string, string&gt; extmap = 9;</code>
     */
    public String getExtmapOrDefault(
            String key,
            String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, String> map =
                internalGetExtmap().getMap();
        // A missing key yields defaultValue. With the map {a=1}, getExtmapOrDefault("b", "x")
        // returns x, and getExtmapOrDefault("a", "x") returns 1.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <code>map&lt;string, string&gt; extmap = 9;</code>
     */
    public String getExtmapOrThrow(
            String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, String> map =
                internalGetExtmap().getMap();
        if (!map.containsKey(key)) {
            // A missing key raises IllegalArgumentException instead of returning null.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * -1 means not yet computed, 1 means initialized and 0 means not initialized.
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

        // No field is checked before 1 is stored, so every later call returns from the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order. getSerializedSize must count exactly
        // these fields under the same conditions, or the cached size will not match the bytes
        // written.
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        // Empty strings are skipped, so an empty value and an unset one produce the same bytes.
        // The getContextBytes call also caches the ByteString form that writeString then receives.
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
        // Presence is decided by the null check on the raw field, not by the content of the
        // sub-message.
        if (pranticode_ != null) {
            output.writeMessage(7, getPranticode());
        }
        if (!getExtstrBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, extstr_);
        }
        // Every map entry is wrapped in an entry message and written as a separate field-9 record.
        // Iteration order follows the map returned by getMap().
        for (Map.Entry<String, String> entry
                : internalGetExtmap().getMap().entrySet()) {
            // A fresh entry message is built for each key here and again in getSerializedSize, so
            // both methods see the same key/value pairs.
            MapEntry<String, String>
                    extmap__ = ExtmapDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            output.writeMessage(9, extmap__);
        }
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means not yet computed. The first call stores the total, and later
        // calls return it without walking the fields.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (prheader_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
            // With context "ab" this adds one tag byte, one length byte and two data bytes, 4 in
            // total.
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
        if (!getSmscodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, smscode_);
        }
        if (pranticode_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(7, getPranticode());
        }
        if (!getExtstrBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, extstr_);
        }
        // Each map entry adds its own tag, its length prefix and the entry message, matching the
        // records writeTo emits.
        for (Map.Entry<String, String> entry
                : internalGetExtmap().getMap().entrySet()) {
            MapEntry<String, String>
                    extmap__ = ExtmapDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream
                    .computeMessageSize(9, extmap__);
        }
        // The cached value is reused from then on, so it stays correct only while the fields do
        // not change after the first call.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Comparing an object with itself short-circuits to true.
        if (obj == this) {
            return true;
        }
        // Objects of any other type are left to the base class comparison.
        if (!(obj instanceof SmsLoginReq)) {
            return super.equals(obj);
        }
        SmsLoginReq other = (SmsLoginReq) obj;

        boolean result = true;
        // Presence has to match, so an absent header differs from a present header that holds only
        // defaults.
        result = result && (hasPrheader() == other.hasPrheader());
        if (hasPrheader()) {
            result = result && getPrheader()
                    .equals(other.getPrheader());
        }
        // Strings are compared by their decoded text, so a String and a ByteString with the same
        // UTF-8 content are equal, and an unset field equals an empty one.
        result = result && getContext()
                .equals(other.getContext());
        result = result && getSessiondata()
                .equals(other.getSessiondata());
        result = result && getDynCode()
                .equals(other.getDynCode());
        result = result && getUser()
                .equals(other.getUser());
        result = result && getSmscode()
                .equals(other.getSmscode());
        result = result && (hasPranticode() == other.hasPranticode());
        if (hasPranticode()) {
            result = result && getPranticode()
                    .equals(other.getPranticode());
        }
        result = result && getExtstr()
                .equals(other.getExtstr());
        // Compares the two map fields, and an unset field on either side counts as the shared
        // empty MapField.
        result = result && internalGetExtmap().equals(
                other.internalGetExtmap());
        return result;
    }

    @Override
    public int hashCode() {
        // 0 stands for not computed, so a hash that happens to come out as 0 is worked out again
        // on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each included field mixes in its number times 37 and then its value times 53. Starting
        // from 41, the descriptor step gives 779 plus the descriptor's hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        // The header contributes only when present, in line with the presence check in equals.
        if (hasPrheader()) {
            hash = (37 * hash) + PRHEADER_FIELD_NUMBER;
            hash = (53 * hash) + getPrheader().hashCode();
        }
        // String fields always contribute, even when empty, just as equals always compares them.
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
        hash = (37 * hash) + EXTSTR_FIELD_NUMBER;
        hash = (53 * hash) + getExtstr().hashCode();
        // An empty map adds nothing, so a null map field and an allocated empty one hash the same.
        if (!internalGetExtmap().getMap().isEmpty()) {
            hash = (37 * hash) + EXTMAP_FIELD_NUMBER;
            hash = (53 * hash) + internalGetExtmap().hashCode();
        }
        // unknownFields is included here even though getUnknownFields() in this class returns a
        // value from UnknownFieldSet.getDefaultInstance().
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static SmsLoginReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Parses a complete message from the bytes and reports failure as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static SmsLoginReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The registry is passed through to the parsing constructor along with the data.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SmsLoginReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Same as the ByteString variant, for a byte array.
        return PARSER.parseFrom(data);
    }

    public static SmsLoginReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SmsLoginReq parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException unwraps stream failures, so callers see the original IOException
        // rather than the protobuf wrapper.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SmsLoginReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SmsLoginReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes as one message, so several
        // messages can be read back to back from one stream. Returns null when the stream is
        // already at its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static SmsLoginReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SmsLoginReq parseFrom(
            CodedInputStream input)
            throws IOException {
        // For a CodedInputStream the parser reads directly from the caller's stream position.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SmsLoginReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // A new builder starts empty, whatever this message holds.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Because this starts from DEFAULT_INSTANCE, toBuilder takes its first branch and returns
        // a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SmsLoginReq prototype) {
        // Equivalent to a fresh builder followed by mergeFrom, so only the non-empty strings,
        // present sub-messages and map entries of prototype are copied in.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would change nothing, so that case skips mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // A builder created with a parent reports its changes to that parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code UdbApp.LoginServer.SmsLoginReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.SmsLoginReq)
            SmsLoginReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServer.internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        public MapField internalGetMapField(
                int number) {
            // Mirrors the message's lookup and returns the builder's current MapField, or the
            // shared empty one when unset.
            switch (number) {
                case 9:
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
            // The mutable lookup used by reflection-based writers. It goes through
            // internalGetMutableExtmap, so the copy step and onChanged both apply.
            switch (number) {
                case 9:
                    return internalGetMutableExtmap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Shares the message's accessor table, bound to both classes.
            return LoginServer.internal_static_UdbApp_LoginServer_SmsLoginReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SmsLoginReq.class, Builder.class);
        }

        // Construct using SmsLoginReq.newBuilder()
        private Builder() {
            // This is the path newBuilder and toBuilder use, with no parent attached.
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            // The parent given here receives the change notifications sent by onChanged.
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
            // super.clear() runs first, and the fields below are then reset to the defaults the
            // message's no-arg constructor uses.
            super.clear();
            // A live field builder is dropped along with the value, so the next access starts from
            // an absent header.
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

            // Field 7 is cleared the same way, dropping any field builder too.
            if (pranticodeBuilder_ == null) {
                pranticode_ = null;
            } else {
                pranticode_ = null;
                pranticodeBuilder_ = null;
            }
            extstr_ = "";

            // Clearing goes through the mutable accessor, so a map shared with a message built
            // earlier is copied rather than emptied in place.
            internalGetMutableExtmap().clear();
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServer.internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor;
        }

        @Override
        public SmsLoginReq getDefaultInstanceForType() {
            // Uses the same DEFAULT_INSTANCE that newBuilder starts from.
            return SmsLoginReq.getDefaultInstance();
        }

        @Override
        public SmsLoginReq build() {
            // buildPartial does the copying. The isInitialized check then rejects an uninitialized
            // result with an UninitializedMessageException.
            SmsLoginReq result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.
                        newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SmsLoginReq buildPartial() {
            // The new message takes its field values from this builder in the assignments below.
            SmsLoginReq result = new SmsLoginReq(this);
            int to_bitField0_ = 0;
            // When a field builder exists, it holds the current value because
            // getPrheaderFieldBuilder set prheader_ to null. Its build() result is used instead of
            // the raw field.
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                result.prheader_ = prheaderBuilder_.build();
            }
            // Strings are copied in whatever form the builder holds, String or ByteString. Both
            // are immutable objects, so the message and the builder can share the reference.
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.user_ = user_;
            result.smscode_ = smscode_;
            // The same rule applies to field 7: the field builder wins over the raw field when one
            // exists.
            if (pranticodeBuilder_ == null) {
                result.pranticode_ = pranticode_;
            } else {
                result.pranticode_ = pranticodeBuilder_.build();
            }
            result.extstr_ = extstr_;
            // The built message receives this same MapField object, and makeImmutable() is then called on it.
            // Later writes through this builder go through internalGetMutableExtmap, which may
            // substitute a different instance before writing.
            result.extmap_ = internalGetExtmap();
            // Afterwards isMutable returns false for this MapField, which is the condition
            // internalGetMutableExtmap tests.
            result.extmap_.makeImmutable();
            // to_bitField0_ is never set above, so this stores 0.
            result.bitField0_ = to_bitField0_;
            // onBuilt marks a parent-attached builder clean, so its next change notifies the
            // parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // Returns the copy made by the base class, typed as this Builder.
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
            // A message of the same type takes the typed merge below. Any other Message falls back
            // to the reflection-based merge in the base class.
            if (other instanceof SmsLoginReq) {
                return mergeFrom((SmsLoginReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(SmsLoginReq other) {
            // Identity check against the default instance: merging it would change nothing.
            if (other == SmsLoginReq.getDefaultInstance()) {
                return this;
            }
            if (other.hasPrheader()) {
                // A present header is merged into the current one, not simply assigned.
                mergePrheader(other.getPrheader());
            }
            // Only non-empty strings are copied, so a merge can set a string field but never clear
            // it. If this builder has user "a" and other has user "", user stays "a".
            if (!other.getContext().isEmpty()) {
                // The raw field is copied, keeping the String or ByteString form that other
                // currently holds.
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
            if (other.hasPranticode()) {
                // Field 7 follows the same merge-if-present rule as the header.
                mergePranticode(other.getPranticode());
            }
            if (!other.getExtstr().isEmpty()) {
                extstr_ = other.extstr_;
                onChanged();
            }
            // MapField.mergeFrom adds other's entries, and a key present in both takes other's
            // value.
            internalGetMutableExtmap().mergeFrom(
                    other.internalGetExtmap());
            // Called even when other's map is empty, so every typed merge of a non-default message
            // notifies the parent.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Returns true without checking any field.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            SmsLoginReq parsedMessage = null;
            try {
                // parsePartialFrom skips the initialization check that build() would otherwise
                // make.
                parsedMessage = (SmsLoginReq) PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // A failed parse still yields the part read so far, taken from the exception, so
                // the finally block can merge it before the error propagates.
                parsedMessage = (SmsLoginReq) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the stream caused the
                // failure, and otherwise the protobuf exception itself.
                throw e.unwrapIOException();
            } finally {
                // Runs on both paths. parsedMessage stays null only if the parser threw without
                // attaching a partial message.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public int bitField0_;

        /**
         * In the methods here, prheader_ and prheaderBuilder_ are never in use at the same time.
         * Once the field builder exists, prheader_ is null and the value lives in the field
         * builder.
         */
        public ProtoHeader prheader_ = null;
        public SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;

        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public boolean hasPrheader() {
            // Either holder counts as present, because only one of them is in use at a time.
            return prheaderBuilder_ != null || prheader_ != null;
        }

        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeader getPrheader() {
            if (prheaderBuilder_ == null) {
                // Without a field builder, an absent value reads as the default instance, as on
                // the message.
                return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                return prheaderBuilder_.getMessage();
            }
        }

        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder setPrheader(ProtoHeader value) {
            // Without a field builder, null is rejected here. With one, the value is handed to
            // setMessage instead.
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

        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder setPrheader(
                ProtoHeader.Builder builderForValue) {
            if (prheaderBuilder_ == null) {
                // The given builder is built at once, so later changes to builderForValue do not
                // reach this field.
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
            // With an existing header, the incoming one is merged on top of it field by field.
            // With none, the incoming value is taken as it is.
            if (prheaderBuilder_ == null) {
                if (prheader_ != null) {
                    // buildPartial is used so the merged result skips the initialization check.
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
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder clearPrheader() {
            // Both holders are reset, so hasPrheader reports absent afterwards.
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
            // Switches the field into builder mode. The returned builder edits this field in
            // place, and from then on the value is read back through prheaderBuilder_.
            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }

        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            // In builder mode this returns the live builder view, so later edits are visible
            // through the returned object.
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
            if (prheaderBuilder_ == null) {
                // Seeds the field builder with the current value, or the default instance when
                // absent, and links it to this builder as its parent. isClean sets the starting
                // state for change notification.
                prheaderBuilder_ = new SingleFieldBuilderV3<
                        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                        getPrheader(),
                        getParentForChildren(),
                        isClean());
                // Setting prheader_ to null here leaves the value with a single holder, and every
                // accessor checks prheaderBuilder_ first.
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        /**
         * Builder-side storage for field 2, holding either form like the message field.
         */
        public Object context_ = "";

        /**
         * <code>string context = 2;</code>
         */
        public String getContext() {
            Object ref = context_;
            // The branches are in the reverse order of the message's getter but give the same
            // result: bytes are decoded once and the String is cached.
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
         */
        public ByteString
        getContextBytes() {
            // Encodes and caches the bytes, which replaces any cached String.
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
         * <code>string context = 2;</code>
         */
        public Builder setContext(
                String value) {
            // Null is rejected before the field or the parent notification is touched.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string context = 2;</code>
         */
        public Builder clearContext() {

            // Resets to the default instance's value, which the no-arg constructor sets to an
            // empty String.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        /**
         * <code>string context = 2;</code>
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Checks that the bytes are valid UTF-8 before storing them. Invalid bytes throw
            // IllegalArgumentException and leave the field unchanged.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder-side storage for field 3.
         */
        public Object sessiondata_ = "";

        /**
         * <code>string sessiondata = 3;</code>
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
         */
        public Builder setSessiondata(
                String value) {
            // A null value throws here, before onChanged runs.
            if (value == null) {
                throw new NullPointerException();
            }

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 3;</code>
         */
        public Builder clearSessiondata() {

            // Falls back to the default instance's empty String.
            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 3;</code>
         */
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The UTF-8 check runs before the assignment, so a rejected value leaves the field
            // unchanged.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder-side storage for field 4.
         */
        public Object dynCode_ = "";

        /**
         * <code>string dyn_code = 4;</code>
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
         */
        public Builder setDynCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the String form; getDynCodeBytes encodes it later when needed.
            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string dyn_code = 4;</code>
         */
        public Builder clearDynCode() {

            dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }

        /**
         * <code>string dyn_code = 4;</code>
         */
        public Builder setDynCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check before field 4 takes raw bytes.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder-side storage for field 5.
         */
        public Object user_ = "";

        /**
         * <code>string user = 5;</code>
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
         */
        public Builder setUser(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            user_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string user = 5;</code>
         */
        public Builder clearUser() {

            // Resets to the default instance's empty String.
            user_ = getDefaultInstance().getUser();
            onChanged();
            return this;
        }

        /**
         * <code>string user = 5;</code>
         */
        public Builder setUserBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The UTF-8 check guards field 5 the same way.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            user_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder-side storage for field 6.
         */
        public Object smscode_ = "";

        /**
         * <code>string smscode = 6;</code>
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
         * <code>string smscode = 6;</code>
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
         * <code>string smscode = 6;</code>
         */
        public Builder setSmscode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // The last assignment wins; nothing earlier is kept.
            smscode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string smscode = 6;</code>
         */
        public Builder clearSmscode() {

            smscode_ = getDefaultInstance().getSmscode();
            onChanged();
            return this;
        }

        /**
         * <code>string smscode = 6;</code>
         */
        public Builder setSmscodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The UTF-8 check runs before field 6 stores raw bytes.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            smscode_ = value;
            onChanged();
            return this;
        }

        /**
         * Follows the same one-holder rule as prheader_ and prheaderBuilder_, for field 7.
         */
        public ProtoAntiCode pranticode_ = null;
        public SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> pranticodeBuilder_;

        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public boolean hasPranticode() {
            return pranticodeBuilder_ != null || pranticode_ != null;
        }

        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public ProtoAntiCode getPranticode() {
            if (pranticodeBuilder_ == null) {
                // An absent value reads as the default instance.
                return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
            } else {
                return pranticodeBuilder_.getMessage();
            }
        }

        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public Builder setPranticode(ProtoAntiCode value) {
            if (pranticodeBuilder_ == null) {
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
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public Builder setPranticode(
                ProtoAntiCode.Builder builderForValue) {
            if (pranticodeBuilder_ == null) {
                // Built at once, so later edits to builderForValue do not carry over.
                pranticode_ = builderForValue.build();
                onChanged();
            } else {
                pranticodeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public Builder mergePranticode(ProtoAntiCode value) {
            // Merges into an existing value or takes the incoming one, as mergePrheader does.
            if (pranticodeBuilder_ == null) {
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
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public Builder clearPranticode() {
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
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public ProtoAntiCode.Builder getPranticodeBuilder() {
            // Switches field 7 into builder mode, and the returned builder edits it in place.
            onChanged();
            return getPranticodeFieldBuilder().getBuilder();
        }

        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
            if (pranticodeBuilder_ != null) {
                return pranticodeBuilder_.getMessageOrBuilder();
            } else {
                return pranticode_ == null ?
                        ProtoAntiCode.getDefaultInstance() : pranticode_;
            }
        }

        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        private SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
        getPranticodeFieldBuilder() {
            if (pranticodeBuilder_ == null) {
                // Seeds the field builder with the current value or the default instance, linked
                // to this builder as parent.
                pranticodeBuilder_ = new SingleFieldBuilderV3<
                        ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>(
                        getPranticode(),
                        getParentForChildren(),
                        isClean());
                // From here on the value lives only in pranticodeBuilder_.
                pranticode_ = null;
            }
            return pranticodeBuilder_;
        }

        /**
         * Builder-side storage for field 8.
         */
        public Object extstr_ = "";

        /**
         * <code>string extstr = 8;</code>
         */
        public String getExtstr() {
            Object ref = extstr_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                extstr_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string extstr = 8;</code>
         */
        public ByteString
        getExtstrBytes() {
            Object ref = extstr_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                extstr_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string extstr = 8;</code>
         */
        public Builder setExtstr(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            extstr_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string extstr = 8;</code>
         */
        public Builder clearExtstr() {

            extstr_ = getDefaultInstance().getExtstr();
            onChanged();
            return this;
        }

        /**
         * <code>string extstr = 8;</code>
         */
        public Builder setExtstrBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The UTF-8 check runs before field 8 stores raw bytes.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            extstr_ = value;
            onChanged();
            return this;
        }

        public MapField<
                String, String> extmap_;

        private MapField<
                String, String>
        internalGetExtmap() {
            // Reads never allocate; an unset field reads as the shared empty MapField.
            if (extmap_ == null) {
                return MapField.emptyMapField(
                        ExtmapDefaultEntryHolder.defaultEntry);
            }
            return extmap_;
        }

        private MapField<
                String, String>
        internalGetMutableExtmap() {
            // onChanged fires on every call, including calls that go on to make no change.
            onChanged();
            if (extmap_ == null) {
                // Allocated on the first write, starting from the prototype entry.
                extmap_ = MapField.newMapField(
                        ExtmapDefaultEntryHolder.defaultEntry);
            }
            // When isMutable() is false the current MapField is replaced with the value of copy() before
            // being returned, so a built message that received the earlier instance is not handed
            // this builder's writes.
            if (!extmap_.isMutable()) {
                extmap_ = extmap_.copy();
            }
            return extmap_;
        }

        public int getExtmapCount() {
            // Counts through the read path, so counting never allocates or copies.
            return internalGetExtmap().getMap().size();
        }

        /**
         * <code>map&lt;string, string&gt; extmap = 9;</code>
         */
        public boolean containsExtmap(
                String key) {
            // Null keys are rejected with NullPointerException before the map is queried.
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetExtmap().getMap().containsKey(key);
        }

        /**
         * Use {@link #getExtmapMap()} instead.
         */
        @Deprecated
        public Map<String, String> getExtmap() {
            // An alias returning the same read view as getExtmapMap.
            return getExtmapMap();
        }

        /**
         * <code>map&lt;string, string&gt; extmap = 9;</code>
         */
        public Map<String, String> getExtmapMap() {
            // A read-only path: it neither copies nor notifies the parent.
            return internalGetExtmap().getMap();
        }

        /**
         * <code>map&lt;string, string&gt; extmap = 9;</code>
         */
        public String getExtmapOrDefault(
                String key,
                String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                    internalGetExtmap().getMap();
            // A missing key yields defaultValue, as on the message.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <code>map&lt;string, string&gt; extmap = 9;</code>
         */
        public String getExtmapOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                    internalGetExtmap().getMap();
            if (!map.containsKey(key)) {
                // A missing key raises IllegalArgumentException.
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearExtmap() {
            // Clearing through the mutable accessor copies a shared immutable map first, so
            // messages built earlier keep their entries.
            getMutableExtmap().clear();
            return this;
        }

        /**
         * <code>map&lt;string, string&gt; extmap = 9;</code>
         */
        public Builder removeExtmap(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            // Removing a key that is not present leaves the map as it was.
            getMutableExtmap().remove(key);
            return this;
        }

        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public Map<String, String>
        getMutableExtmap() {
            // Fetch this map again after each build. A build makes the current MapField immutable,
            // and the next call here swaps in a copy.
            return internalGetMutableExtmap().getMutableMap();
        }

        /**
         * <code>map&lt;string, string&gt; extmap = 9;</code>
         */
        public Builder putExtmap(
                String key,
                String value) {
            // Both key and value must be non-null, and an existing key has its value replaced.
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }
            getMutableExtmap().put(key, value);
            return this;
        }

        /**
         * <code>map&lt;string, string&gt; extmap = 9;</code>
         */
        public Builder putAllExtmap(
                Map<String, String> values) {
            // Entries are added through the mutable map, and duplicate keys take the new values.
            getMutableExtmap().putAll(values);
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Returns this builder without storing the given set, in line with the message's
            // getUnknownFields returning the empty set.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Returns this builder without merging anything from the given set.
            return this;
        }


        // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.SmsLoginReq)
    }

    // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.SmsLoginReq)
    public static final SmsLoginReq DEFAULT_INSTANCE;

    static {
        // Built with the no-arg constructor, so every string is empty, both sub-messages are
        // absent and the map field is null. newBuilder, toBuilder and the typed mergeFrom all
        // compare against this instance.
        DEFAULT_INSTANCE = new SmsLoginReq();
    }

    public static SmsLoginReq getDefaultInstance() {
        // Returns the same shared instance on every call.
        return DEFAULT_INSTANCE;
    }

    public static final Parser<SmsLoginReq>
            PARSER = new com.google.protobuf.AbstractParser<SmsLoginReq>() {
        @Override
        public SmsLoginReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse entry point arrives here, and the stream constructor runs the actual tag
            // loop.
            return new SmsLoginReq(input, extensionRegistry);
        }
    };

    public static Parser<SmsLoginReq> parser() {
        // Returns the same PARSER instance that the static parse methods use.
        return PARSER;
    }

    @Override
    public Parser<SmsLoginReq> getParserForType() {
        // Gives code that works with the generic message type the same parser as the static
        // methods.
        return PARSER;
    }

    @Override
    public SmsLoginReq getDefaultInstanceForType() {
        // Returns the same DEFAULT_INSTANCE as the static getter.
        return DEFAULT_INSTANCE;
    }
}
