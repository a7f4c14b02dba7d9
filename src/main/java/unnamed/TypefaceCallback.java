/*
 * Receives the result of loading a font: either a failure reason code, or the typeface together
 * with a flag for whether it came from the cache.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class TypefaceCallback {
    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean fromCache);
}
