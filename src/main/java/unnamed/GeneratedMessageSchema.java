/*
 * Implements the MessageSchema operations for messages whose compared and sized state is their
 * unknownFields set. Equality, hashing and serialized size look at that set alone, makeImmutable
 * clears its mutable flag, and serializedSize caches its result in the set's memoizedSize. The
 * parsing and writing entry points mergeFrom, readFrom, writeTo and isInitialized all end by
 * throwing instead of processing data. newInstance builds new messages from the holder passed to
 * the constructor, and mergeMessages hands merging to MessageMerger.
 */
package unnamed;

public final class GeneratedMessageSchema implements MessageSchema {
    /**
     * Prototype consulted by newInstance; when it is a DelegateSource, new messages come from its
     * newMutableInstance.
     */
    public final LazyMessageHolder defaultInstance;

    public GeneratedMessageSchema(LazyMessageHolder lazyMessageHolder) {
        this.defaultInstance = lazyMessageHolder;
    }

    @Override
    public final boolean equals(DelegateSource first, DelegateSource second) {
        // Only the unknown-field sets are compared, so two messages with equal sets are equal here
        // regardless of anything else they carry.
        if (!first.unknownFields.equals(second.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode(DelegateSource message) {
        // Matches equals: both depend on unknownFields alone, so equal messages hash alike.
        return message.unknownFields.hashCode();
    }

    @Override
    public final void mergeFrom(Object obj, byte[] bArr, int offset, int limit, DecodeState decodeState) {
        DelegateSource delegateSource = (DelegateSource) obj;
        // The shared DEFAULT set is swapped for a fresh one before the method throws, and that
        // swap stays in place on the message.
        if (delegateSource.unknownFields == UnknownFieldSet2.DEFAULT) {
            delegateSource.unknownFields = UnknownFieldSet2.newInstance();
        }
        throw StringUtils2.unsupportedFor(obj);
    }

    @Override
    public final void readFrom(Object obj, FieldReader reader, ExtensionLookup extensions) {
        MessageChecks.requireMessage(obj);
        // No reading takes place; the call ends in ClassCastException unless requireMessage throws
        // first.
        throw new ClassCastException();
    }

    @Override
    public final void writeTo(Object obj, LeaveSeatCallback leaveSeatCallback) {
        throw StringUtils2.unsupportedFor(obj);
    }

    @Override
    public final void makeImmutable(Object obj) {
        UnknownFieldSet2 unknownFields = ((DelegateSource) obj).unknownFields;
        // Only the unknown-field set is frozen; a set that is already immutable is left as is.
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
    }

    @Override
    public final boolean isInitialized(Object obj) {
        throw StringUtils2.unsupportedFor(obj);
    }

    @Override
    public final int serializedSize(DelegateSource message) {
        UnknownFieldSet2 unknownFields = message.unknownFields;
        int memoizedSize = unknownFields.memoizedSize;
        // -1 marks a size not yet computed; any other value is returned directly, so a set changed
        // after sizing would report a stale size.
        if (memoizedSize == -1) {
            int size = 0;
            // each entry is sized as a message-set item: group tags, type id and payload
            for (int entry = 0; entry < unknownFields.count; entry++) {
                int fieldNumber = unknownFields.tags[entry] >>> 3;
                ByteSequence payload = (ByteSequence) unknownFields.objects[entry];
                // Each (352 - 9 * leadingZeros) >>> 6 term is the varint byte count of its
                // argument: for 8, leadingZeros is 28, 352 - 252 = 100 and 100 >>> 6 = 1 byte; for
                // a field number of 300, leadingZeros is 23, 352 - 207 = 145 and 145 >>> 6 = 2
                // bytes.
                int groupTagBits = Integer.numberOfLeadingZeros(8) * 9;
                int typeIdTagBits = Integer.numberOfLeadingZeros(16) * 9;
                int fieldNumberBits = Integer.numberOfLeadingZeros(fieldNumber) * 9;
                int payloadTagBits = Integer.numberOfLeadingZeros(24) * 9;
                int payloadSize = payload.size();
                int payloadTotal = (MiscUtils.leadingZeroBits(payloadSize, 9, 352) >>> 6) + payloadSize;
                // The group-tag size enters the sum twice, once for the opening tag and once for
                // the closing one.
                int groupTagSize = 352 - groupTagBits >>> 6;
                size = MiscUtils.addSizes(352 - payloadTagBits >>> 6, payloadTotal, (352 - typeIdTagBits >>> 6) + (352 - fieldNumberBits >>> 6) + (groupTagSize + groupTagSize), size);
            }
            // Caching the total means later calls skip the loop until memoizedSize is reset to -1.
            unknownFields.memoizedSize = size;
            return size;
        }
        return memoizedSize;
    }

    @Override
    public final DelegateSource newInstance() {
        LazyMessageHolder lazyMessageHolder = this.defaultInstance;
        if (lazyMessageHolder instanceof DelegateSource) {
            return ((DelegateSource) lazyMessageHolder).newMutableInstance();
        }
        PartialBuilder builder = (PartialBuilder) ((DelegateSource) lazyMessageHolder).dynamicMethod(5);
        boolean mutable = builder.instance.isMutable();
        DelegateSource instance = builder.instance;
        if (!mutable) {
            return instance;
        }
        SchemaRegistry.instance.schemaFor(instance.getClass()).makeImmutable(instance);
        instance.markImmutable();
        return builder.instance;
    }

    @Override
    public final void mergeMessages(Object obj, Object obj2) {
        MessageMerger.merge(obj, obj2);
    }
}
