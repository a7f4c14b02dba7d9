package unnamed;

/** Stands for a generated protobuf-lite message that SettingsMessage holds; no file gives its fields or reads it. */
public abstract class ConfigEntry {
}
