package unnamed;

import kotlinx.coroutines.android.HandlerContext;

public final class CastCheckHelper implements BiHandler {
    public static final CastCheckHelper INSTANCE = new CastCheckHelper();

    static {
        Class<DescriptorEstimator> cls = DescriptorEstimator.class;
        Class<DescriptorEstimator> cls2 = DescriptorEstimator.class;
        CodecRegistry.register(ClassMapper.bind(DescriptorEstimator.class, CodecRegistry.withIndex(ClassMapper.bind(cls2, CodecRegistry.withIndex(ClassMapper.bind(cls, new ArityFactory(1)), 2)), 3)));
    }

    // Never completes normally.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            // This cast runs first, so a second argument that isn't a HandlerContext raises
            // ClassCastException before the null throw.
            HandlerContext context = (HandlerContext) obj2;
            // Throwing null raises NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
