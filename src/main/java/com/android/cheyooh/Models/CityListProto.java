/*
 * Defines the protobuf message model.City and its Builder. City has a required string name, a
 * required string pinyin and a required int32 type. The Builder parses these fields from a coded
 * stream, holds them while they are set, and builds an immutable City. Each field has a presence
 * bit in bitField0_: 0x1 for name, 0x2 for pinyin and 0x4 for type. Parsing and setters raise a
 * bit, clear methods lower it, and buildPartial copies the bits and values into the message. build
 * rejects a City that lacks any of the three bits.
 */
package com.android.cheyooh.Models;

/**
 * 城市列表proto
 */
public final class CityListProto {
    /**
     * Only holds the nested types and descriptors; it is never instantiated.
     */
    private CityListProto() { }
    /**
     * The file declares no extensions, so the registry is left unchanged.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) { }
    /**
     * Read view shared by City and City.Builder, so callers can query fields on either one without
     * building.
     */
    public interface CityOrBuilder extends com.google.protobuf.MessageOrBuilder {
        boolean hasName();
        String getName();
        boolean hasPinyin();
        String getPinyin();
        boolean hasType();
        int getType();
    }
    /**
     * Protobuf type {@code model.City}
     */
    public static final class City extends com.google.protobuf.GeneratedMessage implements CityOrBuilder {
      /**
       * The superclass takes the builder's unknown fields; buildPartial assigns the field values
       * and presence bits right after this returns.
       */
      private City(Builder builder) {
        super(builder);
      }
      /**
       * Used only by the static block to make defaultInstance; initFields then sets its fields.
       */
      private City(boolean noInit) {}

      /**
       * Has an empty name and pinyin, type 0 and no presence bits. So every hasX method returns
       * false on it, and so does isInitialized.
       */
      private static final City defaultInstance;
      public static City getDefaultInstance() {
        return defaultInstance;
      }

      public City getDefaultInstanceForType() {
        return defaultInstance;
      }

      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.android.cheyooh.Models.CityListProto.internal_static_model_City_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.android.cheyooh.Models.CityListProto.internal_static_model_City_fieldAccessorTable;
      }

