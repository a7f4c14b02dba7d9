/*
 * Handles clicks in two modes chosen by the constructor, which sets type and reuses the generic
 * fields. Mode 0 reads the trimmed text of each input field and passes the values, the position
 * and the dialog to the callback. Mode 1 switches a decor item's apply button to a progress
 * spinner. It then sends a status update for the item, as a theme or a chat bubble, through the
 * activity's API service with an asynchronous callback.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.calbetro.probasilive.model.UserDecorItem;

import java.util.HashMap;

public final class DecorClickListener implements View.OnClickListener {
    public final byte type; public final Object first; public final Object second; public final Object third; public final int pos;
    public DecorClickListener(MultiTypeAdapter2 src, DecorItemView v, UserDecorItem item, int position) {
        this.type = 1; this.first = src; this.second = v; this.third = item; this.pos = position;
    }
    public DecorClickListener(EditText[] inputs, PermissionDialogCallback owner, int position, Dialog dialog) {
        this.type = 0; this.first = inputs; this.second = owner; this.pos = position; this.third = dialog;
    }

    @Override
    public void onClick(View v) { switch (type) {
        case 0: {
            EditText[] fields = (EditText[]) first;
            PermissionDialogCallback callback = (PermissionDialogCallback) second;
            Dialog dialog = (Dialog) third;
            // Values keep the order of the input fields; with no fields the callback gets an empty
            // array.
            String[] values = new String[fields.length];
            for (int i = 0; i < fields.length; i++) {
                values[i] = MiscUtils.getTrimmedText(fields[i]);
            }
            callback.onDialogAction(values, pos, dialog);
        } break;
        // Only the decor constructor sets a non-zero type.
        default:
        {   MultiTypeAdapter2 av = (MultiTypeAdapter2) first;
        DecorItemView item = (DecorItemView) second;
        UserDecorItem model = (UserDecorItem) third;
        int position = pos;
        DecorViewModel self = (DecorViewModel) av.source;
        item.applyButton.setVisibility(View.GONE);
        item.progressBar.setVisibility(View.VISIBLE);
        switch (self.kind) {
            case 0: // theme
            {   HashMap<String, Object> request = new HashMap<>();
                request.put("user_item_id", model.getId());
                request.put("category", "theme");
                // The action toggles the item: an active item is removed, an inactive one
                // activated. The request map is also passed to the callback.
                request.put("action", (model.isActive() ? "remove" : "activate"));
                self.activity.apiService.updateDecorStatus(request).enqueue(new ThemeUpdateCallback(self, request, model, position));}
            break;
            default: // chat bubble
            {   HashMap<String, Object> request = new HashMap<>();
                request.put("user_item_id", model.getId());
                request.put("category", "chat_bubble");
                request.put("action", (model.isActive() ? "remove" : "activate"));
                self.activity.apiService.updateDecorStatus(request).enqueue(new MessengerIpcClient(self, request, model, position));}
            break;
        }
        }
    }}
}
