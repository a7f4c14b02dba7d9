/*
 * Click handler for a person-card dialog. It dismisses the dialog, shows the activity's loader,
 * and enqueues a send request for the card's user on the activity's repository. A new
 * HostRequestResultHandler for the activity receives the outcome.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.calbetro.probasilive.activity.Host_Requiest_Activity;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.HostModels;

public final class HostRequestClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final HostModels.PersonCard item;
    public final Host_Requiest_Activity activity;
    public final byte toggle;

    public HostRequestClickListener(Host_Requiest_Activity activity, Dialog dialog, HostModels.PersonCard personCard, byte toggle) {
        this.toggle = toggle;
        this.activity = activity;
        this.dialog = dialog;
        this.item = personCard;
    }

    @Override
    public final void onClick(View view) {
        // Toggle 0 sends the request type "AUDIO". Every other toggle value sends "VIDEO", with
        // the same steps otherwise.
        switch (this.toggle) {
            case 0: {
                this.dialog.dismiss();
                this.activity.setLoaderVisible(true);
                HostRequestRepository repository = this.activity.repository;
                repository.enqueue(repository.api().send(this.item.userId, "AUDIO"), new HostRequestResultHandler(this.activity));
                return;
            }
            default: {
                this.dialog.dismiss();
                this.activity.setLoaderVisible(true);
                HostRequestRepository repository = this.activity.repository;
                repository.enqueue(repository.api().send(this.item.userId, "VIDEO"), new HostRequestResultHandler(this.activity));
                return;
            }
        }
    }
}
