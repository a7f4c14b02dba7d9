package unnamed;

/** Stands for the configuration a library's PlatformIdentity is built with; no file reads it. */
public final class IdentityConfig {
}
