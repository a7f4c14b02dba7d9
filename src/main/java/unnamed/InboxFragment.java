/*
 * Builds the inbox screen from two lists. The top one shows the official channels through a
 * SystemMessageAdapter, and the other shows conversations through an adapter that reads the
 * conversations field. onCreateView wires both lists, and each onResume reloads both from the
 * network: channel summaries are merged into the official adapter by channel, and the conversation
 * rows are replaced outright. onDestroyView clears the view fields, and the callbacks check them
 * and isAdded before touching any view, since a reply can arrive after the view is gone.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.OfficialApi;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.OfficialModels;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The inbox tab: one row a conversation, with its last message and unread count; a row opens the chat. */
public class InboxFragment extends Fragment {
    /**
     * This list outlives the view, so a recreated view shows the last loaded rows until the next
     * load replaces them.
     */
    public final List<ApiModels.ChatConversation> conversations = new ArrayList<>();
    public RecyclerView list;
    public TextView emptyView;
    /** The official channels' rows: a SystemMessageAdapter, whose row tap (ClickDispatcher kind 6) reads it. */
    public RecyclerView.Adapter<?> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_inbox, container, false);
        emptyView = root.findViewById(R.id.inboxEmpty);
        RecyclerView official = root.findViewById(R.id.inboxOfficialList);
        official.setLayoutManager(new LinearLayoutManager(requireContext()));
        // onResume casts this field back to SystemMessageAdapter, so it must keep holding that
        // type.
        adapter = new SystemMessageAdapter(new InboxHolder(this));
        official.setAdapter(adapter);
        list = root.findViewById(R.id.inboxList);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The anonymous adapter keeps no copy of the data; it counts and binds straight from
        // conversations.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder gets its own Owner tied to this fragment.
                return new ConversationHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_inbox, parent, false), new ConversationHolder.Owner(InboxFragment.this));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ApiModels.ChatConversation c = conversations.get(position);
                // A conversation with no peer shows an empty name instead of failing.
                ApiModels.ChatPeer peer = c.peer;
                ((TextView) holder.itemView.findViewById(R.id.inboxName)).setText(peer != null ? peer.name : "");
                ((TextView) holder.itemView.findViewById(R.id.inboxLastMessage)).setText(c.lastMessage);
                TextView unread = holder.itemView.findViewById(R.id.inboxUnread);
                unread.setText(String.valueOf(c.unread));
                // The badge is hidden for a count of zero, and also for any negative count.
                unread.setVisibility(c.unread > 0 ? View.VISIBLE : View.GONE);
                // A new listener on every bind carries the conversation now at this position, so a
                // recycled row opens the chat it currently shows.
                holder.itemView.setOnClickListener(new ClickDispatcher2(holder, c, (byte) 13));
            }

            @Override
            public int getItemCount() {
                return conversations.size();
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The official channels' last message and unread count, as the server sums them up.
        ApiClient.get(requireContext()).create(OfficialApi.class).summary().enqueue(new Callback<OfficialModels.SummaryResponse>() {
            @Override
            public void onResponse(Call<OfficialModels.SummaryResponse> call, Response<OfficialModels.SummaryResponse> resp) {
                OfficialModels.SummaryResponse body = resp.body();
                // The reply may come after the fragment is detached, or carry no body, as Retrofit
                // gives for an error status, or no channel list; each of these leaves the rows
                // unchanged.
                if (!isAdded() || body == null || body.channels == null) return;
                SystemMessageAdapter official = (SystemMessageAdapter) adapter;
                // Entries are keyed by channel, so a channel already in the map is overwritten
                // with the fresh summary, and a channel missing from the reply keeps its old
                // entry.
                for (OfficialModels.Channel c : body.channels) official.channelsById.put(c.channel, c);
                official.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<OfficialModels.SummaryResponse> call, Throwable t) {}
        });
        // Reloaded on every resume, so a chat read in Chat_Activity shows its new unread count.
        new ChatRepository(requireContext()).conversations(new ChatRepository.Result<ApiModels.ChatListResponse>() {
            @Override
            public void onSuccess(ApiModels.ChatListResponse data) {
                // list is nulled in onDestroyView, so a reply that arrives after the view is gone
                // returns here without touching any view.
                if (list == null || !isAdded()) return;
                // The list is cleared before adding, so the reply replaces the rows, and a reply
                // with no conversation list leaves the inbox empty.
                conversations.clear();
                if (data.conversations != null) conversations.addAll(data.conversations);
                // Every row is redrawn, since the reply can change the order, the count and the
                // contents of the rows.
                list.getAdapter().notifyDataSetChanged();
                emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String message) {
                // A failed load keeps the rows shown; an empty inbox says so.
                if (emptyView != null) emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Nulling these fields tells late replies that the view is gone, while conversations
        // itself is kept.
        list = null;
        emptyView = null;
        super.onDestroyView();
    }
}
