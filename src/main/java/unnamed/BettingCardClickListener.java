/*
 * Routes a tap on one of the car game's three betting cards to the fragment's handler for that
 * card, passing the sheet's root view and the tapped card.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;

/** Click on a car's betting card; kinds 0, 1, 2: cars 1, 2, 3. */
public final class BettingCardClickListener implements View.OnClickListener {
    public final CarGameBottomSheetDialogFragment fragment;
    public final View rootView;
    public final byte kind;

    public BettingCardClickListener(CarGameBottomSheetDialogFragment fragment, View rootView, byte kind) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Card 1's handler is static, so the fragment is passed in explicitly.
                CarGameBottomSheetDialogFragment.onBettingCardClick(fragment, rootView, view);
                return;
            case 1:
                fragment.onBetCard2Click(rootView, view);
                return;
            // Any kind other than 0 or 1 is treated as card 3.
            default:
                fragment.onBetCard3Click(rootView, view);
        }
    }
}
