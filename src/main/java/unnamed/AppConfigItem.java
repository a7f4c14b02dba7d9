package unnamed;

/** Stands for the generated protobuf-lite message of AppConfig's items; no file gives its fields, and nothing constrains the type. */
public final class AppConfigItem {
}
