package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.calbetro.probasilive.activity.App_Block_Activity;

/**
 * A screen's back handling. Kind 0 (block screen): a dismissible notice goes on to sign-in, any
 * other block closes the app. Other kinds fall through to the normal back.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Object activity;
    public final byte kind;

    public BackPressedCallback(Object activity, byte kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 0: {
                App_Block_Activity block = (App_Block_Activity) activity;
                if (block.dismissible) block.goToLogin();
                else block.finishAffinity();
                return;
            }
            default: {
                androidx.activity.ComponentActivity screen = (androidx.activity.ComponentActivity) activity;
                setEnabled(false);
                screen.getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }
}
