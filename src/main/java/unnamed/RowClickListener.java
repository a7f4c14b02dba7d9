package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.Bio_Activity;
import com.calbetro.probasilive.activity.Edit_Profile_Activity;

/**
 * A tapped row; kind names it. Kind 4: the edit-profile screen's bio row opens the bio editor.
 * (MultiTypeRecyclerAdapter's kind 20, built with a gift target, is still to add.)
 */
public final class RowClickListener implements View.OnClickListener {
    public final Edit_Profile_Activity activity;
    public final byte kind;

    public RowClickListener(Edit_Profile_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 4) activity.startActivity(new Intent(activity, Bio_Activity.class));
    }
}
