/*
 * Forwards the outcome of a font request to another callback unless it has been cancelled. A
 * failure hands over the typeface given at construction as a fallback, while a success hands over
 * the retrieved one.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends TypefaceCallback {
    public final TypefaceCallback2 callback;
    /**
     * Once this is true, both outcomes are dropped and the forwarded callback is not invoked.
     */
    public boolean cancelled = false;
    public final Typeface typeface;

    public FontLoadCallback(TypefaceCallback2 callback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (this.cancelled) {
            return;
        }
        this.callback.onTypefaceLoaded(this.typeface);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        if (this.cancelled) {
            return;
        }
        this.callback.onTypefaceLoaded(typeface);
    }
}
