/*
 * Builds camera use-case configuration on a ConfigOptions store, either empty or from existing
 * options that it stamps with a fixed target class, stream-sharing mode and a unique name.
 */
package unnamed;

import androidx.camera.core.impl.ConfigProvider;
import androidx.camera.core.internal.TargetConfig;
import java.util.Set;
import java.util.UUID;

public final class SessionConfigBuilder implements ConfigProvider, ConfigHolder4 {
    /**
     * 0 from the no-argument constructor, 1 from the options constructor; getOptions refuses kind
     * 0.
     */
    public final byte kind;
    public final ConfigOptions options;

    public SessionConfigBuilder() {
        this.kind = 0;
        this.options = ConfigOptions.create();
    }

    public SessionConfigBuilder(ConfigOptions configOptions) {
        this.kind = 1;
        this.options = configOptions;
        Class cls = (Class) configOptions.getOrDefault(ConfigKeys.TARGET_CLASS, null);
        if (cls != null && !cls.equals(TargetClassMarker.class)) {
            ConfigErrorLogger.report("Invalid target class configuration for ", this, ": ", cls);
            // Options naming a different target class are rejected with a NullPointerException
            // after the report.
            throw null;
        }
        configOptions.put(TargetConfig.SHARING_MODE, StreamSharingMode.STREAM_SHARING);
        configOptions.put(ConfigKeys.TARGET_CLASS, TargetClassMarker.class);
        // An existing target name is kept; otherwise it becomes the marker's canonical name, a
        // dash and a random UUID, so two builders get distinct names.
        if (configOptions.getOrDefault(ConfigKeys.TARGET_NAME, null) == null) {
            configOptions.put(ConfigKeys.TARGET_NAME, TargetClassMarker.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    public SessionConfigSnapshot buildSnapshot() {
        return new SessionConfigSnapshot(FieldMapView.from(this.options), (byte) 7);
    }

    public void copyFrom(FieldMap fieldMap) {
        // A null map, or a null key, fails with NullPointerException before that entry is
        // inserted.
        fieldMap.getClass();
        for (ConfigKey configKey : (Set<ConfigKey>) fieldMap.keySet()) {
            configKey.getClass();
            ConfigValue fieldInfo = fieldMap.getFieldInfo(configKey);
            Object fieldValue = fieldMap.getFieldValue(configKey);
            this.options.insert(configKey, fieldInfo, fieldValue);
        }
    }

    @Override
    public final ConfigOptions getOptions() {
        switch (this.kind) {
            case 0:
                throw null;
            default:
                return this.options;
        }
    }

    @Override
    public TargetConfig toMutable() {
        return new CaptureTypesConfig(FieldMapView.from(this.options));
    }
}
