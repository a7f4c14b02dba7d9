/*
 * Registers wrappers, key managers, parameter and key serializers and parsers, and primitive
 * constructors with shared registries. The static initializer runs registerKeyTypes when the class
 * loads. The first group is always registered. A second key manager for ManagedKeyProto, the
 * AdditionalKeySerialization entries and FULL_CONSTRUCTOR are added only when RestrictedMode is
 * off.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class KeyManagerRegistration {
    public static void registerKeyTypes() throws GeneralSecurityException {
        KeyRegistry.registerWrapper(PrimitiveSetHandler.PRIMITIVE_SET_WRAPPER);
        KeyRegistry.registerWrapper(PrimitiveKeyProvider.INSTANCE);
        KeyRegistry.registerKeyManager(new KeyTypeManagerImpl(), true);
        ParametersSerializer serializer = KeySerializationSet.PARAMETERS_SERIALIZER;
        SerializationRegistry registry = SerializationRegistry.INSTANCE;
        registry.registerParametersSerializer(KeySerializationSet.PARAMETERS_SERIALIZER);
        registry.registerParametersParser(KeySerializationSet.PARAMETERS_PARSER);
        registry.registerKeySerializer(KeySerializationSet.KEY_SERIALIZER);
        registry.registerKeyParser(KeySerializationSet.KEY_PARSER);
        PrimitiveRegistry primitiveRegistry = PrimitiveRegistry.INSTANCE;
        primitiveRegistry.register(KeyTypeManagerImpl.BASE_CONSTRUCTOR);
        // In restricted mode registration stops here, so only the base constructor and first
        // serialization set are available.
        if (RestrictedMode.isEnabled()) {
            return;
        }
        FactoryEntry[] entries = {new FactoryEntry(RegisteredPrimitive.class, (byte) 0)};
        KeyRegistry.registerKeyManager(new KeyTypeManagerImpl(ManagedKeyProto.class, entries, (byte) 0), true);
        registry.registerParametersSerializer(AdditionalKeySerialization.PARAMETERS_SERIALIZER);
        registry.registerParametersParser(AdditionalKeySerialization.PARAMETERS_PARSER);
        registry.registerKeySerializer(AdditionalKeySerialization.KEY_SERIALIZER);
        registry.registerKeyParser(AdditionalKeySerialization.KEY_PARSER);
        primitiveRegistry.register(KeyTypeManagerImpl.FULL_CONSTRUCTOR);
    }

    static {
        // Builds a map keyed by primitive class to detect duplicate factories. A duplicate is
        // reported through ErrorLog.raise, and registration is then skipped.
        FactoryEntry[] entries = {new FactoryEntry(RegisteredPrimitive.class, (byte) 8)};
        HashMap map = new HashMap();
        FactoryEntry entry = entries[0];
        if (map.containsKey(entry.primitiveClass)) {
            ErrorLog.raise(MiscUtils.appendCanonicalName(entry.primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        } else {
            map.put(entry.primitiveClass, entry);
            Class cls = entries[0].primitiveClass;
            Collections.unmodifiableMap(map);
            int i = RegistryConfigProto.CONFIG_NAME_FIELD_NUMBER;
            try {
                // A GeneralSecurityException here becomes ExceptionInInitializerError, which fails
                // class initialization.
                registerKeyTypes();
            } catch (GeneralSecurityException e) {
                throw new ExceptionInInitializerError(e);
            }
        }
    }
}
