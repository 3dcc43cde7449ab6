/*
 * Holds one response message of nine fields: context, an error code, description, dyn_ver, session
 * data, url, a nested user-data message, server time and ext. It also moves that message to and
 * from the protobuf wire format. Parsing enters through the static parseFrom methods or the
 * Builder, which pass a CodedInputStream to PARSER, and PARSER runs the private stream
 * constructor. A message does not change after it is built. The Builder copies fields in through
 * mergeFrom, and buildPartial copies them out into a new instance. String fields are held as
 * either a String or a UTF-8 ByteString and switch form when read. Empty strings, a zero server
 * time, an absent userData and an errcode equal to CSUCCESS are left out when writing.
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
 * Protobuf type {@code UdbApp.LoginServer.RegisterByCodeRsp}
 */
public final class RegisterByCodeRsp extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.RegisterByCodeRsp)
    RegisterByCodeRspOrBuilder {
public static final long serialVersionUID = 0L;
  // Use RegisterByCodeRsp.newBuilder() to construct.
  private RegisterByCodeRsp(GeneratedMessageV3.Builder<?> builder) {
    // Field values are not taken here; buildPartial assigns each field on the new instance
    // straight after this returns.
    super(builder);
  }
  /**
   * Sets every field to its proto3 default: empty strings, errcode 0 and server time 0. userData
   * stays null, so hasUserData reports false. Both DEFAULT_INSTANCE and the parsing constructor
   * start from this state.
   */
  public RegisterByCodeRsp() {
    context_ = "";
    errcode_ = 0;
    description_ = "";
    dynVer_ = "";
    sessiondata_ = "";
    url_ = "";
    serverTime_ = 0;
    ext_ = "";
  }

  /**
   * Returns UnknownFieldSet.getDefaultInstance() on every call. Tags the parser skips are not stored anywhere by this class, so
   * they are not carried on the message.
   */
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }
  /**
   * Reads the message straight from the stream, one tag at a time. Each tag is the field number
   * shifted left three bits, ORed with the wire type. So 10 is field 1 length-delimited, 16 is
   * field 2 varint and 64 is field 8 varint. A string field that appears twice simply overwrites
   * the earlier value, so the last one on the wire wins.
   */
  private RegisterByCodeRsp(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Without this call, any field missing from the input would stay null, and getContext on such
    // a message would hit a null ByteString.
    this();
    boolean done = false;
    try {
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of input, which ends the loop.
          case 0:
            done = true;
            break;
          // Covers any tag not listed below, including a known field number with an unexpected
          // wire type such as 13 (field 1 as fixed32); its content is skipped and discarded.
          // skipField returns false on an end-group tag, which also stops the loop. The label's
          // position before the other cases has no effect, since Java matches case labels by
          // value.
          default: {
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8, so the
            // string getters never meet undecodable bytes from the wire.
            String s = input.readStringRequireUtf8();

            context_ = s;
            break;
          }
          case 16: {
            // The enum is kept as its raw int, so a number ClientRegisterErr does not define is
            // preserved here. It only turns into UNRECOGNIZED when getErrcode is called.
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
          case 50: {
            String s = input.readStringRequireUtf8();

            url_ = s;
            break;
          }
          case 58: {
            // When userData appears more than once, the copies are merged rather than replaced.
            // The earlier value becomes a builder and the newly read message is merged on top.
            // buildPartial then produces the result without an initialization check mid-parse.
            ProtoUserData.Builder subBuilder = null;
            if (userData_ != null) {
              subBuilder = userData_.toBuilder();
            }
            userData_ = input.readMessage(ProtoUserData.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(userData_);
              userData_ = subBuilder.buildPartial();
            }

            break;
          }
          case 64: {

            // The unsigned 32-bit varint lands in a signed int, so wire values above 2147483647
            // read back negative; 4294967295 becomes -1.
            serverTime_ = input.readUInt32();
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
      // The partly filled message rides on the exception, and Builder.mergeFrom uses it to keep
      // the fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // I/O failures are wrapped the same way, so callers see one exception type that still
      // carries the partial message.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // Sits in finally, so it runs on the failure path as well, before the unfinished message
      // leaves with the exception.
      makeExtensionsImmutable();
    }
  }
/**
 * The descriptor lives in LoginServer and is the same object Builder.getDescriptor and
 * getDescriptorForType return.
 */
public static final Descriptors.Descriptor
    getDescriptor() {
  return LoginServer.internal_static_UdbApp_LoginServer_RegisterByCodeRsp_descriptor;
}

/**
 * ensureFieldAccessorsInitialized binds the table to this class and its Builder on first use, so
 * descriptor-based access by field number works.
 */
@Override
public FieldAccessorTable
    internalGetFieldAccessorTable() {
  return LoginServer.internal_static_UdbApp_LoginServer_RegisterByCodeRsp_fieldAccessorTable
      .ensureFieldAccessorsInitialized(
          RegisterByCodeRsp.class, RegisterByCodeRsp.Builder.class);
}

public static final int CONTEXT_FIELD_NUMBER = 1;
/**
 * Holds either a String or a ByteString. The getters below switch it to whichever form was last
 * asked for. Being volatile, that switch is visible to other threads without a lock.
 */
public volatile Object context_;
/**
 * <code>string context = 1;</code>
 */
public String getContext() {
  // Decodes the ByteString once and writes the String back into the field, so later calls return
  // it directly.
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
 * <code>string context = 1;</code>
 */
public ByteString
    getContextBytes() {
  // The reverse of getContext: encodes once and caches the bytes. writeTo and getSerializedSize
  // call this, so after serializing the field stays in ByteString form until getContext is next
  // called.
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

public static final int ERRCODE_FIELD_NUMBER = 2;
public int errcode_;
/**
 * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
 */
public int getErrcodeValue() {
  return errcode_;
}
/**
 * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
 */
public ClientRegisterErr getErrcode() {
  // valueOf yields null for numbers the enum does not map, and that case is reported as
  // UNRECOGNIZED. getErrcodeValue still returns the raw number.
  ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
  return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
}

public static final int DESCRIPTION_FIELD_NUMBER = 3;
/**
 * Same String-or-ByteString scheme as context_, and read and written the same way.
 */
public volatile Object description_;
/**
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
/**
 * Same dual-form storage as context_; field 4 on the wire, tag 34.
 */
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
 * Same dual-form storage as context_; field 5 on the wire, tag 42.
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

public static final int URL_FIELD_NUMBER = 6;
/**
 * Same dual-form storage as context_; field 6 on the wire, tag 50.
 */
public volatile Object url_;
/**
 * <code>string url = 6;</code>
 */
public String getUrl() {
  Object ref = url_;
  if (ref instanceof String) {
    return (String) ref;
  } else {
    ByteString bs = 
        (ByteString) ref;
    String s = bs.toStringUtf8();
    url_ = s;
    return s;
  }
}
/**
 * <code>string url = 6;</code>
 */
public ByteString
    getUrlBytes() {
  Object ref = url_;
  if (ref instanceof String) {
    ByteString b = 
        ByteString.copyFromUtf8(
            (String) ref);
    url_ = b;
    return b;
  } else {
    return (ByteString) ref;
  }
}

public static final int USERDATA_FIELD_NUMBER = 7;
/**
 * Null means the field is absent. getUserData substitutes the default instance, so it never
 * returns null, and only hasUserData can tell an absent field from an empty one.
 */
public ProtoUserData userData_;
/**
 * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
 */
public boolean hasUserData() {
  return userData_ != null;
}
/**
 * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
 */
public ProtoUserData getUserData() {
  return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
}
/**
 * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
 */
public ProtoUserDataOrBuilder getUserDataOrBuilder() {
  // The message cannot change, so the message itself serves as the read-only view.
  return getUserData();
}

public static final int SERVER_TIME_FIELD_NUMBER = 8;
/**
 * Holds the uint32 in a signed int; see the parse step for how large values appear negative.
 */
public int serverTime_;
/**
 * <code>server_time = 8;</code>
 */
public int getServerTime() {
  return serverTime_;
}

public static final int EXT_FIELD_NUMBER = 9;
/**
 * Same dual-form storage as context_; field 9 on the wire, tag 74.
 */
public volatile Object ext_;
/**
 * <code>string ext = 9;</code>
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
 * -1 means not yet computed, 1 means true and 0 means false.
 */
public byte memoizedIsInitialized = -1;
@Override
public final boolean isInitialized() {
  byte isInitialized = memoizedIsInitialized;
  if (isInitialized == 1) return true;
  if (isInitialized == 0) return false;

  // Nothing is checked, so the first call caches 1 and every call returns true.
  memoizedIsInitialized = 1;
  return true;
}

/**
 * Writes fields in ascending field-number order and skips any at its default, so a message with
 * all defaults serializes to zero bytes. The string checks go through the Bytes getters, which
 * also convert each field to its cached ByteString before writeString reads it.
 */
@Override
public void writeTo(CodedOutputStream output)
                    throws IOException {
  if (!getContextBytes().isEmpty()) {
    GeneratedMessageV3.writeString(output, 1, context_);
  }
  // The comparison is against CSUCCESS's number. A raw value the enum does not define is still
  // written unchanged.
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
  if (!getUrlBytes().isEmpty()) {
    GeneratedMessageV3.writeString(output, 6, url_);
  }
  // Written whenever present, even when the nested message is itself empty. That is how presence
  // survives a round trip.
  if (userData_ != null) {
    output.writeMessage(7, getUserData());
  }
  // Encoded as an unsigned varint, so a negative int takes the five-byte form; -1 becomes 0xFF
  // 0xFF 0xFF 0xFF 0x0F.
  if (serverTime_ != 0) {
    output.writeUInt32(8, serverTime_);
  }
  if (!getExtBytes().isEmpty()) {
    GeneratedMessageV3.writeString(output, 9, ext_);
  }
}

/**
 * Must match writeTo field by field, because a parent writing this message as a nested field uses
 * this count as the length prefix. The result is cached in memoizedSize, where -1 means not yet
 * computed. That cache is sound only because the message does not change after construction.
 */
@Override
public int getSerializedSize() {
  int size = memoizedSize;
  if (size != -1) return size;

  size = 0;
  if (!getContextBytes().isEmpty()) {
    // For example, context "ab" costs one tag byte, one length byte and two data bytes, so 4.
    size += GeneratedMessageV3.computeStringSize(1, context_);
  }
  if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
    size += CodedOutputStream
      .computeEnumSize(2, errcode_);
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
  if (!getUrlBytes().isEmpty()) {
    size += GeneratedMessageV3.computeStringSize(6, url_);
  }
  if (userData_ != null) {
    size += CodedOutputStream
      .computeMessageSize(7, getUserData());
  }
  if (serverTime_ != 0) {
    size += CodedOutputStream
      .computeUInt32Size(8, serverTime_);
  }
  if (!getExtBytes().isEmpty()) {
    size += GeneratedMessageV3.computeStringSize(9, ext_);
  }
  memoizedSize = size;
  return size;
}

@Override
public boolean equals(final Object obj) {
  // Compares field by field through the String getters, so a value held as bytes on one side and
  // as a String on the other still matches.
  if (obj == this) {
   return true;
  }
  if (!(obj instanceof RegisterByCodeRsp)) {
    // Anything that is not a RegisterByCodeRsp falls through to the superclass comparison.
    return super.equals(obj);
  }
  RegisterByCodeRsp other = (RegisterByCodeRsp) obj;

  boolean result = true;
  result = result && getContext()
      .equals(other.getContext());
  result = result && errcode_ == other.errcode_;
  result = result && getDescription()
      .equals(other.getDescription());
  result = result && getDynVer()
      .equals(other.getDynVer());
  result = result && getSessiondata()
      .equals(other.getSessiondata());
  result = result && getUrl()
      .equals(other.getUrl());
  // Presence is compared first, so an absent userData never equals a present empty one.
  result = result && (hasUserData() == other.hasUserData());
  if (hasUserData()) {
    result = result && getUserData()
        .equals(other.getUserData());
  }
  result = result && (getServerTime()
      == other.getServerTime());
  result = result && getExt()
      .equals(other.getExt());
  return result;
}

@Override
public int hashCode() {
  // 0 doubles as "not computed", so a message whose hash really is 0 is recomputed on each call.
  if (memoizedHashCode != 0) {
    return memoizedHashCode;
  }
  int hash = 41;
  // Mixes in the descriptor, then each field's number and value with the primes 37 and 53. This
  // mirrors equals, so equal messages hash alike, and userData contributes only when present.
  hash = (19 * hash) + getDescriptorForType().hashCode();
  hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
  hash = (53 * hash) + getContext().hashCode();
  hash = (37 * hash) + ERRCODE_FIELD_NUMBER;
  hash = (53 * hash) + errcode_;
  hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
  hash = (53 * hash) + getDescription().hashCode();
  hash = (37 * hash) + DYN_VER_FIELD_NUMBER;
  hash = (53 * hash) + getDynVer().hashCode();
  hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
  hash = (53 * hash) + getSessiondata().hashCode();
  hash = (37 * hash) + URL_FIELD_NUMBER;
  hash = (53 * hash) + getUrl().hashCode();
  if (hasUserData()) {
    hash = (37 * hash) + USERDATA_FIELD_NUMBER;
    hash = (53 * hash) + getUserData().hashCode();
  }
  hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
  hash = (53 * hash) + getServerTime();
  hash = (37 * hash) + EXT_FIELD_NUMBER;
  hash = (53 * hash) + getExt().hashCode();
  hash = (29 * hash) + unknownFields.hashCode();
  memoizedHashCode = hash;
  return hash;
}

public static RegisterByCodeRsp parseFrom(
    ByteString data)
    throws InvalidProtocolBufferException {
  // Every parseFrom and parseDelimitedFrom variant delegates to PARSER. The byte-based ones throw
  // InvalidProtocolBufferException on malformed data.
  return PARSER.parseFrom(data);
}
public static RegisterByCodeRsp parseFrom(
    ByteString data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data, extensionRegistry);
}
public static RegisterByCodeRsp parseFrom(byte[] data)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data);
}
public static RegisterByCodeRsp parseFrom(
    byte[] data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data, extensionRegistry);
}
public static RegisterByCodeRsp parseFrom(InputStream input)
    throws IOException {
  // The InputStream variants report stream failures as plain IOException instead of wrapping them.
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
}
public static RegisterByCodeRsp parseFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
}
public static RegisterByCodeRsp parseDelimitedFrom(InputStream input)
    throws IOException {
  // The delimited form reads a varint length first and then exactly that many bytes, so several
  // messages can follow one another in one stream.
  return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input);
}
public static RegisterByCodeRsp parseDelimitedFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
}
public static RegisterByCodeRsp parseFrom(
    CodedInputStream input)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
}
public static RegisterByCodeRsp parseFrom(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
}

