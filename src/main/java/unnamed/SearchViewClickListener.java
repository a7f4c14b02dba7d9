/*
 * Dispatches a click to one of three actions on a SearchView, chosen by the action byte fixed when
 * the listener is constructed.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final byte action;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, byte action) {
        this.action = action;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        SearchView searchView = this.searchView;
        // Action 0 calls e(); action 1 empties the text of C0 and y, then calls i(); every other
        // value, including negative bytes, calls k(). Each branch reads the static Y0 and discards
        // it.
        switch (this.action) {
            case 0: {
                int ignored = SearchView.Y0;
                searchView.e();
                return;
            }
            case 1: {
                int ignored = SearchView.Y0;
                searchView.C0.setText("");
                searchView.y.setText("");
                searchView.i();
                return;
            }
            default: {
                int ignored = SearchView.Y0;
                searchView.k();
                return;
            }
        }
    }
}
