/*
 * Kotlin serializer for a value with no elements: encoding writes an empty structure, and decoding
 * accepts only a structure that closes at once, yielding Unit. The descriptor is built once on
 * first use through a lazy holder and is shared by both directions.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializer for a value without elements. */
public final class EmptySerializer implements KSerializer {

    public final Lazy lazyDescriptor;

    public EmptySerializer() {
        Thunk init = new Thunk(this, (byte) 17);
        // PUBLICATION lets concurrent first calls each run the initializer, but only the first
        // finished value is kept and returned from then on.
        lazyDescriptor = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, init);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        int index = structure.decodeElementIndex(getDescriptor());
        // -1 marks the end of the structure; any element index is unexpected
        if (index != -1) {
            throw new SerializationException(Texts.prefixed(index, "Unexpected index "));
        }
        structure.endStructure(descriptor);
        // Returns Unit.INSTANCE whatever was encoded.
        return Unit.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) lazyDescriptor.getValue();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The passed value is ignored; only the begin and end markers are written, which is
        // exactly what deserialize expects.
        encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
    }
}
