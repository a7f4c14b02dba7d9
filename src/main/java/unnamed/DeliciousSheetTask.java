/*
 * Runnable that runs one DeliciousSheet action chosen by its tag: 0 shows the leaderboard, 1
 * selects advance mode, and any other value selects regular mode.
 */
package unnamed;

import com.calbetro.probasilive.games.DeliciousSheet;

/**
 * Runs one of several DeliciousSheet actions, selected by tag.
 */
public final class DeliciousSheetTask implements Runnable {
    public final byte tag;
    public final DeliciousSheet owner;

    public DeliciousSheetTask(DeliciousSheet owner, byte tag) {
        super();
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0:
                owner.showLeaderboard();
                return;
            case 1:
                DeliciousSheet.selectAdvanceMode(owner);
                return;
            // Any tag other than 0 or 1 falls here.
            default:
                DeliciousSheet.selectRegularMode(owner);
        }
    }
}
