/*
 * Holds a response with seven fields (context, errcode, description, dynVer, sessiondata,
 * serverTime and ext) and converts it to and from the protocol buffers wire format. Every static
 * parse method and the Builder's stream merge go through PARSER, which calls the private stream
 * constructor; that constructor reads tagged fields until end of input and drops tags it does not
 * know. A built message does not change: edits go through Builder, whose buildPartial copies its
 * fields into a new instance. Text fields are stored as either a String or a UTF-8 ByteString,
 * converted on first access and cached back into the field. Serialized size and hash code are
 * computed once and then memoized.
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
 * Protobuf type {@code UdbApp.LoginServer.SendEmailRsp}
 */
public final class SendEmailRsp extends
  GeneratedMessageV3 implements
  // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.SendEmailRsp)
  SendEmailRspOrBuilder {

  /**
   * Field numbers from the message schema; each tag handled in the stream constructor is one of
   * these numbers shifted left by three and OR'd with the wire type, and hashCode mixes them in so
   * the same value under different fields hashes differently.
   */
  public static final int CONTEXT_FIELD_NUMBER = 1;
  public static final int ERRCODE_FIELD_NUMBER = 2;
  public static final int DESCRIPTION_FIELD_NUMBER = 3;
  public static final int DYN_VER_FIELD_NUMBER = 4;
  public static final int SESSIONDATA_FIELD_NUMBER = 5;
  public static final int SERVER_TIME_FIELD_NUMBER = 6;
  public static final int EXT_FIELD_NUMBER = 7;
  public static final long serialVersionUID = 0L;
  /**
   * Shared all-default instance returned by getDefaultInstance; toBuilder and Builder.mergeFrom
   * compare against it by identity to skip work.
   */
  public static final SendEmailRsp DEFAULT_INSTANCE = new SendEmailRsp();
  /**
   * Single parser behind every static parseFrom; parsePartialFrom builds through the stream
   * constructor, and the inherited parse methods add the initialization check, which for this type
   * always passes.
   */
  public static final Parser<SendEmailRsp> PARSER =
    new com.google.protobuf.AbstractParser <SendEmailRsp> () {
      @Override
      public SendEmailRsp parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return new SendEmailRsp(input, extensionRegistry);
      }
    };
  /**
   * Each text field holds either a String or a UTF-8 ByteString; the getters convert between the
   * two and store the result back, and volatile makes that swap visible to other threads reading
   * the same message.
   */
  public volatile Object context_;
  /**
   * Raw enum number, kept as read so numbers with no ClientRegisterErr constant survive a parse
   * and re-serialize; getErrcode reports such numbers as UNRECOGNIZED.
   */
  public int errcode_;
  public volatile Object description_;
  public volatile Object dynVer_;
  public volatile Object sessiondata_;
  /**
   * Unsigned 32-bit on the wire but stored in a signed int, so values above 2147483647 read back
   * negative: 3000000000 is held as 3000000000 - 4294967296 = -1294967296, and writeUInt32 writes
   * the same bits back out.
   */
  public int serverTime_;
  public volatile Object ext_;
  /**
   * Cache for isInitialized: -1 means not yet computed, 1 means computed as true.
   */
  public byte memoizedIsInitialized = -1;

  // Use SendEmailRsp.newBuilder() to construct.
  private SendEmailRsp(GeneratedMessageV3.Builder <?> builder) {
    // Used by Builder.buildPartial, which assigns every field itself right after this call.
    super(builder);
  }

  /**
   * Fills every field with its default so a message with nothing set, such as DEFAULT_INSTANCE,
   * reads as empty strings and zeros.
   */
  public SendEmailRsp() {
    context_ = "";
    errcode_ = 0;
    description_ = "";
    dynVer_ = "";
    sessiondata_ = "";
    serverTime_ = 0;
    ext_ = "";
  }

  private SendEmailRsp(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    // Starting from the defaults means any field absent from the input keeps its empty or zero
    // value.
    this();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input, and case 0 ends the loop.
        int tag = input.readTag();
        // Cases match by value, so putting default first does not change dispatch. Each tag is
        // field number times 8 plus wire type: 10 is field 1 with type 2 (length-delimited), 16 is
        // field 2 with type 0 (varint), and 48 is field 6 as a varint.
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unknown tags are skipped and their content discarded; skipField returns false on an
            // end-group tag, which also stops reading.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // readStringRequireUtf8 fails on bytes that are not valid UTF-8, so parsed text fields
            // can always be decoded later by the getters.
            context_ = input.readStringRequireUtf8();
            break;
          }
          case 16: {
            // Stored with no check against the enum's constants, so any number is accepted.
            int rawValue = input.readEnum();

            errcode_ = rawValue;
            break;
          }
          case 26: {
            description_ = input.readStringRequireUtf8();
            break;
          }
          case 34: {
            dynVer_ = input.readStringRequireUtf8();
            break;
          }
          case 42: {
            sessiondata_ = input.readStringRequireUtf8();
            break;
          }
          case 48: {

            // A repeated tag overwrites the earlier value, as with every singular field here, so
            // the last occurrence in the input wins.
            serverTime_ = input.readUInt32();
            break;
          }
          case 58: {
            ext_ = input.readStringRequireUtf8();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the fields read so far to the exception; Builder.mergeFrom takes them from it
      // before rethrowing.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are wrapped so callers see a single exception type that still carries
      // the partial message.
      throw new InvalidProtocolBufferException(
        e).setUnfinishedMessage(this);
    } finally {
      // Sits in finally so it runs whether parsing completes or throws.
      makeExtensionsImmutable();
    }
  }

  /**
   * Schema descriptor held by LoginServer; reflective calls such as the Builder's setField find
   * fields through it.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return LoginServer.internal_static_UdbApp_LoginServer_SendEmailRsp_descriptor;
  }

  public GeneratedMessageV3.FieldAccessorTable
  internalGetFieldAccessorTable() {
    // Binds the reflective accessors to this class and Builder the first time they are needed.
    return LoginServer.internal_static_UdbApp_LoginServer_SendEmailRsp_fieldAccessorTable
      .ensureFieldAccessorsInitialized(
        SendEmailRsp.class, Builder.class);
  }

  /**
   * <code>string context = 1;</code>
   */
  public String getContext() {
    // Reads the field once into a local so a concurrent swap between the type check and the cast
    // cannot mix the two forms.
    Object ref = context_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      // Decodes once and stores the String back so later calls take the first branch; both the
      // parser and setContextBytes have already checked the bytes are valid UTF-8.
      String s = bs.toStringUtf8();
      context_ = s;
      return s;
    }
  }

  /**
   * <code>string context = 1;</code>
   */
  public ByteString getContextBytes() {
    Object ref = context_;
    if (ref instanceof String) {
      // Encodes once and caches the bytes; writeTo and getSerializedSize both call this, so the
      // encoding work is shared between sizing and writing.
      ByteString b = ByteString.copyFromUtf8((String) ref);
      context_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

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
    @SuppressWarnings("deprecation")
    ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
    // valueOf returns null for numbers with no matching constant, which becomes UNRECOGNIZED here;
    // getErrcodeValue still gives the raw number.
    return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
  }

  /**
   * <code>string description = 3;</code>
   */
  public String getDescription() {
    Object ref = description_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      description_ = s;
      return s;
    }
  }

  /**
   * <code>string description = 3;</code>
   */
  public ByteString getDescriptionBytes() {
    Object ref = description_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      description_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * <code>string dynVer = 4;</code>
   */
  public String getDynVer() {
    Object ref = dynVer_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      dynVer_ = s;
      return s;
    }
  }

  /**
   * <code>string dynVer = 4;</code>
   */
  public ByteString getDynVerBytes() {
    Object ref = dynVer_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      dynVer_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * <code>string sessiondata = 5;</code>
   */
  public String getSessiondata() {
    Object ref = sessiondata_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      sessiondata_ = s;
      return s;
    }
  }

  /**
   * <code>string sessiondata = 5;</code>
   */
  public ByteString getSessiondataBytes() {
    Object ref = sessiondata_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      sessiondata_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * <code>uint32 serverTime = 6;</code>
   */
  public int getServerTime() {
    // Returns the raw signed int; callers wanting the unsigned value can widen it with
    // Integer.toUnsignedLong, which maps -1 to 4294967295.
    return serverTime_;
  }

  /**
   * <code>string ext = 7;</code>
   */
  public String getExt() {
    Object ref = ext_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      ext_ = s;
      return s;
    }
  }

  /**
   * <code>string ext = 7;</code>
   */
  public ByteString getExtBytes() {
    Object ref = ext_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      ext_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public final boolean isInitialized() {
    // No field is required, so there is nothing to inspect: the first call stores 1 and every call
    // returns true.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
    throws IOException {
    // Each field is written only when it differs from its default, so an all-default message
    // serializes to zero bytes; the getXBytes calls also leave the field in ByteString form,
    // letting writeString write those bytes without encoding again.
    if (!getContextBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, context_);
    }
    // errcode is left out when it equals the number of CSUCCESS.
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
    // Zero is skipped, but a negative int such as -1 is nonzero and is written as its unsigned
    // 32-bit value, 4294967295.
    if (serverTime_ != 0) {
      output.writeUInt32(6, serverTime_);
    }
    if (!getExtBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, ext_);
    }
  }

  public int getSerializedSize() {
    // memoizedSize is -1 until the first computation; the message does not change after
    // construction, so the cached value stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    // These conditions must match writeTo exactly, or the reported size will disagree with the
    // bytes written. Example: context "ab" alone gives one tag byte, one length byte and two data
    // bytes, for a size of 4.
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
      size += CodedOutputStream.computeUInt32Size(6, serverTime_);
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
    // Objects of any other type fall back to the superclass comparison.
    if (!(obj instanceof SendEmailRsp)) {
      return super.equals(obj);
    }
    SendEmailRsp other = (SendEmailRsp) obj;

    // Compares decoded string values, so a field holding a String equals one holding a ByteString
    // with the same text; errcode compares raw numbers, so two different unrecognized values are
    // unequal.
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
    result = result && (getServerTime()
      == other.getServerTime());
    result = result && getExt()
      .equals(other.getExt());
    return result;
  }

  @Override
  public int hashCode() {
    // Zero marks a hash not yet computed; a message whose hash works out to exactly 0 is
    // recomputed on each call and gets the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes the descriptor, then each field number followed by its value, so the same value placed
    // in a different field gives a different hash.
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
    hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
    hash = (53 * hash) + getServerTime();
    hash = (37 * hash) + EXT_FIELD_NUMBER;
    hash = (53 * hash) + getExt().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static SendEmailRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<SendEmailRsp> parser() {
    return PARSER;
  }

  @Override
  public Parser<SendEmailRsp> getParserForType() {
    return PARSER;
  }

  public SendEmailRsp getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each overload parses the whole input as one message through PARSER and throws
   * InvalidProtocolBufferException on malformed data; the registry is passed along, but the stream
   * constructor does not consult it.
   */
  public static SendEmailRsp parseFrom(
    ByteString data)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static SendEmailRsp parseFrom(
    ByteString data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static SendEmailRsp parseFrom(byte[] data)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static SendEmailRsp parseFrom(
    byte[] data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * parseWithIOException lets read errors from the underlying stream surface as IOException rather
   * than as a parse error.
   */
  public static SendEmailRsp parseFrom(InputStream input)
    throws IOException {
    return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
  }

  public static SendEmailRsp parseFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
    return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then parses exactly that many bytes, so several
   * messages can be read one after another from one stream.
   */
  public static SendEmailRsp parseDelimitedFrom(InputStream input)
    throws IOException {
    return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input);
  }

  public static SendEmailRsp parseDelimitedFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
    return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static SendEmailRsp parseFrom(
    CodedInputStream input)
    throws IOException {
    return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
  }

  public static SendEmailRsp parseFrom(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
    return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public Builder newBuilderForType() {
    return newBuilder();
  }

  public static Builder newBuilder() {
    // Starts from the default instance, which toBuilder turns into an empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(SendEmailRsp prototype) {
    // Copies the prototype's non-default fields into a fresh Builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public Builder toBuilder() {
    // Skips the merge for the default instance because it holds nothing but defaults.
    return this == DEFAULT_INSTANCE
      ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
    GeneratedMessageV3.BuilderParent parent) {
    // A builder with a parent notifies that parent through onChanged when edited, which is how a
    // nested message being built reports changes to the message that contains it.
    Builder builder = new Builder(parent);
    return builder;
  }

  public final UnknownFieldSet getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }

  /**
   * Protobuf type {@code UdbApp.LoginServer.SendEmailRsp}
   */
  public static final class Builder extends
    GeneratedMessageV3.Builder <Builder> implements
    // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.SendEmailRsp)
    SendEmailRspOrBuilder {

    /**
     * Mutable working copies of the message fields, with the same String-or-ByteString rule for
     * text fields; serverTime_ relies on Java's zero default for int.
     */
    public Object context_ = "";
    public int errcode_ = 0;
    public Object description_ = "";
    public Object dynVer_ = "";
    public Object sessiondata_ = "";
    public int serverTime_;
    public Object ext_ = "";

    // Construct using UdbApp.LoginServer.SendEmailRsp.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
      GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return LoginServer.internal_static_UdbApp_LoginServer_SendEmailRsp_descriptor;
    }

    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return LoginServer.internal_static_UdbApp_LoginServer_SendEmailRsp_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
          SendEmailRsp.class, Builder.class);
    }

    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
      }
    }

    public Builder clear() {
      // Resets the inherited state first, then each field to the same value the no-argument
      // message constructor uses.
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

    public Descriptors.Descriptor getDescriptorForType() {
      return LoginServer.internal_static_UdbApp_LoginServer_SendEmailRsp_descriptor;
    }

    public SendEmailRsp getDefaultInstanceForType() {
      return SendEmailRsp.getDefaultInstance();
    }

    public SendEmailRsp build() {
      // No field is required, so this check always passes and build returns the same result as
      // buildPartial.
      SendEmailRsp result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    public SendEmailRsp buildPartial() {
      // Shares the field objects instead of copying them; String and ByteString are immutable, so
      // later edits to the Builder replace references and leave the built message unchanged.
      SendEmailRsp result = new SendEmailRsp(this);
      result.context_ = context_;
      result.errcode_ = errcode_;
      result.description_ = description_;
      result.dynVer_ = dynVer_;
      result.sessiondata_ = sessiondata_;
      result.serverTime_ = serverTime_;
      result.ext_ = ext_;
      // Tells the base Builder that a message was produced, which resets its change tracking so
      // the next edit notifies a parent again.
      onBuilt();
      return result;
    }

    public Builder clone() {
      return (Builder) super.clone();
    }

    public Builder setField(
      Descriptors.FieldDescriptor field,
      Object value) {
      return super.setField(field, value);
    }

    public Builder clearField(
      Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    public Builder clearOneof(
      Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    public Builder setRepeatedField(
      Descriptors.FieldDescriptor field,
      int index,
      Object value) {
      return super.setRepeatedField(field, index, value);
    }

    public Builder addRepeatedField(
      Descriptors.FieldDescriptor field,
      Object value) {
      return super.addRepeatedField(field, value);
    }

    public Builder mergeFrom(Message other) {
      // Takes the typed path for this class; any other Message is merged field by field through
      // reflection in the superclass.
      if (other instanceof SendEmailRsp) {
        return mergeFrom((SendEmailRsp) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(SendEmailRsp other) {
      // Merging the default instance changes nothing because it holds only defaults.
      if (other == SendEmailRsp.getDefaultInstance()) return this;
      // Only non-default values in other overwrite this builder, so an empty string or zero in
      // other never clears a field already set. Example: a builder with errcode 5 merged with an
      // other whose errcode is 0 keeps 5.
      if (!other.getContext().isEmpty()) {
        // Takes other's stored form as it is, so no decode or encode happens during the merge.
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

    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses from the stream and merges the result; on a parse error the partial message taken
     * from the exception is merged in finally before the error propagates, so fields read before
     * the failure are kept.
     */
    public Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      SendEmailRsp parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (SendEmailRsp) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying IOException when the failure came from the
        // stream rather than from malformed data.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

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
    public ByteString getContextBytes() {
      Object ref = context_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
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
      // Null is rejected because the getters cast the field to String or ByteString and need one
      // of the two.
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

      // Takes the default instance's value, which is the empty string.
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
      // Rejects bytes that are not valid UTF-8 before storing them, so getContext can always
      // decode the field.
      checkByteStringIsUtf8(value);

      context_ = value;
      onChanged();
      return this;
    }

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
      // Accepts any int, including numbers with no ClientRegisterErr constant; getErrcode then
      // reports UNRECOGNIZED while getErrcodeValue returns the number.
      errcode_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    public ClientRegisterErr getErrcode() {
      @SuppressWarnings("deprecation")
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

      errcode_ = value.getNumber();
      onChanged();
      return this;
    }

    /**
     * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    public Builder clearErrcode() {

      // Resets to 0, the same default the constructors use.
      errcode_ = 0;
      onChanged();
      return this;
    }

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
    public ByteString getDescriptionBytes() {
      Object ref = description_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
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
      checkByteStringIsUtf8(value);

      description_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>string dynVer = 4;</code>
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
     * <code>string dynVer = 4;</code>
     */
    public ByteString getDynVerBytes() {
      Object ref = dynVer_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        dynVer_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string dynVer = 4;</code>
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
     */
    public Builder clearDynVer() {

      dynVer_ = getDefaultInstance().getDynVer();
      onChanged();
      return this;
    }

    /**
     * <code>string dynVer = 4;</code>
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
    public ByteString getSessiondataBytes() {
      Object ref = sessiondata_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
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
     * <code>uint32 serverTime = 6;</code>
     */
    public int getServerTime() {
      return serverTime_;
    }

    /**
     * <code>uint32 serverTime = 6;</code>
     */
    public Builder setServerTime(int value) {

      // Any int is stored; negative values stand for unsigned numbers at or above 2147483648 once
      // written, e.g. -2147483648 is sent as 2147483648.
      serverTime_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>uint32 serverTime = 6;</code>
     */
    public Builder clearServerTime() {

      serverTime_ = 0;
      onChanged();
      return this;
    }

    /**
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
     * <code>string ext = 7;</code>
     */
    public ByteString getExtBytes() {
      Object ref = ext_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        ext_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string ext = 7;</code>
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
     * <code>string ext = 7;</code>
     */
    public Builder clearExt() {

      ext_ = getDefaultInstance().getExt();
      onChanged();
      return this;
    }

    /**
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

    public final Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
      return this;
    }

    public final Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
      return this;
    }


    // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.SendEmailRsp)
  }


}
