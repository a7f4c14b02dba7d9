/*
 * Handles remove and select actions on a recent-search user. Removing deletes the first saved
 * history entry with that id and rewrites the saved list as JSON. It also drops the user from the
 * recent adapter and hides the recent header once the adapter is empty. Selecting hands the user
 * to the sheet to save and open.
 */
package unnamed;

import com.google.gson.Gson;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.utils.SearchHistoryLoader;

import java.util.ArrayList;
import java.util.List;

public final class UserHistoryRemover implements UserListener {
    public final SearchSheet host;

    public UserHistoryRemover(SearchSheet host) {
        this.host = host;
    }

    @Override
    public final void onRemove(ApiModels.User user) {
        SearchSheet sheet = host;
        Context context = sheet.context;
        String userId = user.id;

        List list = SearchHistoryLoader.loadSearchHistory(context);
        for (int i = 0; i < list.size(); i++) {
            // Only the first match is removed and saved; with no match, storage is left untouched.
            if (userId.equals(((ApiModels.User) list.get(i)).id)) {
                list.remove(i);
                SharedPreferences prefs = context.getApplicationContext()
                        .getSharedPreferences("search_history", Context.MODE_PRIVATE);
                prefs.edit().putString("users", new Gson().toJson(list)).apply();
                break;
            }
        }

        UserSearchAdapter adapter = sheet.recentAdapter;
        ArrayList items = adapter.items;
        // indexOf uses ApiModels.User.equals, so a user that is not equal to any item leaves the
        // adapter unchanged.
        int index = items.indexOf(user);
        if (index >= 0) {
            items.remove(index);
            adapter.notifyItemRemoved(index);
        }

        if (sheet.recentAdapter.items.isEmpty()) {
            sheet.recentHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onSelect(ApiModels.User user) {
        host.saveAndOpenProfile(user);
    }
}
