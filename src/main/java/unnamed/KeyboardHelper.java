/*
 * Wraps one view for two jobs: hiding or focusing the soft keyboard against that view, and acting
 * as a Retrofit callback that shows or hides that same view from a social status response. The
 * keyboard methods do nothing when the view is null, while the callback methods dereference it
 * directly.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calbetro.probasilive.network.room.model.SocialStatusResponse;

/**
 * Helper utility class for soft keyboard interaction.
 */
public class KeyboardHelper implements Callback {
    public final View view;

    public KeyboardHelper(View view) {
        this.view = view;
    }

    /**
     * Hide keyboard
     */
    public void hideKeyboard() {
        View view1 = this.view;
        if (view1 != null) {
            Context context = view1.getContext();
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view1.getWindowToken(), 0);
        }
    }

    /**
     * Gives focus to the view, or to the focused view of its window, and shows the keyboard for data entry.
     */
    public void focusAndShowKeyboard() {
        View view1 = this.view;
        if (view1 != null) {
            View target;
            // A view that is neither in edit mode nor a text editor falls back to whatever holds
            // focus in its window; otherwise the view itself takes focus.
            if (!view1.isInEditMode() && !view1.onCheckIsTextEditor()) {
                target = view1.getRootView().findFocus();
            } else {
                view1.requestFocus();
                target = view1;
            }
            if (target == null) {
                // With no focused view, the window's content root is used instead.
                target = view1.getRootView().findViewById(android.R.id.content);
            }
            // The focus work is posted only when the target's window has focus.
            if (target != null && target.hasWindowFocus()) {
                target.post(new FocusRunnable(target, (byte) 2));
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful() && response.body() != null) {
            SocialStatusResponse statusResponse = (SocialStatusResponse) response.body();
            String status = statusResponse.friendStatus;
            // Any non-empty status other than "rejected" (case-insensitive) hides the view. Null,
            // empty or rejected statuses keep it visible.
            if (status != null && !status.isEmpty() && !status.equalsIgnoreCase("rejected")) {
                view.setVisibility(View.GONE);
                return;
            }
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

}
