package unnamed;

import android.view.View;

import java.util.Objects;

public final class DialogFragmentCallback implements DataObserver
{
    public final androidx.fragment.app.g fragment;
    public DialogFragmentCallback(androidx.fragment.app.g _f) {
        this.fragment = _f;
    }
    @Override
    public final void onChanged(Object payload) {
        if (payload != null) {
            var fragment_ = this.fragment;
            if (fragment_.mShowsDialog) {
                View view = fragment_.requireView();
                if (view.getParent() == null) {
                    if (fragment_.mDialog != null) {
                        if (androidx.fragment.app.s.G(3)) {
                            Objects.toString(fragment_.mDialog);
                        }
                        fragment_.mDialog.setContentView(view);
                        return;
                    }
                } else {
                    ErrorLog.fail("DialogFragment can not be attached to a container view");
                }
            }
        }
    }
}
