/*
 * Holds a callback object, a view and an int from construction so that a later run() can pass all
 * three to the static runAnimationEndAction of that callback's class.
 */
package com.calbetro.probasilive.games.car;

import android.view.View;

/**
 * Runs the owning callback's animation-end action for one view.
 */
public final class BottomSheetRunnable implements Runnable {
    public final CarGameBottomSheetDialogFragment$14 owner;
    public final View anchor;
    public final int index;

    public BottomSheetRunnable(CarGameBottomSheetDialogFragment$14 owner, View anchor, int index) {
        this.owner = owner;
        this.anchor = anchor;
        this.index = index;
    }

    @Override
    public final void run() {
        CarGameBottomSheetDialogFragment$14.runAnimationEndAction(this.owner, this.anchor, this.index);
    }
}
