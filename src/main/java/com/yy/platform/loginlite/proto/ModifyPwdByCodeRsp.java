/*
 * Carries a protobuf message with seven fields: context, an error code typed by ClientRegisterErr,
 * description, dynVer, sessiondata, a server time and ext, as field numbers 1 to 5, 8 and 9. Bytes
 * become a message through PARSER, which runs the private stream constructor. A message becomes
 * bytes through writeTo, and getSerializedSize sizes it with the same skip rules. Each string
 * field holds either a String or a ByteString, and the getters convert and cache whichever form is
 * asked for. Values are set on the nested Builder, whose buildPartial copies its fields into a
 * fresh message, and unknown fields are skipped on parse and never kept.
 */
package com.yy.platform.loginlite.proto;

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
 * Immutable once built; the only writes after construction are the getters swapping a string field
 * between String and ByteString form and the memo fields filling in.
 */
public final class ModifyPwdByCodeRsp extends GeneratedMessageV3 implements ModifyPwdByCodeRspOrBuilder {
   public static final long serialVersionUID = 0L;
   public static final int CONTEXT_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a ByteString, and the getters replace it with whichever form was
    * last asked for. It is volatile so that a swapped reference is seen by other threads.
    */
   public volatile Object context_;
   public static final int ERRCODE_FIELD_NUMBER = 2;
   /**
    * Raw enum number, kept as an int so that numbers with no ClientRegisterErr constant survive
    * parsing and can still be read through getErrcodeValue.
    */
   public int errcode_;
   public static final int DESCRIPTION_FIELD_NUMBER = 3;
   public volatile Object description_;
   public static final int DYN_VER_FIELD_NUMBER = 4;
   public volatile Object dynVer_;
   public static final int SESSIONDATA_FIELD_NUMBER = 5;
   public volatile Object sessiondata_;
   public static final int SERVER_TIME_FIELD_NUMBER = 8;
   /**
    * Filled by readUInt32 into a signed int, so a wire value above 2147483647 shows as negative;
    * for example, 3000000000 is held as -1294967296.
    */
   public int serverTime_;
   public static final int EXT_FIELD_NUMBER = 9;
   public volatile Object ext_;
   /**
    * Memo for isInitialized: -1 means not yet checked, 1 true, 0 false.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * Shared all-defaults message: toBuilder and Builder.mergeFrom compare against it by identity,
    * and the clear methods for single fields read their defaults from it.
    */
   public static final ModifyPwdByCodeRsp DEFAULT_INSTANCE = new ModifyPwdByCodeRsp();
   /**
    * Every static parseFrom and parseDelimitedFrom goes through this parser, and parsePartialFrom
    * is where it hands the stream to the private constructor below.
    */
   public static final Parser<ModifyPwdByCodeRsp> PARSER = new com.google.protobuf.AbstractParser<ModifyPwdByCodeRsp>() {
      public ModifyPwdByCodeRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new ModifyPwdByCodeRsp(input, extensionRegistry);
      }
   };

   /**
    * Only buildPartial calls this, and it then copies every field in; the base constructor only
    * takes the builder.
    */
   private ModifyPwdByCodeRsp(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Every string starts as the empty String and both numbers as zero, which are exactly the
    * values writeTo leaves out.
    */
   public ModifyPwdByCodeRsp() {
      this.context_ = "";
      this.errcode_ = 0;
      this.description_ = "";
      this.dynVer_ = "";
      this.sessiondata_ = "";
      this.serverTime_ = 0;
      this.ext_ = "";
   }

   /**
    * Returns the shared empty set on every call, so a parsed message reports no unknown fields
    * even when the input carried some.
    */
   public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
   }

   /**
    * Starts from the defaults through this(), then reads tag after tag until the input ends or
    * skipField refuses a tag.
    */
   private ModifyPwdByCodeRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      boolean done = false;

      try {
         while(!done) {
            int tag = input.readTag();
            // A tag is the field number shifted left by three plus the wire type. For example, 10
            // is 1 << 3 | 2 (field 1, length-delimited), 16 is 2 << 3 | 0 (field 2, varint) and 64
            // is 8 << 3 | 0. If a field appears twice, the later value wins, because each case
            // just assigns.
            switch(tag) {
            // readTag returns 0 at the end of the input.
            case 0:
               done = true;
               break;
            case 10:
               // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with an
               // InvalidProtocolBufferException, which the catch below turns into a partial
               // result.
               this.context_ = input.readStringRequireUtf8();
               break;
            case 16:
               // The raw number is stored even if ClientRegisterErr has no constant for it;
               // getErrcode then maps it to UNRECOGNIZED.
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
            case 64:
               this.serverTime_ = input.readUInt32();
               break;
            case 74:
               this.ext_ = input.readStringRequireUtf8();
               break;
            default:
               // Any other tag goes to input.skipField(tag). A false result ends the loop, and the fields
               // read so far are kept.
               if (!input.skipField(tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The partly filled message is attached to the exception, so callers can still get the
         // fields read before the failure. Builder.mergeFrom(CodedInputStream, ExtensionRegistryLite) relies on this.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Plain I/O errors are wrapped so that callers see one exception type, still carrying the
         // partial message.
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure, so a partial message handed out through the exception
         // is finished the same way as a complete one.
         this.makeExtensionsImmutable();
      }
   }

   /**
    * Descriptor held by LoginServer; reflection and the field accessor table rely on it.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return LoginServer.internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_descriptor;
   }

   /**
    * The accessor table is set up on first use and then drives reflective calls such as setField
    * and getField.
    */
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return LoginServer.internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(ModifyPwdByCodeRsp.class, ModifyPwdByCodeRsp.Builder.class);
   }

   /**
    * If the field holds bytes, decodes them as UTF-8 once and stores the String, so later calls
    * return it without decoding again.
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
    * Reverse of getContext: encodes a String to UTF-8 once and stores the ByteString. writeTo and
    * getSerializedSize call this, so serializing leaves the field in byte form.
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
    * Raw number exactly as parsed or set, including numbers that have no enum constant.
    */
   public int getErrcodeValue() {
      return this.errcode_;
   }

   /**
    * Maps the stored number to a constant; a number with no constant gives UNRECOGNIZED rather
    * than null.
    */
   public ClientRegisterErr getErrcode() {
      ClientRegisterErr result = ClientRegisterErr.valueOf(this.errcode_);
      return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
   }

   /**
    * Same caching as getContext: bytes are decoded once, then the String is kept.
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

   /**
    * Same caching as getContextBytes: a String is encoded once, then the ByteString is kept.
    */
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

   /**
    * May be negative when the wire value was above the signed int range, as described at
    * serverTime_.
    */
   public int getServerTime() {
      return this.serverTime_;
   }

   public String getExt() {
      Object ref = this.ext_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.ext_ = s;
         return s;
      }
   }

   public ByteString getExtBytes() {
      Object ref = this.ext_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.ext_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * The message has no required fields, so the first call stores 1 in the memo and returns true.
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
    * Writes fields in number order and skips each one holding its default. For example, a message
    * with only serverTime 5 writes tag byte 64 and then value byte 5, two bytes in all, which
    * matches getSerializedSize.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.getContextBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 1, this.context_);
      }

      // An errcode equal to the number of CSUCCESS is left out of the output.
      if (this.errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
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

      if (this.serverTime_ != 0) {
         output.writeUInt32(8, this.serverTime_);
      }

      if (!this.getExtBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 9, this.ext_);
      }

   }

   /**
    * memoizedSize is -1 until the first call; after that the stored total is returned without
    * walking the fields again. The size checks here must match those in writeTo, or the size
    * reported for a message would differ from what is written.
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

         if (this.errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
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

         if (this.serverTime_ != 0) {
            size += CodedOutputStream.computeUInt32Size(8, this.serverTime_);
         }

         if (!this.getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, this.ext_);
         }

         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * String fields are compared by decoded value, so a side holding bytes and a side holding a
    * String with the same text are equal. The getters may change each side's cached form. An
    * object of another type is handed to super.equals.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ModifyPwdByCodeRsp)) {
         return super.equals(obj);
      } else {
         ModifyPwdByCodeRsp other = (ModifyPwdByCodeRsp)obj;
         boolean result = true;
         result = result && this.getContext().equals(other.getContext());
         result = result && this.errcode_ == other.errcode_;
         result = result && this.getDescription().equals(other.getDescription());
         result = result && this.getDynVer().equals(other.getDynVer());
         result = result && this.getSessiondata().equals(other.getSessiondata());
         result = result && this.getServerTime() == other.getServerTime();
         result = result && this.getExt().equals(other.getExt());
         return result;
      }
   }

   /**
    * A stored 0 means not yet computed, so a message whose hash really comes out as 0 is
    * recomputed on each call.
    */
   public int hashCode() {
      int hash = this.memoizedHashCode;
      if (hash != 0) {
         return hash;
      } else {
         // For each field, the hash is multiplied by 37 and the field number added, then it is
         // multiplied by 53 and the field's value or hash added. For field 1, a running hash h
         // becomes (h * 37 + 1) * 53 plus the hash of context.
         hash = 779 + this.getDescriptorForType().hashCode();
         hash = hash * 37 + 1;
         hash = hash * 53 + this.getContext().hashCode();
         hash = hash * 37 + 2;
         hash = hash * 53 + this.errcode_;
         hash = hash * 37 + 3;
         hash = hash * 53 + this.getDescription().hashCode();
         hash = hash * 37 + 4;
         hash = hash * 53 + this.getDynVer().hashCode();
         hash = hash * 37 + 5;
         hash = hash * 53 + this.getSessiondata().hashCode();
         hash = hash * 37 + 8;
         hash = hash * 53 + this.getServerTime();
         hash = hash * 37 + 9;
         hash = hash * 53 + this.getExt().hashCode();
         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The ByteString and byte array forms call PARSER directly and report bad input as
    * InvalidProtocolBufferException.
    */
   public static ModifyPwdByCodeRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ModifyPwdByCodeRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ModifyPwdByCodeRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ModifyPwdByCodeRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The stream forms use parseWithIOException, which lets plain I/O failures through as
    * IOException instead of wrapping them.
    */
   public static ModifyPwdByCodeRsp parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static ModifyPwdByCodeRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length first, then parses exactly that many bytes, so several messages can
    * follow one another on one stream.
    */
   public static ModifyPwdByCodeRsp parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static ModifyPwdByCodeRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static ModifyPwdByCodeRsp parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static ModifyPwdByCodeRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public ModifyPwdByCodeRsp.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * A new builder holds defaults, because toBuilder on DEFAULT_INSTANCE skips the merge.
    */
   public static ModifyPwdByCodeRsp.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Starts from defaults and merges in the prototype, so only its non-default fields are copied.
    */
   public static ModifyPwdByCodeRsp.Builder newBuilder(ModifyPwdByCodeRsp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance needs no merge, because a new builder already holds the same values.
    */
   public ModifyPwdByCodeRsp.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new ModifyPwdByCodeRsp.Builder() : (new ModifyPwdByCodeRsp.Builder()).mergeFrom(this);
   }

   /**
    * The builder is tied to a parent so that its changes can be reported up through onChanged.
    */
   public ModifyPwdByCodeRsp.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      ModifyPwdByCodeRsp.Builder builder = new ModifyPwdByCodeRsp.Builder(parent);
      return builder;
   }

   public static ModifyPwdByCodeRsp getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<ModifyPwdByCodeRsp> parser() {
      return PARSER;
   }

   public Parser<ModifyPwdByCodeRsp> getParserForType() {
      return PARSER;
   }

   public ModifyPwdByCodeRsp getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of the message: setters change its fields, and build or buildPartial copy
    * them into a new message. Its string fields use the same String and ByteString caching as the
    * message.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<ModifyPwdByCodeRsp.Builder> implements ModifyPwdByCodeRspOrBuilder {
      public Object context_;
      public int errcode_;
      public Object description_;
      public Object dynVer_;
      public Object sessiondata_;
      public int serverTime_;
      public Object ext_;

      public static final Descriptors.Descriptor getDescriptor() {
         return LoginServer.internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return LoginServer.internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(ModifyPwdByCodeRsp.class, ModifyPwdByCodeRsp.Builder.class);
      }

      /**
       * serverTime_ is not assigned here and keeps the int default of 0.
       */
      private Builder() {
         this.context_ = "";
         this.errcode_ = 0;
         this.description_ = "";
         this.dynVer_ = "";
         this.sessiondata_ = "";
         this.ext_ = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.context_ = "";
         this.errcode_ = 0;
         this.description_ = "";
         this.dynVer_ = "";
         this.sessiondata_ = "";
         this.ext_ = "";
         this.maybeForceBuilderInitialization();
      }

      /**
       * Has an empty body, so neither constructor sets up anything beyond the field defaults.
       */
      private void maybeForceBuilderInitialization() {
      }

      /**
       * Also resets serverTime_, which the constructors leave to the int default.
       */
      public ModifyPwdByCodeRsp.Builder clear() {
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

      public Descriptors.Descriptor getDescriptorForType() {
         return LoginServer.internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_descriptor;
      }

      public ModifyPwdByCodeRsp getDefaultInstanceForType() {
         return ModifyPwdByCodeRsp.getDefaultInstance();
      }

      /**
       * Throws only if the new message reports itself uninitialized; with no required fields,
       * isInitialized sets its memo to 1 and returns true.
       */
      public ModifyPwdByCodeRsp build() {
         ModifyPwdByCodeRsp result = this.buildPartial();
         if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies field references into a new message. Setters only replace references, so changing
       * the builder later does not alter a message that has already been built.
       */
      public ModifyPwdByCodeRsp buildPartial() {
         ModifyPwdByCodeRsp result = new ModifyPwdByCodeRsp(this);
         result.context_ = this.context_;
         result.errcode_ = this.errcode_;
         result.description_ = this.description_;
         result.dynVer_ = this.dynVer_;
         result.sessiondata_ = this.sessiondata_;
         result.serverTime_ = this.serverTime_;
         result.ext_ = this.ext_;
         this.onBuilt();
         return result;
      }

      public ModifyPwdByCodeRsp.Builder clone() {
         return super.clone();
      }

      /**
       * This and the other reflective methods below pass straight to the base class, which finds
       * the field through internalGetFieldAccessorTable.
       */
      public ModifyPwdByCodeRsp.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public ModifyPwdByCodeRsp.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public ModifyPwdByCodeRsp.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public ModifyPwdByCodeRsp.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public ModifyPwdByCodeRsp.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * A message of this same type takes the typed merge below; any other message is merged field
       * by field through reflection in the base class.
       */
      public ModifyPwdByCodeRsp.Builder mergeFrom(Message other) {
         if (other instanceof ModifyPwdByCodeRsp) {
            return this.mergeFrom((ModifyPwdByCodeRsp)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Copies only fields of other that differ from their defaults, so a merge can never reset a
       * field. For example, if this builder has description "a" and other has an empty
       * description, the result still has "a". The default instance is skipped outright by an
       * identity check.
       */
      public ModifyPwdByCodeRsp.Builder mergeFrom(ModifyPwdByCodeRsp other) {
         if (other == ModifyPwdByCodeRsp.getDefaultInstance()) {
            return this;
         } else {
            if (!other.getContext().isEmpty()) {
               // Copies the stored reference in whatever form, String or ByteString, without
               // converting it.
               this.context_ = other.context_;
               this.onChanged();
            }

            // Uses the setter, so the raw number is copied even when it has no enum constant.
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

            if (other.getServerTime() != 0) {
               this.setServerTime(other.getServerTime());
            }

            if (!other.getExt().isEmpty()) {
               this.ext_ = other.ext_;
               this.onChanged();
            }

            // Reports a change once more after the fields, even when no field of other differed
            // from its default.
            this.onChanged();
            return this;
         }
      }

      /**
       * No field is required, so a builder is always ready to build.
       */
      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses a whole message, then merges it into this builder using the same rule as
       * mergeFrom(ModifyPwdByCodeRsp), so defaults in the input do not clear fields already set.
       */
      public ModifyPwdByCodeRsp.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         ModifyPwdByCodeRsp parsedMessage = null;

         try {
            parsedMessage = (ModifyPwdByCodeRsp)ModifyPwdByCodeRsp.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // On bad input, the fields read before the failure are taken from the exception so
            // that the finally block can still merge them.
            parsedMessage = (ModifyPwdByCodeRsp)e.getUnfinishedMessage();
            // unwrapIOException rethrows the underlying IOException when the failure came from the
            // stream rather than from bad data.
            throw e.unwrapIOException();
         } finally {
            // Runs whether parsing ended normally or not, so partly read input is merged before
            // the exception leaves this method.
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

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
       * Null is rejected with NullPointerException; an empty String is allowed and equals clearing
       * the field.
       */
      public ModifyPwdByCodeRsp.Builder setContext(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.context_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Takes the value from the default instance, which is the empty String.
       */
      public ModifyPwdByCodeRsp.Builder clearContext() {
         this.context_ = ModifyPwdByCodeRsp.getDefaultInstance().getContext();
         this.onChanged();
         return this;
      }

      /**
       * Rejects bytes that are not valid UTF-8 before storing them, so getContext can always
       * decode the field.
       */
      public ModifyPwdByCodeRsp.Builder setContextBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.context_ = value;
            this.onChanged();
            return this;
         }
      }

      public int getErrcodeValue() {
         return this.errcode_;
      }

      /**
       * Any int is stored, including numbers with no ClientRegisterErr constant; getErrcode then
       * gives UNRECOGNIZED for them.
       */
      public ModifyPwdByCodeRsp.Builder setErrcodeValue(int value) {
         this.errcode_ = value;
         this.onChanged();
         return this;
      }

      public ClientRegisterErr getErrcode() {
         ClientRegisterErr result = ClientRegisterErr.valueOf(this.errcode_);
         return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
      }

      /**
       * Stores the constant's number, so getErrcodeValue afterwards returns the same value as
       * value.getNumber().
       */
      public ModifyPwdByCodeRsp.Builder setErrcode(ClientRegisterErr value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.errcode_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      /**
       * Sets the number to 0 directly rather than through an enum constant.
       */
      public ModifyPwdByCodeRsp.Builder clearErrcode() {
         this.errcode_ = 0;
         this.onChanged();
         return this;
      }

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

      /**
       * Same rules as setContext: null throws, and any other String is stored as is.
       */
      public ModifyPwdByCodeRsp.Builder setDescription(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.description_ = value;
            this.onChanged();
            return this;
         }
      }

      public ModifyPwdByCodeRsp.Builder clearDescription() {
         this.description_ = ModifyPwdByCodeRsp.getDefaultInstance().getDescription();
         this.onChanged();
         return this;
      }

      /**
       * Same UTF-8 check as setContextBytes before the bytes are stored.
       */
      public ModifyPwdByCodeRsp.Builder setDescriptionBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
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

      /**
       * Same rules as setContext: null throws, and any other String is stored as is.
       */
      public ModifyPwdByCodeRsp.Builder setDynVer(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.dynVer_ = value;
            this.onChanged();
            return this;
         }
      }

      public ModifyPwdByCodeRsp.Builder clearDynVer() {
         this.dynVer_ = ModifyPwdByCodeRsp.getDefaultInstance().getDynVer();
         this.onChanged();
         return this;
      }

      /**
       * Same UTF-8 check as setContextBytes before the bytes are stored.
       */
      public ModifyPwdByCodeRsp.Builder setDynVerBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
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

      /**
       * Same rules as setContext: null throws, and any other String is stored as is.
       */
      public ModifyPwdByCodeRsp.Builder setSessiondata(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.sessiondata_ = value;
            this.onChanged();
            return this;
         }
      }

      public ModifyPwdByCodeRsp.Builder clearSessiondata() {
         this.sessiondata_ = ModifyPwdByCodeRsp.getDefaultInstance().getSessiondata();
         this.onChanged();
         return this;
      }

      /**
       * Same UTF-8 check as setContextBytes before the bytes are stored.
       */
      public ModifyPwdByCodeRsp.Builder setSessiondataBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.sessiondata_ = value;
            this.onChanged();
            return this;
         }
      }

      public int getServerTime() {
         return this.serverTime_;
      }

      /**
       * Any int is accepted. writeTo sends negative values as their unsigned form, so -1 goes out
       * as 4294967295 and reads back as -1.
       */
      public ModifyPwdByCodeRsp.Builder setServerTime(int value) {
         this.serverTime_ = value;
         this.onChanged();
         return this;
      }

      public ModifyPwdByCodeRsp.Builder clearServerTime() {
         this.serverTime_ = 0;
         this.onChanged();
         return this;
      }

      public String getExt() {
         Object ref = this.ext_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.ext_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getExtBytes() {
         Object ref = this.ext_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.ext_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Same rules as setContext: null throws, and any other String is stored as is.
       */
      public ModifyPwdByCodeRsp.Builder setExt(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ext_ = value;
            this.onChanged();
            return this;
         }
      }

      public ModifyPwdByCodeRsp.Builder clearExt() {
         this.ext_ = ModifyPwdByCodeRsp.getDefaultInstance().getExt();
         this.onChanged();
         return this;
      }

      /**
       * Same UTF-8 check as setContextBytes before the bytes are stored.
       */
      public ModifyPwdByCodeRsp.Builder setExtBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.ext_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * The given set is not stored and the builder is returned unchanged; this and
       * mergeUnknownFields keep no unknown fields.
       */
      public final ModifyPwdByCodeRsp.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return this;
      }

      public final ModifyPwdByCodeRsp.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return this;
      }
   }
}
