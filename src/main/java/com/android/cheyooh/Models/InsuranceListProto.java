/*
 * Defines two protobuf messages, each with a Builder: model.Insurance, with one required string
 * name, and model.InsuranceList, with a repeated Insurance field. InsuranceList.parseFrom reads an
 * InputStream through the builder's parse loop, which builds each nested Insurance without checks
 * and appends it. buildParsed then checks that every entry has its name. The InsuranceList builder
 * shares an immutable list until its first change, then copies it into an ArrayList it owns,
 * tracked by bit 0x1. The outer static block builds the file descriptor and fills the static
 * fields both messages read.
 */
package com.android.cheyooh.Models;

/**
 * 保险公司列表proto
 */
public final class InsuranceListProto {
    /**
     * Only holds the nested types and descriptors; it is never instantiated.
     */
    private InsuranceListProto() { }
    /**
     * The file declares no extensions, so the registry is left unchanged.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) { }
    /**
     * Read view shared by Insurance and Insurance.Builder.
     */
    public interface InsuranceOrBuilder extends com.google.protobuf.MessageOrBuilder {
        boolean hasName();
        String getName();
    }
    /**
     * Protobuf type {@code model.Insurance}
     */
    public static final class Insurance extends com.google.protobuf.GeneratedMessage implements InsuranceOrBuilder {
      /**
       * The superclass takes the builder's unknown fields; buildPartial assigns name_ and the
       * presence bit right after this returns.
       */
      private Insurance(Builder builder) {
        super(builder);
      }
      /**
       * Used only by the static block to make defaultInstance.
       */
      private Insurance(boolean noInit) {}

      /**
       * Has an empty name and no presence bit, so hasName and isInitialized both return false on
       * it.
       */
      private static final Insurance defaultInstance;
      public static Insurance getDefaultInstance() {
        return defaultInstance;
      }

      public Insurance getDefaultInstanceForType() {
        return defaultInstance;
      }

      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.android.cheyooh.Models.InsuranceListProto.internal_static_model_Insurance_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.android.cheyooh.Models.InsuranceListProto.internal_static_model_Insurance_fieldAccessorTable;
      }

      /**
       * Bit 0x1 is set when a name was given, by parsing or by the builder.
       */
      private int bitField0_;
      // required string name = 1;
      public static final int NAME_FIELD_NUMBER = 1;
      /**
       * Holds either a String or the raw ByteString read from the wire; the getters convert and
       * keep the result.
       */
      private java.lang.Object name_;
      public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public String getName() {
        // Bytes are decoded on demand. The String replaces them only when they are valid UTF-8, so
        // invalid input is decoded again on every call.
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
       * Encodes the String as UTF-8 once and keeps the bytes for getSerializedSize and writeTo.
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

      /**
       * Sets an empty name without raising the presence bit.
       */
      private void initFields() {
        name_ = "";
      }
      /**
       * -1 means not yet checked, 0 means the name is missing, and 1 means it is present; the
       * result is cached because the message does not change.
       */
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        if (!hasName()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // Computes and caches the size first. The name is written only when its bit is set,
        // followed by the unknown fields.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBytes(1, getNameBytes());
        }
        getUnknownFields().writeTo(output);
      }

      private int memoizedSerializedSize = -1;
      /**
       * The size is computed once and memoized. A set name costs a tag byte, a length varint and
       * its bytes, e.g. a 4-byte name gives 1 + 1 + 4 = 6.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(1, getNameBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * Starts a builder holding the prototype's name, if it has one.
       */
      public static Builder newBuilder(com.android.cheyooh.Models.InsuranceListProto.Insurance prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }

