/*
 * Receives the game key picked in a GameLauncher list and starts that game for the stored
 * activity, with the launch route fixed by the pick type given at construction.
 */
package com.calbetro.probasilive.games;

import androidx.fragment.app.FragmentActivity;

public final class GamePickListener implements GameLauncher.OnPick {

    public final byte pickType;
    public final FragmentActivity host;

    public GamePickListener(FragmentActivity host, byte pickType) {
        this.pickType = pickType;
        this.host = host;
    }

    @Override
    public final void pick(String gameKey) {
        // Only 0 takes the room path; every other value opens the game directly.
        switch (pickType) {
            case 0: {
                GameLauncher.startForRoom(host, gameKey);
                break;
            }
            default: {
                GameLauncher.open(host, gameKey);
                break;
            }
        }
    }
}
