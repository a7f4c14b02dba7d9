/*
 * Binds deposit packages from items into inflated cards, marks the card at selectedPosition as
 * selected, and gives each card a click listener that carries the adapter, the holder and that
 * card's package. items and selectedPosition are public, so other code can fill and select them,
 * and RecyclerView only redraws after the adapter is notified of a change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.work_center.Deposit_Diamond_Activity;
import com.calbetro.probasilive.network.model.DiamondSellerPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * The seller's deposit packages, three a row; a tapped card becomes the selection
 * (MultiActionClickListener kind 2 tells the screen through source).
 */
public final class PackageAdapter extends RecyclerView.Adapter<PackageViewHolder> {
    public final Deposit_Diamond_Activity activity;
    public final Object source;
    public List<DiamondSellerPackage> items = new ArrayList<>();
    /** -1 means nothing is selected. */
    public int selectedPosition = -1;

    public PackageAdapter(Deposit_Diamond_Activity activity, PackageSelectionCallback source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public int getItemCount() { return items == null ? 0 : items.size(); }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seller_package, parent, false);
        PackageViewHolder holder = new PackageViewHolder(view);
        holder.itemView = view;
        // The views are looked up once per holder, so each bind only sets text and state.
        holder.container = view.findViewById(R.id.packageCardId);
        holder.titleView = view.findViewById(R.id.packageDiamondsId);
        holder.subtitleView = view.findViewById(R.id.packageNameId);
        holder.detailView = view.findViewById(R.id.packageAmountId);
        return holder;
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        DiamondSellerPackage pkg = items.get(position);
        holder.titleView.setText(PriceFormatter.format(pkg.getDiamonds()));
        holder.subtitleView.setText(pkg.getName());
        // A package with no currency type falls back to "BDT". For example, a price of 500 with a
        // null currency shows "BDT 500".
        String currency = pkg.getCurrencyType() != null ? pkg.getCurrencyType() : "BDT";
        holder.detailView.setText(currency + " " + pkg.getPriceBdt());
        // Selection is set both ways on every bind because a recycled card keeps the state of the
        // package it showed before.
        holder.container.setSelected(position == selectedPosition);
        // A new listener is made on each bind so that it carries the package now at this position,
        // not one from an earlier bind.
        holder.itemView.setOnClickListener(new MultiActionClickListener(this, holder, pkg, (byte) 2));
    }
}
