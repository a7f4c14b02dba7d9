/*
 * Single-method callback that receives a loaded Typeface.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceCallback2 {
    void onTypefaceLoaded(Typeface typeface);
}
