package unnamed;

import com.calbetro.probasilive.activity.App_Block_Activity;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.model.ApiModels;

/**
 * One class serves several screens' callbacks; kind selects the branch. Kind 6: the maintenance
 * screen's retry, answered by a fresh app config.
 */
public final class SelectionState implements AppConfigManager.Callbacks {
    public final Object owner;
    public final byte kind;

    public SelectionState(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReady(ApiModels.AppConfig cfg) {
        switch (kind) {
            case 6: {
                App_Block_Activity block = (App_Block_Activity) owner;
                block.setLoading(false);
                // Once maintenance is over, the user goes on to sign in; otherwise the screen stays.
                if (cfg == null || cfg.maintenance == null || !cfg.maintenance.active) block.goToLogin();
                return;
            }
        }
    }
}
