/*
 * Renders a list of top-up packages as selectable cards. Callers own the public packages list and
 * selectedPosition and change them directly. Because RecyclerView only redraws on notification,
 * the adapter must be notified after each change. Each bind builds a new click listener around the
 * holder and its package, and the host activity's type decides which dispatcher that listener is.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.diamond_seller.Diamond_Package_Activity;
import com.calbetro.probasilive.network.TopUpApi;
import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class DiamondPackageAdapter extends RecyclerView.Adapter<DiamondPackageHolder> {

    /**
     * Public and mutable; getItemCount follows its size, so filling it is the caller's job.
     */
    public final ArrayList<TopUpApi.Package> packages = new ArrayList<>();
    /** Work_center_diamond_recharge_Activity (a seller recharging a user) or Diamond_Package_Activity. */
    public final BaseActivity activity;
    /**
     * -1 marks no selection, since no adapter position ever equals it.
     */
    public int selectedPosition = -1;

    public DiamondPackageAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() { return packages.size(); }

    @Override
    public DiamondPackageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing true would
        // add the view to the parent twice.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.item_diamond_package, parent, false);
        // The holder keeps the activity as well as the view.
        return new DiamondPackageHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(DiamondPackageHolder holder, int position) {
        final TopUpApi.Package pkg = packages.get(position);
        // Compared on each bind, so moving the selection only shows once the affected rows are
        // rebound.
        final boolean isSelected = position == selectedPosition;

        ImageView diamondIcon = holder.diamondIcon;

        // Diamond + bonus amount
        holder.diamondsText.setText(PriceFormatter.formatCount(pkg.diamonds + pkg.bonusDiamonds));

        // Price with currency prefix (discount price if lower)
        NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
        // A discount only wins when it is strictly lower: with price 100, a discount of 80 shows
        // 80, a discount of 120 shows 100, and a null discount shows 100.
        double displayPrice = (pkg.discountPrice != null
                && pkg.discountPrice < pkg.price) ? pkg.discountPrice : pkg.price;
        // A null currency gives no prefix and no stray space.
        String currency = pkg.currency != null ? pkg.currency + " " : "";
        holder.priceText.setText(new StringBuilder(currency).append(nf.format(displayPrice)).toString());

        // Discount badge + original price
        boolean hasDiscount = pkg.discountPrice != null && pkg.discountPrice < pkg.price;
        // Set on every bind so that a recycled card does not keep a badge from an earlier package.
        holder.discountBadge.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        if (hasDiscount) {
            // The cast to long drops any fraction, so a price of 99.9 shows as 99.
            holder.originalPriceText.setText(
                    NumberFormat.getInstance(Locale.getDefault()).format((long) pkg.price));
        }

        // Hook text badge
        boolean hasHook = pkg.hookText != null && !pkg.hookText.isEmpty();
        holder.hookBadge.setVisibility(hasHook ? View.VISIBLE : View.GONE);
        // The label is only written when the badge is visible; a hidden badge may still hold older
        // text.
        if (hasHook) holder.hookLabel.setText(pkg.hookText);

        // Package icon; local asset when none is set
        if (pkg.icon != null && !pkg.icon.isEmpty()) {
            // Glide loads asynchronously, and the local diamond drawable shows until the image
            // arrives.
            Glide.with(diamondIcon).load(pkg.icon)
                    .placeholder(DrawableIds.red_color_diamond_icon)
                    .into(diamondIcon);
        } else {
            diamondIcon.setImageResource(DrawableIds.red_color_diamond_icon);
        }

        // Selection state
        holder.cardBackground.setBackgroundResource(isSelected
                ? DrawableIds.wallet_item_selected_bg
                : DrawableIds.wallet_item_deselected_bg);
        holder.borderView.setBackgroundResource(isSelected
                ? DrawableIds.recharge_bdt_bg
                : DrawableIds.decor_use_card_border);
        // The label text and both backgrounds switch together, so the selected look stays
        // consistent across the card.
        holder.selectLabel.setText(isSelected
                ? StringResources.selected
                : StringResources.select);

        // Click
        // Diamond_Package_Activity's cards take ClickDispatcher2 kind 16; the seller's recharge screen's, ClickDispatcher kind 28.
        holder.itemView.setOnClickListener(activity instanceof Diamond_Package_Activity
                ? new ClickDispatcher2(holder, pkg, (byte) 16) : new ClickDispatcher(holder, pkg, (byte) 28));
    }
}
