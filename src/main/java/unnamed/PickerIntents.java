/*
 * Helpers for picking visual media: one looks up an activity for the pick-images intent action,
 * and the other maps a requested media type to a MIME filter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

public abstract class PickerIntents {
    public static ResolveInfo resolvePhotoPicker(Context activity) {
        // resolveActivity returns null when no activity matches the intent under the given flags.
        return activity.getPackageManager()
                .resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112);
    }

    public static String toMimeType(PickVisualMedia.VisualMediaType mediaType) {
        mediaType.getClass();
        if (mediaType instanceof PickVisualMedia.ImageOnly) {
            // Image-only and video-only map to wildcard MIME types; image-and-video returns null,
            // meaning no single MIME filter.
            return "image/*";
        }
        if (mediaType instanceof PickVisualMedia.VideoOnly) {
            return "video/*";
        }
        if (mediaType instanceof PickVisualMedia.ImageAndVideo) {
            return null;
        }
        // Any other media type is passed to DispatchingHandler.throwInternalError; the final null
        // is reached only if that call returns.
        DispatchingHandler.throwInternalError();
        return null;
    }
}
