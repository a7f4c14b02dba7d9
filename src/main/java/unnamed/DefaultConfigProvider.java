/*
 * Returns FieldMapView.DEFAULT from every getConfig call and, when built, wraps a new lock object
 * in a ConfigProvider.
 */
package unnamed;

import androidx.camera.core.impl.ConfigProvider;

public final class DefaultConfigProvider implements ConfigSource {

    public final ConfigProvider provider;

    public DefaultConfigProvider() {
        Object lock = new Object();
        provider = new ConfigProvider(lock);
    }

    @Override
    public FieldMap getConfig() {
        return FieldMapView.DEFAULT;
    }
}
