/*
 * Handles taps on an agency card of the host request list, choosing by kind. Kind 1 hands the card
 * to the activity's request dialog, and any other kind opens the public profile screen for the
 * card's user.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.network.model.HostModels;

/** An agency card of Host_Requiest_Activity: 0 the card opens the agency's profile, 1 its button asks to join. */
public final class HostCardClickListener implements View.OnClickListener {
    public final HostCardAdapter adapter;
    public final HostModels.PersonCard card;
    public final byte kind;

    public HostCardClickListener(HostCardAdapter adapter, HostModels.PersonCard card, byte kind) {
        this.adapter = adapter;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            adapter.activity.showRequestDialog(card);
            return;
        }
        // The card's user id goes in the "user_id" extra, and every kind but 1 takes this path,
        // not only 0.
        adapter.activity.startActivity(new Intent(adapter.activity, Public_Profile_Activity.class)
                .putExtra("user_id", card.userId));
    }
}
