/*
 * Serializes SingletonValue by delegating the descriptor, encoding and decoding to an
 * EmptySerializer, then returns the shared SingletonValue.INSTANCE from every decode.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SingletonValueSerializer implements KSerializer<SingletonValue> {
    public static final SingletonValueSerializer INSTANCE = new SingletonValueSerializer();
    public final EmptySerializer descriptorHolder = new EmptySerializer();

    @Override
    public final SingletonValue deserialize(Decoder decoder) {
        // The delegate's result is discarded; the call only makes the decoder read this value's
        // input.
        this.descriptorHolder.deserialize(decoder);
        return SingletonValue.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptorHolder.getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, SingletonValue value) {
        this.descriptorHolder.serialize(encoder, value);
    }
}
