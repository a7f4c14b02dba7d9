package unnamed;

// Stands in for viewpager2's internals: the RecyclerView inside a ViewPager2.
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class PagerRecyclerView extends RecyclerView {
    public PagerRecyclerView(Context context) {
        super(context);
    }
}
