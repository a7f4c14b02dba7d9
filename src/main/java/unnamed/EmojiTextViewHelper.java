/*
 * Switches emoji handling on a TextView on or off through one flag. When the flag is true, the
 * helper's own EmojiInputFilter is appended to the view's filters and the transformation method is
 * wrapped in a DigitTransformationMethod. When it is false, every EmojiInputFilter is stripped and
 * the wrapper is unwrapped. setCursorVisible sets the flag and reapplies both changes, so callers
 * change state through it rather than through the field.
 */
package unnamed;

import androidx.emoji2.viewsintegration.EmojiInputFilter;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends PasswordTransformationController {
    /**
     * Starts true. It decides whether filterInputs and wrapTransformationMethod add the emoji
     * handling or remove it.
     */
    public boolean enabled;
    /**
     * One filter instance for this view. Presence is checked by identity, so it is never added
     * twice.
     */
    public final EmojiInputFilter inputFilter;
    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.inputFilter = new EmojiInputFilter(textView);
    }

    @Override // unnamed.PasswordTransformationController
    public final InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
        int i = 0;
        // Enabled: return the same array when this exact filter is already in it. Otherwise return
        // a copy that is one slot longer, with the filter appended at the end.
        if (this.enabled) {
            EmojiInputFilter emojiInputFilter = this.inputFilter;
            int length = inputFilterArr.length;
            for (int i2 = 0; i2 < length; i2++) {
                if (inputFilterArr[i2] == emojiInputFilter) {
                    return inputFilterArr;
                }
            }
            InputFilter[] inputFilterArr2 = new InputFilter[length + 1];
            System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length);
            inputFilterArr2[length] = emojiInputFilter;
            return inputFilterArr2;
        }
        // Disabled: record the index of every EmojiInputFilter, including ones that belong to
        // other helpers, so they can all be dropped.
        SparseArray sparseArray = new SparseArray(1);
        for (int i3 = 0; i3 < inputFilterArr.length; i3++) {
            InputFilter inputFilter = inputFilterArr[i3];
            if (inputFilter instanceof EmojiInputFilter) {
                sparseArray.put(i3, inputFilter);
            }
        }
        // Build a smaller array that skips the recorded indices. Example: [A, E, B] with E at
        // index 1 gives [A, B]. If nothing matched, the original array is returned unchanged.
        if (sparseArray.size() != 0) {
            int length2 = inputFilterArr.length;
            InputFilter[] inputFilterArr3 = new InputFilter[inputFilterArr.length - sparseArray.size()];
            int i4 = 0;
            while (i < length2) {
                if (sparseArray.indexOfKey(i) < 0) {
                    inputFilterArr3[i4] = inputFilterArr[i];
                    i4++;
                }
                i++;
            }
            return inputFilterArr3;
        }
        return inputFilterArr;
    }

    @Override // unnamed.PasswordTransformationController
    public final boolean isTransformationEnabled() {
        return this.enabled;
    }

    @Override // unnamed.PasswordTransformationController
    public final void setTransformationEnabled(boolean z) {
        // Only a true argument has an effect: it rewraps the view's current transformation method.
        // A false argument leaves the view as it is.
        if (z) {
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override // unnamed.PasswordTransformationController
    public final void setCursorVisible(boolean z) {
        // The flag must be set before the method and filters are recomputed, because both read it.
        this.enabled = z;
        TextView textView = this.textView;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(filterInputs(textView.getFilters()));
    }

    @Override // unnamed.PasswordTransformationController
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        // Enabled: wrap the method unless it is already a DigitTransformationMethod or a
        // PasswordTransformationMethod, so masked fields stay as they are. Disabled: unwrap back
        // to the delegate.
        if (this.enabled) {
            return ((transformationMethod instanceof DigitTransformationMethod) || (transformationMethod instanceof PasswordTransformationMethod)) ? transformationMethod : new DigitTransformationMethod(transformationMethod);
        }
        return (transformationMethod instanceof DigitTransformationMethod) ? ((DigitTransformationMethod) transformationMethod).delegate : transformationMethod;
    }
}
