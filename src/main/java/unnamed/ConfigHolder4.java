/*
 * Declares a ConfigProvider whose configuration is returned as a TargetConfig.
 */
package unnamed;

import androidx.camera.core.impl.ConfigProvider;
import androidx.camera.core.internal.TargetConfig;

public interface ConfigHolder4 extends ConfigProvider {

    TargetConfig getConfig();
}
