/*
 * Holds one header record of thirteen fields: twelve UTF-8 strings and a string-to-string map,
 * stored in the protocol buffers wire format. Bytes come in through the static parseFrom methods
 * or PARSER, which run the private parsing constructor. That constructor fills the fields tag by
 * tag. Outgoing data goes through writeTo and getSerializedSize, which skip empty strings and
 * write each map pair as a field-13 entry message. A built ProtoHeader is not changed through its
 * public API. New values are collected in the nested Builder, whose buildPartial copies its fields
 * in and freezes the shared map. Each string field holds either a String or a ByteString and swaps
 * between them lazily on read.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.MapEntry;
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
 * Protobuf type {@code UdbApp.LoginServer.ProtoHeader}
 */
public  final class ProtoHeader extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.ProtoHeader)
    ProtoHeaderOrBuilder {
public static final long serialVersionUID = 0L;
  // Use ProtoHeader.newBuilder() to construct.
  private ProtoHeader(GeneratedMessageV3.Builder<?> builder) {
    // Only buildPartial calls this constructor. The string fields and extmap_ start out null here,
    // and buildPartial assigns them right away, so no other code should read the object before
    // that copy is finished.
    super(builder);
  }
  /**
   * Sets every string field to "" and leaves extmap_ null. This is the state of DEFAULT_INSTANCE
   * and the start of every parse, so a tag missing from the input reads back as "" and a missing
   * map reads as empty.
   */
  public ProtoHeader() {
    memoizedIsInitialized = -1;
    infVer_ = "";
    appId_ = "";
    sys_ = "";
    sysVer_ = "";
    appVer_ = "";
    deviceId_ = "";
    mac_ = "";
    imei_ = "";
    simNum_ = "";
    region_ = "";
    capsupport_ = "";
    clientip_ = "";
  }

  /**
   * Always returns the shared empty set. The parsing constructor passes every unlisted tag to
   * skipField and keeps nothing from it, so unknown fields never reach a parsed instance.
   */
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }
  /**
   * Reads tag/value pairs in a loop until readTag returns 0 or skipField returns false. A string
   * field that appears twice is simply assigned twice, so the last occurrence wins. For example,
   * two tag-10 records carrying "a" then "b" leave getInfVer() returning "b".
   */
  private ProtoHeader(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // Local flag word for this parse only. Bit 0x00001000 records that extmap_ has already been
    // created, so every later map entry goes into the same MapField.
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 once the input is used up, and that is the normal way the loop ends.
          case 0:
            done = true;
            break;
          // Every tag not listed in this switch lands here, and a false result from input.skipField stops
          // parsing.
          default: {
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 shifted left by three bits, OR wire type 2 (length-delimited): 1*8+2
          // = 10. readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8,
          // and the handler below passes that exception on.
          case 10: {
            String s = input.readStringRequireUtf8();

            infVer_ = s;
            break;
          }
          // 18 = 2*8+2; every string case below follows the same pattern up to 98 = 12*8+2.
          case 18: {
            String s = input.readStringRequireUtf8();

            appId_ = s;
            break;
          }
          case 26: {
            String s = input.readStringRequireUtf8();

            sys_ = s;
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();

            sysVer_ = s;
            break;
          }
          case 42: {
            String s = input.readStringRequireUtf8();

            appVer_ = s;
            break;
          }
          case 50: {
            String s = input.readStringRequireUtf8();

            deviceId_ = s;
            break;
          }
          case 58: {
            String s = input.readStringRequireUtf8();

            mac_ = s;
            break;
          }
          case 66: {
            String s = input.readStringRequireUtf8();

            imei_ = s;
            break;
          }
          case 74: {
            String s = input.readStringRequireUtf8();

            simNum_ = s;
            break;
          }
          case 82: {
            String s = input.readStringRequireUtf8();

            region_ = s;
            break;
          }
          case 90: {
            String s = input.readStringRequireUtf8();

            capsupport_ = s;
            break;
          }
          // Last plain string field; 98 = 12*8+2.
          case 98: {
            String s = input.readStringRequireUtf8();

            clientip_ = s;
            break;
          }
          // 106 = 13*8+2. Every key/value pair of the map arrives as its own length-delimited
          // entry message carrying this tag.
          case 106: {
            // The first map entry allocates a fresh MapField and sets the flag. If the flag were
            // missing, each entry would allocate a new map and only the last pair would survive.
            if (!((mutable_bitField0_ & 0x00001000) == 0x00001000)) {
              extmap_ = MapField.newMapField(
                  ExtmapDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00001000;
            }
            // Parses one entry against the template in ExtmapDefaultEntryHolder. A key or value
            // left out of the entry comes back as "". If a key repeats, put replaces its value, so
            // the last pair in the input wins.
            MapEntry
            extmap__ = input.readMessage(
                ExtmapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            ((Map) extmap_.getMutableMap()).put(
                extmap__.getKey(), extmap__.getValue());
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the half-filled object to the exception. Builder.mergeFrom(CodedInputStream) uses
      // it to keep the fields that were read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is wrapped, so this constructor only ever throws
      // InvalidProtocolBufferException, carrying the partial message as above.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on both success and failure, so the partial object handed to the exception has had
      // the same finishing step as a complete one.
      this.makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is held statically in LoginServer. Reflection, equals and hashCode read it
    // through getDescriptorForType.
    return LoginServer.internal_static_UdbApp_LoginServer_ProtoHeader_descriptor;
  }

  /**
   * Reflection hook for map fields. Only number 13 is a map here; any other number throws
   * RuntimeException with the number in its message.
   */
  @SuppressWarnings({"rawtypes"})
  @Override
  public MapField internalGetMapField(
      int number) {
    switch (number) {
      case 13:
        return internalGetExtmap();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is shared and initialized on first use for this class and its Builder.
    // Reflective get and set calls go through it.
    return LoginServer.internal_static_UdbApp_LoginServer_ProtoHeader_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ProtoHeader.class, Builder.class);
  }

  public static final int INF_VER_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. It is volatile so that a conversion cached by one
   * getter call is seen by other threads reading the same message.
   */
  public volatile Object infVer_;
  /**
   * <pre>
   * 接口版本
   * </pre>
   *
   * <code>string inf_ver = 1;</code>
   */
  public String getInfVer() {
    // If the field holds bytes, which happens after getInfVerBytes or a merge from a builder that
    // stored bytes, they are decoded once and the String replaces them. Repeat calls then return
    // the same String without decoding again.
    Object ref = infVer_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      infVer_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 接口版本
   * </pre>
   *
   * <code>string inf_ver = 1;</code>
   */
  public ByteString
      getInfVerBytes() {
    // The reverse of getInfVer: a String is encoded to UTF-8 once and the ByteString is cached.
    // writeTo and getSerializedSize call this, so after serializing, the field holds bytes until a
    // String getter turns it back.
    Object ref = infVer_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      infVer_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int APP_ID_FIELD_NUMBER = 2;
  /**
   * Field 2, written with tag 18 (2*8+2). Same String/ByteString dual storage as infVer_.
   */
  public volatile Object appId_;
  /**
   * <pre>
   * 应用ID
   * </pre>
   *
   * <code>string app_id = 2;</code>
   */
  public String getAppId() {
    // Same lazy decode-and-cache step as getInfVer. Both representations hold the same text, so
    // equals and hashCode give the same answer whichever one is stored.
    Object ref = appId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      appId_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 应用ID
   * </pre>
   *
   * <code>string app_id = 2;</code>
   */
  public ByteString
      getAppIdBytes() {
    Object ref = appId_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      appId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SYS_FIELD_NUMBER = 3;
  /**
   * Field 3, tag 26 (3*8+2).
   */
  public volatile Object sys_;
  /**
   * <pre>
   * 系统
   * </pre>
   *
   * <code>string sys = 3;</code>
   */
  public String getSys() {
    Object ref = sys_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      sys_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 系统
   * </pre>
   *
   * <code>string sys = 3;</code>
   */
  public ByteString
      getSysBytes() {
    // Caches the encoded form. writeTo later passes this same ByteString object to writeString, so
    // the string is encoded only once.
    Object ref = sys_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      sys_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SYS_VER_FIELD_NUMBER = 4;
  /**
   * Field 4, tag 34 (4*8+2).
   */
  public volatile Object sysVer_;
  /**
   * <pre>
   * 系统版本
   * </pre>
   *
   * <code>string sys_ver = 4;</code>
   */
  public String getSysVer() {
    Object ref = sysVer_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      sysVer_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 系统版本
   * </pre>
   *
   * <code>string sys_ver = 4;</code>
   */
  public ByteString
      getSysVerBytes() {
    Object ref = sysVer_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      sysVer_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int APP_VER_FIELD_NUMBER = 5;
  /**
   * Field 5, tag 42 (5*8+2).
   */
  public volatile Object appVer_;
  /**
   * <pre>
   * 客户端版本
   * </pre>
   *
   * <code>string app_ver = 5;</code>
   */
  public String getAppVer() {
    Object ref = appVer_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      appVer_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 客户端版本
   * </pre>
   *
   * <code>string app_ver = 5;</code>
   */
  public ByteString
      getAppVerBytes() {
    Object ref = appVer_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      appVer_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DEVICE_ID_FIELD_NUMBER = 6;
  /**
   * Field 6, tag 50 (6*8+2).
   */
  public volatile Object deviceId_;
  /**
   * <pre>
   * 手机ID
   * </pre>
   *
   * <code>string device_id = 6;</code>
   */
  public String getDeviceId() {
    // Decodes cached bytes at most once per switch of representation. A later getDeviceIdBytes
    // call swaps the field back to bytes.
    Object ref = deviceId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      deviceId_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 手机ID
   * </pre>
   *
   * <code>string device_id = 6;</code>
   */
  public ByteString
      getDeviceIdBytes() {
    Object ref = deviceId_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      deviceId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int MAC_FIELD_NUMBER = 7;
  /**
   * Field 7, tag 58 (7*8+2).
   */
  public volatile Object mac_;
  /**
   * <pre>
   * MAC地址
   * </pre>
   *
   * <code>string mac = 7;</code>
   */
  public String getMac() {
    Object ref = mac_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      mac_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * MAC地址
   * </pre>
   *
   * <code>string mac = 7;</code>
   */
  public ByteString
      getMacBytes() {
    Object ref = mac_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      mac_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int IMEI_FIELD_NUMBER = 8;
  /**
   * Field 8, tag 66 (8*8+2).
   */
  public volatile Object imei_;
  /**
   * <pre>
   * IMEI号
   * </pre>
   *
   * <code>string imei = 8;</code>
   */
  public String getImei() {
    Object ref = imei_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      imei_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * IMEI号
   * </pre>
   *
   * <code>string imei = 8;</code>
   */
  public ByteString
      getImeiBytes() {
    Object ref = imei_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      imei_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SIM_NUM_FIELD_NUMBER = 9;
  /**
   * Field 9, tag 74 (9*8+2).
   */
  public volatile Object simNum_;
  /**
   * <pre>
   * sim卡号
   * </pre>
   *
   * <code>string sim_num = 9;</code>
   */
  public String getSimNum() {
    Object ref = simNum_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      simNum_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * sim卡号
   * </pre>
   *
   * <code>string sim_num = 9;</code>
   */
  public ByteString
      getSimNumBytes() {
    Object ref = simNum_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      simNum_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int REGION_FIELD_NUMBER = 10;
  /**
   * Field 10, tag 82 (10*8+2).
   */
  public volatile Object region_;
  /**
   * <pre>
   * 地理位置
   * </pre>
   *
   * <code>string region = 10;</code>
   */
  public String getRegion() {
    Object ref = region_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      region_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 地理位置
   * </pre>
   *
   * <code>string region = 10;</code>
   */
  public ByteString
      getRegionBytes() {
    Object ref = region_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      region_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int CAPSUPPORT_FIELD_NUMBER = 11;
  /**
   * Field 11, tag 90 (11*8+2).
   */
  public volatile Object capsupport_;
  /**
   * <pre>
   * 客户端支持能力
   * </pre>
   *
   * <code>string capsupport = 11;</code>
   */
  public String getCapsupport() {
    Object ref = capsupport_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      capsupport_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 客户端支持能力
   * </pre>
   *
   * <code>string capsupport = 11;</code>
   */
  public ByteString
      getCapsupportBytes() {
    Object ref = capsupport_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      capsupport_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int CLIENTIP_FIELD_NUMBER = 12;
  /**
   * Field 12, tag 98 (12*8+2), the last scalar field before the map.
   */
  public volatile Object clientip_;
  /**
   * <pre>
   *客户端ip
   * </pre>
   *
   * <code>string clientip = 12;</code>
   */
  public String getClientip() {
    Object ref = clientip_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      clientip_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *客户端ip
   * </pre>
   *
   * <code>string clientip = 12;</code>
   */
  public ByteString
      getClientipBytes() {
    Object ref = clientip_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      clientip_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int EXTMAP_FIELD_NUMBER = 13;
  /**
   * Template entry for the map, with string keys, string values and "" as the default for both.
   * Keeping it in a nested holder class means it is created only when the class is first touched,
   * which happens on the first map access, parse or write.
   */
  public static final class ExtmapDefaultEntryHolder {
    public static final MapEntry<
        String, String> defaultEntry =
            MapEntry
            .newDefaultInstance(
                LoginServer.internal_static_UdbApp_LoginServer_ProtoHeader_ExtmapEntry_descriptor, 
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");
  }
  /**
   * Stays null until a parse meets a tag-106 entry or buildPartial hands over the builder's map.
   * Every read goes through internalGetExtmap, which covers the null case.
   */
  public MapField<
      String, String> extmap_;
  private MapField<String, String>
  internalGetExtmap() {
    // A null field is treated as the shared empty MapField. Callers therefore never see null, and
    // a message with no map behaves like one with an empty map.
    if (extmap_ == null) {
      return MapField.emptyMapField(
          ExtmapDefaultEntryHolder.defaultEntry);
    }
    return extmap_;
  }

  public int getExtmapCount() {
    // Counts distinct keys. Repeated keys in the input have already been collapsed by put during
    // parsing.
    return internalGetExtmap().getMap().size();
  }
  /**
   * <pre>
   * 扩展map
   * </pre>
   *
   * <code>map&lt;string, string&gt; extmap = 13;</code>
   */

  public boolean containsExtmap(
      String key) {
    // Null keys are rejected before the lookup, so a null never reaches the map.
    if (key == null) { throw new NullPointerException(); }

    return internalGetExtmap().getMap().containsKey(key);
  }
  /**
   * Use {@link #getExtmapMap()} instead.
   */
  @Deprecated
  public Map<String, String> getExtmap() {
    // Kept as an alias that returns exactly what getExtmapMap returns.
    return getExtmapMap();
  }
  /**
   * <pre>
   * 扩展map
   * </pre>
   *
   * <code>map&lt;string, string&gt; extmap = 13;</code>
   */

  public Map<String, String> getExtmapMap() {
    // Returns the map held by the MapField, or by the shared empty MapField when extmap_ is null.
    return internalGetExtmap().getMap();
  }
  /**
   * <pre>
   * 扩展map
   * </pre>
   *
   * <code>map&lt;string, string&gt; extmap = 13;</code>
   */

  public String getExtmapOrDefault(
      String key,
      String defaultValue) {
    // Null keys throw at once, even when defaultValue would otherwise be returned.
    if (key == null) { throw new NullPointerException(); }

    Map<String, String> map =
        internalGetExtmap().getMap();
    // The containsKey test separates a key that is missing from one that is present. For example,
    // with {"k":"v"}, asking for "x" with default "d" returns "d", and asking for "k" returns "v".
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   * 扩展map
   * </pre>
   *
   * <code>map&lt;string, string&gt; extmap = 13;</code>
   */

  public String getExtmapOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }

    Map<String, String> map =
        internalGetExtmap().getMap();
    // A missing key throws IllegalArgumentException with no message. Use getExtmapOrDefault when
    // absence is expected.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  public int bitField0_;
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    // Cached result: -1 means not yet computed and 1 means true. No code in this class stores 0,
    // and the message has no required fields, so every call ends by returning true.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields go out in ascending field number, 1 through 12, and each one is skipped when empty.
    // An all-empty header with no map entries therefore writes zero bytes. The getXBytes call also
    // caches the encoded bytes in the field before writeString reads it.
    if (!getInfVerBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, infVer_);
    }
    if (!getAppIdBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, appId_);
    }
    if (!getSysBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, sys_);
    }
    if (!getSysVerBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, sysVer_);
    }
    if (!getAppVerBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, appVer_);
    }
    if (!getDeviceIdBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, deviceId_);
    }
    if (!getMacBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, mac_);
    }
    if (!getImeiBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 8, imei_);
    }
    if (!getSimNumBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 9, simNum_);
    }
    if (!getRegionBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 10, region_);
    }
    if (!getCapsupportBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 11, capsupport_);
    }
    if (!getClientipBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 12, clientip_);
    }
    // Each map pair is wrapped in a new entry message and written as its own field-13 record, in
    // the map's iteration order. The parsing constructor reads these records back one at a time.
    for (Map.Entry<String, String> entry
         : internalGetExtmap().getMap().entrySet()) {
      MapEntry
      extmap__ = ExtmapDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      output.writeMessage(13, extmap__);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. The size is cached after the first call,
    // because a built message's field contents do not change.
    int size = memoizedSize;
    if (size != -1) return size;

    // Must add up exactly the bytes that writeTo emits, with the same skip rules. For example,
    // infVer "1" alone gives 1 tag byte + 1 length byte + 1 data byte = 3.
    size = 0;
    if (!getInfVerBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, infVer_);
    }
    if (!getAppIdBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(2, appId_);
    }
    if (!getSysBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, sys_);
    }
    if (!getSysVerBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, sysVer_);
    }
    if (!getAppVerBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, appVer_);
    }
    if (!getDeviceIdBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, deviceId_);
    }
    if (!getMacBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(7, mac_);
    }
    if (!getImeiBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(8, imei_);
    }
    if (!getSimNumBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(9, simNum_);
    }
    if (!getRegionBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(10, region_);
    }
    if (!getCapsupportBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(11, capsupport_);
    }
    if (!getClientipBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(12, clientip_);
    }
    for (Map.Entry<String, String> entry
         : internalGetExtmap().getMap().entrySet()) {
      MapEntry
      extmap__ = ExtmapDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      // computeMessageSize counts the tag, the length prefix and the encoded entry body for each
      // pair.
      size += CodedOutputStream.computeMessageSize(13, extmap__);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // The same reference is equal without comparing any fields.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ProtoHeader)) {
      // A non-ProtoHeader argument goes to the superclass comparison instead of returning false
      // here.
      return super.equals(obj);
    }
    ProtoHeader other = (ProtoHeader) obj;

    boolean result = true;
    // Compares the decoded Strings, so a field stored as bytes in one message and as a String in
    // the other still counts as equal when the text matches.
    result = result && getInfVer()
        .equals(other.getInfVer());
    result = result && getAppId()
        .equals(other.getAppId());
    result = result && getSys()
        .equals(other.getSys());
    result = result && getSysVer()
        .equals(other.getSysVer());
    result = result && getAppVer()
        .equals(other.getAppVer());
    result = result && getDeviceId()
        .equals(other.getDeviceId());
    result = result && getMac()
        .equals(other.getMac());
    result = result && getImei()
        .equals(other.getImei());
    result = result && getSimNum()
        .equals(other.getSimNum());
    result = result && getRegion()
        .equals(other.getRegion());
    result = result && getCapsupport()
        .equals(other.getCapsupport());
    result = result && getClientip()
        .equals(other.getClientip());
    // Both sides go through internalGetExtmap, so a null map on one side is compared as the shared
    // empty MapField.
    result = result && internalGetExtmap().equals(
        other.internalGetExtmap());
    return result;
  }

  @Override
  public int hashCode() {
    // 0 doubles as the "not computed" marker. A hash that really comes out as 0 is recomputed on
    // every call, with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing the field number in before each value makes the same text in different fields hash
    // differently. For example, app_id "x" and sys "x" contribute different amounts.
    hash = (19 * hash) + getDescriptorForType().hashCode();
    hash = (37 * hash) + INF_VER_FIELD_NUMBER;
    hash = (53 * hash) + getInfVer().hashCode();
    hash = (37 * hash) + APP_ID_FIELD_NUMBER;
    hash = (53 * hash) + getAppId().hashCode();
    hash = (37 * hash) + SYS_FIELD_NUMBER;
    hash = (53 * hash) + getSys().hashCode();
    hash = (37 * hash) + SYS_VER_FIELD_NUMBER;
    hash = (53 * hash) + getSysVer().hashCode();
    hash = (37 * hash) + APP_VER_FIELD_NUMBER;
    hash = (53 * hash) + getAppVer().hashCode();
    hash = (37 * hash) + DEVICE_ID_FIELD_NUMBER;
    hash = (53 * hash) + getDeviceId().hashCode();
    hash = (37 * hash) + MAC_FIELD_NUMBER;
    hash = (53 * hash) + getMac().hashCode();
    hash = (37 * hash) + IMEI_FIELD_NUMBER;
    hash = (53 * hash) + getImei().hashCode();
    hash = (37 * hash) + SIM_NUM_FIELD_NUMBER;
    hash = (53 * hash) + getSimNum().hashCode();
    hash = (37 * hash) + REGION_FIELD_NUMBER;
    hash = (53 * hash) + getRegion().hashCode();
    hash = (37 * hash) + CAPSUPPORT_FIELD_NUMBER;
    hash = (53 * hash) + getCapsupport().hashCode();
    hash = (37 * hash) + CLIENTIP_FIELD_NUMBER;
    hash = (53 * hash) + getClientip().hashCode();
    // The map is mixed in only when it is non-empty. A null map and an empty map, which equals
    // treats as equal, therefore also hash the same.
    if (!internalGetExtmap().getMap().isEmpty()) {
      hash = (37 * hash) + EXTMAP_FIELD_NUMBER;
      hash = (53 * hash) + internalGetExtmap().hashCode();
    }
    // unknownFields comes from the superclass. This class never stores any unknown fields itself.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static ProtoHeader parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // The byte-array and ByteString forms report bad input as InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static ProtoHeader parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ProtoHeader parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ProtoHeader parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ProtoHeader parseFrom(InputStream input)
      throws IOException {
    // The stream forms go through parseWithIOException, so a failed read of the stream comes out
    // as IOException rather than wrapped.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ProtoHeader parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static ProtoHeader parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first, then exactly that many bytes. This lets several headers
    // be read one after another from a single stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ProtoHeader parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ProtoHeader parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ProtoHeader parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder takes the branch that skips merging, so this yields a
    // builder with all strings "" and no map.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ProtoHeader prototype) {
    // Starts from a blank builder and merges the prototype in. mergeFrom copies only non-empty
    // strings, which on a blank builder gives exactly the prototype's values.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the default instance would change nothing, so it is skipped by an identity check.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is notified through onChanged when this builder changes.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code UdbApp.LoginServer.ProtoHeader}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.ProtoHeader)
      ProtoHeaderOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Same static descriptor as ProtoHeader.getDescriptor, so the message and its builder share
      // one schema.
      return LoginServer.internal_static_UdbApp_LoginServer_ProtoHeader_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    public MapField internalGetMapField(
        int number) {
      // Read-only reflective access to the map. It may return the shared empty MapField when no
      // map has been made yet.
      switch (number) {
        case 13:
          return internalGetExtmap();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @SuppressWarnings({"rawtypes"})
    public MapField internalGetMutableMapField(
        int number) {
      // Writable reflective access. It goes through internalGetMutableExtmap, which creates or
      // copies the map before returning it.
      switch (number) {
        case 13:
          return internalGetMutableExtmap();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LoginServer.internal_static_UdbApp_LoginServer_ProtoHeader_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ProtoHeader.class, Builder.class);
    }

    // Construct using ProtoHeader.newBuilder()
    private Builder() {
      // Builders are made only through newBuilder, toBuilder or newBuilderForType.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // The branch has no body: with only string and map fields there are no nested field builders
      // to create.
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Resets the superclass state first, then puts each string back to the default "" and
      // empties the map.
      super.clear();
      infVer_ = "";

      appId_ = "";

      sys_ = "";

      sysVer_ = "";

      appVer_ = "";

      deviceId_ = "";

      mac_ = "";

      imei_ = "";

      simNum_ = "";

      region_ = "";

      capsupport_ = "";

      clientip_ = "";

      // The mutable path is used here because the map may still be shared with a message built
      // earlier. A frozen map is copied and the copy is cleared, so the built message keeps its
      // entries.
      internalGetMutableExtmap().clear();
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return LoginServer.internal_static_UdbApp_LoginServer_ProtoHeader_descriptor;
    }

    @Override
    public ProtoHeader getDefaultInstanceForType() {
      return ProtoHeader.getDefaultInstance();
    }

    @Override
    public ProtoHeader build() {
      // The result's isInitialized has no path that returns false, so build hands back the same
      // object as buildPartial.
      ProtoHeader result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ProtoHeader buildPartial() {
      // Copies each string field as stored, whether String or ByteString, without converting it.
      ProtoHeader result = new ProtoHeader(this);
      result.infVer_ = infVer_;
      result.appId_ = appId_;
      result.sys_ = sys_;
      result.sysVer_ = sysVer_;
      result.appVer_ = appVer_;
      result.deviceId_ = deviceId_;
      result.mac_ = mac_;
      result.imei_ = imei_;
      result.simNum_ = simNum_;
      result.region_ = region_;
      result.capsupport_ = capsupport_;
      result.clientip_ = clientip_;
      // The message and the builder now share one MapField object.
      result.extmap_ = internalGetExtmap();
      // Freezing the shared map is what keeps the built message from changing. It also freezes the
      // builder's reference, so the builder's next map write goes through internalGetMutableExtmap
      // and works on a copy.
      result.extmap_.makeImmutable();
      result.bitField0_ = 0;
      // Tells the superclass the message was built, so the next change is reported to a parent
      // again.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      // These overrides only narrow the return type to Builder for call chaining. All the work
      // happens in the superclass.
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
      // A ProtoHeader takes the typed merge below. Any other Message is merged field by field
      // through reflection in the superclass.
      if (other instanceof ProtoHeader) {
        return mergeFrom((ProtoHeader)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(ProtoHeader other) {
      // Merging the default instance would change nothing, so it is skipped by identity.
      if (other == ProtoHeader.getDefaultInstance()) return this;
      // Only non-empty strings are copied, so an empty string in other can never clear a value
      // that is already set. For example, builder appId "a" merged with other appId "" stays "a".
      // The stored object is copied as it is, String or ByteString.
      if (!other.getInfVer().isEmpty()) {
        infVer_ = other.infVer_;
        onChanged();
      }
      if (!other.getAppId().isEmpty()) {
        appId_ = other.appId_;
        onChanged();
      }
      if (!other.getSys().isEmpty()) {
        sys_ = other.sys_;
        onChanged();
      }
      if (!other.getSysVer().isEmpty()) {
        sysVer_ = other.sysVer_;
        onChanged();
      }
      if (!other.getAppVer().isEmpty()) {
        appVer_ = other.appVer_;
        onChanged();
      }
      if (!other.getDeviceId().isEmpty()) {
        deviceId_ = other.deviceId_;
        onChanged();
      }
      if (!other.getMac().isEmpty()) {
        mac_ = other.mac_;
        onChanged();
      }
      if (!other.getImei().isEmpty()) {
        imei_ = other.imei_;
        onChanged();
      }
      if (!other.getSimNum().isEmpty()) {
        simNum_ = other.simNum_;
        onChanged();
      }
      if (!other.getRegion().isEmpty()) {
        region_ = other.region_;
        onChanged();
      }
      if (!other.getCapsupport().isEmpty()) {
        capsupport_ = other.capsupport_;
        onChanged();
      }
      if (!other.getClientip().isEmpty()) {
        clientip_ = other.clientip_;
        onChanged();
      }
      // The map entries from other are merged into the builder's mutable map. onChanged then runs
      // whether or not anything changed.
      internalGetMutableExtmap().mergeFrom(
          other.internalGetExtmap());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No required fields, so the builder always reports itself initialized.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      ProtoHeader parsedMessage = null;
      try {
        // parsePartialFrom runs the parsing constructor without an initialization check.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The half-parsed message attached by the parsing constructor is recovered here. The
        // finally block then merges it in before the exception is rethrown as a plain IOException,
        // so fields read before the failure remain in the builder.
        parsedMessage = (ProtoHeader) e.getUnfinishedMessage();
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
     * Builder string fields start at "", matching DEFAULT_INSTANCE, so a fresh builder builds the
     * default message.
     */
    public Object infVer_ = "";
    /**
     * <pre>
     * 接口版本
     * </pre>
     *
     * <code>string inf_ver = 1;</code>
     */
    public String getInfVer() {
      Object ref = infVer_;
      // Same lazy decode as the message getter, with the test inverted. Bytes set by
      // setInfVerBytes are decoded on first read and the String is cached.
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        infVer_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 接口版本
     * </pre>
     *
     * <code>string inf_ver = 1;</code>
     */
    public ByteString
        getInfVerBytes() {
      // Encodes and caches, which leaves the field as bytes. buildPartial copies whichever form is
      // current.
      Object ref = infVer_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        infVer_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 接口版本
     * </pre>
     *
     * <code>string inf_ver = 1;</code>
     */
    public Builder setInfVer(
        String value) {
      // Null is refused. "" is accepted and acts like clearing, since writeTo skips empty strings.
      if (value == null) {
    throw new NullPointerException();
  }
  
      infVer_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 接口版本
     * </pre>
     *
     * <code>string inf_ver = 1;</code>
     */
    public Builder clearInfVer() {
      
      // The default instance holds "", so this sets the field back to "" and marks the builder
      // changed.
      infVer_ = getDefaultInstance().getInfVer();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 接口版本
     * </pre>
     *
     * <code>string inf_ver = 1;</code>
     */
    public Builder setInfVerBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8.
  // Bytes stored here therefore always decode in getInfVer.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      infVer_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 2 builder state. Setters, clear and the Bytes setter behave as for inf_ver.
     */
    public Object appId_ = "";
    /**
     * <pre>
     * 应用ID
     * </pre>
     *
     * <code>string app_id = 2;</code>
     */
    public String getAppId() {
      Object ref = appId_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        appId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 应用ID
     * </pre>
     *
     * <code>string app_id = 2;</code>
     */
    public ByteString
        getAppIdBytes() {
      Object ref = appId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 应用ID
     * </pre>
     *
     * <code>string app_id = 2;</code>
     */
    public Builder setAppId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      // Replaces any earlier value. onChanged then notifies a parent builder, if there is one.
      appId_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 应用ID
     * </pre>
     *
     * <code>string app_id = 2;</code>
     */
    public Builder clearAppId() {
      
      // Same as clearInfVer: the value comes back as "".
      appId_ = getDefaultInstance().getAppId();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 应用ID
     * </pre>
     *
     * <code>string app_id = 2;</code>
     */
    public Builder setAppIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bad UTF-8 before the assignment, leaving the old value in place when the check throws.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      appId_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 3 builder state, starting at "".
     */
    public Object sys_ = "";
    /**
     * <pre>
     * 系统
     * </pre>
     *
     * <code>string sys = 3;</code>
     */
    public String getSys() {
      Object ref = sys_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sys_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 系统
     * </pre>
     *
     * <code>string sys = 3;</code>
     */
    public ByteString
        getSysBytes() {
      Object ref = sys_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        sys_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 系统
     * </pre>
     *
     * <code>string sys = 3;</code>
     */
    public Builder setSys(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      // Stores the String as given. It is converted to bytes only if getSysBytes or serialization
      // asks for them.
      sys_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 系统
     * </pre>
     *
     * <code>string sys = 3;</code>
     */
    public Builder clearSys() {
      
      sys_ = getDefaultInstance().getSys();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 系统
     * </pre>
     *
     * <code>string sys = 3;</code>
     */
    public Builder setSysBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      sys_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 4 builder state.
     */
    public Object sysVer_ = "";
    /**
     * <pre>
     * 系统版本
     * </pre>
     *
     * <code>string sys_ver = 4;</code>
     */
    public String getSysVer() {
      Object ref = sysVer_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sysVer_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 系统版本
     * </pre>
     *
     * <code>string sys_ver = 4;</code>
     */
    public ByteString
        getSysVerBytes() {
      Object ref = sysVer_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        sysVer_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 系统版本
     * </pre>
     *
     * <code>string sys_ver = 4;</code>
     */
    public Builder setSysVer(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      sysVer_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 系统版本
     * </pre>
     *
     * <code>string sys_ver = 4;</code>
     */
    public Builder clearSysVer() {
      
      sysVer_ = getDefaultInstance().getSysVer();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 系统版本
     * </pre>
     *
     * <code>string sys_ver = 4;</code>
     */
    public Builder setSysVerBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // The UTF-8 check runs before storing, so a failure leaves sysVer_ unchanged.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      sysVer_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 5 builder state.
     */
    public Object appVer_ = "";
    /**
     * <pre>
     * 客户端版本
     * </pre>
     *
     * <code>string app_ver = 5;</code>
     */
    public String getAppVer() {
      Object ref = appVer_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        appVer_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 客户端版本
     * </pre>
     *
     * <code>string app_ver = 5;</code>
     */
    public ByteString
        getAppVerBytes() {
      Object ref = appVer_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appVer_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 客户端版本
     * </pre>
     *
     * <code>string app_ver = 5;</code>
     */
    public Builder setAppVer(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      appVer_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 客户端版本
     * </pre>
     *
     * <code>string app_ver = 5;</code>
     */
    public Builder clearAppVer() {
      
      appVer_ = getDefaultInstance().getAppVer();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 客户端版本
     * </pre>
     *
     * <code>string app_ver = 5;</code>
     */
    public Builder setAppVerBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      appVer_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 6 builder state.
     */
    public Object deviceId_ = "";
    /**
     * <pre>
     * 手机ID
     * </pre>
     *
     * <code>string device_id = 6;</code>
     */
    public String getDeviceId() {
      Object ref = deviceId_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        deviceId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 手机ID
     * </pre>
     *
     * <code>string device_id = 6;</code>
     */
    public ByteString
        getDeviceIdBytes() {
      Object ref = deviceId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        deviceId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 手机ID
     * </pre>
     *
     * <code>string device_id = 6;</code>
     */
    public Builder setDeviceId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      // Any non-null String is accepted, including "", which writeTo then leaves out.
      deviceId_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 手机ID
     * </pre>
     *
     * <code>string device_id = 6;</code>
     */
    public Builder clearDeviceId() {
      
      deviceId_ = getDefaultInstance().getDeviceId();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 手机ID
     * </pre>
     *
     * <code>string device_id = 6;</code>
     */
    public Builder setDeviceIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      deviceId_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 7 builder state.
     */
    public Object mac_ = "";
    /**
     * <pre>
     * MAC地址
     * </pre>
     *
     * <code>string mac = 7;</code>
     */
    public String getMac() {
      Object ref = mac_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        mac_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * MAC地址
     * </pre>
     *
     * <code>string mac = 7;</code>
     */
    public ByteString
        getMacBytes() {
      Object ref = mac_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        mac_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * MAC地址
     * </pre>
     *
     * <code>string mac = 7;</code>
     */
    public Builder setMac(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      mac_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * MAC地址
     * </pre>
     *
     * <code>string mac = 7;</code>
     */
    public Builder clearMac() {
      
      mac_ = getDefaultInstance().getMac();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * MAC地址
     * </pre>
     *
     * <code>string mac = 7;</code>
     */
    public Builder setMacBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      mac_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 8 builder state.
     */
    public Object imei_ = "";
    /**
     * <pre>
     * IMEI号
     * </pre>
     *
     * <code>string imei = 8;</code>
     */
    public String getImei() {
      Object ref = imei_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        imei_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * IMEI号
     * </pre>
     *
     * <code>string imei = 8;</code>
     */
    public ByteString
        getImeiBytes() {
      Object ref = imei_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        imei_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * IMEI号
     * </pre>
     *
     * <code>string imei = 8;</code>
     */
    public Builder setImei(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      imei_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * IMEI号
     * </pre>
     *
     * <code>string imei = 8;</code>
     */
    public Builder clearImei() {
      
      imei_ = getDefaultInstance().getImei();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * IMEI号
     * </pre>
     *
     * <code>string imei = 8;</code>
     */
    public Builder setImeiBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      imei_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 9 builder state.
     */
    public Object simNum_ = "";
    /**
     * <pre>
     * sim卡号
     * </pre>
     *
     * <code>string sim_num = 9;</code>
     */
    public String getSimNum() {
      Object ref = simNum_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        simNum_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * sim卡号
     * </pre>
     *
     * <code>string sim_num = 9;</code>
     */
    public ByteString
        getSimNumBytes() {
      Object ref = simNum_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        simNum_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * sim卡号
     * </pre>
     *
     * <code>string sim_num = 9;</code>
     */
    public Builder setSimNum(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      simNum_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * sim卡号
     * </pre>
     *
     * <code>string sim_num = 9;</code>
     */
    public Builder clearSimNum() {
      
      simNum_ = getDefaultInstance().getSimNum();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * sim卡号
     * </pre>
     *
     * <code>string sim_num = 9;</code>
     */
    public Builder setSimNumBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      simNum_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 10 builder state.
     */
    public Object region_ = "";
    /**
     * <pre>
     * 地理位置
     * </pre>
     *
     * <code>string region = 10;</code>
     */
    public String getRegion() {
      Object ref = region_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        region_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 地理位置
     * </pre>
     *
     * <code>string region = 10;</code>
     */
    public ByteString
        getRegionBytes() {
      Object ref = region_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        region_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 地理位置
     * </pre>
     *
     * <code>string region = 10;</code>
     */
    public Builder setRegion(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      region_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 地理位置
     * </pre>
     *
     * <code>string region = 10;</code>
     */
    public Builder clearRegion() {
      
      region_ = getDefaultInstance().getRegion();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 地理位置
     * </pre>
     *
     * <code>string region = 10;</code>
     */
    public Builder setRegionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      region_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 11 builder state.
     */
    public Object capsupport_ = "";
    /**
     * <pre>
     * 客户端支持能力
     * </pre>
     *
     * <code>string capsupport = 11;</code>
     */
    public String getCapsupport() {
      Object ref = capsupport_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        capsupport_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 客户端支持能力
     * </pre>
     *
     * <code>string capsupport = 11;</code>
     */
    public ByteString
        getCapsupportBytes() {
      Object ref = capsupport_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        capsupport_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 客户端支持能力
     * </pre>
     *
     * <code>string capsupport = 11;</code>
     */
    public Builder setCapsupport(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      capsupport_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 客户端支持能力
     * </pre>
     *
     * <code>string capsupport = 11;</code>
     */
    public Builder clearCapsupport() {
      
      capsupport_ = getDefaultInstance().getCapsupport();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 客户端支持能力
     * </pre>
     *
     * <code>string capsupport = 11;</code>
     */
    public Builder setCapsupportBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      capsupport_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 12 builder state, the last string field.
     */
    public Object clientip_ = "";
    /**
     * <pre>
     *客户端ip
     * </pre>
     *
     * <code>string clientip = 12;</code>
     */
    public String getClientip() {
      Object ref = clientip_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        clientip_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *客户端ip
     * </pre>
     *
     * <code>string clientip = 12;</code>
     */
    public ByteString
        getClientipBytes() {
      Object ref = clientip_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        clientip_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *客户端ip
     * </pre>
     *
     * <code>string clientip = 12;</code>
     */
    public Builder setClientip(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      clientip_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *客户端ip
     * </pre>
     *
     * <code>string clientip = 12;</code>
     */
    public Builder clearClientip() {
      
      clientip_ = getDefaultInstance().getClientip();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *客户端ip
     * </pre>
     *
     * <code>string clientip = 12;</code>
     */
    public Builder setClientipBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      // Stores the checked bytes as they are. getClientip decodes them on first read.
      clientip_ = value;
      onChanged();
      return this;
    }

    /**
     * Null until the first write, or until a merge or clear creates it. After buildPartial it
     * points at a frozen MapField that is shared with the built message.
     */
    public MapField<
        String, String> extmap_;
    private MapField<String, String>
    internalGetExtmap() {
      // Read paths fall back to the shared empty MapField and never create a map, so reading
      // leaves the builder unchanged.
      if (extmap_ == null) {
        return MapField.emptyMapField(
            ExtmapDefaultEntryHolder.defaultEntry);
      }
      return extmap_;
    }
    private MapField<String, String>
    internalGetMutableExtmap() {
      // Marks the builder changed before handing out the map, since every caller of this method
      // goes on to modify it.
      onChanged();;
      // Creates the map the first time it is written.
      if (extmap_ == null) {
        extmap_ = MapField.newMapField(
            ExtmapDefaultEntryHolder.defaultEntry);
      }
      // Copy-on-write: a map frozen by buildPartial is copied before any change, so messages built
      // earlier keep their entries.
      if (!extmap_.isMutable()) {
        extmap_ = extmap_.copy();
      }
      return extmap_;
    }

    public int getExtmapCount() {
      // Counts entries without creating or copying the map.
      return internalGetExtmap().getMap().size();
    }
    /**
     * <pre>
     * 扩展map
     * </pre>
     *
     * <code>map&lt;string, string&gt; extmap = 13;</code>
     */

    public boolean containsExtmap(
        String key) {
      // Null keys throw before any lookup.
      if (key == null) { throw new NullPointerException(); }

      return internalGetExtmap().getMap().containsKey(key);
    }
    /**
     * Use {@link #getExtmapMap()} instead.
     */
    @Deprecated
    public Map<String, String> getExtmap() {
      // Alias that returns the same map as getExtmapMap.
      return getExtmapMap();
    }
    /**
     * <pre>
     * 扩展map
     * </pre>
     *
     * <code>map&lt;string, string&gt; extmap = 13;</code>
     */

    public Map<String, String> getExtmapMap() {
      return internalGetExtmap().getMap();
    }
    /**
     * <pre>
     * 扩展map
     * </pre>
     *
     * <code>map&lt;string, string&gt; extmap = 13;</code>
     */

    public String getExtmapOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }

      Map<String, String> map =
          internalGetExtmap().getMap();
      // Returns defaultValue only when the key is missing. putExtmap refuses null values, so a
      // present key never maps to null through that path.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 扩展map
     * </pre>
     *
     * <code>map&lt;string, string&gt; extmap = 13;</code>
     */

    public String getExtmapOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }

      Map<String, String> map =
          internalGetExtmap().getMap();
      if (!map.containsKey(key)) {
        // A missing key throws IllegalArgumentException with no message.
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearExtmap() {
      // Goes through the mutable path, so a frozen shared map is copied and then emptied instead
      // of being changed in place.
      getMutableExtmap().clear();
      return this;
    }
    /**
     * <pre>
     * 扩展map
     * </pre>
     *
     * <code>map&lt;string, string&gt; extmap = 13;</code>
     */

    public Builder removeExtmap(
        String key) {
      if (key == null) { throw new NullPointerException(); }

      // Removing a key that is not present changes nothing, but the builder is still marked
      // changed.
      internalGetMutableExtmap().getMutableMap().remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public Map<String, String>
    getMutableExtmap() {
      // Direct writes to this map skip the null checks that putExtmap makes.
      return internalGetMutableExtmap().getMutableMap();
    }
    /**
     * <pre>
     * 扩展map
     * </pre>
     *
     * <code>map&lt;string, string&gt; extmap = 13;</code>
     */
    public Builder putExtmap(
        String key,
        String value) {
      // Both the key and the value must be non-null. Putting an existing key replaces its value.
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }

      internalGetMutableExtmap().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <pre>
     * 扩展map
     * </pre>
     *
     * <code>map&lt;string, string&gt; extmap = 13;</code>
     */

    public Builder putAllExtmap(
        Map<String, String> values) {
      // Copies every pair into the builder's mutable map, replacing the value of any key already
      // present.
      internalGetMutableExtmap().getMutableMap()
          .putAll(values);
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Returns this without storing the given set, in line with getUnknownFields always reporting
      // the empty set.
      return this;
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // The given set is likewise dropped, and the builder is returned unchanged.
      return this;
    }


    // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.ProtoHeader)
  }

  // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.ProtoHeader)
  public static final ProtoHeader DEFAULT_INSTANCE;
  static {
    // The shared empty message, with all strings "" and a null map. newBuilder, toBuilder and
    // mergeFrom recognise it by identity to skip work.
    DEFAULT_INSTANCE = new ProtoHeader();
  }

  public static ProtoHeader getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse entry point runs through this parser. Its parsePartialFrom builds the message with
   * the parsing constructor, which handles every tag.
   */
  public static final Parser<ProtoHeader>
      PARSER = new com.google.protobuf.AbstractParser<ProtoHeader>() {
    @Override
    public ProtoHeader parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new ProtoHeader(input, extensionRegistry);
    }
  };

  public static Parser<ProtoHeader> parser() {
    // The same PARSER used by the static parseFrom methods.
    return PARSER;
  }

  @Override
  public Parser<ProtoHeader> getParserForType() {
    // Returns the shared PARSER, so generic code parses through the same path as the static
    // methods.
    return PARSER;
  }

  @Override
  public ProtoHeader getDefaultInstanceForType() {
    // Returns the shared DEFAULT_INSTANCE, with every string "" and no map entries.
    return DEFAULT_INSTANCE;
  }

}
