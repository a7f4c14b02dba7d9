/*
 * Bundles what one of the voice room's decor sheets needs, all fixed at construction: the owning
 * screen, the backing list, the adapter slot, the sheet's views and its kind.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Voice_room_Activity;

import java.util.ArrayList;

/** The voice room's "my themes" (kind 0) or "my chat bubbles" (kind 1) sheet: its list, adapter slot and views. */
public final class DecorViewModel {
    public final Voice_room_Activity activity;
    /**
     * A raw list, so the element type is not fixed here and readers must cast.
     */
    public final ArrayList items;
    /**
     * Kept as an array, so code sharing this array can set or replace the adapter after
     * construction while this reference stays final.
     */
    public final MultiTypeAdapter2[] adapters;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final byte kind;

    public DecorViewModel(Voice_room_Activity activity, ArrayList items, MultiTypeAdapter2[] adapters, ProgressBar progressBar, RecyclerView recyclerView, LinearLayout emptyLayout, byte kind) {
        this.activity = activity;
        this.items = items;
        this.adapters = adapters;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.kind = kind;
    }
}
