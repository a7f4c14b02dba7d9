package unnamed;

import com.facebook.appevents.iap.InAppPurchaseManager;

/** Stands for facebook-core's InAppPurchaseManager as ListChangeHandler calls it: a refresh starts its purchase tracking again (which runs only once auto-logging is enabled). */
public final class ConsentFlagHolder {
    private ConsentFlagHolder() {}

    public static void refresh() {
        InAppPurchaseManager.startTracking();
    }
}