      /**
       * Builder tied to a parent builder, so changes can be reported through onChanged.
       */
      @java.lang.Override
      protected Builder newBuilderForType(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      public static final class Builder extends
          com.google.protobuf.GeneratedMessage.Builder<Builder>
         implements com.android.cheyooh.Models.InsuranceListProto.InsuranceOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return com.android.cheyooh.Models.InsuranceListProto.internal_static_model_Insurance_descriptor;
        }

        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return com.android.cheyooh.Models.InsuranceListProto.internal_static_model_Insurance_fieldAccessorTable;
        }

        // Construct using com.android.cheyooh.Models.InsuranceListProto.Insurance.newBuilder()
        private Builder() {
        }

        private Builder(BuilderParent parent) {
          super(parent);
        }
        private static Builder create() {
          return new Builder();
        }

        /**
         * Restores the empty name and lowers the bit, so hasName returns false again.
         */
        public Builder clear() {
          super.clear();
          name_ = "";
          bitField0_ = (bitField0_ & ~0x00000001);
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
          return com.android.cheyooh.Models.InsuranceListProto.Insurance.getDescriptor();
        }

        public com.android.cheyooh.Models.InsuranceListProto.Insurance getDefaultInstanceForType() {
          return com.android.cheyooh.Models.InsuranceListProto.Insurance.getDefaultInstance();
        }

        /**
         * Throws an UninitializedMessageException when the name was never set.
         */
        public com.android.cheyooh.Models.InsuranceListProto.Insurance build() {
          com.android.cheyooh.Models.InsuranceListProto.Insurance result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        public com.android.cheyooh.Models.InsuranceListProto.Insurance buildPartial() {
          // name_ is copied even when its bit is clear, so the message then holds an empty name
          // with hasName false.
          com.android.cheyooh.Models.InsuranceListProto.Insurance result = new com.android.cheyooh.Models.InsuranceListProto.Insurance(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.name_ = name_;
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        /**
         * Takes the typed path for another Insurance; otherwise it falls back to the superclass
         * merge.
         */
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof com.android.cheyooh.Models.InsuranceListProto.Insurance) {
            return mergeFrom((com.android.cheyooh.Models.InsuranceListProto.Insurance)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(com.android.cheyooh.Models.InsuranceListProto.Insurance other) {
          // The default instance adds nothing. Otherwise only a set name overwrites this builder's
          // name, and unknown fields are merged.
          if (other == com.android.cheyooh.Models.InsuranceListProto.Insurance.getDefaultInstance()) return this;
          if (other.hasName()) {
            setName(other.getName());
          }
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        /**
         * Not memoized, because the builder can still change.
         */
        public final boolean isInitialized() {
          if (!hasName()) {
            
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
          while (true) {
            // Tag 10 is field 1 with the length-delimited wire type (1<<3|2). Tag 0 means the
            // input is exhausted.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              default: {
                // Unrecognized fields are kept in unknownFields; a false result, such as on an
                // end-group tag, stops parsing.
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
                // Stored as raw bytes until getName decodes them.
                name_ = input.readBytes();
                break;
              }
            }
          }
        }

        /**
         * Presence bit of the builder: 0x1 means a name was set.
         */
        private int bitField0_;

        // required string name = 1;
        private java.lang.Object name_ = "";
        public boolean hasName() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public String getName() {
          // Caches the decoded String without checking that it is valid UTF-8.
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
          // Null is rejected; a non-null value raises bit 0x1 and notifies any parent builder.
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

        // @@protoc_insertion_point(builder_scope:model.Insurance)
      }

      static {
        // Uses the noInit constructor, then initFields sets the empty name.
        defaultInstance = new Insurance(true);
        defaultInstance.initFields();
      }

      // @@protoc_insertion_point(class_scope:model.Insurance)
    }

    /**
     * Read view of the repeated insurance field, shared by InsuranceList and its Builder.
     */
    public interface InsuranceListOrBuilder extends com.google.protobuf.MessageOrBuilder {
        java.util.List<Insurance> getInsuranceList();
        Insurance getInsurance(int index);
        int getInsuranceCount();
    }

    /**
     * Protobuf type {@code model.InsuranceList}
     */
    public static final class InsuranceList extends com.google.protobuf.GeneratedMessage
        implements InsuranceListOrBuilder {
      /**
       * The superclass takes the builder's unknown fields; buildPartial assigns insurance_ right
       * after this returns.
       */
      private InsuranceList(Builder builder) {
        super(builder);
      }
      /**
       * Used only by the static block to make defaultInstance.
       */
      private InsuranceList(boolean noInit) {}

      /**
       * Holds an empty list, so its count is 0 and isInitialized returns true.
       */
      private static final InsuranceList defaultInstance;
      public static InsuranceList getDefaultInstance() {
        return defaultInstance;
      }

      public InsuranceList getDefaultInstanceForType() {
        return defaultInstance;
      }

      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.android.cheyooh.Models.InsuranceListProto.internal_static_model_InsuranceList_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.android.cheyooh.Models.InsuranceListProto.internal_static_model_InsuranceList_fieldAccessorTable;
      }

      // repeated .model.Insurance insurance = 1;
      public static final int INSURANCE_FIELD_NUMBER = 1;
      /**
       * Set by buildPartial and returned as stored, without a further wrapper.
       */
      private java.util.List<com.android.cheyooh.Models.InsuranceListProto.Insurance> insurance_;
      public java.util.List<com.android.cheyooh.Models.InsuranceListProto.Insurance> getInsuranceList() {
        return insurance_;
      }
      public int getInsuranceCount() {
        return insurance_.size();
      }
      public com.android.cheyooh.Models.InsuranceListProto.Insurance getInsurance(int index) {
        return insurance_.get(index);
      }

      private void initFields() {
        // Starts the default instance with an empty list.
        insurance_ = java.util.Collections.emptyList();
      }
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // Valid only if every entry has its name; an empty list passes. For example, the entries
        // [name set, name missing] fail at i = 1.
        for (int i = 0; i < getInsuranceCount(); i++) {
          if (!getInsurance(i).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // Computes and caches the sizes first, then writes each entry as field 1 in list order,
        // followed by the unknown fields.
        getSerializedSize();
        for (int i = 0; i < insurance_.size(); i++) {
          output.writeMessage(1, insurance_.get(i));
        }
        getUnknownFields().writeTo(output);
      }

      private int memoizedSerializedSize = -1;
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each entry costs a one-byte tag, a length varint and the entry's own size. An entry with
        // a 4-byte name has size 6, so it adds 1 + 1 + 6 = 8.
        for (int i = 0; i < insurance_.size(); i++) {
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(1, insurance_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Reads the whole stream into a new builder. buildParsed then turns a missing name in any
       * entry into an InvalidProtocolBufferException.
       */
      public static com.android.cheyooh.Models.InsuranceListProto.InsuranceList parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }

      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * Starts a builder holding the prototype's entries.
       */
      public static Builder newBuilder(com.android.cheyooh.Models.InsuranceListProto.InsuranceList prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }

      /**
       * Builder tied to a parent builder, so changes can be reported through onChanged.
       */
      @java.lang.Override
      protected Builder newBuilderForType(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      public static final class Builder extends
          com.google.protobuf.GeneratedMessage.Builder<Builder>
         implements com.android.cheyooh.Models.InsuranceListProto.InsuranceListOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return com.android.cheyooh.Models.InsuranceListProto.internal_static_model_InsuranceList_descriptor;
        }

        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return com.android.cheyooh.Models.InsuranceListProto.internal_static_model_InsuranceList_fieldAccessorTable;
        }

        // Construct using com.android.cheyooh.Models.InsuranceListProto.InsuranceList.newBuilder()
        private Builder() {
        }

        private Builder(BuilderParent parent) {
          super(parent);
        }
        private static Builder create() {
          return new Builder();
        }

        /**
         * Replaces the list with an empty one and drops the ownership bit.
         */
        public Builder clear() {
          super.clear();
          insurance_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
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
          return com.android.cheyooh.Models.InsuranceListProto.InsuranceList.getDescriptor();
        }

        public com.android.cheyooh.Models.InsuranceListProto.InsuranceList getDefaultInstanceForType() {
          return com.android.cheyooh.Models.InsuranceListProto.InsuranceList.getDefaultInstance();
        }

        /**
         * Throws an UninitializedMessageException when any entry lacks its name.
         */
        public com.android.cheyooh.Models.InsuranceListProto.InsuranceList build() {
          com.android.cheyooh.Models.InsuranceListProto.InsuranceList result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Makes the same check as build but throws InvalidProtocolBufferException, which fits
         * parseFrom's IOException.
         */
        private com.android.cheyooh.Models.InsuranceListProto.InsuranceList buildParsed()
            throws com.google.protobuf.InvalidProtocolBufferException {
          com.android.cheyooh.Models.InsuranceListProto.InsuranceList result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
          }
          return result;
        }

        public com.android.cheyooh.Models.InsuranceListProto.InsuranceList buildPartial() {
          com.android.cheyooh.Models.InsuranceListProto.InsuranceList result = new com.android.cheyooh.Models.InsuranceListProto.InsuranceList(this);
          // When the builder owns its ArrayList, the message receives an unmodifiable view and the
          // bit is cleared. A later change to the builder then copies into a new list instead of
          // altering the built message.
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            insurance_ = java.util.Collections.unmodifiableList(insurance_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          // Otherwise the list is passed on as it is: the empty list, or one taken over from
          // another message by mergeFrom.
          result.insurance_ = insurance_;
          onBuilt();
          return result;
        }

        /**
         * Takes the typed path for another InsuranceList; otherwise it falls back to the
         * superclass merge.
         */
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof com.android.cheyooh.Models.InsuranceListProto.InsuranceList) {
            return mergeFrom((com.android.cheyooh.Models.InsuranceListProto.InsuranceList)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(com.android.cheyooh.Models.InsuranceListProto.InsuranceList other) {
          // Merging the default instance changes nothing, so it returns at once.
          if (other == com.android.cheyooh.Models.InsuranceListProto.InsuranceList.getDefaultInstance()) return this;
          // An empty other adds nothing. If this builder is empty, it takes other's list without
          // copying and clears the ownership bit; otherwise it appends to its own list, copying
          // first if needed. Merging 2 entries into an empty builder shares them, and a later
          // addInsurance copies them into a new ArrayList of 3.
          if (!other.insurance_.isEmpty()) {
            if (insurance_.isEmpty()) {
              insurance_ = other.insurance_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureInsuranceIsMutable();
              insurance_.addAll(other.insurance_);
            }
            onChanged();
          }
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        /**
         * Checks each entry's name on every call, with no memo, because the builder can change.
         */
        public final boolean isInitialized() {
          for (int i = 0; i < getInsuranceCount(); i++) {
            if (!getInsurance(i).isInitialized()) {
              
              return false;
            }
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
          while (true) {
            // Tag 10 is field 1 with the length-delimited wire type, here a nested Insurance; tag
            // 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              default: {
                // Unrecognized fields are kept in unknownFields; a false result, such as on an
                // end-group tag, stops parsing.
                if (!parseUnknownField(input, unknownFields,
                                       extensionRegistry, tag)) {
                  this.setUnknownFields(unknownFields.build());
                  onChanged();
                  return this;
                }
                break;
              }
              case 10: {
                // Each entry is parsed into a fresh builder and built without the required-name
                // check. buildParsed checks all entries once the stream ends.
                com.android.cheyooh.Models.InsuranceListProto.Insurance.Builder subBuilder = com.android.cheyooh.Models.InsuranceListProto.Insurance.newBuilder();
                input.readMessage(subBuilder, extensionRegistry);
                addInsurance(subBuilder.buildPartial());
                break;
              }
            }
          }
        }

        /**
         * Bit 0x1 does not mark presence here: it means insurance_ is an ArrayList this builder
         * created and may modify.
         */
        private int bitField0_;

        // repeated .model.Insurance insurance = 1;
        private java.util.List<com.android.cheyooh.Models.InsuranceListProto.Insurance> insurance_ =
          java.util.Collections.emptyList();
        /**
         * Copies the current list into a new ArrayList before the first change. Every add, set and
         * merge calls this first, so a list shared with a message or another merge is never
         * altered.
         */
        private void ensureInsuranceIsMutable() {
          if (!((bitField0_ & 0x00000001) == 0x00000001)) {
            insurance_ = new java.util.ArrayList<com.android.cheyooh.Models.InsuranceListProto.Insurance>(insurance_);
            bitField0_ |= 0x00000001;
           }
        }

        public java.util.List<com.android.cheyooh.Models.InsuranceListProto.Insurance> getInsuranceList() {
          // The builder's list is returned as an unmodifiable view, so callers change entries only
          // through setInsurance, addInsurance or clearInsurance.
          return java.util.Collections.unmodifiableList(insurance_);
        }
        public int getInsuranceCount() {
          return insurance_.size();
        }
        public com.android.cheyooh.Models.InsuranceListProto.Insurance getInsurance(int index) {
          return insurance_.get(index);
        }
        /**
         * Null is rejected. An index outside the list makes List.set throw after the copy is made.
         */
        public Builder setInsurance(
            int index, com.android.cheyooh.Models.InsuranceListProto.Insurance value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureInsuranceIsMutable();
          insurance_.set(index, value);
          onChanged();
          return this;
        }
        /**
         * Null is rejected; the value is appended after the list is made mutable.
         */
        public Builder addInsurance(com.android.cheyooh.Models.InsuranceListProto.Insurance value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureInsuranceIsMutable();
          insurance_.add(value);
          onChanged();
          return this;
        }
        /**
         * Replaces the list with the shared empty list and drops ownership, so the next add copies
         * again.
         */
        public Builder clearInsurance() {
          insurance_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:model.InsuranceList)
      }

      static {
        // Uses the noInit constructor, then initFields sets the empty list.
        defaultInstance = new InsuranceList(true);
        defaultInstance.initFields();
      }

      // @@protoc_insertion_point(class_scope:model.InsuranceList)
    }

    /**
     * Filled by the assigner below when the file descriptor is built, and read by the
     * getDescriptor and accessor-table methods of both messages.
     */
    private static com.google.protobuf.Descriptors.Descriptor
      internal_static_model_Insurance_descriptor;
    private static
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internal_static_model_Insurance_fieldAccessorTable;
    private static com.google.protobuf.Descriptors.Descriptor
      internal_static_model_InsuranceList_descriptor;
    private static
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internal_static_model_InsuranceList_fieldAccessorTable;

    public static com.google.protobuf.Descriptors.FileDescriptor
        getDescriptor() {
      return descriptor;
    }
    private static com.google.protobuf.Descriptors.FileDescriptor
        descriptor;
    static {
      // Serialized file descriptor, passed below with no dependency files.
      java.lang.String[] descriptorData = {
        "\n(insuranceAndReacues_data/insurance.pro" +
        "to\022\005model\"\031\n\tInsurance\022\014\n\004name\030\001 \002(\t\"4\n\rI" +
        "nsuranceList\022#\n\tinsurance\030\001 \003(\0132\020.model." +
        "InsuranceB/\n\031com.android.cheyooh.modelB\022In" +
        "suranceListProto"
      };
      com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            // Insurance is message type 0 of this file.
            internal_static_model_Insurance_descriptor =
              getDescriptor().getMessageTypes().get(0);
            // The camel-case name lets FieldAccessorTable find Insurance's name accessors by
            // reflection.
            internal_static_model_Insurance_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_model_Insurance_descriptor,
                new java.lang.String[] { "Name", },
                com.android.cheyooh.Models.InsuranceListProto.Insurance.class,
                com.android.cheyooh.Models.InsuranceListProto.Insurance.Builder.class);
            // InsuranceList is message type 1, so it must stay in this order with the index used
            // above.
            internal_static_model_InsuranceList_descriptor =
              getDescriptor().getMessageTypes().get(1);
            internal_static_model_InsuranceList_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_model_InsuranceList_descriptor,
                new java.lang.String[] { "Insurance", },
                com.android.cheyooh.Models.InsuranceListProto.InsuranceList.class,
                com.android.cheyooh.Models.InsuranceListProto.InsuranceList.Builder.class);
            // No extension registry is needed, so null is returned.
            return null;
          }
        };
      // Builds the FileDescriptor from the data and calls the assigner, which fills the four
      // static fields above.
      com.google.protobuf.Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
          new com.google.protobuf.Descriptors.FileDescriptor[] {
          }, assigner);
    }

    // @@protoc_insertion_point(outer_class_scope)
}
