/*
 * Forwards data-set notifications into the adapter of an ActivityChooserView, and the mode byte
 * picks the behaviour. In mode 0, a change or an invalidation first runs the base DataSetObserver
 * handler and then calls the matching notify method on view.mAdapter.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ActivityChooserView;

public final class ActivityChooserDataObserver extends DataSetObserver {
    public final byte mode;

    public final ActivityChooserView view;

    public ActivityChooserDataObserver(ActivityChooserView view, byte mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onChanged() {
        byte mode = this.mode;
        ActivityChooserView view = this.view;
        switch (mode) {
            case 0:
                super.onChanged();
                view.mAdapter.notifyDataSetChanged();
                return;
            default:
                super.onChanged();
                view.mAdapter.getClass();
                throw null;
        }
    }

    @Override
    public void onInvalidated() {
        // In any mode other than 0, an invalidation runs only the base handler and leaves the
        // adapter untouched.
        switch (this.mode) {
            case 0:
                super.onInvalidated();
                this.view.mAdapter.notifyDataSetInvalidated();
                return;
            default:
                super.onInvalidated();
                return;
        }
    }
}
