/*
 * Defines a protobuf message with six UTF-8 string fields, two nested message fields (ProtoHeader
 * and ProtoAntiCode) and a string-to-string map, together with its mutable Builder. Bytes enter
 * through PARSER, whose stream constructor reads tags until the input ends and fills the fields.
 * Messages leave through writeTo, and getSerializedSize computes and caches their size. A Builder
 * collects values through setters, merges and nested field builders, and buildPartial copies them
 * into a fresh message. The map object is handed over to that message, and the builder copies it
 * again before any later edit. String fields hold either a String or a ByteString and convert
 * lazily when the other form is first asked for; empty strings, null nested messages and empty
 * maps are never written.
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

public final class CreditLoginReq extends GeneratedMessageV3 implements CreditLoginReqOrBuilder {
    /**
     * Shared empty message from the no-argument constructor. newBuilder starts from it, toBuilder
     * and Builder.mergeFrom recognise it by identity, and the Builder's clear methods read their
     * empty-string defaults from it.
     */
    public static final CreditLoginReq DEFAULT_INSTANCE = new CreditLoginReq();
    /**
     * Field numbers as used on the wire. Every field here is length-delimited (wire type 2), so
     * each tag in the parsing constructor is number << 3 | 2: field 2 gives tag 18 and field 9
     * gives tag 74.
     */
    public static final int CONTEXT_FIELD_NUMBER = 2;
    public static final int CREDIT_FIELD_NUMBER = 6;
    public static final int DYN_CODE_FIELD_NUMBER = 4;
    public static final int EXTMAP_FIELD_NUMBER = 9;
    public static final int EXTSTR_FIELD_NUMBER = 8;
    public static final int PRANTICODE_FIELD_NUMBER = 7;
    public static final int PRHEADER_FIELD_NUMBER = 1;
    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    public static final int USER_FIELD_NUMBER = 5;
    /**
     * Every parse runs the stream constructor below, and all the static parseFrom helpers delegate
     * to this parser. The initialization check AbstractParser applies afterwards passes, because
     * isInitialized has no field checks.
     */
    public static final Parser<CreditLoginReq> PARSER = new com.google.protobuf.AbstractParser<CreditLoginReq>() {
        @Override
        public CreditLoginReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CreditLoginReq(input, extensionRegistry);
        }
    };
    public static final long serialVersionUID = 0L;
    public int bitField0_;
    /**
     * Each string field holds either a String or a ByteString of UTF-8 bytes. The getters swap in
     * the other form and cache it, and volatile makes that swap visible to other threads.
     */
    public volatile Object context_;
    public volatile Object credit_;
    public volatile Object dynCode_;
    /**
     * Stays null until the first map entry is parsed or a Builder hands one over. Readers go
     * through internalGetExtmap, which substitutes a shared empty MapField.
     */
    public MapField<String, String> extmap_;
    public volatile Object extstr_;
    /**
     * Memo for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized;
    /**
     * Null means the field is absent, and the same holds for prheader_. The has-methods then
     * return false, and the getters return the type's default instance instead of null.
     */
    public ProtoAntiCode pranticode_;
    public ProtoHeader prheader_;
    public volatile Object sessiondata_;
    public volatile Object user_;

    /**
     * Used by Builder.buildPartial, which assigns every field right after this call. The
     * initialization memo starts unknown, as in the other constructors.
     */
    private CreditLoginReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Sets every string to empty and leaves both nested messages and the map null. This is the
     * state of DEFAULT_INSTANCE and the starting point of each parse.
     */
    public CreditLoginReq() {
        this.memoizedIsInitialized = (byte) -1;
        this.context_ = "";
        this.sessiondata_ = "";
        this.dynCode_ = "";
        this.user_ = "";
        this.credit_ = "";
        this.extstr_ = "";
    }

    /**
     * Always reports an empty set. The parser discards unknown tags rather than storing them, so
     * they are not written back out when a parsed message is serialized again.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads fields until the input ends or an end-group tag appears. Repeated occurrences follow
     * protobuf rules: a later string replaces an earlier one, a repeated nested message is merged
     * into the one already read, and map entries accumulate, with a later duplicate key
     * overwriting the earlier value.
     */
    private CreditLoginReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        boolean done = false;
        // Bit 256 (1 << 8, the slot of the ninth field) records whether extmap_ was already
        // created during this parse. The map is therefore allocated once, and every later entry is
        // added to it.
        int mutable_bitField0_ = 0;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // Tag 0 marks the end of the input; unknown fields are skipped.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // If field 1 appeared earlier, the old header becomes a builder, so the
                        // new occurrence is merged into it field by field rather than replacing
                        // it.
                        ProtoHeader.Builder subBuilder = this.prheader_ != null ? this.prheader_.toBuilder() : null;
                        this.prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.prheader_);
                            this.prheader_ = subBuilder.buildPartial();
                        }
                    } else if (tag == 18) {
                        // readStringRequireUtf8 rejects invalid UTF-8 with
                        // InvalidProtocolBufferException, which the catch below tags with the
                        // partly filled message.
                        this.context_ = input.readStringRequireUtf8();
                    } else if (tag == 26) {
                        this.sessiondata_ = input.readStringRequireUtf8();
                    } else if (tag == 34) {
                        this.dynCode_ = input.readStringRequireUtf8();
                    } else if (tag == 42) {
                        this.user_ = input.readStringRequireUtf8();
                    } else if (tag == 50) {
                        this.credit_ = input.readStringRequireUtf8();
                    } else if (tag == 58) {
                        // Same merge-on-repeat handling as field 1, applied to pranticode in field
                        // 7.
                        ProtoAntiCode.Builder subBuilder2 = this.pranticode_ != null ? this.pranticode_.toBuilder() : null;
                        this.pranticode_ = input.readMessage(ProtoAntiCode.parser(), extensionRegistry);
                        if (subBuilder2 != null) {
                            subBuilder2.mergeFrom(this.pranticode_);
                            this.pranticode_ = subBuilder2.buildPartial();
                        }
                    } else if (tag == 66) {
                        this.extstr_ = input.readStringRequireUtf8();
                    } else if (tag == 74) {
                        if ((mutable_bitField0_ & 256) != 256) {
                            this.extmap_ = MapField.newMapField(ExtmapDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 256;
                        }
                        // Each map entry arrives as a small message whose field 1 is the key and
                        // field 2 the value. An entry missing either part takes the empty-string
                        // defaults of defaultEntry.
                        MapEntry extmap__ = input.readMessage(ExtmapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        ((Map) this.extmap_.getMutableMap()).put(extmap__.getKey(), extmap__.getValue());
                    } else if (!input.skipField(tag)) {
                        // skipField returns false for an end-group tag, which ends this message.
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message travels with the exception.
                    // Builder.mergeFrom(CodedInputStream, ExtensionRegistryLite) recovers it and keeps the fields read
                    // before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Any other I/O failure is wrapped into the same exception type, so callers
                    // handle one kind of parse error that still carries the fields read so far.
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Runs on every failure before rethrowing, mirroring the call after the loop, so
                // extension state is frozen however parsing ends.
                makeExtensionsImmutable();
                throw th;
            }
        }
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServer.internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its Builder on first use; later
        // calls get the table that is already prepared.
        return LoginServer.internal_static_UdbApp_LoginServer_CreditLoginReq_fieldAccessorTable.ensureFieldAccessorsInitialized(CreditLoginReq.class, Builder.class);
    }

    @Override
    public MapField internalGetMapField(int number) {
        // Only field 9 is a map, so a reflective request for any other number fails with
        // RuntimeException.
        if (number == 9) {
            return internalGetExtmap();
        }
        throw new RuntimeException("Invalid map field number: " + number);
    }

    @Override
    public boolean hasPrheader() {
        // Presence is tracked by null alone. A header set to its default instance still counts as
        // present and is written as an empty field 1.
        return this.prheader_ != null;
    }

    @Override
    public ProtoHeader getPrheader() {
        ProtoHeader protoHeader = this.prheader_;
        // Never returns null: an absent header reads as ProtoHeader's default instance, so only
        // hasPrheader tells absent from empty.
        return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
    }

    @Override
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        return getPrheader();
    }

    @Override
    public String getContext() {
        // A ByteString read from the wire is decoded to a String once and cached back into
        // context_, so later calls skip the decoding.
        Object ref = this.context_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.context_ = s;
        return s;
    }

    @Override
    public ByteString getContextBytes() {
        // The reverse conversion: the String is encoded as UTF-8 once and the ByteString is
        // cached. writeTo and getSerializedSize then reuse it without encoding again.
        Object ref = this.context_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.context_ = b;
        return b;
    }

    @Override
    public String getSessiondata() {
        // Same lazy String/ByteString caching as context_, here for field 3.
        Object ref = this.sessiondata_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.sessiondata_ = s;
        return s;
    }

    @Override
    public ByteString getSessiondataBytes() {
        Object ref = this.sessiondata_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.sessiondata_ = b;
        return b;
    }

    @Override
    public String getDynCode() {
        // Same lazy caching, for field 4.
        Object ref = this.dynCode_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.dynCode_ = s;
        return s;
    }

    @Override
    public ByteString getDynCodeBytes() {
        Object ref = this.dynCode_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.dynCode_ = b;
        return b;
    }

    @Override
    public String getUser() {
        // Same lazy caching, for field 5.
        Object ref = this.user_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.user_ = s;
        return s;
    }

    @Override
    public ByteString getUserBytes() {
        Object ref = this.user_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.user_ = b;
        return b;
    }

    @Override
    public String getCredit() {
        // Same lazy caching, for field 6.
        Object ref = this.credit_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.credit_ = s;
        return s;
    }

    @Override
    public ByteString getCreditBytes() {
        Object ref = this.credit_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.credit_ = b;
        return b;
    }

    @Override
    public boolean hasPranticode() {
        return this.pranticode_ != null;
    }

    @Override
    public ProtoAntiCode getPranticode() {
        ProtoAntiCode protoAntiCode = this.pranticode_;
        // Falls back to ProtoAntiCode's default instance when field 7 is absent, so callers never
        // see null.
        return protoAntiCode == null ? ProtoAntiCode.getDefaultInstance() : protoAntiCode;
    }

    @Override
    public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
        return getPranticode();
    }

    @Override
    public String getExtstr() {
        // Same lazy caching, for field 8.
        Object ref = this.extstr_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.extstr_ = s;
        return s;
    }

    @Override
    public ByteString getExtstrBytes() {
        Object ref = this.extstr_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.extstr_ = b;
        return b;
    }

    private MapField<String, String> internalGetExtmap() {
        MapField<String, String> mapField = this.extmap_;
        // Returns a shared empty MapField while no entry exists, so reads on a message without
        // field 9 never allocate a map.
        return mapField == null ? MapField.emptyMapField(ExtmapDefaultEntryHolder.defaultEntry) : mapField;
    }

    @Override
    public int getExtmapCount() {
        return internalGetExtmap().getMap().size();
    }

    @Override
    public boolean containsExtmap(String key) {
        // A null key is rejected with NullPointerException before the lookup, because map keys are
        // never null.
        if (key != null) {
            return internalGetExtmap().getMap().containsKey(key);
        }
        throw new NullPointerException();
    }

    @Override
    @Deprecated
    public Map<String, String> getExtmap() {
        // Deprecated alias that returns the same view as getExtmapMap.
        return getExtmapMap();
    }

    @Override
    public Map<String, String> getExtmapMap() {
        return internalGetExtmap().getMap();
    }

    @Override
    public String getExtmapOrDefault(String key, String defaultValue) {
        if (key != null) {
            Map<String, String> map = internalGetExtmap().getMap();
            // containsKey is tested first, so a missing key yields defaultValue, even when that
            // default is null.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        throw new NullPointerException();
    }

    @Override
    public String getExtmapOrThrow(String key) {
        if (key != null) {
            Map<String, String> map = internalGetExtmap().getMap();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            // A missing key is reported with IllegalArgumentException rather than a null return.
            throw new IllegalArgumentException();
        }
        throw new NullPointerException();
    }

    public static final class ExtmapDefaultEntryHolder {
        /**
         * Prototype map entry with a STRING key and a STRING value, both defaulting to empty,
         * which serves as parser and builder factory for every extmap entry. Because it sits in a
         * static nested class, it is created on the first use of extmap, not when CreditLoginReq
         * loads.
         */
        public static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(LoginServer.internal_static_UdbApp_LoginServer_CreditLoginReq_ExtmapEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // No field has a required check, so the first call stores 1 and every later call returns
        // true from the memo.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are emitted in ascending field-number order. The nested messages are written
        // whenever they are non-null, even if their content is empty.
        if (this.prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        // The emptiness test calls getContextBytes, which caches the UTF-8 form in context_, so
        // writeString receives a ByteString and does not encode again. Empty strings are skipped,
        // which makes an empty value and an unset one identical on the wire.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.user_);
        }
        if (!getCreditBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.credit_);
        }
        if (this.pranticode_ != null) {
            output.writeMessage(7, getPranticode());
        }
        if (!getExtstrBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, this.extstr_);
        }
        // Each map pair is written as its own field-9 entry message built from defaultEntry. The
        // map's iteration order decides the order of entries on the wire.
        for (Map.Entry<String, String> entry : internalGetExtmap().getMap().entrySet()) {
            output.writeMessage(9, ExtmapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
        }
    }

    @Override
    public int getSerializedSize() {
        int f;
        int f2;
        int f3;
        int f4;
        int f5;
        int f6;
        int f7;
        // memoizedSize is -1 until the first computation. The total stored below is returned
        // directly by every later call.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.prheader_ != null) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
            // Example for context "abc": tag 18 takes 1 byte, the length 3 takes 1 byte, and the
            // data takes 3 bytes, so f = 5.
            f = GeneratedMessageV3.computeStringSize(2, this.context_);
        } else {
            f = 0;
        }
        int size3 = size2 + f;
        if (!getSessiondataBytes().isEmpty()) {
            f2 = GeneratedMessageV3.computeStringSize(3, this.sessiondata_);
        } else {
            f2 = 0;
        }
        int size4 = size3 + f2;
        if (!getDynCodeBytes().isEmpty()) {
            f3 = GeneratedMessageV3.computeStringSize(4, this.dynCode_);
        } else {
            f3 = 0;
        }
        int size5 = size4 + f3;
        if (!getUserBytes().isEmpty()) {
            f4 = GeneratedMessageV3.computeStringSize(5, this.user_);
        } else {
            f4 = 0;
        }
        int size6 = size5 + f4;
        if (!getCreditBytes().isEmpty()) {
            f5 = GeneratedMessageV3.computeStringSize(6, this.credit_);
        } else {
            f5 = 0;
        }
        int size7 = size6 + f5;
        if (this.pranticode_ != null) {
            size7 += CodedOutputStream.computeMessageSize(7, getPranticode());
        }
        if (!getExtstrBytes().isEmpty()) {
            f6 = GeneratedMessageV3.computeStringSize(8, this.extstr_);
        } else {
            f6 = 0;
        }
        int size8 = size7 + f6;
        for (Map.Entry<String, String> entry : internalGetExtmap().getMap().entrySet()) {
            // Example for the pair "k" to "v": the entry body is tag 10, length 1, 'k', tag 18,
            // length 1, 'v', which is 6 bytes. Tag 74 and the length byte add 2, so f7 = 8.
            f7 = CodedOutputStream.computeMessageSize(9, ExtmapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
            size8 += f7;
        }
        this.memoizedSize = size8;
        return size8;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreditLoginReq)) {
            // Objects of other types go to the base comparison, which compares descriptors and
            // field values reflectively.
            return super.equals(obj);
        }
        CreditLoginReq other = (CreditLoginReq) obj;
        boolean result = true;
        // Presence of prheader must match before the values are compared. A false result is never
        // reset to true, so each later && short-circuits once any field differs.
        if (hasPrheader() != other.hasPrheader()) {
            result = false;
        }
        if (hasPrheader()) {
            result = result && getPrheader().equals(other.getPrheader());
        }
        boolean result2 = result;
        boolean result3 = result2 && getContext().equals(other.getContext());
        boolean result4 = result3;
        boolean result5 = result4 && getSessiondata().equals(other.getSessiondata());
        boolean result6 = result5;
        boolean result7 = result6 && getDynCode().equals(other.getDynCode());
        boolean result8 = result7;
        boolean result9 = result8 && getUser().equals(other.getUser());
        boolean result10 = result9;
        boolean result11 = result10 && getCredit().equals(other.getCredit());
        boolean result12 = result11;
        // The presence test is folded into one step here: result12 stays true only if all earlier
        // fields matched and both sides agree on whether pranticode is set.
        if (result12 && hasPranticode() == other.hasPranticode()) {
            result12 = true;
        } else {
            result12 = false;
        }
        if (hasPranticode()) {
            result12 = result12 && getPranticode().equals(other.getPranticode());
        }
        boolean result13 = result12;
        boolean result14 = result13 && getExtstr().equals(other.getExtstr());
        // The maps are compared through MapField.equals, so two maps with the same pairs match
        // whatever order their entries were added in.
        return result14 && internalGetExtmap().equals(other.internalGetExtmap());
    }

    @Override
    public int hashCode() {
        // memoizedHashCode is 0 until computed. A message whose mix happens to come out as 0 is
        // therefore recomputed on every call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Starts from 19 * 41 = 779 plus the descriptor's hash, and each field then mixes in as
        // (hash * 37 + fieldNumber) * 53 + valueHash. Example: from hash 1, field 2 with an empty
        // context gives (1 * 37 + 2) * 53 + 0 = 2067. int arithmetic wraps silently on overflow.
        int hash2 = (19 * 41) + getDescriptorForType().hashCode();
        // Nested messages and the map are mixed in only when present or non-empty, while the five
        // strings in the next statement and extstr are mixed in every time, even when empty.
        if (hasPrheader()) {
            hash2 = (((hash2 * 37) + 1) * 53) + getPrheader().hashCode();
        }
        int hash3 = (((((((((((((((((((hash2 * 37) + 2) * 53) + getContext().hashCode()) * 37) + 3) * 53) + getSessiondata().hashCode()) * 37) + 4) * 53) + getDynCode().hashCode()) * 37) + 5) * 53) + getUser().hashCode()) * 37) + 6) * 53) + getCredit().hashCode();
        if (hasPranticode()) {
            hash3 = (((hash3 * 37) + 7) * 53) + getPranticode().hashCode();
        }
        int hash4 = (((hash3 * 37) + 8) * 53) + getExtstr().hashCode();
        if (!internalGetExtmap().getMap().isEmpty()) {
            hash4 = (((hash4 * 37) + 9) * 53) + internalGetExtmap().hashCode();
        }
        int hash5 = (hash4 * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash5;
        return hash5;
    }

    public static CreditLoginReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Parses a complete buffer; malformed or truncated data throws
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static CreditLoginReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreditLoginReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CreditLoginReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreditLoginReq parseFrom(InputStream input) throws IOException {
        // The stream variants unwrap a parse exception that wraps an IOException, so callers see
        // the underlying I/O failure.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static CreditLoginReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static CreditLoginReq parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix before the message, so several messages can follow one
        // another on one stream. Returns null when the stream is already at its end.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static CreditLoginReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static CreditLoginReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static CreditLoginReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static CreditLoginReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CreditLoginReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<CreditLoginReq> getParserForType() {
        return PARSER;
    }

    @Override
    public CreditLoginReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // Gives a fresh empty Builder, since toBuilder on DEFAULT_INSTANCE skips the merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CreditLoginReq prototype) {
        // Starts empty and merges the prototype, so the fields are copied by the mergeFrom rules
        // and the map entries go into the builder's own map.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so a plain Builder is returned. Any other
        // message is copied in through mergeFrom.
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Creates a Builder attached to a parent builder, so edits made while this message is a
        // nested field of another message are reported to that parent through onChanged.
        return new Builder(parent);
    }

    /**
     * Mutable counterpart of the message. Each nested message lives either in its plain field
     * (prheader_, pranticode_) or, once a nested builder is requested, in the matching
     * SingleFieldBuilderV3 with the plain field set to null. The getters and has-methods look at
     * the field builder as well as the plain field.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CreditLoginReqOrBuilder {
        public int bitField0_;
        public Object context_;
        public Object credit_;
        public Object dynCode_;
        /**
         * May be the same object as the map of a message built earlier. internalGetMutableExtmap
         * copies it before any write once buildPartial has made it immutable.
         */
        public MapField<String, String> extmap_;
        public Object extstr_;
        public SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> pranticodeBuilder_;
        public ProtoAntiCode pranticode_;
        public SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        public ProtoHeader prheader_;
        public Object sessiondata_;
        public Object user_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LoginServer.internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LoginServer.internal_static_UdbApp_LoginServer_CreditLoginReq_fieldAccessorTable.ensureFieldAccessorsInitialized(CreditLoginReq.class, Builder.class);
        }

        @Override
        public MapField internalGetMapField(int number) {
            if (number == 9) {
                return internalGetExtmap();
            }
            throw new RuntimeException("Invalid map field number: " + number);
        }

        /**
         * Reflective writes to field 9 receive the copy-on-write map, and any other number fails.
         */
        @Override
        public MapField internalGetMutableMapField(int number) {
            if (number == 9) {
                return internalGetMutableExtmap();
            }
            throw new RuntimeException("Invalid map field number: " + number);
        }

        /**
         * Starts from the same values as the message's no-argument constructor; the map stays null
         * until it is first written.
         */
        private Builder() {
            this.prheader_ = null;
            this.context_ = "";
            this.sessiondata_ = "";
            this.dynCode_ = "";
            this.user_ = "";
            this.credit_ = "";
            this.pranticode_ = null;
            this.extstr_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.prheader_ = null;
            this.context_ = "";
            this.sessiondata_ = "";
            this.dynCode_ = "";
            this.user_ = "";
            this.credit_ = "";
            this.pranticode_ = null;
            this.extstr_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        @Override
        public Builder clear() {
            super.clear();
            // Dropping the field builders detaches any nested builder handed out earlier: later
            // edits through it no longer reach what this builder builds.
            this.prheader_ = null;
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> protoHeaderOrBuilder = this.prheaderBuilder_;
            if (protoHeaderOrBuilder != null) {
                this.prheaderBuilder_ = null;
            }
            this.context_ = "";
            this.sessiondata_ = "";
            this.dynCode_ = "";
            this.user_ = "";
            this.credit_ = "";
            this.pranticode_ = null;
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> protoAntiCodeOrBuilder = this.pranticodeBuilder_;
            if (protoAntiCodeOrBuilder != null) {
                this.pranticodeBuilder_ = null;
            }
            this.extstr_ = "";
            // The map is cleared through the mutable accessor, which copies it first if a built
            // message holds it, so that message keeps its entries.
            internalGetMutableExtmap().clear();
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServer.internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor;
        }

        @Override
        public CreditLoginReq getDefaultInstanceForType() {
            return CreditLoginReq.getDefaultInstance();
        }

        @Override
        public CreditLoginReq build() {
            // A fresh result starts with the memo at -1, and isInitialized has no field checks, so
            // the check passes and the exception path is not taken.
            CreditLoginReq result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public CreditLoginReq buildPartial() {
            // Copies each field reference into a new message. String fields keep whichever form
            // they hold, String or ByteString, and both objects are shared with the message.
            CreditLoginReq result = new CreditLoginReq(this);
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> protoHeaderOrBuilder = this.prheaderBuilder_;
            if (protoHeaderOrBuilder == null) {
                result.prheader_ = this.prheader_;
            } else {
                // With a nested builder active, its current state is built here, so edits made
                // through getPrheaderBuilder reach the result.
                result.prheader_ = protoHeaderOrBuilder.build();
            }
            result.context_ = this.context_;
            result.sessiondata_ = this.sessiondata_;
            result.dynCode_ = this.dynCode_;
            result.user_ = this.user_;
            result.credit_ = this.credit_;
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> protoAntiCodeOrBuilder = this.pranticodeBuilder_;
            if (protoAntiCodeOrBuilder == null) {
                result.pranticode_ = this.pranticode_;
            } else {
                result.pranticode_ = protoAntiCodeOrBuilder.build();
            }
            result.extstr_ = this.extstr_;
            // The result receives this builder's extmap_ object itself. Later builder edits go
            // through internalGetMutableExtmap, which replaces extmap_ with the object from copy()
            // when the isMutable() check is false.
            result.extmap_ = internalGetExtmap();
            result.extmap_.makeImmutable();
            // The message reads no presence bits from bitField0_; presence of the nested fields is
            // expressed by null instead.
            result.bitField0_ = 0;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of another type goes through the base class's reflective merge, which
            // rejects a message whose descriptor differs.
            if (other instanceof CreditLoginReq) {
                return mergeFrom((CreditLoginReq) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(CreditLoginReq other) {
            // Merging the default instance changes nothing, and it is detected by identity without
            // reading any field.
            if (other == CreditLoginReq.getDefaultInstance()) {
                return this;
            }
            // A present nested message is merged field by field into any existing one rather than
            // replacing it.
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            // A string is copied only when non-empty, so a merge can set a string but never clear
            // it. The raw field, String or ByteString, is shared without conversion.
            if (!other.getContext().isEmpty()) {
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
            if (!other.getUser().isEmpty()) {
                this.user_ = other.user_;
                onChanged();
            }
            if (!other.getCredit().isEmpty()) {
                this.credit_ = other.credit_;
                onChanged();
            }
            if (other.hasPranticode()) {
                mergePranticode(other.getPranticode());
            }
            if (!other.getExtstr().isEmpty()) {
                this.extstr_ = other.extstr_;
                onChanged();
            }
            // Entries from other are added, with other's value winning for a shared key. onChanged
            // runs even when other's map is empty.
            internalGetMutableExtmap().mergeFrom(other.internalGetExtmap());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Always true, since no field of this message is required.
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            CreditLoginReq parsedMessage = null;
            CreditLoginReq result;
            try {
                try {
                    // A complete message is parsed first and merged afterwards, so on success this
                    // builder changes only once the whole input has been read.
                    result = CreditLoginReq.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CreditLoginReq) e.getUnfinishedMessage();
                    // unwrapIOException returns the original IOException when the parse failure
                    // wrapped one, and otherwise the parse exception itself.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
            if (result != null) {
                mergeFrom(result);
            }
            return this;
        }

        @Override
        public boolean hasPrheader() {
            // Counts as present once a nested builder exists, even if nothing was set through it,
            // so calling getPrheaderBuilder alone makes field 1 appear in the built message.
            return (this.prheaderBuilder_ == null && this.prheader_ == null) ? false : true;
        }

        @Override
        public ProtoHeader getPrheader() {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> protoHeaderOrBuilder = this.prheaderBuilder_;
            if (protoHeaderOrBuilder == null) {
                ProtoHeader protoHeader = this.prheader_;
                return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
            }
            // While a nested builder is active, the current value is built from it on each call.
            return protoHeaderOrBuilder.getMessage();
        }

        public Builder setPrheader(ProtoHeader value) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> protoHeaderOrBuilder = this.prheaderBuilder_;
            if (protoHeaderOrBuilder == null) {
                if (value != null) {
                    this.prheader_ = value;
                    onChanged();
                } else {
                    // A null header is rejected; clearPrheader is the way to remove the field.
                    throw new NullPointerException();
                }
            } else {
                protoHeaderOrBuilder.setMessage(value);
            }
            return this;
        }

        public Builder setPrheader(ProtoHeader.Builder builderForValue) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> protoHeaderOrBuilder = this.prheaderBuilder_;
            // The given builder is built at once, so later edits to it do not change this field.
            ProtoHeader value = builderForValue.build();
            if (protoHeaderOrBuilder == null) {
                this.prheader_ = value;
                onChanged();
            } else {
                protoHeaderOrBuilder.setMessage(value);
            }
            return this;
        }

        public Builder mergePrheader(ProtoHeader value) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> protoHeaderOrBuilder = this.prheaderBuilder_;
            if (protoHeaderOrBuilder == null) {
                ProtoHeader protoHeader = this.prheader_;
                if (protoHeader != null) {
                    // With a header already set, the fields set in value are layered over it
                    // through a ProtoHeader builder, and buildPartial skips the initialization
                    // check.
                    this.prheader_ = ProtoHeader.newBuilder(protoHeader).mergeFrom(value).buildPartial();
                } else {
                    // With nothing set yet, value is stored as given, without a merge step.
                    this.prheader_ = value;
                }
                onChanged();
            } else {
                protoHeaderOrBuilder.mergeFrom(value);
            }
            return this;
        }

        public Builder clearPrheader() {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> protoHeaderOrBuilder = this.prheaderBuilder_;
            // Both the plain value and the field builder are dropped, so hasPrheader returns false
            // afterwards.
            this.prheader_ = null;
            if (protoHeaderOrBuilder == null) {
                onChanged();
            } else {
                this.prheaderBuilder_ = null;
            }
            return this;
        }

        public ProtoHeader.Builder getPrheaderBuilder() {
            // Moves the current header into a SingleFieldBuilderV3 and marks field 1 present.
            // Edits to the returned builder appear in the next build.
            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }

        @Override
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> protoHeaderOrBuilder = this.prheaderBuilder_;
            if (protoHeaderOrBuilder != null) {
                return protoHeaderOrBuilder.getMessageOrBuilder();
            }
            ProtoHeader protoHeader = this.prheader_;
            return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
        }

        private SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> getPrheaderFieldBuilder() {
            if (this.prheaderBuilder_ == null) {
                // The current value seeds the field builder and prheader_ is nulled, so from then
                // on the header is kept in one place only.
                this.prheaderBuilder_ = new SingleFieldBuilderV3<>(getPrheader(), getParentForChildren(), isClean());
                this.prheader_ = null;
            }
            return this.prheaderBuilder_;
        }

        @Override
        public String getContext() {
            Object ref = this.context_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.context_ = s;
            return s;
        }

        @Override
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
         * Stores the String as given; the UTF-8 encoding happens later, when getContextBytes or
         * serialization needs it.
         */
        public Builder setContext(String value) {
            if (value != null) {
                this.context_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearContext() {
            // The default instance's context is the empty string, so after clearing, writeTo
            // leaves field 2 out.
            this.context_ = CreditLoginReq.getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        public Builder setContextBytes(ByteString value) {
            if (value != null) {
                // Any String is accepted by the String setter, but a ByteString must hold valid
                // UTF-8 and is checked here before it is stored.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.context_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getSessiondata() {
            Object ref = this.sessiondata_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.sessiondata_ = s;
            return s;
        }

        @Override
        public ByteString getSessiondataBytes() {
            Object ref = this.sessiondata_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sessiondata_ = b;
            return b;
        }

        public Builder setSessiondata(String value) {
            if (value != null) {
                // Stored as a String; encoding waits until the bytes are needed.
                this.sessiondata_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearSessiondata() {
            // Resets field 3 to empty, so writeTo skips it.
            this.sessiondata_ = CreditLoginReq.getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        public Builder setSessiondataBytes(ByteString value) {
            if (value != null) {
                // Same UTF-8 check as setContextBytes, for field 3.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.sessiondata_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getDynCode() {
            Object ref = this.dynCode_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.dynCode_ = s;
            return s;
        }

        @Override
        public ByteString getDynCodeBytes() {
            Object ref = this.dynCode_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.dynCode_ = b;
            return b;
        }

        public Builder setDynCode(String value) {
            if (value != null) {
                this.dynCode_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearDynCode() {
            // Resets field 4 to empty, so writeTo skips it.
            this.dynCode_ = CreditLoginReq.getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }

        public Builder setDynCodeBytes(ByteString value) {
            if (value != null) {
                // Same UTF-8 check, for field 4.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.dynCode_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getUser() {
            Object ref = this.user_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.user_ = s;
            return s;
        }

        @Override
        public ByteString getUserBytes() {
            Object ref = this.user_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.user_ = b;
            return b;
        }

        public Builder setUser(String value) {
            if (value != null) {
                this.user_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearUser() {
            // Resets field 5 to empty, so writeTo skips it.
            this.user_ = CreditLoginReq.getDefaultInstance().getUser();
            onChanged();
            return this;
        }

        public Builder setUserBytes(ByteString value) {
            if (value != null) {
                // Same UTF-8 check, for field 5.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.user_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getCredit() {
            Object ref = this.credit_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.credit_ = s;
            return s;
        }

        @Override
        public ByteString getCreditBytes() {
            Object ref = this.credit_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.credit_ = b;
            return b;
        }

        public Builder setCredit(String value) {
            if (value != null) {
                this.credit_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearCredit() {
            // Resets field 6 to empty, so writeTo skips it.
            this.credit_ = CreditLoginReq.getDefaultInstance().getCredit();
            onChanged();
            return this;
        }

        public Builder setCreditBytes(ByteString value) {
            if (value != null) {
                // Same UTF-8 check, for field 6.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.credit_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public boolean hasPranticode() {
            // Like hasPrheader, an existing field builder alone makes field 7 count as present.
            return (this.pranticodeBuilder_ == null && this.pranticode_ == null) ? false : true;
        }

        @Override
        public ProtoAntiCode getPranticode() {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> protoAntiCodeOrBuilder = this.pranticodeBuilder_;
            if (protoAntiCodeOrBuilder == null) {
                ProtoAntiCode protoAntiCode = this.pranticode_;
                return protoAntiCode == null ? ProtoAntiCode.getDefaultInstance() : protoAntiCode;
            }
            return protoAntiCodeOrBuilder.getMessage();
        }

        public Builder setPranticode(ProtoAntiCode value) {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> protoAntiCodeOrBuilder = this.pranticodeBuilder_;
            if (protoAntiCodeOrBuilder == null) {
                if (value != null) {
                    this.pranticode_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                protoAntiCodeOrBuilder.setMessage(value);
            }
            return this;
        }

        public Builder setPranticode(ProtoAntiCode.Builder builderForValue) {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> protoAntiCodeOrBuilder = this.pranticodeBuilder_;
            // The given builder is built at once, so later edits to it do not change field 7.
            ProtoAntiCode value = builderForValue.build();
            if (protoAntiCodeOrBuilder == null) {
                this.pranticode_ = value;
                onChanged();
            } else {
                protoAntiCodeOrBuilder.setMessage(value);
            }
            return this;
        }

        public Builder mergePranticode(ProtoAntiCode value) {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> protoAntiCodeOrBuilder = this.pranticodeBuilder_;
            if (protoAntiCodeOrBuilder == null) {
                ProtoAntiCode protoAntiCode = this.pranticode_;
                if (protoAntiCode != null) {
                    // The fields set in value are layered over the existing pranticode;
                    // buildPartial skips the initialization check.
                    this.pranticode_ = ProtoAntiCode.newBuilder(protoAntiCode).mergeFrom(value).buildPartial();
                } else {
                    this.pranticode_ = value;
                }
                onChanged();
            } else {
                protoAntiCodeOrBuilder.mergeFrom(value);
            }
            return this;
        }

        public Builder clearPranticode() {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> protoAntiCodeOrBuilder = this.pranticodeBuilder_;
            // Drops both the plain value and the field builder, so field 7 becomes absent.
            this.pranticode_ = null;
            if (protoAntiCodeOrBuilder == null) {
                onChanged();
            } else {
                this.pranticodeBuilder_ = null;
            }
            return this;
        }

        public ProtoAntiCode.Builder getPranticodeBuilder() {
            // Moves the current value into a SingleFieldBuilderV3 and marks field 7 present; edits
            // to the returned builder appear in the next build.
            onChanged();
            return getPranticodeFieldBuilder().getBuilder();
        }

        @Override
        public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> protoAntiCodeOrBuilder = this.pranticodeBuilder_;
            if (protoAntiCodeOrBuilder != null) {
                return protoAntiCodeOrBuilder.getMessageOrBuilder();
            }
            ProtoAntiCode protoAntiCode = this.pranticode_;
            return protoAntiCode == null ? ProtoAntiCode.getDefaultInstance() : protoAntiCode;
        }

        private SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> getPranticodeFieldBuilder() {
            if (this.pranticodeBuilder_ == null) {
                // The current value seeds the field builder and pranticode_ is nulled, so the
                // value is kept in one place only.
                this.pranticodeBuilder_ = new SingleFieldBuilderV3<>(getPranticode(), getParentForChildren(), isClean());
                this.pranticode_ = null;
            }
            return this.pranticodeBuilder_;
        }

        @Override
        public String getExtstr() {
            Object ref = this.extstr_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.extstr_ = s;
            return s;
        }

        @Override
        public ByteString getExtstrBytes() {
            Object ref = this.extstr_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.extstr_ = b;
            return b;
        }

        public Builder setExtstr(String value) {
            if (value != null) {
                this.extstr_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearExtstr() {
            // Resets field 8 to empty, so writeTo skips it.
            this.extstr_ = CreditLoginReq.getDefaultInstance().getExtstr();
            onChanged();
            return this;
        }

        public Builder setExtstrBytes(ByteString value) {
            if (value != null) {
                // Same UTF-8 check, for field 8.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.extstr_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        private MapField<String, String> internalGetExtmap() {
            MapField<String, String> mapField = this.extmap_;
            // Reads use a shared empty map when none exists, so extmap_ stays null until the first
            // write.
            return mapField == null ? MapField.emptyMapField(ExtmapDefaultEntryHolder.defaultEntry) : mapField;
        }

        private MapField<String, String> internalGetMutableExtmap() {
            // onChanged runs before any check, even when the call ends up leaving the map as it
            // was, such as clearing an empty map.
            onChanged();
            if (this.extmap_ == null) {
                this.extmap_ = MapField.newMapField(ExtmapDefaultEntryHolder.defaultEntry);
            }
            // A map handed to a built message was made immutable by buildPartial. It is copied
            // here, so the built message keeps its own entries.
            if (!this.extmap_.isMutable()) {
                this.extmap_ = this.extmap_.copy();
            }
            return this.extmap_;
        }

        @Override
        public int getExtmapCount() {
            return internalGetExtmap().getMap().size();
        }

        @Override
        public boolean containsExtmap(String key) {
            if (key != null) {
                return internalGetExtmap().getMap().containsKey(key);
            }
            throw new NullPointerException();
        }

        @Override
        @Deprecated
        public Map<String, String> getExtmap() {
            return getExtmapMap();
        }

        @Override
        public Map<String, String> getExtmapMap() {
            return internalGetExtmap().getMap();
        }

        @Override
        public String getExtmapOrDefault(String key, String defaultValue) {
            if (key != null) {
                Map<String, String> map = internalGetExtmap().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            throw new NullPointerException();
        }

        @Override
        public String getExtmapOrThrow(String key) {
            if (key != null) {
                Map<String, String> map = internalGetExtmap().getMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }
            throw new NullPointerException();
        }

        public Builder clearExtmap() {
            // Empties this builder's map only; a message built earlier keeps its entries because
            // of the copy-on-write step.
            internalGetMutableExtmap().getMutableMap().clear();
            return this;
        }

        public Builder removeExtmap(String key) {
            if (key != null) {
                // Removing a key that is absent leaves the map unchanged but still signals a
                // change through onChanged.
                internalGetMutableExtmap().getMutableMap().remove(key);
                return this;
            }
            throw new NullPointerException();
        }

        @Deprecated
        public Map<String, String> getMutableExtmap() {
            // Returns the map behind extmap_ for direct edits, after the copy-on-write step in
            // internalGetMutableExtmap.
            return internalGetMutableExtmap().getMutableMap();
        }

        public Builder putExtmap(String key, String value) {
            // Both key and value must be non-null, and an existing key has its value replaced.
            if (key == null) {
                throw new NullPointerException();
            } else if (value != null) {
                internalGetMutableExtmap().getMutableMap().put(key, value);
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        public Builder putAllExtmap(Map<String, String> values) {
            // Adds every pair from values, replacing the value of any key already present.
            internalGetMutableExtmap().getMutableMap().putAll(values);
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            // The given set is discarded; like the message, whose getUnknownFields reports an
            // empty set, the builder keeps no unknown fields.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            // Merged unknown fields are discarded in the same way.
            return this;
        }
    }

}
