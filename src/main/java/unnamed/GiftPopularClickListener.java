/*
 * One listener class serves two buttons of a GiftPopularFragment, told apart by kind, and any kind
 * other than 0 takes the send path. Sending needs the fragment to sit in a Voice_room_Activity, a
 * selected gift and at least one selected target. A toast is shown when the gift or the targets
 * are missing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.GiftTarget;

import java.util.ArrayList;

/**
 * The voice room gift page's buttons. Kind 0: a quantity chip (1, 10, 20 or 50) becomes the
 * quantity sent (pendingMode) and is marked. Kind 1: send, the selected gift times the quantity
 * to the targets picked in the room's gift sheet.
 */
public final class GiftPopularClickListener implements View.OnClickListener {
    public final GiftPopularFragment fragment;
    public final byte kind;

    public GiftPopularClickListener(GiftPopularFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        GiftPopularFragment f = fragment;
        if (kind == 0) {
            // Chips and quantities share an index, and the tapped view is compared by identity.
            // Tapping the 20 chip selects it, deselects the rest and sets pendingMode to 20. Null
            // chips are skipped.
            TextView[] chips = {f.quantity1Text, f.quantity10Text, f.quantity20Text, f.quantity50Text};
            byte[] quantities = {1, 10, 20, 50};
            for (int i = 0; i < chips.length; i++) {
                if (chips[i] == null) continue;
                boolean chosen = chips[i] == view;
                chips[i].setSelected(chosen);
                if (chosen) f.pendingMode = quantities[i];
            }
            return;
        }
        if (!(f.getActivity() instanceof Voice_room_Activity)) return;
        Voice_room_Activity room = (Voice_room_Activity) f.getActivity();
        if (f.selectedGift == null) {
            Toast.makeText(room, room.getString(StringResources.choose_a_gift), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> receivers = new ArrayList<>();
        for (GiftTarget target : room.giftTargets) {
            if (target.isSelected()) receivers.add(target.getUserId());
        }
        if (receivers.isEmpty()) {
            Toast.makeText(room, room.getString(StringResources.choose_a_gift), Toast.LENGTH_SHORT).show();
            return;
        }
        // Math.max keeps the quantity at least 1; for example, a pendingMode of 0 sends 1.
        room.sendGiftAndBroadcast(f.selectedGift, receivers, Math.max(1, f.pendingMode));
    }
}
