/*
 * Defines the protobuf message QrCancelReq from the UdbApp.LoginServer schema and converts it to
 * and from the wire format. It has two nested messages, fields 1 and 2, and four UTF-8 string
 * fields, 3 to 6. Bytes come in through PARSER, whose parsePartialFrom runs the private stream
 * constructor, and every static parseFrom overload goes through PARSER. New values are assembled
 * in the nested Builder and copied out by buildPartial. String fields hold either a String or a
 * ByteString, converted lazily and cached back on first access. Unknown wire fields are skipped
 * and not kept.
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
 * Protobuf type {@code UdbApp.LoginServer.QrCancelReq}
 */
public final  class QrCancelReq extends
        GeneratedMessageV3 implements
        QrCancelReqOrBuilder {
public static final long serialVersionUID = 0L;
  // Use QrCancelReq.newBuilder() to construct.
  private QrCancelReq(GeneratedMessageV3.Builder<?> builder) {
    // No field is assigned here. Builder.buildPartial sets every field right after this
    // constructor returns, so an instance made this way is complete only once that method
    // finishes.
    super(builder);
  }
  /**
   * Starts every string at the empty protobuf default and leaves both nested messages null, which
   * the has-methods read as absent. DEFAULT_INSTANCE and the parsing constructor both begin from
   * this state.
   */
  public QrCancelReq() {
    context_ = "";
    user_ = "";
    qrcodeId_ = "";
    ext_ = "";
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    // The result is always the empty default set: the parser skips unknown tags instead of
    // collecting them, and Builder.setUnknownFields and mergeUnknownFields ignore their argument.
    return UnknownFieldSet.getDefaultInstance();
  }
  private QrCancelReq(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Chaining to the no-arg constructor first gives the strings their empty defaults, so fields
    // missing from the input read as empty rather than null.
    this();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs the field number and wire type as (number << 3) | type. For example, 26 is
        // field 3 with type 2 (length-delimited). All six known fields use type 2, giving tags 10,
        // 18, 26, 34, 42 and 50.
        int tag = input.readTag();
        switch (tag) {
          // A tag of 0 means the input is exhausted.
          case 0:
            done = true;
            break;
          default: {
            // Unknown tags are skipped and their content dropped. skipField returns false on an
            // end-group tag, which also ends this message.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // If field 1 occurs more than once in the input, the later occurrence is merged into
            // the earlier one instead of replacing it, following protobuf's rule for singular
            // message fields.
            ProtoHeader.Builder subBuilder = null;
            if (prheader_ != null) {
              subBuilder = prheader_.toBuilder();
            }
            prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
            if (subBuilder != null) {
              // Overlays the newly read header onto a copy of the earlier one. buildPartial skips
              // any initialization check.
              subBuilder.mergeFrom(prheader_);
              prheader_ = subBuilder.buildPartial();
            }

            break;
          }
          case 18: {
            // Same merge-on-repeat handling as field 1, applied to field 2.
            ProtoAntiCode.Builder subBuilder = null;
            if (pranticode_ != null) {
              subBuilder = pranticode_.toBuilder();
            }
            pranticode_ = input.readMessage(ProtoAntiCode.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(pranticode_);
              pranticode_ = subBuilder.buildPartial();
            }

            break;
          }
          case 26: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are not
            // valid UTF-8, so parsed string fields always hold decoded Strings. A repeated string
            // tag simply overwrites the earlier value.
            String s = input.readStringRequireUtf8();

            context_ = s;
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();

            user_ = s;
            break;
          }
          case 42: {
            String s = input.readStringRequireUtf8();

            qrcodeId_ = s;
            break;
          }
          case 50: {
            String s = input.readStringRequireUtf8();

            ext_ = s;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching this partly filled object lets callers such as Builder.mergeFrom recover the
      // fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O errors are wrapped, so the constructor only ever throws
      // InvalidProtocolBufferException, still carrying the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Sits in finally, so it runs whether parsing succeeds or fails.
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return LoginServer.internal_static_UdbApp_LoginServer_QrCancelReq_descriptor;
  }

  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
    // on first use; later calls reuse the same table.
    return LoginServer.internal_static_UdbApp_LoginServer_QrCancelReq_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            QrCancelReq.class, Builder.class);
  }

  public static final int PRHEADER_FIELD_NUMBER = 1;
  /**
   * Null means field 1 is absent. The getters substitute the default ProtoHeader, so callers never
   * receive null.
   */
  public ProtoHeader prheader_;
  /**
   * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
   */
  public boolean hasPrheader() {
    // Presence is tracked only by nullness, so a header that is set but empty still counts as
    // present and is still written.
    return prheader_ != null;
  }
  /**
   * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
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

  public static final int PRANTICODE_FIELD_NUMBER = 2;
  /**
   * Null means field 2 is absent, with the same default substitution as prheader_.
   */
  public ProtoAntiCode pranticode_;
  /**
   * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
   */
  public boolean hasPranticode() {
    return pranticode_ != null;
  }
  /**
   * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
   */
  public ProtoAntiCode getPranticode() {
    return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
  }
  /**
   * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
   */
  public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
    return getPranticode();
  }

  public static final int CONTEXT_FIELD_NUMBER = 3;
  /**
   * Holds either a String or a ByteString of UTF-8 bytes; the two getters convert between them and
   * store the converted form. Being volatile, a form cached by one thread is visible to readers on
   * other threads.
   */
  public volatile Object context_;
  /**
   * <code>string context = 3;</code>
   */
  public String getContext() {
    // Reads the field once into a local, so the type check and the cast act on the same object
    // even if another thread swaps the cached form.
    Object ref = context_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s =
          bs.toStringUtf8();
      // Stores the decoded String so later calls return it without decoding again.
      context_ = s;
      return s;
    }
  }
  /**
   * <code>string context = 3;</code>
   */
  public ByteString
      getContextBytes() {
    Object ref = context_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      // Stores the encoded bytes. writeTo and getSerializedSize call this on every serialization,
      // so later writes reuse this encoding.
      context_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int USER_FIELD_NUMBER = 4;
  /**
   * Same lazy String/ByteString handling as context_, for field 4.
   */
  public volatile Object user_;
  /**
   * <code>string user = 4;</code>
   */
  public String getUser() {
    Object ref = user_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s =
          bs.toStringUtf8();
      user_ = s;
      return s;
    }
  }
  /**
   * <code>string user = 4;</code>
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

  public static final int QRCODE_ID_FIELD_NUMBER = 5;
  /**
   * Same lazy String/ByteString handling as context_, for field 5.
   */
  public volatile Object qrcodeId_;
  /**
   * <code>string qrcode_id = 5;</code>
   */
  public String getQrcodeId() {
    Object ref = qrcodeId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s =
          bs.toStringUtf8();
      qrcodeId_ = s;
      return s;
    }
  }
  /**
   * <code>string qrcode_id = 5;</code>
   */
  public ByteString
      getQrcodeIdBytes() {
    Object ref = qrcodeId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      qrcodeId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int EXT_FIELD_NUMBER = 6;
  /**
   * Same lazy String/ByteString handling as context_, for field 6.
   */
  public volatile Object ext_;
  /**
   * <code>string ext = 6;</code>
   */
  public String getExt() {
    Object ref = ext_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s =
          bs.toStringUtf8();
      ext_ = s;
      return s;
    }
  }
  /**
   * <code>string ext = 6;</code>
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
   * -1 means not yet computed, 1 means initialized and 0 means not initialized.
   */
  public byte memoizedIsInitialized = -1;
  /**
   * No field is required, so the first call stores 1 and returns true; later calls return the
   * cached answer.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Writes fields in ascending number order and omits defaults: a null nested message or an
    // empty string produces no bytes, so an all-default message serializes to zero bytes.
    if (prheader_ != null) {
      output.writeMessage(1, getPrheader());
    }
    if (pranticode_ != null) {
      output.writeMessage(2, getPranticode());
    }
    // getContextBytes also caches the UTF-8 encoding in context_, and writeString then writes that
    // ByteString directly.
    if (!getContextBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, context_);
    }
    if (!getUserBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, user_);
    }
    if (!getQrcodeIdBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, qrcodeId_);
    }
    if (!getExtBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, ext_);
    }
  }

  public int getSerializedSize() {
    // memoizedSize starts at -1 in the base class. The first call sums the sizes of the
    // non-default fields and stores the total; later calls return it.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (prheader_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getPrheader());
    }
    if (pranticode_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getPranticode());
    }
    if (!getContextBytes().isEmpty()) {
      // Example: context "ab" alone costs 1 tag byte, plus 1 length byte, plus 2 data bytes, for a
      // total of 4.
      size += GeneratedMessageV3.computeStringSize(3, context_);
    }
    if (!getUserBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, user_);
    }
    if (!getQrcodeIdBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, qrcodeId_);
    }
    if (!getExtBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, ext_);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity is the fast path. Objects that are not a QrCancelReq are passed to the base equals.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof QrCancelReq)) {
      return super.equals(obj);
    }
    QrCancelReq other = (QrCancelReq) obj;

    boolean result = true;
    // Both sides must agree on whether each nested message is present, and contents are compared
    // only when it is.
    result = result && (hasPrheader() == other.hasPrheader());
    if (hasPrheader()) {
      result = result && getPrheader()
          .equals(other.getPrheader());
    }
    result = result && (hasPranticode() == other.hasPranticode());
    if (hasPranticode()) {
      result = result && getPranticode()
          .equals(other.getPranticode());
    }
    // Strings are compared as decoded text, so a String-held value and a ByteString-held value
    // with the same content are equal.
    result = result && getContext()
        .equals(other.getContext());
    result = result && getUser()
        .equals(other.getUser());
    result = result && getQrcodeId()
        .equals(other.getQrcodeId());
    result = result && getExt()
        .equals(other.getExt());
    return result;
  }

  @Override
  public int hashCode() {
    // 0 marks an uncomputed hash, so a message whose hash really is 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts at 41 and mixes in the descriptor. Each present nested message folds in 37*hash plus
    // its field number, then 53*hash plus its value's hash. The four strings are always mixed in,
    // even when empty.
    int hash = 41;
    hash = (19 * hash) + getDescriptorForType().hashCode();
    if (hasPrheader()) {
      hash = (37 * hash) + PRHEADER_FIELD_NUMBER;
      hash = (53 * hash) + getPrheader().hashCode();
    }
    if (hasPranticode()) {
      hash = (37 * hash) + PRANTICODE_FIELD_NUMBER;
      hash = (53 * hash) + getPranticode().hashCode();
    }
    hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
    hash = (53 * hash) + getContext().hashCode();
    hash = (37 * hash) + USER_FIELD_NUMBER;
    hash = (53 * hash) + getUser().hashCode();
    hash = (37 * hash) + QRCODE_ID_FIELD_NUMBER;
    hash = (53 * hash) + getQrcodeId().hashCode();
    hash = (37 * hash) + EXT_FIELD_NUMBER;
    hash = (53 * hash) + getExt().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload hands its input to PARSER, which builds the message through the
   * stream constructor.
   */
  public static QrCancelReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static QrCancelReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static QrCancelReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static QrCancelReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static QrCancelReq parseFrom(InputStream input)
      throws IOException {
    // The InputStream and CodedInputStream forms let IOExceptions from the stream propagate as
    // IOException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static QrCancelReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from one stream.
   */
  public static QrCancelReq parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static QrCancelReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static QrCancelReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static QrCancelReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder returns a fresh empty Builder without copying anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(QrCancelReq prototype) {
    // Copies prototype's non-default fields into a fresh builder through mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is notified through onChanged when this builder changes, so a containing
    // message's builder sees the edit.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code UdbApp.LoginServer.QrCancelReq}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<
        Builder> implements
      QrCancelReqOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return LoginServer.internal_static_UdbApp_LoginServer_QrCancelReq_descriptor;
    }

    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LoginServer.internal_static_UdbApp_LoginServer_QrCancelReq_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              QrCancelReq.class, Builder.class);
    }

    // Construct using com.yy.platform.loginlite.proto.QrCancelReq.newBuilder()
    private Builder() {
      // The alwaysUseFieldBuilders branch is empty here, so nested field builders are created only
      // on demand by getPrheaderBuilder and getPranticodeBuilder.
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
    public Builder clear() {
      // super.clear resets base-class state first. Each nested field then loses both its plain
      // value and any field builder, and each string returns to empty, matching a new builder.
      super.clear();
      if (prheaderBuilder_ == null) {
        prheader_ = null;
      } else {
        prheader_ = null;
        prheaderBuilder_ = null;
      }
      if (pranticodeBuilder_ == null) {
        pranticode_ = null;
      } else {
        pranticode_ = null;
        pranticodeBuilder_ = null;
      }
      context_ = "";

      user_ = "";

      qrcodeId_ = "";

      ext_ = "";

      return this;
    }

    public Descriptors.Descriptor
        getDescriptorForType() {
      return LoginServer.internal_static_UdbApp_LoginServer_QrCancelReq_descriptor;
    }

    public QrCancelReq getDefaultInstanceForType() {
      return QrCancelReq.getDefaultInstance();
    }

    public QrCancelReq build() {
      QrCancelReq result = buildPartial();
      // isInitialized is always true for this type, so build never throws here and returns the
      // same object buildPartial produced.
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    public QrCancelReq buildPartial() {
      // Each nested field comes from whichever store is active: the field builder if one was
      // created, otherwise the plain value, which is null when absent.
      QrCancelReq result = new QrCancelReq(this);
      if (prheaderBuilder_ == null) {
        result.prheader_ = prheader_;
      } else {
        result.prheader_ = prheaderBuilder_.build();
      }
      if (pranticodeBuilder_ == null) {
        result.pranticode_ = pranticode_;
      } else {
        result.pranticode_ = pranticodeBuilder_.build();
      }
      // Strings are passed on in their stored form, String or ByteString, without conversion.
      result.context_ = context_;
      result.user_ = user_;
      result.qrcodeId_ = qrcodeId_;
      result.ext_ = ext_;
      // onBuilt marks the builder clean, so the next change notifies the parent again.
      onBuilt();
      return result;
    }

    public Builder clone() {
      return (Builder) super.clone();
    }
    /**
     * These reflective overrides only narrow the return type to Builder, so chained calls keep the
     * concrete type.
     */
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.setField(field, value);
    }
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return (Builder) super.clearField(field);
    }
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return (Builder) super.clearOneof(oneof);
    }
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return (Builder) super.setRepeatedField(field, index, value);
    }
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    public Builder mergeFrom(Message other) {
      // A QrCancelReq goes to the typed merge below. Any other message is handled by the base
      // class's reflective merge.
      if (other instanceof QrCancelReq) {
        return mergeFrom((QrCancelReq)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(QrCancelReq other) {
      // Merging the default instance would change nothing, so the method returns at once.
      if (other == QrCancelReq.getDefaultInstance()) return this;
      // Nested messages that other has are merged field by field into this builder's value rather
      // than replacing it.
      if (other.hasPrheader()) {
        mergePrheader(other.getPrheader());
      }
      if (other.hasPranticode()) {
        mergePranticode(other.getPranticode());
      }
      // A string replaces this builder's value only when other's is non-empty, so an empty string
      // in other cannot clear one that is set. Example: this has user "a", and other has user ""
      // and ext "x"; the result keeps user "a" and takes ext "x".
      if (!other.getContext().isEmpty()) {
        // Copies other's stored form directly. getContext has just cached it as a String.
        context_ = other.context_;
        onChanged();
      }
      if (!other.getUser().isEmpty()) {
        user_ = other.user_;
        onChanged();
      }
      if (!other.getQrcodeId().isEmpty()) {
        qrcodeId_ = other.qrcodeId_;
        onChanged();
      }
      if (!other.getExt().isEmpty()) {
        ext_ = other.ext_;
        onChanged();
      }
      // Runs even when no field was copied, so every merge of a non-default message notifies the
      // parent.
      onChanged();
      return this;
    }

    public final boolean isInitialized() {
      return true;
    }

    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      QrCancelReq parsedMessage = null;
      try {
        // Parses a complete message first and merges it in afterward.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error, the fields read so far are still merged by the finally block before
        // the exception propagates, so the builder may be left partly updated.
        parsedMessage = (QrCancelReq) e.getUnfinishedMessage();
        // unwrapIOException rethrows the original IOException when the parse error wrapped one.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Field 1 lives in either prheader_ or prheaderBuilder_. Once getPrheaderFieldBuilder creates
     * the field builder, it takes over and prheader_ is set to null, so each accessor checks the
     * builder first.
     */
    public ProtoHeader prheader_ = null;
    public SingleFieldBuilderV3<
        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
    public boolean hasPrheader() {
      // Having a field builder counts as present even if nothing was set through it, so calling
      // getPrheaderBuilder alone makes the field present.
      return prheaderBuilder_ != null || prheader_ != null;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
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
      if (prheaderBuilder_ == null) {
        // Null is rejected directly only on the plain-value path. The field-builder path hands the
        // value to setMessage instead.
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
        // The passed builder is built immediately, so later edits to builderForValue do not reach
        // this message.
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
      if (prheaderBuilder_ == null) {
        // With no existing header, value is stored as is. With one, value's set fields are
        // overlaid on it through a temporary builder.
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
      if (prheaderBuilder_ == null) {
        // Clearing also discards any field builder, so a later getPrheaderBuilder starts over from
        // the default header.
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
      
      // Marks this builder changed and switches field 1 to field-builder storage. The returned
      // builder edits the header in place.
      onChanged();
      return getPrheaderFieldBuilder().getBuilder();
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
      // Returns the field builder's live view when one exists, avoiding a build; otherwise it
      // returns the stored or default message.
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
        // Seeds the field builder with the current value, or the default when absent, and passes
        // isClean so change tracking carries over. prheader_ is then nulled, so only one store
        // holds the value.
        prheaderBuilder_ = new SingleFieldBuilderV3<
            ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                getPrheader(),
                getParentForChildren(),
                isClean());
        prheader_ = null;
      }
      return prheaderBuilder_;
    }

    /**
     * Field 2 uses the same split between a plain value and a lazily created field builder as
     * field 1.
     */
    public ProtoAntiCode pranticode_ = null;
    public SingleFieldBuilderV3<
        ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> pranticodeBuilder_;
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
     */
    public boolean hasPranticode() {
      // As with field 1, an existing field builder alone makes field 2 present.
      return pranticodeBuilder_ != null || pranticode_ != null;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
     */
    public ProtoAntiCode getPranticode() {
      if (pranticodeBuilder_ == null) {
        return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
      } else {
        return pranticodeBuilder_.getMessage();
      }
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
     */
    public Builder setPranticode(ProtoAntiCode value) {
      if (pranticodeBuilder_ == null) {
        // Null is rejected directly only when no field builder exists.
        if (value == null) {
          throw new NullPointerException();
        }
        pranticode_ = value;
        onChanged();
      } else {
        pranticodeBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
     */
    public Builder setPranticode(
        ProtoAntiCode.Builder builderForValue) {
      if (pranticodeBuilder_ == null) {
        // The builder argument is built immediately, detaching it from this message.
        pranticode_ = builderForValue.build();
        onChanged();
      } else {
        pranticodeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
     */
    public Builder mergePranticode(ProtoAntiCode value) {
      if (pranticodeBuilder_ == null) {
        // Merges into an existing value through a temporary builder; otherwise value is taken as
        // is.
        if (pranticode_ != null) {
          pranticode_ =
            ProtoAntiCode.newBuilder(pranticode_).mergeFrom(value).buildPartial();
        } else {
          pranticode_ = value;
        }
        onChanged();
      } else {
        pranticodeBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
     */
    public Builder clearPranticode() {
      if (pranticodeBuilder_ == null) {
        // Dropping the field builder means a later getPranticodeBuilder starts from the default
        // message.
        pranticode_ = null;
        onChanged();
      } else {
        pranticode_ = null;
        pranticodeBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
     */
    public ProtoAntiCode.Builder getPranticodeBuilder() {
      
      // Switches field 2 to field-builder storage and returns a builder that edits it in place.
      onChanged();
      return getPranticodeFieldBuilder().getBuilder();
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
     */
    public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
      if (pranticodeBuilder_ != null) {
        return pranticodeBuilder_.getMessageOrBuilder();
      } else {
        return pranticode_ == null ?
            ProtoAntiCode.getDefaultInstance() : pranticode_;
      }
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
     */
    private SingleFieldBuilderV3<
        ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
        getPranticodeFieldBuilder() {
      // Seeds from the current or default value and nulls pranticode_, so only the field builder
      // holds field 2 from then on.
      if (pranticodeBuilder_ == null) {
        pranticodeBuilder_ = new SingleFieldBuilderV3<
            ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>(
                getPranticode(),
                getParentForChildren(),
                isClean());
        pranticode_ = null;
      }
      return pranticodeBuilder_;
    }

    /**
     * Starts as the empty default and holds either a String or a ByteString, like the message's
     * field.
     */
    public Object context_ = "";
    /**
     * <code>string context = 3;</code>
     */
    public String getContext() {
      Object ref = context_;
      // A ByteString can arrive through setContextBytes or mergeFrom. It is decoded once and the
      // String is cached.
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
     * <code>string context = 3;</code>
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
     * <code>string context = 3;</code>
     */
    public Builder setContext(
        String value) {
      // Null is rejected. An empty string is accepted and makes the field default, so it is
      // omitted on serialization.
      if (value == null) {
    throw new NullPointerException();
  }
  
      context_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string context = 3;</code>
     */
    public Builder clearContext() {
      
      // Resets to the default instance's value, the empty string.
      context_ = getDefaultInstance().getContext();
      onChanged();
      return this;
    }
    /**
     * <code>string context = 3;</code>
     */
    public Builder setContextBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 throws IllegalArgumentException on bytes that are not valid UTF-8, so
  // the field only ever holds decodable text.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      context_ = value;
      onChanged();
      return this;
    }

    /**
     * Same String/ByteString handling as context_, for field 4.
     */
    public Object user_ = "";
    /**
     * <code>string user = 4;</code>
     */
    public String getUser() {
      Object ref = user_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        user_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string user = 4;</code>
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
     * <code>string user = 4;</code>
     */
    public Builder setUser(
        String value) {
      // Null is rejected; an empty string clears the field to its default.
      if (value == null) {
    throw new NullPointerException();
  }
  
      user_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string user = 4;</code>
     */
    public Builder clearUser() {
      
      user_ = getDefaultInstance().getUser();
      onChanged();
      return this;
    }
    /**
     * <code>string user = 4;</code>
     */
    public Builder setUserBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are refused with IllegalArgumentException before being stored.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      user_ = value;
      onChanged();
      return this;
    }

    /**
     * Same String/ByteString handling as context_, for field 5.
     */
    public Object qrcodeId_ = "";
    /**
     * <code>string qrcode_id = 5;</code>
     */
    public String getQrcodeId() {
      Object ref = qrcodeId_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        qrcodeId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string qrcode_id = 5;</code>
     */
    public ByteString
        getQrcodeIdBytes() {
      Object ref = qrcodeId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        qrcodeId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string qrcode_id = 5;</code>
     */
    public Builder setQrcodeId(
        String value) {
      // Null is rejected; an empty string clears the field to its default.
      if (value == null) {
    throw new NullPointerException();
  }
  
      qrcodeId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string qrcode_id = 5;</code>
     */
    public Builder clearQrcodeId() {
      
      qrcodeId_ = getDefaultInstance().getQrcodeId();
      onChanged();
      return this;
    }
    /**
     * <code>string qrcode_id = 5;</code>
     */
    public Builder setQrcodeIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are refused with IllegalArgumentException before being stored.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      qrcodeId_ = value;
      onChanged();
      return this;
    }

    /**
     * Same String/ByteString handling as context_, for field 6.
     */
    public Object ext_ = "";
    /**
     * <code>string ext = 6;</code>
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
     * <code>string ext = 6;</code>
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
     * <code>string ext = 6;</code>
     */
    public Builder setExt(
        String value) {
      // Null is rejected; an empty string clears the field to its default.
      if (value == null) {
    throw new NullPointerException();
  }
  
      ext_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string ext = 6;</code>
     */
    public Builder clearExt() {
      
      ext_ = getDefaultInstance().getExt();
      onChanged();
      return this;
    }
    /**
     * <code>string ext = 6;</code>
     */
    public Builder setExtBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are refused with IllegalArgumentException before being stored.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      ext_ = value;
      onChanged();
      return this;
    }
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Ignores the given set and returns this builder, so unknown fields are never attached to a
      // built message.
      return this;
    }

    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Ignores the given set, like setUnknownFields, so merged unknown fields are dropped.
      return this;
    }

  }

  public static final QrCancelReq DEFAULT_INSTANCE;
  static {
    // Created once in the static initializer with every field at its default. newBuilder,
    // toBuilder and getDefaultInstance all use this one shared instance, and mergeFrom compares
    // against it by identity.
    DEFAULT_INSTANCE = new QrCancelReq();
  }

  public static QrCancelReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Parser<QrCancelReq>
      PARSER = new com.google.protobuf.AbstractParser<QrCancelReq>() {
    public QrCancelReq parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse goes through the stream constructor. The base AbstractParser wraps this method
      // for the parseFrom entry points and adds their stream handling and initialization check.
      return new QrCancelReq(input, extensionRegistry);
    }
  };

  public static Parser<QrCancelReq> parser() {
    return PARSER;
  }

  @Override
  public Parser<QrCancelReq> getParserForType() {
    return PARSER;
  }

  public QrCancelReq getDefaultInstanceForType() {
    // Returns the same shared instance as getDefaultInstance, for callers that only hold a
    // message.
    return DEFAULT_INSTANCE;
  }

}
