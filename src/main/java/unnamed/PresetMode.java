/*
 * Plain enum of three mode constants, one of which marks that no options are set.
 */
package unnamed;

public enum PresetMode {
   PRESET,
   ADVANCED,
   OPTIONS_NOT_SET;
}
