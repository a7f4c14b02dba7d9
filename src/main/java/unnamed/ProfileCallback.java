/*
 * Replaces the gift sheet's diamond balance with the one in a fetched profile and, if the balance
 * text exists, shows it with grouped digits, e.g. 25000 as "25,000"; an error keeps the old
 * balance.
 */
package unnamed;

import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/** The gift sheet's fresh profile: its diamond balance replaces the cached one. */
public final class ProfileCallback implements UserRepository.Result<ApiModels.MeResponse> {
    public final GiftSheet sheet;

    public ProfileCallback(GiftSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onSuccess(ApiModels.MeResponse profile) {
        GiftSheet s = sheet;
        // An answer arriving after the activity started finishing is dropped.
        if (profile == null || s.activity.isFinishing()) return;
        s.balance = profile.wallet("DIAMOND");
        if (s.balanceText != null) s.balanceText.setText(PriceFormatter.format(s.balance));
    }

    @Override
    public void onError(String message) {
    }
}
