/*
 * A value encoder whose class loading registers ConfigMessage5 with CodecRegistry. Every encode
 * call ends in an exception: NullPointerException for a null value, ClassCastException otherwise.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class NullSafeAdapter2 implements ValueEncoder
{
    public static final NullSafeAdapter2 INSTANCE = new NullSafeAdapter2();

    public NullSafeAdapter2()
    {
    }

    /**
     * Runs once when the class loads, after INSTANCE is built, because static initializers run in
     * text order.
     */
    static
    {
        CodecRegistry.register(CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)));
    }

    @Override
    public final void encode(Object value, Object context)
    {
        if(value == null)
        {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

}
