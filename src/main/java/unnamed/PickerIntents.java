package unnamed;

import android.content.Intent;
import android.content.pm.ResolveInfo;

public abstract class PickerIntents {
    public static ResolveInfo resolvePhotoPicker(androidx.fragment.app.p activity) {
        return activity.getPackageManager()
                .resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112);
    }

    public static String toMimeType(MediaType mediaType) {
        mediaType.getClass();
        if (mediaType instanceof ImageOnlyType) {
            return "image/*";
        }
        if (mediaType instanceof VideoOnlyType) {
            return "video/*";
        }
        if (mediaType instanceof ImageAndVideoType) {
            return null;
        }
        DispatchingHandler.throwInternalError();
        return null;
    }
}
