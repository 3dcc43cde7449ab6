/*
 * Holds a seven-field protobuf message (context, errcode, description, dyn_ver, sessiondata,
 * server_time, ext) and provides wire parsing, serialization, equality, hashing and a mutable
 * Builder. Bytes enter through the static parseFrom overloads, which hand them to PARSER, which
 * runs the private stream constructor. Builder.mergeFrom(CodedInputStream) also goes through
 * PARSER and then copies only the non-default fields. Each string field holds either a String or a
 * UTF-8 ByteString and is converted lazily on access, with the converted form cached back into the
 * field. Size, hash code and initialization results are memoized, and unknown fields on the wire
 * are skipped rather than kept.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Instances come from Builder.buildPartial, from the parsing constructor, or from the no-arg
 * constructor that DEFAULT_INSTANCE uses.
 */
public final class SendSmsRsp2 extends
    GeneratedMessageV3 implements
    SendSmsRsp2OrBuilder {
  public static final long serialVersionUID = 0L;
  // Use SendSmsRsp2.newBuilder() to construct.
  private SendSmsRsp2(GeneratedMessageV3.Builder<?> builder) {
    // Only hands the builder to the superclass; buildPartial assigns all seven field values right
    // after this returns.
    super(builder);
  }
  /**
   * Sets the default for each field: empty strings and 0. The parsing constructor calls this
   * first, so any field absent from the wire keeps these values.
   */
  public SendSmsRsp2() {
    context_ = "";
    errcode_ = 0;
    description_ = "";
    dynVer_ = "";
    sessiondata_ = "";
    serverTime_ = 0;
    ext_ = "";
  }

  /**
   * Always returns the shared empty set. Unknown fields read by the parser are neither reported
   * here nor written back by writeTo.
   */
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }
  /**
   * Reads tags until end of input and assigns each known field as it arrives. If a field number
   * appears twice, the last value wins because each case simply overwrites.
   */
  private SendSmsRsp2(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input. Otherwise the tag is field number * 8 + wire type: 10
        // = 1*8+2 is the length-delimited string for field 1, and 16 = 2*8+0 is the varint for
        // field 2.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // skipField consumes a field this switch does not know and discards its bytes. It
            // returns false on an end-group tag, which also stops the loop.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are not
            // valid UTF-8, so a parsed string field always decodes cleanly.
            String s = input.readStringRequireUtf8();

            context_ = s;
            break;
          }
          case 16: {
            // readEnum returns the raw number without checking it against ClientRegisterErr. An
            // unknown code is kept as is, and getErrcode later reports it as UNRECOGNIZED.
            int rawValue = input.readEnum();

            errcode_ = rawValue;
            break;
          }
          case 26: {
            String s = input.readStringRequireUtf8();

            description_ = s;
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();

            dynVer_ = s;
            break;
          }
          case 42: {
            String s = input.readStringRequireUtf8();

            sessiondata_ = s;
            break;
          }
          // Tag 48 = 6*8+0 is an int32 varint. A negative server time is sign-extended and takes
          // ten bytes on the wire.
          case 48: {

            serverTime_ = input.readInt32();
            break;
          }
          // Tag 58 = 7*8+2 is the length-delimited string for field 7.
          case 58: {
            String s = input.readStringRequireUtf8();

            ext_ = s;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching this partly filled object lets Builder.mergeFrom(CodedInputStream) recover the
      // fields that were read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped the same way, so callers see a single exception type that
      // carries the partial message.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // This descriptor comes from LoginServer and drives reflection-based access, such as
    // getDescriptorForType in hashCode.
    return LoginServer.internal_static_UdbApp_LoginServer_SendSmsRsp2_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to this class and its Builder on first use. Later calls
    // return the already prepared table.
    return LoginServer.internal_static_UdbApp_LoginServer_SendSmsRsp2_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            SendSmsRsp2.class, SendSmsRsp2.Builder.class);
  }

  public static final int CONTEXT_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a UTF-8 ByteString of the same text. The field is volatile so that a
   * conversion cached by one thread is visible to others; a race only repeats the conversion.
   */
  public volatile Object context_;
  /**
   * <pre>
   * 请求上下文标记
   * </pre>
   *
   * <code>string context = 1;</code>
   */
  public String getContext() {
    // If the field holds a ByteString, it is decoded once and the String is cached. For example,
    // the bytes 0x61 0x62 become "ab", and the next call returns that String directly.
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
   * <pre>
   * 请求上下文标记
   * </pre>
   *
   * <code>string context = 1;</code>
   */
  public ByteString
      getContextBytes() {
    Object ref = context_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      // Caching the encoded form replaces the String. Because writeTo calls this method, the field
      // holds a ByteString after serialization, and getContext then decodes it again.
      context_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ERRCODE_FIELD_NUMBER = 2;
  /**
   * Raw enum number. 0 is the default, and unrecognized numbers are kept unchanged.
   */
  public int errcode_;
  /**
   * <code>.UdbApp_LoginServer.ClientRegisterErr errcode = 2;</code>
   */
  public int getErrcodeValue() {
    return errcode_;
  }
  /**
   * <code>.UdbApp_LoginServer.ClientRegisterErr errcode = 2;</code>
   */
  public ClientRegisterErr getErrcode() {
    // valueOf returns null for numbers outside ClientRegisterErr, which is mapped to UNRECOGNIZED
    // here. getErrcodeValue still returns the raw number.
    ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
    return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 3;
  /**
   * Uses the same String-or-ByteString storage and lazy caching as context_.
   */
  public volatile Object description_;
  /**
   * <pre>
   * 错误描述
   * </pre>
   *
   * <code>string description = 3;</code>
   */
  public String getDescription() {
    Object ref = description_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      description_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 错误描述
   * </pre>
   *
   * <code>string description = 3;</code>
   */
  public ByteString
      getDescriptionBytes() {
    Object ref = description_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      description_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DYN_VER_FIELD_NUMBER = 4;
  public volatile Object dynVer_;
  /**
   * <code>string dyn_ver = 4;</code>
   */
  public String getDynVer() {
    Object ref = dynVer_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      dynVer_ = s;
      return s;
    }
  }
  /**
   * <code>string dyn_ver = 4;</code>
   */
  public ByteString
      getDynVerBytes() {
    Object ref = dynVer_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      dynVer_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SESSIONDATA_FIELD_NUMBER = 5;
  /**
   * Uses the same String-or-ByteString storage and lazy caching as context_.
   */
  public volatile Object sessiondata_;
  /**
   * <code>string sessiondata = 5;</code>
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
   * <code>string sessiondata = 5;</code>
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

  public static final int SERVER_TIME_FIELD_NUMBER = 6;
  public int serverTime_;
  /**
   * <pre>
   * 登陆业务服务器时间
   * </pre>
   *
   * <code>int32 server_time = 6;</code>
   */
  public int getServerTime() {
    return serverTime_;
  }

  public static final int EXT_FIELD_NUMBER = 7;
  public volatile Object ext_;
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>string ext = 7;</code>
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
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>string ext = 7;</code>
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
   * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the first check always caches and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields with default values are not written. Testing emptiness through getContextBytes
    // converts a String field to a ByteString as a side effect, and writeString then writes
    // whichever form is stored.
    if (!getContextBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, context_);
    }
    // errcode is omitted when it equals CSUCCESS's number, so a reader sees that code as an absent
    // field.
    if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
      output.writeEnum(2, errcode_);
    }
    if (!getDescriptionBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, description_);
    }
    if (!getDynVerBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, dynVer_);
    }
    if (!getSessiondataBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, sessiondata_);
    }
    // A server time of 0 is not written, so a parsed message cannot tell 0 apart from a missing
    // field.
    if (serverTime_ != 0) {
      output.writeInt32(6, serverTime_);
    }
    if (!getExtBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, ext_);
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until computed and is then cached for good. Each condition mirrors
    // writeTo, so the count matches the bytes written. For example, context "ab" alone gives 1 tag
    // byte + 1 length byte + 2 bytes = 4.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!getContextBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, context_);
    }
    if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
      size += CodedOutputStream.computeEnumSize(2, errcode_);
    }
    if (!getDescriptionBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, description_);
    }
    if (!getDynVerBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, dynVer_);
    }
    if (!getSessiondataBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, sessiondata_);
    }
    if (serverTime_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(6, serverTime_);
    }
    if (!getExtBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(7, ext_);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    // Objects that are not SendSmsRsp2 are handed to the superclass comparison.
    if (!(obj instanceof SendSmsRsp2)) {
      return super.equals(obj);
    }
    SendSmsRsp2 other = (SendSmsRsp2) obj;

    boolean result = true;
    // Fields are compared through their getters, so a String and a ByteString that hold the same
    // text compare equal.
    result = result && getContext()
        .equals(other.getContext());
    result = result && errcode_ == other.errcode_;
    result = result && getDescription()
        .equals(other.getDescription());
    result = result && getDynVer()
        .equals(other.getDynVer());
    result = result && getSessiondata()
        .equals(other.getSessiondata());
    result = result && (getServerTime()
        == other.getServerTime());
    result = result && getExt()
        .equals(other.getExt());
    return result;
  }

  @Override
  public int hashCode() {
    // A memoizedHashCode of 0 means not yet computed. A message whose hash really is 0 is
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // The descriptor, each field number and each field value are mixed in with fixed multipliers,
    // so the same value placed in different fields gives a different hash.
    hash = (19 * hash) + getDescriptorForType().hashCode();
    hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
    hash = (53 * hash) + getContext().hashCode();
    hash = (37 * hash) + ERRCODE_FIELD_NUMBER;
    // The raw number is used, so distinct unrecognized codes still hash differently.
    hash = (53 * hash) + errcode_;
    hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
    hash = (53 * hash) + getDescription().hashCode();
    hash = (37 * hash) + DYN_VER_FIELD_NUMBER;
    hash = (53 * hash) + getDynVer().hashCode();
    hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
    hash = (53 * hash) + getSessiondata().hashCode();
    hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
    hash = (53 * hash) + getServerTime();
    hash = (37 * hash) + EXT_FIELD_NUMBER;
    hash = (53 * hash) + getExt().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each byte-array and ByteString overload delegates to PARSER and throws
   * InvalidProtocolBufferException on malformed input, including strings that are not valid UTF-8.
   */
  public static SendSmsRsp2 parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SendSmsRsp2 parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SendSmsRsp2 parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SendSmsRsp2 parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The InputStream and CodedInputStream variants go through parseWithIOException, which surfaces
   * underlying I/O failures as IOException.
   */
  public static SendSmsRsp2 parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SendSmsRsp2 parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix before the message body, so several messages can be read one
   * after another from the same stream.
   */
  public static SendSmsRsp2 parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static SendSmsRsp2 parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static SendSmsRsp2 parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SendSmsRsp2 parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the default instance, so toBuilder takes its shortcut and returns an empty
    // Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SendSmsRsp2 prototype) {
    // Only the prototype's non-default fields are copied, through Builder.mergeFrom(SendSmsRsp2).
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance gets a fresh Builder without a merge. Any other instance has its
    // non-default fields copied in.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent passed in is notified through onChanged whenever this builder changes.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code UdbApp_LoginServer.SendSmsRsp2}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      SendSmsRsp2OrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return LoginServer.internal_static_UdbApp_LoginServer_SendSmsRsp2_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LoginServer.internal_static_UdbApp_LoginServer_SendSmsRsp2_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SendSmsRsp2.class, Builder.class);
    }

    // Construct using SendSmsRsp2.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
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
      // Resets every field to the same defaults the no-arg message constructor uses, after
      // super.clear resets the base builder state.
      super.clear();
      context_ = "";

      errcode_ = 0;

      description_ = "";

      dynVer_ = "";

      sessiondata_ = "";

      serverTime_ = 0;

      ext_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return LoginServer.internal_static_UdbApp_LoginServer_SendSmsRsp2_descriptor;
    }

    @Override
    public SendSmsRsp2 getDefaultInstanceForType() {
      return SendSmsRsp2.getDefaultInstance();
    }

    @Override
    public SendSmsRsp2 build() {
      // isInitialized always returns true for this message, so this check never throws and build
      // returns the same result as buildPartial.
      SendSmsRsp2 result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public SendSmsRsp2 buildPartial() {
      // Copies the stored references, String or ByteString, into the new message. Both types are
      // immutable, so later setter calls on this builder do not change messages already built.
      SendSmsRsp2 result = new SendSmsRsp2(this);
      result.context_ = context_;
      result.errcode_ = errcode_;
      result.description_ = description_;
      result.dynVer_ = dynVer_;
      result.sessiondata_ = sessiondata_;
      result.serverTime_ = serverTime_;
      result.ext_ = ext_;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      // These reflective overrides only cast the superclass's result to Builder so that calls can
      // be chained.
      return (Builder) super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return (Builder) super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return (Builder) super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return (Builder) super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // A SendSmsRsp2 takes the typed field-by-field merge. Any other Message type goes through
      // the superclass's reflective merge.
      if (other instanceof SendSmsRsp2) {
        return mergeFrom((SendSmsRsp2)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(SendSmsRsp2 other) {
      // The early return on the default instance also skips the onChanged call at the end.
      if (other == SendSmsRsp2.getDefaultInstance()) return this;
      // A field is copied only when it is non-empty or non-zero, so a merge never clears a value.
      // For example, if this builder has context "a" and other has context "", the builder keeps
      // "a".
      if (!other.getContext().isEmpty()) {
        // The stored form is copied as is, so no UTF-8 conversion happens during the merge.
        context_ = other.context_;
        onChanged();
      }
      // Any nonzero raw code is copied, including one outside ClientRegisterErr.
      if (other.errcode_ != 0) {
        setErrcodeValue(other.getErrcodeValue());
      }
      if (!other.getDescription().isEmpty()) {
        description_ = other.description_;
        onChanged();
      }
      if (!other.getDynVer().isEmpty()) {
        dynVer_ = other.dynVer_;
        onChanged();
      }
      if (!other.getSessiondata().isEmpty()) {
        sessiondata_ = other.sessiondata_;
        onChanged();
      }
      if (other.getServerTime() != 0) {
        setServerTime(other.getServerTime());
      }
      if (!other.getExt().isEmpty()) {
        ext_ = other.ext_;
        onChanged();
      }
      // Runs even when no field was copied, so the parent is still notified.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      SendSmsRsp2 parsedMessage = null;
      try {
        // parsePartialFrom does not check initialization; the merge happens in the finally block
        // below.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The partial message is taken from the exception before it is rethrown. The finally block
        // merges it first, so fields read before the failure still land in this builder.
        parsedMessage = (SendSmsRsp2) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * The builder uses its own String-or-ByteString storage, converted lazily by the getters below
     * in the same way as on the message.
     */
    public Object context_ = "";
    /**
     * <pre>
     * 请求上下文标记
     * </pre>
     *
     * <code>string context = 1;</code>
     */
    public String getContext() {
      Object ref = context_;
      // A ByteString is decoded to UTF-8 text, and the String replaces it in the field for later
      // calls.
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        context_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 请求上下文标记
     * </pre>
     *
     * <code>string context = 1;</code>
     */
    public ByteString
        getContextBytes() {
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
    /**
     * <pre>
     * 请求上下文标记
     * </pre>
     *
     * <code>string context = 1;</code>
     */
    public Builder setContext(
        String value) {
      // Null is rejected with NullPointerException. An empty string is allowed and behaves like
      // clearContext, because writeTo omits empty strings.
      if (value == null) {
    throw new NullPointerException();
  }
  
      context_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 请求上下文标记
     * </pre>
     *
     * <code>string context = 1;</code>
     */
    public Builder clearContext() {
      
      // The default instance's context is "", so this has the same effect as setContext("").
      context_ = getDefaultInstance().getContext();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 请求上下文标记
     * </pre>
     *
     * <code>string context = 1;</code>
     */
    public Builder setContextBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 rejects bytes that are not valid UTF-8, so the String getters can always
  // decode the stored value.
  checkByteStringIsUtf8(value);
      
      context_ = value;
      onChanged();
      return this;
    }

    public int errcode_ = 0;
    /**
     * <code>.UdbApp_LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    public int getErrcodeValue() {
      return errcode_;
    }
    /**
     * <code>.UdbApp_LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    public Builder setErrcodeValue(int value) {
      // Any int is stored without checking it. getErrcode reports numbers outside
      // ClientRegisterErr as UNRECOGNIZED, while writeTo still sends the raw number.
      errcode_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.UdbApp_LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    public ClientRegisterErr getErrcode() {
      ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
      return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
    }
    /**
     * <code>.UdbApp_LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    public Builder setErrcode(ClientRegisterErr value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      // Only the enum's number is stored, so getErrcodeValue and getErrcode stay consistent with
      // each other.
      errcode_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.UdbApp_LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    public Builder clearErrcode() {
      
      // 0 is the default code, so a cleared errcode is left out of the serialized bytes.
      errcode_ = 0;
      onChanged();
      return this;
    }

    public Object description_ = "";
    /**
     * <pre>
     * 错误描述
     * </pre>
     *
     * <code>string description = 3;</code>
     */
    public String getDescription() {
      Object ref = description_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        description_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 错误描述
     * </pre>
     *
     * <code>string description = 3;</code>
     */
    public ByteString
        getDescriptionBytes() {
      Object ref = description_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        description_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 错误描述
     * </pre>
     *
     * <code>string description = 3;</code>
     */
    public Builder setDescription(
        String value) {
      // Null is rejected. An empty description is stored but is not serialized.
      if (value == null) {
    throw new NullPointerException();
  }
  
      description_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 错误描述
     * </pre>
     *
     * <code>string description = 3;</code>
     */
    public Builder clearDescription() {
      
      description_ = getDefaultInstance().getDescription();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 错误描述
     * </pre>
     *
     * <code>string description = 3;</code>
     */
    public Builder setDescriptionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before it is stored, as in setContextBytes.
  checkByteStringIsUtf8(value);
      
      description_ = value;
      onChanged();
      return this;
    }

    public Object dynVer_ = "";
    /**
     * <code>string dyn_ver = 4;</code>
     */
    public String getDynVer() {
      Object ref = dynVer_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        dynVer_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string dyn_ver = 4;</code>
     */
    public ByteString
        getDynVerBytes() {
      Object ref = dynVer_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        dynVer_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string dyn_ver = 4;</code>
     */
    public Builder setDynVer(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      dynVer_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string dyn_ver = 4;</code>
     */
    public Builder clearDynVer() {
      
      dynVer_ = getDefaultInstance().getDynVer();
      onChanged();
      return this;
    }
    /**
     * <code>string dyn_ver = 4;</code>
     */
    public Builder setDynVerBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      dynVer_ = value;
      onChanged();
      return this;
    }

    public Object sessiondata_ = "";
    /**
     * <code>string sessiondata = 5;</code>
     */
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
    /**
     * <code>string sessiondata = 5;</code>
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
    /**
     * <code>string sessiondata = 5;</code>
     */
    public Builder setSessiondata(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      sessiondata_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string sessiondata = 5;</code>
     */
    public Builder clearSessiondata() {
      
      sessiondata_ = getDefaultInstance().getSessiondata();
      onChanged();
      return this;
    }
    /**
     * <code>string sessiondata = 5;</code>
     */
    public Builder setSessiondataBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      sessiondata_ = value;
      onChanged();
      return this;
    }

    /**
     * There is no initializer, so Java's int default of 0 applies, which matches the message
     * default.
     */
    public int serverTime_ ;
    /**
     * <pre>
     * 登陆业务服务器时间
     * </pre>
     *
     * <code>int32 server_time = 6;</code>
     */
    public int getServerTime() {
      return serverTime_;
    }
    /**
     * <pre>
     * 登陆业务服务器时间
     * </pre>
     *
     * <code>int32 server_time = 6;</code>
     */
    public Builder setServerTime(int value) {
      
      // Any int is accepted. A value of 0 is stored but not serialized.
      serverTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 登陆业务服务器时间
     * </pre>
     *
     * <code>int32 server_time = 6;</code>
     */
    public Builder clearServerTime() {
      
      serverTime_ = 0;
      onChanged();
      return this;
    }

    public Object ext_ = "";
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>string ext = 7;</code>
     */
    public String getExt() {
      Object ref = ext_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        ext_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>string ext = 7;</code>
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
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>string ext = 7;</code>
     */
    public Builder setExt(
        String value) {
      // Null is rejected with NullPointerException. An empty string has the same effect as
      // clearExt.
      if (value == null) {
    throw new NullPointerException();
  }
  
      ext_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>string ext = 7;</code>
     */
    public Builder clearExt() {
      
      ext_ = getDefaultInstance().getExt();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>string ext = 7;</code>
     */
    public Builder setExtBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      ext_ = value;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // The argument is ignored, so the builder never holds unknown fields, which matches the
      // message's getUnknownFields.
      return this;
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Also ignored; unknown fields from another message are dropped on merge.
      return this;
    }

  }

  public static final SendSmsRsp2 DEFAULT_INSTANCE;
  static {
    // Holds all defaults. toBuilder uses it for its shortcut, mergeFrom for its early return, and
    // the clear methods as the source of their defaults.
    DEFAULT_INSTANCE = new SendSmsRsp2();
  }

  public static SendSmsRsp2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Parser<SendSmsRsp2>
      PARSER = new AbstractParser<SendSmsRsp2>() {
    @Override
    public SendSmsRsp2 parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse creates a new message through the stream constructor. Any partial result
      // travels inside the thrown exception.
      return new SendSmsRsp2(input, extensionRegistry);
    }
  };

  /**
   * Returns the same shared PARSER that every parseFrom overload uses.
   */
  public static Parser<SendSmsRsp2> parser() {
    return PARSER;
  }

  @Override
  public Parser<SendSmsRsp2> getParserForType() {
    return PARSER;
  }

  @Override
  public SendSmsRsp2 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
