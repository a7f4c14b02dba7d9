/*
 * Builds and runs a bottom-sheet dialog for sending a gift in a room: the user picks recipients, a
 * gift category and a gift, and the sheet posts a send request. showSheet must run first, because
 * it fills recipients, binds the views and creates the adapters that selectCategory, setSendMode
 * and updateButtons then use without null checks. The recipient, category and gift lists live in
 * this object and are shared with the adapters and click listeners it creates, each of which
 * receives this instance. Network results come back through callback objects for the catalog,
 * profile, gifters and send, which are also given this instance.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.GiftRepository;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.GiftModels;
import com.calbetro.probasilive.network.model.RoomModels;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public final class GiftSheet {
    public final Activity activity;
    public final RoomContext roomContext;
    public final GiftRepository giftRepository;
    public final UserRepository userRepository;
    /**
     * Used only by setSendMode to fetch the room's gifters.
     */
    public final ChatRelay socialRepository;
    public BottomSheetDialog giftDialog;

    /**
     * Rebuilt on each showSheet call, with the room owner first and then each seated user, one
     * entry per user id; the admin and selected flags drive the selection checks, the buttons and
     * the header.
     */
    public final ArrayList<GiftRecipientItem> recipients = new ArrayList<>();
    public final ArrayList<GiftModels.Category> categories = new ArrayList<>();
    /**
     * Gifts of the category at selectedCategory; selectCategory clears and refills it.
     */
    public final ArrayList currentGifts = new ArrayList();
    public int selectedCategory = 0;
    public GiftModels.Gift selectedGift;
    public int selectedGiftPosition;
    public TextView sendButton;
    public GiftCategoryAdapter categoryAdapter;
    public GiftGridAdapter giftAdapter;
    public ConcatenatedAdapter recipientAdapter;
    public TextView emptyGiftsText;
    public CircleImageView hostImage;
    public TextView hostNameText;
    public RecyclerView adminsRecycler;
    public View sendArea;
    public View adminsArea;
    public TextView sendTabText;
    public View sendTabDot;
    public TextView balanceText;
    public View recipientsEmptyView;
    public View hostDot;
    public ShimmerFrameLayout shimmerView;
    public TextView allButton;
    public TextView onlineButton;
    /**
     * Read from the cached profile in showSheet; it gates both the All and the Online buttons.
     */
    public boolean canGiftAll;
    public boolean onlineOnlyDisabled;
    /**
     * Set by sendGift to drop further sends; nothing in this class clears it, so a later send only
     * proceeds once other code resets it.
     */
    public boolean sending;

    /**
     * Diamond wallet balance, first taken from the cached profile in showSheet.
     */
    public long balance;

    public GiftSheet(Activity activity, RoomContext roomContext) {
        this.activity = activity;
        this.roomContext = roomContext;
        this.giftRepository = new GiftRepository(activity);
        this.userRepository = new UserRepository(activity);
        this.socialRepository = new ChatRelay(activity);
    }

    // True when at least one non-admin recipient exists and all of them are selected.
    public final boolean hasAllRecipientsSelected() {
        boolean hasNonAdmin = false;
        for (GiftRecipientItem recipient : recipients) {
            if (recipient.admin) continue;
            hasNonAdmin = true;
            if (!recipient.selected) return false;
        }
        // Admins are skipped, so a list of only admins yields false; e.g. [admin unselected, user
        // selected] yields true.
        return hasNonAdmin;
    }

    // True when at least one admin exists, all admins are selected and so are all other recipients.
    public final boolean hasAllAdminsSelected() {
        boolean hasAdmin = false;
        for (GiftRecipientItem recipient : recipients) {
            if (!recipient.admin) continue;
            hasAdmin = true;
            if (!recipient.selected) return false;
        }
        // Example: if every recipient is selected but none is an admin, the result is false; one
        // unselected admin also gives false even when all others are selected.
        return hasAdmin && hasAllRecipientsSelected();
    }

    public final void selectCategory(int index) {
        selectedCategory = index;
        currentGifts.clear();
        // An index past the loaded categories, or a category whose gifts are null, leaves the grid
        // empty instead of failing.
        if (index < categories.size() && categories.get(index).gifts != null) {
            currentGifts.addAll(categories.get(index).gifts);
        }
        giftAdapter.notifyDataSetChanged();
        // The empty-state view is looked up in the dialog, so this step is skipped until showSheet
        // has created giftDialog.
        View emptyView = giftDialog != null ? giftDialog.findViewById(ViewIds.giftGridEmptyId) : null;
        if (emptyView != null) {
            emptyView.setVisibility(currentGifts.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public final void setSendMode(boolean isSend) {
        // isSend true shows the admins area and hides the send area, and the tab text and host
        // name swap the brand and secondary colors so that only one tab looks active.
        sendArea.setVisibility(isSend ? View.GONE : View.VISIBLE);
        adminsArea.setVisibility(isSend ? View.VISIBLE : View.GONE);
        int accentColor = activity.getColor(ColorIds.colorBrand);
        int accent2Color = activity.getColor(ColorIds.btn_des_color);
        sendTabText.setTextColor(isSend ? accent2Color : accentColor);
        sendTabDot.setVisibility(isSend ? View.INVISIBLE : View.VISIBLE);
        if (hostNameText != null) hostNameText.setTextColor(isSend ? accentColor : accent2Color);
        if (hostDot != null) hostDot.setVisibility(isSend ? View.VISIBLE : View.INVISIBLE);
        // Only switching to this view asks the server for the room's gifters, and the request is
        // skipped when there is no room id.
        if (isSend) {
            String roomId = roomContext.roomId();
            if (roomId != null) socialRepository.enqueue(socialRepository.service.gifters(roomId), new GiftersCallback(this));
        }
    }

    public final void updateButtons() {
        if (allButton == null) return;
        int nonAdminCount = 0;
        for (GiftRecipientItem r : recipients) {
            if (!r.admin) nonAdminCount++;
        }
        // Shown only when gifting to all is allowed and there are at least two non-admins; e.g.
        // with one non-admin it is hidden.
        allButton.setVisibility(canGiftAll && nonAdminCount > 1 ? View.VISIBLE : View.GONE);
        allButton.setSelected(hasAllRecipientsSelected());
        if (onlineButton != null) {
            // The Online button appears only in a VOICE_ROOM context; when onlineOnlyDisabled is
            // set it is dimmed to half opacity but stays visible.
            boolean isVoiceRoom = "VOICE_ROOM".equals(roomContext.contextType());
            onlineButton.setVisibility(canGiftAll && isVoiceRoom ? View.VISIBLE : View.GONE);
            onlineButton.setSelected(hasAllAdminsSelected());
            onlineButton.setAlpha(onlineOnlyDisabled ? 0.5f : 1.0f);
        }
    }

    public final void updateHostHeader() {
        if (hostNameText == null || hostImage == null) return;
        GiftRecipientItem selected = null;
        for (GiftRecipientItem r : recipients) {
            if (r.selected) { selected = r; break; }
        }
        // Prefers the first selected recipient and otherwise the first in the list, so the owner
        // fallback below runs only when recipients is empty.
        if (selected == null && !recipients.isEmpty()) selected = recipients.get(0);
        String imageUrl = null;
        String name = "";
        if (selected != null) {
            imageUrl = selected.avatarUrl;
            name = selected.name != null ? selected.name : "";
        } else {
            // Fall back to the room owner when there is no recipient.
            RoomModels.RoomOwner owner = roomContext.owner();
            String ownerId = owner != null ? owner.id : null;
            if (owner != null && ownerId != null) {
                imageUrl = owner.avatarUrl;
                name = owner.name != null ? owner.name : "";
            }
            // Without an owner id there is no one to show, so the header falls back to the default
            // avatar and a blank name.
            if (ownerId == null) {
                hostNameText.setText("");
                hostImage.setImageResource(DrawableIds.sample_profile_img);
                return;
            }
        }
        hostNameText.setText(name);
        // A null or empty URL shows the default avatar directly; otherwise Glide loads the image
        // with that avatar as its placeholder.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(activity.getApplicationContext()).load(imageUrl).placeholder(DrawableIds.sample_profile_img).into(hostImage);
        } else {
            hostImage.setImageResource(DrawableIds.sample_profile_img);
        }
    }

    public final void sendGift(GiftModels.Gift gift, ArrayList receivers, ArrayList recipients, long amount) {
        // Ignores the call while a send is pending, and the send button is dimmed to show this.
        if (sending) return;
        sending = true;
        sendButton.setAlpha(0.5f);
        GiftModels.SendRequest request = new GiftModels.SendRequest();
        request.giftId = gift.id;
        request.receivers = receivers;
        // Each call sends a single gift: receivers goes into the request, while recipients and
        // amount reach only GiftSendCallback.
        request.quantity = 1;
        request.context = roomContext.contextType();
        request.contextId = roomContext.roomId();
        // A fresh random reference for each call lets every request be told apart.
        request.clientRef = UUID.randomUUID().toString();
        giftRepository.send(request, new GiftSendCallback(this, gift, recipients, amount));
    }

    public final void showSheet(String preselectedUserId) {
        View view = LayoutInflater.from(activity).inflate(ResourceIds.bottom_sheet_gifts, null);
        // Clearing recipients stops repeated showSheet calls from keeping earlier entries; seen
        // holds user ids so that a seated owner, or a user in two seats, is added only once.
        recipients.clear();
        HashSet seen = new HashSet();
        RoomModels.RoomOwner owner = roomContext.owner();
        if (owner != null && owner.id != null) {
            recipients.add(new GiftRecipientItem(owner.id, owner.name, owner.avatarUrl));
            seen.add(owner.id);
        }
        for (RoomModels.Seat seat : (List<RoomModels.Seat>) roomContext.seats()) {
            // seen.add returns false for an id that is already present, so one call both tests for
            // the id and records it.
            if (seat.user != null && seat.user.id != null && seen.add(seat.user.id)) {
                recipients.add(new GiftRecipientItem(seat.user.id, seat.user.name, seat.user.avatarUrl));
            }
        }
        boolean preselected = false;
        if (preselectedUserId != null) {
            for (GiftRecipientItem r : recipients) {
                if (r.id.equals(preselectedUserId)) { r.selected = true; preselected = true; break; }
            }
        }
        // If preselectedUserId is null or not found, the first recipient is selected instead, and
        // that is the owner when one exists.
        if (!preselected && !recipients.isEmpty()) {
            recipients.get(0).selected = true;
        }
        sendArea = view.findViewById(ViewIds.giftSheetSendAreaId);
        adminsArea = view.findViewById(ViewIds.giftAdminsAreaId);
        sendTabText = view.findViewById(ViewIds.giftTabSendTextId);
        sendTabDot = view.findViewById(ViewIds.giftTabSendDotId);
        balanceText = view.findViewById(ViewIds.giftBalanceId);
        sendButton = view.findViewById(ViewIds.giftSendBtnId);
        emptyGiftsText = view.findViewById(ViewIds.giftAdminsEmptyId);
        emptyGiftsText.setText(StringResources.no_gifts_yet);
        adminsRecycler = view.findViewById(ViewIds.giftAdminsRVId);
        hostDot = view.findViewById(ViewIds.giftTabHostDotId);
        shimmerView = view.findViewById(ViewIds.giftShimmerId);
        recipientsEmptyView = view.findViewById(ViewIds.giftRecipientsEmptyId);
        recipientsEmptyView.setVisibility(recipients.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recipientsRv = view.findViewById(ViewIds.giftRecipientsRVId);
        recipientsRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recipientAdapter = new ConcatenatedAdapter(this, (byte)2);
        recipientsRv.setAdapter(recipientAdapter);
        ApiModels.ProfileResponse profile = UserRepository.cached();
        // Boolean.TRUE.equals treats a null canGiftAll as false.
        canGiftAll = profile != null && profile.account != null && Boolean.TRUE.equals(profile.account.canGiftAll);
        allButton = view.findViewById(ViewIds.giftAllBtnId);
        allButton.setOnClickListener(new GiftSheetClickListener(this, (byte)0));
        onlineButton = view.findViewById(ViewIds.giftOnlineBtnId);
        onlineButton.setOnClickListener(new GiftSheetClickListener(this, (byte)1));
        // Relies on canGiftAll and both buttons being set just above.
        updateButtons();
        RecyclerView categoriesRv = view.findViewById(ViewIds.giftCategoriesRVId);
        categoriesRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new GiftCategoryAdapter(this);
        categoriesRv.setAdapter(categoryAdapter);
        RecyclerView giftGrid = view.findViewById(ViewIds.giftGridRVId);
        giftGrid.setLayoutManager(new GridLayoutManager(activity, 4));
        giftAdapter = new GiftGridAdapter(this);
        giftGrid.setAdapter(giftAdapter);
        // 48 dp converted to pixels, e.g. 96 at density 2.0, and handed to the grid's scroll
        // listener together with the categories list.
        float threshold = 48.0f * activity.getResources().getDisplayMetrics().density;
        GridScrollListener scrollListener = new GridScrollListener(this, threshold, categoriesRv);
        giftGrid.addOnScrollListener(scrollListener);
        hostImage = view.findViewById(ViewIds.giftHostImgId);
        hostNameText = view.findViewById(ViewIds.giftHostNameId);
        hostNameText.setText("");
        updateHostHeader();
        view.findViewById(ViewIds.giftHostChipId).setOnClickListener(new GiftSheetClickListener(this, (byte)2));
        view.findViewById(ViewIds.giftTabSendId).setOnClickListener(new GiftSheetClickListener(this, (byte)3));
        sendButton.setOnClickListener(new GiftSheetClickListener(this, (byte)4));
        giftDialog = new BottomSheetDialog(activity);
        giftDialog.setContentView(view);
        giftDialog.setOnDismissListener(new DismissListener(this, (byte)1));
        giftDialog.show();
        // The catalog is loaded after the dialog is shown, and CatalogCallback receives the
        // result.
        giftRepository.loadCatalog(new CatalogCallback(this));
        ApiModels.ProfileResponse cached = UserRepository.cached();
        if (cached != null) {
            // Shows the cached diamond balance at once, before loadMyProfile fetches a fresh
            // profile through ProfileCallback.
            balance = cached.wallet("DIAMOND");
            if (balanceText != null) balanceText.setText(PriceFormatter.format(balance));
        }
        if (giftDialog != null) {
            userRepository.loadMyProfile(false, new ProfileCallback(this));
        }
    }
}
