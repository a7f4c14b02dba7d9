package unnamed;

import android.content.Intent;

import com.calbetro.probasilive.CalbeTroApplication;
import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.network.ApiClient;

/** Sends an expired session back to sign-in, and a disabled account or maintenance to the block screen. */
public final class SessionListener implements ApiClient.SessionListener {
    public final CalbeTroApplication app;

    public SessionListener(CalbeTroApplication app) {
        this.app = app;
    }

    @Override
    public void onSessionExpired() {
        // Called from OkHttp threads, so the screen change is posted to the main thread.
        app.mainHandler.post(() -> app.startActivity(new Intent(app, Login_Activity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)));
    }

    @Override
    public void onAccountDisabled(String status, String message) {
        app.mainHandler.post(new MessageDispatchTask((byte) 0, app, "account", message, false));
    }

    @Override
    public void onMaintenance(String message) {
        app.mainHandler.post(new MessageDispatchTask((byte) 0, app, "maintenance", message, false));
    }
}
