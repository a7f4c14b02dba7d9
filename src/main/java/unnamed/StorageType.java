/*
 * Five storage targets whose ordinals follow declaration order, with OUTPUT_NOT_SET last at 4.
 */
package unnamed;

public enum StorageType {
    S3,
    GCP,
    AZURE,
    ALIOSS,
    OUTPUT_NOT_SET
}
