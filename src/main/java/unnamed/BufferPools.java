/*
 * Holds one process-wide buffer pool, created at class load with 64 and the default factory. If
 * creation throws, the error is logged and POOL is left null, so users must handle null.
 */
package unnamed;

public abstract class BufferPools {
    public static final BufferPool POOL;

    static {
        BufferPool bufferPool;
        try {
            bufferPool = new BufferPool(64, BufferFactory.DEFAULT);
        } catch (Exception e) {
            ErrorLog.logError(e);
            bufferPool = null;
        }
        POOL = bufferPool;
    }
}
