/*
 * Provider that reads the holder's lazily computed camera config bundle. It returns either a
 * config built by the holder's factory or the bundle's stream configs, as kind selects.
 */
package unnamed;

import javax.inject.Provider;

public final class LazySupplier implements Provider {
    // 0 builds a config through the factory, any other value returns the stream configs.
    public final byte kind;
    public final LazyConfigSource holder;

    public LazySupplier(LazyConfigSource holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        LazyConfigSource holder = this.holder;
        switch (kind) {
            case 0:
                // Each kind 0 call invokes the factory anew.
                return (BuiltConfig) holder.factory.invoke(((CameraConfigBundle) holder.lazyConfig.getValue()).config);
            default:
                return ((CameraConfigBundle) holder.lazyConfig.getValue()).streamConfigs;
        }
    }
}
