package unnamed;

import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.network.AuthRepository;

/** Shows the "last used" tick for the provider the server remembers for this install. */
public final class LastProviderCallback implements AuthRepository.Result {
    public final Login_Activity activity;

    public LastProviderCallback(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object provider) {
        // A closed screen is left alone; null or an unknown key hides every tick.
        if (activity.isFinishing()) return;
        activity.updateLastUsedIcon((String) provider);
    }

    @Override
    public void onError(String error) {
        // Without an answer no tick is shown.
    }
}
