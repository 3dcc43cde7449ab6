/*
 * Holds a login-server request with two nested messages (prheader, anticode) and eight UTF-8
 * string fields, and converts it to and from protobuf wire format. Parsing goes through PARSER
 * into the private stream constructor, which fills fields tag by tag. Serialization goes through
 * writeTo and getSerializedSize, which both leave out unset messages and empty strings. New values
 * are assembled in the nested Builder, whose buildPartial copies its fields into a fresh message;
 * mergeFrom on the Builder overlays one message onto another. DEFAULT_INSTANCE is the shared
 * all-empty value used by newBuilder, getDefaultInstance and the clear methods, and identity
 * checks against it skip needless copying.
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
 * Protobuf type {@code UdbApp.LoginServer.ModifyPwdByCodeReq}
 */
public final class ModifyPwdByCodeReq extends
    GeneratedMessageV3 implements
    ModifyPwdByCodeReqOrBuilder {
  public static final long serialVersionUID = 0L;
  // Use ModifyPwdByCodeReq.newBuilder() to construct.
  private ModifyPwdByCodeReq(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets every string field to "" so the getters never meet null; the two message fields stay
   * null, which the has-methods read as unset. DEFAULT_INSTANCE is made through this constructor.
   */
  public ModifyPwdByCodeReq() {
    context_ = "";
    sessiondata_ = "";
    dynCode_ = "";
    user_ = "";
    code_ = "";
    sha1Pwd_ = "";
    otp_ = "";
    ext_ = "";
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Returns the shared empty set rather than anything recorded while parsing, because the stream
    // constructor skips unrecognised tags without storing them; such fields are therefore absent
    // when this message is written again.
    return UnknownFieldSet.getDefaultInstance();
  }
  /**
   * Starts from the empty state via this(), then reads tags until readTag returns 0 at end of
   * input or skipField reports an end-group tag. Each tag is (field number << 3) | wire type, and
   * every field here is length-delimited (type 2), so field 1 arrives as 10, field 2 as 18 and
   * field 10 as (10 << 3) | 2 = 82.
   */
  private ModifyPwdByCodeReq(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Java matches switch labels by value, not position, so this default placed first still
          // only catches tags with no case below; such fields are skipped, and a false result
          // (end-group tag) ends this message.
          default: {
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // When prheader appears more than once in the input, the later copy is merged into the
            // earlier one instead of replacing it: a first copy holding field A and a second
            // holding field B leave a header with both A and B.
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
            // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8; for
            // string fields a repeated tag simply overwrites, so the last occurrence wins.
            String s = input.readStringRequireUtf8();

            context_ = s;
            break;
          }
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

            code_ = s;
            break;
          }
          case 58: {
            // Same merge-on-repeat handling as prheader, applied to the anticode sub-message.
            ProtoAntiCode.Builder subBuilder = null;
            if (anticode_ != null) {
              subBuilder = anticode_.toBuilder();
            }
            anticode_ = input.readMessage(ProtoAntiCode.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(anticode_);
              anticode_ = subBuilder.buildPartial();
            }

            break;
          }
          case 66: {
            String s = input.readStringRequireUtf8();

            sha1Pwd_ = s;
            break;
          }
          case 74: {
            String s = input.readStringRequireUtf8();

            otp_ = s;
            break;
          }
          case 82: {
            String s = input.readStringRequireUtf8();

            ext_ = s;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the fields read so far so that a caller such as
      // Builder.mergeFrom(CodedInputStream, ...) can still keep them after the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O errors are wrapped so this constructor only ever throws
      // InvalidProtocolBufferException, each carrying the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so a partial message handed out through the
      // exception is finalised the same way as a complete one.
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
  getDescriptor() {
    // The descriptor lives in LoginServer; Builder.getDescriptor and getDescriptorForType return
    // the same object.
    return LoginServer.internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds reflective field access for this class and its Builder on first use; reflective calls
    // such as the Builder's setField and clearField depend on this table.
    return LoginServer.internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ModifyPwdByCodeReq.class, ModifyPwdByCodeReq.Builder.class);
  }

  /**
   * Field numbers are also mixed into hashCode before each field's value.
   */
  public static final int PRHEADER_FIELD_NUMBER = 1;
  /**
   * Null means the header was never set; getPrheader then hands back the default instance instead
   * of null.
   */
  public ProtoHeader prheader_;
  /**
   * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
   * @return Whether the prheader field is set.
   */
  public boolean hasPrheader() {
    // Only the two message fields track presence; a string field cannot tell "set to empty" from
    // "never set".
    return prheader_ != null;
  }
  /**
   * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
   * @return The prheader.
   */
  public ProtoHeader getPrheader() {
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
   * Holds either a String or a ByteString; volatile makes a cached conversion stored by one thread
   * visible to others reading the same message.
   */
  public volatile Object context_;
  /**
   * <code>string context = 2;</code>
   * @return The context.
   */
  public String getContext() {
    // If the field currently holds bytes (for example after getContextBytes or a Builder
    // setContextBytes), the UTF-8 is decoded once and the String is stored back so later calls
    // skip decoding.
    Object ref = context_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      // Two threads racing here each decode the same bytes and store equal text, so the outcome is
      // the same either way.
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
    // The reverse conversion: encodes the String as UTF-8 and caches the ByteString; writeTo and
    // getSerializedSize call this, so once serialized the field keeps its byte form until
    // getContext is called again.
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
   * Same String/ByteString dual storage and caching scheme as context_.
   */
  public volatile Object sessiondata_;
  /**
   * <code>string sessiondata = 3;</code>
   * @return The sessiondata.
   */
  public String getSessiondata() {
    // Decodes and caches on first read when the field holds bytes.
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
    // Encodes and caches so serialization reuses the bytes.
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
   * Stores dyn_code (field 4) in the same two-form scheme as the other strings.
   */
  public volatile Object dynCode_;
  /**
   * <code>string dyn_code = 4;</code>
   * @return The dynCode.
   */
  public String getDynCode() {
    // Returns the text, converting a held ByteString on first read.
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
    // Returns the UTF-8 form, converting a held String on first call.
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
   * Field 5, same two-form storage.
   */
  public volatile Object user_;
  /**
   * <code>string user = 5;</code>
   * @return The user.
   */
  public String getUser() {
    // Text accessor; swaps stored bytes for the decoded String.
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
    // Byte accessor; swaps the stored String for its UTF-8 encoding.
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

  public static final int CODE_FIELD_NUMBER = 6;
  /**
   * Field 6, same two-form storage.
   */
  public volatile Object code_;
  /**
   * <code>string code = 6;</code>
   * @return The code.
   */
  public String getCode() {
    // Text accessor with caching, as for context.
    Object ref = code_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      code_ = s;
      return s;
    }
  }
  /**
   * <code>string code = 6;</code>
   * @return The bytes for code.
   */
  public ByteString
      getCodeBytes() {
    // Byte accessor with caching, as for context.
    Object ref = code_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      code_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ANTICODE_FIELD_NUMBER = 7;
  /**
   * Null means unset, exactly as for prheader_.
   */
  public ProtoAntiCode anticode_;
  /**
   * <code>.UdbApp.LoginServer.ProtoAntiCode anticode = 7;</code>
   * @return Whether the anticode field is set.
   */
  public boolean hasAnticode() {
    // Presence test used by writeTo, equals and hashCode to decide whether anticode counts at all.
    return anticode_ != null;
  }
  /**
   * <code>.UdbApp.LoginServer.ProtoAntiCode anticode = 7;</code>
   * @return The anticode.
   */
  public ProtoAntiCode getAnticode() {
    // Never returns null; an unset field reads as the default instance.
    return anticode_ == null ? ProtoAntiCode.getDefaultInstance() : anticode_;
  }
  /**
   * <code>.UdbApp.LoginServer.ProtoAntiCode anticode = 7;</code>
   */
  public ProtoAntiCodeOrBuilder getAnticodeOrBuilder() {
    return getAnticode();
  }

  public static final int SHA1PWD_FIELD_NUMBER = 8;
  /**
   * Field 8, held as String or ByteString like the other strings.
   */
  public volatile Object sha1Pwd_;
  /**
   * <code>string sha1pwd = 8;</code>
   * @return The sha1Pwd.
   */
  public String getSha1Pwd() {
    // Decodes once and caches the String.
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
    // Encodes once and caches the ByteString.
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

  public static final int OTP_FIELD_NUMBER = 9;
  /**
   * Field 9, same two-form storage.
   */
  public volatile Object otp_;
  /**
   * <code>string otp = 9;</code>
   * @return The otp.
   */
  public String getOtp() {
    // Text accessor with decode-and-cache.
    Object ref = otp_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      otp_ = s;
      return s;
    }
  }
  /**
   * <code>string otp = 9;</code>
   * @return The bytes for otp.
   */
  public ByteString
      getOtpBytes() {
    // Byte accessor with encode-and-cache.
    Object ref = otp_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      otp_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int EXT_FIELD_NUMBER = 10;
  /**
   * Field 10, same two-form storage.
   */
  public volatile Object ext_;
  /**
   * <code>string ext = 10;</code>
   * @return The ext.
   */
  public String getExt() {
    // Text accessor with decode-and-cache.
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
   * <code>string ext = 10;</code>
   * @return The bytes for ext.
   */
  public ByteString
      getExtBytes() {
    // Byte accessor with encode-and-cache.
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
   * Three-state cache: -1 not yet checked, 1 initialized, 0 not initialized. With no required
   * fields the check always settles on 1.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is required, so the first call records success and every later call returns at the
    // first test.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending number order; messages only when non-null and strings only when
   * their bytes are non-empty, so a message with every field at its default writes zero bytes.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (prheader_ != null) {
      // writeMessage emits the tag, the sub-message's length as a varint, then its body.
      output.writeMessage(1, getPrheader());
    }
    // Calling getContextBytes here converts the cached field to bytes, so writeString receives a
    // ByteString and does not encode the text again.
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
    if (!getCodeBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, code_);
    }
    if (anticode_ != null) {
      output.writeMessage(7, getAnticode());
    }
    if (!getSha1PwdBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 8, sha1Pwd_);
    }
    if (!getOtpBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 9, otp_);
    }
    if (!getExtBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 10, ext_);
    }
  }

  /**
   * memoizedSize is -1 until the first call. The conditions below must match writeTo one for one;
   * an enclosing message writes this size as a length prefix, and a mismatch would misframe the
   * bytes that follow.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (prheader_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getPrheader());
    }
    // Example: context "ab" alone gives computeStringSize(2, "ab") = 1 tag byte (18 fits in one
    // varint byte) + 1 length byte + 2 data bytes = 4, and the whole message is 4 bytes.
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
    if (!getCodeBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, code_);
    }
    if (anticode_ != null) {
      size += CodedOutputStream
        .computeMessageSize(7, getAnticode());
    }
    if (!getSha1PwdBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(8, sha1Pwd_);
    }
    if (!getOtpBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(9, otp_);
    }
    if (!getExtBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(10, ext_);
    }
    // Stored so later calls return at once without walking the fields again.
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field; strings are compared as decoded text, so a field held as ByteString
   * equals one held as String with the same characters. Objects of another type fall through to
   * super.equals.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ModifyPwdByCodeReq)) {
      return super.equals(obj);
    }
    ModifyPwdByCodeReq other = (ModifyPwdByCodeReq) obj;

    // Presence is compared before value: a message whose prheader is set to the default instance
    // is not equal to one where prheader is null, even though getPrheader returns equal values for
    // both.
    if (hasPrheader() != other.hasPrheader()) return false;
    if (hasPrheader()) {
      if (!getPrheader()
          .equals(other.getPrheader())) return false;
    }
    if (!getContext()
        .equals(other.getContext())) return false;
    if (!getSessiondata()
        .equals(other.getSessiondata())) return false;
    if (!getDynCode()
        .equals(other.getDynCode())) return false;
    if (!getUser()
        .equals(other.getUser())) return false;
    if (!getCode()
        .equals(other.getCode())) return false;
    if (hasAnticode() != other.hasAnticode()) return false;
    if (hasAnticode()) {
      if (!getAnticode()
          .equals(other.getAnticode())) return false;
    }
    if (!getSha1Pwd()
        .equals(other.getSha1Pwd())) return false;
    if (!getOtp()
        .equals(other.getOtp())) return false;
    if (!getExt()
        .equals(other.getExt())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero marks "not computed"; a hash that genuinely works out to 0 is recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from the descriptor's hash, then for each field mixes in its number (times 37) and
    // then its value (times 53). Message fields are included only when present, mirroring equals
    // so equal messages hash alike.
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
    hash = (37 * hash) + CODE_FIELD_NUMBER;
    hash = (53 * hash) + getCode().hashCode();
    if (hasAnticode()) {
      hash = (37 * hash) + ANTICODE_FIELD_NUMBER;
      hash = (53 * hash) + getAnticode().hashCode();
    }
    hash = (37 * hash) + SHA1PWD_FIELD_NUMBER;
    hash = (53 * hash) + getSha1Pwd().hashCode();
    hash = (37 * hash) + OTP_FIELD_NUMBER;
    hash = (53 * hash) + getOtp().hashCode();
    hash = (37 * hash) + EXT_FIELD_NUMBER;
    hash = (53 * hash) + getExt().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each byte-array and ByteString overload hands the data to PARSER and throws
   * InvalidProtocolBufferException on malformed input.
   */
  public static ModifyPwdByCodeReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ModifyPwdByCodeReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ModifyPwdByCodeReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ModifyPwdByCodeReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream overloads go through parseWithIOException, which lets plain I/O failures surface as
   * IOException rather than wrapped.
   */
  public static ModifyPwdByCodeReq parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ModifyPwdByCodeReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages
   * written back to back can be read one after another from the same stream.
   */
  public static ModifyPwdByCodeReq parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ModifyPwdByCodeReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ModifyPwdByCodeReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ModifyPwdByCodeReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on DEFAULT_INSTANCE takes the short path and returns a fresh, empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ModifyPwdByCodeReq prototype) {
    // Starts empty and copies in every non-default field of prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Skips mergeFrom for the default instance, since it would copy nothing.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    // Builders made this way report their changes to the parent builder, so edits to a nested
    // builder mark the enclosing builder as changed.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code UdbApp.LoginServer.ModifyPwdByCodeReq}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      ModifyPwdByCodeReqOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return LoginServer.internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LoginServer.internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ModifyPwdByCodeReq.class, ModifyPwdByCodeReq.Builder.class);
    }

    // Construct using com.yy.platform.loginlite.proto.ModifyPwdByCodeReq.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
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

      code_ = "";

      if (anticodeBuilder_ == null) {
        anticode_ = null;
      } else {
        anticode_ = null;
        anticodeBuilder_ = null;
      }
      sha1Pwd_ = "";

      otp_ = "";

      ext_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return LoginServer.internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_descriptor;
    }

    @Override
    public ModifyPwdByCodeReq getDefaultInstanceForType() {
      return ModifyPwdByCodeReq.getDefaultInstance();
    }

    @Override
    public ModifyPwdByCodeReq build() {
      // Because isInitialized on the message always ends up true, this never throws from the check
      // and yields the same message as buildPartial.
      ModifyPwdByCodeReq result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ModifyPwdByCodeReq buildPartial() {
      // Copies references, not contents: String and ByteString values are immutable, so the
      // message and builder can share them. When a field builder is active, its build() produces
      // the nested message instead.
      ModifyPwdByCodeReq result = new ModifyPwdByCodeReq(this);
      if (prheaderBuilder_ == null) {
        result.prheader_ = prheader_;
      } else {
        result.prheader_ = prheaderBuilder_.build();
      }
      result.context_ = context_;
      result.sessiondata_ = sessiondata_;
      result.dynCode_ = dynCode_;
      result.user_ = user_;
      result.code_ = code_;
      if (anticodeBuilder_ == null) {
        result.anticode_ = anticode_;
      } else {
        result.anticode_ = anticodeBuilder_.build();
      }
      result.sha1Pwd_ = sha1Pwd_;
      result.otp_ = otp_;
      result.ext_ = ext_;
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
      // A message of this exact type takes the typed, field-by-field merge below; any other
      // Message is merged reflectively by the superclass.
      if (other instanceof ModifyPwdByCodeReq) {
        return mergeFrom((ModifyPwdByCodeReq)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Message fields merge recursively, and string fields are overwritten only when the other
     * value is non-empty, so an empty string in other never clears a value here. Example: user "a"
     * merged with other user "" stays "a"; merged with other user "b" becomes "b".
     */
    public Builder mergeFrom(ModifyPwdByCodeReq other) {
      // Identity check against the shared empty instance: merging it would change nothing.
      if (other == ModifyPwdByCodeReq.getDefaultInstance()) return this;
      if (other.hasPrheader()) {
        mergePrheader(other.getPrheader());
      }
      if (!other.getContext().isEmpty()) {
        // Copies the raw stored object (String or ByteString), which avoids a conversion.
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
      if (!other.getCode().isEmpty()) {
        code_ = other.code_;
        onChanged();
      }
      if (other.hasAnticode()) {
        mergeAnticode(other.getAnticode());
      }
      if (!other.getSha1Pwd().isEmpty()) {
        sha1Pwd_ = other.sha1Pwd_;
        onChanged();
      }
      if (!other.getOtp().isEmpty()) {
        otp_ = other.otp_;
        onChanged();
      }
      if (!other.getExt().isEmpty()) {
        ext_ = other.ext_;
        onChanged();
      }
      // Runs even when no field was copied, so listeners are notified after every non-default
      // merge.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No required fields exist, so a builder is always complete enough to build.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Parses into a separate message first and merges it afterwards, so fields already in this
      // builder are overlaid rather than replaced.
      ModifyPwdByCodeReq parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Recovers the partly parsed message carried by the exception; unwrapIOException rethrows
        // the underlying I/O error when there is one.
        parsedMessage = (ModifyPwdByCodeReq) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        // Runs before the exception leaves, so fields read before a parse failure are still merged
        // into this builder.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Only one of prheader_ and prheaderBuilder_ holds the value at a time: once
     * getPrheaderFieldBuilder creates the field builder, prheader_ is set to null and the builder
     * owns the value.
     */
    public ProtoHeader prheader_ = null;
    public SingleFieldBuilderV3<
        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     * @return Whether the prheader field is set.
     */
    public boolean hasPrheader() {
      // True as soon as a field builder exists, even if its message has every field at its
      // default.
      return prheaderBuilder_ != null || prheader_ != null;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     * @return The prheader.
     */
    public ProtoHeader getPrheader() {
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
      // Without a field builder a null value is rejected here; with one, setMessage receives the
      // value instead.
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
        // Builds a snapshot, so later edits to builderForValue do not reach this builder.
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
      // With an existing header, value's set fields are merged over it through a temporary
      // builder; buildPartial skips the initialization check. With no header, value is stored as
      // given.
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
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
    public Builder clearPrheader() {
      // Both branches leave prheader_ null, so hasPrheader returns false afterwards.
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

      // Switches the field to builder mode; edits through the returned builder show up in
      // getPrheader and in buildPartial, and hasPrheader reports true from then on.
      onChanged();
      return getPrheaderFieldBuilder().getBuilder();
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
      // Returns the live builder view when one exists, otherwise the stored message or the default
      // instance, never null.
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
        // Seeds the new field builder with the current value (the default instance if unset) and
        // links it to this builder for change notifications; isClean passes along whether this
        // builder is currently clean.
        prheaderBuilder_ = new SingleFieldBuilderV3<
            ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                getPrheader(),
                getParentForChildren(),
                isClean());
        // Cleared so the field builder is the only holder of the value, which is what hasPrheader,
        // getPrheader and buildPartial rely on.
        prheader_ = null;
      }
      return prheaderBuilder_;
    }

    /**
     * Holds a String or a ByteString, starting as the empty String.
     */
    public Object context_ = "";
    /**
     * <code>string context = 2;</code>
     * @return The context.
     */
    public String getContext() {
      Object ref = context_;
      // Same decode-and-cache as the message's getter, with the test written the other way round.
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
      // Encodes and caches, so setContextBytes followed by reads and writes avoids repeated
      // conversion.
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
      // Null is refused; an empty string is accepted and is then left out by writeTo just as if
      // never set.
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

      // Resets to the default instance's value, which is the empty string set by its constructor.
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
  // Throws on bytes that are not valid UTF-8, keeping the string field decodable by getContext.
  checkByteStringIsUtf8(value);

      context_ = value;
      onChanged();
      return this;
    }

    /**
     * Same two-form storage as context_ in this builder.
     */
    public Object sessiondata_ = "";
    /**
     * <code>string sessiondata = 3;</code>
     * @return The sessiondata.
     */
    public String getSessiondata() {
      // Decodes a held ByteString once and keeps the String.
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
      // Encodes a held String once and keeps the bytes.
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
      // Null refused; empty means unset on the wire.
      if (value == null) {
    throw new NullPointerException();
  }

      sessiondata_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string sessiondata = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSessiondata() {

      // Back to the empty default.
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
  // Rejects bytes that are not valid UTF-8 before storing them.
  checkByteStringIsUtf8(value);

      sessiondata_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of dyn_code, String or ByteString.
     */
    public Object dynCode_ = "";
    /**
     * <code>string dyn_code = 4;</code>
     * @return The dynCode.
     */
    public String getDynCode() {
      // Decode-and-cache read.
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
      // Encode-and-cache read.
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
      // Null refused; any other text, empty included, is stored.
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

      // Resets to the empty default.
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
  // UTF-8 validity is checked before the bytes are kept.
  checkByteStringIsUtf8(value);

      dynCode_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of user, String or ByteString.
     */
    public Object user_ = "";
    /**
     * <code>string user = 5;</code>
     * @return The user.
     */
    public String getUser() {
      // Decode-and-cache read.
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
      // Encode-and-cache read.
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
      // Null refused; empty text is stored and treated as unset by writeTo.
      if (value == null) {
    throw new NullPointerException();
  }

      user_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string user = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearUser() {

      // Resets to the empty default.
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
  // UTF-8 validity is checked before the bytes are kept.
  checkByteStringIsUtf8(value);

      user_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of code, String or ByteString.
     */
    public Object code_ = "";
    /**
     * <code>string code = 6;</code>
     * @return The code.
     */
    public String getCode() {
      // Decode-and-cache read.
      Object ref = code_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        code_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string code = 6;</code>
     * @return The bytes for code.
     */
    public ByteString
        getCodeBytes() {
      // Encode-and-cache read.
      Object ref = code_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        code_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string code = 6;</code>
     * @param value The code to set.
     * @return This builder for chaining.
     */
    public Builder setCode(
        String value) {
      // Null refused before storing.
      if (value == null) {
    throw new NullPointerException();
  }

      code_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string code = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearCode() {

      // Resets to the empty default.
      code_ = getDefaultInstance().getCode();
      onChanged();
      return this;
    }
    /**
     * <code>string code = 6;</code>
     * @param value The bytes for code to set.
     * @return This builder for chaining.
     */
    public Builder setCodeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // UTF-8 validity is checked before the bytes are kept.
  checkByteStringIsUtf8(value);

      code_ = value;
      onChanged();
      return this;
    }

    /**
     * Same single-owner rule as prheader_: either this field or anticodeBuilder_ holds the value,
     * never both.
     */
    public ProtoAntiCode anticode_ = null;
    public SingleFieldBuilderV3<
        ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> anticodeBuilder_;
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode anticode = 7;</code>
     * @return Whether the anticode field is set.
     */
    public boolean hasAnticode() {
      // True once a field builder exists, even if its message is empty.
      return anticodeBuilder_ != null || anticode_ != null;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode anticode = 7;</code>
     * @return The anticode.
     */
    public ProtoAntiCode getAnticode() {
      if (anticodeBuilder_ == null) {
        return anticode_ == null ? ProtoAntiCode.getDefaultInstance() : anticode_;
      } else {
        return anticodeBuilder_.getMessage();
      }
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode anticode = 7;</code>
     */
    public Builder setAnticode(ProtoAntiCode value) {
      // Null is rejected on the direct path; with a field builder the value goes to setMessage.
      if (anticodeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        anticode_ = value;
        onChanged();
      } else {
        anticodeBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode anticode = 7;</code>
     */
    public Builder setAnticode(
        ProtoAntiCode.Builder builderForValue) {
      if (anticodeBuilder_ == null) {
        // Stores a built snapshot of builderForValue.
        anticode_ = builderForValue.build();
        onChanged();
      } else {
        anticodeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode anticode = 7;</code>
     */
    public Builder mergeAnticode(ProtoAntiCode value) {
      if (anticodeBuilder_ == null) {
        // Merges value's set fields over an existing anticode, or stores value as is when none is
        // present.
        if (anticode_ != null) {
          anticode_ =
            ProtoAntiCode.newBuilder(anticode_).mergeFrom(value).buildPartial();
        } else {
          anticode_ = value;
        }
        onChanged();
      } else {
        anticodeBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode anticode = 7;</code>
     */
    public Builder clearAnticode() {
      // Both branches end with no value and no field builder, so hasAnticode returns false.
      if (anticodeBuilder_ == null) {
        anticode_ = null;
        onChanged();
      } else {
        anticode_ = null;
        anticodeBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode anticode = 7;</code>
     */
    public ProtoAntiCode.Builder getAnticodeBuilder() {

      // Switches anticode to builder mode; afterwards hasAnticode is true and edits through the
      // returned builder reach buildPartial.
      onChanged();
      return getAnticodeFieldBuilder().getBuilder();
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode anticode = 7;</code>
     */
    public ProtoAntiCodeOrBuilder getAnticodeOrBuilder() {
      // Live view when a field builder exists, otherwise the stored or default message.
      if (anticodeBuilder_ != null) {
        return anticodeBuilder_.getMessageOrBuilder();
      } else {
        return anticode_ == null ?
            ProtoAntiCode.getDefaultInstance() : anticode_;
      }
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode anticode = 7;</code>
     */
    private SingleFieldBuilderV3<
        ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
        getAnticodeFieldBuilder() {
      if (anticodeBuilder_ == null) {
        // Seeds the field builder with the current anticode or its default and links it to this
        // builder, then nulls anticode_ so the field builder is the single holder.
        anticodeBuilder_ = new SingleFieldBuilderV3<
            ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>(
                getAnticode(),
                getParentForChildren(),
                isClean());
        anticode_ = null;
      }
      return anticodeBuilder_;
    }

    /**
     * Builder copy of sha1pwd, String or ByteString.
     */
    public Object sha1Pwd_ = "";
    /**
     * <code>string sha1pwd = 8;</code>
     * @return The sha1Pwd.
     */
    public String getSha1Pwd() {
      // Decode-and-cache read.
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
      // Encode-and-cache read.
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
      // Null refused before storing.
      if (value == null) {
    throw new NullPointerException();
  }

      sha1Pwd_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string sha1pwd = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearSha1Pwd() {

      // Resets to the empty default.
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
  // UTF-8 validity is checked before the bytes are kept.
  checkByteStringIsUtf8(value);

      sha1Pwd_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of otp, String or ByteString.
     */
    public Object otp_ = "";
    /**
     * <code>string otp = 9;</code>
     * @return The otp.
     */
    public String getOtp() {
      // Decode-and-cache read.
      Object ref = otp_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        otp_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string otp = 9;</code>
     * @return The bytes for otp.
     */
    public ByteString
        getOtpBytes() {
      // Encode-and-cache read.
      Object ref = otp_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        otp_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string otp = 9;</code>
     * @param value The otp to set.
     * @return This builder for chaining.
     */
    public Builder setOtp(
        String value) {
      // Null refused before storing.
      if (value == null) {
    throw new NullPointerException();
  }

      otp_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string otp = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearOtp() {

      // Resets to the empty default.
      otp_ = getDefaultInstance().getOtp();
      onChanged();
      return this;
    }
    /**
     * <code>string otp = 9;</code>
     * @param value The bytes for otp to set.
     * @return This builder for chaining.
     */
    public Builder setOtpBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // UTF-8 validity is checked before the bytes are kept.
  checkByteStringIsUtf8(value);

      otp_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of ext, String or ByteString.
     */
    public Object ext_ = "";
    /**
     * <code>string ext = 10;</code>
     * @return The ext.
     */
    public String getExt() {
      // Decode-and-cache read.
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
     * <code>string ext = 10;</code>
     * @return The bytes for ext.
     */
    public ByteString
        getExtBytes() {
      // Encode-and-cache read.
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
     * <code>string ext = 10;</code>
     * @param value The ext to set.
     * @return This builder for chaining.
     */
    public Builder setExt(
        String value) {
      // Null refused before storing.
      if (value == null) {
    throw new NullPointerException();
  }

      ext_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string ext = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearExt() {

      // Resets to the empty default.
      ext_ = getDefaultInstance().getExt();
      onChanged();
      return this;
    }
    /**
     * <code>string ext = 10;</code>
     * @param value The bytes for ext to set.
     * @return This builder for chaining.
     */
    public Builder setExtBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // UTF-8 validity is checked before the bytes are kept.
  checkByteStringIsUtf8(value);

      ext_ = value;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Ignores the given set and returns this builder unchanged, so no unknown fields are ever
      // held by a builder.
      return this;
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Also ignores its input; unknown fields passed in are dropped.
      return this;
    }

  }

  /**
   * Built once in the static initializer with every field empty; toBuilder and Builder.mergeFrom
   * compare against it by identity to skip work.
   */
  public static final ModifyPwdByCodeReq DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ModifyPwdByCodeReq();
  }

  public static ModifyPwdByCodeReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse entry point in this class goes through this object; parsePartialFrom builds the
   * message with the stream constructor, which throws InvalidProtocolBufferException carrying the
   * partial message on bad input.
   */
  public static final Parser<ModifyPwdByCodeReq>
      PARSER = new com.google.protobuf.AbstractParser<ModifyPwdByCodeReq>() {
    @Override
    public ModifyPwdByCodeReq parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new ModifyPwdByCodeReq(input, extensionRegistry);
    }
  };

  public static Parser<ModifyPwdByCodeReq> parser() {
    // Returns the single shared PARSER; getParserForType hands out the same instance.
    return PARSER;
  }

  @Override
  public Parser<ModifyPwdByCodeReq> getParserForType() {
    return PARSER;
  }

  @Override
  public ModifyPwdByCodeReq getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
