package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

/**
 * Wraps a primitive set into an {@link AesCmacPrimitive}; the set must have a primary entry.
 */
public final class PrimitiveKeyProvider implements PrimitiveFactory2 {

  public static final PrimitiveKeyProvider INSTANCE = new PrimitiveKeyProvider();

  @Override
  public Class getKeyClass() {
    return AesCmacPrimitive.class;
  }

  @Override
  public Class getPrimitiveClass() {
    return AesCmacPrimitive.class;
  }

  @Override
  public Object create(ResultBundle primitives) {
    PrimitiveEntry primary = (PrimitiveEntry) primitives.primary;
    // A set without a primary entry is rejected with a security error; null is returned only if
    // that call returns.
    if (primary == null) {
      DispatchingHandler.throwSecurityUnchecked("no primary in primitive set");
      return null;
    }

    // Every entry must hold an AesCmacPrimitive.
    for (Object value : ((ConcurrentMap) primitives.entries).values()) {
      for (PrimitiveEntry entry : (List<PrimitiveEntry>) value) {
        // The cast checks each entry's type: a different primitive throws ClassCastException. The
        // returned object is built without any entry.
        AesCmacPrimitive wrapped = (AesCmacPrimitive) entry.primitive;
      }
    }

    return new AesCmacPrimitive();
  }
}
