/*
 * Runs a one-to-one chat screen for the peer whose id, name and avatar URL startChat puts in the
 * intent. onCreate binds the header, list and input views and shows the passed name and avatar at
 * once. It then asks UserRepository and ChatRepository for my profile, the peer profile, the chat
 * and the block state, through callback objects handed this activity. Rows reach the list through
 * updateMessages, which rebuilds them with buildChatItems and replaces the adapter contents.
 * Shared state sits in public fields, such as the message ids, cursorId and the block flags.
 * currentChatUserId and the posted presenceRunnable are live only between onResume and onPause.
 */
package com.calbetro.probasilive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.ScreenCaptureGuard;
import unnamed.ChatViewCallback;
import unnamed.BlockStatusCallback;
import unnamed.ChatOpenCallback;
import unnamed.FieldSink;
import unnamed.TypedDispatcher;
import unnamed.TimeFormatter;
import unnamed.GiftEligibility;
import unnamed.MultiTypeAdapter;
import unnamed.PresenceRunnable;
import unnamed.ChatScrollListener;
import unnamed.TaskCompletionHolder;
import unnamed.ResourceIds;
import unnamed.MyProfileCallback;
import unnamed.ChatMessagesCallback;
import unnamed.IntroViewAdapter;
import unnamed.ConfigHolder3;
import unnamed.ChatPeerProfileCallback;
import unnamed.BlockResultCallback;
import unnamed.DrawableIds;
import unnamed.BaseActivity;
import unnamed.ChatOptionsDialog;
import unnamed.InsufficientFundsDialog;
import unnamed.ChatListRow;
import unnamed.TaskRunnable2;
import unnamed.GiftAnimHolder;
import unnamed.ChatClickListener;
import unnamed.SecureDisplayGuard;
import androidx.activity.EdgeToEdge;
import unnamed.ViewIds;
import unnamed.StringResources;

public class Chat_Activity extends BaseActivity {

    public static final String TAG = "Chat_Activity";

    // Peer id of the chat currently in the foreground, null when none.
    public static volatile String currentChatUserId;

    public TextView peerNameView;
    public TextView userNameView;
    public CircleImageView headerAvatar;
    public View headerDot;
    public TextView headerStatusView;
    public ImageView userVerifiedIcon;

    public ImageView peerVerifiedIcon;
    public TextView peerCountryView;
    public TextView peerAgeView;
    public TextView peerLevelView;
    public CircleImageView peerAvatar;
    public TextView dateView;
    public EditText messageInput;
    public View emptyView;
    public View diamondSellerArea;

    // Peer's last-seen time, used for the active status in the header.
    public String lastSeenAt;

    /**
     * Bound to the main looper, so presenceRunnable runs on the UI thread; onPause removes it from
     * this handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted 4 seconds after each onResume and removed in onPause, so resuming twice does not
     * queue two copies.
     */
    public final PresenceRunnable presenceRunnable = new PresenceRunnable(this);
    public GiftAnimHolder giftOverlay;

    /**
     * refreshMessages returns without a request while this is null.
     */
    public String cursorId;
    /**
     * Set by updateMessages to the id of the newest raw message, or null for an empty list.
     */
    public String lastMessageId;
    public String firstMessageId;
    public String peerUserId;
    public String peerAvatarUrl;
    public String myAvatarUrl;

    public ChatRepository chatRepository;
    public ConfigHolder3 actionDialog;
    public MultiTypeAdapter messageAdapter;

    /**
     * Cleared by updateMessages once the list has been replaced.
     */
    public boolean isLoadingMore;
    public boolean reachedStart;
    public boolean profileLoaded;
    public boolean sendInProgress;
    public int lastItemCount;
    public ApiModels.ChatFee chatFee;

    // Block state: the chat is disabled when either flag is set.
    public boolean blockedByMe;      // I blocked the peer (I can unblock)
    public View blockedNoteView;     // inline blocked note shown instead of the input
    public boolean blockedByPeer;    // the peer blocked me (no unblock)
    public int[] savedVisibilities;    // chat_bottom_area children, restored when the input returns

