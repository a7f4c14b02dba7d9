/*
 * Backs the list inside an ActivityChooserView. Each row is inflated from the AppCompat chooser
 * list-item layout using the chooser view's context, and each item id is its row position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.R.id;
import androidx.appcompat.R.layout;
import androidx.appcompat.widget.ActivityChooserView;

public final class ChooserAdapter extends BaseAdapter {
    /**
     * The owning chooser view. Its context is used both to inflate rows and to reach the package
     * manager.
     */
    public final ActivityChooserView adapter;

    public ChooserAdapter(ActivityChooserView activityChooserView) {
        this.adapter = activityChooserView;
    }

    @Override
    public final int getCount() {
        throw null;
    }

    @Override
    public final Object getItem(int n) {
        throw null;
    }

    @Override
    public final long getItemId(int n) {
        // Positions double as ids, so an id only identifies a row until the list changes.
        return (long)n;
    }

    @Override
    public final int getItemViewType(int n) {
        // Every position reports type 0, so recycled rows all come from one pool.
        return 0;
    }

    @Override
    public final View getView(int n, View view, ViewGroup viewGroup) {
        // A recycled view is reused only if it is a chooser list item; otherwise a fresh row is
        // inflated with attachToRoot false, leaving the list to attach it.
        if (view == null || view.getId() != id.list_item) {
            view = LayoutInflater.from(this.adapter.getContext()).inflate(layout.abc_activity_chooser_view_list_item, viewGroup, false);
        }
        this.adapter.getContext().getPackageManager();
        ImageView imageView = (ImageView)view.findViewById(id.icon);
        throw null;
    }

    @Override
    public final int getViewTypeCount() {
        return 3;
    }
}
