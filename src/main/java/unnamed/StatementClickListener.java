package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.Admin_Statement_Activity;
import com.calbetro.probasilive.activity.Admin_User_Activity;

/** Clicks of Admin_Statement_Activity: 0 back, 1 view the typed id, 2 the user card, 3 the next page. */
public final class StatementClickListener implements View.OnClickListener {
    public final Admin_Statement_Activity activity;
    public final byte kind;

    public StatementClickListener(Admin_Statement_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Admin_Statement_Activity a = activity;
        switch (kind) {
            case 0:
                a.finish();
                return;
            case 1:
                a.submitUserId();
                return;
            case 2:
                // The card opens the user's admin page once a statement named its user.
                if (a.userIdLabel != null) a.startActivity(new Intent(a, Admin_User_Activity.class).putExtra("user", a.userIdLabel));
                return;
            default:
                // loadStatement's argument is the page; only page 1 rebuilds the screen.
                if (a.pageIndex < a.pageSize) a.loadStatement(a.pageIndex + 1);
        }
    }
}