@Override
public Builder newBuilderForType() { return newBuilder(); }
public static Builder newBuilder() {
  // DEFAULT_INSTANCE.toBuilder() takes the branch that returns an empty Builder without a merge.
  return DEFAULT_INSTANCE.toBuilder();
}
public static Builder newBuilder(RegisterByCodeRsp prototype) {
  // Copies every non-default field of prototype into a fresh builder, following the rules of
  // mergeFrom below.
  return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
}
@Override
public Builder toBuilder() {
  // The default instance has nothing to copy, so the merge is skipped for it.
  return this == DEFAULT_INSTANCE
      ? new Builder() : new Builder().mergeFrom(this);
}

@Override
public Builder newBuilderForType(
    BuilderParent parent) {
  // A builder made with a parent reports its changes to that parent through onChanged, which lets
  // it serve as a nested field builder.
  Builder builder = new Builder(parent);
  return builder;
}
/**
 * Protobuf type {@code UdbApp.LoginServer.RegisterByCodeRsp}
 */
public static final class Builder extends
    GeneratedMessageV3.Builder<
      Builder> implements
    // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.RegisterByCodeRsp)
    RegisterByCodeRspOrBuilder {
  /**
   * The Builder keeps its own mutable copy of each field, using the message's field names.
   * buildPartial copies them into a new message, so later edits to the builder do not reach
   * messages already built.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return LoginServer.internal_static_UdbApp_LoginServer_RegisterByCodeRsp_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return LoginServer.internal_static_UdbApp_LoginServer_RegisterByCodeRsp_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            RegisterByCodeRsp.class, RegisterByCodeRsp.Builder.class);
  }

  // Construct using com.yy.platform.loginlite.proto.RegisterByCodeRsp.newBuilder()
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
  /**
   * Resets every field to the defaults the message's no-arg constructor uses. Dropping
   * userDataBuilder_ detaches any nested builder handed out by getUserDataBuilder, so edits made
   * through it no longer reach this builder.
   */
  @Override
  public Builder clear() {
    super.clear();
    context_ = "";

    errcode_ = 0;

    description_ = "";

    dynVer_ = "";

    sessiondata_ = "";

    url_ = "";

    if (userDataBuilder_ == null) {
      userData_ = null;
    } else {
      userData_ = null;
      userDataBuilder_ = null;
    }
    serverTime_ = 0;

    ext_ = "";

    return this;
  }

  @Override
  public Descriptors.Descriptor
      getDescriptorForType() {
    return LoginServer.internal_static_UdbApp_LoginServer_RegisterByCodeRsp_descriptor;
  }

  @Override
  public RegisterByCodeRsp getDefaultInstanceForType() {
    return RegisterByCodeRsp.getDefaultInstance();
  }

  @Override
  public RegisterByCodeRsp build() {
    // isInitialized on the message always returns true, so the exception below is not thrown and
    // build behaves like buildPartial.
    RegisterByCodeRsp result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public RegisterByCodeRsp buildPartial() {
    // String fields are copied in whichever form they are held, so no encoding happens at build
    // time.
    RegisterByCodeRsp result = new RegisterByCodeRsp(this);
    result.context_ = context_;
    result.errcode_ = errcode_;
    result.description_ = description_;
    result.dynVer_ = dynVer_;
    result.sessiondata_ = sessiondata_;
    result.url_ = url_;
    // If a nested builder exists, its current state is built now; otherwise the stored message is
    // copied, and it may be null, meaning absent.
    if (userDataBuilder_ == null) {
      result.userData_ = userData_;
    } else {
      result.userData_ = userDataBuilder_.build();
    }
    result.serverTime_ = serverTime_;
    result.ext_ = ext_;
    onBuilt();
    return result;
  }

  /**
   * These overrides only narrow the return type to Builder so calls can be chained.
   */
  @Override
  public Builder clone() {
    return (Builder) super.clone();
  }
  @Override
  public Builder setField(
      Descriptors.FieldDescriptor field,
      Object value) {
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
    // A message of another type goes to the superclass merge, which copies fields by descriptor.
    if (other instanceof RegisterByCodeRsp) {
      return mergeFrom((RegisterByCodeRsp)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  /**
   * Follows proto3 merge rules: only fields that differ from their default in other overwrite this
   * builder, so an empty string or 0 in other never clears a value set here. userData is merged
   * recursively instead of replaced. For example, merging a message with only url set into a
   * builder whose context is "x" keeps "x" and sets url.
   */
  public Builder mergeFrom(RegisterByCodeRsp other) {
    // Merging the default instance changes nothing, so the method returns early, even before the
    // final onChanged.
    if (other == RegisterByCodeRsp.getDefaultInstance()) return this;
    if (!other.getContext().isEmpty()) {
      // The raw field is copied, keeping its String or ByteString form. Emptiness was tested on
      // the decoded String.
      context_ = other.context_;
      onChanged();
    }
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
    if (!other.getUrl().isEmpty()) {
      url_ = other.url_;
      onChanged();
    }
    if (other.hasUserData()) {
      mergeUserData(other.getUserData());
    }
    if (other.getServerTime() != 0) {
      setServerTime(other.getServerTime());
    }
    if (!other.getExt().isEmpty()) {
      ext_ = other.ext_;
      onChanged();
    }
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
    // Parses a whole message and merges it in. If parsing fails, the finally block still merges
    // the fields read before the error and the exception is then rethrown, so the builder can be
    // left partly updated.
    RegisterByCodeRsp parsedMessage = null;
    try {
      parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (RegisterByCodeRsp) e.getUnfinishedMessage();
      // unwrapIOException rethrows the underlying IOException when the failure came from the
      // stream rather than from bad data.
      throw e.unwrapIOException();
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  /**
   * Starts as the empty string and, like the message field, holds either a String or a ByteString.
   */
  public Object context_ = "";
  /**
   * <code>string context = 1;</code>
   */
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
  /**
   * <code>string context = 1;</code>
   */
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
   * <code>string context = 1;</code>
   */
  public Builder setContext(
      String value) {
    // Null is refused; clearContext is the way back to the empty default.
    if (value == null) {
      throw new NullPointerException();
    }
    context_ = value;
    onChanged();
    return this;
  }
  /**
   * <code>string context = 1;</code>
   */
  public Builder clearContext() {
    
    // Takes the value from the default instance, which is the empty string set by the no-arg
    // constructor.
    context_ = getDefaultInstance().getContext();
    onChanged();
    return this;
  }
  /**
   * <code>string context = 1;</code>
   */
  public Builder setContextBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // A ByteString is checked for valid UTF-8 here, so bad bytes fail at set time with
  // IllegalArgumentException rather than later on read.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    context_ = value;
    onChanged();
    return this;
  }

  /**
   * Holds the raw enum number. setErrcodeValue accepts any int, including numbers
   * ClientRegisterErr does not define, and getErrcode then reports those as UNRECOGNIZED.
   */
  public int errcode_ = 0;
  /**
   * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
   */
  public int getErrcodeValue() {
    return errcode_;
  }
  /**
   * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
   */
  public Builder setErrcodeValue(int value) {
    errcode_ = value;
    onChanged();
    return this;
  }
  /**
   * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
   */
  public ClientRegisterErr getErrcode() {
    ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
    return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
  }
  /**
   * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
   */
  public Builder setErrcode(ClientRegisterErr value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    // Stores the enum's number, so getErrcodeValue and the message see the same int as if
    // setErrcodeValue had been used.
    errcode_ = value.getNumber();
    onChanged();
    return this;
  }
  /**
   * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
   */
  public Builder clearErrcode() {
    
    errcode_ = 0;
    onChanged();
    return this;
  }

  /**
   * Same dual-form holder as context_ in this builder, with the same null refusal and UTF-8 check
   * on its setters.
   */
  public Object description_ = "";
  /**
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
  /**
   * <code>string description = 3;</code>
   */
  public Builder setDescription(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    description_ = value;
    onChanged();
    return this;
  }
  /**
   * <code>string description = 3;</code>
   */
  public Builder clearDescription() {
    
    description_ = getDefaultInstance().getDescription();
    onChanged();
    return this;
  }
  /**
   * <code>string description = 3;</code>
   */
  public Builder setDescriptionBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    description_ = value;
    onChanged();
    return this;
  }

  /**
   * Dual-form holder for dyn_ver, kept in the same way as context_.
   */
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
      ByteString b = 
          ByteString.copyFromUtf8(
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
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    dynVer_ = value;
    onChanged();
    return this;
  }

  /**
   * Dual-form holder for sessiondata, kept in the same way as context_.
   */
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
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    sessiondata_ = value;
    onChanged();
    return this;
  }

  /**
   * Dual-form holder for url, kept in the same way as context_.
   */
  public Object url_ = "";
  /**
   * <code>string url = 6;</code>
   */
  public String getUrl() {
    Object ref = url_;
    if (!(ref instanceof String)) {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      url_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  /**
   * <code>string url = 6;</code>
   */
  public ByteString
      getUrlBytes() {
    Object ref = url_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      url_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  /**
   * <code>string url = 6;</code>
   */
  public Builder setUrl(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    url_ = value;
    onChanged();
    return this;
  }
  /**
   * <code>string url = 6;</code>
   */
  public Builder clearUrl() {
    
    url_ = getDefaultInstance().getUrl();
    onChanged();
    return this;
  }
  /**
   * <code>string url = 6;</code>
   */
  public Builder setUrlBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    url_ = value;
    onChanged();
    return this;
  }

  /**
   * At most one of userData_ and userDataBuilder_ carries the value. Once getUserDataFieldBuilder
   * creates the nested builder, userData_ is set to null and all reads and writes go through
   * userDataBuilder_.
   */
  public ProtoUserData userData_ = null;
  public SingleFieldBuilderV3<
      ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> userDataBuilder_;
  /**
   * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
   */
  public boolean hasUserData() {
    // Either holder counts as present, so calling getUserDataBuilder alone marks the field present
    // even if nothing is set on it.
    return userDataBuilder_ != null || userData_ != null;
  }
  /**
   * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
   */
  public ProtoUserData getUserData() {
    if (userDataBuilder_ == null) {
      return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
    } else {
      return userDataBuilder_.getMessage();
    }
  }
  /**
   * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
   */
  public Builder setUserData(ProtoUserData value) {
    // With a nested builder active, the value is handed to that builder instead of being stored
    // here.
    if (userDataBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      userData_ = value;
      onChanged();
    } else {
      userDataBuilder_.setMessage(value);
    }

    return this;
  }
  /**
   * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
   */
  public Builder setUserData(
      ProtoUserData.Builder builderForValue) {
    if (userDataBuilder_ == null) {
      // build() takes a snapshot, so later changes to builderForValue are not seen by this
      // builder.
      userData_ = builderForValue.build();
      onChanged();
    } else {
      userDataBuilder_.setMessage(builderForValue.build());
    }

    return this;
  }
  /**
   * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
   */
  public Builder mergeUserData(ProtoUserData value) {
    if (userDataBuilder_ == null) {
      if (userData_ != null) {
        // Builds a new message from the existing one with value merged on top, so value's
        // non-default fields win. With no existing value, value is stored as is.
        userData_ =
          ProtoUserData.newBuilder(userData_).mergeFrom(value).buildPartial();
      } else {
        userData_ = value;
      }
      onChanged();
    } else {
      userDataBuilder_.mergeFrom(value);
    }

    return this;
  }
  /**
   * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
   */
  public Builder clearUserData() {
    if (userDataBuilder_ == null) {
      userData_ = null;
      onChanged();
    } else {
      // Dropping the nested builder detaches it; edits made through a builder already handed out
      // are no longer seen.
      userData_ = null;
      userDataBuilder_ = null;
    }

    return this;
  }
  /**
   * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
   */
  public ProtoUserData.Builder getUserDataBuilder() {
    
    // Creates the nested builder on first call and moves the current userData into it. It marks
    // this builder changed, since the caller may now edit through the returned builder.
    onChanged();
    return getUserDataFieldBuilder().getBuilder();
  }
  /**
   * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
   */
  public ProtoUserDataOrBuilder getUserDataOrBuilder() {
    // Returns the live nested builder when one exists, so readers see edits that have not been
    // built yet.
    if (userDataBuilder_ != null) {
      return userDataBuilder_.getMessageOrBuilder();
    } else {
      return userData_ == null ?
          ProtoUserData.getDefaultInstance() : userData_;
    }
  }
  /**
   * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
   */
  private SingleFieldBuilderV3<
      ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> 
      getUserDataFieldBuilder() {
    if (userDataBuilder_ == null) {
      // Seeds the nested builder with the current value, or with the default instance if there is
      // none. getParentForChildren links it to this builder so its edits mark this builder
      // changed. userData_ is then cleared so only one holder is live.
      userDataBuilder_ = new SingleFieldBuilderV3<
          ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder>(
              getUserData(),
              getParentForChildren(),
              isClean());
      userData_ = null;
    }
    return userDataBuilder_;
  }

  /**
   * Starts at Java's default of 0, the same as the message default. setServerTime accepts negative
   * values, which writeTo encodes as large unsigned numbers.
   */
  public int serverTime_ ;
  /**
   * <code>server_time = 8;</code>
   */
  public int getServerTime() {
    return serverTime_;
  }
  /**
   * <code>server_time = 8;</code>
   */
  public Builder setServerTime(int value) {
    
    serverTime_ = value;
    onChanged();
    return this;
  }
  /**
   * <code>server_time = 8;</code>
   */
  public Builder clearServerTime() {
    
    serverTime_ = 0;
    onChanged();
    return this;
  }

  /**
   * Dual-form holder for ext, kept in the same way as context_.
   */
  public Object ext_ = "";
  /**
   * <code>string ext = 9;</code>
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
   * <code>string ext = 9;</code>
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
   */
  public Builder clearExt() {
    
    ext_ = getDefaultInstance().getExt();
    onChanged();
    return this;
  }
  /**
   * <code>string ext = 9;</code>
   */
  public Builder setExtBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    ext_ = value;
    onChanged();
    return this;
  }
  @Override
  public final Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    // Unknown fields are dropped: both overrides ignore their argument and return the builder
    // unchanged, matching a message that always reports an empty set.
    return this;
  }

  @Override
  public final Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return this;
  }


  // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.RegisterByCodeRsp)
}

// @@protoc_insertion_point(class_scope:UdbApp.LoginServer.RegisterByCodeRsp)
public static final RegisterByCodeRsp DEFAULT_INSTANCE;
static {
  // Built with the no-arg constructor, so every field is at its default. newBuilder, toBuilder and
  // mergeFrom compare against this exact instance.
  DEFAULT_INSTANCE = new RegisterByCodeRsp();
}

public static RegisterByCodeRsp getDefaultInstance() {
  // Returns the single shared empty message; its identity matters for the early returns in
  // toBuilder and mergeFrom.
  return DEFAULT_INSTANCE;
}

/**
 * Every parse path ends here. parsePartialFrom runs the stream constructor, and AbstractParser's
 * parseFrom methods add an isInitialized check, which this message always passes.
 */
public static final Parser<RegisterByCodeRsp>
    PARSER = new com.google.protobuf.AbstractParser<RegisterByCodeRsp>() {
  @Override
  public RegisterByCodeRsp parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return new RegisterByCodeRsp(input, extensionRegistry);
  }
};

/**
 * Gives other code the shared PARSER, in the same way the parsing constructor uses
 * ProtoUserData.parser() for field 7.
 */
public static Parser<RegisterByCodeRsp> parser() {
  return PARSER;
}

@Override
public Parser<RegisterByCodeRsp> getParserForType() {
  return PARSER;
}

@Override
public RegisterByCodeRsp getDefaultInstanceForType() {
  return DEFAULT_INSTANCE;
}

}
