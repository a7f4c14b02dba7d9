/*
 * Runs one of two actions on a SearchView, chosen by the action byte: 0 calls its s method, and
 * any other value clears the cursor of the view's suggestion adapter when it is a
 * QuerySuggestionAdapter.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class ViewActionRunnable implements Runnable {

    public final byte action;

    public final SearchView view;

    public ViewActionRunnable(SearchView view, byte action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                view.s();
                break;
            default:
                SuggestionAdapter adapter = view.g1;
                // instanceof is false for null, so a missing adapter is simply skipped.
                if (adapter instanceof QuerySuggestionAdapter) {
                    adapter.changeCursor(null);
                }
                break;
        }
    }
}