    /**
     * Opens a chat with the given peer; with fromPush set, in a new, separate task.
     */
    public static void startChat(Context from, String userId, String name, String avatarUrl, boolean fromPush) {
        // The extra keys must match the ones onCreate reads back: "user_id", "avatar" and "name".
        Intent intent = new Intent(from, Chat_Activity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("name", name);
        intent.putExtra("avatar", avatarUrl);
        if (fromPush) {
            // NEW_TASK together with MULTIPLE_TASK makes Android start the chat in a fresh task
            // even when one already holds this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        from.startActivity(intent);
    }

    /**
     * Stays -1 until the first non-null list reaches updateMessages, then holds the count from
     * countReadMessages.
     */
    public int readCount = -1;

    /**
     * Replaces the shown messages with the given list and optionally scrolls
     * to the bottom.
     */
    public final void updateMessages(List<ApiModels.ChatLine> rawMessages, boolean scrollIfChanged) {
        // A null list changes nothing, not even isLoadingMore, so a failed load keeps the current
        // rows.
        if (rawMessages == null) return;
        readCount = countReadMessages(rawMessages);

        ArrayList<ChatListRow> items = buildChatItems(rawMessages);
        // The adapter's items and its source set are both cleared before the new rows go in, so
        // this is a full replace and a full notifyDataSetChanged rather than a diff.
        messageAdapter.items.clear();
        ((Set) messageAdapter.source).clear();
        messageAdapter.items.addAll(items);
        messageAdapter.notifyDataSetChanged();
        // For raw ids a, b, c this gives lastMessageId c and firstMessageId a; raw order is used,
        // so rows skipped for null text still count here.
        lastMessageId = rawMessages.isEmpty() ? null : rawMessages.get(rawMessages.size() - 1).id;
        firstMessageId = rawMessages.isEmpty() ? null : rawMessages.get(0).id;
        isLoadingMore = false;
        updateEmptyView();

        if (scrollIfChanged) {
            scrollToBottom();
        }
    }

    // Counts how many of the given raw messages are mine AND already read.
    public static int countReadMessages(List<ApiModels.ChatLine> list) {
        if (list == null) return 0;
        int n = 0;
        for (ApiModels.ChatLine m : list) {
            // Example: three of my messages, two with readAt set, plus one read peer message give
            // 2.
            if (m.mine && m.readAt != null) n++;
        }
        return n;
    }

    // While either side has blocked, the input bar's children are hidden behind
    // an inline note (which also drops the keyboard); otherwise they are restored.
    public final void updateBlockedView() {
        // Without the bottom bar in the layout there is nothing to swap, so the call does nothing.
        ViewGroup bar = findViewById(ViewIds.chatBottomAreaId);
        if (bar == null) return;

        if (blockedByMe || blockedByPeer) {
            // The note is added only once; re-saving on a later call would record the children's
            // GONE state and make them impossible to restore.
            if (blockedNoteView == null) {
                int count = bar.getChildCount();
                savedVisibilities = new int[count];
                for (int i = 0; i < count; i++) {
                    View child = bar.getChildAt(i);
                    savedVisibilities[i] = child.getVisibility();
                    child.setVisibility(View.GONE);
                }

                blockedNoteView = getLayoutInflater().inflate(
                        ResourceIds.view_chat_blocked, bar, false);

                // Width 0 with weight 10 lets the LinearLayout size the note by weight alone,
                // since the hidden children take no space.
                bar.addView(blockedNoteView,
                        new LinearLayout.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 10f));

                InputMethodManager imm = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Hiding the keyboard keeps it from staying open over a bar that no longer has
                    // an input.
                    imm.hideSoftInputFromWindow(bar.getWindowToken(), 0);
                }
            }

            // The text is set on every call, so a switch between blockedByMe and blockedByPeer
            // updates the existing note.
            TextView note = blockedNoteView.findViewById(ViewIds.chatBlockedNoteId);
            View unblockBtn = blockedNoteView.findViewById(ViewIds.chatUnblockBtnId);

            if (blockedByMe) {
                // With an empty header name the note falls back to a generic string.
                String who = peerNameView.getText().toString().trim();
                if (who.isEmpty()) who = getString(StringResources.chat_this_user);
                note.setText(getString(StringResources.chat_blocked_note, who));
                unblockBtn.setVisibility(View.VISIBLE);
                unblockBtn.setOnClickListener(new ChatClickListener(this, (byte) 2));
            } else {
                // blockedByMe wins when both flags are set; a peer block alone shows no unblock
                // button.
                note.setText(StringResources.chat_blocked_by_peer);
                unblockBtn.setVisibility(View.GONE);
            }
        } else if (blockedNoteView != null) {

            // The note is removed first so the remaining children line up with the saved indexes
            // again.
            bar.removeView(blockedNoteView);
            blockedNoteView = null;

            if (savedVisibilities != null) {
                // Bounded by both lengths, because the bar's child count may differ from when the
                // states were saved.
                for (int i = 0; i < savedVisibilities.length
                        && i < bar.getChildCount(); i++) {
                    bar.getChildAt(i).setVisibility(savedVisibilities[i]);
                }
            }
            savedVisibilities = null;
        }
    }


