/*
 * Whether settings come from a preset, advanced choices, or are unset.
 */
package unnamed;

public enum SettingsMode {
    PRESET,
    ADVANCED,
    OPTIONS_NOT_SET
}
