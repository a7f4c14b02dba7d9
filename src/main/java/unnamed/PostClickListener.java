package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.My_Level_Activity;
import com.calbetro.probasilive.network.model.ApiModels;

/** Clicks that carry an object; kind tells the screens apart. Kinds 1 and 2 are My_Level_Activity's: 1 a tier tab, 2 the action button opening its screen. */
public final class PostClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final byte kind;

    public PostClickListener(Object target, Object payload, byte kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1: {
                // The chosen tab survives reloads; the screen is rebound from the last response.
                My_Level_Activity activity = (My_Level_Activity) target;
                activity.selectedTierNumber = ((ApiModels.LevelTier) payload).tier;
                if (activity.levelResponse != null) activity.bindResponse(activity.levelResponse);
                return;
            }
            case 2: {
                My_Level_Activity activity = (My_Level_Activity) target;
                activity.startActivity(new Intent(activity, (Class<?>) payload));
                return;
            }
            default:
        }
    }
}
