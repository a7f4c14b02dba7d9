package unnamed;

import androidx.camera.core.impl.ReadableConfig;

import java.util.concurrent.Executor;

/**
 * Option for the executor used by CameraX for asynchronous tasks that perform possibly blocking i/o
 * operations.
 */
public interface IoExecutorOption extends ReadableConfig {
    /**
     * Looked up by this id string, and the stored value is an Executor.
     */
    ConfigKey IO_EXECUTOR = new ConfigKey("camerax.core.io.ioExecutor", Executor.class, null);
}
