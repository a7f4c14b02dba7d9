package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.network.TokenStore;

/** Start checks of the screens that need a session. */
public final class AppInit {
    private AppInit() {}

    /** Without a session the screen gives way to sign-in, with nothing to return to. */
    public static void requireAuth(Activity activity) {
        if (TokenStore.get(activity.getApplicationContext()).isLoggedIn()) return;
        activity.startActivity(new Intent(activity, Login_Activity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
