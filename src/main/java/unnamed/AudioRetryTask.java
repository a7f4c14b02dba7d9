package unnamed;

import android.view.View;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.PeopleApi;
import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A posted task; kind picks the branch. Kind 4: the search sheet's search for the typed name; 24 and 28: the voice room's theme. */
public final class AudioRetryTask implements Runnable {
    public final Object target;
    public final byte kind;

    public AudioRetryTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                SearchSheet sheet = (SearchSheet) target;
                String q = sheet.searchInput.getText().toString().trim();
                // An empty query shows the history again.
                if (q.isEmpty()) {
                    sheet.refreshRecent();
                    return;
                }
                if (sheet.pendingRequest != null) sheet.pendingRequest.cancel();
                sheet.recentHeader.setVisibility(View.GONE);
                sheet.recentList.setVisibility(View.GONE);
                sheet.emptyText.setVisibility(View.GONE);
                sheet.progressBar.setVisibility(View.VISIBLE);
                Call<ApiModels.PeopleResponse> call = ApiClient.get(sheet.context).create(PeopleApi.class).online(1, q);
                sheet.pendingRequest = call;
                call.enqueue(new Callback<ApiModels.PeopleResponse>() {
                    @Override
                    public void onResponse(Call<ApiModels.PeopleResponse> c, Response<ApiModels.PeopleResponse> response) {
                        // A reply to an older query is dropped.
                        if (sheet.pendingRequest != call) return;
                        sheet.progressBar.setVisibility(View.GONE);
                        sheet.searchAdapter.items.clear();
                        if (response.isSuccessful() && response.body() != null && response.body().users != null) {
                            for (ApiModels.Person p : response.body().users) {
                                ApiModels.User u = new ApiModels.User();
                                u.id = p.id;
                                u.name = p.name;
                                u.avatarUrl = p.avatarUrl;
                                u.verified = p.verified;
                                u.country = p.country;
                                u.gender = p.gender;
                                sheet.searchAdapter.items.add(u);
                            }
                        }
                        sheet.searchAdapter.notifyDataSetChanged();
                        sheet.searchResults.setVisibility(View.VISIBLE);
                        sheet.emptyText.setVisibility(sheet.searchAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ApiModels.PeopleResponse> c, Throwable t) {
                        if (sheet.pendingRequest != call || c.isCanceled()) return;
                        sheet.progressBar.setVisibility(View.GONE);
                        sheet.emptyText.setVisibility(View.VISIBLE);
                    }
                });
                return;
            }
            // Kinds 24 and 28: the voice room shows the theme just read from the owner's
            // decorations (24) or just switched in the theme sheet (28) as its background.
            case 24:
                ((HostThemeCallback) target).activity.applyRoomBackground();
                return;
            case 28:
                ((ThemeUpdateCallback) target).viewModel.activity.applyRoomBackground();
                return;
            // Kind 13: a closed image frees the reader, so FrameQueueController hands out the next request.
            case 13:
                ((FrameQueueController) target).dispatchPending();
                return;
        }
    }
}
