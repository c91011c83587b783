/*
 * Defines two message types for the protobuf runtime: Info, a record of a name, a phone and an
 * optional condition string, and Rescues, which holds five ordered lists of Info entries. Each
 * message is made through its nested Builder. The Builder collects field values, tracks in a bit
 * mask which of them are set or owned, and produces the message through build, buildPartial or the
 * parseFrom family. Output runs the other way through writeTo, which first fills the size cache
 * kept by getSerializedSize. The static block at the end fills the descriptor fields that both
 * messages return, so it must complete before any descriptor or reflection call.
 */
package com.android.cheyooh.Models;

/**
 * 保险和救援相关proto
 */
public final class RescuesProto {
    /**
     * The private constructor keeps the holder from being instantiated outside this class;
     * everything useful is static or nested.
     */
    private RescuesProto() { }
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) { }
    /**
     * Read view shared by Info and Info.Builder, so callers can read the three strings from either
     * a built message or one still being filled. Each has method tells whether the field was set,
     * since get returns an empty string both when the field is unset and when it was set to empty.
     */
    public interface InfoOrBuilder extends com.google.protobuf.MessageOrBuilder{
        boolean hasName();
        String getName();
        boolean hasPhone();
        String getPhone();
        boolean hasCondition();
        String getCondition();
    }
    /**
     * Holds a name and a phone, both required for isInitialized to pass, plus an optional
     * condition. Each string field holds either a String or a ByteString and switches form lazily:
     * parsing stores raw bytes, the getters turn them into a String, and the byte helpers used by
     * writeTo turn a String back into bytes, caching each conversion in the same field.
     */
    public static final class Info extends com.google.protobuf.GeneratedMessage implements InfoOrBuilder {
      /**
       * Called by Builder.buildPartial, which assigns the field values and the presence mask on
       * the result after construction, not here.
       */
      private Info(Builder builder) {
        super(builder);
      }
      /**
       * Builds the shared default instance without a builder; the static block then calls
       * initFields to give its strings empty values.
       */
      private Info(boolean noInit) {}

      /**
       * Shared Info with no fields set, assigned once in the static block at the end of Info.
       * Because name and phone are unset, its isInitialized returns false. Builder.mergeFrom
       * compares against it by identity to skip work.
       */
      private static final Info defaultInstance;
      public static Info getDefaultInstance() {
        return defaultInstance;
      }

      public Info getDefaultInstanceForType() {
        return defaultInstance;
      }

      /**
       * The descriptor comes from the outer class's static block, which Java runs on first access
       * to RescuesProto's static fields, so it is in place by the time this returns.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.android.cheyooh.Models.RescuesProto.internal_static_model_Info_descriptor;
      }

      /**
       * Table the runtime uses for reflective get and set by field name, built in the outer static
       * block from the names Name, Phone and Condition.
       */
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.android.cheyooh.Models.RescuesProto.internal_static_model_Info_fieldAccessorTable;
      }

      /**
       * Presence mask for the three fields: 0x1 name, 0x2 phone, 0x4 condition. buildPartial
       * copies it from the builder, and hasName, writeTo and getSerializedSize read it, so a field
       * whose bit is clear is neither reported as present nor written out.
       */
      private int bitField0_;
      public static final int NAME_FIELD_NUMBER = 1;
      /**
       * Holds a String or a ByteString. getName and getNameBytes swap the cached form, and both
       * forms carry the same text except when parsed bytes are not valid UTF-8.
       */
      private java.lang.Object name_;
      public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Returns the String form, decoding a parsed ByteString on first call. The decoded String
       * replaces the bytes only when they are valid UTF-8; otherwise the bytes stay in the field
       * so writeTo re-emits them unchanged, and each later call decodes them again.
       */
      public String getName() {
        java.lang.Object ref = name_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          com.google.protobuf.ByteString bs = 
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            name_ = s;
          }
          return s;
        }
      }
      /**
       * Supplies the wire form for writeTo and getSerializedSize, encoding a String to UTF-8 once
       * and caching the resulting ByteString in place of it. Because both callers go through here,
       * the encoding is done once even though sizing and writing each need the bytes.
       */
      private com.google.protobuf.ByteString getNameBytes() {
        java.lang.Object ref = name_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          name_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      // required string phone = 2;
      public static final int PHONE_FIELD_NUMBER = 2;
      /**
       * Same String-or-ByteString scheme as name_, for field 2.
       */
      private java.lang.Object phone_;
      public boolean hasPhone() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Same lazy decoding as getName: valid UTF-8 bytes are replaced by the String, invalid bytes
       * are kept so the original bytes are written back out.
       */
      public String getPhone() {
        java.lang.Object ref = phone_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          com.google.protobuf.ByteString bs = 
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            phone_ = s;
          }
          return s;
        }
      }
      /**
       * Encodes the phone to UTF-8 once and caches the bytes for the size and write paths, as
       * getNameBytes does.
       */
      private com.google.protobuf.ByteString getPhoneBytes() {
        java.lang.Object ref = phone_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          phone_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      // optional string condition = 3;
      public static final int CONDITION_FIELD_NUMBER = 3;
      /**
       * Same String-or-ByteString scheme as name_, for field 3; this is the one field
       * isInitialized does not require.
       */
      private java.lang.Object condition_;
      public boolean hasCondition() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * Decodes condition bytes on demand, replacing them with the String only when they are valid
       * UTF-8.
       */
      public String getCondition() {
        java.lang.Object ref = condition_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          com.google.protobuf.ByteString bs = 
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            condition_ = s;
          }
          return s;
        }
      }
      /**
       * Caches the UTF-8 bytes of condition for getSerializedSize and writeTo, as the other byte
       * helpers do.
       */
      private com.google.protobuf.ByteString getConditionBytes() {
        java.lang.Object ref = condition_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          condition_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * Runs for the default instance from the static block; messages built by the builder get
       * their values from the builder, whose fields also start as empty strings.
       */
      private void initFields() {
        name_ = "";
        phone_ = "";
        condition_ = "";
      }
      /**
       * Caches isInitialized: -1 not yet checked, 0 false, 1 true. Caching holds because no method
       * of the built message changes its presence bits.
       */
      private byte memoizedIsInitialized = -1;
      /**
       * Requires name and phone; condition may be absent. Example: a message with only name set
       * fails the phone check, stores 0 and returns false, and later calls return false straight
       * from the cache.
       */
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        if (!hasName()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasPhone()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Writes set fields in field-number order 1, 2, 3, each as a tag followed by a
       * length-prefixed UTF-8 string, then any unknown fields kept from parsing. The leading
       * getSerializedSize call fills the size cache before output starts; its return value is not
       * needed here.
       */
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBytes(1, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeBytes(2, getPhoneBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeBytes(3, getConditionBytes());
        }
        getUnknownFields().writeTo(output);
      }

      /**
       * -1 marks the size as not yet computed; a real size is never negative, so the marker cannot
       * clash with a value.
       */
      private int memoizedSerializedSize = -1;
      /**
       * Sums the encoded size of each set field plus the unknown fields and caches the total.
       * Example: name "ab" alone costs 1 tag byte, 1 length byte and 2 data bytes, so 4; adding
       * phone "123" adds 1 + 1 + 3, for a total of 9.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(1, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(2, getPhoneBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(3, getConditionBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Hands Java object serialization to the protobuf runtime's own writeReplace.
       */
      @java.lang.Override
      protected java.lang.Object writeReplace()
          throws java.io.ObjectStreamException {
        return super.writeReplace();
      }

      /**
       * Each parseFrom merges the input into a fresh builder, then buildParsed throws
       * InvalidProtocolBufferException if name or phone is missing, so a caller never receives a
       * message that fails isInitialized.
       */
      public static com.android.cheyooh.Models.RescuesProto.Info parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
      }
      /**
       * Same as the ByteString overload, with an extension registry passed on to the merge.
       */
      public static com.android.cheyooh.Models.RescuesProto.Info parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                 .buildParsed();
      }
      /**
       * Parses a whole byte array as one Info, with the same required-field check.
       */
      public static com.android.cheyooh.Models.RescuesProto.Info parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
      }
      public static com.android.cheyooh.Models.RescuesProto.Info parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                 .buildParsed();
      }
      /**
       * Reads the stream to its end and takes all of the remaining content as one Info; use
       * parseDelimitedFrom when several messages share a stream.
       */
      public static com.android.cheyooh.Models.RescuesProto.Info parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }
      public static com.android.cheyooh.Models.RescuesProto.Info parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                 .buildParsed();
      }
      /**
       * Reads one length-prefixed Info from a stream that may hold several. Returns null when
       * mergeDelimitedFrom reports that no message was read, as at end of stream, so callers can
       * loop until null.
       */
      public static com.android.cheyooh.Models.RescuesProto.Info parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
          return builder.buildParsed();
        } else {
          return null;
        }
      }
      /**
       * Same as above, with an extension registry passed on to the merge.
       */
      public static com.android.cheyooh.Models.RescuesProto.Info parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
          return builder.buildParsed();
        } else {
          return null;
        }
      }
      /**
       * Reads from a CodedInputStream until its end or an end-group tag, as handled in the
       * builder's stream mergeFrom.
       */
      public static com.android.cheyooh.Models.RescuesProto.Info parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }
      public static com.android.cheyooh.Models.RescuesProto.Info parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                 .buildParsed();
      }

      /**
       * A new builder starts with all three fields unset and holding empty strings.
       */
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * Copies every set field and the unknown fields of prototype into a new builder; prototype
       * itself is not changed.
       */
      public static Builder newBuilder(com.android.cheyooh.Models.RescuesProto.Info prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      /**
       * Returns a builder seeded with this message's set fields, the way to make a changed copy of
       * a built Info.
       */
      public Builder toBuilder() { return newBuilder(this); }

      /**
       * Used by the runtime when an Info is edited inside a parent builder, so changes made here
       * reach the parent through onChanged.
       */
      @java.lang.Override
      protected Builder newBuilderForType(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Mutable counterpart of Info with the same String-or-ByteString fields and its own presence
       * mask. Each setter sets a bit and calls onChanged, and buildPartial copies values and bits
       * into a new Info. The builder can keep being used after a build, since only immutable
       * strings and byte strings are shared with the result.
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessage.Builder<Builder>
         implements com.android.cheyooh.Models.RescuesProto.InfoOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return com.android.cheyooh.Models.RescuesProto.internal_static_model_Info_descriptor;
        }

        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return com.android.cheyooh.Models.RescuesProto.internal_static_model_Info_fieldAccessorTable;
        }

        // Construct using com.android.cheyooh.Models.RescuesProto.Info.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          }
        }
        private static Builder create() {
          return new Builder();
        }

        /**
         * Resets all three fields to empty strings and clears their bits, so build fails again
         * until name and phone are set.
         */
        public Builder clear() {
          super.clear();
          name_ = "";
          bitField0_ = (bitField0_ & ~0x00000001);
          phone_ = "";
          bitField0_ = (bitField0_ & ~0x00000002);
          condition_ = "";
          bitField0_ = (bitField0_ & ~0x00000004);
          return this;
        }

        /**
         * Copies through an intermediate buildPartial result, so a builder that is still missing
         * required fields can be cloned without an exception.
         */
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return com.android.cheyooh.Models.RescuesProto.Info.getDescriptor();
        }

        public com.android.cheyooh.Models.RescuesProto.Info getDefaultInstanceForType() {
          return com.android.cheyooh.Models.RescuesProto.Info.getDefaultInstance();
        }

        /**
         * Throws UninitializedMessageException when name or phone is unset; use buildPartial to
         * get an incomplete message instead.
         */
        public com.android.cheyooh.Models.RescuesProto.Info build() {
          com.android.cheyooh.Models.RescuesProto.Info result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Parse-time variant of build: the same check, but the failure is turned into
         * InvalidProtocolBufferException so parse callers handle a single exception type.
         */
        private com.android.cheyooh.Models.RescuesProto.Info buildParsed()
            throws com.google.protobuf.InvalidProtocolBufferException {
          com.android.cheyooh.Models.RescuesProto.Info result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
          }
          return result;
        }

        /**
         * Copies all three values whether set or not, and rebuilds the result's mask bit by bit
         * from the builder's. Example: builder mask 0x5 (name and condition) gives result mask
         * 0x5, so hasPhone is false on the result. No required-field check is made here.
         */
        public com.android.cheyooh.Models.RescuesProto.Info buildPartial() {
          com.android.cheyooh.Models.RescuesProto.Info result = new com.android.cheyooh.Models.RescuesProto.Info(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.name_ = name_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.phone_ = phone_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
          }
          result.condition_ = condition_;
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        /**
         * Takes the typed merge for an Info argument and otherwise falls back to the runtime's
         * descriptor-based merge.
         */
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof com.android.cheyooh.Models.RescuesProto.Info) {
            return mergeFrom((com.android.cheyooh.Models.RescuesProto.Info)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Overwrites each field that is set in other and leaves the rest; a field unset in other
         * does not clear a value here. Example: this has name A and phone P, other has only name
         * B; the result has name B and phone P. The identity check against the default instance
         * skips work for an empty source.
         */
        public Builder mergeFrom(com.android.cheyooh.Models.RescuesProto.Info other) {
          if (other == com.android.cheyooh.Models.RescuesProto.Info.getDefaultInstance()) return this;
          if (other.hasName()) {
            setName(other.getName());
          }
          if (other.hasPhone()) {
            setPhone(other.getPhone());
          }
          if (other.hasCondition()) {
            setCondition(other.getCondition());
          }
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        /**
         * Same rule as Info.isInitialized, but recomputed on each call because the builder's
         * fields keep changing.
         */
        public final boolean isInitialized() {
          if (!hasName()) {
            
            return false;
          }
          if (!hasPhone()) {
            
            return false;
          }
          return true;
        }

        /**
         * Reads tags until the input ends (tag 0) or parseUnknownField reports an end-group tag.
         * Each tag packs the field number and wire type as number*8+type, so with type 2 for
         * length-delimited data name is 1*8+2 = 10, phone 18 and condition 26. A repeated tag
         * overwrites the earlier value. Required fields are not checked here; buildParsed does
         * that.
         */
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          // Starts from the builder's existing unknown fields, so repeated merges add to them
          // rather than replace them.
          com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.protobuf.UnknownFieldSet.newBuilder(
              this.getUnknownFields());
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              default: {
                // Tags not listed below are kept in unknownFields and written back by writeTo, so
                // fields this code does not know survive a round trip.
                if (!parseUnknownField(input, unknownFields,
                                       extensionRegistry, tag)) {
                  this.setUnknownFields(unknownFields.build());
                  onChanged();
                  return this;
                }
                break;
              }
              case 10: {
                bitField0_ |= 0x00000001;
                // The raw bytes are stored undecoded; getName decodes them on demand.
                name_ = input.readBytes();
                break;
              }
              case 18: {
                bitField0_ |= 0x00000002;
                // Stored as raw bytes like name; a later phone tag in the same input replaces this
                // value.
                phone_ = input.readBytes();
                break;
              }
              case 26: {
                bitField0_ |= 0x00000004;
                // Stored as raw bytes; only the presence bit distinguishes an empty condition from
                // an absent one.
                condition_ = input.readBytes();
                break;
              }
            }
          }
        }

        /**
         * Bits 0x1, 0x2 and 0x4 mark name, phone and condition as set; buildPartial copies them
         * into the message.
         */
        private int bitField0_;

        // required string name = 1;
        private java.lang.Object name_ = "";
        public boolean hasName() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * Decodes a parsed ByteString and caches the String whether or not the bytes were valid
         * UTF-8, unlike Info.getName, which keeps invalid bytes in place.
         */
        public String getName() {
          java.lang.Object ref = name_;
          if (!(ref instanceof String)) {
            String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
            name_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * Rejects null; an empty string is accepted and still marks the field set, so hasName
         * becomes true and the empty name counts for isInitialized.
         */
        public Builder setName(String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
          name_ = value;
          onChanged();
          return this;
        }
        /**
         * Clears the bit and restores the default instance's empty string, so the field is left
         * out of output and build fails until a name is set again.
         */
        public Builder clearName() {
          bitField0_ = (bitField0_ & ~0x00000001);
          name_ = getDefaultInstance().getName();
          onChanged();
          return this;
        }
        /**
         * Package-private raw form that stores bytes undecoded and skips the null check.
         */
        void setName(com.google.protobuf.ByteString value) {
          bitField0_ |= 0x00000001;
          name_ = value;
          onChanged();
        }

        private java.lang.Object phone_ = "";
        public boolean hasPhone() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * Same decode-and-cache as the builder's getName, for phone.
         */
        public String getPhone() {
          java.lang.Object ref = phone_;
          if (!(ref instanceof String)) {
            String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
            phone_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * Rejects null; an empty phone still sets bit 0x2 and satisfies the required check.
         */
        public Builder setPhone(String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
          phone_ = value;
          onChanged();
          return this;
        }
        /**
         * Clears bit 0x2 and restores the empty default, so build fails until a phone is set
         * again.
         */
        public Builder clearPhone() {
          bitField0_ = (bitField0_ & ~0x00000002);
          phone_ = getDefaultInstance().getPhone();
          onChanged();
          return this;
        }
        /**
         * Package-private raw form of setPhone without the null check.
         */
        void setPhone(com.google.protobuf.ByteString value) {
          bitField0_ |= 0x00000002;
          phone_ = value;
          onChanged();
        }

        private java.lang.Object condition_ = "";
        public boolean hasCondition() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * Same decode-and-cache as the builder's getName, for condition.
         */
        public String getCondition() {
          java.lang.Object ref = condition_;
          if (!(ref instanceof String)) {
            String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
            condition_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * Rejects null and sets bit 0x4; condition is optional, so clearing it later does not
         * affect build.
         */
        public Builder setCondition(String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
          condition_ = value;
          onChanged();
          return this;
        }
        /**
         * Clears bit 0x4 and restores the empty default, removing condition from output.
         */
        public Builder clearCondition() {
          bitField0_ = (bitField0_ & ~0x00000004);
          condition_ = getDefaultInstance().getCondition();
          onChanged();
          return this;
        }
        /**
         * Package-private raw form of setCondition without the null check.
         */
        void setCondition(com.google.protobuf.ByteString value) {
          bitField0_ |= 0x00000004;
          condition_ = value;
          onChanged();
        }

        // @@protoc_insertion_point(builder_scope:model.Info)
      }

      static {
        // Created during Info's class initialization, which Java completes before any static
        // method of Info returns, so getDefaultInstance does not see null.
        defaultInstance = new Info(true);
        defaultInstance.initFields();
      }

      // @@protoc_insertion_point(class_scope:model.Info)
    }

    /**
     * Read view shared by Rescues and its Builder over five repeated Info lists. Each list offers
     * the whole list, one item by index, a count, and OrBuilder forms that on a builder may return
     * a live Info.Builder rather than a built Info.
     */
    public interface RescuesOrBuilder extends com.google.protobuf.MessageOrBuilder {
        java.util.List<Info> getBrandList();
        Info getBrand(int index);
        int getBrandCount();
        java.util.List<? extends InfoOrBuilder> getBrandOrBuilderList();
        InfoOrBuilder getBrandOrBuilder(int index);

        java.util.List<Info> getWayRescueList();
        Info getWayRescue(int index);
        int getWayRescueCount();
        java.util.List<? extends InfoOrBuilder> getWayRescueOrBuilderList();
        InfoOrBuilder getWayRescueOrBuilder(int index);

        java.util.List<Info> getTireList();
        Info getTire(int index);
        int getTireCount();
        java.util.List<? extends InfoOrBuilder> getTireOrBuilderList();
        InfoOrBuilder getTireOrBuilder(int index);

        java.util.List<Info> getGiveOilList();
        Info getGiveOil(int index);
        int getGiveOilCount();
        java.util.List<? extends InfoOrBuilder> getGiveOilOrBuilderList();
        InfoOrBuilder getGiveOilOrBuilder(int index);

        java.util.List<Info> getInsuranceList();
        Info getInsurance(int index);
        int getInsuranceCount();
        java.util.List<? extends InfoOrBuilder> getInsuranceOrBuilderList();
        InfoOrBuilder getInsuranceOrBuilder(int index);
    }
    
    /**
     * Protobuf type {@code model.Rescues}
     */
    public static final class Rescues extends com.google.protobuf.GeneratedMessage
        implements RescuesOrBuilder {
      /**
       * Called by Builder.buildPartial, which assigns the five lists on the result after
       * construction.
       */
      private Rescues(Builder builder) {
        super(builder);
      }
      /**
       * Builds the default instance; the static block then calls initFields to give it five empty
       * lists.
       */
      private Rescues(boolean noInit) {}

      /**
       * Shared Rescues with five empty lists. Unlike Info's default it passes isInitialized, since
       * Rescues has no required fields of its own and its lists are empty.
       */
      private static final Rescues defaultInstance;
      public static Rescues getDefaultInstance() {
        return defaultInstance;
      }

      public Rescues getDefaultInstanceForType() {
        return defaultInstance;
      }

      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        // Comes from the outer static block, like Info's descriptor.
        return com.android.cheyooh.Models.RescuesProto.internal_static_model_Rescues_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.android.cheyooh.Models.RescuesProto.internal_static_model_Rescues_fieldAccessorTable;
      }

      // repeated .model.Info brand = 1;
      public static final int BRAND_FIELD_NUMBER = 1;
      /**
       * Holds the list handed over by buildPartial: the builder's list wrapped as unmodifiable, a
       * list shared from a merged message, or a list built by a field builder. getBrandList
       * returns it as is rather than copying it.
       */
      private java.util.List<com.android.cheyooh.Models.RescuesProto.Info> brand_;
      public java.util.List<com.android.cheyooh.Models.RescuesProto.Info> getBrandList() {
        return brand_;
      }
      public java.util.List<? extends com.android.cheyooh.Models.RescuesProto.InfoOrBuilder> 
          getBrandOrBuilderList() {
        return brand_;
      }
      /**
       * Count of brand entries; the default instance reports 0.
       */
      public int getBrandCount() {
        return brand_.size();
      }
      /**
       * Indexes outside 0 to count-1 throw IndexOutOfBoundsException from the list.
       */
      public com.android.cheyooh.Models.RescuesProto.Info getBrand(int index) {
        return brand_.get(index);
      }
      public com.android.cheyooh.Models.RescuesProto.InfoOrBuilder getBrandOrBuilder(
          int index) {
        return brand_.get(index);
      }

      // repeated .model.Info wayRescue = 2;
      public static final int WAYRESCUE_FIELD_NUMBER = 2;
      /**
       * Field 2, with the same handover from the builder as brand_.
       */
      private java.util.List<com.android.cheyooh.Models.RescuesProto.Info> wayRescue_;
      public java.util.List<com.android.cheyooh.Models.RescuesProto.Info> getWayRescueList() {
        return wayRescue_;
      }
      public java.util.List<? extends com.android.cheyooh.Models.RescuesProto.InfoOrBuilder> 
          getWayRescueOrBuilderList() {
        return wayRescue_;
      }
      public int getWayRescueCount() {
        return wayRescue_.size();
      }
      public com.android.cheyooh.Models.RescuesProto.Info getWayRescue(int index) {
        return wayRescue_.get(index);
      }
      public com.android.cheyooh.Models.RescuesProto.InfoOrBuilder getWayRescueOrBuilder(
          int index) {
        return wayRescue_.get(index);
      }

      // repeated .model.Info tire = 3;
      public static final int TIRE_FIELD_NUMBER = 3;
      /**
       * Field 3, with the same handover from the builder as brand_.
       */
      private java.util.List<com.android.cheyooh.Models.RescuesProto.Info> tire_;
      public java.util.List<com.android.cheyooh.Models.RescuesProto.Info> getTireList() {
        return tire_;
      }
      public java.util.List<? extends com.android.cheyooh.Models.RescuesProto.InfoOrBuilder> 
          getTireOrBuilderList() {
        return tire_;
      }
      public int getTireCount() {
        return tire_.size();
      }
      public com.android.cheyooh.Models.RescuesProto.Info getTire(int index) {
        return tire_.get(index);
      }
      public com.android.cheyooh.Models.RescuesProto.InfoOrBuilder getTireOrBuilder(
          int index) {
        return tire_.get(index);
      }

      // repeated .model.Info giveOil = 4;
      public static final int GIVEOIL_FIELD_NUMBER = 4;
      /**
       * Field 4, with the same handover from the builder as brand_.
       */
      private java.util.List<com.android.cheyooh.Models.RescuesProto.Info> giveOil_;
      public java.util.List<com.android.cheyooh.Models.RescuesProto.Info> getGiveOilList() {
        return giveOil_;
      }
      public java.util.List<? extends com.android.cheyooh.Models.RescuesProto.InfoOrBuilder> 
          getGiveOilOrBuilderList() {
        return giveOil_;
      }
      public int getGiveOilCount() {
        return giveOil_.size();
      }
      public com.android.cheyooh.Models.RescuesProto.Info getGiveOil(int index) {
        return giveOil_.get(index);
      }
      public com.android.cheyooh.Models.RescuesProto.InfoOrBuilder getGiveOilOrBuilder(
          int index) {
        return giveOil_.get(index);
      }

      // repeated .model.Info insurance = 5;
      public static final int INSURANCE_FIELD_NUMBER = 5;
      /**
       * Field 5, with the same handover from the builder as brand_.
       */
      private java.util.List<com.android.cheyooh.Models.RescuesProto.Info> insurance_;
      public java.util.List<com.android.cheyooh.Models.RescuesProto.Info> getInsuranceList() {
        return insurance_;
      }
      public java.util.List<? extends com.android.cheyooh.Models.RescuesProto.InfoOrBuilder> 
          getInsuranceOrBuilderList() {
        return insurance_;
      }
      public int getInsuranceCount() {
        return insurance_.size();
      }
      public com.android.cheyooh.Models.RescuesProto.Info getInsurance(int index) {
        return insurance_.get(index);
      }
      public com.android.cheyooh.Models.RescuesProto.InfoOrBuilder getInsuranceOrBuilder(
          int index) {
        return insurance_.get(index);
      }

      /**
       * Gives the default instance empty immutable lists, so its getters and the loops in
       * isInitialized and writeTo run without null checks.
       */
      private void initFields() {
        brand_ = java.util.Collections.emptyList();
        wayRescue_ = java.util.Collections.emptyList();
        tire_ = java.util.Collections.emptyList();
        giveOil_ = java.util.Collections.emptyList();
        insurance_ = java.util.Collections.emptyList();
      }
      /**
       * Caches isInitialized with the same -1, 0, 1 encoding as Info.
       */
      private byte memoizedIsInitialized = -1;
      /**
       * Passes only if every Info in all five lists has name and phone; empty lists pass. Checking
       * stops at the first failure: an entry missing its phone at tire index 0 returns false
       * without visiting giveOil or insurance, and the result is cached.
       */
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        for (int i = 0; i < getBrandCount(); i++) {
          if (!getBrand(i).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        for (int i = 0; i < getWayRescueCount(); i++) {
          if (!getWayRescue(i).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        for (int i = 0; i < getTireCount(); i++) {
          if (!getTire(i).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        for (int i = 0; i < getGiveOilCount(); i++) {
          if (!getGiveOil(i).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        for (int i = 0; i < getInsuranceCount(); i++) {
          if (!getInsurance(i).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Writes the lists in field order 1 to 5, each element as its own length-delimited entry
       * under the list's tag, keeping element order. The reader in Builder.mergeFrom appends
       * entries in arrival order, so list order survives a round trip.
       */
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // Fills this message's size cache; getSerializedSize also asks each nested Info for its
        // size, which Info caches in turn.
        getSerializedSize();
        for (int i = 0; i < brand_.size(); i++) {
          output.writeMessage(1, brand_.get(i));
        }
        for (int i = 0; i < wayRescue_.size(); i++) {
          output.writeMessage(2, wayRescue_.get(i));
        }
        for (int i = 0; i < tire_.size(); i++) {
          output.writeMessage(3, tire_.get(i));
        }
        for (int i = 0; i < giveOil_.size(); i++) {
          output.writeMessage(4, giveOil_.get(i));
        }
        for (int i = 0; i < insurance_.size(); i++) {
          output.writeMessage(5, insurance_.get(i));
        }
        getUnknownFields().writeTo(output);
      }

      private int memoizedSerializedSize = -1;
      /**
       * Each element costs its tag byte, a varint length and the Info's own size. Example: one
       * brand entry whose Info is 9 bytes adds 1 + 1 + 9 = 11; with nothing else set and no
       * unknown fields the total is 11.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < brand_.size(); i++) {
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(1, brand_.get(i));
        }
        for (int i = 0; i < wayRescue_.size(); i++) {
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(2, wayRescue_.get(i));
        }
        for (int i = 0; i < tire_.size(); i++) {
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(3, tire_.get(i));
        }
        for (int i = 0; i < giveOil_.size(); i++) {
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(4, giveOil_.get(i));
        }
        for (int i = 0; i < insurance_.size(); i++) {
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(5, insurance_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      @java.lang.Override
      protected java.lang.Object writeReplace()
          throws java.io.ObjectStreamException {
        return super.writeReplace();
      }

      /**
       * Parsing fails if any nested Info lacks name or phone, because buildParsed runs the
       * recursive isInitialized check over the whole result.
       */
      public static com.android.cheyooh.Models.RescuesProto.Rescues parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
      }
      public static com.android.cheyooh.Models.RescuesProto.Rescues parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                 .buildParsed();
      }
      /**
       * Parses a whole byte array as one Rescues, with the same recursive required-field check.
       */
      public static com.android.cheyooh.Models.RescuesProto.Rescues parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
      }
      public static com.android.cheyooh.Models.RescuesProto.Rescues parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                 .buildParsed();
      }
      /**
       * Reads the stream to its end as one Rescues; use parseDelimitedFrom when several messages
       * share a stream.
       */
      public static com.android.cheyooh.Models.RescuesProto.Rescues parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }
      public static com.android.cheyooh.Models.RescuesProto.Rescues parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                 .buildParsed();
      }
      /**
       * Reads one length-prefixed Rescues; returns null when mergeDelimitedFrom reports that no
       * message was read, as at end of stream.
       */
      public static com.android.cheyooh.Models.RescuesProto.Rescues parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
          return builder.buildParsed();
        } else {
          return null;
        }
      }
      public static com.android.cheyooh.Models.RescuesProto.Rescues parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
          return builder.buildParsed();
        } else {
          return null;
        }
      }
      /**
       * Reads from a CodedInputStream until its end or an end-group tag, as handled in the
       * builder's stream mergeFrom.
       */
      public static com.android.cheyooh.Models.RescuesProto.Rescues parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }
      public static com.android.cheyooh.Models.RescuesProto.Rescues parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                 .buildParsed();
      }

      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * Seeds a new builder from prototype; the new builder borrows prototype's lists without
       * copying, and copies one only on its first change.
       */
      public static Builder newBuilder(com.android.cheyooh.Models.RescuesProto.Rescues prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      /**
       * Returns a builder seeded with this message's lists, the way to make a changed copy.
       */
      public Builder toBuilder() { return newBuilder(this); }

      @java.lang.Override
      protected Builder newBuilderForType(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Keeps each list in one of two modes: a plain java.util.List with a mask bit telling
       * whether this builder owns a private ArrayList, or a RepeatedFieldBuilder that takes the
       * list over once a nested builder is requested. Every accessor checks the field builder
       * first, because the plain list field is set to null when that switch happens.
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessage.Builder<Builder>
         implements com.android.cheyooh.Models.RescuesProto.RescuesOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return com.android.cheyooh.Models.RescuesProto.internal_static_model_Rescues_descriptor;
        }

        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return com.android.cheyooh.Models.RescuesProto.internal_static_model_Rescues_fieldAccessorTable;
        }

        // Construct using com.android.cheyooh.Models.RescuesProto.Rescues.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        /**
         * When the runtime's alwaysUseFieldBuilders flag is set, this switches all five lists to
         * field-builder mode at once; otherwise each list stays plain until a nested builder is
         * asked for.
         */
        private void maybeForceBuilderInitialization() {
          if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
            getBrandFieldBuilder();
            getWayRescueFieldBuilder();
            getTireFieldBuilder();
            getGiveOilFieldBuilder();
            getInsuranceFieldBuilder();
          }
        }
        private static Builder create() {
          return new Builder();
        }

        /**
         * Empties every list in whichever mode it is in; in plain mode it also clears the
         * ownership bit, so the next add allocates a fresh ArrayList.
         */
        public Builder clear() {
          super.clear();
          if (brandBuilder_ == null) {
            brand_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            brandBuilder_.clear();
          }
          if (wayRescueBuilder_ == null) {
            wayRescue_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            wayRescueBuilder_.clear();
          }
          if (tireBuilder_ == null) {
            tire_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            tireBuilder_.clear();
          }
          if (giveOilBuilder_ == null) {
            giveOil_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            giveOilBuilder_.clear();
          }
          if (insuranceBuilder_ == null) {
            insurance_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            insuranceBuilder_.clear();
          }
          return this;
        }

        /**
         * buildPartial freezes this builder's plain lists and the clone borrows them, so both copy
         * before their next change and do not see each other's edits.
         */
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return com.android.cheyooh.Models.RescuesProto.Rescues.getDescriptor();
        }

        public com.android.cheyooh.Models.RescuesProto.Rescues getDefaultInstanceForType() {
          return com.android.cheyooh.Models.RescuesProto.Rescues.getDefaultInstance();
        }

        /**
         * Fails if any nested Info lacks name or phone; the exception comes from
         * newUninitializedMessageException on the built result.
         */
        public com.android.cheyooh.Models.RescuesProto.Rescues build() {
          com.android.cheyooh.Models.RescuesProto.Rescues result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Parse-time variant of build that turns the same failure into
         * InvalidProtocolBufferException.
         */
        private com.android.cheyooh.Models.RescuesProto.Rescues buildParsed()
            throws com.google.protobuf.InvalidProtocolBufferException {
          com.android.cheyooh.Models.RescuesProto.Rescues result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
          }
          return result;
        }

        /**
         * For each plain list that this builder owns, wraps it as unmodifiable, clears its bit and
         * hands that exact list to the message; the next edit through this builder copies it first
         * in the ensure method, so the message never sees later changes. Example: after two
         * addBrand calls and buildPartial, bit 0x1 is clear, and a third addBrand copies the two
         * items into a new ArrayList before adding.
         */
        public com.android.cheyooh.Models.RescuesProto.Rescues buildPartial() {
          com.android.cheyooh.Models.RescuesProto.Rescues result = new com.android.cheyooh.Models.RescuesProto.Rescues(this);
          if (brandBuilder_ == null) {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
              brand_ = java.util.Collections.unmodifiableList(brand_);
              bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.brand_ = brand_;
          } else {
            // In field-builder mode the runtime assembles the list from its messages and nested
            // builders.
            result.brand_ = brandBuilder_.build();
          }
          if (wayRescueBuilder_ == null) {
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
              wayRescue_ = java.util.Collections.unmodifiableList(wayRescue_);
              bitField0_ = (bitField0_ & ~0x00000002);
            }
            result.wayRescue_ = wayRescue_;
          } else {
            result.wayRescue_ = wayRescueBuilder_.build();
          }
          if (tireBuilder_ == null) {
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
              tire_ = java.util.Collections.unmodifiableList(tire_);
              bitField0_ = (bitField0_ & ~0x00000004);
            }
            result.tire_ = tire_;
          } else {
            result.tire_ = tireBuilder_.build();
          }
          if (giveOilBuilder_ == null) {
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
              giveOil_ = java.util.Collections.unmodifiableList(giveOil_);
              bitField0_ = (bitField0_ & ~0x00000008);
            }
            result.giveOil_ = giveOil_;
          } else {
            result.giveOil_ = giveOilBuilder_.build();
          }
          if (insuranceBuilder_ == null) {
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
              insurance_ = java.util.Collections.unmodifiableList(insurance_);
              bitField0_ = (bitField0_ & ~0x00000010);
            }
            result.insurance_ = insurance_;
          } else {
            result.insurance_ = insuranceBuilder_.build();
          }
          onBuilt();
          return result;
        }

        /**
         * Takes the typed merge for a Rescues argument and otherwise falls back to the runtime's
         * descriptor-based merge.
         */
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof com.android.cheyooh.Models.RescuesProto.Rescues) {
            return mergeFrom((com.android.cheyooh.Models.RescuesProto.Rescues)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Appends other's items to each list and never removes existing ones. When this builder's
         * list is empty it borrows other's list outright and clears the ownership bit, avoiding a
         * copy until the next edit. Example: this has 1 brand and other 2, giving 3 in an owned
         * copy; this has 0 and other 2, so this now shares other's list.
         */
        public Builder mergeFrom(com.android.cheyooh.Models.RescuesProto.Rescues other) {
          if (other == com.android.cheyooh.Models.RescuesProto.Rescues.getDefaultInstance()) return this;
          if (brandBuilder_ == null) {
            if (!other.brand_.isEmpty()) {
              // Borrowing is only done into an empty list, so no existing items are lost; the
              // cleared bit forces a copy before any later change.
              if (brand_.isEmpty()) {
                brand_ = other.brand_;
                bitField0_ = (bitField0_ & ~0x00000001);
              } else {
                ensureBrandIsMutable();
                brand_.addAll(other.brand_);
              }
              onChanged();
            }
          } else {
            if (!other.brand_.isEmpty()) {
              // An empty field builder is disposed so other's list can be borrowed the same way,
              // then recreated only if the runtime flag demands field builders.
              if (brandBuilder_.isEmpty()) {
                brandBuilder_.dispose();
                brandBuilder_ = null;
                brand_ = other.brand_;
                bitField0_ = (bitField0_ & ~0x00000001);
                brandBuilder_ = 
                  com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                     getBrandFieldBuilder() : null;
              } else {
                // A non-empty field builder takes other's items appended after its own.
                brandBuilder_.addAllMessages(other.brand_);
              }
            }
          }
          // Same append-or-borrow logic as brand, for wayRescue with bit 0x2.
          if (wayRescueBuilder_ == null) {
            if (!other.wayRescue_.isEmpty()) {
              if (wayRescue_.isEmpty()) {
                wayRescue_ = other.wayRescue_;
                bitField0_ = (bitField0_ & ~0x00000002);
              } else {
                ensureWayRescueIsMutable();
                wayRescue_.addAll(other.wayRescue_);
              }
              onChanged();
            }
          } else {
            if (!other.wayRescue_.isEmpty()) {
              if (wayRescueBuilder_.isEmpty()) {
                wayRescueBuilder_.dispose();
                wayRescueBuilder_ = null;
                wayRescue_ = other.wayRescue_;
                bitField0_ = (bitField0_ & ~0x00000002);
                wayRescueBuilder_ = 
                  com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                     getWayRescueFieldBuilder() : null;
              } else {
                wayRescueBuilder_.addAllMessages(other.wayRescue_);
              }
            }
          }
          // Same append-or-borrow logic as brand, for tire with bit 0x4.
          if (tireBuilder_ == null) {
            if (!other.tire_.isEmpty()) {
              if (tire_.isEmpty()) {
                tire_ = other.tire_;
                bitField0_ = (bitField0_ & ~0x00000004);
              } else {
                ensureTireIsMutable();
                tire_.addAll(other.tire_);
              }
              onChanged();
            }
          } else {
            if (!other.tire_.isEmpty()) {
              if (tireBuilder_.isEmpty()) {
                tireBuilder_.dispose();
                tireBuilder_ = null;
                tire_ = other.tire_;
                bitField0_ = (bitField0_ & ~0x00000004);
                tireBuilder_ = 
                  com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                     getTireFieldBuilder() : null;
              } else {
                tireBuilder_.addAllMessages(other.tire_);
              }
            }
          }
          // Same append-or-borrow logic as brand, for giveOil with bit 0x8.
          if (giveOilBuilder_ == null) {
            if (!other.giveOil_.isEmpty()) {
              if (giveOil_.isEmpty()) {
                giveOil_ = other.giveOil_;
                bitField0_ = (bitField0_ & ~0x00000008);
              } else {
                ensureGiveOilIsMutable();
                giveOil_.addAll(other.giveOil_);
              }
              onChanged();
            }
          } else {
            if (!other.giveOil_.isEmpty()) {
              if (giveOilBuilder_.isEmpty()) {
                giveOilBuilder_.dispose();
                giveOilBuilder_ = null;
                giveOil_ = other.giveOil_;
                bitField0_ = (bitField0_ & ~0x00000008);
                giveOilBuilder_ = 
                  com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                     getGiveOilFieldBuilder() : null;
              } else {
                giveOilBuilder_.addAllMessages(other.giveOil_);
              }
            }
          }
          // Same append-or-borrow logic as brand, for insurance with bit 0x10.
          if (insuranceBuilder_ == null) {
            if (!other.insurance_.isEmpty()) {
              if (insurance_.isEmpty()) {
                insurance_ = other.insurance_;
                bitField0_ = (bitField0_ & ~0x00000010);
              } else {
                ensureInsuranceIsMutable();
                insurance_.addAll(other.insurance_);
              }
              onChanged();
            }
          } else {
            if (!other.insurance_.isEmpty()) {
              if (insuranceBuilder_.isEmpty()) {
                insuranceBuilder_.dispose();
                insuranceBuilder_ = null;
                insurance_ = other.insurance_;
                bitField0_ = (bitField0_ & ~0x00000010);
                insuranceBuilder_ = 
                  com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                     getInsuranceFieldBuilder() : null;
              } else {
                insuranceBuilder_.addAllMessages(other.insurance_);
              }
            }
          }
          // Unknown fields are merged last, after all five lists.
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        /**
         * Same recursive check as Rescues.isInitialized, but recomputed on each call because the
         * lists keep changing.
         */
        public final boolean isInitialized() {
          for (int i = 0; i < getBrandCount(); i++) {
            if (!getBrand(i).isInitialized()) {
              
              return false;
            }
          }
          for (int i = 0; i < getWayRescueCount(); i++) {
            if (!getWayRescue(i).isInitialized()) {
              
              return false;
            }
          }
          for (int i = 0; i < getTireCount(); i++) {
            if (!getTire(i).isInitialized()) {
              
              return false;
            }
          }
          for (int i = 0; i < getGiveOilCount(); i++) {
            if (!getGiveOil(i).isInitialized()) {
              
              return false;
            }
          }
          for (int i = 0; i < getInsuranceCount(); i++) {
            if (!getInsurance(i).isInitialized()) {
              
              return false;
            }
          }
          return true;
        }

        /**
         * Each nested entry is read into a fresh Info.Builder and added with buildPartial, so an
         * incomplete Info is accepted while reading and rejected later by buildParsed or build.
         * Tags follow number*8+2: brand 10, wayRescue 18, tire 26, giveOil 34, insurance 42. A
         * repeated tag appends another entry, keeping wire order.
         */
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          // Starts from the existing unknown fields so repeated merges add to them.
          com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.protobuf.UnknownFieldSet.newBuilder(
              this.getUnknownFields());
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              default: {
                // Tags other than the five lists are kept as unknown fields and written back on
                // output.
                if (!parseUnknownField(input, unknownFields,
                                       extensionRegistry, tag)) {
                  this.setUnknownFields(unknownFields.build());
                  onChanged();
                  return this;
                }
                break;
              }
              case 10: {
                com.android.cheyooh.Models.RescuesProto.Info.Builder subBuilder = com.android.cheyooh.Models.RescuesProto.Info.newBuilder();
                input.readMessage(subBuilder, extensionRegistry);
                // addBrand works in both list modes, so parsing does not care whether a field
                // builder is active.
                addBrand(subBuilder.buildPartial());
                break;
              }
              case 18: {
                com.android.cheyooh.Models.RescuesProto.Info.Builder subBuilder = com.android.cheyooh.Models.RescuesProto.Info.newBuilder();
                input.readMessage(subBuilder, extensionRegistry);
                addWayRescue(subBuilder.buildPartial());
                break;
              }
              case 26: {
                com.android.cheyooh.Models.RescuesProto.Info.Builder subBuilder = com.android.cheyooh.Models.RescuesProto.Info.newBuilder();
                input.readMessage(subBuilder, extensionRegistry);
                addTire(subBuilder.buildPartial());
                break;
              }
              case 34: {
                com.android.cheyooh.Models.RescuesProto.Info.Builder subBuilder = com.android.cheyooh.Models.RescuesProto.Info.newBuilder();
                input.readMessage(subBuilder, extensionRegistry);
                addGiveOil(subBuilder.buildPartial());
                break;
              }
              case 42: {
                com.android.cheyooh.Models.RescuesProto.Info.Builder subBuilder = com.android.cheyooh.Models.RescuesProto.Info.newBuilder();
                input.readMessage(subBuilder, extensionRegistry);
                addInsurance(subBuilder.buildPartial());
                break;
              }
            }
          }
        }

        /**
         * Bits 0x1 to 0x10 belong to brand, wayRescue, tire, giveOil and insurance. In this
         * builder a set bit means it owns a mutable ArrayList for that list, not that the field is
         * present; the bit is cleared whenever the list is shared or handed to a message.
         */
        private int bitField0_;

        // repeated .model.Info brand = 1;
        private java.util.List<com.android.cheyooh.Models.RescuesProto.Info> brand_ =
          java.util.Collections.emptyList();
        /**
         * Copy-on-write step run before every in-place change: if the list is not owned, it is
         * copied into a new ArrayList and marked owned. Without it an add would hit the empty or
         * unmodifiable list and throw UnsupportedOperationException.
         */
        private void ensureBrandIsMutable() {
          if (!((bitField0_ & 0x00000001) == 0x00000001)) {
            brand_ = new java.util.ArrayList<com.android.cheyooh.Models.RescuesProto.Info>(brand_);
            bitField0_ |= 0x00000001;
           }
        }

        /**
         * Null while brand is in plain-list mode; once set, it holds the items and brand_ is null.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
            com.android.cheyooh.Models.RescuesProto.Info, com.android.cheyooh.Models.RescuesProto.Info.Builder, com.android.cheyooh.Models.RescuesProto.InfoOrBuilder> brandBuilder_;

        /**
         * Returns a read-only view in plain mode, so changes must go through the add, set and
         * remove methods.
         */
        public java.util.List<com.android.cheyooh.Models.RescuesProto.Info> getBrandList() {
          if (brandBuilder_ == null) {
            return java.util.Collections.unmodifiableList(brand_);
          } else {
            return brandBuilder_.getMessageList();
          }
        }
        /**
         * Counts from whichever mode holds the items.
         */
        public int getBrandCount() {
          if (brandBuilder_ == null) {
            return brand_.size();
          } else {
            return brandBuilder_.getCount();
          }
        }
        public com.android.cheyooh.Models.RescuesProto.Info getBrand(int index) {
          if (brandBuilder_ == null) {
            return brand_.get(index);
          } else {
            return brandBuilder_.getMessage(index);
          }
        }
        /**
         * Replaces the item at index, which must lie within 0 to count-1 or the list throws. Null
         * is rejected explicitly in plain mode.
         */
        public Builder setBrand(
            int index, com.android.cheyooh.Models.RescuesProto.Info value) {
          if (brandBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureBrandIsMutable();
            brand_.set(index, value);
            onChanged();
          } else {
            brandBuilder_.setMessage(index, value);
          }
          return this;
        }
        /**
         * Builds builderForValue with build, so an Info missing name or phone throws here rather
         * than at the outer build.
         */
        public Builder setBrand(
            int index, com.android.cheyooh.Models.RescuesProto.Info.Builder builderForValue) {
          if (brandBuilder_ == null) {
            ensureBrandIsMutable();
            brand_.set(index, builderForValue.build());
            onChanged();
          } else {
            brandBuilder_.setMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * Appends after making the list owned; null is rejected explicitly in plain mode.
         */
        public Builder addBrand(com.android.cheyooh.Models.RescuesProto.Info value) {
          if (brandBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureBrandIsMutable();
            brand_.add(value);
            onChanged();
          } else {
            brandBuilder_.addMessage(value);
          }
          return this;
        }
        /**
         * index may equal count to append at the end; larger values throw from the list.
         */
        public Builder addBrand(
            int index, com.android.cheyooh.Models.RescuesProto.Info value) {
          if (brandBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureBrandIsMutable();
            brand_.add(index, value);
            onChanged();
          } else {
            brandBuilder_.addMessage(index, value);
          }
          return this;
        }
        /**
         * Builds the value with build first, so an incomplete Info is rejected at this call.
         */
        public Builder addBrand(
            com.android.cheyooh.Models.RescuesProto.Info.Builder builderForValue) {
          if (brandBuilder_ == null) {
            ensureBrandIsMutable();
            brand_.add(builderForValue.build());
            onChanged();
          } else {
            brandBuilder_.addMessage(builderForValue.build());
          }
          return this;
        }
        /**
         * Inserts a built copy at index; incomplete values throw from build before the list is
         * touched.
         */
        public Builder addBrand(
            int index, com.android.cheyooh.Models.RescuesProto.Info.Builder builderForValue) {
          if (brandBuilder_ == null) {
            ensureBrandIsMutable();
            brand_.add(index, builderForValue.build());
            onChanged();
          } else {
            brandBuilder_.addMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * Appends the values in iteration order after making the list owned, through the base
         * class helper.
         */
        public Builder addAllBrand(
            Iterable<? extends com.android.cheyooh.Models.RescuesProto.Info> values) {
          if (brandBuilder_ == null) {
            ensureBrandIsMutable();
            super.addAll(values, brand_);
            onChanged();
          } else {
            brandBuilder_.addAllMessages(values);
          }
          return this;
        }
        /**
         * Falls back to the shared empty list and clears ownership, so the next add allocates a
         * fresh ArrayList.
         */
        public Builder clearBrand() {
          if (brandBuilder_ == null) {
            brand_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
          } else {
            brandBuilder_.clear();
          }
          return this;
        }
        /**
         * Shifts later items down by one; index must be within range.
         */
        public Builder removeBrand(int index) {
          if (brandBuilder_ == null) {
            ensureBrandIsMutable();
            brand_.remove(index);
            onChanged();
          } else {
            brandBuilder_.remove(index);
          }
          return this;
        }
        /**
         * Switches brand to field-builder mode and returns a live nested builder; edits to it show
         * up in this builder's list. The mode stays until a merge replaces an empty field builder.
         */
        public com.android.cheyooh.Models.RescuesProto.Info.Builder getBrandBuilder(
            int index) {
          return getBrandFieldBuilder().getBuilder(index);
        }
        /**
         * In plain mode this returns the built Info itself; in field-builder mode it may be a live
         * Info.Builder.
         */
        public com.android.cheyooh.Models.RescuesProto.InfoOrBuilder getBrandOrBuilder(
            int index) {
          if (brandBuilder_ == null) {
            return brand_.get(index);  } else {
            return brandBuilder_.getMessageOrBuilder(index);
          }
        }
        public java.util.List<? extends com.android.cheyooh.Models.RescuesProto.InfoOrBuilder>
             getBrandOrBuilderList() {
          if (brandBuilder_ != null) {
            return brandBuilder_.getMessageOrBuilderList();
          } else {
            return java.util.Collections.unmodifiableList(brand_);
          }
        }
        /**
         * Appends an empty Info builder; the outer build fails until its name and phone are set.
         */
        public com.android.cheyooh.Models.RescuesProto.Info.Builder addBrandBuilder() {
          return getBrandFieldBuilder().addBuilder(
              com.android.cheyooh.Models.RescuesProto.Info.getDefaultInstance());
        }
        /**
         * Inserts an empty Info builder at index, also switching brand to field-builder mode.
         */
        public com.android.cheyooh.Models.RescuesProto.Info.Builder addBrandBuilder(
            int index) {
          return getBrandFieldBuilder().addBuilder(
              index, com.android.cheyooh.Models.RescuesProto.Info.getDefaultInstance());
        }
        /**
         * Returns the live nested builders, forcing field-builder mode for every item.
         */
        public java.util.List<com.android.cheyooh.Models.RescuesProto.Info.Builder> 
             getBrandBuilderList() {
          return getBrandFieldBuilder().getBuilderList();
        }
        /**
         * Creates the field builder once, handing it the current list and whether this builder
         * owns it, so the runtime knows whether it may change that list in place or must copy it
         * first. brand_ is then set to null so no path uses the stale list.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
            com.android.cheyooh.Models.RescuesProto.Info, com.android.cheyooh.Models.RescuesProto.Info.Builder, com.android.cheyooh.Models.RescuesProto.InfoOrBuilder> 
            getBrandFieldBuilder() {
          if (brandBuilder_ == null) {
            brandBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                com.android.cheyooh.Models.RescuesProto.Info, com.android.cheyooh.Models.RescuesProto.Info.Builder, com.android.cheyooh.Models.RescuesProto.InfoOrBuilder>(
                    brand_,
                    ((bitField0_ & 0x00000001) == 0x00000001),
                    getParentForChildren(),
                    isClean());
            brand_ = null;
          }
          return brandBuilder_;
        }

        // repeated .model.Info wayRescue = 2;
        private java.util.List<com.android.cheyooh.Models.RescuesProto.Info> wayRescue_ =
          java.util.Collections.emptyList();
        /**
         * Copy-on-write for wayRescue under bit 0x2, as ensureBrandIsMutable does for brand.
         */
        private void ensureWayRescueIsMutable() {
          if (!((bitField0_ & 0x00000002) == 0x00000002)) {
            wayRescue_ = new java.util.ArrayList<com.android.cheyooh.Models.RescuesProto.Info>(wayRescue_);
            bitField0_ |= 0x00000002;
           }
        }

        /**
         * Null in plain mode; once set, wayRescue_ is null and every accessor goes through it.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
            com.android.cheyooh.Models.RescuesProto.Info, com.android.cheyooh.Models.RescuesProto.Info.Builder, com.android.cheyooh.Models.RescuesProto.InfoOrBuilder> wayRescueBuilder_;

        public java.util.List<com.android.cheyooh.Models.RescuesProto.Info> getWayRescueList() {
          if (wayRescueBuilder_ == null) {
            return java.util.Collections.unmodifiableList(wayRescue_);
          } else {
            return wayRescueBuilder_.getMessageList();
          }
        }
        public int getWayRescueCount() {
          if (wayRescueBuilder_ == null) {
            return wayRescue_.size();
          } else {
            return wayRescueBuilder_.getCount();
          }
        }
        public com.android.cheyooh.Models.RescuesProto.Info getWayRescue(int index) {
          if (wayRescueBuilder_ == null) {
            return wayRescue_.get(index);
          } else {
            return wayRescueBuilder_.getMessage(index);
          }
        }
        /**
         * Same contract as setBrand: index within 0 to count-1, null rejected in plain mode.
         */
        public Builder setWayRescue(
            int index, com.android.cheyooh.Models.RescuesProto.Info value) {
          if (wayRescueBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureWayRescueIsMutable();
            wayRescue_.set(index, value);
            onChanged();
          } else {
            wayRescueBuilder_.setMessage(index, value);
          }
          return this;
        }
        /**
         * Builds the value first, so an incomplete Info throws here.
         */
        public Builder setWayRescue(
            int index, com.android.cheyooh.Models.RescuesProto.Info.Builder builderForValue) {
          if (wayRescueBuilder_ == null) {
            ensureWayRescueIsMutable();
            wayRescue_.set(index, builderForValue.build());
            onChanged();
          } else {
            wayRescueBuilder_.setMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * Appends after the copy-on-write step; null rejected in plain mode.
         */
        public Builder addWayRescue(com.android.cheyooh.Models.RescuesProto.Info value) {
          if (wayRescueBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureWayRescueIsMutable();
            wayRescue_.add(value);
            onChanged();
          } else {
            wayRescueBuilder_.addMessage(value);
          }
          return this;
        }
        public Builder addWayRescue(
            int index, com.android.cheyooh.Models.RescuesProto.Info value) {
          if (wayRescueBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureWayRescueIsMutable();
            wayRescue_.add(index, value);
            onChanged();
          } else {
            wayRescueBuilder_.addMessage(index, value);
          }
          return this;
        }
        public Builder addWayRescue(
            com.android.cheyooh.Models.RescuesProto.Info.Builder builderForValue) {
          if (wayRescueBuilder_ == null) {
            ensureWayRescueIsMutable();
            wayRescue_.add(builderForValue.build());
            onChanged();
          } else {
            wayRescueBuilder_.addMessage(builderForValue.build());
          }
          return this;
        }
        public Builder addWayRescue(
            int index, com.android.cheyooh.Models.RescuesProto.Info.Builder builderForValue) {
          if (wayRescueBuilder_ == null) {
            ensureWayRescueIsMutable();
            wayRescue_.add(index, builderForValue.build());
            onChanged();
          } else {
            wayRescueBuilder_.addMessage(index, builderForValue.build());
          }
          return this;
        }
        public Builder addAllWayRescue(
            Iterable<? extends com.android.cheyooh.Models.RescuesProto.Info> values) {
          if (wayRescueBuilder_ == null) {
            ensureWayRescueIsMutable();
            super.addAll(values, wayRescue_);
            onChanged();
          } else {
            wayRescueBuilder_.addAllMessages(values);
          }
          return this;
        }
        /**
         * Falls back to the shared empty list and clears bit 0x2.
         */
        public Builder clearWayRescue() {
          if (wayRescueBuilder_ == null) {
            wayRescue_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
          } else {
            wayRescueBuilder_.clear();
          }
          return this;
        }
        public Builder removeWayRescue(int index) {
          if (wayRescueBuilder_ == null) {
            ensureWayRescueIsMutable();
            wayRescue_.remove(index);
            onChanged();
          } else {
            wayRescueBuilder_.remove(index);
          }
          return this;
        }
        /**
         * Forces field-builder mode for wayRescue and returns the live builder at index.
         */
        public com.android.cheyooh.Models.RescuesProto.Info.Builder getWayRescueBuilder(
            int index) {
          return getWayRescueFieldBuilder().getBuilder(index);
        }
        public com.android.cheyooh.Models.RescuesProto.InfoOrBuilder getWayRescueOrBuilder(
            int index) {
          if (wayRescueBuilder_ == null) {
            return wayRescue_.get(index);  } else {
            return wayRescueBuilder_.getMessageOrBuilder(index);
          }
        }
        public java.util.List<? extends com.android.cheyooh.Models.RescuesProto.InfoOrBuilder>
             getWayRescueOrBuilderList() {
          if (wayRescueBuilder_ != null) {
            return wayRescueBuilder_.getMessageOrBuilderList();
          } else {
            return java.util.Collections.unmodifiableList(wayRescue_);
          }
        }
        public com.android.cheyooh.Models.RescuesProto.Info.Builder addWayRescueBuilder() {
          return getWayRescueFieldBuilder().addBuilder(
              com.android.cheyooh.Models.RescuesProto.Info.getDefaultInstance());
        }
        public com.android.cheyooh.Models.RescuesProto.Info.Builder addWayRescueBuilder(
            int index) {
          return getWayRescueFieldBuilder().addBuilder(
              index, com.android.cheyooh.Models.RescuesProto.Info.getDefaultInstance());
        }
        public java.util.List<com.android.cheyooh.Models.RescuesProto.Info.Builder> 
             getWayRescueBuilderList() {
          return getWayRescueFieldBuilder().getBuilderList();
        }
        /**
         * Creates the wayRescue field builder once, passing ownership from bit 0x2, and nulls the
         * plain list.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
            com.android.cheyooh.Models.RescuesProto.Info, com.android.cheyooh.Models.RescuesProto.Info.Builder, com.android.cheyooh.Models.RescuesProto.InfoOrBuilder> 
            getWayRescueFieldBuilder() {
          if (wayRescueBuilder_ == null) {
            wayRescueBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                com.android.cheyooh.Models.RescuesProto.Info, com.android.cheyooh.Models.RescuesProto.Info.Builder, com.android.cheyooh.Models.RescuesProto.InfoOrBuilder>(
                    wayRescue_,
                    ((bitField0_ & 0x00000002) == 0x00000002),
                    getParentForChildren(),
                    isClean());
            wayRescue_ = null;
          }
          return wayRescueBuilder_;
        }

        // repeated .model.Info tire = 3;
        private java.util.List<com.android.cheyooh.Models.RescuesProto.Info> tire_ =
          java.util.Collections.emptyList();
        /**
         * Copy-on-write for tire under bit 0x4, as ensureBrandIsMutable does for brand.
         */
        private void ensureTireIsMutable() {
          if (!((bitField0_ & 0x00000004) == 0x00000004)) {
            tire_ = new java.util.ArrayList<com.android.cheyooh.Models.RescuesProto.Info>(tire_);
            bitField0_ |= 0x00000004;
           }
        }

        /**
         * Null in plain mode; once set, tire_ is null and every accessor goes through it.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
            com.android.cheyooh.Models.RescuesProto.Info, com.android.cheyooh.Models.RescuesProto.Info.Builder, com.android.cheyooh.Models.RescuesProto.InfoOrBuilder> tireBuilder_;

        public java.util.List<com.android.cheyooh.Models.RescuesProto.Info> getTireList() {
          if (tireBuilder_ == null) {
            return java.util.Collections.unmodifiableList(tire_);
          } else {
            return tireBuilder_.getMessageList();
          }
        }
        public int getTireCount() {
          if (tireBuilder_ == null) {
            return tire_.size();
          } else {
            return tireBuilder_.getCount();
          }
        }
        public com.android.cheyooh.Models.RescuesProto.Info getTire(int index) {
          if (tireBuilder_ == null) {
            return tire_.get(index);
          } else {
            return tireBuilder_.getMessage(index);
          }
        }
        /**
         * Same contract as setBrand: index within 0 to count-1, null rejected in plain mode.
         */
        public Builder setTire(
            int index, com.android.cheyooh.Models.RescuesProto.Info value) {
          if (tireBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureTireIsMutable();
            tire_.set(index, value);
            onChanged();
          } else {
            tireBuilder_.setMessage(index, value);
          }
          return this;
        }
        /**
         * Builds the value first, so an incomplete Info throws here.
         */
        public Builder setTire(
            int index, com.android.cheyooh.Models.RescuesProto.Info.Builder builderForValue) {
          if (tireBuilder_ == null) {
            ensureTireIsMutable();
            tire_.set(index, builderForValue.build());
            onChanged();
          } else {
            tireBuilder_.setMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * Appends after the copy-on-write step; null rejected in plain mode.
         */
        public Builder addTire(com.android.cheyooh.Models.RescuesProto.Info value) {
          if (tireBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureTireIsMutable();
            tire_.add(value);
            onChanged();
          } else {
            tireBuilder_.addMessage(value);
          }
          return this;
        }
        public Builder addTire(
            int index, com.android.cheyooh.Models.RescuesProto.Info value) {
          if (tireBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureTireIsMutable();
            tire_.add(index, value);
            onChanged();
          } else {
            tireBuilder_.addMessage(index, value);
          }
          return this;
        }
        public Builder addTire(
            com.android.cheyooh.Models.RescuesProto.Info.Builder builderForValue) {
          if (tireBuilder_ == null) {
            ensureTireIsMutable();
            tire_.add(builderForValue.build());
            onChanged();
          } else {
            tireBuilder_.addMessage(builderForValue.build());
          }
          return this;
        }
        public Builder addTire(
            int index, com.android.cheyooh.Models.RescuesProto.Info.Builder builderForValue) {
          if (tireBuilder_ == null) {
            ensureTireIsMutable();
            tire_.add(index, builderForValue.build());
            onChanged();
          } else {
            tireBuilder_.addMessage(index, builderForValue.build());
          }
          return this;
        }
        public Builder addAllTire(
            Iterable<? extends com.android.cheyooh.Models.RescuesProto.Info> values) {
          if (tireBuilder_ == null) {
            ensureTireIsMutable();
            super.addAll(values, tire_);
            onChanged();
          } else {
            tireBuilder_.addAllMessages(values);
          }
          return this;
        }
        /**
         * Falls back to the shared empty list and clears bit 0x4.
         */
        public Builder clearTire() {
          if (tireBuilder_ == null) {
            tire_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
          } else {
            tireBuilder_.clear();
          }
          return this;
        }
        public Builder removeTire(int index) {
          if (tireBuilder_ == null) {
            ensureTireIsMutable();
            tire_.remove(index);
            onChanged();
          } else {
            tireBuilder_.remove(index);
          }
          return this;
        }
        /**
         * Forces field-builder mode for tire and returns the live builder at index.
         */
        public com.android.cheyooh.Models.RescuesProto.Info.Builder getTireBuilder(
            int index) {
          return getTireFieldBuilder().getBuilder(index);
        }
        public com.android.cheyooh.Models.RescuesProto.InfoOrBuilder getTireOrBuilder(
            int index) {
          if (tireBuilder_ == null) {
            return tire_.get(index);  } else {
            return tireBuilder_.getMessageOrBuilder(index);
          }
        }
        public java.util.List<? extends com.android.cheyooh.Models.RescuesProto.InfoOrBuilder>
             getTireOrBuilderList() {
          if (tireBuilder_ != null) {
            return tireBuilder_.getMessageOrBuilderList();
          } else {
            return java.util.Collections.unmodifiableList(tire_);
          }
        }
        public com.android.cheyooh.Models.RescuesProto.Info.Builder addTireBuilder() {
          return getTireFieldBuilder().addBuilder(
              com.android.cheyooh.Models.RescuesProto.Info.getDefaultInstance());
        }
        public com.android.cheyooh.Models.RescuesProto.Info.Builder addTireBuilder(
            int index) {
          return getTireFieldBuilder().addBuilder(
              index, com.android.cheyooh.Models.RescuesProto.Info.getDefaultInstance());
        }
        public java.util.List<com.android.cheyooh.Models.RescuesProto.Info.Builder> 
             getTireBuilderList() {
          return getTireFieldBuilder().getBuilderList();
        }
        /**
         * Creates the tire field builder once, passing ownership from bit 0x4, and nulls the plain
         * list.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
            com.android.cheyooh.Models.RescuesProto.Info, com.android.cheyooh.Models.RescuesProto.Info.Builder, com.android.cheyooh.Models.RescuesProto.InfoOrBuilder> 
            getTireFieldBuilder() {
          if (tireBuilder_ == null) {
            tireBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                com.android.cheyooh.Models.RescuesProto.Info, com.android.cheyooh.Models.RescuesProto.Info.Builder, com.android.cheyooh.Models.RescuesProto.InfoOrBuilder>(
                    tire_,
                    ((bitField0_ & 0x00000004) == 0x00000004),
                    getParentForChildren(),
                    isClean());
            tire_ = null;
          }
          return tireBuilder_;
        }

        // repeated .model.Info giveOil = 4;
        private java.util.List<com.android.cheyooh.Models.RescuesProto.Info> giveOil_ =
          java.util.Collections.emptyList();
        /**
         * Copy-on-write for giveOil under bit 0x8, as ensureBrandIsMutable does for brand.
         */
        private void ensureGiveOilIsMutable() {
          if (!((bitField0_ & 0x00000008) == 0x00000008)) {
            giveOil_ = new java.util.ArrayList<com.android.cheyooh.Models.RescuesProto.Info>(giveOil_);
            bitField0_ |= 0x00000008;
           }
        }

        /**
         * Null in plain mode; once set, giveOil_ is null and every accessor goes through it.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
            com.android.cheyooh.Models.RescuesProto.Info, com.android.cheyooh.Models.RescuesProto.Info.Builder, com.android.cheyooh.Models.RescuesProto.InfoOrBuilder> giveOilBuilder_;

        public java.util.List<com.android.cheyooh.Models.RescuesProto.Info> getGiveOilList() {
          if (giveOilBuilder_ == null) {
            return java.util.Collections.unmodifiableList(giveOil_);
          } else {
            return giveOilBuilder_.getMessageList();
          }
        }
        public int getGiveOilCount() {
          if (giveOilBuilder_ == null) {
            return giveOil_.size();
          } else {
            return giveOilBuilder_.getCount();
          }
        }
        public com.android.cheyooh.Models.RescuesProto.Info getGiveOil(int index) {
          if (giveOilBuilder_ == null) {
            return giveOil_.get(index);
          } else {
            return giveOilBuilder_.getMessage(index);
          }
        }
        /**
         * Same contract as setBrand: index within 0 to count-1, null rejected in plain mode.
         */
        public Builder setGiveOil(
            int index, com.android.cheyooh.Models.RescuesProto.Info value) {
          if (giveOilBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureGiveOilIsMutable();
            giveOil_.set(index, value);
            onChanged();
          } else {
            giveOilBuilder_.setMessage(index, value);
          }
          return this;
        }
        /**
         * Builds the value first, so an incomplete Info throws here.
         */
        public Builder setGiveOil(
            int index, com.android.cheyooh.Models.RescuesProto.Info.Builder builderForValue) {
          if (giveOilBuilder_ == null) {
            ensureGiveOilIsMutable();
            giveOil_.set(index, builderForValue.build());
            onChanged();
          } else {
            giveOilBuilder_.setMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * Appends after the copy-on-write step; null rejected in plain mode.
         */
        public Builder addGiveOil(com.android.cheyooh.Models.RescuesProto.Info value) {
          if (giveOilBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureGiveOilIsMutable();
            giveOil_.add(value);
            onChanged();
          } else {
            giveOilBuilder_.addMessage(value);
          }
          return this;
        }
        public Builder addGiveOil(
            int index, com.android.cheyooh.Models.RescuesProto.Info value) {
          if (giveOilBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureGiveOilIsMutable();
            giveOil_.add(index, value);
            onChanged();
          } else {
            giveOilBuilder_.addMessage(index, value);
          }
          return this;
        }
        public Builder addGiveOil(
            com.android.cheyooh.Models.RescuesProto.Info.Builder builderForValue) {
          if (giveOilBuilder_ == null) {
            ensureGiveOilIsMutable();
            giveOil_.add(builderForValue.build());
            onChanged();
          } else {
            giveOilBuilder_.addMessage(builderForValue.build());
          }
          return this;
        }
        public Builder addGiveOil(
            int index, com.android.cheyooh.Models.RescuesProto.Info.Builder builderForValue) {
          if (giveOilBuilder_ == null) {
            ensureGiveOilIsMutable();
            giveOil_.add(index, builderForValue.build());
            onChanged();
          } else {
            giveOilBuilder_.addMessage(index, builderForValue.build());
          }
          return this;
        }
        public Builder addAllGiveOil(
            Iterable<? extends com.android.cheyooh.Models.RescuesProto.Info> values) {
          if (giveOilBuilder_ == null) {
            ensureGiveOilIsMutable();
            super.addAll(values, giveOil_);
            onChanged();
          } else {
            giveOilBuilder_.addAllMessages(values);
          }
          return this;
        }
        /**
         * Falls back to the shared empty list and clears bit 0x8.
         */
        public Builder clearGiveOil() {
          if (giveOilBuilder_ == null) {
            giveOil_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000008);
            onChanged();
          } else {
            giveOilBuilder_.clear();
          }
          return this;
        }
        public Builder removeGiveOil(int index) {
          if (giveOilBuilder_ == null) {
            ensureGiveOilIsMutable();
            giveOil_.remove(index);
            onChanged();
          } else {
            giveOilBuilder_.remove(index);
          }
          return this;
        }
        /**
         * Forces field-builder mode for giveOil and returns the live builder at index.
         */
        public com.android.cheyooh.Models.RescuesProto.Info.Builder getGiveOilBuilder(
            int index) {
          return getGiveOilFieldBuilder().getBuilder(index);
        }
        public com.android.cheyooh.Models.RescuesProto.InfoOrBuilder getGiveOilOrBuilder(
            int index) {
          if (giveOilBuilder_ == null) {
            return giveOil_.get(index);  } else {
            return giveOilBuilder_.getMessageOrBuilder(index);
          }
        }
        public java.util.List<? extends com.android.cheyooh.Models.RescuesProto.InfoOrBuilder>
             getGiveOilOrBuilderList() {
          if (giveOilBuilder_ != null) {
            return giveOilBuilder_.getMessageOrBuilderList();
          } else {
            return java.util.Collections.unmodifiableList(giveOil_);
          }
        }
        public com.android.cheyooh.Models.RescuesProto.Info.Builder addGiveOilBuilder() {
          return getGiveOilFieldBuilder().addBuilder(
              com.android.cheyooh.Models.RescuesProto.Info.getDefaultInstance());
        }
        public com.android.cheyooh.Models.RescuesProto.Info.Builder addGiveOilBuilder(
            int index) {
          return getGiveOilFieldBuilder().addBuilder(
              index, com.android.cheyooh.Models.RescuesProto.Info.getDefaultInstance());
        }
        public java.util.List<com.android.cheyooh.Models.RescuesProto.Info.Builder> 
             getGiveOilBuilderList() {
          return getGiveOilFieldBuilder().getBuilderList();
        }
        /**
         * Creates the giveOil field builder once, passing ownership from bit 0x8, and nulls the
         * plain list.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
            com.android.cheyooh.Models.RescuesProto.Info, com.android.cheyooh.Models.RescuesProto.Info.Builder, com.android.cheyooh.Models.RescuesProto.InfoOrBuilder> 
            getGiveOilFieldBuilder() {
          if (giveOilBuilder_ == null) {
            giveOilBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                com.android.cheyooh.Models.RescuesProto.Info, com.android.cheyooh.Models.RescuesProto.Info.Builder, com.android.cheyooh.Models.RescuesProto.InfoOrBuilder>(
                    giveOil_,
                    ((bitField0_ & 0x00000008) == 0x00000008),
                    getParentForChildren(),
                    isClean());
            giveOil_ = null;
          }
          return giveOilBuilder_;
        }

        // repeated .model.Info insurance = 5;
        private java.util.List<com.android.cheyooh.Models.RescuesProto.Info> insurance_ =
          java.util.Collections.emptyList();
        /**
         * Copy-on-write for insurance under bit 0x10, as ensureBrandIsMutable does for brand.
         */
        private void ensureInsuranceIsMutable() {
          if (!((bitField0_ & 0x00000010) == 0x00000010)) {
            insurance_ = new java.util.ArrayList<com.android.cheyooh.Models.RescuesProto.Info>(insurance_);
            bitField0_ |= 0x00000010;
           }
        }

        /**
         * Null in plain mode; once set, insurance_ is null and every accessor goes through it.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
            com.android.cheyooh.Models.RescuesProto.Info, com.android.cheyooh.Models.RescuesProto.Info.Builder, com.android.cheyooh.Models.RescuesProto.InfoOrBuilder> insuranceBuilder_;

        public java.util.List<com.android.cheyooh.Models.RescuesProto.Info> getInsuranceList() {
          if (insuranceBuilder_ == null) {
            return java.util.Collections.unmodifiableList(insurance_);
          } else {
            return insuranceBuilder_.getMessageList();
          }
        }
        public int getInsuranceCount() {
          if (insuranceBuilder_ == null) {
            return insurance_.size();
          } else {
            return insuranceBuilder_.getCount();
          }
        }
        public com.android.cheyooh.Models.RescuesProto.Info getInsurance(int index) {
          if (insuranceBuilder_ == null) {
            return insurance_.get(index);
          } else {
            return insuranceBuilder_.getMessage(index);
          }
        }
        /**
         * Same contract as setBrand: index within 0 to count-1, null rejected in plain mode.
         */
        public Builder setInsurance(
            int index, com.android.cheyooh.Models.RescuesProto.Info value) {
          if (insuranceBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureInsuranceIsMutable();
            insurance_.set(index, value);
            onChanged();
          } else {
            insuranceBuilder_.setMessage(index, value);
          }
          return this;
        }
        /**
         * Builds the value first, so an incomplete Info throws here.
         */
        public Builder setInsurance(
            int index, com.android.cheyooh.Models.RescuesProto.Info.Builder builderForValue) {
          if (insuranceBuilder_ == null) {
            ensureInsuranceIsMutable();
            insurance_.set(index, builderForValue.build());
            onChanged();
          } else {
            insuranceBuilder_.setMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * Appends after the copy-on-write step; null rejected in plain mode.
         */
        public Builder addInsurance(com.android.cheyooh.Models.RescuesProto.Info value) {
          if (insuranceBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureInsuranceIsMutable();
            insurance_.add(value);
            onChanged();
          } else {
            insuranceBuilder_.addMessage(value);
          }
          return this;
        }
        public Builder addInsurance(
            int index, com.android.cheyooh.Models.RescuesProto.Info value) {
          if (insuranceBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureInsuranceIsMutable();
            insurance_.add(index, value);
            onChanged();
          } else {
            insuranceBuilder_.addMessage(index, value);
          }
          return this;
        }
        public Builder addInsurance(
            com.android.cheyooh.Models.RescuesProto.Info.Builder builderForValue) {
          if (insuranceBuilder_ == null) {
            ensureInsuranceIsMutable();
            insurance_.add(builderForValue.build());
            onChanged();
          } else {
            insuranceBuilder_.addMessage(builderForValue.build());
          }
          return this;
        }
        public Builder addInsurance(
            int index, com.android.cheyooh.Models.RescuesProto.Info.Builder builderForValue) {
          if (insuranceBuilder_ == null) {
            ensureInsuranceIsMutable();
            insurance_.add(index, builderForValue.build());
            onChanged();
          } else {
            insuranceBuilder_.addMessage(index, builderForValue.build());
          }
          return this;
        }
        public Builder addAllInsurance(
            Iterable<? extends com.android.cheyooh.Models.RescuesProto.Info> values) {
          if (insuranceBuilder_ == null) {
            ensureInsuranceIsMutable();
            super.addAll(values, insurance_);
            onChanged();
          } else {
            insuranceBuilder_.addAllMessages(values);
          }
          return this;
        }
        /**
         * Falls back to the shared empty list and clears bit 0x10.
         */
        public Builder clearInsurance() {
          if (insuranceBuilder_ == null) {
            insurance_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
          } else {
            insuranceBuilder_.clear();
          }
          return this;
        }
        public Builder removeInsurance(int index) {
          if (insuranceBuilder_ == null) {
            ensureInsuranceIsMutable();
            insurance_.remove(index);
            onChanged();
          } else {
            insuranceBuilder_.remove(index);
          }
          return this;
        }
        /**
         * Forces field-builder mode for insurance and returns the live builder at index.
         */
        public com.android.cheyooh.Models.RescuesProto.Info.Builder getInsuranceBuilder(
            int index) {
          return getInsuranceFieldBuilder().getBuilder(index);
        }
        public com.android.cheyooh.Models.RescuesProto.InfoOrBuilder getInsuranceOrBuilder(
            int index) {
          if (insuranceBuilder_ == null) {
            return insurance_.get(index);  } else {
            return insuranceBuilder_.getMessageOrBuilder(index);
          }
        }
        public java.util.List<? extends com.android.cheyooh.Models.RescuesProto.InfoOrBuilder>
             getInsuranceOrBuilderList() {
          if (insuranceBuilder_ != null) {
            return insuranceBuilder_.getMessageOrBuilderList();
          } else {
            return java.util.Collections.unmodifiableList(insurance_);
          }
        }
        public com.android.cheyooh.Models.RescuesProto.Info.Builder addInsuranceBuilder() {
          return getInsuranceFieldBuilder().addBuilder(
              com.android.cheyooh.Models.RescuesProto.Info.getDefaultInstance());
        }
        public com.android.cheyooh.Models.RescuesProto.Info.Builder addInsuranceBuilder(
            int index) {
          return getInsuranceFieldBuilder().addBuilder(
              index, com.android.cheyooh.Models.RescuesProto.Info.getDefaultInstance());
        }
        public java.util.List<com.android.cheyooh.Models.RescuesProto.Info.Builder> 
             getInsuranceBuilderList() {
          return getInsuranceFieldBuilder().getBuilderList();
        }
        /**
         * Creates the insurance field builder once, passing ownership from bit 0x10, and nulls the
         * plain list.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
            com.android.cheyooh.Models.RescuesProto.Info, com.android.cheyooh.Models.RescuesProto.Info.Builder, com.android.cheyooh.Models.RescuesProto.InfoOrBuilder> 
            getInsuranceFieldBuilder() {
          if (insuranceBuilder_ == null) {
            insuranceBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                com.android.cheyooh.Models.RescuesProto.Info, com.android.cheyooh.Models.RescuesProto.Info.Builder, com.android.cheyooh.Models.RescuesProto.InfoOrBuilder>(
                    insurance_,
                    ((bitField0_ & 0x00000010) == 0x00000010),
                    getParentForChildren(),
                    isClean());
            insurance_ = null;
          }
          return insuranceBuilder_;
        }

        // @@protoc_insertion_point(builder_scope:model.Rescues)
      }

      static {
        // Default Rescues, given five empty lists by initFields during class initialization.
        defaultInstance = new Rescues(true);
        defaultInstance.initFields();
      }

      // @@protoc_insertion_point(class_scope:model.Rescues)
    }

    /**
     * Filled by the static block below; Info and its Builder return it from getDescriptor.
     */
    private static com.google.protobuf.Descriptors.Descriptor
      internal_static_model_Info_descriptor;
    /**
     * Filled by the static block below; Info and its Builder return it from
     * internalGetFieldAccessorTable.
     */
    private static
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internal_static_model_Info_fieldAccessorTable;
    /**
     * Rescues' descriptor, filled by the static block below.
     */
    private static com.google.protobuf.Descriptors.Descriptor
      internal_static_model_Rescues_descriptor;
    /**
     * Rescues' accessor table, filled by the static block below.
     */
    private static
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internal_static_model_Rescues_fieldAccessorTable;

    /**
     * Returns the file-level descriptor that the assigner stores once the static block has built
     * it.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
        getDescriptor() {
      return descriptor;
    }
    private static com.google.protobuf.Descriptors.FileDescriptor
        descriptor;
    static {
      // Serialized file descriptor for both message types, split into string chunks; the runtime
      // parses it as given.
      java.lang.String[] descriptorData = {
        "\n&insuranceAndReacues_data/rescues.proto" +
        "\022\005model\"6\n\004Info\022\014\n\004name\030\001 \002(\t\022\r\n\005phone" +
        "\030\002 \002(\t\022\021\n\tcondition\030\003 \001(\t\"\236\001\n\007Rescues\022\032\n" +
        "\005brand\030\001 \003(\0132\013.model.Info\022\036\n\twayRescue\030\002" +
        " \003(\0132\013.model.Info\022\031\n\004tire\030\003 \003(\0132\013.model." +
        "Info\022\034\n\007giveOil\030\004 \003(\0132\013.model.Info\022\036\n\tin" +
        "surance\030\005 \003(\0132\013.model.InfoB)\n\031com.andro" +
        "id.cheyooh.modelB\014RescuesProto"
      };
      // Callback the runtime invokes with the built FileDescriptor. It stores it and picks each
      // message's descriptor by position, Info at index 0 and Rescues at 1, so these indexes must
      // match the message order in the serialized data. Returning null supplies no extension
      // registry.
      com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_model_Info_descriptor =
              getDescriptor().getMessageTypes().get(0);
            // The runtime looks up accessor methods such as getName and setName from these names
            // by reflection, so each name must match an accessor on Info and Info.Builder.
            internal_static_model_Info_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_model_Info_descriptor,
                new java.lang.String[] { "Name", "Phone", "Condition", },
                com.android.cheyooh.Models.RescuesProto.Info.class,
                com.android.cheyooh.Models.RescuesProto.Info.Builder.class);
            internal_static_model_Rescues_descriptor =
              getDescriptor().getMessageTypes().get(1);
            // Same for Rescues: names such as Brand map to getBrandList, addBrand and the other
            // list accessors on the message and builder.
            internal_static_model_Rescues_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_model_Rescues_descriptor,
                new java.lang.String[] { "Brand", "WayRescue", "Tire", "GiveOil", "Insurance", },
                com.android.cheyooh.Models.RescuesProto.Rescues.class,
                com.android.cheyooh.Models.RescuesProto.Rescues.Builder.class);
            return null;
          }
        };
      // Parses descriptorData with no dependency files, then calls the assigner; this must finish
      // before any getDescriptor or reflective call on either message.
      com.google.protobuf.Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
          new com.google.protobuf.Descriptors.FileDescriptor[] {
          }, assigner);
    }

    // @@protoc_insertion_point(outer_class_scope)
  }
