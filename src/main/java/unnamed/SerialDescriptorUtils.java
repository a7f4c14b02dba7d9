/*
 * Helpers for kotlinx.serialization JSON encoding that choose a WriteMode from the value of
 * descriptor.e(). selectWriteMode returns POLY_OBJ, LIST, MAP or OBJ. For maps it first passes
 * i(0) through unwrapInline and checks that the result can serve as a JSON key, throwing
 * otherwise.
 */
package unnamed;

import kotlinx.serialization.json.internal.WriteMode;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class SerialDescriptorUtils {
   public static final SerialDescriptor unwrapInline(SerialDescriptor descriptor, CoroutineName module) {
      // Contextual descriptors are returned unchanged; otherwise inline descriptors recurse on
      // i(0) until a non-inline or contextual one is reached.
      if (Intrinsics.areEqual(descriptor.e(), SerialKinds.CONTEXTUAL)) {
         ContextualDescriptors.lookup(descriptor);
         return descriptor;
      }
      return descriptor.isInline() ? unwrapInline(descriptor.i(0), module) : descriptor;
   }

   public static final WriteMode selectWriteMode(DescriptorBuilder json, SerialDescriptor descriptor) {
      ClassNamedObject kind = descriptor.e();
      // DefaultSingleton is tested first, so it wins before the LIST and MAP comparisons.
      if (kind instanceof DefaultSingleton) {
         return WriteMode.POLY_OBJ;
      } else if (Intrinsics.areEqual(kind, StructureKinds.LIST)) {
         return WriteMode.LIST;
      } else if (Intrinsics.areEqual(kind, StructureKinds.MAP)) {
         SerialDescriptor keyDescriptor = unwrapInline(descriptor.i(0), json.module);
         ClassNamedObject keyKind = keyDescriptor.e();
         // The key passes only when its e() is a PrimitiveKind or equals ENUM; anything else
         // throws JsonEncodingException, which names the key and suggests allowStructuredMapKeys.
         if (!(keyKind instanceof PrimitiveKind) && !Intrinsics.areEqual(keyKind, SerialKinds.ENUM)) {
            throw new JsonEncodingException("Value of type '" + keyDescriptor.a() + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" + keyDescriptor.e() + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
         }
         return WriteMode.MAP;
      } else {
         // Every remaining case uses OBJ.
         return WriteMode.OBJ;
      }
   }
}
