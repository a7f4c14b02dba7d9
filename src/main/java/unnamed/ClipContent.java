/*
 * Contract for clipboard content: its description, raw data, content and link URIs, and a way to
 * clear it.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipContent {

    ClipDescription getDescription();

    Object getData();

    Uri getContentUri();

    Uri getLinkUri();

    void clear();
}
