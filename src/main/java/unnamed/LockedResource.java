/*
 * Wraps a Glide Resource so that recycling waits while the wrapper is locked. recycle marks it
 * recycled but frees the inner resource and returns the wrapper to the pool only when unlocked,
 * and unlock completes a recycle that was requested earlier. Wrappers come from a thread-safe pool
 * created with size 20.
 */
package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/** Pooled wrapper around a resource whose recycling is deferred while it is locked. */
public final class LockedResource implements Resource, FactoryPools.Poolable {
  public static final Pools.Pool pool = FactoryPools.threadSafe(20, new LockedResourceFactory());

  public final StateVerifier stateVerifier = StateVerifier.newInstance();
  public Resource resource;
  public boolean isLocked;
  public boolean isRecycled;

  @Override
  public synchronized void recycle() {
    stateVerifier.throwIfRecycled();
    // The flag is set even while locked so that unlock can finish the recycle later.
    isRecycled = true;
    if (!isLocked) {
      resource.recycle();
      // The inner reference is cleared before the wrapper goes back to the pool, so a pooled
      // wrapper holds no old resource.
      resource = null;
      pool.release(this);
    }
  }

  @Override
  public Class getResourceClass() {
    return resource.getResourceClass();
  }

  @Override
  public Object get() {
    return resource.get();
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @Override
  public StateVerifier getVerifier() {
    return stateVerifier;
  }

  public synchronized void unlock() {
    stateVerifier.throwIfRecycled();

    if (!isLocked) {
      throw new IllegalStateException("Already unlocked");
    }
    isLocked = false;
    if (isRecycled) {
      // Finishes a recycle that arrived while locked; calling recycle here re-enters the same
      // monitor, which Java allows.
      recycle();
    }
  }
}
