package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Wraps another transformation and converts digits when the converter is active.
 */
public final class DigitTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public DigitTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // Text is returned untouched in the layout editor, where the converter is not used.
        if (view.isInEditMode()) {
            return charSequence;
        }
        CharSequence transformation = charSequence;
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformation = transformationMethod.getTransformation(charSequence, view);
        }
        // Digits are converted only when the converter's state is 1. A null result is passed
        // through unchanged.
        return (transformation == null || DigitConverter.getInstance().getState() != 1) ? transformation : DigitConverter.getInstance().convert(transformation, 0, transformation.length());
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int i, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, focused, i, rect);
        }
    }
}
