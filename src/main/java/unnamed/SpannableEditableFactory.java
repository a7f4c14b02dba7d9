/*
 * Creates Editable instances through emoji2's SpannableBuilder when a builder class is stored in
 * editableClass, and otherwise falls back to the platform default factory.
 */
package unnamed;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

public final class SpannableEditableFactory extends Editable.Factory {
    public static volatile SpannableEditableFactory instance = null;
    public static Class editableClass = null;
    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        // editableClass is read once into a local, so the null check and the create call see the
        // same value.
        Class cls = editableClass;
        if (cls != null) {
            return SpannableBuilder.create(cls, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
