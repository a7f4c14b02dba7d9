/*
 * Builds each page by inflating a rows container and filling it from a supporters request fired
 * during binding, so the adapter keeps no list state. The page position picks the period, and the
 * request goes through the activity's authenticated client. Each supporter in the reply becomes
 * one inflated row, filled by SupporterRowBinder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Top_Supporter_Activity;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.model.ApiModels;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Top_Supporter_Activity's pages, one a period (Top_Supporter_Activity.PERIODS): the user's
 * supporters over it in the server's order, or a line saying there are none.
 */
public final class SupporterPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Top_Supporter_Activity activity;
    public final String userId;

    public SupporterPagerAdapter(Top_Supporter_Activity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // page.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.page_supporters, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View page = holder.itemView;
        LinearLayout rows = page.findViewById(R.id.supporterRowsId);
        TextView empty = page.findViewById(R.id.emptyTextId);
        // A recycled page still holds the previous period's rows, so they are removed and the
        // empty line is hidden before the new request.
        rows.removeAllViews();
        empty.setVisibility(View.GONE);
        // A fresh token per bind ties the reply to this binding. Say the page is rebound from
        // period 0 to period 2 before period 0's reply arrives: the tag now holds the newer token,
        // the identity check fails and the stale reply is dropped.
        Object token = new Object();
        rows.setTag(token);
        ApiClient.get(activity).auth().supporters(userId, Top_Supporter_Activity.PERIODS[position])
                .enqueue(new Callback<ApiModels.SupportersResponse>() {
                    @Override
                    public void onResponse(Call<ApiModels.SupportersResponse> call, Response<ApiModels.SupportersResponse> resp) {
                        if (rows.getTag() != token) return;
                        // An error status is handled like an empty body, giving no rows and
                        // showing the empty line.
                        ApiModels.SupportersResponse body = resp.isSuccessful() ? resp.body() : null;
                        List<ApiModels.SupporterRow> all = new ArrayList<>();
                        // Server order is kept, with every top entry before every list entry. An
                        // entry present in both lists shows twice.
                        if (body != null && body.top != null) all.addAll(body.top);
                        if (body != null && body.list != null) all.addAll(body.list);
                        for (ApiModels.SupporterRow row : all) {
                            View view = LayoutInflater.from(activity).inflate(R.layout.item_supporter_row, rows, false);
                            SupporterRowBinder.bindSupporterRow(view, row);
                            rows.addView(view);
                        }
                        empty.setVisibility(all.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ApiModels.SupportersResponse> call, Throwable t) {
                        if (rows.getTag() != token) return;
                        empty.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // One page per entry of PERIODS, matching the index used to pick the period when binding.
        return Top_Supporter_Activity.PERIODS.length;
    }
}
