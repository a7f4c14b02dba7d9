package unnamed;

import com.calbetro.probasilive.CalbeTroApplication;
import com.calbetro.probasilive.activity.App_Block_Activity;

/**
 * Main-thread task. Kind 0 opens the block screen (mode "maintenance", "update" or "account")
 * for the application, once while a notice is showing.
 */
public final class MessageDispatchTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final String mode;
    public final String message;
    public final boolean dismissible;

    public MessageDispatchTask(byte kind, Object target, String mode, String message, boolean dismissible) {
        this.kind = kind;
        this.target = target;
        this.mode = mode;
        this.message = message;
        this.dismissible = dismissible;
    }

    @Override
    public void run() {
        CalbeTroApplication app = (CalbeTroApplication) target;
        // Repeated notices while one is on screen open no second screen.
        if (app.noticeShowing) return;
        app.noticeShowing = true;
        App_Block_Activity.start(app, mode, message, dismissible);
    }
}
