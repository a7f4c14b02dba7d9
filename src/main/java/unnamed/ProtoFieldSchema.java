/*
 * Schema for messages whose only stored content is their unknown-field set. Hashing, equality and
 * serialized size are all taken from that set, and merging two messages is handed to FieldMerger.
 * The size is computed once and cached on the set itself. newInstance builds a mutable message
 * from the default instance given at construction; if the instance comes from a builder and is
 * still mutable, it is frozen through the registry's schema before it is returned.
 */
package unnamed;

import java.util.Objects;

public final class ProtoFieldSchema implements FieldSetSchema {
    public final ProtoMessage defaultInstance;

    public ProtoFieldSchema(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void makeImmutable(Object message) {
        UnknownFields unknownFields = ((ProtoMessageImpl) message).unknownFields;
        // The flag is written only while the set is still mutable, so a set that is already frozen
        // stays untouched.
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
    }

    @Override
    public final int computeHashCode(ProtoMessageImpl message) {
        return message.unknownFields.hashCode();
    }

    @Override
    public final void mergeFrom(Object target, Object source) {
        FieldMerger.merge(target, source);
    }

    @Override
    public final void mergeFrom(Object message, byte[] data, int start, int end, DecodeState state) {
        ProtoMessageImpl impl = (ProtoMessageImpl) message;
        if (impl.unknownFields == UnknownFields.EMPTY) {
            impl.unknownFields = UnknownFields.create();
        }
        throw ProtoErrors.unexpected(message);
    }

    @Override
    public final void writeTo(Object message, ProtoWriter writer) {
        throw ProtoErrors.unexpected(message);
    }

    @Override
    public final boolean isEqual(ProtoMessageImpl first, ProtoMessageImpl second) {
        return first.unknownFields.equals(second.unknownFields);
    }

    @Override
    public final int getSerializedSize(ProtoMessageImpl message) {
        UnknownFields unknownFields = message.unknownFields;
        int cachedSize = unknownFields.cachedSize;
        // A value of -1 means the size has not been computed yet; any other value is the cached
        // total and is returned without walking the fields.
        if (cachedSize != -1) {
            return cachedSize;
        }
        // Computes the encoded size of all stored fields and caches it.
        int total = 0;
        for (int index = 0; index < unknownFields.count; index++) {
            // The low three bits of a tag hold the wire type, so shifting right by 3 leaves the
            // field number; for example, tag 26 gives field 3.
            int fieldNumber = unknownFields.tags[index] >>> 3;
            ByteSequence value = (ByteSequence) unknownFields.values[index];
            // (352 - leadingZeros * 9) >>> 6 gives the varint byte length of a value: 8 has 28
            // leading zeros, so 352 - 252 = 100 and 100 >>> 6 = 1 byte; 300 has 23, so 145 >>> 6 =
            // 2 bytes; 0 still gives 1.
            int tagSize8 = (352 - (Integer.numberOfLeadingZeros(8) * 9)) >>> 6;
            int tagSize16 = (352 - (Integer.numberOfLeadingZeros(16) * 9)) >>> 6;
            int numberSize = (352 - (Integer.numberOfLeadingZeros(fieldNumber) * 9)) >>> 6;
            int tagSize24 = (352 - (Integer.numberOfLeadingZeros(24) * 9)) >>> 6;
            int valueLength = value.size();
            total = SizeMath.accumulate(tagSize24, (SizeMath.scaled(valueLength, 9, 352) >>> 6) + valueLength, tagSize16 + numberSize + (tagSize8 + tagSize8), total);
        }
        // The total is cached here so that later calls take the early return above.
        unknownFields.cachedSize = total;
        return total;
    }

    @Override
    public final void mergeFrom(Object message, ProtoReader reader, ExtensionLookup extensions) {
        ObjectChecks.check(message);
        Objects.requireNonNull(message);
        throw new ClassCastException();
    }

    @Override
    public final boolean isInitialized(Object message) {
        throw ProtoErrors.unexpected(message);
    }

    @Override
    public final ProtoMessageImpl newInstance() {
        ProtoMessage defaultInstance = this.defaultInstance;
        if (defaultInstance instanceof ProtoMessageImpl) {
            return ((ProtoMessageImpl) defaultInstance).newMutableInstance();
        }
        ProtoBuilder builder = (ProtoBuilder) ((ProtoMessageImpl) defaultInstance).dispatch(5);
        boolean mutable = builder.instance.isMutable();
        ProtoMessageImpl instance = builder.instance;
        // A builder instance that is already immutable is returned as it is; a mutable one is
        // frozen by its schema and then marked before it is returned.
        if (!mutable) {
            return instance;
        }
        SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
        instance.markImmutable();
        return builder.instance;
    }
}
