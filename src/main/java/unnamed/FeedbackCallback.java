/*
 * Handles the Retrofit reply to a feedback submission made from a FeedbackFragment. Both callbacks
 * first bail out if the fragment is no longer added, then clear its loading state. A body with
 * success set resets the form and refreshes history; any other reply shows a message read from the
 * error JSON, and a transport failure shows the no-internet text.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.activity.Feedback_Activity;
import com.calbetro.probasilive.network.FeedbackApi;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedbackCallback implements Callback {

    public final FeedbackFragment fragment;

    public FeedbackCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The isAdded check must come first, because getString and the view lookups below throw on
        // a detached fragment.
        if (!fragment.isAdded()) return;
        fragment.setLoading(false);

        if (response.isSuccessful() && response.body() != null && ((FeedbackApi.CreateResponse) response.body()).success) {
            fragment.showMessage(fragment.getString(StringResources.feedback_sent));
            fragment.selectedType = null;
            int[] cardIds = FeedbackFragment.OPTION_CARD_IDS;
            // Only the first five card ids are visited, so OPTION_CARD_IDS must hold at least five
            // entries; each card returns to the unselected drawable to match selectedType being
            // cleared.
            for (int i = 0; i < 5; i++)
                fragment.rootView.findViewById(cardIds[i]).setBackgroundResource(DrawableIds.feedback_unselected_card);
            fragment.messageInput.setText("");
            fragment.subjectInput.setText("");
            fragment.contactInput.setText("");
            fragment.setSubmitted(true);
            fragment.refreshHistory();
            // The tab switches only when the host is a Feedback_Activity; any other host keeps its
            // screen.
            if (fragment.getActivity() instanceof Feedback_Activity)
                ((Feedback_Activity) fragment.getActivity()).showTab(true);
        } else {
            String msg = fragment.getString(StringResources.something_went_wrong);
            try {
                if (response.errorBody() != null) {
                    JSONObject json = new JSONObject(response.errorBody().string());
                    // The message may be a string or an array, and for an array the first entry is
                    // shown, e.g. {"message":["too short","x"]} shows "too short". An empty array,
                    // a missing key or an unparsable body keeps the generic text, since every
                    // exception is swallowed.
                    Object raw = json.opt("message");
                    if (raw instanceof JSONArray && ((JSONArray) raw).length() > 0)
                        msg = ((JSONArray) raw).getString(0);
                    else if (raw instanceof String)
                        msg = (String) raw;
                }
            } catch (Exception ignored) {
            }
            fragment.showMessage(msg);
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        if (!fragment.isAdded()) return;
        fragment.setLoading(false);
        fragment.showMessage(fragment.getString(StringResources.no_internet));
    }
}
