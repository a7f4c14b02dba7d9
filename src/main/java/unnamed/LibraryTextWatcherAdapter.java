/*
 * Reacts to text edits by mode, and only onTextChanged does any work. Mode 12 casts the owner to
 * the androidx SearchView and refreshes its state from its own text. Any other mode casts it to
 * the material SearchView and toggles D0. The owner and mode are fixed at construction, so a
 * mismatched pair fails at the cast on the first edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

/**
 * Holds TextWatcherAdapter's library modes: 12 is androidx SearchView's own text watcher and the
 * default material SearchView's clear-button watcher. Same mode numbers as in TextWatcherAdapter;
 * afterTextChanged does nothing for them.
 */
public final class LibraryTextWatcherAdapter implements TextWatcher {
    /**
     * Only 12 selects the androidx branch; every other value, including 0, falls to the material
     * SearchView branch.
     */
    public final byte mode;
    public final Object owner;

    public LibraryTextWatcherAdapter(Object obj, byte b) {
        this.mode = b;
        this.owner = obj;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Object obj = this.owner;
        switch (this.mode) {
            case 12:
                SearchView searchView = (SearchView) obj;
                // The text is taken from H0 rather than from the charSequence argument, and is
                // cached in n1 before the visibility logic reads it.
                Editable text = searchView.H0.getText();
                searchView.n1 = text;
                boolean isEmpty = TextUtils.isEmpty(text);
                // Receives true exactly when the text has at least one character.
                searchView.v(!isEmpty);
                int i4 = 0;
                // O0 stays at visibility 0 only when m1 is true, f1 is false and the text is
                // empty, and M0 is then hidden. Example: m1 true, f1 false, text "" leaves i4 at
                // 0; any typed character sets it to 8.
                if (!searchView.m1 || searchView.f1 || !isEmpty) {
                    i4 = 8;
                } else {
                    searchView.M0.setVisibility(8);
                }
                searchView.O0.setVisibility(i4);
                searchView.r();
                searchView.u();
                charSequence.toString();
                break;
            // Shows D0 (0) for one or more characters and hides it (8) for empty text, so "a"
            // gives 0 and "" gives 8.
            default:
                ((com.google.android.material.search.SearchView) obj).D0.setVisibility(charSequence.length() > 0 ? 0 : 8);
                return;
        }
    }
}
