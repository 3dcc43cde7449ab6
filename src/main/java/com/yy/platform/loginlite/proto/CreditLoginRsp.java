/*
 * Defines a protobuf message for a credit-login response and its Builder. The message carries six
 * string fields (context, description, dynVer, sessiondata, url, extjsstr), an Errcode enum, an
 * int32 server_time, a nested ProtoUserData and a string-to-string map named extmap. Incoming
 * bytes go through PARSER into the private stream constructor, which reads tag by tag into a new
 * message. Outgoing data is produced by writeTo, with getSerializedSize giving the length. New
 * values are set on a Builder, and buildPartial hands its field values to a fresh message. The two
 * sides share copy-on-write state: buildPartial freezes the builder's extmap, and the builder
 * copies it before its next write. String fields are cached as either String or ByteString, and
 * size, hash and initialized state are memoized on first use.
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
 * Protobuf type {@code UdbApp.LoginServer.CreditLoginRsp}
 */
public final class CreditLoginRsp extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.CreditLoginRsp)
    CreditLoginRspOrBuilder {
public static final long serialVersionUID = 0L;
  // Use CreditLoginRsp.newBuilder() to construct.
  private CreditLoginRsp(GeneratedMessageV3.Builder<?> builder) {
    // Called only from Builder.buildPartial, which copies each field value into the new instance
    // right after this call.
    super(builder);
  }
  /**
   * Sets proto3 defaults: empty strings and zero numbers. The parsing constructor calls this
   * first, so fields missing from the input keep these values. userData_ and extmap_ stay null,
   * which the accessors read as "absent" and "empty map".
   */
  public CreditLoginRsp() {
    context_ = "";
    errcode_ = 0;
    description_ = "";
    dynVer_ = "";
    sessiondata_ = "";
    url_ = "";
    serverTime_ = 0;
    extjsstr_ = "";
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }
  /**
   * Reads fields until tag 0, which marks the end of the input. Fields may arrive in any order and
   * may repeat. For a repeated scalar or string field, the last value wins. A repeated userData is
   * merged, and extmap entries accumulate.
   */
  private CreditLoginRsp(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();

    // Bit 0x200 records that extmap_ has already been created during this parse, so later entries
    // go into the same map instead of replacing it.
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left by three, ORed with the wire type. For example,
        // 10 is 1<<3|2 (field 1, length-delimited) and 16 is 2<<3|0 (field 2, varint).
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8, so one
            // bad string aborts the whole parse.
            String s = input.readStringRequireUtf8();

            context_ = s;
            break;
          }
          case 16: {
            // The raw number is kept without checking it against Errcode. getErrcode maps numbers
            // it does not know to UNRECOGNIZED, while getErrcodeValue still returns the original
            // number.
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
            // If field 7 appeared earlier, the new occurrence is merged into the earlier one field
            // by field rather than replacing it.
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
          // Tag 64 is 8<<3|0, a varint that holds server_time.
          case 64: {

            serverTime_ = input.readInt32();
            break;
          }
          case 74: {
            String s = input.readStringRequireUtf8();

            extjsstr_ = s;
            break;
          }
          case 82: {
            // Only the first map entry in the stream creates the MapField. Without the bit check,
            // every entry would start a fresh map and drop the ones before it.
            if (!((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
              extmap_ = MapField.newMapField(
                  ExtmapDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000200;
            }
            // Each map entry arrives as a small nested message with a key and a value. It is
            // parsed with the prototype held in ExtmapDefaultEntryHolder.
            MapEntry<String, String>
            extmap__ = input.readMessage(
                ExtmapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            // A key that repeats in the stream overwrites the earlier value, so the last entry for
            // a key wins.
            extmap_.getMutableMap().put(
                extmap__.getKey(), extmap__.getValue());
            break;
          }
          default: {
            // Tags not handled above are skipped. skipField returns false for an end-group tag,
            // which ends the loop.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the exception. Builder.mergeFrom uses this to keep
      // the fields that were read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O errors are wrapped in the protobuf exception type so that callers see one
      // exception type.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // Runs in finally, so it takes place whether the parse finishes or throws.
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return LoginServer.internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor;
  }

  /**
   * Reflection hook for map fields. Field 10 is the only map here; any other number throws
   * RuntimeException.
   */
  @SuppressWarnings({"rawtypes"})
  @Override
  public MapField internalGetMapField(
      int number) {
    switch (number) {
      case 10:
        return internalGetExtmap();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }


  /**
   * The accessor table binds reflective access to this class and its Builder.
   * ensureFieldAccessorsInitialized fills the table on first use.
   */
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return LoginServer.internal_static_UdbApp_LoginServer_CreditLoginRsp_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CreditLoginRsp.class, Builder.class);
  }

  public int bitField0_;
  public static final int CONTEXT_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. The getters convert between them and store the result
   * back; volatile makes that stored value visible to other threads.
   */
  public volatile Object context_;
  /**
   * <code>string context = 1;</code>
   * @return The context.
   */
  @Override
  public String getContext() {
    // The parser always stores a String. A ByteString is found here only after getContextBytes
    // cached one, and in that case it is decoded once and cached again as a String.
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
   * @return The bytes for context.
   */
  @Override
  public ByteString
      getContextBytes() {
    // Encodes to UTF-8 and caches the bytes. writeTo and getSerializedSize call this, so after
    // serialization the field holds a ByteString.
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
  /**
   * Holds the raw enum number exactly as it appeared on the wire.
   */
  public int errcode_;
  /**
   * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
   * @return The enum numeric value on the wire for errcode.
   */
  @Override public int getErrcodeValue() {
    return errcode_;
  }
  /**
   * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
   * @return The errcode.
   */
  @Override public Errcode getErrcode() {
    // valueOf(int) returns null for numbers not in Errcode. Those numbers are reported as
    // UNRECOGNIZED instead of null.
    @SuppressWarnings("deprecation")
    Errcode result = Errcode.valueOf(errcode_);
    return result == null ? Errcode.UNRECOGNIZED : result;
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 3;
  /**
   * Holds a String or a ByteString in the same lazy way as context_, for field 3.
   */
  public volatile Object description_;
  /**
   * <code>string description = 3;</code>
   * @return The description.
   */
  @Override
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
   * @return The bytes for description.
   */
  @Override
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
   * Holds a String or a ByteString in the same lazy way as context_, for field 4.
   */
  public volatile Object dynVer_;
  /**
   * <code>string dynVer = 4;</code>
   * @return The dynVer.
   */
  @Override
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
   * <code>string dynVer = 4;</code>
   * @return The bytes for dynVer.
   */
  @Override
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
   * Holds a String or a ByteString in the same lazy way as context_, for field 5.
   */
  public volatile Object sessiondata_;
  /**
   * <code>string sessiondata = 5;</code>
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
   * <code>string sessiondata = 5;</code>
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

  public static final int URL_FIELD_NUMBER = 6;
  /**
   * Holds a String or a ByteString in the same lazy way as context_, for field 6.
   */
  public volatile Object url_;
  /**
   * <code>string url = 6;</code>
   * @return The url.
   */
  @Override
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
   * @return The bytes for url.
   */
  @Override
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
   * null means the field is absent. This is different from holding a default ProtoUserData, which
   * counts as present.
   */
  public ProtoUserData userData_;
  /**
   * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
   * @return Whether the userData field is set.
   */
  @Override
  public boolean hasUserData() {
    // Presence depends only on whether a value was parsed or set, not on what the nested message
    // contains.
    return userData_ != null;
  }
  /**
   * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
   * @return The userData.
   */
  @Override
  public ProtoUserData getUserData() {
    // Never returns null: when the field is absent, the shared default ProtoUserData is returned.
    return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
  }
  /**
   * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
   */
  @Override
  public ProtoUserDataOrBuilder getUserDataOrBuilder() {
    return getUserData();
  }

  public static final int SERVER_TIME_FIELD_NUMBER = 8;
  /**
   * Zero is the proto3 default and is not written on output.
   */
  public int serverTime_;
  /**
   * <code>int32 server_time = 8;</code>
   * @return The serverTime.
   */
  @Override
  public int getServerTime() {
    return serverTime_;
  }

  public static final int EXTJSSTR_FIELD_NUMBER = 9;
  /**
   * Holds a String or a ByteString in the same lazy way as context_, for field 9.
   */
  public volatile Object extjsstr_;
  /**
   * <code>string extjsstr = 9;</code>
   * @return The extjsstr.
   */
  @Override
  public String getExtjsstr() {
    Object ref = extjsstr_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      extjsstr_ = s;
      return s;
    }
  }
  /**
   * <code>string extjsstr = 9;</code>
   * @return The bytes for extjsstr.
   */
  @Override
  public ByteString
      getExtjsstrBytes() {
    Object ref = extjsstr_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      extjsstr_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int EXTMAP_FIELD_NUMBER = 10;
  /**
   * Holds the prototype map entry, with string key and value types that both default to "". The
   * parser, writeTo, getSerializedSize and the empty-map fallback all use it.
   */
  public static final class ExtmapDefaultEntryHolder {
    public static final MapEntry<
        String, String> defaultEntry =
            MapEntry
            .newDefaultInstance(
                LoginServer.internal_static_UdbApp_LoginServer_CreditLoginRsp_ExtmapEntry_descriptor, 
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");
  }
  @SuppressWarnings("serial")
  public MapField<
      String, String> extmap_;
  /**
   * extmap_ is null when no map entry was parsed or built. In that case an empty MapField is
   * returned, so callers never handle null.
   */
  private MapField<String, String>
  internalGetExtmap() {
    if (extmap_ == null) {
      return MapField.emptyMapField(
          ExtmapDefaultEntryHolder.defaultEntry);
    }
    return extmap_;
  }
  @Override
  public int getExtmapCount() {
    return internalGetExtmap().getMap().size();
  }
  /**
   * <code>map&lt;string, string&gt; extmap = 10;</code>
   */

  @Override
  public boolean containsExtmap(
      String key) {
    // Null keys are rejected before the lookup.
    if (key == null) { throw new NullPointerException(); }
    return internalGetExtmap().getMap().containsKey(key);
  }
  /**
   * Use {@link #getExtmapMap()} instead.
   */
  @Override
  @Deprecated
  public Map<String, String> getExtmap() {
    return getExtmapMap();
  }
  /**
   * <code>map&lt;string, string&gt; extmap = 10;</code>
   */
  @Override

  public Map<String, String> getExtmapMap() {
    return internalGetExtmap().getMap();
  }
  /**
   * <code>map&lt;string, string&gt; extmap = 10;</code>
   */
  @Override

  public String getExtmapOrDefault(
      String key,
      String defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetExtmap().getMap();
    // Returns defaultValue only when the key is absent. A key that is present returns its stored
    // value.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, string&gt; extmap = 10;</code>
   */
  @Override

  public String getExtmapOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetExtmap().getMap();
    if (!map.containsKey(key)) {
      // An absent key throws IllegalArgumentException instead of returning null.
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * Memo for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // This message has no required fields to check, so the first call stores 1 and every call
    // returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in field-number order and skips any field still at its default. For example, a
   * message with only serverTime 5 writes two bytes: tag 64, then the varint 5.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // The emptiness check also caches the UTF-8 bytes in context_, so writeString finds a
    // ByteString and does not encode again.
    if (!getContextBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, context_);
    }
    // errcode is written only when it differs from the number of Errcode.SUCCESS.
    if (errcode_ != Errcode.SUCCESS.getNumber()) {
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
    // A present userData is written even if it is empty. A default ProtoUserData still costs two
    // bytes: tag 58 and length 0.
    if (userData_ != null) {
      output.writeMessage(7, getUserData());
    }
    if (serverTime_ != 0) {
      output.writeInt32(8, serverTime_);
    }
    if (!getExtjsstrBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 9, extjsstr_);
    }
    // Each map pair is written as its own entry message under field 10, in the map's iteration
    // order.
    for (Map.Entry<String, String> entry
         : internalGetExtmap().getMap().entrySet()) {
      MapEntry
      extmap__ = ExtmapDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      output.writeMessage(10, extmap__);
    }
  }

  /**
   * The first result is stored in memoizedSize, where -1 means not yet computed, and later calls
   * return it without recomputing.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!getContextBytes().isEmpty()) {
      // Field cost is tag, then length, then bytes. For example, context "ab" takes 1 + 1 + 2 = 4
      // bytes.
      size += GeneratedMessageV3.computeStringSize(1, context_);
    }
    // Uses the same skip rule as writeTo, so the computed size matches the bytes written.
    if (errcode_ != Errcode.SUCCESS.getNumber()) {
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
        .computeInt32Size(8, serverTime_);
    }
    if (!getExtjsstrBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(9, extjsstr_);
    }
    for (Map.Entry<String, String> entry
         : internalGetExtmap().getMap().entrySet()) {
      // Builds the same entry message that writeTo writes, so that the size of each map pair
      // matches what is written.
      MapEntry
      extmap__ = ExtmapDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += CodedOutputStream
          .computeMessageSize(10, extmap__);
    }
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field. An object that is not a CreditLoginRsp is passed to the superclass
   * comparison.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof CreditLoginRsp)) {
      return super.equals(obj);
    }
    CreditLoginRsp other = (CreditLoginRsp) obj;

    if (!getContext()
        .equals(other.getContext())) return false;
    // Compares raw enum numbers, so two unrecognized values are equal only when their numbers
    // match.
    if (errcode_ != other.errcode_) return false;
    if (!getDescription()
        .equals(other.getDescription())) return false;
    if (!getDynVer()
        .equals(other.getDynVer())) return false;
    if (!getSessiondata()
        .equals(other.getSessiondata())) return false;
    if (!getUrl()
        .equals(other.getUrl())) return false;
    // Presence is checked first, so an absent userData and a set but empty one make the messages
    // unequal.
    if (hasUserData() != other.hasUserData()) return false;
    if (hasUserData()) {
      if (!getUserData()
          .equals(other.getUserData())) return false;
    }
    if (getServerTime()
        != other.getServerTime()) return false;
    if (!getExtjsstr()
        .equals(other.getExtjsstr())) return false;
    // Compares through internalGetExtmap, so a null map and an empty map compare as the same empty
    // map.
    if (!internalGetExtmap().equals(
        other.internalGetExtmap())) return false;
    return true;
  }

  /**
   * A stored value of 0 means "not computed". A hash that really works out to 0 is therefore
   * recomputed on each call.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from 41 and mixes in the descriptor. Each field then adds its number times 37 and its
    // value times 53, so equal values in different fields hash differently.
    int hash = 41;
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
    // userData is mixed in only when present, in line with equals telling absent apart from
    // present.
    if (hasUserData()) {
      hash = (37 * hash) + USERDATA_FIELD_NUMBER;
      hash = (53 * hash) + getUserData().hashCode();
    }
    hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
    hash = (53 * hash) + getServerTime();
    hash = (37 * hash) + EXTJSSTR_FIELD_NUMBER;
    hash = (53 * hash) + getExtjsstr().hashCode();
    // An empty map adds nothing, so a message with an empty map hashes the same as one whose map
    // was never set.
    if (!internalGetExtmap().getMap().isEmpty()) {
      hash = (37 * hash) + EXTMAP_FIELD_NUMBER;
      hash = (53 * hash) + internalGetExtmap().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Parses the whole ByteString with PARSER. Malformed input throws
   * InvalidProtocolBufferException.
   */
  public static CreditLoginRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CreditLoginRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Parses the whole byte array with PARSER. Malformed input throws
   * InvalidProtocolBufferException.
   */
  public static CreditLoginRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CreditLoginRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Reads the stream to its end. parseWithIOException throws the underlying IOException itself
   * rather than a wrapped one.
   */
  public static CreditLoginRsp parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static CreditLoginRsp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes. This lets several messages
   * follow one another on one stream.
   */
  public static CreditLoginRsp parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static CreditLoginRsp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Parses from an existing CodedInputStream, so the caller controls buffering and limits.
   */
  public static CreditLoginRsp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static CreditLoginRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * toBuilder on the default instance returns a fresh empty Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Only fields of the prototype that are not at their default are copied, following
   * mergeFrom(CreditLoginRsp).
   */
  public static Builder newBuilder(CreditLoginRsp prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The default instance needs no merge, because a new Builder already holds every default.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * The returned builder reports its changes to the given parent builder.
   */
  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code UdbApp.LoginServer.CreditLoginRsp}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<
        Builder> implements
      // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.CreditLoginRsp)
      CreditLoginRspOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return LoginServer.internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor;
    }

    /**
     * Same single-map rule as the message: field 10 is the only map, and other numbers throw.
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMapField(
        int number) {
      switch (number) {
        case 10:
          return internalGetExtmap();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    /**
     * Returns the map after internalGetMutableExtmap, which copies it first if it was frozen by an
     * earlier build.
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMutableMapField(
        int number) {
      switch (number) {
        case 10:
          return internalGetMutableExtmap();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LoginServer.internal_static_UdbApp_LoginServer_CreditLoginRsp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CreditLoginRsp.class, Builder.class);
    }

    // Construct using com.yy.platform.loginlite.proto.CreditLoginRsp.newBuilder()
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
     * Resets every field to its default and drops any nested userData builder. The map is cleared
     * through the mutable path, so a map already shared with a built message is copied first and
     * that message keeps its entries.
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
      extjsstr_ = "";
      internalGetMutableExtmap().clear();
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return LoginServer.internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor;
    }

    @Override
    public CreditLoginRsp getDefaultInstanceForType() {
      return CreditLoginRsp.getDefaultInstance();
    }

    /**
     * isInitialized always returns true here, so build behaves like buildPartial and does not
     * throw.
     */
    @Override
    public CreditLoginRsp build() {
      CreditLoginRsp result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies each field by reference into a new message. Strings and built messages cannot be
     * changed, so sharing them is harmless.
     */
    @Override
    public CreditLoginRsp buildPartial() {
      CreditLoginRsp result = new CreditLoginRsp(this);
      result.context_ = context_;
      result.errcode_ = errcode_;
      result.description_ = description_;
      result.dynVer_ = dynVer_;
      result.sessiondata_ = sessiondata_;
      result.url_ = url_;
      if (userDataBuilder_ == null) {
        result.userData_ = userData_;
      } else {
        // In builder mode the nested builder is built now, so later edits to it do not reach this
        // result.
        result.userData_ = userDataBuilder_.build();
      }
      result.serverTime_ = serverTime_;
      result.extjsstr_ = extjsstr_;
      // The map object is handed to the result and frozen. The builder's next map write sees that
      // it is immutable and copies it, which leaves this result unchanged.
      result.extmap_ = internalGetExtmap();
      result.extmap_.makeImmutable();
      result.bitField0_ = 0;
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
    /**
     * A CreditLoginRsp takes the typed path below. Any other message goes through the reflective
     * merge in the superclass.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof CreditLoginRsp) {
        return mergeFrom((CreditLoginRsp)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Follows proto3 merge rules: a scalar or string from other overwrites this builder's value
     * only when other's value is not the default. Merging the default instance returns at once.
     */
    public Builder mergeFrom(CreditLoginRsp other) {
      if (other == CreditLoginRsp.getDefaultInstance()) return this;
      if (!other.getContext().isEmpty()) {
        context_ = other.context_;
        onChanged();
      }
      // Only a nonzero errcode is copied, so an explicit 0 in other never clears a value already
      // in this builder.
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
      // userData is merged field by field rather than replaced.
      if (other.hasUserData()) {
        mergeUserData(other.getUserData());
      }
      if (other.getServerTime() != 0) {
        setServerTime(other.getServerTime());
      }
      if (!other.getExtjsstr().isEmpty()) {
        extjsstr_ = other.extjsstr_;
        onChanged();
      }
      // Adds all of other's map entries. Where a key exists in both maps, other's value replaces
      // this builder's value.
      internalGetMutableExtmap().mergeFrom(
          other.internalGetExtmap());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses the whole stream and then merges the result. If parsing fails, the partial message is
     * still merged in the finally block before the exception is rethrown.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      CreditLoginRsp parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (CreditLoginRsp) e.getUnfinishedMessage();
        // unwrapIOException rethrows the original IOException when the parse failure came from
        // one.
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
     * Same String-or-ByteString holder as the message's field, but not volatile.
     */
    public Object context_ = "";
    /**
     * <code>string context = 1;</code>
     * @return The context.
     */
    public String getContext() {
      Object ref = context_;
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
     * <code>string context = 1;</code>
     * @return The bytes for context.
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
     * <code>string context = 1;</code>
     * @param value The context to set.
     * @return This builder for chaining.
     */
    public Builder setContext(
        String value) {
      // Null is rejected; clearContext resets the field to the empty string instead.
      if (value == null) {
    throw new NullPointerException();
  }

      context_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string context = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearContext() {

      // The default instance's context is the empty string set by its constructor.
      context_ = getDefaultInstance().getContext();
      onChanged();
      return this;
    }
    /**
     * <code>string context = 1;</code>
     * @param value The bytes for context to set.
     * @return This builder for chaining.
     */
    public Builder setContextBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8, keeping to the rule that the parser enforces for
  // string fields.
  checkByteStringIsUtf8(value);

      context_ = value;
      onChanged();
      return this;
    }

    public int errcode_ = 0;
    /**
     * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
     * @return The enum numeric value on the wire for errcode.
     */
    @Override public int getErrcodeValue() {
      return errcode_;
    }
    /**
     * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
     * @param value The enum numeric value on the wire for errcode to set.
     * @return This builder for chaining.
     */
    public Builder setErrcodeValue(int value) {
      // Any int is accepted, including numbers that Errcode does not define. getErrcode reports
      // those as UNRECOGNIZED.
      errcode_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
     * @return The errcode.
     */
    @Override
    public Errcode getErrcode() {
      @SuppressWarnings("deprecation")
      Errcode result = Errcode.valueOf(errcode_);
      return result == null ? Errcode.UNRECOGNIZED : result;
    }
    /**
     * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
     * @param value The errcode to set.
     * @return This builder for chaining.
     */
    public Builder setErrcode(Errcode value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // Stores the enum's number, so the value written on the wire is the enum's number.
      errcode_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearErrcode() {

      errcode_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder holder for field 3, starting as "". It may hold a String or a ByteString.
     */
    public Object description_ = "";
    /**
     * <code>string description = 3;</code>
     * @return The description.
     */
    public String getDescription() {
      Object ref = description_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        description_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string description = 3;</code>
     * @return The bytes for description.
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
     * <code>string description = 3;</code>
     * @param value The description to set.
     * @return This builder for chaining.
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
     * @return This builder for chaining.
     */
    public Builder clearDescription() {

      // Resets to the default instance's value, the empty string.
      description_ = getDefaultInstance().getDescription();
      onChanged();
      return this;
    }
    /**
     * <code>string description = 3;</code>
     * @param value The bytes for description to set.
     * @return This builder for chaining.
     */
    public Builder setDescriptionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      description_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder holder for field 4, starting as "". It may hold a String or a ByteString.
     */
    public Object dynVer_ = "";
    /**
     * <code>string dynVer = 4;</code>
     * @return The dynVer.
     */
    public String getDynVer() {
      Object ref = dynVer_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        dynVer_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string dynVer = 4;</code>
     * @return The bytes for dynVer.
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
     * <code>string dynVer = 4;</code>
     * @param value The dynVer to set.
     * @return This builder for chaining.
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
     * <code>string dynVer = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDynVer() {

      dynVer_ = getDefaultInstance().getDynVer();
      onChanged();
      return this;
    }
    /**
     * <code>string dynVer = 4;</code>
     * @param value The bytes for dynVer to set.
     * @return This builder for chaining.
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

    /**
     * Builder holder for field 5, starting as "". It may hold a String or a ByteString.
     */
    public Object sessiondata_ = "";
    /**
     * <code>string sessiondata = 5;</code>
     * @return The sessiondata.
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
     * <code>string sessiondata = 5;</code>
     * @return The bytes for sessiondata.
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
     * <code>string sessiondata = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearSessiondata() {

      sessiondata_ = getDefaultInstance().getSessiondata();
      onChanged();
      return this;
    }
    /**
     * <code>string sessiondata = 5;</code>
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
     * Builder holder for field 6, starting as "". It may hold a String or a ByteString.
     */
    public Object url_ = "";
    /**
     * <code>string url = 6;</code>
     * @return The url.
     */
    public String getUrl() {
      Object ref = url_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        url_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string url = 6;</code>
     * @return The bytes for url.
     */
    public ByteString
        getUrlBytes() {
      Object ref = url_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        url_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string url = 6;</code>
     * @param value The url to set.
     * @return This builder for chaining.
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
     * @return This builder for chaining.
     */
    public Builder clearUrl() {

      url_ = getDefaultInstance().getUrl();
      onChanged();
      return this;
    }
    /**
     * <code>string url = 6;</code>
     * @param value The bytes for url to set.
     * @return This builder for chaining.
     */
    public Builder setUrlBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      url_ = value;
      onChanged();
      return this;
    }

    /**
     * In plain mode, userData_ holds the value. Once getUserDataFieldBuilder runs,
     * userDataBuilder_ takes over and userData_ is set to null.
     */
    public ProtoUserData userData_ = null;
    public SingleFieldBuilderV3<
        ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> userDataBuilder_;
    /**
     * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     * @return Whether the userData field is set.
     */
    public boolean hasUserData() {
      // Either holder counts as presence. After getUserDataBuilder, the field is present even if
      // nothing in the nested builder was set.
      return userDataBuilder_ != null || userData_ != null;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     * @return The userData.
     */
    public ProtoUserData getUserData() {
      if (userDataBuilder_ == null) {
        return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
      } else {
        // In builder mode, the current state is read from the nested builder.
        return userDataBuilder_.getMessage();
      }
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     */
    public Builder setUserData(ProtoUserData value) {
      // In plain mode a null value throws here. In builder mode, the nested builder receives the
      // value directly.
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
        // The given builder is built at call time, so later changes to builderForValue are not
        // seen here.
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
      // Merges into an existing value. If none is set, the given value is taken as it is.
      if (userDataBuilder_ == null) {
        if (userData_ != null) {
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
      // Both branches leave the field absent. In builder mode, the nested builder is also dropped.
      if (userDataBuilder_ == null) {
        userData_ = null;
        onChanged();
      } else {
        userData_ = null;
        userDataBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     */
    public ProtoUserData.Builder getUserDataBuilder() {

      // Switches the field into builder mode. Edits made to the returned builder show up in this
      // builder and in later builds.
      onChanged();
      return getUserDataFieldBuilder().getBuilder();
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     */
    public ProtoUserDataOrBuilder getUserDataOrBuilder() {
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
      // Created on first use from the current value, this builder as the parent for change
      // reports, and the current clean flag. userData_ is then set to null because the nested
      // builder now owns the value.
      if (userDataBuilder_ == null) {
        userDataBuilder_ = new SingleFieldBuilderV3<
                ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder>(
                getUserData(),
                getParentForChildren(),
                isClean());
        userData_ = null;
      }
      return userDataBuilder_;
    }

    public int serverTime_;
    /**
     * <code>int32 server_time = 8;</code>
     * @return The serverTime.
     */
    @Override
    public int getServerTime() {
      return serverTime_;
    }
    /**
     * <code>int32 server_time = 8;</code>
     * @param value The serverTime to set.
     * @return This builder for chaining.
     */
    public Builder setServerTime(int value) {

      // Any int is accepted, including negative values. Zero is treated as unset when writing.
      serverTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 server_time = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearServerTime() {

      serverTime_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder holder for field 9, starting as "". It may hold a String or a ByteString.
     */
    public Object extjsstr_ = "";
    /**
     * <code>string extjsstr = 9;</code>
     * @return The extjsstr.
     */
    public String getExtjsstr() {
      Object ref = extjsstr_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        extjsstr_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string extjsstr = 9;</code>
     * @return The bytes for extjsstr.
     */
    public ByteString
        getExtjsstrBytes() {
      Object ref = extjsstr_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        extjsstr_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string extjsstr = 9;</code>
     * @param value The extjsstr to set.
     * @return This builder for chaining.
     */
    public Builder setExtjsstr(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      extjsstr_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string extjsstr = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearExtjsstr() {

      extjsstr_ = getDefaultInstance().getExtjsstr();
      onChanged();
      return this;
    }
    /**
     * <code>string extjsstr = 9;</code>
     * @param value The bytes for extjsstr to set.
     * @return This builder for chaining.
     */
    public Builder setExtjsstrBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      extjsstr_ = value;
      onChanged();
      return this;
    }

    /**
     * Stays null until the first write. It may also refer to a map that buildPartial froze and
     * shared with a built message.
     */
    public MapField<
        String, String> extmap_;
    private MapField<String, String>
    internalGetExtmap() {
      if (extmap_ == null) {
        return MapField.emptyMapField(
            ExtmapDefaultEntryHolder.defaultEntry);
      }
      return extmap_;
    }
    /**
     * Marks the builder changed, creates the map if it is missing, and copies it if frozen. For
     * example, after build() followed by putExtmap("k","v"), the put goes into a copy, so the
     * built message's map stays the same.
     */
    private MapField<String, String>
    internalGetMutableExtmap() {
      onChanged();;
      if (extmap_ == null) {
        extmap_ = MapField.newMapField(
            ExtmapDefaultEntryHolder.defaultEntry);
      }
      if (!extmap_.isMutable()) {
        extmap_ = extmap_.copy();
      }
      return extmap_;
    }
    @Override
    public int getExtmapCount() {
      return internalGetExtmap().getMap().size();
    }
    /**
     * <code>map&lt;string, string&gt; extmap = 10;</code>
     */

    @Override
    public boolean containsExtmap(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetExtmap().getMap().containsKey(key);
    }
    /**
     * Use {@link #getExtmapMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getExtmap() {
      return getExtmapMap();
    }
    /**
     * <code>map&lt;string, string&gt; extmap = 10;</code>
     */
    @Override

    public Map<String, String> getExtmapMap() {
      return internalGetExtmap().getMap();
    }
    /**
     * <code>map&lt;string, string&gt; extmap = 10;</code>
     */
    @Override

    public String getExtmapOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetExtmap().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; extmap = 10;</code>
     */
    @Override

    public String getExtmapOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetExtmap().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    /**
     * Clears through the copy-on-write path, so messages built earlier keep their entries.
     */
    public Builder clearExtmap() {
      internalGetMutableExtmap().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; extmap = 10;</code>
     */

    public Builder removeExtmap(
        String key) {
      // Removing a key that is absent changes nothing.
      if (key == null) { throw new NullPointerException(); }
      internalGetMutableExtmap().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public Map<String, String>
    getMutableExtmap() {
      // Returns the builder's own mutable map. Changes made to it go straight into later builds.
      return internalGetMutableExtmap().getMutableMap();
    }
    /**
     * <code>map&lt;string, string&gt; extmap = 10;</code>
     */
    public Builder putExtmap(
        String key,
        String value) {
      // Null keys and null values are both rejected before the put. An existing key's value is
      // replaced.
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }

      internalGetMutableExtmap().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; extmap = 10;</code>
     */

    public Builder putAllExtmap(
        Map<String, String> values) {
      // Copies every entry of values into the map, and values for existing keys are replaced.
      internalGetMutableExtmap().getMutableMap()
          .putAll(values);
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return this;
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return this;
    }

    // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.CreditLoginRsp)
  }

  // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.CreditLoginRsp)
  public static final CreditLoginRsp DEFAULT_INSTANCE;
  static {
    // The shared instance with every field at its default. mergeFrom and toBuilder check for it by
    // identity to skip needless work.
    DEFAULT_INSTANCE = new CreditLoginRsp();
  }

  public static CreditLoginRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * parsePartialFrom passes the stream to the parsing constructor. AbstractParser supplies the
   * parseFrom variants, which also call isInitialized; that check always passes for this type.
   */
  public static final Parser<CreditLoginRsp>
      PARSER = new com.google.protobuf.AbstractParser<CreditLoginRsp>() {
    @Override
    public CreditLoginRsp parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new CreditLoginRsp(input, extensionRegistry);
    }
  };

  /**
   * Gives other code the parser for this type, for example when reading this message nested inside
   * another.
   */
  public static Parser<CreditLoginRsp> parser() {
    return PARSER;
  }

  @Override
  public Parser<CreditLoginRsp> getParserForType() {
    return PARSER;
  }

  @Override
  public CreditLoginRsp getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
