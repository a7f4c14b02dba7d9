/*
 * Use-case config factory that returns null for every capture type and index.
 */
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfigFactory;

public final class NullFrameProvider implements UseCaseConfigFactory {
    @Override
    public final Config getConfig(UseCaseConfigFactory.CaptureType streamSharingMode, int index) {
        return null;
    }
}
