/*
 * Static helpers that forward to Android platform APIs: building and filling a ContentInfo,
 * creating camera2 extension-session, multi-resolution stream and reprocessing input
 * configurations, and reading two rounded corners from window insets. Each method is a direct
 * one-line call with no shared state.
 */
package unnamed;

import android.content.ClipData;
import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class ApiCompatHelper {
    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    /**
     * Has an empty body; calling it does nothing.
     */
    public static void touch() {
    }

    public static ExtensionSessionConfiguration createExtensionSessionConfiguration(int extension, ArrayList outputs, Executor executor, CameraExtensionSession.StateCallback stateCallback) {
        return new ExtensionSessionConfiguration(extension, outputs, executor, stateCallback);
    }

    public static MultiResolutionStreamInfo createMultiResolutionStreamInfo(int width, int height, String cameraId) {
        return new MultiResolutionStreamInfo(width, height, cameraId);
    }

    public static InputConfiguration createInputConfiguration(int format, ArrayList streams) {
        // The parameter order differs from the constructor's: the format comes first here but
        // second in the InputConfiguration constructor, so callers pass (format, streams).
        return new InputConfiguration(streams, format);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        // Position 0 is the platform's top-left corner constant; getRoundedCorner returns null
        // when the display has no rounded corner there.
        return windowInsets.getRoundedCorner(0);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        // Position 1 is the platform's top-right corner constant; a null result means that corner
        // is not rounded.
        return windowInsets.getRoundedCorner(1);
    }
}
