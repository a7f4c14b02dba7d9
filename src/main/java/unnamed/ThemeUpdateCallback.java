/*
 * Retrofit callback for a decor item status request. When the body is present and reports success,
 * it shows the server message and saves the active theme URL in shared preferences. It then flags
 * a profile refresh, updates the activity's theme fields, posts a UI task, broadcasts a sync_theme
 * message and reloads the inventory. A network failure or any other response shows a toast and
 * redraws the row at position.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.SocialActionResponse;

public final class ThemeUpdateCallback implements Callback {
    /**
     * Adapter position of the item, used to redraw that row when the request does not succeed.
     */
    public final int position;
    /**
     * Request parameters; only the "action" entry is read here.
     */
    public final java.util.HashMap params;
    public final DecorViewModel viewModel;
    public final com.calbetro.probasilive.model.UserDecorItem item;
    public ThemeUpdateCallback(DecorViewModel decorViewModel, java.util.HashMap hashMap, com.calbetro.probasilive.model.UserDecorItem userDecorItem, int position) {
        this.viewModel = decorViewModel;
        this.params = hashMap;
        this.item = userDecorItem;
        this.position = position;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        DecorViewModel decorViewModel = this.viewModel;
        android.widget.Toast.makeText(decorViewModel.activity, "Network error", android.widget.Toast.LENGTH_SHORT).show();
        // Only the first adapter is redrawn, and only when it exists.
        androidx.recyclerview.widget.RecyclerView.Adapter decoRecyclerView = decorViewModel.adapters[0];
        if (decoRecyclerView != null) {
            decoRecyclerView.notifyItemChanged(position);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        DecorViewModel decorViewModel = this.viewModel;
        MultiTypeAdapter2[] multiTypeAdapters = decorViewModel.adapters;
        Voice_room_Activity voiceRoomActivity = decorViewModel.activity;
        if (response.isSuccessful()) {
            Object obj = response.body();
            // A null body or success false falls through to the failure toast below.
            if (obj != null && ((SocialActionResponse) obj).success) {
                android.widget.Toast.makeText(voiceRoomActivity, ((SocialActionResponse) response.body()).message, android.widget.Toast.LENGTH_SHORT).show();
                android.content.SharedPreferences sharedPrefs = PrefsHolder.getInstance(voiceRoomActivity).prefs;
                // Any action other than "activate", including a missing one, stores null and so
                // clears the theme.
                String resolvedUrl = "activate".equals((String) this.params.get("action")) ? this.item.getAbsoluteImageUrl() : null;

                // Two separate editor commits, each written with apply().
                sharedPrefs.edit().putString("active_theme", resolvedUrl).apply();
                sharedPrefs.edit().putBoolean("profile_refresh_needed", true).apply();

                voiceRoomActivity.avatarUrl2 = resolvedUrl;
                voiceRoomActivity.pkSessionId = resolvedUrl;
                
                // roomData can be absent, so its background URL is only updated when present.
                if (voiceRoomActivity.roomData != null) {
                    voiceRoomActivity.roomData.roomBackgroundImageFullUrl = resolvedUrl;
                }

                // The UI update runs through runOnUiThread with this callback as context.
                voiceRoomActivity.runOnUiThread(new AudioRetryTask(this, (byte) 28));

                try {
                    org.json.JSONObject syncData = new org.json.JSONObject();
                    syncData.put("type", "sync_theme");
                    voiceRoomActivity.broadcastMessage(syncData.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                voiceRoomActivity.loadInventory2(decorViewModel.items, multiTypeAdapters[0], decorViewModel.progressBar, decorViewModel.recyclerView, decorViewModel.emptyLayout);
                return;
            }
        }
        android.widget.Toast.makeText(voiceRoomActivity, "Failed to update status", android.widget.Toast.LENGTH_SHORT).show();
        androidx.recyclerview.widget.RecyclerView.Adapter fallbackRecyclerView = multiTypeAdapters[0];
        if (fallbackRecyclerView != null) fallbackRecyclerView.notifyItemChanged(position);
    }
}
