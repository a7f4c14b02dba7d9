/*
 * Source of a timestamp and three snapshots: primary, secondary and tertiary.
 */
package unnamed;

public interface SnapshotProvider {
    PrimarySnapshot getPrimaryData();

    SecondarySnapshot getSecondaryData();

    TertiarySnapshot getTertiaryData();

    long getTimestamp();
}
