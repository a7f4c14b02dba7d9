package unnamed;

/** Stands for the Kotlin companion object of Quality, which holds nothing the copies call. */
public final class QualityCompanion {
}
