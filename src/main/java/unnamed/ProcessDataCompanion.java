package unnamed;

/** Stands for the Kotlin companion object of ProcessData, which holds nothing the copies call. */
public final class ProcessDataCompanion {
}
