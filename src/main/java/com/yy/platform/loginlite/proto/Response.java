/*
 * Holds a protobuf message with one string field, greet (field number 1), together with its parser
 * and its builder. Bytes are decoded by the private stream constructor, which PARSER calls and
 * which every static parseFrom variant reaches. The Builder collects a value, and buildPartial
 * copies it into a new Response. greet_ holds either a String or a ByteString, and each accessor
 * stores the form it converted to, so repeated calls to the same accessor convert only once. The
 * serialized size and the hash code are cached after they are first computed, which relies on a
 * built message never changing.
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
 * Protobuf type {@code UdbApp.LoginServer.Response}
 */
public  final class Response extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.Response)
        ResponseOrBuilder{
public static final long serialVersionUID = 0L;
    // Use Response.newBuilder() to construct.
    private Response(GeneratedMessageV3.Builder<?> builder) {
        // Only buildPartial calls this, and greet_ stays null until buildPartial assigns the
        // builder's value right after.
        super(builder);
    }
    public Response() {
        // Starts greet at the empty string, the proto3 default, which is also what
        // DEFAULT_INSTANCE holds.
        greet_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Returns the shared empty set, so fields that the stream constructor skipped are not kept
        // on the message.
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Builds a message by reading tags until the loop ends. A tag of 0 ends parsing. A tag that
     * input.skipField returns false for also ends parsing. Every other tag except 10 is passed to input.skipField
     * and its value is not stored.
     */
    private Response(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // this() sets greet_ to empty first, so a stream without tag 10 yields an empty greet.
        this();
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type, so 10 is field 1 with wire type 2
                // (length-delimited), which is greet.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {

                        // Fails with InvalidProtocolBufferException on bytes that are not valid
                        // UTF-8. If tag 10 appears more than once, the last value wins.
                        greet_ = input.readStringRequireUtf8();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so Builder.mergeFrom can still merge what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped the same way, so this constructor throws only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return LoginServer.internal_static_UdbApp_LoginServer_Response_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this class and Builder on first use; the reflective
        // field access inherited from GeneratedMessageV3 reads through it.
        return LoginServer.internal_static_UdbApp_LoginServer_Response_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Response.class, Builder.class);
    }

    public static final int GREET_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString of UTF-8 bytes. It is volatile, so a conversion stored
     * by one thread is visible to others.
     */
    public volatile Object greet_;
    /**
     * <code>string greet = 1;</code>
     */
    public String getGreet() {
        // Reads the field once into ref, so the type check and the cast act on the same object.
        // Example: a ByteString holding the bytes of "hi" is decoded to "hi", and that String
        // replaces it.
        Object ref = greet_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            greet_ = s;
            return s;
        }
    }
    /**
     * <code>string greet = 1;</code>
     */
    public ByteString
    getGreetBytes() {
        // Encodes a String to UTF-8 once and stores the ByteString in its place. writeTo and
        // getSerializedSize both call this first.
        Object ref = greet_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            greet_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * -1 means not yet computed, 1 means true and 0 means false. With no required fields, the
     * check always ends at 1.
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
            throws IOException {
        // proto3 omits a field equal to its default, so an empty greet writes nothing and the
        // message serializes to zero bytes. The preceding getGreetBytes call leaves greet_ as a
        // ByteString, so writeString reuses those bytes.
        if (!getGreetBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, greet_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        // -1 marks a size not yet computed; once computed, the value is reused.
        if (size != -1) return size;

        size = 0;
        if (!getGreetBytes().isEmpty()) {
            // Example: greet "hi" costs 1 tag byte + 1 length byte + 2 data bytes = 4 bytes.
            size += GeneratedMessageV3.computeStringSize(1, greet_);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Response)) {
            // Objects that are not a Response go to the superclass comparison instead of returning
            // false here.
            return super.equals(obj);
        }
        Response other = (Response) obj;

        boolean result = true;
        // Only greet is compared, and unknown fields play no part in equality here.
        result = result && getGreet()
                .equals(other.getGreet());
        return result;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that really works out to 0 is recomputed on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, the field number and the value with distinct primes, so two
        // messages with the same greet get the same hash, as equals requires.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        hash = (37 * hash) + GREET_FIELD_NUMBER;
        hash = (53 * hash) + getGreet().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Response parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom goes through PARSER and so through the stream constructor. The
        // byte-based variants throw only InvalidProtocolBufferException, while the stream variants
        // may also throw a plain IOException.
        return PARSER.parseFrom(data);
    }
    public static Response parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Response parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Response parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Response parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static Response parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Response parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can be read one after another from one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static Response parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Response parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static Response parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // toBuilder on the default instance returns a fresh Builder, so this starts with an empty
        // greet.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Response prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance skips the merge, because it would copy nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code UdbApp.LoginServer.Response}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<
                    Builder> implements
            // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.Response)
            ResponseOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServer.internal_static_UdbApp_LoginServer_Response_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServer.internal_static_UdbApp_LoginServer_Response_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Response.class, Builder.class);
        }

        // Construct using com.yy.platform.loginlite.proto.Response.newBuilder()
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
            super.clear();
            // Resets greet to the proto3 default after the base class clears its own state.
            greet_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServer.internal_static_UdbApp_LoginServer_Response_descriptor;
        }

        @Override
        public Response getDefaultInstanceForType() {
            return Response.getDefaultInstance();
        }

        @Override
        public Response build() {
            Response result = buildPartial();
            // Response.isInitialized always returns true, so this branch never throws for this
            // message.
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Response buildPartial() {
            Response result = new Response(this);
            // Copies greet_ in whichever form it holds, String or ByteString; both are immutable,
            // so the two objects can share it.
            result.greet_ = greet_;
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
            // A Response takes the typed path below. Any other message is merged field by field
            // through descriptors.
            if (other instanceof Response) {
                return mergeFrom((Response)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Response other) {
            // Merging the default instance changes nothing. An empty greet in other leaves this
            // builder's value as it is, while a non-empty one replaces it. Example: a builder
            // holding "a" merged with "b" gives "b", and merged with "" it stays "a".
            if (other == Response.getDefaultInstance()) return this;
            if (!other.getGreet().isEmpty()) {
                // Copies the raw field, so a ByteString stays undecoded until it is read.
                greet_ = other.greet_;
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
            Response parsedMessage = null;
            try {
                // If parsing fails, the partly read message taken from the exception is still
                // merged in the finally block before the exception propagates.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Response) e.getUnfinishedMessage();
                // When the failure came from the stream rather than from bad data, this rethrows
                // the underlying IOException.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Uses the same String-or-ByteString storage as the message field and starts at the empty
         * default.
         */
        public Object greet_ = "";
        /**
         * <code>string greet = 1;</code>
         */
        public String getGreet() {
            Object ref = greet_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                // Decodes without a UTF-8 check, because setGreetBytes has already validated any
                // ByteString stored here.
                String s = bs.toStringUtf8();
                greet_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string greet = 1;</code>
         */
        public ByteString
        getGreetBytes() {
            Object ref = greet_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                greet_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string greet = 1;</code>
         */
        public Builder setGreet(
                String value) {
            // A null is rejected because proto3 strings have no null value; clearGreet resets the
            // field to empty.
            if (value == null) {
                throw new NullPointerException();
            }

            greet_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string greet = 1;</code>
         */
        public Builder clearGreet() {

            greet_ = getDefaultInstance().getGreet();
            onChanged();
            return this;
        }
        /**
         * <code>string greet = 1;</code>
         */
        public Builder setGreetBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, which is what
            // lets getGreet decode them later without checking again.
            checkByteStringIsUtf8(value);

            greet_ = value;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Returns this without storing the given set, which matches the message's
            // getUnknownFields returning the empty set.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }


        // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.Response)
    }

    // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.Response)
    public static final Response DEFAULT_INSTANCE;
    static {
        // Created once when the class loads, with an empty greet. newBuilder, toBuilder and
        // mergeFrom compare against it by identity.
        DEFAULT_INSTANCE = new Response();
    }

    public static Response getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<Response>
    PARSER = new com.google.protobuf.AbstractParser<Response>() {
        @Override
        public Response parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse creates a new message through the private stream constructor, which
            // records the unfinished message if parsing fails.
            return new Response(input, extensionRegistry);
        }
    };

    public static Parser<Response> parser() {
        return PARSER;
    }

    @Override
    public Parser<Response> getParserForType() {
        return PARSER;
    }

    @Override
    public Response getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
