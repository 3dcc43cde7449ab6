/*
 * Defines an immutable protocol buffers message with eleven fields and a mutable Builder for
 * composing it. The fields are six strings, a raw error-code enum, a nested ProtoUserData message,
 * two unsigned 32-bit ints and a string-to-string map. Bytes come in through the private stream
 * constructor that PARSER calls, and every static parseFrom overload delegates to PARSER. Bytes go
 * out through writeTo, whose skip tests getSerializedSize repeats so the reported length matches
 * what is written. String fields sit in Object slots and switch lazily between String and UTF-8
 * ByteString depending on which getter ran last. A Builder comes from newBuilder or toBuilder, is
 * filled by setters or mergeFrom, and becomes a message through build or buildPartial, which hands
 * over and freezes the map.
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
 * Empty strings, zero numbers and an absent sub-message count as unset: writeTo leaves them off
 * the wire, and Builder.mergeFrom does not copy them.
 */
public final class SmsLoginRsp extends GeneratedMessageV3 implements SmsLoginRspOrBuilder {
   public static final long serialVersionUID = 0L;
   public int bitField0_;
   public static final int CONTEXT_FIELD_NUMBER = 1;
   /**
    * Holds a String or a ByteString, and getContext/getContextBytes swap it to the form last asked
    * for. Being volatile, the swapped reference is published to other threads.
    */
   public volatile Object context_;
   public static final int ERRCODE_FIELD_NUMBER = 2;
   /**
    * Raw enum number kept as an int, so codes Errcode has no constant for survive a parse and
    * re-serialization unchanged.
    */
   public int errcode_;
   public static final int DESCRIPTION_FIELD_NUMBER = 3;
   public volatile Object description_;
   public static final int DYN_VER_FIELD_NUMBER = 4;
   public volatile Object dynVer_;
   public static final int SESSIONDATA_FIELD_NUMBER = 5;
   public volatile Object sessiondata_;
   public static final int URL_FIELD_NUMBER = 6;
   public volatile Object url_;
   public static final int USERDATA_FIELD_NUMBER = 7;
   /**
    * Null means the sub-message is absent. hasUserData reports this, and getUserData substitutes
    * ProtoUserData's default instance.
    */
   public ProtoUserData userData_;
   public static final int SERVER_TIME_FIELD_NUMBER = 8;
   /**
    * Read and written as an unsigned 32-bit varint but held in a signed int, so a wire value above
    * 2147483647 reads back negative from getServerTime.
    */
   public int serverTime_;
   public static final int ISNEWUSER_FIELD_NUMBER = 9;
   public int isnewuser_;
   public static final int EXTJSSTR_FIELD_NUMBER = 10;
   public volatile Object extjsstr_;
   public static final int EXTMAP_FIELD_NUMBER = 11;
   /**
    * Stays null until the first map entry is parsed. Readers go through internalGetExtmap, which
    * supplies an empty MapField in its place.
    */
   public MapField<String, String> extmap_;
   /**
    * -1 means not yet computed. isInitialized stores 1 on its first call.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * Shared all-default message. newBuilder starts from it, and toBuilder compares against it by
    * reference to avoid a merge that would change nothing.
    */
   public static final SmsLoginRsp DEFAULT_INSTANCE = new SmsLoginRsp();
   /**
    * Every static parseFrom overload and Builder.mergeFrom(CodedInputStream) reach the stream
    * constructor through this parser. parsePartialFrom itself does not check initialization.
    */
   public static final Parser<SmsLoginRsp> PARSER = new com.google.protobuf.AbstractParser<SmsLoginRsp>() {
      public SmsLoginRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new SmsLoginRsp(input, extensionRegistry);
      }
   };

   /**
    * Called only from Builder.buildPartial, which assigns every field right afterwards. Until then
    * the fields hold Java defaults, including null strings.
    */
   private SmsLoginRsp(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Sets each field to its default. The stream constructor calls this first, so fields absent
    * from the input keep these values; userData_ and extmap_ stay null.
    */
   public SmsLoginRsp() {
      this.context_ = "";
      this.errcode_ = 0;
      this.description_ = "";
      this.dynVer_ = "";
      this.sessiondata_ = "";
      this.url_ = "";
      this.serverTime_ = 0;
      this.isnewuser_ = 0;
      this.extjsstr_ = "";
   }

   /**
    * Parsing skips unknown tags without storing them, and this method returns the empty default
    * set in keeping with that.
    */
   public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
   }

   /**
    * Reads tags until tag 0 marks the end and assigns fields as they arrive. A scalar or string
    * seen twice keeps its last value, the sub-message merges the occurrences, and the map
    * accumulates entries.
    */
   private SmsLoginRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // Local flag word for this parse. Bit 1024 records that extmap_ has already been created, so
      // later entries reuse the same map.
      int mutable_bitField0_ = 0;
      boolean done = false;

      try {
         while(!done) {
            // A tag is the field number shifted left by three, plus the wire type. For example, 10
            // is field 1 length-delimited (1<<3|2), 16 is field 2 as a varint (2<<3|0), and 64 is
            // field 8 as a varint (8<<3|0).
            int tag = input.readTag();
            MapEntry extmap__;
            switch(tag) {
            case 0:
               done = true;
               break;
            case 10:
               // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8,
               // so one bad string aborts the whole parse. The same holds for the other string
               // cases.
               this.context_ = input.readStringRequireUtf8();
               break;
            case 16:
               // Stored without checking it against Errcode, so unknown numbers are kept for
               // getErrcodeValue and re-serialization.
               this.errcode_ = input.readEnum();
               break;
            case 26:
               this.description_ = input.readStringRequireUtf8();
               break;
            case 34:
               this.dynVer_ = input.readStringRequireUtf8();
               break;
            case 42:
               this.sessiondata_ = input.readStringRequireUtf8();
               break;
            case 50:
               this.url_ = input.readStringRequireUtf8();
               break;
            case 58:
               // When field 7 occurs more than once, the earlier value is turned into a builder
               // and the new one is merged over it, instead of replacing it.
               ProtoUserData.Builder subBuilder = null;
               if (this.userData_ != null) {
                  subBuilder = this.userData_.toBuilder();
               }

               this.userData_ = (ProtoUserData)input.readMessage(ProtoUserData.parser(), extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.userData_);
                  this.userData_ = subBuilder.buildPartial();
               }
               break;
            case 64:
               this.serverTime_ = input.readUInt32();
               break;
            case 72:
               this.isnewuser_ = input.readUInt32();
               break;
            case 82:
               this.extjsstr_ = input.readStringRequireUtf8();
               break;
            case 90:
               // Tag 90 is field 11 length-delimited (11<<3|2). The MapField is created only on
               // the first entry.
               if ((mutable_bitField0_ & 1024) != 1024) {
                  this.extmap_ = MapField.newMapField(SmsLoginRsp.ExtmapDefaultEntryHolder.defaultEntry);
                  mutable_bitField0_ |= 1024;
               }

               // Each entry arrives as a nested key/value message parsed with the holder's
               // template. The put that follows means a repeated key keeps the last value read.
               extmap__ = (MapEntry)input.readMessage(SmsLoginRsp.ExtmapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
               ((Map)this.extmap_.getMutableMap()).put((String)extmap__.getKey(), (String)extmap__.getValue());
               break;
            // Tags for any other field number are passed to input.skipField, and a false result ends
            // parsing as if the input were finished.
            default:
               if (!input.skipField(tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message, so Builder.mergeFrom can still merge whatever was
         // read before the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Wraps plain I/O failures, so this constructor throws only
         // InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         // Runs whether parsing finished or failed, before the message reaches the caller.
         this.makeExtensionsImmutable();
      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return LoginServer.internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor;
   }

   /**
    * Reflection hook: 11 is the only map field number here, and any other number throws
    * RuntimeException.
    */
   public MapField internalGetMapField(int number) {
      switch(number) {
      case 11:
         return this.internalGetExtmap();
      default:
         throw new RuntimeException("Invalid map field number: " + number);
      }
   }

   /**
    * The first call binds reflection accessors to this class and its Builder; later calls reuse
    * the bound table.
    */
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return LoginServer.internal_static_UdbApp_LoginServer_SmsLoginRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(SmsLoginRsp.class, SmsLoginRsp.Builder.class);
   }

   /**
    * Decodes a ByteString left by parsing or by getContextBytes and caches the String back into
    * the field, so repeated calls decode only once.
    */
   public String getContext() {
      Object ref = this.context_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.context_ = s;
         return s;
      }
   }

   /**
    * The reverse swap: encodes the String to UTF-8 bytes and caches them. writeTo and
    * getSerializedSize call this, so after serialization the field holds bytes until getContext
    * runs again.
    */
   public ByteString getContextBytes() {
      Object ref = this.context_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.context_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Returns the stored number as is, including numbers Errcode has no constant for.
    */
   public int getErrcodeValue() {
      return this.errcode_;
   }

   /**
    * A null from Errcode.valueOf, meaning an unknown number, is reported as UNRECOGNIZED.
    * getErrcodeValue still gives the actual number.
    */
   public Errcode getErrcode() {
      Errcode result = Errcode.valueOf(this.errcode_);
      return result == null ? Errcode.UNRECOGNIZED : result;
   }

   /**
    * Uses the same caching swap as getContext. The description, dynVer, sessiondata, url and
    * extjsstr getter pairs below all follow this pattern.
    */
   public String getDescription() {
      Object ref = this.description_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.description_ = s;
         return s;
      }
   }

   public ByteString getDescriptionBytes() {
      Object ref = this.description_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.description_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public String getDynVer() {
      Object ref = this.dynVer_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.dynVer_ = s;
         return s;
      }
   }

   public ByteString getDynVerBytes() {
      Object ref = this.dynVer_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.dynVer_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public String getSessiondata() {
      Object ref = this.sessiondata_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.sessiondata_ = s;
         return s;
      }
   }

   public ByteString getSessiondataBytes() {
      Object ref = this.sessiondata_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.sessiondata_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public String getUrl() {
      Object ref = this.url_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.url_ = s;
         return s;
      }
   }

   public ByteString getUrlBytes() {
      Object ref = this.url_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.url_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * userData is the only field here with presence tracking, so an absent sub-message can be told
    * apart from one equal to the default.
    */
   public boolean hasUserData() {
      return this.userData_ != null;
   }

   /**
    * Returns ProtoUserData's default instance in place of null when the field is absent.
    */
   public ProtoUserData getUserData() {
      return this.userData_ == null ? ProtoUserData.getDefaultInstance() : this.userData_;
   }

   public ProtoUserDataOrBuilder getUserDataOrBuilder() {
      return this.getUserData();
   }

   public int getServerTime() {
      return this.serverTime_;
   }

   public int getIsnewuser() {
      return this.isnewuser_;
   }

   public String getExtjsstr() {
      Object ref = this.extjsstr_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.extjsstr_ = s;
         return s;
      }
   }

   public ByteString getExtjsstrBytes() {
      Object ref = this.extjsstr_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.extjsstr_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Supplies an empty MapField when no entry was parsed, so readers need no null check. The empty
    * field is not stored back into extmap_.
    */
   private MapField<String, String> internalGetExtmap() {
      return this.extmap_ == null ? MapField.emptyMapField(SmsLoginRsp.ExtmapDefaultEntryHolder.defaultEntry) : this.extmap_;
   }

   public int getExtmapCount() {
      return this.internalGetExtmap().getMap().size();
   }

   /**
    * Rejects a null key with NullPointerException before any lookup.
    */
   public boolean containsExtmap(String key) {
      if (key == null) {
         throw new NullPointerException();
      } else {
         return this.internalGetExtmap().getMap().containsKey(key);
      }
   }

   /**
    * Deprecated alias that returns the same view as getExtmapMap.
    */
   @Deprecated
   public Map<String, String> getExtmap() {
      return this.getExtmapMap();
   }

   /**
    * Returns MapField.getMap, a read-only view of the entries.
    */
   public Map<String, String> getExtmapMap() {
      return this.internalGetExtmap().getMap();
   }

   /**
    * Checks containsKey before get, so a present key is told apart from an absent one. For
    * example, with {"a":"1"}, key "a" gives "1" and key "b" gives defaultValue.
    */
   public String getExtmapOrDefault(String key, String defaultValue) {
      if (key == null) {
         throw new NullPointerException();
      } else {
         Map<String, String> map = this.internalGetExtmap().getMap();
         return map.containsKey(key) ? (String)map.get(key) : defaultValue;
      }
   }

   /**
    * A missing key raises IllegalArgumentException instead of yielding null.
    */
   public String getExtmapOrThrow(String key) {
      if (key == null) {
         throw new NullPointerException();
      } else {
         Map<String, String> map = this.internalGetExtmap().getMap();
         if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
         } else {
            return (String)map.get(key);
         }
      }
   }

   /**
    * There are no required fields to verify, so the first call caches 1 and returns true.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes fields in ascending number order. It skips empty strings, zero ints, an errcode equal
    * to Errcode.SUCCESS's number, and an absent user-data message. Calling the get*Bytes checks
    * leaves each string field cached as bytes.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.getContextBytes().isEmpty()) {
         // writeString accepts either cached form of context_, String or ByteString.
         GeneratedMessageV3.writeString(output, 1, this.context_);
      }

      // Field 2 is omitted whenever errcode_ equals Errcode.SUCCESS's number. getSerializedSize
      // applies the same test, so the two stay in step.
      if (this.errcode_ != Errcode.SUCCESS.getNumber()) {
         output.writeEnum(2, this.errcode_);
      }

      if (!this.getDescriptionBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 3, this.description_);
      }

      if (!this.getDynVerBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 4, this.dynVer_);
      }

      if (!this.getSessiondataBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 5, this.sessiondata_);
      }

      if (!this.getUrlBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 6, this.url_);
      }

      // Presence decides here, not emptiness: a present user-data message equal to the default is
      // still written as an empty field 7.
      if (this.userData_ != null) {
         output.writeMessage(7, this.getUserData());
      }

      if (this.serverTime_ != 0) {
         output.writeUInt32(8, this.serverTime_);
      }

      if (this.isnewuser_ != 0) {
         output.writeUInt32(9, this.isnewuser_);
      }

      if (!this.getExtjsstrBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 10, this.extjsstr_);
      }

      // Each key/value pair becomes its own field-11 entry message, built from the holder's
      // template. Pairs are written in the order the map iterates them.
      for (Map.Entry<String, String> entry : this.internalGetExtmap().getMap().entrySet()) {
         MapEntry extmap__ = (MapEntry)((MapEntry.Builder)((MapEntry.Builder)SmsLoginRsp.ExtmapDefaultEntryHolder.defaultEntry.newBuilderForType()).setKey(entry.getKey())).setValue(entry.getValue()).build();
         output.writeMessage(11, extmap__);
      }

   }

   /**
    * Adds up what writeTo would emit, test for test, and caches the total in memoizedSize (-1
    * means not computed). A change to one method's skip rules must be made in the other too. For
    * example, a message with only context "ab" costs 1 tag byte + 1 length byte + 2 bytes = 4.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!this.getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, this.context_);
         }

         if (this.errcode_ != Errcode.SUCCESS.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, this.errcode_);
         }

         if (!this.getDescriptionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.description_);
         }

         if (!this.getDynVerBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.dynVer_);
         }

         if (!this.getSessiondataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, this.sessiondata_);
         }

         if (!this.getUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, this.url_);
         }

         if (this.userData_ != null) {
            size += CodedOutputStream.computeMessageSize(7, this.getUserData());
         }

         if (this.serverTime_ != 0) {
            size += CodedOutputStream.computeUInt32Size(8, this.serverTime_);
         }

         if (this.isnewuser_ != 0) {
            size += CodedOutputStream.computeUInt32Size(9, this.isnewuser_);
         }

         if (!this.getExtjsstrBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(10, this.extjsstr_);
         }

         for (Map.Entry<String, String> entry : this.internalGetExtmap().getMap().entrySet()) {
            size += CodedOutputStream.computeMessageSize(11, (MapEntry)((MapEntry.Builder)((MapEntry.Builder)SmsLoginRsp.ExtmapDefaultEntryHolder.defaultEntry.newBuilderForType()).setKey(entry.getKey())).setValue(entry.getValue()).build());
         }

         // Once cached, later calls return the total without walking the fields again.
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares decoded field values, so a String and a ByteString holding the same text are equal.
    * User data is compared only when both sides have it. A non-SmsLoginRsp argument falls back to
    * the superclass comparison.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof SmsLoginRsp)) {
         return super.equals(obj);
      } else {
         SmsLoginRsp other = (SmsLoginRsp)obj;
         boolean result = true;
         result = result && this.getContext().equals(other.getContext());
         result = result && this.errcode_ == other.errcode_;
         result = result && this.getDescription().equals(other.getDescription());
         result = result && this.getDynVer().equals(other.getDynVer());
         result = result && this.getSessiondata().equals(other.getSessiondata());
         result = result && this.getUrl().equals(other.getUrl());
         result = result && this.hasUserData() == other.hasUserData();
         if (this.hasUserData()) {
            result = result && this.getUserData().equals(other.getUserData());
         }

         result = result && this.getServerTime() == other.getServerTime();
         result = result && this.getIsnewuser() == other.getIsnewuser();
         result = result && this.getExtjsstr().equals(other.getExtjsstr());
         result = result && this.internalGetExtmap().equals(other.internalGetExtmap());
         return result;
      }
   }

   /**
    * Starts from 41, then folds in the descriptor (19*41 = 779 plus its hash). Each field then
    * adds 37*hash plus its number, followed by 53*hash plus its value. User data and the map join
    * only when present or non-empty. The result is cached in memoizedHashCode, where 0 means not
    * computed, so a hash that works out to 0 is recomputed on every call.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + this.getDescriptorForType().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getContext().hashCode();
         hash = 37 * hash + 2;
         hash = 53 * hash + this.errcode_;
         hash = 37 * hash + 3;
         hash = 53 * hash + this.getDescription().hashCode();
         hash = 37 * hash + 4;
         hash = 53 * hash + this.getDynVer().hashCode();
         hash = 37 * hash + 5;
         hash = 53 * hash + this.getSessiondata().hashCode();
         hash = 37 * hash + 6;
         hash = 53 * hash + this.getUrl().hashCode();
         if (this.hasUserData()) {
            hash = 37 * hash + 7;
            hash = 53 * hash + this.getUserData().hashCode();
         }

         hash = 37 * hash + 8;
         hash = 53 * hash + this.getServerTime();
         hash = 37 * hash + 9;
         hash = 53 * hash + this.getIsnewuser();
         hash = 37 * hash + 10;
         hash = 53 * hash + this.getExtjsstr().hashCode();
         if (!this.internalGetExtmap().getMap().isEmpty()) {
            hash = 37 * hash + 11;
            hash = 53 * hash + this.internalGetExtmap().hashCode();
         }

         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The ByteString and byte-array forms throw InvalidProtocolBufferException directly. The stream
    * forms below go through parseWithIOException and can throw plain IOException.
    */
   public static SmsLoginRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (SmsLoginRsp)PARSER.parseFrom(data);
   }

   public static SmsLoginRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SmsLoginRsp)PARSER.parseFrom(data, extensionRegistry);
   }

   public static SmsLoginRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (SmsLoginRsp)PARSER.parseFrom(data);
   }

   public static SmsLoginRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SmsLoginRsp)PARSER.parseFrom(data, extensionRegistry);
   }

   public static SmsLoginRsp parseFrom(InputStream input) throws IOException {
      return (SmsLoginRsp)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static SmsLoginRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SmsLoginRsp)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Expects a varint length before the message bytes, so several messages can follow one another
    * on one stream.
    */
   public static SmsLoginRsp parseDelimitedFrom(InputStream input) throws IOException {
      return (SmsLoginRsp)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static SmsLoginRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SmsLoginRsp)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static SmsLoginRsp parseFrom(CodedInputStream input) throws IOException {
      return (SmsLoginRsp)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static SmsLoginRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SmsLoginRsp)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public SmsLoginRsp.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from DEFAULT_INSTANCE, whose toBuilder returns a fresh builder without merging
    * anything.
    */
   public static SmsLoginRsp.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Copies the prototype's non-default fields into a fresh builder through mergeFrom.
    */
   public static SmsLoginRsp.Builder newBuilder(SmsLoginRsp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance gets a fresh builder without a merge. Any other message is merged field
    * by field, and its default-valued fields already match the new builder's defaults.
    */
   public SmsLoginRsp.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new SmsLoginRsp.Builder() : (new SmsLoginRsp.Builder()).mergeFrom(this);
   }

   /**
    * The parent passed in is notified through onChanged when this builder's contents change.
    */
   public SmsLoginRsp.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      SmsLoginRsp.Builder builder = new SmsLoginRsp.Builder(parent);
      return builder;
   }

   public static SmsLoginRsp getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<SmsLoginRsp> parser() {
      return PARSER;
   }

   public Parser<SmsLoginRsp> getParserForType() {
      return PARSER;
   }

   public SmsLoginRsp getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Returns the library's alwaysUseFieldBuilders flag for use by the Builder.
    */
   public static boolean access$200() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
   }

   /**
    * Throws IllegalArgumentException if the bytes are not valid UTF-8. setContextBytes calls this
    * before storing. access$1900 to access$2300 do the same for the description, dynVer,
    * sessiondata, url and extjsstr bytes setters, in that order.
    */
   public static void access$1800(ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
   }

   public static void access$1900(ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
   }

   public static void access$2000(ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
   }

   public static void access$2100(ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
   }

   public static void access$2200(ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
   }

   public static void access$2300(ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
   }

   /**
    * Holds the template map entry, whose key and value are both strings defaulting to "". Parsing,
    * writing and sizing all build their entries from it. Java initializes this nested class only
    * when it is first used.
    */
   public static final class ExtmapDefaultEntryHolder {
      public static final MapEntry<String, String> defaultEntry;

      static {
         defaultEntry = MapEntry.newDefaultInstance(LoginServer.internal_static_UdbApp_LoginServer_SmsLoginRsp_ExtmapEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
      }
   }

   /**
    * Mutable counterpart with the same field slots as the message. Setters reject nulls, call
    * onChanged and return this for chaining. build and buildPartial copy the fields into a new
    * message.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<SmsLoginRsp.Builder> implements SmsLoginRspOrBuilder {
      public int bitField0_;
      public Object context_;
      public int errcode_;
      public Object description_;
      public Object dynVer_;
      public Object sessiondata_;
      public Object url_;
      public ProtoUserData userData_;
      /**
       * Once created by getUserDataFieldBuilder, this owns the sub-message and userData_ is set to
       * null. Every user-data accessor checks this field first.
       */
      public SingleFieldBuilderV3<ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> userDataBuilder_;
      public int serverTime_;
      public int isnewuser_;
      public Object extjsstr_;
      /**
       * Can be shared with a message built earlier. internalGetMutableExtmap copies it before any
       * write if buildPartial has frozen it.
       */
      public MapField<String, String> extmap_;

      public static final Descriptors.Descriptor getDescriptor() {
         return LoginServer.internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor;
      }

      /**
       * Read-only reflection hook for field 11. internalGetMutableMapField below is the writable
       * one and may copy the map first.
       */
      public MapField internalGetMapField(int number) {
         switch(number) {
         case 11:
            return this.internalGetExtmap();
         default:
            throw new RuntimeException("Invalid map field number: " + number);
         }
      }

      public MapField internalGetMutableMapField(int number) {
         switch(number) {
         case 11:
            return this.internalGetMutableExtmap();
         default:
            throw new RuntimeException("Invalid map field number: " + number);
         }
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return LoginServer.internal_static_UdbApp_LoginServer_SmsLoginRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(SmsLoginRsp.class, SmsLoginRsp.Builder.class);
      }

      /**
       * Same defaults as the message's no-argument constructor. serverTime_ and isnewuser_ rely on
       * Java's zero initialization.
       */
      private Builder() {
         this.context_ = "";
         this.errcode_ = 0;
         this.description_ = "";
         this.dynVer_ = "";
         this.sessiondata_ = "";
         this.url_ = "";
         this.userData_ = null;
         this.extjsstr_ = "";
         this.maybeForceBuilderInitialization();
      }

      /**
       * Builder nested under a parent, which is told of changes made here through onChanged.
       */
      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.context_ = "";
         this.errcode_ = 0;
         this.description_ = "";
         this.dynVer_ = "";
         this.sessiondata_ = "";
         this.url_ = "";
         this.userData_ = null;
         this.extjsstr_ = "";
         this.maybeForceBuilderInitialization();
      }

      /**
       * Only queries the flag through access$200. The user-data field builder is created lazily in
       * getUserDataFieldBuilder instead.
       */
      private void maybeForceBuilderInitialization() {
         SmsLoginRsp.access$200();
      }

      /**
       * Restores every field to its default. A user-data field builder is dropped rather than
       * cleared. The map is emptied through internalGetMutableExtmap, which first copies it if a
       * built message shares it.
       */
      public SmsLoginRsp.Builder clear() {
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
         this.isnewuser_ = 0;
         this.extjsstr_ = "";
         this.internalGetMutableExtmap().clear();
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return LoginServer.internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor;
      }

      public SmsLoginRsp getDefaultInstanceForType() {
         return SmsLoginRsp.getDefaultInstance();
      }

      /**
       * Since isInitialized checks nothing, this returns the same message buildPartial would.
       */
      public SmsLoginRsp build() {
         SmsLoginRsp result = this.buildPartial();
         if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies field references into a new message; strings are immutable, so they are shared as
       * is. A user-data field builder is built into a message. The map is handed over rather than
       * copied.
       */
      public SmsLoginRsp buildPartial() {
         SmsLoginRsp result = new SmsLoginRsp(this);
         result.context_ = this.context_;
         result.errcode_ = this.errcode_;
         result.description_ = this.description_;
         result.dynVer_ = this.dynVer_;
         result.sessiondata_ = this.sessiondata_;
         result.url_ = this.url_;
         if (this.userDataBuilder_ == null) {
            result.userData_ = this.userData_;
         } else {
            result.userData_ = (ProtoUserData)this.userDataBuilder_.build();
         }

         result.serverTime_ = this.serverTime_;
         result.isnewuser_ = this.isnewuser_;
         result.extjsstr_ = this.extjsstr_;
         result.extmap_ = this.internalGetExtmap();
         // Freezing the map makes internalGetMutableExtmap copy it before this builder's next
         // write, so the message just built keeps its entries.
         result.extmap_.makeImmutable();
         result.bitField0_ = 0;
         this.onBuilt();
         return result;
      }

      public SmsLoginRsp.Builder clone() {
         return (SmsLoginRsp.Builder)super.clone();
      }

      public SmsLoginRsp.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return (SmsLoginRsp.Builder)super.setField(field, value);
      }

      public SmsLoginRsp.Builder clearField(Descriptors.FieldDescriptor field) {
         return (SmsLoginRsp.Builder)super.clearField(field);
      }

      public SmsLoginRsp.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (SmsLoginRsp.Builder)super.clearOneof(oneof);
      }

      public SmsLoginRsp.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return (SmsLoginRsp.Builder)super.setRepeatedField(field, index, value);
      }

      public SmsLoginRsp.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (SmsLoginRsp.Builder)super.addRepeatedField(field, value);
      }

      /**
       * Uses the typed merge when the other message is an SmsLoginRsp. Any other message goes
       * through the library's reflection-based merge.
       */
      public SmsLoginRsp.Builder mergeFrom(Message other) {
         if (other instanceof SmsLoginRsp) {
            return this.mergeFrom((SmsLoginRsp)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Copies only fields that are non-default in other, so a merge cannot reset a field to empty
       * or zero. For example, merging a message whose url is "" leaves this builder's url alone.
       * User data merges recursively, and map entries from other replace same-key entries here.
       */
      public SmsLoginRsp.Builder mergeFrom(SmsLoginRsp other) {
         if (other == SmsLoginRsp.getDefaultInstance()) {
            return this;
         } else {
            if (!other.getContext().isEmpty()) {
               // Copies the cached form directly, whether String or ByteString. The emptiness
               // check above has already decoded it through getContext.
               this.context_ = other.context_;
               this.onChanged();
            }

            // A raw 0 counts as unset and is not copied.
            if (other.errcode_ != 0) {
               this.setErrcodeValue(other.getErrcodeValue());
            }

            if (!other.getDescription().isEmpty()) {
               this.description_ = other.description_;
               this.onChanged();
            }

            if (!other.getDynVer().isEmpty()) {
               this.dynVer_ = other.dynVer_;
               this.onChanged();
            }

            if (!other.getSessiondata().isEmpty()) {
               this.sessiondata_ = other.sessiondata_;
               this.onChanged();
            }

            if (!other.getUrl().isEmpty()) {
               this.url_ = other.url_;
               this.onChanged();
            }

            if (other.hasUserData()) {
               this.mergeUserData(other.getUserData());
            }

            if (other.getServerTime() != 0) {
               this.setServerTime(other.getServerTime());
            }

            if (other.getIsnewuser() != 0) {
               this.setIsnewuser(other.getIsnewuser());
            }

            if (!other.getExtjsstr().isEmpty()) {
               this.extjsstr_ = other.extjsstr_;
               this.onChanged();
            }

            // The map merge runs unconditionally. When other's map is empty nothing is added, but
            // internalGetMutableExtmap still creates or copies this builder's map.
            this.internalGetMutableExtmap().mergeFrom(other.internalGetExtmap());
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses a whole message first and then merges it. On a parse error, the partial message
       * attached by the stream constructor is still merged in the finally block before the
       * exception propagates.
       */
      public SmsLoginRsp.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         SmsLoginRsp parsedMessage = null;

         try {
            parsedMessage = (SmsLoginRsp)SmsLoginRsp.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (SmsLoginRsp)e.getUnfinishedMessage();
            // unwrapIOException returns the underlying IOException when the failure came from I/O
            // rather than from malformed data.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * Same String/ByteString caching as the message getter, without volatile, since a builder is
       * a mutable object of its own.
       */
      public String getContext() {
         Object ref = this.context_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.context_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getContextBytes() {
         Object ref = this.context_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.context_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Rejects null, because the getters cast the field to String or ByteString.
       */
      public SmsLoginRsp.Builder setContext(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.context_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Takes the empty value from the default instance, so a cleared field matches the message
       * default.
       */
      public SmsLoginRsp.Builder clearContext() {
         this.context_ = SmsLoginRsp.getDefaultInstance().getContext();
         this.onChanged();
         return this;
      }

      /**
       * access$1800 validates the bytes first, so invalid UTF-8 raises IllegalArgumentException
       * and leaves the field unchanged.
       */
      public SmsLoginRsp.Builder setContextBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            SmsLoginRsp.access$1800(value);
            this.context_ = value;
            this.onChanged();
            return this;
         }
      }

      public int getErrcodeValue() {
         return this.errcode_;
      }

      /**
       * Accepts any int, including numbers with no Errcode constant; getErrcode then reports
       * UNRECOGNIZED.
       */
      public SmsLoginRsp.Builder setErrcodeValue(int value) {
         this.errcode_ = value;
         this.onChanged();
         return this;
      }

      public Errcode getErrcode() {
         Errcode result = Errcode.valueOf(this.errcode_);
         return result == null ? Errcode.UNRECOGNIZED : result;
      }

      /**
       * Stores value.getNumber() and rejects null.
       */
      public SmsLoginRsp.Builder setErrcode(Errcode value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.errcode_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      public SmsLoginRsp.Builder clearErrcode() {
         this.errcode_ = 0;
         this.onChanged();
         return this;
      }

      /**
       * The description, dynVer, sessiondata, url and extjsstr groups below each repeat the
       * context accessor set: a caching getter pair, a null-rejecting setter, a clear back to the
       * default instance's value, and a UTF-8-checked bytes setter.
       */
      public String getDescription() {
         Object ref = this.description_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.description_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getDescriptionBytes() {
         Object ref = this.description_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.description_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public SmsLoginRsp.Builder setDescription(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.description_ = value;
            this.onChanged();
            return this;
         }
      }

      public SmsLoginRsp.Builder clearDescription() {
         this.description_ = SmsLoginRsp.getDefaultInstance().getDescription();
         this.onChanged();
         return this;
      }

      public SmsLoginRsp.Builder setDescriptionBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            SmsLoginRsp.access$1900(value);
            this.description_ = value;
            this.onChanged();
            return this;
         }
      }

      public String getDynVer() {
         Object ref = this.dynVer_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.dynVer_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getDynVerBytes() {
         Object ref = this.dynVer_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.dynVer_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public SmsLoginRsp.Builder setDynVer(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.dynVer_ = value;
            this.onChanged();
            return this;
         }
      }

      public SmsLoginRsp.Builder clearDynVer() {
         this.dynVer_ = SmsLoginRsp.getDefaultInstance().getDynVer();
         this.onChanged();
         return this;
      }

      public SmsLoginRsp.Builder setDynVerBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            SmsLoginRsp.access$2000(value);
            this.dynVer_ = value;
            this.onChanged();
            return this;
         }
      }

      public String getSessiondata() {
         Object ref = this.sessiondata_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.sessiondata_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getSessiondataBytes() {
         Object ref = this.sessiondata_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.sessiondata_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public SmsLoginRsp.Builder setSessiondata(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.sessiondata_ = value;
            this.onChanged();
            return this;
         }
      }

      public SmsLoginRsp.Builder clearSessiondata() {
         this.sessiondata_ = SmsLoginRsp.getDefaultInstance().getSessiondata();
         this.onChanged();
         return this;
      }

      public SmsLoginRsp.Builder setSessiondataBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            SmsLoginRsp.access$2100(value);
            this.sessiondata_ = value;
            this.onChanged();
            return this;
         }
      }

      public String getUrl() {
         Object ref = this.url_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.url_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getUrlBytes() {
         Object ref = this.url_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.url_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public SmsLoginRsp.Builder setUrl(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.url_ = value;
            this.onChanged();
            return this;
         }
      }

      public SmsLoginRsp.Builder clearUrl() {
         this.url_ = SmsLoginRsp.getDefaultInstance().getUrl();
         this.onChanged();
         return this;
      }

      public SmsLoginRsp.Builder setUrlBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            SmsLoginRsp.access$2200(value);
            this.url_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Reports presence when either the plain value or a field builder holds the sub-message.
       * After clearUserData, both are null.
       */
      public boolean hasUserData() {
         return this.userDataBuilder_ != null || this.userData_ != null;
      }

      /**
       * In builder mode, asks the field builder for its current message, which reflects any edits
       * made through getUserDataBuilder.
       */
      public ProtoUserData getUserData() {
         if (this.userDataBuilder_ == null) {
            return this.userData_ == null ? ProtoUserData.getDefaultInstance() : this.userData_;
         } else {
            return (ProtoUserData)this.userDataBuilder_.getMessage();
         }
      }

      /**
       * Replaces the sub-message outright. In builder mode the value goes to the field builder's
       * setMessage instead of userData_.
       */
      public SmsLoginRsp.Builder setUserData(ProtoUserData value) {
         if (this.userDataBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.userData_ = value;
            this.onChanged();
         } else {
            this.userDataBuilder_.setMessage(value);
         }

         return this;
      }

      /**
       * Builds the given builder at call time, so later edits to that builder do not reach this
       * one.
       */
      public SmsLoginRsp.Builder setUserData(ProtoUserData.Builder builderForValue) {
         if (this.userDataBuilder_ == null) {
            this.userData_ = builderForValue.build();
            this.onChanged();
         } else {
            this.userDataBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * Merges value field by field into an existing sub-message, or stores it as is when none is
       * set. For example, merging into a null field simply stores value. In builder mode the merge
       * goes to the field builder.
       */
      public SmsLoginRsp.Builder mergeUserData(ProtoUserData value) {
         if (this.userDataBuilder_ == null) {
            if (this.userData_ != null) {
               this.userData_ = ProtoUserData.newBuilder(this.userData_).mergeFrom(value).buildPartial();
            } else {
               this.userData_ = value;
            }

            this.onChanged();
         } else {
            this.userDataBuilder_.mergeFrom(value);
         }

         return this;
      }

      /**
       * Drops a field builder instead of clearing it, so a builder returned earlier by
       * getUserDataBuilder is detached and its later edits are lost.
       */
      public SmsLoginRsp.Builder clearUserData() {
         if (this.userDataBuilder_ == null) {
            this.userData_ = null;
            this.onChanged();
         } else {
            this.userData_ = null;
            this.userDataBuilder_ = null;
         }

         return this;
      }

      /**
       * Switches the field into builder mode, so edits to the returned builder show up in this
       * builder's getUserData and in build.
       */
      public ProtoUserData.Builder getUserDataBuilder() {
         this.onChanged();
         return (ProtoUserData.Builder)this.getUserDataFieldBuilder().getBuilder();
      }

      public ProtoUserDataOrBuilder getUserDataOrBuilder() {
         if (this.userDataBuilder_ != null) {
            return (ProtoUserDataOrBuilder)this.userDataBuilder_.getMessageOrBuilder();
         } else {
            return this.userData_ == null ? ProtoUserData.getDefaultInstance() : this.userData_;
         }
      }

      /**
       * Created at most once. The current value, or the default instance, seeds it, and userData_
       * is nulled so there is a single owner. This builder is passed as the parent for change
       * notices.
       */
      private SingleFieldBuilderV3<ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> getUserDataFieldBuilder() {
         if (this.userDataBuilder_ == null) {
            this.userDataBuilder_ = new SingleFieldBuilderV3<>(this.getUserData(), this.getParentForChildren(), this.isClean());
            this.userData_ = null;
         }

         return this.userDataBuilder_;
      }

      public int getServerTime() {
         return this.serverTime_;
      }

      /**
       * Stores the int's bit pattern. writeTo sends it as unsigned, so -1 goes out as 4294967295,
       * and 0 is not written at all.
       */
      public SmsLoginRsp.Builder setServerTime(int value) {
         this.serverTime_ = value;
         this.onChanged();
         return this;
      }

      public SmsLoginRsp.Builder clearServerTime() {
         this.serverTime_ = 0;
         this.onChanged();
         return this;
      }

      public int getIsnewuser() {
         return this.isnewuser_;
      }

      /**
       * Takes any int, encoded as unsigned the same way as serverTime.
       */
      public SmsLoginRsp.Builder setIsnewuser(int value) {
         this.isnewuser_ = value;
         this.onChanged();
         return this;
      }

      public SmsLoginRsp.Builder clearIsnewuser() {
         this.isnewuser_ = 0;
         this.onChanged();
         return this;
      }

      public String getExtjsstr() {
         Object ref = this.extjsstr_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.extjsstr_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getExtjsstrBytes() {
         Object ref = this.extjsstr_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.extjsstr_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public SmsLoginRsp.Builder setExtjsstr(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.extjsstr_ = value;
            this.onChanged();
            return this;
         }
      }

      public SmsLoginRsp.Builder clearExtjsstr() {
         this.extjsstr_ = SmsLoginRsp.getDefaultInstance().getExtjsstr();
         this.onChanged();
         return this;
      }

      public SmsLoginRsp.Builder setExtjsstrBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            SmsLoginRsp.access$2300(value);
            this.extjsstr_ = value;
            this.onChanged();
            return this;
         }
      }

      private MapField<String, String> internalGetExtmap() {
         return this.extmap_ == null ? MapField.emptyMapField(SmsLoginRsp.ExtmapDefaultEntryHolder.defaultEntry) : this.extmap_;
      }

      /**
       * Prepares the map for writing: creates it if absent and copies it if an earlier
       * buildPartial froze it, so the message built then keeps its entries. onChanged runs first,
       * even when the caller ends up changing nothing.
       */
      private MapField<String, String> internalGetMutableExtmap() {
         this.onChanged();
         if (this.extmap_ == null) {
            this.extmap_ = MapField.newMapField(SmsLoginRsp.ExtmapDefaultEntryHolder.defaultEntry);
         }

         if (!this.extmap_.isMutable()) {
            this.extmap_ = this.extmap_.copy();
         }

         return this.extmap_;
      }

      public int getExtmapCount() {
         return this.internalGetExtmap().getMap().size();
      }

      public boolean containsExtmap(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            return this.internalGetExtmap().getMap().containsKey(key);
         }
      }

      @Deprecated
      public Map<String, String> getExtmap() {
         return this.getExtmapMap();
      }

      public Map<String, String> getExtmapMap() {
         return this.internalGetExtmap().getMap();
      }

      public String getExtmapOrDefault(String key, String defaultValue) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, String> map = this.internalGetExtmap().getMap();
            return map.containsKey(key) ? (String)map.get(key) : defaultValue;
         }
      }

      public String getExtmapOrThrow(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, String> map = this.internalGetExtmap().getMap();
            if (!map.containsKey(key)) {
               throw new IllegalArgumentException();
            } else {
               return (String)map.get(key);
            }
         }
      }

      /**
       * Goes through getMutableExtmap, so a frozen map is copied before being emptied.
       */
      public SmsLoginRsp.Builder clearExtmap() {
         this.getMutableExtmap().clear();
         return this;
      }

      /**
       * Removing an absent key changes no entries, though onChanged still fires and a frozen map
       * is still copied.
       */
      public SmsLoginRsp.Builder removeExtmap(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            this.internalGetMutableExtmap().getMutableMap().remove(key);
            return this;
         }
      }

      /**
       * Deprecated: returns a live map, and writes to it land directly in this builder.
       */
      @Deprecated
      public Map<String, String> getMutableExtmap() {
         return this.internalGetMutableExtmap().getMutableMap();
      }

      /**
       * Both key and value must be non-null. An existing key's value is replaced.
       */
      public SmsLoginRsp.Builder putExtmap(String key, String value) {
         if (key == null) {
            throw new NullPointerException();
         } else if (value == null) {
            throw new NullPointerException();
         } else {
            this.internalGetMutableExtmap().getMutableMap().put(key, value);
            return this;
         }
      }

      /**
       * Adds every entry of values, replacing the values of keys already present.
       */
      public SmsLoginRsp.Builder putAllExtmap(Map<String, String> values) {
         this.internalGetMutableExtmap().getMutableMap().putAll(values);
         return this;
      }

      /**
       * Ignores the given set and returns this builder unchanged, in keeping with the message
       * reporting no unknown fields.
       */
      public final SmsLoginRsp.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return this;
      }

      /**
       * Likewise discards the given set, so nothing accumulates here across merges.
       */
      public final SmsLoginRsp.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return this;
      }
   }
}
