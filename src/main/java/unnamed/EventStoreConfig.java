package unnamed;

/** Immutable configuration settings for the event store. */
public final class EventStoreConfig {

  /**
   * In constructor order: 10,485,760 bytes, batches of 200, 10,000 ms timeout, 81,920 bytes per
   * row, and 604,800,000 ms (seven days).
   */
  public static final EventStoreConfig DEFAULT =
      new EventStoreConfig(10 * 1024 * 1024, 200, 10000, 80 * 1024, 7 * 24 * 60 * 60 * 1000L);
  /** Maximum time allowed to enter the critical section of an API call. */
  public final int criticalSectionEnterTimeoutMs;

  /** The number of records to load from the event store per batch. */
  public final int loadBatchSize;

  /** Total maximum storage size limit in bytes */
  public final long maxStorageSizeInBytes;

  /** Maximum age of an event in milliseconds. */
  public final long eventCleanUpAge;

  /** Maximum allowed byte size of the blob column for each row in the event store. */
  public final int maxBlobByteSizePerRow;

  /**
   * The parameter order differs from the field order; swapping the int arguments compiles without
   * error.
   */
  public EventStoreConfig(
      long maxStorageSizeInBytes,
      int loadBatchSize,
      int criticalSectionEnterTimeoutMs,
      int maxBlobByteSizePerRow,
      long eventCleanUpAge) {

    this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    this.loadBatchSize = loadBatchSize;
    this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
    this.eventCleanUpAge = eventCleanUpAge;
    this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
  }

  /**
   * Compares all five fields; any field added to the class must also go into equals, hashCode and
   * toString.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (obj instanceof EventStoreConfig) {
      EventStoreConfig config = (EventStoreConfig) obj;
      return config.maxStorageSizeInBytes == this.maxStorageSizeInBytes
          && config.loadBatchSize == this.loadBatchSize
          && config.criticalSectionEnterTimeoutMs == this.criticalSectionEnterTimeoutMs
          && config.eventCleanUpAge == this.eventCleanUpAge
          && config.maxBlobByteSizePerRow == this.maxBlobByteSizePerRow;
    }
    return false;
  }

  /**
   * Multiply by 1000003, then XOR in each field; each long is folded to an int by XOR-ing its high
   * and low halves.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= ((int) ((maxStorageSizeInBytes >>> 32) ^ maxStorageSizeInBytes));
    h *= 1000003;
    h ^= loadBatchSize;
    h *= 1000003;
    h ^= criticalSectionEnterTimeoutMs;
    h *= 1000003;
    h ^= (int) ((eventCleanUpAge >>> 32) ^ eventCleanUpAge);
    h *= 1000003;
    h ^= maxBlobByteSizePerRow;
    return h;
  }

  @Override
  public String toString() {
    return "EventStoreConfig{"
        + "maxStorageSizeInBytes="
        + maxStorageSizeInBytes
        + ", "
        + "loadBatchSize="
        + loadBatchSize
        + ", "
        + "criticalSectionEnterTimeoutMs="
        + criticalSectionEnterTimeoutMs
        + ", "
        + "eventCleanUpAge="
        + eventCleanUpAge
        + ", "
        + "maxBlobByteSizePerRow="
        + maxBlobByteSizePerRow
        + "}";
  }
}
