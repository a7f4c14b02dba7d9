/*
 * Extends TextSizeHelper for one AppCompatTextView and forwards each onProgress int and float to
 * the view through AppCompatTextView.access$1201.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewHolder extends TextSizeHelper {
    public final AppCompatTextView textView;

    public TextViewHolder(AppCompatTextView appCompatTextView) {
        super(appCompatTextView);
        this.textView = appCompatTextView;
    }

    @Override
    public final void onProgress(int i, float f) {
        AppCompatTextView.access$1201(this.textView, i, f);
    }
}
