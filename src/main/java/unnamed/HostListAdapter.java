package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Host_Activity;
import com.calbetro.probasilive.network.model.HostModels;

/** The agency's host cards, one line each: name, id, live type, earnings and today's minutes against the target. */
public final class HostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Host_Activity activity;

    public HostListAdapter(Host_Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return activity.cards.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HostModels.HostCard c = (HostModels.HostCard) activity.cards.get(position);
        String name = c.user == null ? "" : c.user.name + " · ID " + c.user.displayId();
        ((TextView) holder.itemView).setText(name + " · " + c.liveType + " · " + c.total + " · "
                + c.todayMinutes + "/" + activity.requestCode + " min");
    }
}
