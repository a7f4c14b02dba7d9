/*
 * One click listener class serves many controls of the live-stream screen. The byte given to the
 * constructor picks the branch that onClick runs, and each instance is bound to one LiveStreaming
 * activity. Most branches pass the click to a single method on that activity. Others build bottom
 * sheets, a popup or a confirm dialog inline, attach further listeners and callbacks that share
 * the activity, and enqueue requests through its relay so that the replies update views later.
 * Codes 1 and 3 both call confirmExit, 20 and 21 both call openPkInvite, and any code outside 0 to
 * 25 opens the owner's profile.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.model.ToolItem;
import com.calbetro.probasilive.network.RoomApi;
import com.calbetro.probasilive.network.model.RoomModels;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

public final class LiveStreamActionListener implements View.OnClickListener {
    /**
     * Fixed at construction. It selects the switch branch, and a value the switch does not list
     * falls to the default profile branch.
     */
    public final byte action;
    /**
     * The activity that every branch acts on, and the context for each sheet, popup and dialog
     * created here.
     */
    public final LiveStreaming streaming;

    public LiveStreamActionListener(LiveStreaming streaming, byte action) {
        this.action = action;
        this.streaming = streaming;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in return, so no branch falls through into the next.
        switch (action) {
            case 0: {
                WeakReference<LiveStreaming> weakReference = LiveStreaming.activeRef;
                LiveStreaming liveStreaming = streaming;
                // The audience sheet needs a room id for its requests. With roomId null the click
                // does nothing at all.
                if (liveStreaming.roomId != null) {
                    BottomSheetDialog sheetDialog = new BottomSheetDialog(liveStreaming);
                    sheetDialog.setContentView(ResourceIds.bottom_sheet_audience);
                    // Only the list view is checked for null. The title and empty views are handed
                    // to MembersCallback even if the layout lacks them.
                    RecyclerView recyclerView = (RecyclerView) sheetDialog.findViewById(ViewIds.audienceListId);

                    TextView textView = (TextView) sheetDialog.findViewById(ViewIds.audienceTitleId);
                    View emptyView = sheetDialog.findViewById(ViewIds.audienceEmptyId);
                    // Without the list view no sheet is shown and no request is sent.
                    if (recyclerView != null) {
                        LiveToolHandler liveToolHandler = new LiveToolHandler(liveStreaming, sheetDialog);
                        MemberAdapter memberAdapter = new MemberAdapter(false, liveToolHandler);

                        // Managers get a second LiveToolHandler as the select listener.
                        // notifyDataSetChanged makes rows that are already bound pick it up.
                        boolean canManage = liveStreaming.canManage();
                        if (canManage) {
                            memberAdapter.selectListener = new LiveToolHandler(liveStreaming, sheetDialog);
                            memberAdapter.notifyDataSetChanged();
                        }

                        // Both sets are created once per sheet and handed to both listeners and to
                        // RequestsCallback, so they all read and change the same state.
                        HashSet<String> hashSet = new HashSet();
                        HashSet<String> speakers = new HashSet();
                        // This is the same permission check as above, made again, so the remove
                        // and toggle listeners and the requests fetch are also limited to
                        // managers.
                        if (liveStreaming.canManage()) {
                            MemberActionListener memberActionListener = new MemberActionListener(
                                    liveStreaming,
                                    speakers,
                                    memberAdapter,
                                    (byte) 10
                            );
                            MemberActionListener memberActionListener2 = new MemberActionListener(
                                    liveStreaming,
                                    speakers,
                                    hashSet,
                                    (byte) 11
                            );
                            memberAdapter.onRemove = memberActionListener;
                            memberAdapter.onToggle = memberActionListener2;
                            memberAdapter.notifyDataSetChanged();
                            ChatRelay chatRelay = liveStreaming.relay;
                            String str2 = liveStreaming.roomId;
                            RequestsCallback requestsCallback = new RequestsCallback(liveStreaming, speakers, hashSet, memberAdapter);
                            // Speaker requests for the room are fetched only for managers. The
                            // callback gets the same sets and adapter that the row listeners use.
                            chatRelay.enqueue(chatRelay.service.listRequests(str2), requestsCallback);
                        }
                        recyclerView.setLayoutManager(new LinearLayoutManager(streaming));
                        recyclerView.setAdapter(memberAdapter);
                        // The sheet is shown before the members request is enqueued.
                        // MembersCallback is handed the adapter, title view and empty view to
                        // update when the reply arrives.
                        sheetDialog.show();

                        ChatRelay chatRelay2 = liveStreaming.relay;
                        String str3 = liveStreaming.roomId;
                        MembersCallback membersCallback = new MembersCallback(
                                liveStreaming,
                                memberAdapter,
                                textView,
                                emptyView
                        );
                        chatRelay2.enqueue(chatRelay2.service.members(str3, 1, 50), membersCallback);
                    }
                }
                return;
            }
            case 1: {
                WeakReference<LiveStreaming> weakReference2 = LiveStreaming.activeRef;
                streaming.confirmExit();
                return;
            }
            case 2: {
                WeakReference<LiveStreaming> weakReference3 = LiveStreaming.activeRef;
                // The refresh task wraps the activity and goes into the new sheet. The sheet is
                // stored in memberSheet so the activity keeps a handle to the open instance.
                SeatsRefreshTask seatsRefreshTask = new SeatsRefreshTask(streaming);
                MemberListSheet viewsSheet = new MemberListSheet(streaming, seatsRefreshTask);
                streaming.memberSheet = viewsSheet;
                Activity activity = viewsSheet.activity;
                LayoutInflater from = LayoutInflater.from(activity);
                // The layout is inflated with no parent. Every view is then looked up and stored
                // on the sheet before the dialog exists.
                View inflate = from.inflate(ResourceIds.bottom_sheet_views, null);
                viewsSheet.viewsList = (RecyclerView) inflate.findViewById(ViewIds.viewsListId);

                viewsSheet.emptyView = inflate.findViewById(ViewIds.viewsEmptyId);
                viewsSheet.joinButton = (TextView) inflate.findViewById(ViewIds.joinLiveBtnId);
                // The tab order fixes the indices used later: 0 views, 1 waiting, 2 admins, 3
                // live. The tabs array must hold at least four entries.
                viewsSheet.tabs[0] = (TextView) inflate.findViewById(ViewIds.tabViewsId);
                viewsSheet.tabs[1] = (TextView) inflate.findViewById(ViewIds.tabWaitingId);
                viewsSheet.tabs[2] = (TextView) inflate.findViewById(ViewIds.tabAdminsId);
                viewsSheet.tabs[3] = (TextView) inflate.findViewById(ViewIds.tabLiveId);
                // The admins tab (index 2) is shown only to admins.
                viewsSheet.tabs[2].setVisibility(viewsSheet.isAdmin() ? View.VISIBLE : View.GONE);
                // The live tab is always visible, whatever the role.
                viewsSheet.tabs[3].setVisibility(View.VISIBLE);
                for (int i = 0; i < viewsSheet.tabs.length; i++) {
                    // Each tab's listener carries that tab's index, so a tap selects the matching
                    // tab.
                    viewsSheet.tabs[i].setOnClickListener(
                            new HeaderClickListener(viewsSheet, i, (byte) 10)
                    );
                }
                viewsSheet.viewsList.setLayoutManager(new LinearLayoutManager(streaming));
                viewsSheet.viewsList.setAdapter(viewsSheet.adapter);
                TextView textView2 = viewsSheet.joinButton;
                SeatsRefreshTask seatsRefreshTask2 = viewsSheet.refresh;
                // The host never sees the join button. The host flag is read through the sheet's
                // refresh task.
                textView2.setVisibility(seatsRefreshTask2.activity.isHost ? View.GONE : View.VISIBLE);
                TextView textView3 = viewsSheet.joinButton;
                LiveRoomPresenter roomController = seatsRefreshTask2.activity.room;
                // If there is no room presenter, the label counts as not on a seat and shows join,
                // not leave.
                textView3.setText(roomController != null && roomController.isOnSeat() ? StringResources.leave_seat : StringResources.join_live);
                viewsSheet.joinButton.setOnClickListener(
                        new RoomLockBackListener(viewsSheet, (byte) 9)
                );
                // The dialog is created only after all views are wired, and it takes the whole
                // inflated layout as its content.
                viewsSheet.dialog = new BottomSheetDialog(activity);
                viewsSheet.dialog.setContentView(inflate);
                viewsSheet.dialog.show();
                // The tab is selected after show. Admins start on the waiting tab (index 1) and
                // everyone else on the views tab (index 0).
                viewsSheet.selectTab(viewsSheet.isAdmin() ? 1 : 0);
                return;
            }
            case 3: {
                WeakReference<LiveStreaming> weakReference4 = LiveStreaming.activeRef;
                streaming.confirmExit();
                return;
            }
            case 4: {
                WeakReference<LiveStreaming> weakReference5 = LiveStreaming.activeRef;
                streaming.toggleMic();
                return;
            }
            case 5: {
                WeakReference<LiveStreaming> weakReference6 = LiveStreaming.activeRef;
                // Goes straight to the room engine for the camera switch, with no check on the
                // video state.
                streaming.room.engine.switchCamera();
                return;
            }
            case 6: {
                WeakReference<LiveStreaming> weakReference7 = LiveStreaming.activeRef;
                LiveStreaming liveStreaming2 = streaming;
                PopupWindow popupWindow = liveStreaming2.popup;
                // A second tap on the same control closes an open popup instead of opening another
                // one.
                if (popupWindow != null && popupWindow.isShowing()) {
                    liveStreaming2.popup.dismiss();
                } else if (!liveStreaming2.videoOn) {
                    liveStreaming2.toast(liveStreaming2.getString(StringResources.beauty_camera_first));
                } else {
                    View inflate2 = liveStreaming2.getLayoutInflater().inflate(
                            ResourceIds.popup_beauty_chooser,
                            null
                    );
                    int dimensionPixelSize = liveStreaming2.getResources().getDimensionPixelSize(DimenResources._105sdp);
                    // The width comes from a dimension resource, the height -2 is WRAP_CONTENT,
                    // and true makes the popup focusable.
                    PopupWindow popupWindow2 = new PopupWindow(inflate2, dimensionPixelSize, -2, true);
                    popupWindow2.setOutsideTouchable(true);
                    // The elevation is 6dp converted to pixels, so at density 3.0 it is 18 px.
                    popupWindow2.setElevation(liveStreaming2.getResources().getDisplayMetrics().density * 6.0f);
                    inflate2.findViewById(ViewIds.beautyOptionId).setOnClickListener(
                            new BeautyOptionListener(liveStreaming2, popupWindow2, (byte) 0)
                    );
                    inflate2.findViewById(ViewIds.magicOptionId).setOnClickListener(
                            new BeautyOptionListener(liveStreaming2, popupWindow2, (byte) 1)
                    );
                    popupWindow2.setOnDismissListener(new BeautyDismissListener(liveStreaming2));
                    // Storing the popup lets the next tap find it and dismiss it.
                    liveStreaming2.popup = popupWindow2;
                    // Measured with an exact width (1073741824 is MeasureSpec.EXACTLY) and an
                    // unspecified height (0), so the measured height is known before showing.
                    inflate2.measure(
                            View.MeasureSpec.makeMeasureSpec(dimensionPixelSize, 1073741824),
                            0
                    );
                    // The x offset moves the popup left by its own width plus a 6dp gap, so it
                    // sits to the left of the anchor. Width 315 at density 3.0 gives -315 - 18 =
                    // -333.
                    int round = -dimensionPixelSize - Math.round(
                            liveStreaming2.getResources().getDisplayMetrics().density * 6.0f
                    );
                    int height = view.getHeight();
                    // showAsDropDown puts the popup top at the anchor's bottom. Moving it up by
                    // half of (popup height + anchor height) centres the two vertically. With
                    // anchor 120 and popup 200 the offset is -160, so the popup's centre lands 60
                    // px below the anchor top, which is the anchor's centre.
                    popupWindow2.showAsDropDown(
                            view,
                            round,
                            -((inflate2.getMeasuredHeight() + height) / 2)
                    );
                }
                return;
            }
            case 7: {
                WeakReference<LiveStreaming> weakReference8 = LiveStreaming.activeRef;
                streaming.toggleVideo();
                return;
            }
            case 8: {
                WeakReference<LiveStreaming> weakReference9 = LiveStreaming.activeRef;
                streaming.toggleSpeaker();
                return;
            }
            case 9: {
                WeakReference<LiveStreaming> weakReference10 = LiveStreaming.activeRef;
                streaming.showMusicSheet();
                return;
            }
            case 10: {
                WeakReference<LiveStreaming> weakReference11 = LiveStreaming.activeRef;
                LiveStreaming liveStreaming3 = streaming;
                // No tools sheet is built once the activity reports it is closing.
                if (!liveStreaming3.isClosing()) {
                    BottomSheetDialog sheetDialog2 = new BottomSheetDialog(liveStreaming3);
                    View inflate3 = liveStreaming3.getLayoutInflater().inflate(
                            ResourceIds.bottom_sheet_basic_tools,
                            null
                    );
                    sheetDialog2.setContentView(inflate3);
                    // z begins true and is cleared below when z3 is false, so in the end it just
                    // equals z3.
                    boolean z = true;
                    // Host or seated user. This gates the mic, camera, flip, beauty and magic
                    // items.
                    boolean z2 = liveStreaming3.isHost || ((liveStreaming3.room != null && liveStreaming3.room.isOnSeat()));
                    // Any management right at all switches the header to the host title.
                    boolean z3 = liveStreaming3.isHost
                            || liveStreaming3.canManage()
                            || liveStreaming3.canEndRoom()
                            || liveStreaming3.canStartPk();
                    // Items appear in the grid in the order they are added. Share, game, speaker
                    // and store are always present.
                    ArrayList arrayList5 = new ArrayList();
                    arrayList5.add(
                            new ToolItem(
                                    DrawableResources.live_tool_share,
                                    liveStreaming3.getString(StringResources.share),
                                    "share"
                            )
                    );
                    arrayList5.add(
                            new ToolItem(
                                    DrawableResources.party_game_icon,
                                    liveStreaming3.getString(StringResources.tools_game),
                                    "game"
                            )
                    );
                    if (z2) {
                        // The icon shows the current mic state: the muted flag picks the off icon.
                        arrayList5.add(
                                new ToolItem(
                                        liveStreaming3.micMuted
                                                ? DrawableResources.live_tool_mic_off
                                                : DrawableResources.live_tool_mic_on,
                                        liveStreaming3.getString(StringResources.tools_mic),
                                        "mic"
                                )
                        );
                    }
                    // Camera controls are left out of audio-only rooms even for the host.
                    if (!liveStreaming3.audioOnly && z2) {
                        arrayList5.add(
                                new ToolItem(
                                        liveStreaming3.videoOn
                                                ? DrawableResources.live_tool_camera_on
                                                : DrawableResources.live_tool_camera_off,
                                        liveStreaming3.getString(StringResources.tools_camera),
                                        "video"
                                )
                        );
                    }
                    if (liveStreaming3.canManage()) {
                        arrayList5.add(
                                new ToolItem(
                                        DrawableResources.live_tool_music,
                                        liveStreaming3.getString(StringResources.tools_play_music),
                                        "music"
                                )
                        );
                    }
                    arrayList5.add(
                            new ToolItem(
                                    liveStreaming3.speakerOn
                                            ? DrawableResources.live_tool_speaker_on
                                            : DrawableResources.live_tool_speaker_off,
                                    liveStreaming3.getString(StringResources.tools_speaker),
                                    "speaker"
                            )
                    );
                    // Only users who may end the room get the lock item. Its title names the
                    // action that a tap takes, so a locked room shows the unlock title.
                    if (liveStreaming3.canEndRoom()) {
                        boolean roomLocked = liveStreaming3.locked;
                        int roomLockIcon = roomLocked
                                ? DrawableResources.live_tool_lock
                                : DrawableResources.live_tool_unlock;
                        int roomLockTitle = roomLocked
                                ? StringResources.tools_unlock
                                : StringResources.tools_lock;
                        arrayList5.add(
                                new ToolItem(
                                        roomLockIcon,
                                        liveStreaming3.getString(roomLockTitle),
                                        "lock"
                                )
                        );
                    }
                    if (liveStreaming3.supportsPip()) {
                        arrayList5.add(
                                new ToolItem(
                                        DrawableResources.live_tool_minimize,
                                        liveStreaming3.getString(StringResources.minimize),
                                        "minimize"
                                )
                        );
                    }
                    if (!liveStreaming3.audioOnly && z2) {
                        arrayList5.add(
                                new ToolItem(
                                        DrawableResources.live_tool_switch_camera,
                                        liveStreaming3.getString(StringResources.switch_camera),
                                        "flip"
                                )
                        );
                    }
                    // The room is checked for null before its engine is asked about beauty
                    // support. Beauty and magic are added or left out together.
                    if (!liveStreaming3.audioOnly && z2 && liveStreaming3.room != null && liveStreaming3.room.engine.isBeautySupported()) {
                        arrayList5.add(
                                new ToolItem(
                                        DrawableResources.live_tool_beauty,
                                        liveStreaming3.getString(StringResources.tools_beauty),
                                        "beauty"
                                )
                        );
                        arrayList5.add(
                                new ToolItem(
                                        DrawableResources.live_tool_magic,
                                        liveStreaming3.getString(StringResources.tools_magic),
                                        "magic"
                                )
                        );
                    }
                    if (liveStreaming3.canStartPk()) {
                        arrayList5.add(
                                new ToolItem(
                                        DrawableResources.pk_logo,
                                        liveStreaming3.getString(StringResources.pk),
                                        "pk"
                                )
                        );
                    }
                    // The PK requests item appears only while its box on the main screen is
                    // visible.
                    if (liveStreaming3.pkRequestsBox != null && liveStreaming3.pkRequestsBox.getVisibility() == View.VISIBLE) {
                        // Append the visible request count badge, e.g. " (3)"
                        TextView pkRequestsBadge = liveStreaming3.pkRequestsCount;
                        // The suffix stays empty when the badge view is missing, hidden, or has
                        // empty text.
                        String countSuffix = "";
                        if (pkRequestsBadge != null && pkRequestsBadge.getVisibility() == View.VISIBLE) {
                            CharSequence badgeText = pkRequestsBadge.getText();
                            if (badgeText != null && badgeText.length() != 0) {
                                // A badge showing 3 turns the item title into, for example, "PK
                                // Requests (3)".
                                countSuffix = " (" + badgeText + ")";
                            }
                        }
                        arrayList5.add(
                                new ToolItem(
                                        DrawableResources.live_tool_pk_requests,
                                        liveStreaming3.getString(StringResources.tools_pk_requests)
                                                + countSuffix,
                                        "pk_requests"
                                )
                        );
                    }
                    arrayList5.add(
                            new ToolItem(
                                    DrawableResources.live_tool_store,
                                    liveStreaming3.getString(StringResources.store),
                                    "store"
                            )
                    );
                    // One handler tied to this sheet is shared by all three grids.
                    LiveToolHandler liveToolHandler2 = new LiveToolHandler(
                            liveStreaming3,
                            sheetDialog2
                    );
                    TextView textView4 = (TextView) inflate3.findViewById(
                            ViewIds.tvHostToolHeader
                    );
                    if (textView4 != null) {
                        if (!z3) {
                            z = false;
                        }
                        textView4.setText(
                                z ? StringResources.tools_title_host : StringResources.tools_title_room
                        );
                    }
                    // Every built item goes into the host grid. The basic and play-style grids get
                    // empty lists.
                    liveStreaming3.bindToolGrid(
                            inflate3,
                            ViewIds.tvHostToolHeader,
                            ViewIds.hostToolsRecycler,
                            arrayList5,
                            liveToolHandler2
                    );
                    liveStreaming3.bindToolGrid(
                            inflate3,
                            ViewIds.tvBasicToolsHeader,
                            ViewIds.basicToolsRecycler,
                            new ArrayList(),
                            liveToolHandler2
                    );
                    liveStreaming3.bindToolGrid(
                            inflate3,
                            ViewIds.tvPlayStyleHeader,
                            ViewIds.playStyleRecycler,
                            new ArrayList(),
                            liveToolHandler2
                    );
                    sheetDialog2.show();
                }
                return;
            }
            case 11: {
                WeakReference<LiveStreaming> weakReference12 = LiveStreaming.activeRef;
                // Cancel only closes the exit dialog.
                streaming.exitDialog.dismiss();
                return;
            }
            case 12: {
                WeakReference<LiveStreaming> weakReference13 = LiveStreaming.activeRef;
                LiveStreaming liveStreaming4 = streaming;
                // The dialog is dismissed before leaveRoom runs, so it does not stay on screen
                // while the user leaves.
                liveStreaming4.exitDialog.dismiss();
                liveStreaming4.leaveRoom();
                return;
            }
            case 13: {
                WeakReference<LiveStreaming> weakReference14 = LiveStreaming.activeRef;
                LiveStreaming liveStreaming5 = streaming;
                // followPending works as a busy mark. It is set before the request, so further
                // taps do nothing while it stays set.
                if (liveStreaming5.owner != null && !liveStreaming5.followPending) {
                    // z5 is the target state. The screen switches to it right away, and the
                    // callback gets the same value for handling the reply.
                    boolean z4 = liveStreaming5.following;
                    boolean z5 = !z4;
                    liveStreaming5.followPending = true;
                    liveStreaming5.setFollowing(z5);
                    ChatRelay chatRelay2 = liveStreaming5.relay;
                    String str6 = liveStreaming5.owner.id;
                    LiveFollowCallback followCallback = new LiveFollowCallback(
                            liveStreaming5,
                            z5
                    );
                    RoomApi roomApi = chatRelay2.service;
                    // A user who is already following sends unfollow, and one who is not sends
                    // follow.
                    chatRelay2.enqueue(!z4 ? roomApi.follow(str6) : roomApi.unfollow(str6), followCallback);
                }
                return;
            }
            case 14: {
                WeakReference<LiveStreaming> weakReference15 = LiveStreaming.activeRef;
                // A new room wrapper is made on each tap, and showSheet gets null.
                new GiftSheet(streaming, new LiveStreamRoom(streaming)).showSheet(null);
                return;
            }
            case 15: {
                WeakReference<LiveStreaming> weakReference16 = LiveStreaming.activeRef;
                streaming.toggleLock();
                return;
            }
            case 16: {
                WeakReference<LiveStreaming> weakReference17 = LiveStreaming.activeRef;
                LiveStreaming liveStreaming6 = streaming;
                // nextInt(6) yields 0 to 5, one of six emoji choices picked at random.
                liveStreaming6.sendEmoji(liveStreaming6.random.nextInt(6));
                return;
            }
            case 17: {
                WeakReference<LiveStreaming> weakReference18 = LiveStreaming.activeRef;
                streaming.shareLive();
                return;
            }
            case 18: {
                WeakReference<LiveStreaming> weakReference19 = LiveStreaming.activeRef;
                LiveStreaming liveStreaming7 = streaming;
                BottomSheetDialog sheetDialog3 = new BottomSheetDialog(liveStreaming7);
                View inflate4 = LayoutInflater.from(liveStreaming7).inflate(
                        ResourceIds.dialog_music_volume,
                        null
                );
                sheetDialog3.setContentView(inflate4);
                SeekBar seekBar = (SeekBar) inflate4.findViewById(ViewIds.sbVolume);
                TextView textView5 = (TextView) inflate4.findViewById(
                        ViewIds.tvVolumePercent
                );
                if (seekBar != null) {
                    // The slider and the label both start from the stored volume, so 40 shows as
                    // "40%".
                    seekBar.setProgress(liveStreaming7.musicVolume);
                    if (textView5 != null) {
                        textView5.setText(
                                new StringBuilder()
                                        .append(liveStreaming7.musicVolume)
                                        .append("%")
                                        .toString()
                        );
                    }
                    // The listener gets the label, which may be null if the layout lacks it.
                    seekBar.setOnSeekBarChangeListener(
                            new VolumeChangeListener(liveStreaming7, textView5, (byte) 0)
                    );
                }
                sheetDialog3.show();
                return;
            }
            case 19: {
                WeakReference<LiveStreaming> weakReference20 = LiveStreaming.activeRef;
                // Any exception from starting the chooser is caught and reported with a short
                // toast.
                try {
                    // GET_CONTENT for any audio type, limited by the OPENABLE category to items
                    // that can be opened as a stream.
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("audio/*");
                    intent.addCategory("android.intent.category.OPENABLE");
                    // The chosen file comes back through the activity's onActivityResult with
                    // request code 2026.
                    streaming.startActivityForResult(
                            Intent.createChooser(intent, "Select Audio File"),
                            2026
                    );
                    return;
                } catch (Exception unused) {
                    Toast.makeText(
                            streaming,
                            "Unable to open file chooser",
                            Toast.LENGTH_SHORT
                    ).show();
                    return;
                }
            }
            case 20: {
                WeakReference<LiveStreaming> weakReference21 = LiveStreaming.activeRef;
                streaming.openPkInvite();
                return;
            }
            case 21: {
                WeakReference<LiveStreaming> weakReference22 = LiveStreaming.activeRef;
                streaming.openPkInvite();
                return;
            }
            case 22: {
                WeakReference<LiveStreaming> weakReference23 = LiveStreaming.activeRef;
                streaming.sendComment();
                return;
            }
            case 23: {
                WeakReference<LiveStreaming> weakReference24 = LiveStreaming.activeRef;
                streaming.hideKeyboard();
                return;
            }
            case 24: {
                WeakReference<LiveStreaming> weakReference25 = LiveStreaming.activeRef;
                LiveStreaming liveStreaming8 = streaming;
                // The end-PK confirm is offered only when there is a room id and a PK API object.
                if (liveStreaming8.roomId != null && liveStreaming8.pkApi != null) {
                    ChatOptionsDialog chatOptionsDialog = new ChatOptionsDialog(liveStreaming8);
                    chatOptionsDialog.titleView.setText(liveStreaming8.getString(StringResources.pk_end_title));
                    chatOptionsDialog.setMessage(liveStreaming8.getString(StringResources.pk_end_message));
                    chatOptionsDialog.setButtons(
                            liveStreaming8.getString(StringResources.pk_end_yes),
                            liveStreaming8.getString(StringResources.cancel)
                    );
                    // Confirming hands the work to a LiveStreamListener with code 11.
                    chatOptionsDialog.onConfirm = new LiveStreamListener(
                            liveStreaming8,
                            (byte) 11
                    );
                    chatOptionsDialog.show();
                }
                return;
            }
            case 25: {
                WeakReference<LiveStreaming> weakReference26 = LiveStreaming.activeRef;
                streaming.enterPip();
                return;
            }
            default: {
                WeakReference<LiveStreaming> weakReference27 = LiveStreaming.activeRef;
                // If there is no owner, null goes to showUserProfile as the id.
                RoomModels.RoomOwner roomOwner = streaming.owner;
                streaming.showUserProfile(roomOwner != null ? roomOwner.id : null);
                return;
            }
        }
    }
}
