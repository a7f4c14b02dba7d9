/*
 * Puts a DialogFragment's view into its dialog when an observed value becomes non-null. A null
 * payload, a fragment not shown as a dialog, or a missing dialog leaves everything unchanged.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public final class DialogFragmentCallback implements DataObserver
{
    public final DialogFragment fragment;
    public DialogFragmentCallback(DialogFragment _f) {
        this.fragment = _f;
    }
    @Override
    public final void onChanged(Object payload) {
        if (payload != null) {
            var fragment_ = this.fragment;
            if (fragment_.getShowsDialog()) {
                // requireView needs the fragment's view to exist already.
                View view = fragment_.requireView();
                // A view that already has a parent cannot become the dialog content, so that case
                // goes to ErrorLog.fail instead.
                if (view.getParent() == null) {
                    if (fragment_.getDialog() != null) {
                        if (FragmentManager.isLoggingEnabled(3)) {
                            Objects.toString(fragment_.getDialog());
                        }
                        fragment_.getDialog().setContentView(view);
                        return;
                    }
                } else {
                    ErrorLog.fail("DialogFragment can not be attached to a container view");
                }
            }
        }
    }
}
