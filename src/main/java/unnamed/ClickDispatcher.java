/*
 * Routes clicks from many screens through one View.OnClickListener: each instance captures an
 * owner, a payload and an action code, and onClick casts the owner and payload to the types that
 * code expects before acting. Handlers open confirmation dialogs, popup menus and a media preview
 * sheet, start activities, enqueue network requests with their own callbacks, copy text to the
 * clipboard, and change selection state. Most state is shared through fields on the owner or on
 * objects it reaches, such as selected positions, flags and lists, which a handler changes before
 * notifying the affected adapter. Whoever builds an instance must pair the code with matching
 * owner and payload types, because a mismatch only fails with ClassCastException when the view is
 * clicked. Any code outside 0 to 27 falls through to the diamond package handler.
 */
package unnamed;

import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.MediaViewActivity;
import com.calbetro.probasilive.activity.MonitorBlockListActivity;
import com.calbetro.probasilive.activity.My_Level_Activity;
import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.activity.OfficialInboxActivity;
import com.calbetro.probasilive.activity.Post_Comments_Activity;
import com.calbetro.probasilive.activity.Post_Create_Activity;
import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.activity.Report_Reason_Activity;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.activity.Withdraw_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_diamond_recharge_Activity;
import com.calbetro.probasilive.games.WheelGameSheet;
import com.calbetro.probasilive.model.GiftTarget;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.FeedApi;
import com.calbetro.probasilive.network.TopUpApi;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.OfficialModels;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.network.model.StoreModels;
import com.calbetro.probasilive.network.model.WithdrawModels;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.StoreItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared click listener; {@code action} selects which handler runs for the captured owner and payload.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the handler in onClick; values 0 to 27 have their own cases and every other byte
     * value, including negatives, reaches the default branch.
     */
    public final byte action;
    /**
     * Object the handler acts on, such as an adapter, view holder, activity, fragment or dialog;
     * its required type depends on action.
     */
    public final Object owner;
    /**
     * Per-click data for the handler, such as a model item, URL, file, view or dialog; it may be
     * null only where the matching case checks for null.
     */
    public final Object payload;

    /**
     * Stores the three values unchanged; nothing is validated here, so a wrong owner or payload
     * type surfaces only at click time.
     */
    public ClickDispatcher(Object owner, Object payload, byte action) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Copies the fields into locals and branches on the action code; each case does its work
     * synchronously on the click, apart from the network request, image and SVGA loads and video
     * playback that it starts.
     */
    @Override
    public final void onClick(View view) {
        byte action = this.action;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (action) {
            case 0:
                MonitorBlockViewHolder holder = (MonitorBlockViewHolder) owner;
                ApiModels.MonitorBlock block = (ApiModels.MonitorBlock) payload;
                MonitorBlockListActivity activity = holder.activity;
                String name = block.name;
                // Falls back to the block id when the name is null or empty, so the dialog message
                // always names the block somehow.
                String displayName = name != null && !name.isEmpty() ? block.name : block.id;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                int monitor_blocks_unblock = StringResources.monitor_blocks_unblock;
                builder.setTitle(monitor_blocks_unblock);
                int monitor_blocks_unblock_ask = StringResources.monitor_blocks_unblock_ask;
                ApiModels.BlockHost host = block.host;
                // The second format argument is the host's name, or an empty string when the block
                // has no host.
                builder.setMessage(activity.getString(monitor_blocks_unblock_ask, displayName, host == null ? "" : host.name));
                int cancel = StringResources.cancel;
                // A null listener makes Cancel only close the dialog.
                builder.setNegativeButton(cancel, null);
                int monitor_blocks_unblock1 = StringResources.monitor_blocks_unblock;
                // Unblocking happens only through this listener, built with mode 1, when the user
                // confirms with the positive button.
                BlockActionListener listener = new BlockActionListener(activity, block, (byte) 1);
                builder.setPositiveButton(monitor_blocks_unblock1, listener);
                builder.create().show();
                break;
            case 1:
                My_Level_Activity my_Level_Activity = (My_Level_Activity) owner;
                ApiModels.LevelTier tier = (ApiModels.LevelTier) payload;
                String[] privilegeKeys = My_Level_Activity.privilegeKeys;
                // Stores the tapped tier as the selected one, then rebinds from the cached
                // response so the screen reflects it; with no response loaded yet, only the
                // selection is stored.
                my_Level_Activity.selectedTierNumber = tier.tier;
                ApiModels.MyLevelResponse response = my_Level_Activity.levelResponse;
                if (response != null) my_Level_Activity.bindResponse(response);
                break;
            case 2:
                Context context = (My_Level_Activity) owner;
                Class targetActivity = (Class) payload;
                String[] keys = My_Level_Activity.privilegeKeys;
                // The payload is the Class of the activity to open, started from the level screen
                // as context.
                context.startActivity(new Intent(context, targetActivity));
                break;
            case 3:
                NewsFeedAdapter adapter = (NewsFeedAdapter) owner;
                FeedApi.Person person = (FeedApi.Person) payload;
                News_Feed_Activity activity2 = adapter.activity;
                // A null person or a person without a public id opens nothing.
                if (person != null) {
                    String publicId = person.publicId;
                    if (publicId != null) Public_Profile_Activity.start(activity2, publicId);
                }
                break;
            case 4:
                NewsFeedAdapter adapter2 = (NewsFeedAdapter) owner;
                String url = (String) payload;
                Context context2 = adapter2.activity;
                // Opens the media viewer on the tapped URL, passing false as the viewer intent's
                // flag.
                context2.startActivity(MediaViewActivity.createIntent(context2, url, false));
                break;
            case 5:
                OfficialInboxActivity officialInboxActivity = (OfficialInboxActivity) owner;
                Dialog dialog = (Dialog) payload;
                // The confirmation dialog is dismissed first, then the clear button is disabled so
                // it cannot send a second clear request while this one runs; the result is handled
                // by ClearChannelListener.
                dialog.dismiss();
                officialInboxActivity.clearButton.setEnabled(false);
                officialInboxActivity.officialApi.clear(officialInboxActivity.channel).enqueue(new ClearChannelListener(officialInboxActivity));
                break;
            case 6:
                SystemMessageAdapter messageAdapter = (SystemMessageAdapter) owner;
                ChannelItem channelItem = (ChannelItem) payload;
                InboxHolder holder1 = messageAdapter.itemClickListener;
                String channelId = channelItem.channelId;
                InboxFragment fragment = holder1.fragment;
                // Goes through the fragment's adapter, not the one that received the click, to
                // find the channel by id.
                SystemMessageAdapter adapter3 = (SystemMessageAdapter) fragment.adapter;
                OfficialModels.Channel channel = (OfficialModels.Channel) adapter3.channelsById.get(channelId);
                if (channel != null) {
                    // Marks the channel read locally before opening it; an unknown id skips this
                    // and still opens the inbox.
                    channel.unread = 0;
                    // Checks the first three fixed entries and refreshes each one whose channel id
                    // matches; for example a match at ITEMS[1] calls notifyItemChanged(1).
                    for (int i = 0; i < 3; i++) {
                        if (SystemMessageAdapter.ITEMS[i].channelId.equals(channelId)) {
                            adapter3.notifyItemChanged(i);
                        }
                    }
                }
                Context context3 = fragment.requireContext();
                // The channel id travels to the inbox screen as the "channel" extra.
                context3.startActivity(new Intent(context3, OfficialInboxActivity.class).putExtra("channel", channelId));
                break;
            case 7:
                MusicAdapter musicAdapter = (MusicAdapter) owner;
                int adapterPosition = ((MusicViewHolder) payload).getAdapterPosition();
                // NO_POSITION means the holder is no longer bound to an item, for example while it
                // is being removed, so the click is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    PlayerViews views = musicAdapter.playerViews;
                    // The track is read at the holder's current position, so it matches the row
                    // the user tapped even after list changes.
                    MusicItem item = musicAdapter.items.get(adapterPosition);
                    LiveStreaming activity3 = (LiveStreaming) views.host;
                    View playerContainer = (View) views.playerContainer;
                    TextView playerTitle = (TextView) views.titleView;
                    TextView playerArtist = (TextView) views.artistView;
                    ImageView playerThumb = (ImageView) views.thumbView;
                    SeekBar playerSeekBar = (SeekBar) views.seekBar;
                    TextView playerCurrent = (TextView) views.currentTimeView;
                    TextView playerTotal = (TextView) views.totalTimeView;
                    WeakReference reference = LiveStreaming.activeRef;
                    // Passes the player widgets captured in the adapter's PlayerViews so the
                    // activity can fill the shared player panel for this track and position.
                    activity3.playTrack(item, adapterPosition, playerContainer, playerTitle, playerArtist, playerThumb, playerSeekBar, playerCurrent, playerTotal);
                    RecyclerView recycler = (RecyclerView) views.musicRecycler;
                    // Refreshes every row after playback starts; there is no refresh when the
                    // recycler has no adapter attached.
                    if (recycler.getAdapter() != null)
                        recycler.getAdapter().notifyDataSetChanged();
                }
                break;
            case 8:
                CommentsAdapter commentsAdapter = (CommentsAdapter) owner;
                FeedApi.Person person1 = (FeedApi.Person) payload;
                Post_Comments_Activity activity4 = commentsAdapter.activity;
                // Same rule as the feed: only a non-null person with a public id opens a profile.
                if (person1 != null) {
                    String publicId = person1.publicId;
                    if (publicId != null) Public_Profile_Activity.start(activity4, publicId);
                }
                break;
            case 9:
                ConcatenatedAdapter adapter4 = (ConcatenatedAdapter) owner;
                File file = (File) payload;
                Post_Create_Activity activity5 = (Post_Create_Activity) adapter4.delegate;
                boolean uploading = activity5.isUploading;
                ArrayList photos = activity5.photoFiles;
                // Photos cannot be removed while an upload is in progress; the click is then
                // ignored.
                if (!uploading) {
                    // indexOf matches with File.equals, so the same path is found; a file no
                    // longer in the list (index -1) is left alone.
                    int indexOf = photos.indexOf(file);
                    if (indexOf >= 0) {
                        photos.remove(indexOf);
                        // The file is removed from the list and deleted from disk before the
                        // preview is rebuilt from the remaining files.
                        file.delete();
                        activity5.updatePhotoPreview();
                    }
                }
                break;
            case 10:
                Condition2 condition = (Condition2) owner;
                AppCompatDialog dialog1 = (BottomSheetDialog) payload;
                // The sheet stays open when the condition returns false.
                if (condition.run()) dialog1.dismiss();
                break;
            case 11:
                ProfileSaveListener listener2 = (ProfileSaveListener) owner;
                String[] values = (String[]) payload;
                ProfileSaveContext saveContext = listener2.context;
                ProfileEditor editor = saveContext.editor;
                AppCompatDialog dialog2 = saveContext.dialog;
                // Throws NullPointerException when the editor is null, before the dialog is
                // dismissed or any request is built.
                editor.getClass();
                dialog2.dismiss();
                ApiModels.UpdateProfileRequest request = new ApiModels.UpdateProfileRequest();
                // The payload array must hold at least two entries: index 0 is sent as the country
                // and index 1 as the country code.
                request.country = values[0];
                request.countryCode = values[1];
                Edit_Profile_Activity activity6 = editor.host.activity;
                activity6.saveProfile(request);
                break;
            case 12:
                Public_Profile_Activity profile_Activity = (Public_Profile_Activity) owner;
                String text = (String) payload;
                // The payload string is handed unchanged to the voice room's start2 entry point.
                Voice_room_Activity.start2(profile_Activity, text);
                break;
            case 13:
                MediaHolder holder2 = (MediaHolder) owner;
                String url2 = (String) payload;
                Context context4 = holder2.context;
                context4.startActivity(MediaViewActivity.createIntent(context4, url2, false));
                break;
            case 14:
                SupporterAdapter supporterAdapter = (SupporterAdapter) owner;
                ApiModels.Supporter supporter = (ApiModels.Supporter) payload;
                String id = supporter.id;
                // Skips tapping on one's own entry: a supporter whose id equals the activity's
                // userId, or has a null id, opens no profile.
                if (id != null && !id.equals(supporterAdapter.activity.userId))
                    Public_Profile_Activity.start(view.getContext(), supporter.id);
                break;
            case 15:
                Report_Reason_Activity report_Reason_Activity = (Report_Reason_Activity) owner;
                ApiModels.ReportReason reason = (ApiModels.ReportReason) payload;
                // Stores the reason's key as the current selection in userName; the loop below
                // compares each chip's tag against it.
                report_Reason_Activity.userName = reason.key;
                for (int i1 = 0; i1 < report_Reason_Activity.chipsLayout.getChildCount(); i1++) {
                    View childAt = report_Reason_Activity.chipsLayout.getChildAt(i1);
                    // Exactly the chips whose tag equals the stored key get the selected
                    // background; every other chip, including untagged ones, is reset to the
                    // normal background.
                    childAt.setBackgroundResource((childAt.getTag() != null && childAt.getTag().equals(report_Reason_Activity.userName)) ? DrawableIds.report_chip_selected : DrawableIds.report_chip_normal);
                    if (childAt instanceof TextView)
                        ((TextView) childAt).setTextColor(report_Reason_Activity.getColor(ColorIds.text_color));
                }
                break;
            case 16:
                RoomListAdapter roomListAdapter = (RoomListAdapter) owner;
                RoomModels.RoomListItem item2 = (RoomModels.RoomListItem) payload;
                RoomItemCallback callback = roomListAdapter.listener;
                // With no listener set, the click does nothing.
                if (callback != null) callback.onRoomClick(item2);
                break;
            case 17:
                MusicPlaylistAdapter playlistAdapter = (MusicPlaylistAdapter) owner;
                int adapterPosition1 = ((MusicItemViewHolder) payload).getAdapterPosition();
                // Mirrors the live-streaming playlist handler, but plays through the voice room's
                // playMusicItem and ignores unbound holders.
                if (adapterPosition1 != RecyclerView.NO_POSITION) {
                    PlayerViews views2 = playlistAdapter.playerViews;
                    RecyclerView playlistRecycler = (RecyclerView) views2.musicRecycler;
                    MusicItem item3 = playlistAdapter.items.get(adapterPosition1);
                    Voice_room_Activity activity7 = (Voice_room_Activity) views2.host;
                    View playerContainer2 = (View) views2.playerContainer;
                    TextView playerTitle2 = (TextView) views2.titleView;
                    TextView playerArtist2 = (TextView) views2.artistView;
                    ImageView playerThumb2 = (ImageView) views2.thumbView;
                    SeekBar playerSeekBar2 = (SeekBar) views2.seekBar;
                    TextView playerCurrent2 = (TextView) views2.currentTimeView;
                    TextView playerTotal2 = (TextView) views2.totalTimeView;
                    activity7.playMusicItem(item3, adapterPosition1, playerContainer2, playerTitle2, playerArtist2, playerThumb2, playerSeekBar2, playerCurrent2, playerTotal2);
                    // Every row is refreshed after playback starts; no refresh when the recycler
                    // has no adapter.
                    if ((MusicPlaylistAdapter) playlistRecycler.getAdapter() != null)
                        ((MusicPlaylistAdapter) playlistRecycler.getAdapter()).notifyDataSetChanged();
                }
                break;
            case 18:
                ItemAdapter itemAdapter = (ItemAdapter) owner;
                StoreItem storeItem = (StoreItem) payload;
                Context context5;
                // Builds a new preview sheet on each click; it is shown at the end of this case
                // and released through its dismiss listener.
                BottomSheetDialog sheetDialog = new BottomSheetDialog((context5 = itemAdapter.context), AppResourceIds.CustomBottomSheetDialogTheme);
                View contentView = LayoutInflater.from(context5).inflate(ResourceIds.dialog_store_preview_miuw, null);
                sheetDialog.setContentView(contentView);
                View sheetView = sheetDialog.findViewById(DesignIds.design_bottom_sheet);
                if (sheetView != null) {
                    sheetView.setBackgroundResource(android.R.color.transparent);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(sheetView);
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED; with skipCollapsed the sheet
                    // opens fully and closes without stopping at the collapsed height.
                    behavior.setState(3);
                    behavior.setSkipCollapsed(true);
                    int heightPixels = context5.getResources().getDisplayMetrics().heightPixels;
                    ViewGroup.LayoutParams layoutParams = sheetView.getLayoutParams();
                    // Caps the sheet at 90 percent of the screen; a 2000 pixel display gives a
                    // 1800 pixel sheet.
                    layoutParams.height = (int) (heightPixels * 0.9);
                    sheetView.setLayoutParams(layoutParams);
                }
                TextView nameText = contentView.findViewById(ViewIds.previewItemNameId);
                SVGAImageView previewSvga = contentView.findViewById(ViewIds.previewSvgaPlayerId);
                ImageView previewImage = contentView.findViewById(ViewIds.previewStaticImageId);
                VideoView previewVideo = contentView.findViewById(ViewIds.previewVideoViewId);
                ImageView closeBtn = contentView.findViewById(ViewIds.previewCloseId);
                View frameContainer = contentView.findViewById(ViewIds.framePreviewContainerId);
                ImageView placeholderImage = contentView.findViewById(ViewIds.previewProfilePlaceholderId);
                SVGAImageView frameSvga = contentView.findViewById(ViewIds.previewFrameSvgaPlayerId);
                ImageView frameImageView = contentView.findViewById(ViewIds.previewFrameStaticImageId);
                VideoView frameVideo = contentView.findViewById(ViewIds.previewFrameVideoViewId);
                // The audio manager is shared by the video prepared listeners and the dismiss
                // listener.
                AudioManager manager = (AudioManager) context5.getSystemService("audio");
                // Items without a name show the fixed text "Preview Item".
                nameText.setText(storeItem.getName() != null ? storeItem.getName() : "Preview Item");
                String imageUrl = ApiClient.getResolvedFrameUrl(storeItem.getImageUrl());
                // Frame items are drawn over the current user's profile picture inside the frame
                // container; all other categories use the single preview area in the else branch.
                if ("frame".equalsIgnoreCase(storeItem.getCategory())) {
                    if (frameContainer != null) frameContainer.setVisibility(View.VISIBLE);
                    previewSvga.setVisibility(View.GONE);
                    previewImage.setVisibility(View.GONE);
                    String currentUserProfileUrl = PrefsHolder.getInstance(context5).getUserImage();
                    String resolvedProfileUrl = ApiClient.getResolvedProfileUrl(currentUserProfileUrl);
                    if (placeholderImage != null) {
                        // The placeholder image also stands in when the profile picture fails to
                        // load.
                        RequestBuilder<Drawable> request1 = Glide.with(context5).load(resolvedProfileUrl).placeholder(DrawableIds.ic_profile_placeholder);
                        request1.error(DrawableIds.ic_profile_placeholder).into(placeholderImage);
                    }
                    // The media type comes only from the URL's lowercase suffix: .svga goes to the
                    // SVGA player, .mp4 or .webm to the video view, and any other suffix is loaded
                    // as an image.
                    if (imageUrl.toLowerCase().endsWith(".svga")) {
                        if (frameSvga != null) {
                            frameSvga.setVisibility(View.VISIBLE);
                            SvgaLoader.getInstance(context5).load(imageUrl, frameSvga, null, false, false, null);
                        }
                        if (frameImageView != null) frameImageView.setVisibility(View.GONE);
                        if (frameVideo != null) frameVideo.setVisibility(View.GONE);
                    } else if (imageUrl.toLowerCase().endsWith(".mp4") || imageUrl.toLowerCase().endsWith(".webm")) {
                        if (frameSvga != null) frameSvga.setVisibility(View.GONE);
                        if (frameImageView != null) frameImageView.setVisibility(View.GONE);
                        if (frameVideo != null) {
                            frameVideo.setVisibility(View.VISIBLE);
                            frameVideo.setVideoURI(Uri.parse(imageUrl));
                            // Action 0 of the prepared listener is used for the frame video and 1
                            // for the plain preview video.
                            frameVideo.setOnPreparedListener(new FocusOnPreparedListener(manager, (byte) 0));
                            frameVideo.start();
                        }
                    } else {
                        if (frameSvga != null) frameSvga.setVisibility(View.GONE);
                        if (frameVideo != null) frameVideo.setVisibility(View.GONE);
                        if (frameImageView != null) {
                            frameImageView.setVisibility(View.VISIBLE);
                            RequestBuilder<Drawable> request2 = Glide.with(context5).load(imageUrl).placeholder(DrawableIds.no_data_icon);
                            request2.into(frameImageView);
                        }
                    }
                } else {
                    if (frameContainer != null) frameContainer.setVisibility(View.GONE);
                    // Themes are cropped to fill the preview, while other categories are scaled to
                    // fit inside it.
                    if ("theme".equalsIgnoreCase(storeItem.getCategory()))
                        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    else
                        previewImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    if (imageUrl.toLowerCase().endsWith(".svga")) {
                        previewSvga.setVisibility(View.VISIBLE);
                        previewImage.setVisibility(View.GONE);
                        if (previewVideo != null) previewVideo.setVisibility(View.GONE);
                        SvgaLoader.getInstance(context5).load(imageUrl, previewSvga, null, false, false, null);
                    } else if (imageUrl.toLowerCase().endsWith(".mp4") || imageUrl.toLowerCase().endsWith(".webm")) {
                        previewSvga.setVisibility(View.GONE);
                        previewImage.setVisibility(View.GONE);
                        if (previewVideo != null) {
                            previewVideo.setVisibility(View.VISIBLE);
                            previewVideo.setVideoURI(Uri.parse(imageUrl));
                            previewVideo.setOnPreparedListener(new FocusOnPreparedListener(manager, (byte) 1));
                            previewVideo.start();
                        }
                    } else {
                        previewSvga.setVisibility(View.GONE);
                        if (previewVideo != null) previewVideo.setVisibility(View.GONE);
                        previewImage.setVisibility(View.VISIBLE);
                        RequestBuilder<Drawable> request3 = Glide.with(context5).load(imageUrl).placeholder(DrawableIds.no_data_icon);
                        request3.into(previewImage);
                    }
                }
                // Code 21 selects the dismiss behaviour of DialogDismissClickListener for the
                // close button.
                closeBtn.setOnClickListener(new DialogDismissClickListener(sheetDialog, (byte) 21));
                // On dismiss, this listener receives both SVGA players, both video views, the URL
                // and the audio manager.
                sheetDialog.setOnDismissListener(new PlayerDismissListener(itemAdapter, previewSvga, frameSvga, imageUrl, previewVideo, frameVideo, manager));
                sheetDialog.show();
                break;
            case 19:
                StoreTabFragment storeTabFragment = (StoreTabFragment) owner;
                StoreModels.StoreItem item4 = (StoreModels.StoreItem) payload;
                // The popup has one entry per price option, in list order.
                List list = StoreTabFragment.getPriceOptions(item4);
                PopupMenu popupMenu = new PopupMenu(storeTabFragment.requireContext(), view);
                for (int i3 = 0; i3 < list.size(); i3++) {
                    Object[] args = new Object[2];
                    args[0] = storeTabFragment.formatDays(((StoreModels.PriceOption) list.get(i3)).validityDays);
                    args[1] = PriceFormatter.format(PriceFormatter.parse(((StoreModels.PriceOption) list.get(i3)).priceDiamond));
                    // Each menu item's id and order equal the option's index in the list, so the
                    // third option gets id 2; the label combines formatted days and diamond price.
                    popupMenu.getMenu().add(0, i3, i3, storeTabFragment.getString(StringResources.store_days_option, args));
                }
                // The chosen item and the tapped store item go to StoreMenuListener.
                popupMenu.setOnMenuItemClickListener(new StoreMenuListener(storeTabFragment, item4));
                popupMenu.show();
                break;
            case 20:
                MultiTypeRecyclerAdapter multiAdapter = (MultiTypeRecyclerAdapter) owner;
                GiftTarget target = (GiftTarget) payload;
                ActivityHolder holder3 = (ActivityHolder) multiAdapter.dataSource;
                // When the adapter has no activity holder, the tap does not change the target's
                // selection.
                if (holder3 != null) {
                    Voice_room_Activity vrActivity = holder3.activity;
                    // Flips the target's selection, then refreshes the whole guest list.
                    target.setSelected(!target.isSelected());
                    vrActivity.guestAdapter.notifyDataSetChanged();
                }
                break;
            case 21:
                Voice_room_Activity vrActivity2 = (Voice_room_Activity) owner;
                View matchingView = (View) payload;
                // Hides the matching view when one was captured; the toast is shown either way.
                if (matchingView != null) matchingView.setVisibility(View.GONE);
                Toast.makeText(vrActivity2, "Matching canceled", Toast.LENGTH_SHORT).show();
                break;
            case 22:
                Voice_room_Activity vrActivity3 = (Voice_room_Activity) owner;
                ImageView repeatIcon = (ImageView) payload;
                // Flips isMusicPaused, which drives the repeat icon and toast text below.
                vrActivity3.isMusicPaused = !vrActivity3.isMusicPaused;
                repeatIcon.setImageResource(vrActivity3.isMusicPaused ? DrawableIds.ic_player_repeat_seleced : DrawableIds.ic_player_repeat);
                // Clears any tint so the swapped icon shows in its own colours.
                repeatIcon.clearColorFilter();
                Toast.makeText(vrActivity3, vrActivity3.isMusicPaused ? "Repeat Single Track: ON" : "Repeat Track: OFF", Toast.LENGTH_SHORT).show();
                break;
            case 23:
                Dialog rechargeDialog = (Dialog) owner;
                TaskRunnable task = (TaskRunnable) payload;
                // The dialog is dismissed before the task runs.
                rechargeDialog.dismiss();
                task.run();
                break;
            case 24:
                Voice_room_Activity vrActivity4 = (Voice_room_Activity) owner;
                ArrayList<GiftTarget> list2 = (ArrayList<GiftTarget>) payload;
                // Toggles between selecting every target and clearing the selection
                boolean allSelected = true;
                // An empty list leaves allSelected true, so its loop sets nothing and the adapter
                // is still refreshed.
                for (GiftTarget target2 : list2) {
                    if (!target2.isSelected()) {
                        allSelected = false;
                        break;
                    }
                }
                for (GiftTarget target3 : list2) target3.setSelected(!allSelected);
                vrActivity4.guestAdapter.notifyDataSetChanged();
                break;
            case 25:
                Voice_room_Activity vrActivity5 = (Voice_room_Activity) owner;
                String userId = (String) payload;
                ClipboardManager clipboardManager = (ClipboardManager) vrActivity5.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("User ID", userId);
                // Without a clipboard service, nothing is copied and no toast is shown.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(vrActivity5, "ID Copied: " + userId, Toast.LENGTH_SHORT).show();
                }
                break;
            case 26:
                // Delegates entirely to the wheel game sheet, passing the dialog and the clicked
                // view.
                WheelGameSheet.onRechargeDialogClick((WheelGameSheet) owner, (Dialog) payload, view);
                break;
            case 27:
                WithdrawRateAdapter rateAdapter = (WithdrawRateAdapter) owner;
                int bindingAdapterPosition = ((WithdrawViewHolder) payload).getBindingAdapterPosition();
                // Unbound holders are ignored.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    Withdraw_Activity withdrawActivity = rateAdapter.listener.activity;
                    WithdrawModels.InfoResponse infoResponse = withdrawActivity.infoResponse;
                    // The position must index a loaded item: info and its items must be non-null
                    // and the position below items.size(); for example three items accept
                    // positions 0 to 2.
                    if (infoResponse != null && infoResponse.items != null && bindingAdapterPosition < infoResponse.items.size()) {
                        withdrawActivity.selectedPosition = bindingAdapterPosition;
                        withdrawActivity.refreshSelection();
                    }
                }
                break;
            default:
                // Handles every action code not listed above by selecting a diamond package and
                // copying its figures into the custom amount fields.
                DiamondPackageHolder diamondHolder = (DiamondPackageHolder) owner;
                TopUpApi.Package aPackage = (TopUpApi.Package) payload;
                Work_center_diamond_recharge_Activity diamondActivity = (Work_center_diamond_recharge_Activity) diamondHolder.activity;
                DiamondPackageAdapter packageAdapter = diamondActivity.packageAdapter;
                int bindingAdapterPosition1 = diamondHolder.getBindingAdapterPosition();
                // The previous selection is saved before being replaced so both the old row and
                // the new row are redrawn; the old row is skipped when nothing was selected.
                int oldSelectedPosition = packageAdapter.selectedPosition;
                packageAdapter.selectedPosition = bindingAdapterPosition1;
                if (oldSelectedPosition != RecyclerView.NO_POSITION)
                    packageAdapter.notifyItemChanged(oldSelectedPosition);
                packageAdapter.notifyItemChanged(bindingAdapterPosition1);
                diamondActivity.selectedPackage = aPackage;
                // The flag is set only around the two setText calls and cleared before
                // updateSelectedPackage, so a text watcher that checks it can tell these edits
                // apart from typing.
                diamondActivity.suppressTextWatcher = true;
                // Shows base plus bonus diamonds; 100 with a 10 bonus shows "110".
                diamondActivity.customDiamondsEdit.setText(String.valueOf(aPackage.diamonds + aPackage.bonusDiamonds));
                TextView amountEdit = diamondActivity.customAmountEdit;
                Double discountPrice = aPackage.discountPrice;
                // The discount price is used only when present and lower than the list price;
                // price 5.0 with discount 4.5 gives 4.5, while a missing or higher discount keeps
                // the price.
                double value = (discountPrice != null && discountPrice < aPackage.price) ? aPackage.discountPrice : aPackage.price;
                // Whole amounts drop the decimal part, so 10.0 shows "10" and 4.5 shows "4.5".
                amountEdit.setText(value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value));
                diamondActivity.suppressTextWatcher = false;
                diamondActivity.updateSelectedPackage();
                break;
        }
    }
}
