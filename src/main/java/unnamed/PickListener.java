package unnamed;

import android.net.Uri;

/** Told of the picture or video that ConfigHolder3's picker returned, with its display name. */
public interface PickListener {
    void onPicked(Uri uri, String fileName, boolean video);
}
