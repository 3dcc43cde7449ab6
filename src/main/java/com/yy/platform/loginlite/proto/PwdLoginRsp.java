/*
 * An immutable protobuf message for a login response, carrying nine scalar and string fields, one
 * nested ProtoUserData and one string-to-string map, together with its mutable Builder. Bytes
 * enter through PARSER, which runs the private parsing constructor tag by tag. Builders are filled
 * through setters or mergeFrom and turned into messages by buildPartial, which copies each field
 * reference. writeTo and getSerializedSize walk the fields in field-number order and skip those at
 * their default value. Each string field holds either a String or a UTF-8 ByteString and swaps
 * between them lazily on access, and a built message shares its map with its builder until the
 * builder next mutates it.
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
 * Protobuf type {@code UdbApp.LoginServer.PwdLoginRsp}
 */
public final class PwdLoginRsp extends GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.PwdLoginRsp)
    PwdLoginRspOrBuilder {
  public static final long serialVersionUID = 0L;
  // Use PwdLoginRsp.newBuilder() to construct.
  private PwdLoginRsp(GeneratedMessageV3.Builder<?> builder) {
    // Every field is left at its Java default here; Builder.buildPartial assigns all of them right
    // after this call returns.
    super(builder);
  }
  public PwdLoginRsp() {
    // DEFAULT_INSTANCE and the parsing constructor (through this()) both start here, so any field
    // absent from the input keeps these empty values; userData_ and extmap_ stay null, which the
    // accessors treat as absent and empty.
    context_ = "";
    errcode_ = 0;
    description_ = "";
    dynVer_ = "";
    sessiondata_ = "";
    url_ = "";
    serverTime_ = 0;
    strategy_ = 0;
    extjsstr_ = "";
  }

  @java.lang.Override
  public final UnknownFieldSet
  getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }
  private PwdLoginRsp(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // Bit 0x00000400 records whether extmap_ has been allocated during this parse, so the first
    // map entry creates a fresh MapField and later entries add to it.
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left by three, OR-ed with the wire type; readTag
        // returns 0 at the end of the input, which is what ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Any tag not listed here lands in this branch, and the loop also ends when
            // input.skipField(tag) returns false.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); readStringRequireUtf8 throws
          // InvalidProtocolBufferException on malformed UTF-8, so the string fields never hold
          // undecodable text.
          case 10: {
            String s = input.readStringRequireUtf8();

            context_ = s;
            break;
          }
          // Tag 16 is field 2 as a varint (2 << 3 | 0); the number is stored without checking it
          // against Errcode, so numbers with no constant survive and getErrcode reports them as
          // UNRECOGNIZED.
          case 16: {
            int rawValue = input.readEnum();

            errcode_ = rawValue;
            break;
          }
          // Tags 26, 34, 42 and 50 are fields 3 to 6, each length-delimited and decoded the same
          // way as context.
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
          // Tag 58 is field 7. When it occurs twice, the second occurrence does not replace the
          // first: the earlier value becomes a builder and the new one is merged into it, so
          // subfields set only in the first occurrence are kept.
          case 58: {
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
          // Tag 64 is field 8. readUInt32 returns a Java int, so wire values above 2147483647 come
          // out negative; for example 4294967295 is read as -1.
          case 64: {

            serverTime_ = input.readUInt32();
            break;
          }
          // Tag 72 is field 9, read as an unsigned 32-bit value into an int, exactly as field 8.
          case 72: {

            strategy_ = input.readUInt32();
            break;
          }
          // Tag 82 is field 10, a length-delimited UTF-8 string.
          case 82: {
            String s = input.readStringRequireUtf8();

            extjsstr_ = s;
            break;
          }
          // Tag 90 is field 11. Each map entry arrives as its own nested message holding one key
          // and one value, both parsed with ExtmapDefaultEntryHolder's prototype.
          case 90: {
            if (!((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
              extmap_ = MapField.newMapField(
                  ExtmapDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000400;
            }
            MapEntry<String, String>
            extmap__ = input.readMessage(
                ExtmapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            // put overwrites, so when a key repeats the later entry wins: entries ("k", "1") then
            // ("k", "2") leave "k" mapped to "2".
            extmap_.getMutableMap().put(
                extmap__.getKey(), extmap__.getValue());
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, and
      // Builder.mergeFrom(CodedInputStream, ...) recovers it through getUnfinishedMessage.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is wrapped so that callers only ever see
      // InvalidProtocolBufferException, with the partial message attached as well.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // This runs on success and on failure alike, so a partial message handed out through the
      // exception is finished in the same way as a complete one.
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor lives in LoginServer's static tables; reflection and the map-entry prototype
    // both depend on it.
    return LoginServer.internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor;
  }

  @SuppressWarnings({"rawtypes"})
  @java.lang.Override
  public MapField internalGetMapField(
      int number) {
    // This is the reflection hook for map fields. Only field 11 is a map, and any other number
    // throws a RuntimeException.
    switch (number) {
      case 11:
        return internalGetExtmap();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @java.lang.Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is bound to this class and its Builder on the first call and reused
    // afterwards.
    return LoginServer.internal_static_UdbApp_LoginServer_PwdLoginRsp_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PwdLoginRsp.class, Builder.class);
  }

  public int bitField0_;
  public static final int CONTEXT_FIELD_NUMBER = 1;
  /**
   * The field holds either a String or a ByteString. The getters convert on demand and store the
   * converted form back, and volatile makes that cached write visible to other threads.
   */
  public volatile Object context_;
  /**
   * <code>string context = 1;</code>
   */
  public String getContext() {
    // A ByteString is decoded once and the String is cached, so later calls return without
    // decoding. Two racing threads may each decode it, but they produce equal strings.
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
    // This is the reverse of getContext: it encodes to UTF-8 and caches the bytes. writeTo and
    // getSerializedSize call it, so after a serialization the field usually holds the ByteString
    // form.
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
   * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
   */
  public int getErrcodeValue() {
    // Returns the raw enum number, including numbers that Errcode has no constant for.
    return errcode_;
  }
  /**
   * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
   */
  public Errcode getErrcode() {
    // Errcode.valueOf returns null for a number it does not map; that case is reported as
    // UNRECOGNIZED instead of null, while getErrcodeValue still returns the number.
    Errcode result = Errcode.valueOf(errcode_);
    return result == null ? Errcode.UNRECOGNIZED : result;
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 3;
  public volatile Object description_;
  /**
   * <code>string description = 3;</code>
   */
  public String getDescription() {
    // The string is decoded and cached exactly as in getContext; the getters for fields 4, 5, 6
    // and 10 below follow the same pattern.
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
   * null means field 7 was absent. This is what lets hasUserData tell an absent value from one
   * that is present with default content.
   */
  public ProtoUserData userData_;
  /**
   * <pre>
   *用户数据
   * </pre>
   *
   * <code>optional .UdbApp.LoginServer.ProtoUserData userData = 7;</code>
   */
  public boolean hasUserData() {
    return userData_ != null;
  }
  /**
   * <pre>
   *用户数据
   * </pre>
   *
   * <code>optional .UdbApp.LoginServer.ProtoUserData userData = 7;</code>
   */
  public ProtoUserData getUserData() {
    // Never returns null: an absent field yields the shared default ProtoUserData.
    return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
  }
  /**
   * <pre>
   *用户数据
   * </pre>
   *
   * <code>optional .UdbApp.LoginServer.ProtoUserData userData = 7;</code>
   */
  public ProtoUserDataOrBuilder getUserDataOrBuilder() {
    // The message itself is returned, since a built message has no live builder behind it.
    return getUserData();
  }

  public static final int SERVER_TIME_FIELD_NUMBER = 8;
  public int serverTime_;
  /**
   * <pre>
   *服务器时间戳
   * </pre>
   *
   * <code>uint32 server_time = 8;</code>
   */
  public int getServerTime() {
    // This is an unsigned 32-bit value carried in an int; a negative result means the wire value
    // was above 2147483647.
    return serverTime_;
  }

  public static final int STRATEGY_FIELD_NUMBER = 9;
  public int strategy_;
  /**
   * <pre>
   *策略
   * </pre>
   *
   * <code>uint32 strategy = 9;</code>
   */
  public int getStrategy() {
    return strategy_;
  }

  public static final int EXTJSSTR_FIELD_NUMBER = 10;
  public volatile Object extjsstr_;
  /**
   * <pre>
   * 扩展字段，JSON格式数据
   * </pre>
   *
   * <code>string extjsstr = 10;</code>
   */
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
   * <pre>
   * 扩展字段，JSON格式数据
   * </pre>
   *
   * <code>string extjsstr = 10;</code>
   */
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

  // 扩展Map
  public static final class ExtmapDefaultEntryHolder {
    /**
     * This is the prototype entry with an empty-string key and value, used to parse, size and
     * write every entry of field 11. Because it sits in a nested holder class, it is created on
     * first use instead of when PwdLoginRsp loads.
     */
    public static final MapEntry<
        String, String> defaultEntry =
            MapEntry
            .newDefaultInstance(
                LoginServer.internal_static_UdbApp_LoginServer_PwdLoginRsp_ExtmapEntry_descriptor, 
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");
  }
  public MapField<
      String, String> extmap_;
  private MapField<String, String>
  internalGetExtmap() {
    // When no map was ever allocated, the shared empty MapField is returned instead, so read-only
    // access to an absent map allocates nothing.
    if (extmap_ == null) {
      return MapField.emptyMapField(
          ExtmapDefaultEntryHolder.defaultEntry);
    }
    return extmap_;
  }

  public static final int EXTMAP_FIELD_NUMBER = 11;
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>map&lt;string, string&gt; extmap = 11;</code>
   */

  public int getExtmapCount() {
    // The count is 0 when extmap_ is null, through the empty MapField.
    return internalGetExtmap().getMap().size();
  }
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>map&lt;string, string&gt; extmap = 11;</code>
   */

  public boolean containsExtmap(
      String key) {
    // A null key is rejected up front rather than passed to the map lookup.
    if (key == null) { throw new NullPointerException(); }
    return internalGetExtmap().getMap().containsKey(
        key);
  }
  /**
   * Use {@link #getExtmapMap()} instead.
   */
  @Deprecated

  public Map<String, String> getExtmap() {
    // Kept as an alias; it returns the same view as getExtmapMap.
    return getExtmapMap();
  }
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>map&lt;string, string&gt; extmap = 11;</code>
   */

  public Map<String, String> getExtmapMap() {
    return internalGetExtmap().getMap();
  }
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>map&lt;string, string&gt; extmap = 11;</code>
   */

  public String getExtmapOrDefault(
      String key,
      String defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetExtmap().getMap();
    // defaultValue is returned exactly as given, null included, whenever the key is missing.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>map&lt;string, string&gt; extmap = 11;</code>
   */

  public String getExtmapOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetExtmap().getMap();
    if (!map.containsKey(key)) {
      // A missing key is signalled with IllegalArgumentException rather than a null return.
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * The byte has three states: -1 means not yet computed, 1 means initialized and 0 means not
   * initialized. This message has no required fields, so the first call stores 1.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in ascending field-number order, and empty strings and zero numbers are
    // left off the wire, so a default-valued field and an absent one serialize identically.
    if (!getContextBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, context_);
    }
    // An errcode equal to Errcode.SUCCESS's number is not written at all.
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
    // Field 7 is written whenever it is non-null, even with default content, so hasUserData
    // survives a round trip through bytes.
    if (userData_ != null) {
      output.writeMessage(7, getUserData());
    }
    // Zero is omitted. With serverTime_ at 0 and strategy_ at 5, only tag 72 and the varint 5 are
    // written, which is 2 bytes in total.
    if (serverTime_ != 0) {
      output.writeUInt32(8, serverTime_);
    }
    if (strategy_ != 0) {
      output.writeUInt32(9, strategy_);
    }
    if (!getExtjsstrBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 10, extjsstr_);
    }
    // Each map entry is rebuilt as a MapEntry and written as its own field 11 message, in the
    // map's iteration order.
    for (Map.Entry<String, String> entry
         : internalGetExtmap().getMap().entrySet()) {
      MapEntry<String, String>
      extmap__ = ExtmapDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      output.writeMessage(11, extmap__);
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call. Caching is sound because a message does not change
    // after construction.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Every condition below must match writeTo exactly, otherwise a length prefix computed from
    // this size would disagree with the bytes actually written. For example, context "ab" adds 1
    // tag byte, 1 length byte and 2 data bytes, which is 4.
    if (!getContextBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, context_);
    }
    if (errcode_ != Errcode.SUCCESS.getNumber()) {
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
    if (!getUrlBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, url_);
    }
    if (userData_ != null) {
      size += CodedOutputStream.computeMessageSize(7, getUserData());
    }
    if (serverTime_ != 0) {
      size += CodedOutputStream.computeUInt32Size(8, serverTime_);
    }
    if (strategy_ != 0) {
      size += CodedOutputStream.computeUInt32Size(9, strategy_);
    }
    if (!getExtjsstrBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(10, extjsstr_);
    }
    // Each map entry is sized through the same temporary MapEntry that writeTo builds, so the two
    // methods agree.
    for (Map.Entry<String, String> entry
         : internalGetExtmap().getMap().entrySet()) {
      MapEntry<String, String>
      extmap__ = ExtmapDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += CodedOutputStream.computeMessageSize(11, extmap__);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof PwdLoginRsp)) {
      // For any other type the comparison falls back to the superclass.
      return super.equals(obj);
    }
    PwdLoginRsp other = (PwdLoginRsp) obj;

    // Strings are compared through their decoded getters, so a field cached as a ByteString on one
    // side and as a String on the other still compares equal.
    if (!getContext()
        .equals(other.getContext())) return false;
    if (errcode_ != other.errcode_) return false;
    if (!getDescription()
        .equals(other.getDescription())) return false;
    if (!getDynVer()
        .equals(other.getDynVer())) return false;
    if (!getSessiondata()
        .equals(other.getSessiondata())) return false;
    if (!getUrl()
        .equals(other.getUrl())) return false;
    // Presence is compared first, so an absent userData differs from one that is present but
    // empty.
    if (hasUserData() != other.hasUserData()) return false;
    if (hasUserData()) {
      if (!getUserData()
          .equals(other.getUserData())) return false;
    }
    if (getServerTime()
        != other.getServerTime()) return false;
    if (getStrategy()
        != other.getStrategy()) return false;
    if (!getExtjsstr()
        .equals(other.getExtjsstr())) return false;
    // The maps are compared as MapFields; a null extmap_ compares as the empty map.
    if (!internalGetExtmap().equals(
        other.internalGetExtmap())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A stored 0 means the hash has not been computed yet. A hash that genuinely comes out as 0 is
    // therefore recomputed on every call, though it stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptorForType().hashCode();
    // Each field number is mixed in before its value, so the same value placed in different fields
    // changes the hash differently.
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
    // userData and extmap only contribute when present or non-empty, matching the way equals
    // treats absent values.
    if (hasUserData()) {
      hash = (37 * hash) + USERDATA_FIELD_NUMBER;
      hash = (53 * hash) + getUserData().hashCode();
    }
    hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
    hash = (53 * hash) + getServerTime();
    hash = (37 * hash) + STRATEGY_FIELD_NUMBER;
    hash = (53 * hash) + getStrategy();
    hash = (37 * hash) + EXTJSSTR_FIELD_NUMBER;
    hash = (53 * hash) + getExtjsstr().hashCode();
    if (!internalGetExtmap().getMap().isEmpty()) {
      hash = (37 * hash) + EXTMAP_FIELD_NUMBER;
      hash = (53 * hash) + internalGetExtmap().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static PwdLoginRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload goes through PARSER and so through the private parsing constructor.
    return PARSER.parseFrom(data);
  }
  public static PwdLoginRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PwdLoginRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PwdLoginRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PwdLoginRsp parseFrom(InputStream input)
      throws IOException {
    // The InputStream and CodedInputStream overloads go through parseWithIOException, which lets
    // an I/O failure from the stream reach the caller as an IOException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static PwdLoginRsp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static PwdLoginRsp parseDelimitedFrom(InputStream input)
      throws IOException {
    // The delimited variants first read a varint length prefix and then parse exactly that many
    // bytes, so several messages can be read back to back from one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static PwdLoginRsp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static PwdLoginRsp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static PwdLoginRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder() takes the identity branch of toBuilder, so this always yields a
    // fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PwdLoginRsp prototype) {
    // Only the prototype's non-default fields are copied, through Builder.mergeFrom(PwdLoginRsp).
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance is compared by identity, which spares an empty merge; any other message
    // is copied field by field through mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is notified when this nested builder changes.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code UdbApp.LoginServer.PwdLoginRsp}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<PwdLoginRsp.Builder> implements
      // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.PwdLoginRsp)
      PwdLoginRspOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return LoginServer.internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMapField(
        int number) {
      // Serves read-only reflective access; only field 11 is accepted.
      switch (number) {
        case 11:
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
      // Serves reflective writes; it goes through internalGetMutableExtmap, so the copy-on-write
      // rule applies here too.
      switch (number) {
        case 11:
          return internalGetMutableExtmap();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LoginServer.internal_static_UdbApp_LoginServer_PwdLoginRsp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PwdLoginRsp.class, Builder.class);
    }

    // Construct using com.yy.platform.loginlite.proto.PwdLoginRsp.newBuilder()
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
      // Every field returns to the value the default constructor gives it.
      super.clear();
      context_ = "";

      errcode_ = 0;

      description_ = "";

      dynVer_ = "";

      sessiondata_ = "";

      url_ = "";

      // Any live userData builder is dropped, so builders handed out earlier by getUserDataBuilder
      // no longer affect this builder.
      if (userDataBuilder_ == null) {
        userData_ = null;
      } else {
        userData_ = null;
        userDataBuilder_ = null;
      }
      serverTime_ = 0;

      strategy_ = 0;

      extjsstr_ = "";

      // This allocates an empty mutable map even when none existed, and it also fires onChanged.
      internalGetMutableExtmap().clear();
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return LoginServer.internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor;
    }

    @Override
    public PwdLoginRsp getDefaultInstanceForType() {
      return PwdLoginRsp.getDefaultInstance();
    }

    @Override
    public PwdLoginRsp build() {
      // isInitialized always returns true for this type, so build never throws here and behaves
      // exactly like buildPartial.
      PwdLoginRsp result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public PwdLoginRsp buildPartial() {
      // Field references are copied rather than cloned. Strings and ByteStrings are immutable, so
      // sharing them is harmless.
      PwdLoginRsp result = new PwdLoginRsp(this);
      result.context_ = context_;
      result.errcode_ = errcode_;
      result.description_ = description_;
      result.dynVer_ = dynVer_;
      result.sessiondata_ = sessiondata_;
      result.url_ = url_;
      // When a field builder exists, it holds the value and userData_ is null, so the message must
      // come from the builder.
      if (userDataBuilder_ == null) {
        result.userData_ = userData_;
      } else {
        result.userData_ = userDataBuilder_.build();
      }
      result.serverTime_ = serverTime_;
      result.strategy_ = strategy_;
      result.extjsstr_ = extjsstr_;
      // The message and the builder now share one MapField. Builder mutations go through
      // internalGetMutableExtmap, which swaps in extmap_.copy() whenever extmap_.isMutable() is false.
      result.extmap_ = internalGetExtmap();
      // Without this freeze, a later putExtmap on this builder would write into the map that the
      // built message returns.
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
    @Override
    public Builder mergeFrom(Message other) {
      // A PwdLoginRsp takes the typed path; any other Message goes through the superclass's
      // reflective merge.
      if (other instanceof PwdLoginRsp) {
        return mergeFrom((PwdLoginRsp)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(PwdLoginRsp other) {
      // Merging the default instance changes nothing, and the identity check skips the work.
      if (other == PwdLoginRsp.getDefaultInstance()) return this;
      // Scalars are copied only when non-default, so a merge can never reset a field. A builder
      // holding context "a" keeps "a" when the other message's context is "".
      if (!other.getContext().isEmpty()) {
        context_ = other.context_;
        onChanged();
      }
      // An errcode of 0 in the other message leaves this builder's errcode unchanged.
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
      // userData is merged subfield by subfield rather than replaced; see mergeUserData.
      if (other.hasUserData()) {
        mergeUserData(other.getUserData());
      }
      if (other.getServerTime() != 0) {
        setServerTime(other.getServerTime());
      }
      if (other.getStrategy() != 0) {
        setStrategy(other.getStrategy());
      }
      if (!other.getExtjsstr().isEmpty()) {
        extjsstr_ = other.extjsstr_;
        onChanged();
      }
      // The map entries are merged in, and a key present on both sides takes the other message's
      // value.
      internalGetMutableExtmap().mergeFrom(
          other.internalGetExtmap());
      // This notification fires on every merge, even when nothing was copied.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // This type has no required fields, so a builder is always complete.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PwdLoginRsp parsedMessage = null;
      try {
        // The input is parsed into a separate message first and merged afterwards, so this builder
        // only changes once parsing has returned or failed.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure, whatever was parsed before the error is kept, and the finally block merges
        // it before the exception propagates.
        parsedMessage = (PwdLoginRsp) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          // This runs on success and on failure, so fields read before a parse error still reach
          // the builder.
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    public int bitField0_;

    /**
     * As in the message, this holds either a String or a ByteString, but here it is not volatile.
     */
    public Object context_ = "";
    /**
     * <code>string context = 1;</code>
     */
    public String getContext() {
      // A ByteString is decoded once and replaced by the resulting String.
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
      // null is rejected; clearContext is the way to return the field to empty.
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
      
      // The default instance's value is the empty string.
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
  // This rejects bytes that are not valid UTF-8, keeping the same guarantee that parsing gives.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      context_ = value;
      onChanged();
      return this;
    }

    public int errcode_ = 0;
    /**
     * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
     */
    public int getErrcodeValue() {
      return errcode_;
    }
    /**
     * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
     */
    public Builder setErrcodeValue(int value) {
      // Any int is accepted, including numbers that Errcode has no constant for; getErrcode then
      // reports UNRECOGNIZED while getErrcodeValue keeps the number.
      errcode_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
     */
    public Errcode getErrcode() {
      Errcode result = Errcode.valueOf(errcode_);
      return result == null ? Errcode.UNRECOGNIZED : result;
    }
    /**
     * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
     */
    public Builder setErrcode(Errcode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      // The constant's number is stored, so getErrcodeValue and getErrcode stay consistent with
      // each other.
      errcode_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
     */
    public Builder clearErrcode() {
      
      // Resets the field to the same 0 that the default constructor uses.
      errcode_ = 0;
      onChanged();
      return this;
    }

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
  
      // Like setContext, this stores the String as given; the bytes are only produced later, on
      // demand.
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
     * Field 7 lives in exactly one of these two fields. Once getUserDataFieldBuilder has run,
     * userDataBuilder_ holds the value and userData_ stays null.
     */
    public ProtoUserData userData_ = null;
    public SingleFieldBuilderV3<
        ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> userDataBuilder_;
    /**
     * <pre>
     *用户数据
     * </pre>
     *
     * <code>optional .UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     */
    public boolean hasUserData() {
      // A field builder counts as present, so calling getUserDataBuilder alone makes hasUserData
      // true, even if nothing is set on it.
      return userDataBuilder_ != null || userData_ != null;
    }
    /**
     * <pre>
     *用户数据
     * </pre>
     *
     * <code>optional .UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     */
    public ProtoUserData getUserData() {
      // Reads from whichever of the two fields currently holds the value.
      if (userDataBuilder_ == null) {
        return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
      } else {
        return userDataBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     *用户数据
     * </pre>
     *
     * <code>optional .UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     */
    public Builder setUserData(ProtoUserData value) {
      // Replaces the value outright, whereas mergeUserData combines subfields.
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
     * <pre>
     *用户数据
     * </pre>
     *
     * <code>optional .UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     */
    public Builder setUserData(
        ProtoUserData.Builder builderForValue) {
      if (userDataBuilder_ == null) {
        // The builder passed in is built immediately, so later changes to builderForValue do not
        // reach this builder.
        userData_ = builderForValue.build();
        onChanged();
      } else {
        userDataBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     *用户数据
     * </pre>
     *
     * <code>optional .UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     */
    public Builder mergeUserData(ProtoUserData value) {
      // An existing value is merged with the new one through a temporary builder; with no existing
      // value, the new one is adopted as it is.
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
     * <pre>
     *用户数据
     * </pre>
     *
     * <code>optional .UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     */
    public Builder clearUserData() {
      // Both fields become null, so hasUserData turns false and any builder handed out earlier is
      // detached.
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
     * <pre>
     *用户数据
     * </pre>
     *
     * <code>optional .UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     */
    public ProtoUserData.Builder getUserDataBuilder() {
      
      // The returned builder is live, and edits to it show up in this builder's later getUserData
      // and buildPartial calls.
      onChanged();
      return getUserDataFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     *用户数据
     * </pre>
     *
     * <code>optional .UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     */
    public ProtoUserDataOrBuilder getUserDataOrBuilder() {
      // While a field builder exists, its live view is returned; otherwise the stored message or
      // the default is returned.
      if (userDataBuilder_ != null) {
        return userDataBuilder_.getMessageOrBuilder();
      } else {
        return userData_ == null ?
            ProtoUserData.getDefaultInstance() : userData_;
      }
    }
    /**
     * <pre>
     *用户数据
     * </pre>
     *
     * <code>optional .UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     */
    private SingleFieldBuilderV3<
        ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder>
        getUserDataFieldBuilder() {
      // The field builder is created lazily, seeded with the current value or the default, and
      // wired to report changes through getParentForChildren.
      if (userDataBuilder_ == null) {
        userDataBuilder_ = new SingleFieldBuilderV3<
            ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder>(
                getUserData(),
                getParentForChildren(),
                isClean());
        // Ownership of the value moves to the field builder, which keeps the one-holder rule
        // stated at userData_.
        userData_ = null;
      }
      return userDataBuilder_;
    }

    public int serverTime_ ;
    /**
     * <pre>
     *服务器时间戳
     * </pre>
     *
     * <code>uint32 server_time = 8;</code>
     */
    public int getServerTime() {
      // The unsigned value is carried in an int; see the message getter.
      return serverTime_;
    }
    /**
     * <pre>
     *服务器时间戳
     * </pre>
     *
     * <code>uint32 server_time = 8;</code>
     */
    public Builder setServerTime(int value) {
      
      // Any int is stored. Negative values stand for unsigned values above 2147483647 and are
      // written with writeUInt32 as such.
      serverTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *服务器时间戳
     * </pre>
     *
     * <code>uint32 server_time = 8;</code>
     */
    public Builder clearServerTime() {
      
      serverTime_ = 0;
      onChanged();
      return this;
    }

    public int strategy_ ;
    /**
     * <pre>
     *策略
     * </pre>
     *
     * <code>uint32 strategy = 9;</code>
     */
    public int getStrategy() {
      return strategy_;
    }
    /**
     * <pre>
     *策略
     * </pre>
     *
     * <code>uint32 strategy = 9;</code>
     */
    public Builder setStrategy(int value) {
      
      // Accepts any int, with the same unsigned reading as setServerTime.
      strategy_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *策略
     * </pre>
     *
     * <code>uint32 strategy = 9;</code>
     */
    public Builder clearStrategy() {
      
      strategy_ = 0;
      onChanged();
      return this;
    }

    public Object extjsstr_ = "";
    /**
     * <pre>
     * 扩展字段，JSON格式数据
     * </pre>
     *
     * <code>string extjsstr = 10;</code>
     */
    public String getExtjsstr() {
      Object ref = extjsstr_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        extjsstr_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 扩展字段，JSON格式数据
     * </pre>
     *
     * <code>string extjsstr = 10;</code>
     */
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
    /**
     * <pre>
     * 扩展字段，JSON格式数据
     * </pre>
     *
     * <code>string extjsstr = 10;</code>
     */
    public Builder setExtjsstr(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      // Stored as given; the UTF-8 bytes are produced lazily by getExtjsstrBytes.
      extjsstr_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 扩展字段，JSON格式数据
     * </pre>
     *
     * <code>string extjsstr = 10;</code>
     */
    public Builder clearExtjsstr() {
      
      extjsstr_ = getDefaultInstance().getExtjsstr();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 扩展字段，JSON格式数据
     * </pre>
     *
     * <code>string extjsstr = 10;</code>
     */
    public Builder setExtjsstrBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      extjsstr_ = value;
      onChanged();
      return this;
    }

    /**
     * This stays null until the first mutation, and after buildPartial it may be the frozen map
     * shared with the built message.
     */
    public MapField<
        String, String> extmap_;
    private MapField<String, String>
        internalGetExtmap() {
      // Read access never allocates and never fires onChanged.
      if (extmap_ == null) {
        return MapField.emptyMapField(
            ExtmapDefaultEntryHolder.defaultEntry);
      }
      return extmap_;
    }
    private MapField<String, String>
        internalGetMutableExtmap() {
      // onChanged fires before any actual change, so clearExtmap and removeExtmap notify the
      // parent even when the map is already empty or lacks the key.
      onChanged();
      if (extmap_ == null) {
        extmap_ = MapField.newMapField(
            ExtmapDefaultEntryHolder.defaultEntry);
      }
      // A frozen map is copied before it is written, so a message built earlier keeps the entries
      // it had when it was built.
      if (!extmap_.isMutable()) {
        extmap_ = extmap_.copy();
      }
      return extmap_;
    }

    public int getExtmapCount() {
      // Counts entries without making the map mutable.
      return internalGetExtmap().getMap().size();
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extmap = 11;</code>
     */

    public boolean containsExtmap(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetExtmap().getMap().containsKey(
          key);
    }
    /**
     * Use {@link #getExtmapMap()} instead.
     */
    @Deprecated
    public Map<String, String> getExtmap() {
      return getExtmapMap();
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extmap = 11;</code>
     */

    public Map<String, String> getExtmapMap() {
      return internalGetExtmap().getMap();
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extmap = 11;</code>
     */

    public String getExtmapOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetExtmap().getMap();
      // A missing key returns defaultValue unchanged.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extmap = 11;</code>
     */

    public String getExtmapOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetExtmap().getMap();
      if (!map.containsKey(key)) {
        // A missing key throws IllegalArgumentException.
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearExtmap() {
      // This allocates an empty map if none existed.
      internalGetMutableExtmap().clear()
          ;
      return this;
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extmap = 11;</code>
     */

    public Builder removeExtmap(
        String key) {
      // Removing an absent key is a no-op on the map, but it still makes the map mutable and fires
      // onChanged.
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
      // The returned map is live, so writes go straight into this builder, and buildPartial later
      // freezes them into the built message.
      return internalGetMutableExtmap().getMutableMap();
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extmap = 11;</code>
     */
    public Builder putExtmap(
        String key,
        String value) {
      // Both the key and the value must be non-null, and an existing key has its value replaced.
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }
      internalGetMutableExtmap().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extmap = 11;</code>
     */

    public Builder putAllExtmap(
        Map<String, String> values) {
      // There is no per-entry null check here; a later duplicate key replaces the earlier one, as
      // Map.putAll does.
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


    // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.PwdLoginRsp)
  }

  // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.PwdLoginRsp)
  public static final PwdLoginRsp DEFAULT_INSTANCE;
  static {
    // The default instance comes from the public constructor, so every string is empty, every
    // number is 0, userData_ is null and extmap_ is null.
    DEFAULT_INSTANCE = new PwdLoginRsp();
  }

  public static PwdLoginRsp getDefaultInstance() {
    // Used as the merge identity in Builder.mergeFrom and as the fallback for absent nested
    // values.
    return DEFAULT_INSTANCE;
  }

  public static final Parser<PwdLoginRsp>
      PARSER = new com.google.protobuf.AbstractParser<PwdLoginRsp>() {
    @Override
    public PwdLoginRsp parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse creates a new message through the private constructor, which reads tags until
      // end of input.
      return new PwdLoginRsp(input, extensionRegistry);
    }
  };

  public static Parser<PwdLoginRsp> parser() {
    // This is the same PARSER that the static parseFrom overloads use.
    return PARSER;
  }

  @Override
  public Parser<PwdLoginRsp> getParserForType() {
    // Returns the shared PARSER, so parsing through an instance matches the static parseFrom
    // methods.
    return PARSER;
  }

  @Override
  public PwdLoginRsp getDefaultInstanceForType() {
    // Every instance reports the same shared default, whatever its own field values are.
    return DEFAULT_INSTANCE;
  }

}
