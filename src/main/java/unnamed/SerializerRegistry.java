/*
 * Registry of serializers and parsers kept in a RegistrySnapshot behind an AtomicReference. Each
 * register method is synchronized: it builds a MapRegistry from the current snapshot, adds its
 * entry to one of four maps (providers, bindings, aliases or instances) and publishes a new
 * snapshot. getPrimitive reads whichever snapshot is current without locking. The shared INSTANCE
 * is created in the static block with two serializers already registered.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class SerializerRegistry {
    public final AtomicReference registryRef = new AtomicReference(new RegistrySnapshot(new MapRegistry((byte) 1)));
    public static final SerializerRegistry INSTANCE;

    static {
        SerializerRegistry serializerRegistry;
        try {
            serializerRegistry = new SerializerRegistry();
            serializerRegistry.registerSerializer(new NamedObjectSerializer(SerializerTarget.class, new EasingBase((byte) 23)));
            serializerRegistry.registerNamedSerializer(new NamedObjectSerializer(NamedSerializerTarget.class, new ConsentSettingsStore((byte) 23)));
        } catch (Exception e) {
            ErrorReporter.report(e);
            serializerRegistry = null;
        }
        INSTANCE = serializerRegistry;
    }

    public final Object getPrimitive(Object resultBundle) throws GeneralSecurityException {
        return ((RegistrySnapshot) registryRef.get()).getPrimitive(resultBundle);
    }

    /**
     * Synchronization keeps two registrations from reading the same snapshot, which would let each
     * publish a version lacking the other's entry.
     */
    public final synchronized void registerParser(ObjectParser parser) throws GeneralSecurityException {
        AtomicReference atomicReference = registryRef;
        MapRegistry mapRegistryC = new MapRegistry((RegistrySnapshot) atomicReference.get());
        HashMap map = mapRegistryC.providers;
        String namedKey = parser.typeName;
        // Re-registering is accepted only for the very instance already stored; any other parser
        // under the same type name throws, even an equal one, and the snapshot is left unchanged.
        if (map.containsKey(namedKey)) {
            ObjectParser namedParser = (ObjectParser) map.get(namedKey);
            if (!namedParser.equals(parser) || parser != namedParser) {
                String errorMessage = "Attempt to register non-equal parser for already existing object of type: ".concat(namedKey);
                throw new GeneralSecurityException(errorMessage);
            }
        } else {
            map.put(namedKey, parser);
        }
        // A new snapshot is published even when nothing was added, so the reference changes after
        // every call that does not throw.
        atomicReference.set(new RegistrySnapshot(mapRegistryC));
    }

    public final synchronized void registerSerializer(NamedObjectSerializer serializer) throws GeneralSecurityException {
        AtomicReference atomicReference = registryRef;
        MapRegistry mapRegistryC = new MapRegistry((RegistrySnapshot) atomicReference.get());
        // Serializers are keyed by objectClass in the bindings map; registerNamedSerializer uses
        // the separate instances map, so one class can appear in both.
        HashMap serializerMap = mapRegistryC.bindings;
        Class serializerType = serializer.objectClass;

        if (serializerMap.containsKey(serializerType)) {
            NamedObjectSerializer serializerStore = (NamedObjectSerializer) serializerMap.get(serializerType);
            if (!serializerStore.equals(serializer) || serializer != serializerStore) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + serializerType.toString());
            }
        } else {
            serializerMap.put(serializerType, serializer);
        }

        atomicReference.set(new RegistrySnapshot(mapRegistryC));
    }

    public final synchronized void registerNamedParser(NamedObjectParser namedParser) throws GeneralSecurityException {
        AtomicReference atomicReference = registryRef;
        MapRegistry mapRegistryC = new MapRegistry((RegistrySnapshot) atomicReference.get());
        // Named parsers use the aliases map, separate from the providers map of registerParser, so
        // one type name can be in both.
        HashMap map = mapRegistryC.aliases;
        String namedKey = namedParser.typeName;
        if (map.containsKey(namedKey)) {
            NamedObjectParser namedParserA = (NamedObjectParser) map.get(namedKey);
            if (!namedParserA.equals(namedParser) || namedParser != namedParserA) {
                String errorMessage = "Attempt to register non-equal parser for already existing object of type: ".concat(namedKey);
                throw new GeneralSecurityException(errorMessage);
            }
        } else {
            map.put(namedKey, namedParser);
        }
        atomicReference.set(new RegistrySnapshot(mapRegistryC));
    }

    public final synchronized void registerNamedSerializer(NamedObjectSerializer serializer) throws GeneralSecurityException {
        AtomicReference ref = registryRef;
        MapRegistry mapRegistry = new MapRegistry((RegistrySnapshot) ref.get());
        HashMap instanceMap = mapRegistry.instances;
        Class serializerClass = serializer.objectClass;
        // The duplicate rule is the same as in the other register methods: only the identical
        // instance may be registered twice.
        if (instanceMap.containsKey(serializerClass)) {
            NamedObjectSerializer existingSerializer = (NamedObjectSerializer) instanceMap.get(serializerClass);
            if (!existingSerializer.equals(serializer) || serializer != existingSerializer) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + serializerClass.toString());
            }
        } else {
            instanceMap.put(serializerClass, serializer);
        }

        ref.set(new RegistrySnapshot(mapRegistry));
    }
}
