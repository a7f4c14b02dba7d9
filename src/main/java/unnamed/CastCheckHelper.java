/*
 * Registers one nested property chain for ConfigMessage5 when the class loads, and rejects every
 * encode call: a null first argument reaches a throw of null, anything else a ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

import kotlinx.coroutines.android.HandlerContext;

public final class CastCheckHelper implements ObjectEncoder {
    public static final CastCheckHelper INSTANCE = new CastCheckHelper();

    static {
        // The innermost property uses ArityFactory(1); two more property layers wrap it, tagged by
        // withIndex with 2 and then 3.
        CodecRegistry.register(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)), 2)), 3)));
    }

    // Never completes normally.
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            // If obj2 is not a HandlerContext, this cast throws ClassCastException before the
            // throw below; otherwise throwing null raises NullPointerException.
            HandlerContext context = (HandlerContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
