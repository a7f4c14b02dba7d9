package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

/** Stands for Glide's factory of LockedResource's pool (the role ResponseCallback kind 8 had in the copy): a new empty wrapper. */
public final class LockedResourceFactory implements FactoryPools.Factory {
    @Override
    public Object create() {
        return new LockedResource();
    }
}
