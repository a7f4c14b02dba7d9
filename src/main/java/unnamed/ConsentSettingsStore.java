package unnamed;

// Stands for library functions told apart by kind; kind 23 is a later Tink's serialization of legacy proto parameters (SerializerRegistry).
public final class ConsentSettingsStore {
    public final byte kind;

    public ConsentSettingsStore(byte kind) {
        this.kind = kind;
    }
}