    // Asks to confirm deleting one of my own messages; only server-backed rows
    // (id != null) qualify.
    public final void confirmDeleteMessage(ChatListRow msg) {
        // Timestamp rows from buildChatItems have a null id, so they are never offered for
        // deletion.
        if (!msg.outgoing || msg.id == null) return;

        ChatOptionsDialog dialog = new ChatOptionsDialog(this);
        dialog.titleView.setText(getString(StringResources.chat_delete_title));
        dialog.setMessage(getString(StringResources.chat_delete_body));
        dialog.setButtons(getString(StringResources.chat_delete_yes), getString(StringResources.chat_fee_cancel));
        // The confirm action receives the row itself, so the deletion acts on this message's id.
        dialog.onConfirm = new FieldSink(this, msg, (byte) 8);
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        ScreenCaptureGuard.apply(this, "secureChat");

        SecureDisplayGuard.guardDisplays(this, "secureChat");

        setContentView(ResourceIds.activity_chat);

        // A missing "user_id" leaves peerUserId null, which skips the profile, chat and block
        // loads below.
        peerUserId = getIntent().getStringExtra("user_id");
        peerAvatarUrl = getIntent().getStringExtra("avatar");

        diamondSellerArea = findViewById(ViewIds.diamondSellerAreaId);
        diamondSellerArea.setVisibility(View.GONE);

        peerNameView = findViewById(ViewIds.chatPeerNameId);
        userNameView = findViewById(ViewIds.chatUserNameTVId);
        headerAvatar = findViewById(ViewIds.chatHeaderAvatarId);
        headerDot = findViewById(ViewIds.chatHeaderDotId);
        headerStatusView = findViewById(ViewIds.chatHeaderStatusId);
        userVerifiedIcon = findViewById(ViewIds.chatUserVerifiedId);
        peerVerifiedIcon = findViewById(ViewIds.chatPeerVerifiedId);
        peerCountryView = findViewById(ViewIds.chatPeerCountryId);
        peerAgeView = findViewById(ViewIds.chatPeerAgeId);
        peerLevelView = findViewById(ViewIds.chatPeerLevelId);
        peerAvatar = findViewById(ViewIds.chatPeerAvatarId);
        dateView = findViewById(ViewIds.chatDateId);
        messageInput = findViewById(ViewIds.chatInputId);
        emptyView = findViewById(ViewIds.chatEmptyId);

        // The overlay is optional; giftOverlay stays null when the layout has no such view.
        View animRoot = findViewById(ViewIds.chatGiftOverlayId);
        if (animRoot != null) {
            giftOverlay = new GiftAnimHolder(animRoot);
        }

        TaskCompletionHolder giftSheetActions = new TaskCompletionHolder(this, (byte) 7);
        actionDialog = new ConfigHolder3(this, this, giftSheetActions);
        chatRepository = new ChatRepository(this);
        RecyclerView recyclerView = findViewById(ViewIds.chatListId);

        messageAdapter = new MultiTypeAdapter();
        messageAdapter.longPressListener = new TypedDispatcher(this, (byte) 8);
        // A message's media opens from this screen (ClickDispatcher2 kind 12 reads it as state).
        messageAdapter.state = this;

        LinearLayoutManager lm = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation next to the input instead of at the
        // top.
        lm.setStackFromEnd(true);
        recyclerView.setLayoutManager(lm);

        View introView = findViewById(ViewIds.chatIntroId);
        RecyclerView.Adapter adapterToSet;
        // With an intro view, its adapter sits before the messages in a ConcatAdapter, so list
        // positions and the item count include the intro rows.
        if (introView != null) {

            IntroViewAdapter introAdapter = new IntroViewAdapter(introView);
            RecyclerView.Adapter[] stack = new RecyclerView.Adapter[]{
                    introAdapter,
                    messageAdapter
            };

            ConcatAdapter concatenateAdapter = new ConcatAdapter(stack);
            adapterToSet = concatenateAdapter;
        } else {
            adapterToSet = messageAdapter;
        }

        recyclerView.setAdapter(adapterToSet);
        recyclerView.addOnScrollListener(new ChatScrollListener(this, lm, (byte) 3));

        // The adapter is still empty here, so the empty state shows until messages arrive.
        updateEmptyView();

        // Seed my own avatar from the shared cache, else load my profile.
        ApiModels.ProfileResponse peekProfile = UserRepository.cached();
        // myAvatarUrl feeds my rows in buildChatItems; until it is set, my rows are built with a
        // null avatar.
        if (peekProfile != null && peekProfile.profile != null) {
            myAvatarUrl = peekProfile.profile.avatarUrl;
        } else {
            new UserRepository(this).loadMyProfile(true, new MyProfileCallback(this));
        }

        // Show the passed peer name right away.
        String initialPeerName = getIntent().getStringExtra("name");
        if (initialPeerName != null) {
            peerNameView.setText(initialPeerName);
            userNameView.setText(initialPeerName);
        }

        // The same sample image serves as placeholder and error image, so a null or failing URL
        // still shows an avatar.
        Glide.with(this)
                .load(peerAvatarUrl)
                .placeholder(DrawableIds.sample_profile_img)
                .error(DrawableIds.sample_profile_img)
                .into(peerAvatar);

        if (peerUserId != null && !peerUserId.isEmpty()) {
            new UserRepository(this).loadUserProfile(peerUserId, new ChatPeerProfileCallback(this));
        }

        if (peerUserId != null && !peerUserId.isEmpty()) {
            chatRepository.open(peerUserId, new ChatOpenCallback(this));
        }

        // Load the block state, never for my own profile.
        if (peerUserId != null && !isOwnProfile()) {
            chatRepository.blockStatus(peerUserId, new BlockStatusCallback(this));
        }

        dateView.setVisibility(View.GONE);

        View backButton = findViewById(ViewIds.backButtonId);
        backButton.setOnClickListener(new ChatClickListener(this, (byte) 0));

        View bottomArea = findViewById(ViewIds.chatBottomAreaId);
        final View rootView = findViewById(ViewIds.main);
        // Apply window insets on the root view, adjusting the bottom area.
        ChatViewCallback insetsListener = new ChatViewCallback(this, bottomArea);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);


