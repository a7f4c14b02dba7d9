package unnamed;

import com.calbetro.probasilive.activity.Admin_List_Activity;

/** Runs after an admin request of Admin_List_Activity went through; kind 1 reloads the list. */
public final class AdminListAction implements Runnable {
    public final Admin_List_Activity activity;
    public final byte kind;

    public AdminListAction(Admin_List_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A request of the old page may still be pending; the reload goes first.
        activity.loading = false;
        activity.loadPage(1);
    }
}
