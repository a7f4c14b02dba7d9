/*
 * Fills the PK sheet's list of live rooms from the server's answer, or shows a no-internet toast
 * when the call fails.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.network.model.PkModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The live rooms that can be challenged (pk/lives), for the PK sheet's list. */
public final class LivesResponseCallback implements Callback<PkModels.LivesResponse> {
    public final PkDialogController controller;

    public LivesResponseCallback(PkDialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void onResponse(Call<PkModels.LivesResponse> call, Response<PkModels.LivesResponse> response) {
        PkDialogController c = controller;
        // While controller.canOpenSheet() reports true, the answer is dropped and the list is left
        // as it was.
        if (c.canOpenSheet()) return;
        PkModels.LivesResponse body = response.body();
        // The list is cleared first, so an error, an empty body or a null room list leaves an
        // empty list and shows the empty text.
        c.livesAdapter.items.clear();
        if (response.isSuccessful() && body != null && body.rooms != null) c.livesAdapter.items.addAll(body.rooms);
        c.livesAdapter.notifyDataSetChanged();
        if (c.livesEmptyText != null) {
            c.livesEmptyText.setVisibility(c.livesAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onFailure(Call<PkModels.LivesResponse> call, Throwable t) {
        // The toast shows only when canOpenSheet() reports false.
        if (!controller.canOpenSheet()) controller.showToast(controller.liveStreaming.getString(StringResources.no_internet));
    }
}
