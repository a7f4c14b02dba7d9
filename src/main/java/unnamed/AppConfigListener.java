/*
 * Forwards app configs to the application. The ready callback and the config-change callback both
 * end in applyConfig, and a null config is skipped, so the application only ever receives non-null
 * configs.
 */
package unnamed;

import com.calbetro.probasilive.CalbeTroApplication;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.model.ApiModels;

/** Hands every new or refreshed app config to the application's maintenance/update gate. */
public final class AppConfigListener implements AppConfigManager.ConfigListener, AppConfigManager.Callbacks {
    public final CalbeTroApplication app;

    public AppConfigListener(CalbeTroApplication app) {
        this.app = app;
    }

    @Override
    public void onConfig(ApiModels.AppConfig cfg) {
        if (cfg != null) app.applyConfig(cfg);
    }

    @Override
    public void onReady(ApiModels.AppConfig cfg) {
        onConfig(cfg);
    }
}
