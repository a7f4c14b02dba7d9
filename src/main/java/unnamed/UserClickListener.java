/*
 * Click handler for a row of the user search list that passes its user to the adapter's listener:
 * kind 0 calls onRemove, any other kind calls onSelect.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.network.model.ApiModels;

/** A user row's clicks: kind 0 its action button (remove), 1 the row (select). */
public final class UserClickListener implements View.OnClickListener {
    public final UserSearchAdapter adapter;
    public final ApiModels.User user;
    public final byte kind;

    public UserClickListener(UserSearchAdapter adapter, ApiModels.User user, byte kind) {
        this.adapter = adapter;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The listener is read from the adapter at click time, so a listener set after binding is
        // still used.
        if (kind == 0) adapter.listener.onRemove(user);
        else adapter.listener.onSelect(user);
    }
}
