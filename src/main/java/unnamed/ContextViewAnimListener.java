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
        ActionBarContextView.a(contextView);
        // Cleared at every start, so each run starts unsuppressed.
        suppressed = false;
    }

    @Override
    public final void onEnd() {
        // Set by onCancel, so a cancelled run skips this end work.
        if (this.suppressed) {
            return;
        }
        contextView.f = null;
        ActionBarContextView.b(contextView, finalVisibility);
    }

    @Override
    public final void onCancel() {
        suppressed = true;
    }
}
