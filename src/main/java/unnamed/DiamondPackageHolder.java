/*
 * Looks up a package card's views once by id, at construction, and keeps them with the screen that
 * lists the card. All fields are final, so each holder stays tied to the one view it was built
 * with.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;

/** A diamond package card of DiamondPackageAdapter; activity is the screen that lists it. */
public final class DiamondPackageHolder extends RecyclerView.ViewHolder {
    public final BaseActivity activity;
    public final ImageView diamondIcon;
    /**
     * findViewById returns null for an id the inflated layout lacks, so any of these fields can be
     * null in that case.
     */
    public final TextView diamondsText, priceText, originalPriceText, hookLabel, selectLabel;
    public final View discountBadge, hookBadge, cardBackground, borderView;

    public DiamondPackageHolder(BaseActivity activity, View view) {
        super(view);
        this.activity = activity;
        diamondIcon = view.findViewById(R.id.pkgIconId);
        diamondsText = view.findViewById(R.id.pkgDiamondsId);
        priceText = view.findViewById(R.id.pkgPriceId);
        discountBadge = view.findViewById(R.id.pkgDiscountBadgeId);
        originalPriceText = view.findViewById(R.id.pkgOriginalPriceId);
        hookBadge = view.findViewById(R.id.pkgHookBadgeId);
        hookLabel = view.findViewById(R.id.pkgHookLabelId);
        cardBackground = view.findViewById(R.id.pkgCardId);
        borderView = view.findViewById(R.id.pkgBorderId);
        selectLabel = view.findViewById(R.id.pkgSelectLabelId);
    }
}
