package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A table's adapter whose rows (String[] columns) a search box narrows: allRows holds every row,
 * visibleRows the ones shown (TextWatcherAdapter kind 10 over ActionRouter kind 21 rebuilds it).
 */
public abstract class FilterableRowAdapter extends RecyclerView.Adapter {
    public final ArrayList allRows = new ArrayList();
    public final ArrayList visibleRows = new ArrayList();
}
