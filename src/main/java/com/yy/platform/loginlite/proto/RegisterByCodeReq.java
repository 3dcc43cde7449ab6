/*
 * Holds a request message of nine fields (a ProtoHeader, a ProtoAntiCode and seven UTF-8 strings)
 * and moves it to and from the protobuf wire format. Bytes come in through PARSER, whose
 * parsePartialFrom runs the streaming constructor that reads tags until the input ends. Bytes go
 * out through writeTo, and getSerializedSize computes the matching length. The nested Builder
 * assembles new messages, and its buildPartial copies the builder's fields into a fresh instance;
 * toBuilder and Builder.mergeFrom go the other way. String fields are held as either String or
 * ByteString and are converted lazily by their getters. Serialized size and hash code are cached
 * on the instance once computed.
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
 * Once built, no method here changes a field except the getters, which swap a string between
 * String and ByteString form, and the cached size and hash.
 */
public final class RegisterByCodeReq extends GeneratedMessageV3 implements RegisterByCodeReqOrBuilder {
   public static final long serialVersionUID = 0L;
   public static final int PRHEADER_FIELD_NUMBER = 1;
   /**
    * Null means field 1 is absent. getPrheader then returns the ProtoHeader default instance, and
    * writeTo and getSerializedSize skip the field.
    */
   public ProtoHeader prheader_;
   public static final int CONTEXT_FIELD_NUMBER = 2;
   /**
    * Holds either a String or a ByteString with the UTF-8 bytes. The getters replace one form with
    * the other after construction, so the field is volatile; sessiondata_, dynCode_, user_, code_,
    * sha1Pwd_ and ext_ work the same way.
    */
   public volatile Object context_;
   public static final int SESSIONDATA_FIELD_NUMBER = 3;
   public volatile Object sessiondata_;
   public static final int DYN_CODE_FIELD_NUMBER = 4;
   public volatile Object dynCode_;
   public static final int USER_FIELD_NUMBER = 5;
   public volatile Object user_;
   public static final int CODE_FIELD_NUMBER = 6;
   public volatile Object code_;
   public static final int ANTICODE_FIELD_NUMBER = 7;
   /**
    * Null means field 7 is absent, with the same default-instance and skip rules as prheader_.
    */
   public ProtoAntiCode anticode_;
   public static final int SHA1PWD_FIELD_NUMBER = 8;
   public volatile Object sha1Pwd_;
   public static final int EXT_FIELD_NUMBER = 9;
   public volatile Object ext_;
   /**
    * Cached result of isInitialized: -1 means not yet computed, 1 means true and 0 means false.
    */
   public byte memoizedIsInitialized;
   /**
    * Shared empty message in which every string is empty and both message fields are null.
    * newBuilder and toBuilder start from it, and Builder.mergeFrom returns early when given this
    * exact instance.
    */
   public static final RegisterByCodeReq DEFAULT_INSTANCE = new RegisterByCodeReq();
   /**
    * parsePartialFrom reads a message without checking initialization. The inherited
    * AbstractParser parseFrom methods call it and then check the result, while
    * Builder.mergeFrom(CodedInputStream) calls it directly.
    */
   public static final Parser<RegisterByCodeReq> PARSER = new com.google.protobuf.AbstractParser<RegisterByCodeReq>() {
      @Override
      public RegisterByCodeReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new RegisterByCodeReq(input, extensionRegistry);
      }
   };

   /**
    * Used by buildPartial, which fills in the fields afterwards; -1 makes the first isInitialized
    * call compute the flag.
    */
   private RegisterByCodeReq(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Empty state shared by DEFAULT_INSTANCE and the parsing constructor, so a field missing from
    * the input keeps an empty string or null.
    */
   public RegisterByCodeReq() {
      this.memoizedIsInitialized = -1;
      this.context_ = "";
      this.sessiondata_ = "";
      this.dynCode_ = "";
      this.user_ = "";
      this.code_ = "";
      this.sha1Pwd_ = "";
      this.ext_ = "";
   }

   /**
    * Reads tag/value pairs until a zero tag or the end of input. A string seen twice keeps its
    * last value, while a repeated message field is merged into the earlier one. On failure, the
    * partly filled message is attached to the exception.
    */
   private RegisterByCodeReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      boolean done = false;

      try {
         while(!done) {
            try {
               // A tag packs the field number and wire type as (number << 3) | type. Every field
               // here is length-delimited (type 2), so field 1 gives 10, field 2 gives 18 and
               // field 9 gives 74.
               int tag = input.readTag();
               switch(tag) {
               // readTag returns 0 at the end of input, which ends the loop.
               case 0:
                  done = true;
                  break;
               case 10: {
                  ProtoHeader.Builder subBuilder = null;
                  // If field 1 already appeared earlier in the input, its builder is kept so that
                  // the new occurrence merges into it instead of replacing it.
                  if (this.prheader_ != null) {
                     subBuilder = this.prheader_.toBuilder();
                  }

                  this.prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                  // The earlier value is the base, and fields set in the new occurrence override
                  // it.
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.prheader_);
                     this.prheader_ = subBuilder.buildPartial();
                  }
                  break;
               }
               case 18:
                  // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                  // UTF-8, so a parse never stores broken text.
                  this.context_ = input.readStringRequireUtf8();
                  break;
               case 26:
                  this.sessiondata_ = input.readStringRequireUtf8();
                  break;
               case 34:
                  this.dynCode_ = input.readStringRequireUtf8();
                  break;
               case 42:
                  this.user_ = input.readStringRequireUtf8();
                  break;
               case 50:
                  this.code_ = input.readStringRequireUtf8();
                  break;
               // Field 7, tag 58 = (7 << 3) | 2, is merged across repeats just like field 1.
               case 58: {
                  ProtoAntiCode.Builder subBuilder = null;
                  if (this.anticode_ != null) {
                     subBuilder = this.anticode_.toBuilder();
                  }

                  this.anticode_ = input.readMessage(ProtoAntiCode.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.anticode_);
                     this.anticode_ = subBuilder.buildPartial();
                  }
                  break;
               }
               case 66:
                  this.sha1Pwd_ = input.readStringRequireUtf8();
                  break;
               case 74:
                  this.ext_ = input.readStringRequireUtf8();
                  break;
               // Any other tag, including a well-formed one for an undeclared field number, is
               // skipped and its data dropped. skipField returns false on an end-group tag, which
               // also ends parsing.
               default:
                  if (!input.skipField(tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Attaches the partly built message so that callers such as Builder.mergeFrom can
               // keep the fields read before the error.
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               // Wraps plain I/O errors in the protobuf exception type so that the constructor has
               // a single checked exception and still carries the partial message.
               throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
         }
      } finally {
         // Runs on success and on failure, so a partial message handed out through the exception
         // is finished the same way.
         this.makeExtensionsImmutable();
      }
   }

   /**
    * The descriptor comes from the static tables held by LoginServer and drives reflection-based
    * access to this type.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return LoginServer.internal_static_UdbApp_LoginServer_RegisterByCodeReq_descriptor;
   }

   @Override
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds reflection accessors for this class and its Builder on first use; later calls return
      // the same table.
      return LoginServer.internal_static_UdbApp_LoginServer_RegisterByCodeReq_fieldAccessorTable.ensureFieldAccessorsInitialized(RegisterByCodeReq.class, Builder.class);
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
   }

   @Override
   public boolean hasPrheader() {
      // Only the two message fields track presence; a string field has no has-method and counts as
      // absent when it is empty.
      return this.prheader_ != null;
   }

   @Override
   public ProtoHeader getPrheader() {
      // Never returns null. An absent header reads as the default ProtoHeader, so use hasPrheader
      // to tell an absent header from an empty one.
      return this.prheader_ == null ? ProtoHeader.getDefaultInstance() : this.prheader_;
   }

   @Override
   public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
      return this.getPrheader();
   }

   @Override
   public String getContext() {
      // The fast path returns a value that is already a String. Otherwise the ByteString is
      // decoded once and the String is stored back, so later calls skip decoding.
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

   @Override
   public ByteString getContextBytes() {
      // Works in the opposite direction: a String is encoded to UTF-8 once and the ByteString is
      // stored back. writeTo and getSerializedSize call this, so after serialization the field
      // holds bytes and getContext decodes again on its next call.
      Object ref = this.context_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.context_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public String getSessiondata() {
      // This getter and the string getters below for fields 4, 5, 6, 8 and 9 use the same two-way
      // caching as getContext and getContextBytes.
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

   @Override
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

   @Override
   public String getDynCode() {
      Object ref = this.dynCode_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.dynCode_ = s;
         return s;
      }
   }

   @Override
   public ByteString getDynCodeBytes() {
      Object ref = this.dynCode_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.dynCode_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public String getUser() {
      Object ref = this.user_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.user_ = s;
         return s;
      }
   }

   @Override
   public ByteString getUserBytes() {
      Object ref = this.user_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.user_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public String getCode() {
      Object ref = this.code_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.code_ = s;
         return s;
      }
   }

   @Override
   public ByteString getCodeBytes() {
      Object ref = this.code_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.code_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public boolean hasAnticode() {
      // True whenever field 7 was set or parsed, even if the value set was an empty ProtoAntiCode.
      // Such a value is still written as an empty sub-message.
      return this.anticode_ != null;
   }

   @Override
   public ProtoAntiCode getAnticode() {
      return this.anticode_ == null ? ProtoAntiCode.getDefaultInstance() : this.anticode_;
   }

   @Override
   public ProtoAntiCodeOrBuilder getAnticodeOrBuilder() {
      return this.getAnticode();
   }

   @Override
   public String getSha1Pwd() {
      Object ref = this.sha1Pwd_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.sha1Pwd_ = s;
         return s;
      }
   }

   @Override
   public ByteString getSha1PwdBytes() {
      Object ref = this.sha1Pwd_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.sha1Pwd_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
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

   @Override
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

   @Override
   public final boolean isInitialized() {
      // No field needs checking, so an unset cache (-1) resolves to 1 and true is returned.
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

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Fields are written in field-number order. A message field is written whenever its
      // reference is non-null, even if it is empty. A string field is skipped when empty, because
      // a reader treats a missing string as empty anyway.
      if (this.prheader_ != null) {
         output.writeMessage(1, this.getPrheader());
      }

      // getContextBytes stores the encoded bytes in context_, so writeString then finds a
      // ByteString and does not encode the text a second time.
      if (!this.getContextBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 2, this.context_);
      }

      if (!this.getSessiondataBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 3, this.sessiondata_);
      }

      if (!this.getDynCodeBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 4, this.dynCode_);
      }

      if (!this.getUserBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 5, this.user_);
      }

      if (!this.getCodeBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 6, this.code_);
      }

      // Field 7 sits between the strings for fields 6 and 8 to keep the output in number order.
      if (this.anticode_ != null) {
         output.writeMessage(7, this.getAnticode());
      }

      if (!this.getSha1PwdBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 8, this.sha1Pwd_);
      }

      if (!this.getExtBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 9, this.ext_);
      }

   }

   @Override
   public int getSerializedSize() {
      // The inherited memoizedSize stays -1 until first computed. Caching is sound because no
      // setter exists on the message.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         // Each condition below must match its counterpart in writeTo, or a length prefix written
         // by an enclosing message would be wrong. For example, with only user set to "ab", size =
         // 1 tag byte + 1 length byte + 2 data bytes = 4.
         size = 0;
         if (this.prheader_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getPrheader());
         }

         if (!this.getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.context_);
         }

         if (!this.getSessiondataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.sessiondata_);
         }

         if (!this.getDynCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.dynCode_);
         }

         if (!this.getUserBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, this.user_);
         }

         if (!this.getCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, this.code_);
         }

         if (this.anticode_ != null) {
            size += CodedOutputStream.computeMessageSize(7, this.getAnticode());
         }

         if (!this.getSha1PwdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, this.sha1Pwd_);
         }

         if (!this.getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, this.ext_);
         }

         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public boolean equals(Object obj) {
      // The same reference is equal without comparing any fields.
      if (obj == this) {
         return true;
      } else if (!(obj instanceof RegisterByCodeReq)) {
         // Any other object goes to the inherited comparison, which checks types and fields by
         // descriptor.
         return super.equals(obj);
      } else {
         RegisterByCodeReq other = (RegisterByCodeReq)obj;
         boolean result = true;
         // Message fields must first agree on presence, so an absent header and a present but
         // empty one are unequal.
         result = result && this.hasPrheader() == other.hasPrheader();
         if (this.hasPrheader()) {
            result = result && this.getPrheader().equals(other.getPrheader());
         }

         // Strings are compared through the getters, so one side holding a String and the other a
         // ByteString with the same UTF-8 text still compare equal.
         result = result && this.getContext().equals(other.getContext());
         result = result && this.getSessiondata().equals(other.getSessiondata());
         result = result && this.getDynCode().equals(other.getDynCode());
         result = result && this.getUser().equals(other.getUser());
         result = result && this.getCode().equals(other.getCode());
         result = result && this.hasAnticode() == other.hasAnticode();
         if (this.hasAnticode()) {
            result = result && this.getAnticode().equals(other.getAnticode());
         }

         result = result && this.getSha1Pwd().equals(other.getSha1Pwd());
         result = result && this.getExt().equals(other.getExt());
         return result;
      }
   }

   @Override
   public int hashCode() {
      // The inherited memoizedHashCode uses 0 to mean not yet computed, so a hash that happens to
      // be 0 is recomputed on each call, with the same result.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // The hash mixes in the descriptor, then each field's number (times 37) and its value's
         // hash (times 53). A message field is mixed in only when present, so presence affects the
         // hash as it does equals.
         int hash = 41;
         hash = 19 * hash + this.getDescriptorForType().hashCode();
         if (this.hasPrheader()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getPrheader().hashCode();
         }

         hash = 37 * hash + 2;
         hash = 53 * hash + this.getContext().hashCode();
         hash = 37 * hash + 3;
         hash = 53 * hash + this.getSessiondata().hashCode();
         hash = 37 * hash + 4;
         hash = 53 * hash + this.getDynCode().hashCode();
         hash = 37 * hash + 5;
         hash = 53 * hash + this.getUser().hashCode();
         hash = 37 * hash + 6;
         hash = 53 * hash + this.getCode().hashCode();
         if (this.hasAnticode()) {
            hash = 37 * hash + 7;
            hash = 53 * hash + this.getAnticode().hashCode();
         }

         hash = 37 * hash + 8;
         hash = 53 * hash + this.getSha1Pwd().hashCode();
         hash = 37 * hash + 9;
         hash = 53 * hash + this.getExt().hashCode();
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Every parseFrom variant delegates to PARSER, which builds the message through
    * parsePartialFrom and then checks isInitialized.
    */
   public static RegisterByCodeReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static RegisterByCodeReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static RegisterByCodeReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static RegisterByCodeReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The InputStream variants go through parseWithIOException, so a stream failure surfaces as the
    * underlying IOException rather than the protobuf exception.
    */
   public static RegisterByCodeReq parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static RegisterByCodeReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and parses only that many bytes, which lets several
    * messages share one stream.
    */
   public static RegisterByCodeReq parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static RegisterByCodeReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static RegisterByCodeReq parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static RegisterByCodeReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
   public RegisterByCodeReq.Builder newBuilderForType() {
      return newBuilder();
   }

   public static RegisterByCodeReq.Builder newBuilder() {
      // Builders start empty, because toBuilder on DEFAULT_INSTANCE returns a new Builder without
      // merging anything.
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static RegisterByCodeReq.Builder newBuilder(RegisterByCodeReq prototype) {
      // Copies the non-empty strings and present message fields of prototype into an empty
      // builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   @Override
   public RegisterByCodeReq.Builder toBuilder() {
      // The default instance is not merged, since merging it would copy nothing.
      return this == DEFAULT_INSTANCE ? new RegisterByCodeReq.Builder() : (new RegisterByCodeReq.Builder()).mergeFrom(this);
   }

   @Override
   public RegisterByCodeReq.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // The parent is notified of changes when this builder is nested inside another builder.
      RegisterByCodeReq.Builder builder = new RegisterByCodeReq.Builder(parent);
      return builder;
   }

   public static RegisterByCodeReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<RegisterByCodeReq> parser() {
      return PARSER;
   }

   @Override
   public Parser<RegisterByCodeReq> getParserForType() {
      return PARSER;
   }

   @Override
   public RegisterByCodeReq getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of the message. Each message field lives in at most one of two places:
    * the plain value (prheader_, anticode_) or, once a nested builder is requested, the
    * SingleFieldBuilderV3 (prheaderBuilder_, anticodeBuilder_). Every accessor checks the field
    * builder first.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<RegisterByCodeReq.Builder> implements RegisterByCodeReqOrBuilder {
      public ProtoHeader prheader_;
      public SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
      /**
       * Uses the same String-or-ByteString storage as the message, but this field is not volatile.
       */
      public Object context_;
      public Object sessiondata_;
      public Object dynCode_;
      public Object user_;
      public Object code_;
      public ProtoAntiCode anticode_;
      public SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> anticodeBuilder_;
      public Object sha1Pwd_;
      public Object ext_;

      public static final Descriptors.Descriptor getDescriptor() {
         return LoginServer.internal_static_UdbApp_LoginServer_RegisterByCodeReq_descriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return LoginServer.internal_static_UdbApp_LoginServer_RegisterByCodeReq_fieldAccessorTable.ensureFieldAccessorsInitialized(RegisterByCodeReq.class, Builder.class);
      }

      /**
       * Starts with empty strings and absent message fields, which is the same state as
       * DEFAULT_INSTANCE.
       */
      private Builder() {
         this.prheader_ = null;
         this.context_ = "";
         this.sessiondata_ = "";
         this.dynCode_ = "";
         this.user_ = "";
         this.code_ = "";
         this.anticode_ = null;
         this.sha1Pwd_ = "";
         this.ext_ = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.prheader_ = null;
         this.context_ = "";
         this.sessiondata_ = "";
         this.dynCode_ = "";
         this.user_ = "";
         this.code_ = "";
         this.anticode_ = null;
         this.sha1Pwd_ = "";
         this.ext_ = "";
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            ;
         }

      }

      @Override
      public RegisterByCodeReq.Builder clear() {
         super.clear();
         // Both branches null the value. Dropping the field builder also detaches any nested
         // builder handed out earlier by getPrheaderBuilder, so later edits through that builder
         // no longer reach this one.
         if (this.prheaderBuilder_ == null) {
            this.prheader_ = null;
         } else {
            this.prheader_ = null;
            this.prheaderBuilder_ = null;
         }

         this.context_ = "";
         this.sessiondata_ = "";
         this.dynCode_ = "";
         this.user_ = "";
         this.code_ = "";
         if (this.anticodeBuilder_ == null) {
            this.anticode_ = null;
         } else {
            this.anticode_ = null;
            this.anticodeBuilder_ = null;
         }

         this.sha1Pwd_ = "";
         this.ext_ = "";
         return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
         return LoginServer.internal_static_UdbApp_LoginServer_RegisterByCodeReq_descriptor;
      }

      @Override
      public RegisterByCodeReq getDefaultInstanceForType() {
         return RegisterByCodeReq.getDefaultInstance();
      }

      @Override
      public RegisterByCodeReq build() {
         // A fresh message has no required fields, so its isInitialized is true and build returns
         // what buildPartial returns.
         RegisterByCodeReq result = this.buildPartial();
         if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      @Override
      public RegisterByCodeReq buildPartial() {
         // Copies references rather than values. The strings are immutable, and each message field
         // is either the stored value or the result of the field builder's build().
         RegisterByCodeReq result = new RegisterByCodeReq(this);
         if (this.prheaderBuilder_ == null) {
            result.prheader_ = this.prheader_;
         } else {
            result.prheader_ = this.prheaderBuilder_.build();
         }

         result.context_ = this.context_;
         result.sessiondata_ = this.sessiondata_;
         result.dynCode_ = this.dynCode_;
         result.user_ = this.user_;
         result.code_ = this.code_;
         if (this.anticodeBuilder_ == null) {
            result.anticode_ = this.anticode_;
         } else {
            result.anticode_ = this.anticodeBuilder_.build();
         }

         result.sha1Pwd_ = this.sha1Pwd_;
         result.ext_ = this.ext_;
         this.onBuilt();
         return result;
      }

      @Override
      public RegisterByCodeReq.Builder clone() {
         return super.clone();
      }

      @Override
      public RegisterByCodeReq.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      @Override
      public RegisterByCodeReq.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      @Override
      public RegisterByCodeReq.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      @Override
      public RegisterByCodeReq.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      @Override
      public RegisterByCodeReq.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      @Override
      public RegisterByCodeReq.Builder mergeFrom(Message other) {
         // A RegisterByCodeReq takes the typed merge; any other Message goes through the inherited
         // descriptor-based merge.
         if (other instanceof RegisterByCodeReq) {
            return this.mergeFrom((RegisterByCodeReq)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public RegisterByCodeReq.Builder mergeFrom(RegisterByCodeReq other) {
         // Merging the shared empty instance cannot change anything, so the method returns early.
         if (other == RegisterByCodeReq.getDefaultInstance()) {
            return this;
         } else {
            // A present message field is merged field by field into any existing value instead of
            // replacing it.
            if (other.hasPrheader()) {
               this.mergePrheader(other.getPrheader());
            }

            // Only a non-empty string overwrites, so merging can never reset a string to empty;
            // clearContext does that. The raw stored object is copied, keeping whichever String or
            // ByteString form other holds.
            if (!other.getContext().isEmpty()) {
               this.context_ = other.context_;
               this.onChanged();
            }

            if (!other.getSessiondata().isEmpty()) {
               this.sessiondata_ = other.sessiondata_;
               this.onChanged();
            }

            if (!other.getDynCode().isEmpty()) {
               this.dynCode_ = other.dynCode_;
               this.onChanged();
            }

            if (!other.getUser().isEmpty()) {
               this.user_ = other.user_;
               this.onChanged();
            }

            if (!other.getCode().isEmpty()) {
               this.code_ = other.code_;
               this.onChanged();
            }

            if (other.hasAnticode()) {
               this.mergeAnticode(other.getAnticode());
            }

            if (!other.getSha1Pwd().isEmpty()) {
               this.sha1Pwd_ = other.sha1Pwd_;
               this.onChanged();
            }

            if (!other.getExt().isEmpty()) {
               this.ext_ = other.ext_;
               this.onChanged();
            }

            // Notifies once more, even when none of the fields above changed.
            this.onChanged();
            return this;
         }
      }

      @Override
      public final boolean isInitialized() {
         // No field is required, so the builder always reports that it is ready to build.
         return true;
      }

      @Override
      public RegisterByCodeReq.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         RegisterByCodeReq parsedMessage = null;

         try {
            // Parses into a separate message and then merges it, so the input combines with the
            // existing builder contents instead of replacing them.
            parsedMessage = (RegisterByCodeReq)RegisterByCodeReq.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // On a parse error, the fields read before the failure are kept, and the finally block
            // merges them before the exception propagates.
            parsedMessage = (RegisterByCodeReq)e.getUnfinishedMessage();
            // unwrapIOException rethrows the underlying IOException when the error came from the
            // stream, and this exception otherwise.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      @Override
      public boolean hasPrheader() {
         // The field counts as present once a field builder exists, even if nothing was set
         // through it, so calling getPrheaderBuilder alone makes field 1 present and it will be
         // written.
         return this.prheaderBuilder_ != null || this.prheader_ != null;
      }

      @Override
      public ProtoHeader getPrheader() {
         if (this.prheaderBuilder_ == null) {
            return this.prheader_ == null ? ProtoHeader.getDefaultInstance() : this.prheader_;
         } else {
            return this.prheaderBuilder_.getMessage();
         }
      }

      public RegisterByCodeReq.Builder setPrheader(ProtoHeader value) {
         // Without a field builder, null is rejected here; otherwise the field builder receives
         // the value.
         if (this.prheaderBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.prheader_ = value;
            this.onChanged();
         } else {
            this.prheaderBuilder_.setMessage(value);
         }

         return this;
      }

      public RegisterByCodeReq.Builder setPrheader(ProtoHeader.Builder builderForValue) {
         if (this.prheaderBuilder_ == null) {
            // Builds the given ProtoHeader.Builder immediately, so later changes to that builder
            // do not reach this field.
            this.prheader_ = builderForValue.build();
            this.onChanged();
         } else {
            this.prheaderBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      public RegisterByCodeReq.Builder mergePrheader(ProtoHeader value) {
         if (this.prheaderBuilder_ == null) {
            if (this.prheader_ != null) {
               // With an existing header, fields set in value win and the others are kept.
               // Otherwise value is stored as it is.
               this.prheader_ = ProtoHeader.newBuilder(this.prheader_).mergeFrom(value).buildPartial();
            } else {
               this.prheader_ = value;
            }

            this.onChanged();
         } else {
            this.prheaderBuilder_.mergeFrom(value);
         }

         return this;
      }

      public RegisterByCodeReq.Builder clearPrheader() {
         if (this.prheaderBuilder_ == null) {
            this.prheader_ = null;
            this.onChanged();
         } else {
            this.prheader_ = null;
            this.prheaderBuilder_ = null;
         }

         return this;
      }

      public ProtoHeader.Builder getPrheaderBuilder() {
         // Moves the header into a field builder (see getPrheaderFieldBuilder) and returns its
         // nested builder. Edits made through it show up in this builder's getPrheader and
         // buildPartial.
         this.onChanged();
         return (ProtoHeader.Builder)this.getPrheaderFieldBuilder().getBuilder();
      }

      @Override
      public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
         // Returns a live view from the field builder when one exists, and otherwise the stored or
         // default header.
         return this.prheaderBuilder_ != null ? this.prheaderBuilder_.getMessageOrBuilder() : (this.prheader_ == null ? ProtoHeader.getDefaultInstance() : this.prheader_);
      }

      private SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> getPrheaderFieldBuilder() {
         if (this.prheaderBuilder_ == null) {
            // Seeds the field builder with the current header (the default if absent) and then
            // clears prheader_, so the value lives only in the field builder from here on.
            this.prheaderBuilder_ = new SingleFieldBuilderV3<>(this.getPrheader(), this.getParentForChildren(), this.isClean());
            this.prheader_ = null;
         }

         return this.prheaderBuilder_;
      }

      @Override
      public String getContext() {
         Object ref = this.context_;
         // Uses the same lazy String/ByteString caching as the message's getters.
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.context_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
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

      public RegisterByCodeReq.Builder setContext(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.context_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeReq.Builder clearContext() {
         // Resets the field to the default instance's value, which is empty, so writeTo on a built
         // message omits it.
         this.context_ = RegisterByCodeReq.getDefaultInstance().getContext();
         this.onChanged();
         return this;
      }

      public RegisterByCodeReq.Builder setContextBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            // Rejects bytes that are not valid UTF-8 before storing them, so getContext can always
            // decode the field.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.context_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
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

      @Override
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

      public RegisterByCodeReq.Builder setSessiondata(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.sessiondata_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeReq.Builder clearSessiondata() {
         this.sessiondata_ = RegisterByCodeReq.getDefaultInstance().getSessiondata();
         this.onChanged();
         return this;
      }

      public RegisterByCodeReq.Builder setSessiondataBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.sessiondata_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public String getDynCode() {
         Object ref = this.dynCode_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.dynCode_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getDynCodeBytes() {
         Object ref = this.dynCode_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.dynCode_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public RegisterByCodeReq.Builder setDynCode(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.dynCode_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeReq.Builder clearDynCode() {
         this.dynCode_ = RegisterByCodeReq.getDefaultInstance().getDynCode();
         this.onChanged();
         return this;
      }

      public RegisterByCodeReq.Builder setDynCodeBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.dynCode_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public String getUser() {
         Object ref = this.user_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.user_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getUserBytes() {
         Object ref = this.user_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.user_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public RegisterByCodeReq.Builder setUser(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.user_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeReq.Builder clearUser() {
         this.user_ = RegisterByCodeReq.getDefaultInstance().getUser();
         this.onChanged();
         return this;
      }

      public RegisterByCodeReq.Builder setUserBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.user_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public String getCode() {
         Object ref = this.code_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.code_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getCodeBytes() {
         Object ref = this.code_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.code_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public RegisterByCodeReq.Builder setCode(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.code_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeReq.Builder clearCode() {
         this.code_ = RegisterByCodeReq.getDefaultInstance().getCode();
         this.onChanged();
         return this;
      }

      public RegisterByCodeReq.Builder setCodeBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.code_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public boolean hasAnticode() {
         // Follows the same presence rule as hasPrheader: an existing anticodeBuilder_ alone
         // counts as set.
         return this.anticodeBuilder_ != null || this.anticode_ != null;
      }

      @Override
      public ProtoAntiCode getAnticode() {
         if (this.anticodeBuilder_ == null) {
            return this.anticode_ == null ? ProtoAntiCode.getDefaultInstance() : this.anticode_;
         } else {
            return this.anticodeBuilder_.getMessage();
         }
      }

      public RegisterByCodeReq.Builder setAnticode(ProtoAntiCode value) {
         if (this.anticodeBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.anticode_ = value;
            this.onChanged();
         } else {
            this.anticodeBuilder_.setMessage(value);
         }

         return this;
      }

      public RegisterByCodeReq.Builder setAnticode(ProtoAntiCode.Builder builderForValue) {
         if (this.anticodeBuilder_ == null) {
            this.anticode_ = builderForValue.build();
            this.onChanged();
         } else {
            this.anticodeBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      public RegisterByCodeReq.Builder mergeAnticode(ProtoAntiCode value) {
         if (this.anticodeBuilder_ == null) {
            if (this.anticode_ != null) {
               // Merges into the existing ProtoAntiCode, where fields set in value win and the
               // rest stay.
               this.anticode_ = ProtoAntiCode.newBuilder(this.anticode_).mergeFrom(value).buildPartial();
            } else {
               this.anticode_ = value;
            }

            this.onChanged();
         } else {
            this.anticodeBuilder_.mergeFrom(value);
         }

         return this;
      }

      public RegisterByCodeReq.Builder clearAnticode() {
         if (this.anticodeBuilder_ == null) {
            this.anticode_ = null;
            this.onChanged();
         } else {
            this.anticode_ = null;
            this.anticodeBuilder_ = null;
         }

         return this;
      }

      public ProtoAntiCode.Builder getAnticodeBuilder() {
         // Marks the builder as changed before handing out the nested builder, because edits made
         // through it bypass the setters.
         this.onChanged();
         return (ProtoAntiCode.Builder)this.getAnticodeFieldBuilder().getBuilder();
      }

      @Override
      public ProtoAntiCodeOrBuilder getAnticodeOrBuilder() {
         return this.anticodeBuilder_ != null ? this.anticodeBuilder_.getMessageOrBuilder() : (this.anticode_ == null ? ProtoAntiCode.getDefaultInstance() : this.anticode_);
      }

      private SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> getAnticodeFieldBuilder() {
         if (this.anticodeBuilder_ == null) {
            // Performs the same hand-over as for the header. Afterwards anticode_ stays null and
            // the value lives in anticodeBuilder_.
            this.anticodeBuilder_ = new SingleFieldBuilderV3<>(this.getAnticode(), this.getParentForChildren(), this.isClean());
            this.anticode_ = null;
         }

         return this.anticodeBuilder_;
      }

      @Override
      public String getSha1Pwd() {
         Object ref = this.sha1Pwd_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.sha1Pwd_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getSha1PwdBytes() {
         Object ref = this.sha1Pwd_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.sha1Pwd_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public RegisterByCodeReq.Builder setSha1Pwd(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.sha1Pwd_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Like the other string clear methods, resets the field to empty and calls onChanged.
       */
      public RegisterByCodeReq.Builder clearSha1Pwd() {
         this.sha1Pwd_ = RegisterByCodeReq.getDefaultInstance().getSha1Pwd();
         this.onChanged();
         return this;
      }

      public RegisterByCodeReq.Builder setSha1PwdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.sha1Pwd_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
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

      @Override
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

      public RegisterByCodeReq.Builder setExt(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ext_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeReq.Builder clearExt() {
         this.ext_ = RegisterByCodeReq.getDefaultInstance().getExt();
         this.onChanged();
         return this;
      }

      public RegisterByCodeReq.Builder setExtBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.ext_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public final RegisterByCodeReq.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         // Discards the given set, because this builder keeps no unknown fields anywhere.
         return this;
      }

      @Override
      public final RegisterByCodeReq.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         // Also discards the set, so merging a message that carries unknown fields adds none here.
         return this;
      }
   }
}
