package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.NullableSerializer;

public abstract class SerializerHelper {
    /**
     * A null argument throws. The serializer is wrapped only when its descriptor is not nullable.
     */
    public static final KSerializer makeNullable(KSerializer _this) {
        _this.getClass();
        return _this.getDescriptor().isNullable() ? _this : new NullableSerializer(_this);
    }
}
