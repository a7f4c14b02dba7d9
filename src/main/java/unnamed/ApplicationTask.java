package unnamed;

import com.calbetro.probasilive.CalbeTroApplication;

/**
 * Kind 1: runs 1500 ms after TaskRunnable2 kind 10 opened the maintenance screen and lets a later
 * notice open it again.
 */
public final class ApplicationTask implements Runnable {
    public final CalbeTroApplication application;
    public final byte kind;

    public ApplicationTask(CalbeTroApplication application, byte kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void run() {
        application.noticeShowing = false;
    }
}
