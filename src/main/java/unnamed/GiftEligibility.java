package unnamed;

import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/** Gifting is allowed unless the cached profile explicitly forbids it. */
public abstract class GiftEligibility {
    public static boolean canSendGift() {
        ApiModels.ProfileResponse me = UserRepository.cached();
        // A missing profile, account or flag all allow gifting; only an explicit false blocks it.
        if (me == null || me.account == null) return true;
        return me.account.canGiftInRoom == null || me.account.canGiftInRoom;
    }
}
