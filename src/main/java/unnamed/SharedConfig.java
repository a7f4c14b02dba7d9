/*
 * Holds one shared MeasurementFlagHolder made from FlagFactory.defaultFlags and 86.
 */
package unnamed;

public final class SharedConfig {

    public static final MeasurementFlagHolder HOLDER = new MeasurementFlagHolder(FlagFactory.defaultFlags, 86);
}
