package unnamed;

import android.view.View;

/** The search sheet's buttons: kind 0 closes it, kind 1 clears the query (which shows the history again). */
public final class SearchClickListener implements View.OnClickListener {
    public final SearchSheet sheet;
    public final byte kind;

    public SearchClickListener(SearchSheet sheet, byte kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) sheet.sheet.dismiss();
        else sheet.searchInput.setText("");
    }
}
