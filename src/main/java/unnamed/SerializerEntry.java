package unnamed;

/** Stands for Flogger's metadata value handler, told apart by kind: kind 0 (the one TypeRouter makes) drops the value, any other writes it. */
public final class SerializerEntry {
    public byte kind;
}
