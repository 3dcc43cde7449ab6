/*
 * Holds one bind-mobile request as a protobuf message with ten fields: a nested ProtoHeader at
 * field 1, a nested ProtoAntiCode at field 9, and eight UTF-8 strings at fields 2 to 8 and 10.
 * Bytes come in through the static parseFrom methods, which all hand off to PARSER and then to the
 * private stream constructor that reads the input tag by tag. writeTo and getSerializedSize turn a
 * message back into bytes, leaving out empty strings and unset nested messages. The nested Builder
 * collects values, merges in other messages or streams, and buildPartial copies its fields into a
 * new message. Each string is held as either a String or a ByteString and converted on first use
 * in the other form; fields outside this schema are dropped on read and never written.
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
 * <pre>
 **  绑定手机
 * </pre>
 *
 * Protobuf type {@code UdbApp_LoginServer.BindMobileReq}
 */
public  final class BindMobileReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp_LoginServer.BindMobileReq)
        BindMobileReqOrBuilder {
public static final long serialVersionUID = 0L;
  // Use BindMobileReq.newBuilder() to construct.
  private BindMobileReq(GeneratedMessageV3.Builder<?> builder) {
    // Called only from Builder.buildPartial, which assigns every field on the new object right
    // after this constructor returns.
    super(builder);
  }
  /**
   * Sets every string field to empty so a new message reads as all-default. The two nested-message
   * fields stay null, which the has-methods report as unset. DEFAULT_INSTANCE and the stream
   * constructor both start from this state.
   */
  public BindMobileReq() {
    context_ = "";
    sessiondata_ = "";
    dynCode_ = "";
    user_ = "";
    mobile_ = "";
    smscode_ = "";
    otp_ = "";
    ext_ = "";
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Always returns the shared empty set. The stream constructor skips tags it does not recognise
    // instead of keeping them, and the builder's unknown-field setters ignore their input, so no
    // unknown data is held here.
    return UnknownFieldSet.getDefaultInstance();
  }
  private BindMobileReq(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starts from the all-default state so that any field missing from the input keeps its default
    // value.
    this();
    boolean done = false;
    try {
      while (!done) {
        // A tag packs the field number and wire type as (number << 3) | type. Every field here is
        // length-delimited (type 2), so field 1 arrives as 10, field 2 as 18, and field 10 as 82.
        // readTag returns 0 at the end of input.
        int tag = input.readTag();
        switch (tag) {
          // Zero marks a clean end of input, so the loop stops here.
          case 0:
            done = true;
            break;
          // Java picks a case by value, not by the order the cases are written, so this branch
          // runs only for tags not listed below. Unrecognised fields are skipped and lost.
          // skipField returning false, which happens on an end-group tag, also ends the loop.
          default: {
            if (!input.skipField((tag))) {
              done = true;
            }
            break;
          }
          case 10: {
            // If field 1 occurs more than once in the input, the later copy is merged into the
            // earlier one field by field instead of replacing it.
            ProtoHeader.Builder subBuilder = null;
            if (prheader_ != null) {
              subBuilder = prheader_.toBuilder();
            }
            // readMessage reads a length prefix and then parses exactly that many bytes with the
            // ProtoHeader parser.
            prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(prheader_);
              prheader_ = subBuilder.buildPartial();
            }

            break;
          }
          case 18: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException when the bytes are not
            // valid UTF-8, so every string read here decodes cleanly. A repeated string field is
            // simply overwritten, so the last occurrence wins.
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

            mobile_ = s;
            break;
          }
          case 58: {
            String s = input.readStringRequireUtf8();

            smscode_ = s;
            break;
          }
          case 66: {
            String s = input.readStringRequireUtf8();

            otp_ = s;
            break;
          }
          case 74: {
            // Follows the same merge-on-repeat rule as field 1: a second antiCode occurrence is
            // merged into the first.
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
          case 82: {
            String s = input.readStringRequireUtf8();

            ext_ = s;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches whatever was read before the failure, so a caller such as
      // Builder.mergeFrom(CodedInputStream) can still recover the partial message.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped so callers see a single exception type, which also carries
      // the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs whether parsing succeeded or failed.
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // Returns the descriptor held in a static field of LoginServer. Reflective calls such as
    // Builder.setField resolve field numbers and types through it.
    return com.yy.platform.loginlite.proto.LoginServer.internal_static_UdbApp_LoginServer_BindMobileReq_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors for this class and its
    // Builder on first use. Later calls get the same table back.
    return com.yy.platform.loginlite.proto.LoginServer.internal_static_UdbApp_LoginServer_BindMobileReq_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            BindMobileReq.class, Builder.class);
  }

  /**
   * The field-number constants are mixed into hashCode so that equal values in different fields
   * hash differently.
   */
  public static final int PRHEADER_FIELD_NUMBER = 1;
  /**
   * Null means field 1 is unset. getPrheader then substitutes ProtoHeader's default instance, so
   * the getter never returns null.
   */
  public ProtoHeader prheader_;
  /**
   * <pre>
   *获取包头
   * </pre>
   *
   * <code>.UdbApp_LoginServer.ProtoHeader prheader = 1;</code>
   * @return Whether the prheader field is set.
   */
  @Override
  public boolean hasPrheader() {
    return prheader_ != null;
  }
  /**
   * <pre>
   *获取包头
   * </pre>
   *
   * <code>.UdbApp_LoginServer.ProtoHeader prheader = 1;</code>
   * @return The prheader.
   */
  @Override
  public ProtoHeader getPrheader() {
    return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
  }
  /**
   * <pre>
   *获取包头
   * </pre>
   *
   * <code>.UdbApp_LoginServer.ProtoHeader prheader = 1;</code>
   */
  @Override
  public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
    // A built message has no child builder, so the message itself serves as the read-only view.
    return getPrheader();
  }

  public static final int CONTEXT_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a ByteString. Being volatile, a form cached by one thread is visible
   * to others. Both forms are accepted when writing, because GeneratedMessageV3.writeString and
   * computeStringSize take either.
   */
  public volatile Object context_;
  /**
   * <pre>
   *上下文
   * </pre>
   *
   * <code>string context = 2;</code>
   * @return The context.
   */
  @Override
  public String getContext() {
    // The field is read once into a local, so a concurrent swap between forms cannot change its
    // type between the check and the cast.
    Object ref = context_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      // Decodes once and caches the String, so later calls take the fast branch. From then on the
      // field holds the String instead of the bytes.
      String s = bs.toStringUtf8();
      context_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *上下文
   * </pre>
   *
   * <code>string context = 2;</code>
   * @return The bytes for context.
   */
  @Override
  public ByteString
      getContextBytes() {
    Object ref = context_;
    if (ref instanceof String) {
      // Encodes once and caches the bytes. writeTo and getSerializedSize call this form, so after
      // serialising, the field holds a ByteString until getContext is called again.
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
   * Field 3 uses the same String-or-ByteString caching as context_.
   */
  public volatile Object sessiondata_;
  /**
   * <pre>
   *登录态
   * </pre>
   *
   * <code>string sessionData = 3;</code>
   * @return The sessiondata.
   */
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
  /**
   * <pre>
   *登录态
   * </pre>
   *
   * <code>string sessionData = 3;</code>
   * @return The bytes for sessiondata.
   */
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
   * Field 4 is cached in either form in the same way as the other string fields.
   */
  public volatile Object dynCode_;
  /**
   * <code>string dyn_code = 4;</code>
   * @return The dynCode.
   */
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
  /**
   * <code>string dyn_code = 4;</code>
   * @return The bytes for dynCode.
   */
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
   * Field 5 holds a String or a ByteString. Its two getters swap the cached form on demand.
   */
  public volatile Object user_;
  /**
   * <pre>
   *用户信息
   * </pre>
   *
   * <code>string user = 5;</code>
   * @return The user.
   */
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
  /**
   * <pre>
   *用户信息
   * </pre>
   *
   * <code>string user = 5;</code>
   * @return The bytes for user.
   */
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

  public static final int MOBILE_FIELD_NUMBER = 6;
  /**
   * Field 6 uses the same lazy conversion between its String and UTF-8 forms.
   */
  public volatile Object mobile_;
  /**
   * <pre>
   *用户手机号mobile
   * </pre>
   *
   * <code>string mobile = 6;</code>
   * @return The mobile.
   */
  @Override
  public String getMobile() {
    Object ref = mobile_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      mobile_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *用户手机号mobile
   * </pre>
   *
   * <code>string mobile = 6;</code>
   * @return The bytes for mobile.
   */
  @Override
  public ByteString
      getMobileBytes() {
    Object ref = mobile_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      mobile_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SMSCODE_FIELD_NUMBER = 7;
  /**
   * Field 7 holds whichever form was last produced by its getters or by parsing.
   */
  public volatile Object smscode_;
  /**
   * <pre>
   *用户输入的短信验证码
   * </pre>
   *
   * <code>string smscode = 7;</code>
   * @return The smscode.
   */
  @Override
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
   *用户输入的短信验证码
   * </pre>
   *
   * <code>string smscode = 7;</code>
   * @return The bytes for smscode.
   */
  @Override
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

  public static final int OTP_FIELD_NUMBER = 8;
  /**
   * Field 8 follows the same caching scheme. Parsing stores the String form.
   */
  public volatile Object otp_;
  /**
   * <pre>
   *用户输入六安短信验证,动态码
   * </pre>
   *
   * <code>string OTP = 8;</code>
   * @return The oTP.
   */
  @Override
  public String getOtp() {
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
   * <pre>
   *用户输入六安短信验证,动态码
   * </pre>
   *
   * <code>string OTP = 8;</code>
   * @return The bytes for oTP.
   */
  @Override
  public ByteString
      getOtpBytes() {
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

  public static final int ANTICODE_FIELD_NUMBER = 9;
  /**
   * Null means field 9 is unset. getAnticode then substitutes ProtoAntiCode's default instance.
   */
  public ProtoAntiCode anticode_;
  /**
   * <pre>
   *防刷码
   * </pre>
   *
   * <code>.UdbApp_LoginServer.ProtoAntiCode antiCode = 9;</code>
   * @return Whether the antiCode field is set.
   */
  @Override
  public boolean hasAnticode() {
    return anticode_ != null;
  }
  /**
   * <pre>
   *防刷码
   * </pre>
   *
   * <code>.UdbApp_LoginServer.ProtoAntiCode antiCode = 9;</code>
   * @return The antiCode.
   */
  @Override
  public ProtoAntiCode getAnticode() {
    return anticode_ == null ? ProtoAntiCode.getDefaultInstance() : anticode_;
  }
  /**
   * <pre>
   *防刷码
   * </pre>
   *
   * <code>.UdbApp_LoginServer.ProtoAntiCode antiCode = 9;</code>
   */
  @Override
  public ProtoAntiCodeOrBuilder getAnticodeOrBuilder() {
    // The built message acts as its own read-only view, the same as for field 1.
    return getAnticode();
  }

  public static final int EXT_FIELD_NUMBER = 10;
  /**
   * Field 10 is cached as a String or a ByteString like the other strings.
   */
  public volatile Object ext_;
  /**
   * <pre>
   *第三方数据
   * </pre>
   *
   * <code>string ext = 10;</code>
   * @return The ext.
   */
  @Override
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
   *第三方数据
   * </pre>
   *
   * <code>string ext = 10;</code>
   * @return The bytes for ext.
   */
  @Override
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
   * -1 means not yet computed, 1 means initialized and 0 means not. With nothing to check, only 1
   * is ever stored.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There are no required fields to verify, so the first call caches true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending field-number order. Nested messages are written only when
    // present and strings only when non-empty, so a default message serialises to zero bytes. For
    // example, a message whose only non-empty field is mobile = "abc" writes five bytes: tag 50,
    // length 3, then the three characters.
    if (prheader_ != null) {
      output.writeMessage(1, getPrheader());
    }
    // getContextBytes both tests for emptiness and caches the encoded bytes, which writeString
    // then reuses without encoding again.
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
    if (!getMobileBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, mobile_);
    }
    if (!getSmscodeBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, smscode_);
    }
    if (!getOtpBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 8, otp_);
    }
    if (anticode_ != null) {
      // A set but all-default antiCode is still written as tag 74 followed by a zero length.
      output.writeMessage(9, getAnticode());
    }
    if (!getExtBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 10, ext_);
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call, and the cached total is returned afterwards. Any
    // change to fields after this point would not be reflected in the cached size.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // computeMessageSize counts the tag, the length prefix and the nested message's own size.
    if (prheader_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getPrheader());
    }
    if (!getContextBytes().isEmpty()) {
      // For context = "ab" this adds 4: one tag byte (18), one length byte (2) and two data bytes.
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
    if (!getMobileBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, mobile_);
    }
    if (!getSmscodeBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(7, smscode_);
    }
    if (!getOtpBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(8, otp_);
    }
    if (anticode_ != null) {
      size += CodedOutputStream
        .computeMessageSize(9, getAnticode());
    }
    if (!getExtBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(10, ext_);
    }
    // Caches the total so that writeTo's callers and nested size calculations do not recompute it.
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity shortcut, which also covers comparing DEFAULT_INSTANCE with itself.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof BindMobileReq)) {
      // Objects of another type fall back to the superclass comparison instead of returning false
      // directly.
      return super.equals(obj);
    }
    BindMobileReq other = (BindMobileReq) obj;

    // Presence is compared before content, so an unset header and an explicitly set default header
    // are unequal.
    if (hasPrheader() != other.hasPrheader()) return false;
    if (hasPrheader()) {
      if (!getPrheader()
          .equals(other.getPrheader())) return false;
    }
    // Strings are compared after decoding, so one message holding a String and the other a
    // ByteString still match when the text is the same. An unset string and an empty one compare
    // equal.
    if (!getContext()
        .equals(other.getContext())) return false;
    if (!getSessiondata()
        .equals(other.getSessiondata())) return false;
    if (!getDynCode()
        .equals(other.getDynCode())) return false;
    if (!getUser()
        .equals(other.getUser())) return false;
    if (!getMobile()
        .equals(other.getMobile())) return false;
    if (!getSmscode()
        .equals(other.getSmscode())) return false;
    if (!getOtp()
        .equals(other.getOtp())) return false;
    // AntiCode uses the same presence-then-content rule as the header.
    if (hasAnticode() != other.hasAnticode()) return false;
    if (hasAnticode()) {
      if (!getAnticode()
          .equals(other.getAnticode())) return false;
    }
    if (!getExt()
        .equals(other.getExt())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A cached 0 counts as not computed, so a hash that happens to be 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts at 41 and folds in the descriptor with factor 19. For each field it adds 37 times the
    // running hash plus the field number, then 53 times that plus the value's hash, with int
    // arithmetic wrapping on overflow. Nested messages contribute only when present, while every
    // string contributes even when empty.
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
    hash = (37 * hash) + MOBILE_FIELD_NUMBER;
    hash = (53 * hash) + getMobile().hashCode();
    hash = (37 * hash) + SMSCODE_FIELD_NUMBER;
    hash = (53 * hash) + getSmscode().hashCode();
    hash = (37 * hash) + OTP_FIELD_NUMBER;
    hash = (53 * hash) + getOtp().hashCode();
    if (hasAnticode()) {
      hash = (37 * hash) + ANTICODE_FIELD_NUMBER;
      hash = (53 * hash) + getAnticode().hashCode();
    }
    hash = (37 * hash) + EXT_FIELD_NUMBER;
    hash = (53 * hash) + getExt().hashCode();
    // Folds in the inherited unknownFields with factor 29 as the last step, then caches the result
    // in memoizedHashCode.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static BindMobileReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload passes its input to PARSER, which runs the private stream
    // constructor. These byte-based forms throw InvalidProtocolBufferException on malformed data.
    return PARSER.parseFrom(data);
  }
  public static BindMobileReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The registry is passed down to the nested-message parsers for fields 1 and 9.
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BindMobileReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BindMobileReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BindMobileReq parseFrom(InputStream input)
      throws IOException {
    // Stream forms go through parseWithIOException, so an underlying IOException reaches the
    // caller unwrapped.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static BindMobileReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static BindMobileReq parseDelimitedFrom(InputStream input)
      throws IOException {
    // The delimited form first reads a varint length and then parses only that many bytes, so
    // several messages can follow one another on one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static BindMobileReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static BindMobileReq parseFrom(
      CodedInputStream input)
      throws IOException {
    // Reads from an existing CodedInputStream until its end or a zero tag.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static BindMobileReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // A builder taken from the default instance starts out empty.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(BindMobileReq prototype) {
    // Copies the prototype by merging it into an empty builder. Since merge skips empty strings
    // and unset messages, and those are the builder's defaults anyway, the result matches the
    // prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // Used when this message is nested in another builder. The parent passed here is notified
    // through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   **  绑定手机
   * </pre>
   *
   * Protobuf type {@code UdbApp_LoginServer.BindMobileReq}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:UdbApp_LoginServer.BindMobileReq)
      BindMobileReqOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Returns the same descriptor as the message class, so the message and the builder agree on
      // field layout.
      return com.yy.platform.loginlite.proto.LoginServer.internal_static_UdbApp_LoginServer_BindMobileReq_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the same accessor table as the message class.
      return com.yy.platform.loginlite.proto.LoginServer.internal_static_UdbApp_LoginServer_BindMobileReq_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              BindMobileReq.class, Builder.class);
    }

    // Construct using com.yy.platform.loginlite.proto.BindMobileReq.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      // Records the enclosing builder, so that changes made here mark the parent as changed.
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
      // super.clear resets the base builder's state. The fields below then return to the same
      // defaults as the message's no-arg constructor. Dropping a nested field builder also
      // detaches any child builder handed out earlier by getPrheaderBuilder or getAnticodeBuilder.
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

      mobile_ = "";

      smscode_ = "";

      otp_ = "";

      if (anticodeBuilder_ == null) {
        anticode_ = null;
      } else {
        anticode_ = null;
        anticodeBuilder_ = null;
      }
      ext_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      // Reflective callers use this to look up the fields of the message being built.
      return com.yy.platform.loginlite.proto.LoginServer.internal_static_UdbApp_LoginServer_BindMobileReq_descriptor;
    }

    @Override
    public BindMobileReq getDefaultInstanceForType() {
      // Returns the shared empty message, which clearContext and the other clear methods read
      // their defaults from.
      return BindMobileReq.getDefaultInstance();
    }

    @Override
    public BindMobileReq build() {
      // build differs from buildPartial only by the initialization check, and that check cannot
      // fail here because isInitialized always returns true.
      BindMobileReq result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public BindMobileReq buildPartial() {
      // The private message constructor captures the base builder's state. Each field is then
      // copied by reference, so the builder and the new message share the same String, ByteString
      // and nested-message objects.
      BindMobileReq result = new BindMobileReq(this);
      if (prheaderBuilder_ == null) {
        result.prheader_ = prheader_;
      } else {
        // When a field builder exists it owns the value and prheader_ is null, so the nested
        // message is built from the field builder.
        result.prheader_ = prheaderBuilder_.build();
      }
      result.context_ = context_;
      result.sessiondata_ = sessiondata_;
      result.dynCode_ = dynCode_;
      result.user_ = user_;
      result.mobile_ = mobile_;
      result.smscode_ = smscode_;
      result.otp_ = otp_;
      if (anticodeBuilder_ == null) {
        result.anticode_ = anticode_;
      } else {
        result.anticode_ = anticodeBuilder_.build();
      }
      result.ext_ = ext_;
      // onBuilt tells the base builder that a message was produced from it.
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
      // Messages of this type take the field-by-field path below. Other message types use the
      // reflective merge in the superclass.
      if (other instanceof BindMobileReq) {
        return mergeFrom((BindMobileReq)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(BindMobileReq other) {
      // Identity check: merging the shared default instance would change nothing, so it returns at
      // once.
      if (other == BindMobileReq.getDefaultInstance()) return this;
      if (other.hasPrheader()) {
        // Nested messages merge recursively into the current value instead of replacing it.
        mergePrheader(other.getPrheader());
      }
      // Only non-empty strings overwrite, so an empty string in other never clears a value already
      // set here. For example, merging mobile = "" onto a builder holding "abc" leaves "abc". The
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
      if (!other.getMobile().isEmpty()) {
        mobile_ = other.mobile_;
        onChanged();
      }
      if (!other.getSmscode().isEmpty()) {
        smscode_ = other.smscode_;
        onChanged();
      }
      if (!other.getOtp().isEmpty()) {
        otp_ = other.otp_;
        onChanged();
      }
      if (other.hasAnticode()) {
        mergeAnticode(other.getAnticode());
      }
      if (!other.getExt().isEmpty()) {
        ext_ = other.ext_;
        onChanged();
      }
      // Called again unconditionally, so the parent is notified even when no field was copied.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // There are no required fields, so a builder can always be built.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      BindMobileReq parsedMessage = null;
      try {
        // parsePartialFrom reads a whole message first. The finally block then merges it, so
        // fields found in the stream overwrite or merge into this builder under the rules of
        // mergeFrom(BindMobileReq).
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error, the fields read before the failure are taken from the exception and
        // still merged in by the finally block. unwrapIOException then rethrows the original
        // IOException if one was wrapped.
        parsedMessage = (BindMobileReq) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * The builder keeps field 1 either here as a finished message or inside prheaderBuilder_, not
     * both. Creating the field builder sets this field to null.
     */
    public ProtoHeader prheader_ = null;
    public SingleFieldBuilderV3<
        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
    /**
     * <pre>
     *获取包头
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoHeader prheader = 1;</code>
     * @return Whether the prheader field is set.
     */
    public boolean hasPrheader() {
      // A live field builder counts as set even if nothing was put into it, so calling
      // getPrheaderBuilder alone makes the header present in the built message.
      return prheaderBuilder_ != null || prheader_ != null;
    }
    /**
     * <pre>
     *获取包头
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoHeader prheader = 1;</code>
     * @return The prheader.
     */
    public ProtoHeader getPrheader() {
      if (prheaderBuilder_ == null) {
        // With no field builder, an unset header reads as ProtoHeader's default instance instead
        // of null.
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
      } else {
        // getMessage builds the current state of the field builder.
        return prheaderBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     *获取包头
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoHeader prheader = 1;</code>
     */
    public Builder setPrheader(ProtoHeader value) {
      if (prheaderBuilder_ == null) {
        if (value == null) {
          // Null is rejected here. Use clearPrheader to unset the field.
          throw new NullPointerException();
        }
        prheader_ = value;
        onChanged();
      } else {
        // Once a field builder exists, new values go through it so that child builders already
        // handed out stay consistent.
        prheaderBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     *获取包头
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoHeader prheader = 1;</code>
     */
    public Builder setPrheader(
        ProtoHeader.Builder builderForValue) {
      if (prheaderBuilder_ == null) {
        // The given builder is built immediately, so later changes to it do not affect this field.
        prheader_ = builderForValue.build();
        onChanged();
      } else {
        prheaderBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     *获取包头
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoHeader prheader = 1;</code>
     */
    public Builder mergePrheader(ProtoHeader value) {
      if (prheaderBuilder_ == null) {
        if (prheader_ != null) {
          // Merging into an existing header builds a copy with value's set fields laid over the
          // current ones. With nothing set yet, value is stored as is.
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
     * <pre>
     *获取包头
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoHeader prheader = 1;</code>
     */
    public Builder clearPrheader() {
      if (prheaderBuilder_ == null) {
        // Setting the field to null makes hasPrheader report false again.
        prheader_ = null;
        onChanged();
      } else {
        prheader_ = null;
        // Discarding the field builder returns the field to the plain-message state with no value.
        prheaderBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     *获取包头
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoHeader prheader = 1;</code>
     */
    public ProtoHeader.Builder getPrheaderBuilder() {
      
      // Marks this builder as changed before handing out a mutable child. Edits made to the
      // returned builder appear in the next message this builder builds.
      onChanged();
      return getPrheaderFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     *获取包头
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoHeader prheader = 1;</code>
     */
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
      if (prheaderBuilder_ != null) {
        // Returns the live builder view without building a message.
        return prheaderBuilder_.getMessageOrBuilder();
      } else {
        return prheader_ == null ?
            ProtoHeader.getDefaultInstance() : prheader_;
      }
    }
    /**
     * <pre>
     *获取包头
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoHeader prheader = 1;</code>
     */
    private SingleFieldBuilderV3<
        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
      if (prheaderBuilder_ == null) {
        // Seeds the field builder with the current header, or the default instance if unset, and
        // with this builder as parent. isClean is passed so that change notifications start in the
        // right state.
        prheaderBuilder_ = new SingleFieldBuilderV3<
            ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                getPrheader(),
                getParentForChildren(),
                isClean());
        // prheader_ is set to null so the field builder is the only holder of the value from now
        // on.
        prheader_ = null;
      }
      return prheaderBuilder_;
    }

    /**
     * The builder's copy of field 2 uses the same String-or-ByteString caching as the message, but
     * this field is not volatile.
     */
    public Object context_ = "";
    /**
     * <pre>
     *上下文
     * </pre>
     *
     * <code>string context = 2;</code>
     * @return The context.
     */
    public String getContext() {
      Object ref = context_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref)
            .toStringUtf8();
        context_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *上下文
     * </pre>
     *
     * <code>string context = 2;</code>
     * @return The bytes for context.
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
     * <pre>
     *上下文
     * </pre>
     *
     * <code>string context = 2;</code>
     * @param value The context to set.
     * @return This builder for chaining.
     */
    public Builder setContext(
        String value) {
      // Null is rejected. Setting the empty string is the way to return to the default.
      if (value == null) {
    throw new NullPointerException();
  }
  
      context_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *上下文
     * </pre>
     *
     * <code>string context = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearContext() {
      
      // Resets to the default instance's value, which the no-arg constructor sets to the empty
      // string.
      context_ = getDefaultInstance().getContext();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *上下文
     * </pre>
     *
     * <code>string context = 2;</code>
     * @param value The bytes for context to set.
     * @return This builder for chaining.
     */
    public Builder setContextBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 with IllegalArgumentException, so
  // getContext can always decode what is stored.
  checkByteStringIsUtf8(value);
      
      context_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder field 3 uses the same caching and the same null and UTF-8 checks in its setters as
     * context_.
     */
    public Object sessiondata_ = "";
    /**
     * <pre>
     *登录态
     * </pre>
     *
     * <code>string sessionData = 3;</code>
     * @return The sessiondata.
     */
    public String getSessiondata() {
      Object ref = sessiondata_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref)
            .toStringUtf8();
        sessiondata_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *登录态
     * </pre>
     *
     * <code>string sessionData = 3;</code>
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
     * <pre>
     *登录态
     * </pre>
     *
     * <code>string sessionData = 3;</code>
     * @param value The sessiondata to set.
     * @return This builder for chaining.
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
     * <pre>
     *登录态
     * </pre>
     *
     * <code>string sessionData = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSessiondata() {
      
      sessiondata_ = getDefaultInstance().getSessiondata();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *登录态
     * </pre>
     *
     * <code>string sessionData = 3;</code>
     * @param value The bytes for sessiondata to set.
     * @return This builder for chaining.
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
     * Builder field 4 starts empty and is written by setDynCode, setDynCodeBytes, clearDynCode or
     * a merge.
     */
    public Object dynCode_ = "";
    /**
     * <code>string dyn_code = 4;</code>
     * @return The dynCode.
     */
    public String getDynCode() {
      Object ref = dynCode_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref)
            .toStringUtf8();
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
     * Builder field 5 holds whichever form the last setter or getter left in it.
     */
    public Object user_ = "";
    /**
     * <pre>
     *用户信息
     * </pre>
     *
     * <code>string user = 5;</code>
     * @return The user.
     */
    public String getUser() {
      Object ref = user_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref)
            .toStringUtf8();
        user_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *用户信息
     * </pre>
     *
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
     * <pre>
     *用户信息
     * </pre>
     *
     * <code>string user = 5;</code>
     * @param value The user to set.
     * @return This builder for chaining.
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
     * <pre>
     *用户信息
     * </pre>
     *
     * <code>string user = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearUser() {
      
      user_ = getDefaultInstance().getUser();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *用户信息
     * </pre>
     *
     * <code>string user = 5;</code>
     * @param value The bytes for user to set.
     * @return This builder for chaining.
     */
    public Builder setUserBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      user_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder field 6 follows the same rules as the other builder strings. An empty value is left
     * out when the message is written.
     */
    public Object mobile_ = "";
    /**
     * <pre>
     *用户手机号mobile
     * </pre>
     *
     * <code>string mobile = 6;</code>
     * @return The mobile.
     */
    public String getMobile() {
      Object ref = mobile_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref)
            .toStringUtf8();
        mobile_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *用户手机号mobile
     * </pre>
     *
     * <code>string mobile = 6;</code>
     * @return The bytes for mobile.
     */
    public ByteString
        getMobileBytes() {
      Object ref = mobile_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        mobile_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *用户手机号mobile
     * </pre>
     *
     * <code>string mobile = 6;</code>
     * @param value The mobile to set.
     * @return This builder for chaining.
     */
    public Builder setMobile(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      mobile_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *用户手机号mobile
     * </pre>
     *
     * <code>string mobile = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearMobile() {
      
      mobile_ = getDefaultInstance().getMobile();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *用户手机号mobile
     * </pre>
     *
     * <code>string mobile = 6;</code>
     * @param value The bytes for mobile to set.
     * @return This builder for chaining.
     */
    public Builder setMobileBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      mobile_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder field 7 starts empty. Its setters reject null, and the bytes setter also rejects
     * invalid UTF-8.
     */
    public Object smscode_ = "";
    /**
     * <pre>
     *用户输入的短信验证码
     * </pre>
     *
     * <code>string smscode = 7;</code>
     * @return The smscode.
     */
    public String getSmscode() {
      Object ref = smscode_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref)
            .toStringUtf8();
        smscode_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *用户输入的短信验证码
     * </pre>
     *
     * <code>string smscode = 7;</code>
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
     *用户输入的短信验证码
     * </pre>
     *
     * <code>string smscode = 7;</code>
     * @param value The smscode to set.
     * @return This builder for chaining.
     */
    public Builder setSmscode(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      smscode_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *用户输入的短信验证码
     * </pre>
     *
     * <code>string smscode = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearSmscode() {
      
      smscode_ = getDefaultInstance().getSmscode();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *用户输入的短信验证码
     * </pre>
     *
     * <code>string smscode = 7;</code>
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
     * Builder field 8 uses the same caching and checks as the other string fields.
     */
    public Object otp_ = "";
    /**
     * <pre>
     *用户输入六安短信验证,动态码
     * </pre>
     *
     * <code>string OTP = 8;</code>
     * @return The oTP.
     */
    public String getOtp() {
      Object ref = otp_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref)
            .toStringUtf8();
        otp_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *用户输入六安短信验证,动态码
     * </pre>
     *
     * <code>string OTP = 8;</code>
     * @return The bytes for oTP.
     */
    public ByteString
        getOtpBytes() {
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
     * <pre>
     *用户输入六安短信验证,动态码
     * </pre>
     *
     * <code>string OTP = 8;</code>
     * @param value The oTP to set.
     * @return This builder for chaining.
     */
    public Builder setOtp(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      otp_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *用户输入六安短信验证,动态码
     * </pre>
     *
     * <code>string OTP = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearOtp() {
      
      otp_ = getDefaultInstance().getOtp();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *用户输入六安短信验证,动态码
     * </pre>
     *
     * <code>string OTP = 8;</code>
     * @param value The bytes for oTP to set.
     * @return This builder for chaining.
     */
    public Builder setOtpBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      otp_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 9 is kept here or in anticodeBuilder_, never in both, in the same way as the header
     * field.
     */
    public ProtoAntiCode anticode_ = null;
    public SingleFieldBuilderV3<
        ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> anticodeBuilder_;
    /**
     * <pre>
     *防刷码
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoAntiCode antiCode = 9;</code>
     * @return Whether the antiCode field is set.
     */
    public boolean hasAnticode() {
      // A live field builder alone makes antiCode count as set.
      return anticodeBuilder_ != null || anticode_ != null;
    }
    /**
     * <pre>
     *防刷码
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoAntiCode antiCode = 9;</code>
     * @return The antiCode.
     */
    public ProtoAntiCode getAnticode() {
      if (anticodeBuilder_ == null) {
        return anticode_ == null ? ProtoAntiCode.getDefaultInstance() : anticode_;
      } else {
        return anticodeBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     *防刷码
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoAntiCode antiCode = 9;</code>
     */
    public Builder setAnticode(ProtoAntiCode value) {
      if (anticodeBuilder_ == null) {
        if (value == null) {
          // Null is rejected. Use clearAnticode to unset the field.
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
     * <pre>
     *防刷码
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoAntiCode antiCode = 9;</code>
     */
    public Builder setAnticode(
        ProtoAntiCode.Builder builderForValue) {
      if (anticodeBuilder_ == null) {
        // The builder is built at once, so later edits to it are not seen here.
        anticode_ = builderForValue.build();
        onChanged();
      } else {
        anticodeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     *防刷码
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoAntiCode antiCode = 9;</code>
     */
    public Builder mergeAnticode(ProtoAntiCode value) {
      if (anticodeBuilder_ == null) {
        if (anticode_ != null) {
          // Overlays value's set fields on the existing antiCode. With none stored yet, value is
          // taken as is.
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
     * <pre>
     *防刷码
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoAntiCode antiCode = 9;</code>
     */
    public Builder clearAnticode() {
      if (anticodeBuilder_ == null) {
        anticode_ = null;
        onChanged();
      } else {
        anticode_ = null;
        // Dropping the field builder detaches any child builder handed out earlier.
        anticodeBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     *防刷码
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoAntiCode antiCode = 9;</code>
     */
    public ProtoAntiCode.Builder getAnticodeBuilder() {
      
      onChanged();
      // Marks a change, then creates the field builder if needed and returns its mutable child.
      return getAnticodeFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     *防刷码
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoAntiCode antiCode = 9;</code>
     */
    public ProtoAntiCodeOrBuilder getAnticodeOrBuilder() {
      if (anticodeBuilder_ != null) {
        // Returns the live view when a field builder exists, without building a message.
        return anticodeBuilder_.getMessageOrBuilder();
      } else {
        return anticode_ == null ?
            ProtoAntiCode.getDefaultInstance() : anticode_;
      }
    }
    /**
     * <pre>
     *防刷码
     * </pre>
     *
     * <code>.UdbApp_LoginServer.ProtoAntiCode antiCode = 9;</code>
     */
    private SingleFieldBuilderV3<
        ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
        getAnticodeFieldBuilder() {
      if (anticodeBuilder_ == null) {
        // Seeds from the current antiCode, or its default instance if unset, with this builder as
        // parent.
        anticodeBuilder_ = new SingleFieldBuilderV3<
            ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>(
                getAnticode(),
                getParentForChildren(),
                isClean());
        // The plain field is set to null so the field builder is the single owner of the value.
        anticode_ = null;
      }
      return anticodeBuilder_;
    }

    /**
     * Builder field 10 uses the same lazy String-or-ByteString caching as the other strings.
     */
    public Object ext_ = "";
    /**
     * <pre>
     *第三方数据
     * </pre>
     *
     * <code>string ext = 10;</code>
     * @return The ext.
     */
    public String getExt() {
      Object ref = ext_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref)
            .toStringUtf8();
        ext_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *第三方数据
     * </pre>
     *
     * <code>string ext = 10;</code>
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
     * <pre>
     *第三方数据
     * </pre>
     *
     * <code>string ext = 10;</code>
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
     * <pre>
     *第三方数据
     * </pre>
     *
     * <code>string ext = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearExt() {
      
      // Resets to the empty string taken from the default instance.
      ext_ = getDefaultInstance().getExt();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *第三方数据
     * </pre>
     *
     * <code>string ext = 10;</code>
     * @param value The bytes for ext to set.
     * @return This builder for chaining.
     */
    public Builder setExtBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before storing, so getExt can always decode the value.
  checkByteStringIsUtf8(value);
      
      ext_ = value;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Unknown fields passed in are ignored and the builder is returned unchanged, which matches
      // a message whose getUnknownFields is always empty.
      return this;
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Ignores the given set as well, so merges never carry unknown fields into this builder.
      return this;
    }


    // @@protoc_insertion_point(builder_scope:UdbApp_LoginServer.BindMobileReq)
  }

  // @@protoc_insertion_point(class_scope:UdbApp_LoginServer.BindMobileReq)
  public static final BindMobileReq DEFAULT_INSTANCE;
  static {
    // Built once at class load with the no-arg constructor. toBuilder and mergeFrom compare
    // against this object by identity.
    DEFAULT_INSTANCE = new BindMobileReq();
  }

  public static BindMobileReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Parser<BindMobileReq>
      PARSER = new com.google.protobuf.AbstractParser<BindMobileReq>() {
    @Override
    public BindMobileReq parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse creates a new message through the stream constructor. AbstractParser's
      // parseFrom methods wrap this call and check initialization.
      return new BindMobileReq(input, extensionRegistry);
    }
  };

  public static Parser<BindMobileReq> parser() {
    // Returns the single shared parser. It holds no state, so it can be reused.
    return PARSER;
  }

  @Override
  public Parser<BindMobileReq> getParserForType() {
    // Returns the same parser instance that the static parseFrom methods use.
    return PARSER;
  }

  @Override
  public BindMobileReq getDefaultInstanceForType() {
    // Returns the shared default instance, the same object that getDefaultInstance returns.
    return DEFAULT_INSTANCE;
  }

}
