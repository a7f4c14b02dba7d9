package unnamed;

import kotlinx.serialization.KSerializer;

public abstract class SerializerHelper {
    /**
     * A null argument throws. The serializer is wrapped only when its descriptor's c() is false.
     */
    public static final KSerializer makeNullable(KSerializer _this) {
        _this.getClass();
        return _this.getDescriptor().c() ? _this : new NullableSerializer(_this);
    }
}
