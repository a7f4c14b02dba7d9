/*
 * Debounces the search sheet's input. Each edit shows or hides the clear button and restarts the
 * delay, so only a pause in typing runs the search.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Runs the search 400 ms after the last keystroke; the clear button shows while there is text. */
public final class SearchTextWatcher implements TextWatcher {
    public static final long DELAY_MS = 400;
    public final SearchSheet sheet;
    public final Runnable search;

    public SearchTextWatcher(SearchSheet sheet, Runnable search) {
        this.sheet = sheet;
        this.search = search;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        sheet.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        // Cancelling first keeps one pending run. For example, five quick keystrokes queue a
        // single search, 400 ms after the fifth.
        sheet.mainHandler.removeCallbacks(search);
        sheet.mainHandler.postDelayed(search, DELAY_MS);
    }
}
