/*
 * Retrofit callback for declining a PK invite. Unless the controller can open its sheet, a failure
 * just reloads the invites, while a response shows the declined toast and then reloads the
 * invites.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PK Dialog Controller Declined Callback
 *
 */
public final class PkDeclinedCallback implements Callback {
    public final PkDialogController controller;

    public PkDeclinedCallback(PkDialogController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onFailure(Call call, Throwable err) {
        if (!this.controller.canOpenSheet()) {
            this.controller.loadInvites();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // When the sheet can be opened, the response is dropped with no toast and no reload.
        if (this.controller.canOpenSheet()) {
            return;
        }

        String message = this.controller.liveStreaming.getString(StringResources.pk_declined_toast);
        this.controller.showToast(message);
        this.controller.loadInvites();
    }
}