        View options = findViewById(ViewIds.threeDothId);
        options.setOnClickListener(new ChatClickListener(this, (byte) 3));

        // Personal video call, shown only while the feature is on.
        View videoCall = findViewById(ViewIds.personalVideoCallId);
        videoCall.setOnClickListener(new ChatClickListener(this, (byte) 4));
        // The button's first visibility comes from the current config; refresh is given the same
        // view to act on.
        boolean personalCallOn = AppConfigManager.get(this).isFeatureOn("personalCall");
        videoCall.setVisibility(personalCallOn ? View.VISIBLE : View.GONE);
        AppConfigManager.get(this).refresh(new ChatViewCallback(this, videoCall));

        // One listener instance serves the avatar, both name views and the header peer area.
        ChatClickListener clickListener = new ChatClickListener(this, (byte) 5);
        peerAvatar.setOnClickListener(clickListener);
        peerNameView.setOnClickListener(clickListener);
        userNameView.setOnClickListener(clickListener);
        findViewById(ViewIds.chatHeaderPeerId).setOnClickListener(clickListener);

        findViewById(ViewIds.chatSendId).setOnClickListener(new ChatClickListener(this, (byte) 6));

        findViewById(ViewIds.chatGiftId).setOnClickListener(new ChatClickListener(this, (byte) 7));

