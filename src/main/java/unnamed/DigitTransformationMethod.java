package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps another transformation and runs EmojiCompat over its result once EmojiCompat has loaded.
 */
public final class DigitTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public DigitTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // Text is returned untouched in the layout editor, where EmojiCompat is not used.
        if (view.isInEditMode()) {
            return charSequence;
        }
        CharSequence transformation = charSequence;
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformation = transformationMethod.getTransformation(charSequence, view);
        }
        // EmojiCompat runs only when its load state is 1 (succeeded). A null result is passed
        // through unchanged.
        return (transformation == null || EmojiCompat.get().getLoadState() != 1) ? transformation : EmojiCompat.get().process(transformation, 0, transformation.length());
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int i, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, focused, i, rect);
        }
    }
}
