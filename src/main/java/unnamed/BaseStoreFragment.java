package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

/**
 * A paged store list (store/list.php) whose pages StateHolder's store role receives: it names its
 * items for messages and says what to show once a page has loaded or failed.
 */
public abstract class BaseStoreFragment extends Fragment {
    public final ArrayList items = new ArrayList();
    public RecyclerView.Adapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public Context context;
    public boolean loading;
    public boolean lastPageReached;
    public int currentPage = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public abstract String getItemLabel();

    public abstract void afterLoad();
}
