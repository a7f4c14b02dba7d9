/*
 * Three quality levels in order LOW, MEDIUM, HIGH, with a shared companion object.
 */
package unnamed;

public enum Quality {
    LOW,
    MEDIUM,
    HIGH;
    
    public static final QualityCompanion Companion = new QualityCompanion();
}
