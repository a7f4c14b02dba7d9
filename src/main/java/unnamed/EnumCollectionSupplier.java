/*
 * Creates an empty EnumMap (kind 0) or EnumSet (any other kind) for a declared generic type. The
 * enum class is taken from the type's first type argument; for example, EnumMap<Color, String>
 * yields new EnumMap(Color.class). A raw type, or a first argument that is not a plain Class,
 * throws ServiceException naming the offending type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionSupplier implements CollectionFactory {
    public final byte kind;
    public final Type type;

    public EnumCollectionSupplier(Type type, byte b) {
        this.kind = b;
        this.type = type;
    }

    @Override
    public final Object create() {
        byte b = this.kind;
        Type type = this.type;
        switch (b) {
            case 0:
                if (!(type instanceof ParameterizedType)) {
                    throw new ServiceException("Invalid EnumMap type: " + String.valueOf(type));
                }
                // A wildcard or type-variable argument is not a Class, so it ends in the exception
                // below.
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (type2 instanceof Class) {
                    return new EnumMap((Class) type2);
                }
                throw new ServiceException("Invalid EnumMap type: " + String.valueOf(type));
            default:
                if (!(type instanceof ParameterizedType)) {
                    throw new ServiceException("Invalid EnumSet type: " + String.valueOf(type));
                }
                // For EnumSet the single type argument gives the element enum, and noneOf returns
                // a set with no elements.
                Type type3 = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (type3 instanceof Class) {
                    return EnumSet.noneOf((Class) type3);
                }
                throw new ServiceException("Invalid EnumSet type: " + String.valueOf(type));
        }
    }
}
