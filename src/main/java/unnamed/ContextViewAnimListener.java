package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ContextViewAnimListener implements AnimListener {
    public byte finalVisibility;
    public final ActionBarContextView contextView;
    public boolean suppressed;

    public ContextViewAnimListener(ActionBarContextView view) {
        this.contextView = view;
        this.suppressed = false;
    }

    @Override
    public final void onStart() {
        // Set by onCancel, so a cancelled run skips this start work.
        if (this.suppressed) {
            return;
        }
        contextView.f = null;
        ActionBarContextView.b(contextView, finalVisibility);
    }

    @Override
    public final void onEnd() {
        ActionBarContextView.a(contextView);
        // Cleared after every end, so the next run starts unsuppressed.
        suppressed = false;
    }

    @Override
    public final void onCancel() {
        suppressed = true;
    }
}
