/*
 * Provides a schema for messages whose content is kept in their unknown-field store. Merging,
 * equality, hashing and serialized size are all worked out from that store. makeImmutable locks
 * the store, and newInstance builds from the default instance given at construction.
 */
package unnamed;

public final class MessageSetSchema implements SchemaHandler {
    public final MessageBase defaultInstance;
    public final ExtensionHandler extensionSchema;
    public final UnknownFieldsHelper unknownFieldsSchema;

    public MessageSetSchema(UnknownFieldsHelper unknownFieldsHelper, ExtensionHandler extensionHandler, MessageBase messageBase) {
        this.unknownFieldsSchema = unknownFieldsHelper;
        // getClass on a null handler throws NullPointerException, so construction fails without an
        // extension handler.
        extensionHandler.getClass();
        this.extensionSchema = extensionHandler;
        this.defaultInstance = messageBase;
    }

    @Override
    public final void mergeFrom(Object message, Object other) {
        // Merging copies only the other message's unknown fields into this one.
        SchemaSupport.mergeUnknownFields(unknownFieldsSchema, message, other);
    }

    @Override
    public final void makeImmutable(Object message) {
        this.unknownFieldsSchema.getClass();
        ((MessageDefault) message).unknownFields.mutable = false;
        this.extensionSchema.getClass();
        CodecRegistry.property(message);
    }

    @Override
    public final boolean isInitialized(Object message) {
        this.extensionSchema.getClass();
        CodecRegistry.property(message);
        throw null;
    }

    @Override
    public final Object newInstance() {
        MessageBase base = this.defaultInstance;
        // A default instance that is a MessageDefault makes its own mutable instance. Any other
        // default instance goes through its builder.
        if (base instanceof MessageDefault) {
            return ((MessageDefault) base).newMutableInstance();
        }
        return base.toBuilder().create();
    }

    @Override
    public final int getSerializedSize(MessageDefault messageDefault) {
        this.unknownFieldsSchema.getClass();
        UnknownFieldStore fields = messageDefault.unknownFields;
        // A memoized size of -1 means the size has not been worked out yet. Once computed, the
        // total is stored and reused until the store resets it.
        int cachedSize = fields.memoizedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        int total = 0;
        for (int index = 0; index < fields.count; index++) {
            // Each entry counts its value as field 3, its field number (the tag shifted right by
            // 3, so tag 82 gives 10) as a varint, two tag-1 markers, and one tag-2 marker.
            total += SizeCalculator.bytesSize(3, (ByteChunk) fields.values[index]) + SizeCalculator.varintSize(fields.tags[index] >>> 3)
                    + (SizeCalculator.tagSize(1) * 2) + SizeCalculator.tagSize(2);
        }
        fields.memoizedSize = total;
        return total;
    }

    @Override
    public final int hashCodeOf(MessageDefault messageDefault) {
        this.unknownFieldsSchema.getClass();
        // The hash comes from the unknown fields alone, matching equalsOf.
        return messageDefault.unknownFields.hashCode();
    }

    @Override
    public final void mergeFromReader(Object message, ik0 reader, cg1 registry) {
        this.unknownFieldsSchema.getClass();
        UnknownFieldsHelper.getUnknownFields(message);
        this.extensionSchema.getClass();
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void writeTo(Object message, LibraryThreadSafeDelegate writer) {
        this.extensionSchema.getClass();
        CodecRegistry.property(message);
        throw null;
    }

    @Override
    public final void mergeFromBytes(Object message, byte[] data, int position, int limit, DecodeRegisters registers) {
        MessageDefault messageDefault = (MessageDefault) message;
        // A message still pointing at the shared DEFAULT store is given its own store first, so
        // nothing is written into the store shared by every fresh message.
        if (messageDefault.unknownFields == UnknownFieldStore.DEFAULT) {
            messageDefault.unknownFields = UnknownFieldStore.newInstance();
        }
        throw StringUtils2.unsupported(message);
    }

    @Override
    public final boolean equalsOf(MessageDefault messageDefault, MessageDefault other) {
        this.unknownFieldsSchema.getClass();
        // Two messages are equal exactly when their unknown-field stores are equal.
        return messageDefault.unknownFields.equals(other.unknownFields);
    }
}
