package unnamed;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/** Whether the signed-in user may play the in-room games: only an account sent with canPlayGames false may not. */
public final class GameAccess {
    private GameAccess() {}

    public static boolean isAllowed() {
        ApiModels.MeResponse me = UserRepository.cached();
        return me == null || me.account == null || !Boolean.FALSE.equals(me.account.canPlayGames);
    }

    public static int blockedMessage() { return R.string.game_not_allowed; }
}