      /**
       * Presence bits copied from the builder: 0x1 name, 0x2 pinyin, 0x4 type.
       */
      private int bitField0_;
      // required string name = 1;
      public static final int NAME_FIELD_NUMBER = 1;
      /**
       * Holds either a String or the raw ByteString read from the wire; the getters convert
       * between the two and keep the result.
       */
      private java.lang.Object name_;
      public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public String getName() {
        // Bytes are decoded to a String on demand. The String replaces the bytes only when they
        // are valid UTF-8, so invalid input is decoded again on every call.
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
       * Encodes the String as UTF-8 once and keeps the bytes, so getSerializedSize and writeTo
       * reuse the same ByteString.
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

      // required string pinyin = 2;
      public static final int PINYIN_FIELD_NUMBER = 2;
      private java.lang.Object pinyin_;
      public boolean hasPinyin() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Same lazy conversion as getName, applied to pinyin_.
       */
      public String getPinyin() {
        java.lang.Object ref = pinyin_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          com.google.protobuf.ByteString bs = 
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            pinyin_ = s;
          }
          return s;
        }
      }
      private com.google.protobuf.ByteString getPinyinBytes() {
        java.lang.Object ref = pinyin_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          pinyin_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      // required int32 type = 3;
      public static final int TYPE_FIELD_NUMBER = 3;
      /**
       * Plain int with no conversion; it is 0 when unset.
       */
      private int type_;
      public boolean hasType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getType() {
        return type_;
      }

      /**
       * Sets the default values for the default instance and leaves the presence bits at 0.
       */
      private void initFields() {
        name_ = "";
        pinyin_ = "";
        type_ = 0;
      }
      /**
       * -1 means not yet checked, 0 means a required field is missing, and 1 means all three are
       * present. The result can be cached because the message does not change.
       */
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // The first missing required field ends the check. For example, a City with a name and a
        // type but no pinyin returns false at the second test.
        if (!hasName()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasPinyin()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasType()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // Computes and caches the size before writing. Only fields whose bit is set are written,
        // in field-number order, followed by the unknown fields.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBytes(1, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeBytes(2, getPinyinBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeInt32(3, type_);
        }
        getUnknownFields().writeTo(output);
      }

      private int memoizedSerializedSize = -1;
      /**
       * The size is summed once and kept in memoizedSerializedSize. Each string field costs one
       * tag byte, a length varint and its bytes, e.g. name "abc" adds 1 + 1 + 3 = 5.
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
            .computeBytesSize(2, getPinyinBytes());
        }
        // An int32 is written as a varint after a one-byte tag. Type 2 adds 2 bytes, while any
        // negative value takes 10 varint bytes and adds 11.
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(3, type_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * Starts a builder that holds a copy of every field the prototype has set.
       */
      public static Builder newBuilder(com.android.cheyooh.Models.CityListProto.City prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }

      /**
       * Builder tied to a parent builder, so changes can be reported to it through onChanged.
       */
      @java.lang.Override
      protected Builder newBuilderForType(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      public static final class Builder extends
          com.google.protobuf.GeneratedMessage.Builder<Builder>
         implements com.android.cheyooh.Models.CityListProto.CityOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return com.android.cheyooh.Models.CityListProto.internal_static_model_City_descriptor;
        }

        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return com.android.cheyooh.Models.CityListProto.internal_static_model_City_fieldAccessorTable;
        }

        // Construct using com.android.cheyooh.Models.CityListProto.City.newBuilder()
        private Builder() {
        }

        private Builder(BuilderParent parent) {
          super(parent);
        }
        private static Builder create() {
          return new Builder();
        }

        /**
         * Restores each field's default and lowers its presence bit, so every hasX method returns
         * false again.
         */
        public Builder clear() {
          super.clear();
          name_ = "";
          bitField0_ = (bitField0_ & ~0x00000001);
          pinyin_ = "";
          bitField0_ = (bitField0_ & ~0x00000002);
          type_ = 0;
          bitField0_ = (bitField0_ & ~0x00000004);
          return this;
        }

        /**
         * Takes a snapshot with buildPartial and merges it into a fresh builder.
         */
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return com.android.cheyooh.Models.CityListProto.City.getDescriptor();
        }

        public com.android.cheyooh.Models.CityListProto.City getDefaultInstanceForType() {
          return com.android.cheyooh.Models.CityListProto.City.getDefaultInstance();
        }

        /**
         * Works like buildPartial but throws an UninitializedMessageException when any of the
         * three required fields was never set.
         */
        public com.android.cheyooh.Models.CityListProto.City build() {
          com.android.cheyooh.Models.CityListProto.City result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        public com.android.cheyooh.Models.CityListProto.City buildPartial() {
          // Values are copied even when their bit is clear, so an unset field carries the
          // builder's default into the message while its has method reports false.
          com.android.cheyooh.Models.CityListProto.City result = new com.android.cheyooh.Models.CityListProto.City(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.name_ = name_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.pinyin_ = pinyin_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
          }
          result.type_ = type_;
          // The message gets only the bits set here, rebuilt one by one in to_bitField0_.
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        /**
         * Takes the typed path for another City; otherwise it falls back to the superclass's
         * field-by-field merge.
         */
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof com.android.cheyooh.Models.CityListProto.City) {
            return mergeFrom((com.android.cheyooh.Models.CityListProto.City)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(com.android.cheyooh.Models.CityListProto.City other) {
          // Merging the default instance would change nothing, so it returns at once.
          if (other == com.android.cheyooh.Models.CityListProto.City.getDefaultInstance()) return this;
          // Only fields set in other overwrite this builder; unset ones keep their current value.
          // Unknown fields are merged as well.
          if (other.hasName()) {
            setName(other.getName());
          }
          if (other.hasPinyin()) {
            setPinyin(other.getPinyin());
          }
          if (other.hasType()) {
            setType(other.getType());
          }
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        public final boolean isInitialized() {
          // Not memoized, because the builder can still change between calls.
          if (!hasName()) {
            
            return false;
          }
          if (!hasPinyin()) {
            
            return false;
          }
          if (!hasType()) {
            
            return false;
          }
          return true;
        }

        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.protobuf.UnknownFieldSet.newBuilder(
              this.getUnknownFields());
          // Each tag is the field number shifted left by 3, ORed with the wire type. 10 is field 1
          // length-delimited (1<<3|2), 18 is field 2 (2<<3|2), and 24 is field 3 as a varint
          // (3<<3|0).
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means the input is exhausted; the unknown fields collected so far are stored
              // before returning.
              case 0:
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              default: {
                // Fields not recognized here are kept in unknownFields. A false result, such as on
                // an end-group tag, stops parsing.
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
                // Stored as raw bytes; conversion to a String waits until getName is called.
                name_ = input.readBytes();
                break;
              }
              case 18: {
                bitField0_ |= 0x00000002;
                pinyin_ = input.readBytes();
                break;
              }
              case 24: {
                bitField0_ |= 0x00000004;
                type_ = input.readInt32();
                break;
              }
            }
          }
        }

        /**
         * Presence bits of the builder, with the same layout as the message's.
         */
        private int bitField0_;

        // required string name = 1;
        private java.lang.Object name_ = "";
        public boolean hasName() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public String getName() {
          // Unlike the message getter, this caches the decoded String without checking that it is
          // valid UTF-8.
          java.lang.Object ref = name_;
          if (!(ref instanceof String)) {
            String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
            name_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        public Builder setName(String value) {
          // Null is rejected. A non-null value raises bit 0x1 and notifies any parent builder.
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
          name_ = value;
          onChanged();
          return this;
        }
        public Builder clearName() {
          bitField0_ = (bitField0_ & ~0x00000001);
          // Resets to the default instance's empty name and lowers the bit.
          name_ = getDefaultInstance().getName();
          onChanged();
          return this;
        }

        // required string pinyin = 2;
        private java.lang.Object pinyin_ = "";
        public boolean hasPinyin() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public String getPinyin() {
          java.lang.Object ref = pinyin_;
          if (!(ref instanceof String)) {
            String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
            pinyin_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        public Builder setPinyin(String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
          pinyin_ = value;
          onChanged();
          return this;
        }
        public Builder clearPinyin() {
          bitField0_ = (bitField0_ & ~0x00000002);
          pinyin_ = getDefaultInstance().getPinyin();
          onChanged();
          return this;
        }

        // required int32 type = 3;
        private int type_ ;
        public boolean hasType() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public int getType() {
          return type_;
        }
        /**
         * Accepts any int; there is no range check.
         */
        public Builder setType(int value) {
          bitField0_ |= 0x00000004;
          type_ = value;
          onChanged();
          return this;
        }
        public Builder clearType() {
          bitField0_ = (bitField0_ & ~0x00000004);
          type_ = 0;
          onChanged();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:model.City)
      }

      static {
        // Uses the noInit constructor, then initFields sets the defaults.
        defaultInstance = new City(true);
        defaultInstance.initFields();
      }

      // @@protoc_insertion_point(class_scope:model.City)
    }

    /**
     * Filled by the assigner below when the file descriptor is built. The getDescriptor and
     * internalGetFieldAccessorTable methods of City and its Builder read it.
     */
    private static com.google.protobuf.Descriptors.Descriptor
      internal_static_model_City_descriptor;
    private static
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internal_static_model_City_fieldAccessorTable;

    public static com.google.protobuf.Descriptors.FileDescriptor
        getDescriptor() {
      return descriptor;
    }
    private static com.google.protobuf.Descriptors.FileDescriptor
        descriptor;
    static {
      // Serialized file descriptor, passed below with no dependency files.
      java.lang.String[] descriptorData = {
        "\n\024city_data/city.proto\022\005model\"2\n\004City\022\014" +
        "\n\004name\030\001 \002(\t\022\016\n\006pinyin\030\002 \002(\t\022\014\n\004type\030\003" +
        " \002(\005B*\n\031com.android.cheyooh.modelB\rCityLi" +
        "stProto"
      };
      com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            // City is message type 0 of this file.
            internal_static_model_City_descriptor =
              getDescriptor().getMessageTypes().get(0);
            // The camel-case field names let FieldAccessorTable find the matching accessor methods
            // of City and its Builder by reflection.
            internal_static_model_City_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_model_City_descriptor,
                new java.lang.String[] { "Name", "Pinyin", "Type", },
                com.android.cheyooh.Models.CityListProto.City.class,
                com.android.cheyooh.Models.CityListProto.City.Builder.class);
            // No extension registry is needed, so null is returned.
            return null;
          }
        };
      // Builds the FileDescriptor from the data and calls the assigner, which fills the static
      // fields above.
      com.google.protobuf.Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
          new com.google.protobuf.Descriptors.FileDescriptor[] {
          }, assigner);
    }

    // @@protoc_insertion_point(outer_class_scope)
}
