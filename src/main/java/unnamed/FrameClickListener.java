package unnamed;

import android.view.View;

import com.calbetro.probasilive.network.room.ApiService;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.StoreItem;

import java.util.HashMap;
import java.util.List;

/**
 * The frame store's row taps (ItemAdapter kind 1): the days area steps to the item's next price
 * option (after the last, the first again); Buy buys the frame for the option shown, with the
 * spinner in place of the button text until the answer (MultiTypeHolder kind 22).
 */
public final class FrameClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final FrameViewHolder holder;
    public final StoreItem item;
    public final int position;
    public final boolean buy;

    public FrameClickListener(ItemAdapter adapter, FrameViewHolder holder, StoreItem item, int position, boolean buy) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.buy = buy;
    }

    @Override
    public void onClick(View v) {
        List pricing = item.getPricing();
        Integer index = (Integer) adapter.avatarUrls.get(position);
        int current = index == null ? 0 : index;
        if (!buy) {
            if (pricing == null || pricing.isEmpty()) return;
            int next = (current + 1) % pricing.size();
            adapter.avatarUrls.put(position, next);
            ItemAdapter.bindPricing(holder, item, next);
            return;
        }
        holder.buyNowText.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> body = new HashMap<>();
        body.put("item_id", item.getId());
        if (pricing != null && current < pricing.size()) {
            body.put("validity_days", ((com.calbetro.probasilive.network.room.model.Pricing) pricing.get(current)).getValidityDays());
        }
        ApiService api = ApiClient.getInstance(adapter.context).getApiService();
        api.purchaseStoreItem(body).enqueue(new MultiTypeHolder(adapter, holder, (byte) 22));
    }
}