        View giftArea = findViewById(ViewIds.giftAreaId);
        View messageBoxArea = findViewById(ViewIds.messageBoxAreaId);
        if (giftArea != null && messageBoxArea != null) {
            // Without gifting, the message box weight is raised to 8.75 to fill the freed space.
            if (!GiftEligibility.canSendGift()) {
                // No gifting: hide the gift area and let the message box take its space.
                giftArea.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) messageBoxArea.getLayoutParams();
                lp.weight = 8.75f;
                messageBoxArea.setLayoutParams(lp);
            } else {
                View sendGiftArea = findViewById(ViewIds.giftSendAreaId);
                if (sendGiftArea != null) {
                    // The gift-send area gets a listener only when gifting is allowed.
                    sendGiftArea.setOnClickListener(new ChatClickListener(this, (byte) 1));
                }
            }
        }
    }

    @Override
    public final void onPause() {
        // Cleared before super so that, from pause on, no chat counts as the one in the
        // foreground.
        currentChatUserId = null;
        mainHandler.removeCallbacks(presenceRunnable);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        currentChatUserId = peerUserId;
        // The first presence run waits 4000 ms after each resume.
        mainHandler.postDelayed(presenceRunnable, 4000L);
    }

    public final boolean isOwnProfile() {
        // With no cached profile or account this returns false.
        ApiModels.ProfileResponse cached = UserRepository.cached();
        ApiModels.Account me = cached == null ? null : cached.account;
        return me != null && peerUserId != null && peerUserId.equals(me.id);
    }

    public final void refreshMessages() {
        if (cursorId == null) return;
        chatRepository.refresh(cursorId, new ChatMessagesCallback(this));
    }

    public final void scrollToBottom() {
        // The list's own adapter may be the ConcatAdapter, so the count checked includes intro
        // rows.
        RecyclerView list = findViewById(ViewIds.chatListId);
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            // Posting defers the scroll until after the pending layout, so it targets rows added
            // by a just-issued notifyDataSetChanged.
            list.post(new TaskRunnable2(list, adapter, (byte) 23));
        }
    }

    public final void toggleBlock(boolean block) {
        // With no peer id no request is made; block and unblock share the same result callback.
        if (peerUserId == null) return;
        BlockResultCallback cb = new BlockResultCallback(this);
        if (block) {
            chatRepository.block(peerUserId, cb);
        } else {
            chatRepository.unblock(peerUserId, cb);
        }
    }

    public final void updateEmptyView() {
        // Timestamp rows count as items, so a list holding only them hides the empty state.
        emptyView.setVisibility(
                messageAdapter.items.isEmpty() ? View.VISIBLE : View.GONE
        );
    }

    // Shows the peer's last-active status in the header (hidden for my own
    // profile or an unknown time); under two minutes counts as online.
    public final void updateActiveStatus() {
        if (headerStatusView == null) return;
        // A null or unparsable lastSeenAt gives null and hides both status views.
        Date last = TimeFormatter.parse(lastSeenAt);
        if (isOwnProfile() || last == null) {
            headerStatusView.setVisibility(View.GONE);
            headerDot.setVisibility(View.GONE);
            return;
        }

        long ms = System.currentTimeMillis() - last.getTime();
        // A last-seen time in the future is clamped to zero and so reads as online.
        if (ms < 0) ms = 0;

        // Example: 90,000 ms is online; 2,700,000 ms gives 45 minutes; 18,000,000 ms gives 5
        // hours; 259,200,000 ms gives 3 days.
        boolean online = ms < 120_000L;

        String status;
        if (online) {
            status = getString(StringResources.chat_active_now);
        } else if (ms < 3_600_000L) {
            status = getString(StringResources.chat_active_minutes, (int) (ms / 60_000L));
        } else if (ms < 86_400_000L) {
            status = getString(StringResources.chat_active_hours, (int) (ms / 3_600_000L));
        } else {
            status = getString(StringResources.chat_active_days, (int) (ms / 86_400_000L));
        }

        headerStatusView.setText(status);
        // Online and offline text use different colours.
        headerStatusView.setTextColor(online ? 0xFF2FD07A : 0xFF9AA3B2);
        headerStatusView.setVisibility(View.VISIBLE);
        headerDot.setVisibility(online ? View.VISIBLE : View.GONE);

        // Mirror the online state into the adapter.
        if (messageAdapter != null && messageAdapter.editMode != online) {
            messageAdapter.editMode = online;
            messageAdapter.notifyDataSetChanged();
        }
    }

    // Builds the list rows, inserting a timestamp row before a message that comes
    // ten minutes or more after the previous one (or when a time is unknown).
    public final ArrayList<ChatListRow> buildChatItems(List<ApiModels.ChatLine> messages) {
        ArrayList<ChatListRow> out = new ArrayList<>();
        String prevTs = null;
        for (ApiModels.ChatLine m : messages) {
            // Lines with null text are dropped and do not advance prevTs, so the next gap is
            // measured from the last kept line.
            if (m.text == null) continue;

            // The first kept line has no previous time, so the list opens with a timestamp row.
            Date prev = TimeFormatter.parse(prevTs);
            Date current = TimeFormatter.parse(m.createdAt);
            // Example: lines at 10:00, 10:05 and 10:20 give a timestamp, 10:00, 10:05, a
            // timestamp, 10:20, since 5 minutes is under the 600,000 ms limit and 15 is over it.
            if (prev == null || current == null || current.getTime() - prev.getTime() >= 600000L) {
                // A timestamp row has a null id, empty text and the header flag set, and carries
                // the time of the line it precedes.
                out.add(new ChatListRow(null, "", false, null, m.createdAt, true, null, null, false));
            }
            prevTs = m.createdAt;
            // The media URL goes to the gift slot for GIFT lines and to the media slot for IMAGE
            // or VIDEO lines; other types carry no URL.
            boolean giftMsg = "GIFT".equals(m.type);
            boolean videoMsg = "VIDEO".equals(m.type);
            boolean imageMsg = "IMAGE".equals(m.type);
            String senderAvatar = m.mine ? myAvatarUrl : peerAvatarUrl;
            ChatListRow item = new ChatListRow(m.id, m.text, m.mine, senderAvatar, m.createdAt, false,
                    giftMsg ? m.mediaUrl : null,
                    (imageMsg || videoMsg) ? m.mediaUrl : null,
                    videoMsg);
            item.readAt = m.readAt;
            // CALL lines without status or duration default to "ENDED" and 0 seconds.
            if ("CALL".equals(m.type)) {
                String cs = m.callStatus;
                Integer cd = m.callSeconds;
                item.callStatus = cs != null ? cs : "ENDED";
                item.callDuration = cd != null ? cd : 0;
            }
            out.add(item);
        }
        return out;
    }

    public final void showError(String message) {
        // ROOT locale keeps the lowercase match stable under locales with special casing rules,
        // such as Turkish dotted and dotless i.
        if (message != null && message.toLowerCase(Locale.ROOT).contains("insufficient")) {
            InsufficientFundsDialog.show(this);
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
