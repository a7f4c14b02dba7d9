package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.activity.Settings_Activity;
import com.calbetro.probasilive.network.AuthRepository;

/**
 * The settings rows, picked by kind. Only kind 1 (log out: ends the session, then back to sign-in
 * with nothing to return to) is written; the other rows' owners add theirs.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Settings_Activity activity;
    public final byte kind;

    public SettingsClickListener(Settings_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                new AuthRepository(activity).logout(() -> {
                    activity.startActivity(new Intent(activity, Login_Activity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    activity.finish();
                });
                return;
            default:
        }
    }
}
