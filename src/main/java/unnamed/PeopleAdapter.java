/*
 * Keeps two lists: all holds every loaded person, and items holds the filtered part that the
 * RecyclerView shows. setPeople and onPerson change all and then rebuild items through
 * applyFilter, which redraws the whole list. Binding picks each row's button by activity.tab: 3
 * accept with a decline beside it, 2 unfriend, 1 unfollow, and any other tab follow. Unfriend and
 * unfollow ask in a confirm dialog first.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.PeopleActivity;
import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.PeopleApi;
import com.calbetro.probasilive.network.model.ApiModels;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * PeopleActivity's rows: all loaded people, and items, the ones whose name or id holds the search
 * query. A row opens that user's public profile; its button follows back (followers, visitors),
 * unfollows (following), unfriends (friends), or accepts a friend request beside a decline button.
 */
public final class PeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PersonClickListener {
    public final PeopleActivity activity;
    public final ArrayList<ApiModels.Person> all = new ArrayList<>();
    /**
     * Rebuilt from all on each applyFilter. getItemCount and onBindViewHolder read only this list,
     * so positions refer to filtered rows.
     */
    public final ArrayList<ApiModels.Person> items = new ArrayList<>();
    /** Trimmed and lower-cased by the search box's watcher; empty shows everyone. */
    public String query = "";
    public final FollowHelper followHelper;

    public PeopleAdapter(PeopleActivity activity) {
        this.activity = activity;
        // One FollowHelper per adapter, shared by the listeners of every follow button.
        this.followHelper = new FollowHelper(new FollowManager(activity));
    }

    /** The person that an unfollow, unfriend, accept or decline took off this list. */
    @Override
    public void onPerson(ApiModels.Person person) {
        // The person is taken out of all, and items is rebuilt from it. The empty state is then
        // checked on the filtered list, so a query that matches nobody left shows as empty even if
        // all still holds people.
        all.remove(person);
        applyFilter();
        activity.updateEmptyState(items.isEmpty());
    }

    /**
     * reset true replaces the list and false appends a page. A null list adds nothing but still
     * filters again, which also redraws.
     */
    public void setPeople(List<ApiModels.Person> people, boolean reset) {
        if (reset) all.clear();
        if (people != null) all.addAll(people);
        applyFilter();
    }

    public void applyFilter() {
        items.clear();
        for (ApiModels.Person p : all) {
            // An empty query keeps everyone without checking any field. Otherwise a person stays
            // if name, shortId or id contains the query; for example, query "ab" keeps the name
            // "Abby".
            if (query.isEmpty() || matches(p.name) || matches(p.shortId) || matches(p.id)) items.add(p);
        }
        notifyDataSetChanged();
    }

    private boolean matches(String s) {
        // Only the field is lower-cased, so the query must already be lower-case to match. A null
        // field never matches.
        return s != null && s.toLowerCase(Locale.ROOT).contains(query);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people, parent, false);
        return new FollowViewHolder(row, row.findViewById(ViewIds.rowActionId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApiModels.Person p = items.get(position);
        FollowViewHolder row = (FollowViewHolder) holder;
        // Falls back to the full id when shortId is null or empty.
        String id = p.shortId != null && !p.shortId.isEmpty() ? p.shortId : p.id;
        ((TextView) row.itemView.findViewById(ViewIds.rowNameId)).setText(p.name + "  ID: " + id);
        row.itemView.setOnClickListener(v -> Public_Profile_Activity.start(v.getContext(), p.id));
        TextView action = row.followButton;
        View decline = row.itemView.findViewById(ViewIds.rowDeclineId);
        int tab = activity.tab;
        // Rows are recycled, so visibility and enabled state are set on every bind. Setting them
        // only in one case would carry a value over from another row.
        decline.setVisibility(tab == 3 ? View.VISIBLE : View.GONE);
        // Followers and visitors: the follow button is off for people already followed.
        action.setEnabled(tab == 1 || tab == 2 || tab == 3 || !p.isFollowing);
        if (tab == 3) {
            // A PeopleApi is created on each bind of an accept row. Accept and decline each report
            // through an UnfriendCallback that is given this adapter.
            PeopleApi api = ApiClient.get(activity).create(PeopleApi.class);
            action.setText(StringResources.friend_accept);
            action.setOnClickListener(v -> api.friendAccept(p.id).enqueue(new UnfriendCallback(activity, p, this, null)));
            decline.setOnClickListener(v -> api.friendDecline(p.id).enqueue(new UnfriendCallback(activity, p, this, null)));
        } else if (tab == 2) {
            action.setText(StringResources.people_unfriend);
            // The TaskRunnable for unfriending is handed to the confirm dialog, not run here.
            action.setOnClickListener(v -> ask(p, StringResources.people_unfriend_ask, StringResources.people_unfriend,
                    new TaskRunnable(activity, p, this, (byte) 0)));
        } else if (tab == 1) {
            action.setText(StringResources.people_unfollow);
            // After confirming, the person goes to a FieldSink kind 29 built with this adapter.
            action.setOnClickListener(v -> ask(p, StringResources.people_unfollow_ask, StringResources.people_unfollow,
                    () -> new FieldSink(activity, this, (byte) 29).onPerson(p)));
        } else {
            action.setText(StringResources.follow);
            // The follow listener gets the row holder as well as the person and the shared
            // FollowHelper.
            action.setOnClickListener(new MultiActionClickListener(followHelper, p, row, (byte) 13));
        }
    }

    private void ask(ApiModels.Person p, int message, int confirm, Runnable then) {
        // The person's name becomes the dialog title. The two resource ids become the message and
        // the confirm button text, and then is passed on as the dialog's action.
        DialogHelper.showConfirmDialog(activity, p.name, activity.getString(message), activity.getString(confirm), then);
    }
}
