package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.PeopleActivity;
import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.network.model.ApiModels;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * PeopleActivity's rows: all loaded people, and items, the ones whose name or id holds the search
 * query. A row opens that user's public profile.
 */
public final class PeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PeopleActivity activity;
    public final ArrayList<ApiModels.Person> all = new ArrayList<>();
    public final ArrayList<ApiModels.Person> items = new ArrayList<>();
    /** Trimmed and lower-cased by the search box's watcher; empty shows everyone. */
    public String query = "";

    public PeopleAdapter(PeopleActivity activity) {
        this.activity = activity;
    }

    public void setPeople(List<ApiModels.Person> people, boolean reset) {
        if (reset) all.clear();
        if (people != null) all.addAll(people);
        applyFilter();
    }

    public void applyFilter() {
        items.clear();
        for (ApiModels.Person p : all) {
            if (query.isEmpty() || matches(p.name) || matches(p.shortId) || matches(p.id)) items.add(p);
        }
        notifyDataSetChanged();
    }

    private boolean matches(String s) {
        return s != null && s.toLowerCase(Locale.ROOT).contains(query);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApiModels.Person p = items.get(position);
        String id = p.shortId != null && !p.shortId.isEmpty() ? p.shortId : p.id;
        ((TextView) holder.itemView).setText(p.name + "  ID: " + id);
        holder.itemView.setOnClickListener(v -> Public_Profile_Activity.start(v.getContext(), p.id));
    }
}
