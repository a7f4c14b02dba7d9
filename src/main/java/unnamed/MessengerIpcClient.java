/*
 * Retrofit callback for a decor activate or deactivate request in Voice_room_Activity. It carries
 * the request map, the UserDecorItem and the item's adapter position. On a successful
 * SocialActionResponse it shows the server message, stores or clears the active chat bubble URL in
 * shared preferences, sets a profile refresh flag and reloads the inventory. On a network failure
 * or an unsuccessful response it shows an error toast and asks the first adapter to rebind the
 * item at the stored position. Both callbacks cast sink to DecorViewModel and macHolder to
 * HashMap, so they expect the four-argument constructor.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.UserDecorItem;
import com.calbetro.probasilive.network.room.model.SocialActionResponse;

import java.util.ArrayList;
import java.util.HashMap;


public final class MessengerIpcClient implements Callback {
    /**
     * Holds either the request HashMap, whose "action" entry is read on success, or the window
     * content view. It is final, so each constructor must set it.
     */
    public final Object macHolder;
    /**
     * Adapter position rebound after a failure. The view-based constructor sets it to 0.
     */
    public int macLength;
    public Object request;
    public Object sink;

    @Override
    public void onFailure(Call call, Throwable t) {
        DecorViewModel decorViewModel = (DecorViewModel) this.sink;
        Toast.makeText(decorViewModel.activity, "Network error", Toast.LENGTH_SHORT).show();
        // adapters[0] may be null, and then the rebind is skipped.
        MultiTypeAdapter2 multiTypeAdapter2 = decorViewModel.adapters[0];
        if (multiTypeAdapter2 != null) {
            multiTypeAdapter2.notifyItemChanged(this.macLength);
        }
    }

    @Override
    public void onResponse(Call call, Response apiResponse) {
        DecorViewModel decorViewModel = (DecorViewModel) this.sink;
        MultiTypeAdapter2[] multiTypeAdapter2Arr = decorViewModel.adapters;
        Voice_room_Activity voice_room_Activity = decorViewModel.activity;
        // All three must hold: an HTTP success status, a non-null body, and a true success flag in
        // that body.
        if (apiResponse.isSuccessful() && apiResponse.body() != null && ((SocialActionResponse) apiResponse.body()).success) {
            SocialActionResponse socialActionResponse = (SocialActionResponse) apiResponse.body();
            Toast.makeText(voice_room_Activity, socialActionResponse.message, Toast.LENGTH_SHORT).show();
            SharedPreferences sharedPreferences = PrefsHolder.getInstance(voice_room_Activity).prefs;
            // Stores the item's absolute image URL only when the action is exactly "activate". Any
            // other action, or a missing one, stores null.
            sharedPreferences.edit().putString("active_chat_bubble", "activate".equals((String) ((HashMap) this.macHolder).get("action")) ? ((UserDecorItem) this.request).getAbsoluteImageUrl() : null).apply();
            sharedPreferences.edit().putBoolean("profile_refresh_needed", true).apply();
            ArrayList arrayList = decorViewModel.items;
            MultiTypeAdapter2 multiTypeAdapter2 = multiTypeAdapter2Arr[0];
            ProgressBar progressBar = decorViewModel.progressBar;
            RecyclerView recyclerView = decorViewModel.recyclerView;
            LinearLayout linearLayout = decorViewModel.emptyLayout;
            // Reloads the whole inventory into the same list, adapter and views instead of
            // rebinding the single item.
            voice_room_Activity.loadInventory(arrayList, multiTypeAdapter2, progressBar, recyclerView, linearLayout);
            return;
        }
        Toast.makeText(voice_room_Activity, "Failed to update status", Toast.LENGTH_SHORT).show();
        MultiTypeAdapter2 multiTypeAdapter = multiTypeAdapter2Arr[0];
        if (multiTypeAdapter != null) {
            multiTypeAdapter.notifyItemChanged(this.macLength);
        }
    }
    public MessengerIpcClient(Voice_room_Activity voice_room_Activity) {
        // Hands itself to the listener. request stays null and the position is 0.
        this.sink = new KeyboardLayoutListener(this, (byte) 0);
        this.macLength = 0;
        this.macHolder = voice_room_Activity.findViewById(android.R.id.content);
    }

    public MessengerIpcClient(DecorViewModel decorViewModel, HashMap hashMap, UserDecorItem userDecorItem, int i) {
        this.sink = decorViewModel;
        this.macHolder = hashMap;
        this.request = userDecorItem;
        this.macLength = i;
    }
}
