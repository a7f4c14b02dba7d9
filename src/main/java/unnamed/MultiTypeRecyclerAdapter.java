/*
 * Drives several unrelated RecyclerView lists from one adapter class, with the mode byte fixed by
 * the constructor: audience pane, recharge history, invite income ranking, mic seats, my
 * invitations, referral tasks, gift targets and SVIP tier pages. getItemCount, onCreateViewHolder
 * and onBindViewHolder all switch on that same byte and cast the two Object fields to what that
 * mode stores in them. The caller must therefore pair each mode with the right field contents. The
 * static bindGiftCount styles a seat's gift counter and is also called from the mic-seat binding.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.R;
import com.calbetro.probasilive.network.invite.ReferralUser;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PictureDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calbetro.probasilive.activity.Invitation_Bonus_Activity;
import com.calbetro.probasilive.activity.My_Invitation_Activity;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.custom.SvipDetailView;
import com.calbetro.probasilive.model.GiftTarget;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.model.RechargeHistory;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.invite.InviteIncomeRankModel;
import com.calbetro.probasilive.network.invite.ReferralTask;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.SvipTierModel;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class MultiTypeRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Mode selector used by every switch: 0 audience, 1 recharge history, 2 income rank, 3 mic
     * seats, 4 invitations, 5 referral tasks, 6 gift targets, and 7 or any other value falls to
     * the SVIP tier branches. It is distinct from the per-position view type that RecyclerView
     * passes to onCreateViewHolder.
     */
    public final byte viewType;
    /**
     * Holds the hosting fragment in mode 0, the hosting activity in mode 7, and the row list in
     * modes 1, 2, 4 and 5.
     */
    public Object dataSource;
    /**
     * Holds the row list in modes 3, 6 and 7, and the host used for inflation, colors and Glide in
     * modes 1, 2, 4 and 5. In mode 0 it caches the inner audience adapter, which is created on the
     * first bind.
     */
    public Object owner;

    /**
     * SVIP mode: the activity is kept to build a SvipDetailView per page, and the tier list is
     * both the count and the data for each page.
     */
    public MultiTypeRecyclerAdapter(Voice_room_Activity voiceRoomActivity, List<SvipTierModel> tiers) {
        this.dataSource = voiceRoomActivity;
        this.owner = tiers;
        this.viewType = 7;
    }

    /**
     * Audience mode: owner stays null until position 0 is first bound and creates the inner
     * adapter.
     */
    public MultiTypeRecyclerAdapter(AudienceListFragment fragment) {
        this.dataSource = fragment;
        this.viewType = 0;
    }

    /**
     * Recharge-history mode: a null list is tolerated by getItemCount, which then reports zero
     * rows.
     */
    public MultiTypeRecyclerAdapter(BaseActivity activity, List items) {
        this.owner = activity;
        this.dataSource = items;
        this.viewType = 1;
    }

    /**
     * Income-rank mode starts with an empty list in dataSource. Rows appear only after that list
     * is filled and the adapter is notified.
     */
    public MultiTypeRecyclerAdapter(Invitation_Bonus_Activity invitationBonusActivity) {
        this.dataSource = new ArrayList<>();
        this.owner = invitationBonusActivity;
        this.viewType = 2;
    }

    /**
     * Leaves both fields null. This is the only way to get modes 3 and 6, which read their list
     * from owner, so owner has to be assigned before the list is laid out. Mode 3 alone survives a
     * null list, by counting zero rows.
     */
    public MultiTypeRecyclerAdapter(byte viewType) {
        this.viewType = viewType;
    }

    /**
     * Referral-task mode: the context inflates rows and the list starts empty.
     */
    public MultiTypeRecyclerAdapter(Context context) {
        this.dataSource = new ArrayList<>();
        this.owner = context;
        this.viewType = 5;
    }

    /**
     * Invitation mode: a null list is replaced by an empty one, so counting and binding never see
     * null.
     */
    public MultiTypeRecyclerAdapter(My_Invitation_Activity myInvitationActivity, ArrayList dataSource) {
        this.owner = myInvitationActivity;
        this.dataSource = dataSource != null ? dataSource : new ArrayList();
        this.viewType = 4;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts the holder to the type its mode's onCreateViewHolder branch returns. A
        // holder from another mode would fail the cast.
        switch (this.viewType) {
            case 0: {
                AudienceAllViewHolder allHolder = (AudienceAllViewHolder) holder;
                Fragment fragment = (AudienceListFragment) this.dataSource;
                // getItemViewType gives each of the four positions its own type, and only type 0
                // inflates the real layout. That makes position 0 the only row with anything to
                // bind.
                if (position != 0) break;
                RecyclerView audienceRv = allHolder.itemView.findViewById(R.id.rvAudienceAll);
                View noAudienceMessage = allHolder.itemView.findViewById(R.id.noMoreAreaID);
                // A fragment that is detached or hosted by another activity makes the instanceof
                // test false, so the row is left as it is.
                if (audienceRv == null || !(fragment.getActivity() instanceof Voice_room_Activity)) {
                    break;
                }
                // The activity's own list object is handed to the inner adapter. A later
                // notifyDataSetChanged therefore shows whatever that list holds at that moment.
                ArrayList items = ((Voice_room_Activity) fragment.getActivity()).audienceList;
                items.size();
                // An empty audience shows the no-more message and removes the list with GONE.
                // A non-empty one reverses both.
                if (items.size() <= 0) {
                    if (noAudienceMessage != null) {
                        noAudienceMessage.setVisibility(View.VISIBLE);
                    }
                    audienceRv.setVisibility(View.GONE);
                    break;
                }
                if (noAudienceMessage != null) {
                    noAudienceMessage.setVisibility(View.GONE);
                }
                audienceRv.setVisibility(View.VISIBLE);
                // A RecyclerView cannot lay out children without a layout manager. It is set only
                // once, so a manager attached elsewhere is kept.
                if (audienceRv.getLayoutManager() == null) {
                    audienceRv.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                }
                // The first bind creates and caches the inner adapter in owner. Later binds reuse
                // it instead of building a new one each time.
                if (this.owner == null) {
                    Context context = fragment.getContext();
                    AudienceListAdapter audienceAdapter = new AudienceListAdapter(context, items);
                    this.owner = audienceAdapter;
                    audienceRv.setAdapter(audienceAdapter);
                    break;
                }
                // If the cached adapter is not the one on this RecyclerView, which happens when
                // the row view was recreated, it is reattached before the refresh.
                if (audienceRv.getAdapter() != this.owner) {
                    audienceRv.setAdapter((AudienceListAdapter) this.owner);
                }
                ((AudienceListAdapter) this.owner).notifyDataSetChanged();
                break;
            }

            case 1: {
                RechargeHistoryViewHolder rechargeHistoryViewHolder = (RechargeHistoryViewHolder) holder;
                // The row comes from the list in dataSource. owner is the activity that supplies
                // the currency symbol and the color resources below.
                final RechargeHistory info = (RechargeHistory) ((List) this.dataSource).get(position);
                // Concatenating with an empty string displays the id as text, whatever type the
                // getter returns.
                rechargeHistoryViewHolder.userIdText.setText("" + info.getTargetUserId());
                rechargeHistoryViewHolder.diamondsText.setText(PriceFormatter.format(info.getDiamonds()));
                rechargeHistoryViewHolder.amountText.setText(AppConfigManager.get((BaseActivity) this.owner).currencySymbol() + " " + info.getAmount());
                rechargeHistoryViewHolder.statusText.setText(info.getStatus());
                // The status is lowercased before comparing, so "SUCCESS" and "Success" both get
                // the green color. A null status becomes "" and falls to the neutral color.
                String string = info.getStatus() != null ? info.getStatus().toLowerCase() : "";
                if (string.equals("accepted") || string.equals("success") || string.equals("completed")) {
                    rechargeHistoryViewHolder.statusText.setTextColor(((BaseActivity) this.owner).getColor(R.color.green_color));
                } else if (string.equals("pending")) {
                    rechargeHistoryViewHolder.statusText.setTextColor(Color.parseColor("#FFC107"));
                } else if (string.equals("rejected") || string.equals("failed")) {
                    rechargeHistoryViewHolder.statusText.setTextColor(((BaseActivity) this.owner).getColor(R.color.red));
                } else {
                    rechargeHistoryViewHolder.statusText.setTextColor(((BaseActivity) this.owner).getColor(R.color.btn_des_color));
                }
                // Try the known server formats; fall back to the raw value if none parses
                String createdAt = info.getCreatedAt();
                String dateText = "";
                if (createdAt != null && !createdAt.isEmpty()) {
                    dateText = createdAt;
                    // Patterns are tried in order. A value with milliseconds and a trailing Z
                    // matches the first, one without milliseconds matches the second, and a
                    // space-separated value matches the third. Each is read as UTC, then formatted
                    // in the device's default zone as day, month and year, a line break, then
                    // 12-hour time.
                    String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd HH:mm:ss"};
                    for (String pattern : patterns) {
                        try {
                            DateFormat parser = new SimpleDateFormat(pattern, Locale.US);
                            parser.setTimeZone(TimeZone.getTimeZone("UTC"));
                            // A failed parse throws ParseException rather than returning null. The
                            // catch below swallows it and moves on to the next pattern, so the raw
                            // text stays when nothing matches.
                            Date date = parser.parse(createdAt);
                            if (date != null) {
                                dateText = new SimpleDateFormat("dd MMM yyyy\nhh:mm a", Locale.US).format(date);
                                break;
                            }
                        } catch (ParseException ignored) {
                        }
                    }
                }
                rechargeHistoryViewHolder.dateText.setText(dateText);
                rechargeHistoryViewHolder.itemView.setOnClickListener(new ClickDispatcher2(this, info, (byte) 15));
                // Only the final row, at position getItemCount() - 1, loses its side and bottom
                // padding and its bottom margin. Every other row skips the rest of this case.
                if (position != this.getItemCount() - 1) break;
                rechargeHistoryViewHolder.itemView.setPadding(0, rechargeHistoryViewHolder.itemView.getPaddingTop(), 0, 0);
                // Views without margin params have no bottomMargin to clear. Returning here ends
                // the bind exactly as the break would.
                if (!(rechargeHistoryViewHolder.itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    return;
                }
                ((ViewGroup.MarginLayoutParams) rechargeHistoryViewHolder.itemView.getLayoutParams()).bottomMargin = 0;
                // Reassigning the same params object makes the view pick up the changed margin on
                // the next layout pass.
                rechargeHistoryViewHolder.itemView.setLayoutParams(rechargeHistoryViewHolder.itemView.getLayoutParams());
                break;
            }

            case 2: {
                IncomeRankViewHolder rankHolder = (IncomeRankViewHolder) holder;
                InviteIncomeRankModel rankModel = (InviteIncomeRankModel) ((ArrayList) this.dataSource).get(position);
                // Ranks 1 to 3 show a medal image and hide the number. Any other rank hides the
                // medal and shows a two-digit zero-padded number: 7 becomes "07", 12 stays "12"
                // and 123 stays "123". Both views are set in every branch because holders are
                // reused between ranks.
                int actualRank = rankModel.getRank();
                if (actualRank == 1) {
                    rankHolder.medalImage.setImageResource(R.drawable.rank_number_1);
                    rankHolder.medalImage.setVisibility(View.VISIBLE);
                    rankHolder.rankNumberText.setVisibility(View.GONE);
                } else if (actualRank == 2) {
                    rankHolder.medalImage.setImageResource(R.drawable.rank_number_2);
                    rankHolder.medalImage.setVisibility(View.VISIBLE);
                    rankHolder.rankNumberText.setVisibility(View.GONE);
                } else if (actualRank == 3) {
                    rankHolder.medalImage.setImageResource(R.drawable.rank_number_3);
                    rankHolder.medalImage.setVisibility(View.VISIBLE);
                    rankHolder.rankNumberText.setVisibility(View.GONE);
                } else {
                    rankHolder.rankNumberText.setText(String.format(Locale.US, "%02d", actualRank));
                    rankHolder.rankNumberText.setVisibility(View.VISIBLE);
                    rankHolder.medalImage.setVisibility(View.GONE);
                }
                // When there is no avatar, the Glide request for this view is cleared first. This
                // stops an earlier row's load from finishing later and replacing the placeholder.
                if (rankModel.getAvatarUrl() != null && !rankModel.getAvatarUrl().isEmpty()) {
                    Invitation_Bonus_Activity activity = (Invitation_Bonus_Activity) this.owner;
                    Glide.with(activity).load(rankModel.getAvatarUrl()).placeholder(R.drawable.ic_profile_placeholder).circleCrop().into(rankHolder.avatarImage);
                } else {
                    Glide.with((Invitation_Bonus_Activity) this.owner).clear(rankHolder.avatarImage);
                    rankHolder.avatarImage.setImageResource(R.drawable.ic_profile_placeholder);
                }
                // Only the frame view's visibility depends on the frame URL; no frame image is
                // loaded here.
                if (rankModel.getFrameUrl() != null && !rankModel.getFrameUrl().isEmpty()) {
                    rankHolder.frameImage.setVisibility(View.VISIBLE);
                } else {
                    rankHolder.frameImage.setVisibility(View.GONE);
                }
                rankHolder.nameText.setText(rankModel.getName());
                if (rankHolder.idText != null) {
                    // A null user id is shown as "--" inside the localized id format.
                    rankHolder.idText.setText(rankHolder.itemView.getContext().getString(R.string.invite_id_fmt, rankModel.getUserId() != null ? rankModel.getUserId() : "--"));
                }
                // Total coins are grouped with US separators, so 1234567 becomes "1,234,567"
                // before being inserted into the diamonds format string.
                rankHolder.amountText.setText(rankHolder.itemView.getContext().getString(R.string.invite_diamonds_fmt, NumberFormat.getNumberInstance(Locale.US).format(rankModel.getTotalCoins())));
                break;
            }

            case 3: {
                MicSeatViewHolder seatHolder = (MicSeatViewHolder) holder;
                // The seat list lives in owner in this mode. Its size decides the compact layout
                // for every seat.
                ArrayList<MicSeat> dataList = (ArrayList<MicSeat>) this.owner;
                MicSeat item = dataList.get(position);
                item.getMicNumber();
                // More than 12 seats switches every size to its compact value. With 15 seats that
                // means a 38sdp card, a 50sdp frame, a 5sdp bottom margin and 10sp names. With 12
                // seats it is 50sdp, 65sdp, 10sdp and 12sp.
                boolean isCompact = dataList.size() > 12;
                View itemView = seatHolder.itemView;
                View micCard = seatHolder.micCard;
                ImageView muteIcon = seatHolder.muteIcon;
                View giftCountArea = seatHolder.giftCountArea;
                ImageView lockIcon = seatHolder.lockIcon;
                CircleImageView userImage = seatHolder.userImage;
                SVGAImageView emojiAnim = seatHolder.emojiAnim;
                SVGAImageView seatFrame = seatHolder.seatFrame;
                View speakingRipple = seatHolder.speakingRipple;
                int sizePx = itemView.getResources().getDimensionPixelSize(isCompact ? R.dimen._38sdp : R.dimen._50sdp);
                int frameSizePx = seatHolder.itemView.getResources().getDimensionPixelSize(isCompact ? R.dimen._50sdp : R.dimen._65sdp);
                int bottomMarginPx = seatHolder.itemView.getResources().getDimensionPixelSize(isCompact ? R.dimen._5sdp : R.dimen._10sdp);
                float nameSp = isCompact ? 10.0f : 12.0f;
                // All sizes are reapplied on every bind, because a recycled holder may have been
                // sized for a list of different length.
                if (micCard != null) {
                    ViewGroup.LayoutParams micCardParams = micCard.getLayoutParams();
                    if (micCardParams != null) {
                        micCardParams.width = sizePx;
                        micCardParams.height = sizePx;
                        micCard.setLayoutParams(micCardParams);
                    }
                }
                if (emojiAnim != null) {
                    ViewGroup.LayoutParams emojiParams = emojiAnim.getLayoutParams();
                    if (emojiParams != null) {
                        emojiParams.width = sizePx;
                        emojiParams.height = sizePx;
                        emojiAnim.setLayoutParams(emojiParams);
                    }
                }
                if (seatFrame != null) {
                    ViewGroup.LayoutParams seatFrameParams = seatFrame.getLayoutParams();
                    if (seatFrameParams != null) {
                        seatFrameParams.width = frameSizePx;
                        seatFrameParams.height = frameSizePx;
                        seatFrame.setLayoutParams(seatFrameParams);
                    }
                }
                if (speakingRipple != null) {
                    if (seatFrame != null) {
                        seatFrame.getVisibility();
                    }
                    // The ripple container takes the largest size, and its three layers get small,
                    // middle and large sizes. In the normal layout that is 60, 75 and 90sdp, so
                    // the outer layer fills the container.
                    int smallSizePx = seatHolder.itemView.getResources().getDimensionPixelSize(isCompact ? R.dimen._45sdp : R.dimen._60sdp);
                    int midSizePx = seatHolder.itemView.getResources().getDimensionPixelSize(isCompact ? R.dimen._55sdp : R.dimen._75sdp);
                    int largeSizePx = seatHolder.itemView.getResources().getDimensionPixelSize(isCompact ? R.dimen._65sdp : R.dimen._90sdp);
                    ViewGroup.LayoutParams rippleParams = speakingRipple.getLayoutParams();
                    if (rippleParams != null) {
                        rippleParams.width = largeSizePx;
                        rippleParams.height = largeSizePx;
                        speakingRipple.setLayoutParams(rippleParams);
                    }
                    View ripple1 = speakingRipple.findViewById(R.id.ripple_1);
                    View ripple2 = speakingRipple.findViewById(R.id.ripple_2);
                    View ripple3 = speakingRipple.findViewById(R.id.ripple_3);
                    if (ripple1 != null && ripple2 != null && ripple3 != null) {
                        ViewGroup.LayoutParams ripParams1 = ripple1.getLayoutParams();
                        if (ripParams1 != null) {
                            ripParams1.width = smallSizePx;
                            ripParams1.height = smallSizePx;
                            ripple1.setLayoutParams(ripParams1);
                        }
                        ViewGroup.LayoutParams ripParams2 = ripple2.getLayoutParams();
                        if (ripParams2 != null) {
                            ripParams2.width = midSizePx;
                            ripParams2.height = midSizePx;
                            ripple2.setLayoutParams(ripParams2);
                        }
                        ViewGroup.LayoutParams ripParams3 = ripple3.getLayoutParams();
                        if (ripParams3 != null) {
                            ripParams3.width = largeSizePx;
                            ripParams3.height = largeSizePx;
                            ripple3.setLayoutParams(ripParams3);
                        }
                    }
                }
                if (seatHolder.itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) seatHolder.itemView.getLayoutParams();
                    if (params != null) {
                        params.bottomMargin = bottomMarginPx;
                        seatHolder.itemView.setLayoutParams(params);
                    }
                }
                if (seatHolder.userNameText != null) {
                    // Name size is set in sp, so it follows the user's font-scale setting.
                    seatHolder.userNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, nameSp);
                }
                // This label is only a default: the locked, occupied and empty branches below each
                // set the text again.
                if (item.isOccupied() && item.getUserName() != null) {
                    seatHolder.userNameText.setText(item.getUserName());
                } else {
                    seatHolder.userNameText.setText(String.valueOf(item.getMicNumber()));
                }
                item.isOccupied();
                String imgUrl = item.getUserImage();
                // A recycled holder may still be playing a previous seat's emoji. It is stopped
                // and hidden first, and only the active-emoji path shows it again.
                if (emojiAnim != null) {
                    emojiAnim.stopAnimation();
                    emojiAnim.setVisibility(View.GONE);
                }
                // Seat states are checked in priority order: locked first, then occupied, then
                // empty. A locked seat never shows its occupant, even if one is set.
                if (item.isLocked()) {
                    lockIcon.setVisibility(View.VISIBLE);
                    lockIcon.setImageResource(R.drawable.lock_icon);
                    userImage.setVisibility(View.GONE);
                    seatHolder.userNameText.setText("Locked");
                    seatFrame.setVisibility(View.INVISIBLE);
                    if (muteIcon != null) {
                        muteIcon.setVisibility(View.GONE);
                    }
                    if (giftCountArea != null) {
                        giftCountArea.setVisibility(View.GONE);
                    }
                } else if (item.isOccupied()) {
                    lockIcon.setVisibility(View.GONE);
                    seatHolder.userNameText.setText(item.getUserName());
                    if (item.getActiveEmojiUrl() != null && !item.getActiveEmojiUrl().isEmpty()) {
                        userImage.setVisibility(View.GONE);
                        // INVISIBLE hides the frame but keeps its space in the layout, unlike
                        // GONE.
                        seatFrame.setVisibility(View.INVISIBLE);
                        if (emojiAnim != null) {
                            emojiAnim.setVisibility(View.VISIBLE);
                            String emojiUrl = item.getActiveEmojiUrl();
                            // The extension is compared in lowercase to pick a loader: ".svga"
                            // goes to SvgaLoader, ".svg" goes through Glide decoded as a
                            // PictureDrawable with SvgLoadListener attached, and anything else is
                            // a plain Glide load.
                            if (emojiUrl.toLowerCase().endsWith(".svga")) {
                                SvgaLoader.getInstance(seatHolder.itemView.getContext()).load(emojiUrl, seatHolder.emojiAnim, null, true, false, null);
                            } else if (emojiUrl.toLowerCase().endsWith(".svg")) {
                                Glide.with(seatHolder.itemView.getContext()).as(PictureDrawable.class).load(emojiUrl).listener(new SvgLoadListener()).into(emojiAnim);
                            } else {
                                Glide.with(seatHolder.itemView.getContext()).load(emojiUrl).into(emojiAnim);
                            }
                        }
                    } else {
                        String absoluteUrl;
                        userImage.setVisibility(View.VISIBLE);
                        if (imgUrl != null && !imgUrl.isEmpty()) {
                            // A relative path is prefixed with PROFILE_IMG_URL, so "a.png" is
                            // loaded from PROFILE_IMG_URL followed by "a.png". Absolute http or
                            // https URLs are used unchanged.
                            if (!imgUrl.startsWith("http://") && !imgUrl.startsWith("https://")) {
                                StringBuilder absoluteUrlBuilder = new StringBuilder();
                                absoluteUrlBuilder.append(ApiClient.PROFILE_IMG_URL);
                                absoluteUrlBuilder.append(imgUrl);
                                absoluteUrl = absoluteUrlBuilder.toString();
                            } else {
                                absoluteUrl = imgUrl;
                            }
                            // The placeholder shows while the image loads and also replaces it if
                            // the load fails.
                            Glide.with(seatHolder.itemView.getContext()).load(absoluteUrl).placeholder(R.drawable.ic_profile_placeholder).error(R.drawable.ic_profile_placeholder).into(userImage);
                        } else {
                            userImage.setImageResource(R.drawable.ic_profile_placeholder);
                        }
                        // A null, empty or "0" frame value means no frame. The frame view is made
                        // invisible, keeping its space, and no decoration is loaded.
                        if (item.getUserFrame() != null && !item.getUserFrame().isEmpty() && !item.getUserFrame().equals("0")) {
                            seatFrame.setVisibility(View.VISIBLE);
                            DecorationManager.loadDecoration(seatFrame, ApiClient.getResolvedFrameUrl(item.getUserFrame()));
                            try {
                                LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) seatHolder.userNameText.getLayoutParams();
                                // Multiplying by 0.0f gives zero for any density, so both branches
                                // leave the name with a top margin of 0.
                                textParams.topMargin = (int) (0.0f * seatHolder.itemView.getContext().getResources().getDisplayMetrics().density);
                                seatHolder.userNameText.setLayoutParams(textParams);
                            }
                            catch (Exception finalTextParams) {
                                finalTextParams.printStackTrace();
                            }
                        } else {
                            seatFrame.setVisibility(View.INVISIBLE);
                            try {
                                LinearLayout.LayoutParams fallbackParams = (LinearLayout.LayoutParams) seatHolder.userNameText.getLayoutParams();
                                fallbackParams.topMargin = 0;
                                seatHolder.userNameText.setLayoutParams(fallbackParams);
                            }
                            catch (Exception textParams) {
                                textParams.printStackTrace();
                            }
                        }
                    }
                    if (muteIcon != null) {
                        // Only occupied seats can show the mute icon; the locked and empty
                        // branches always hide it.
                        boolean muted = item.isMuted();
                        muteIcon.setVisibility(muted ? View.VISIBLE : View.GONE);
                    }
                } else {
                    userImage.setVisibility(View.GONE);
                    lockIcon.setVisibility(View.VISIBLE);
                    seatHolder.userNameText.setText(String.valueOf(item.getMicNumber()));
                    seatFrame.setVisibility(View.INVISIBLE);
                    if (muteIcon != null) {
                        muteIcon.setVisibility(View.GONE);
                    }
                    if (giftCountArea != null) {
                        giftCountArea.setVisibility(View.GONE);
                    }
                }
                // This runs after the state branches. An occupied seat that is also locked
                // therefore has its gift counter shown again, after the locked branch hid it.
                if (item.isOccupied() && giftCountArea != null) {
                    giftCountArea.setVisibility(View.VISIBLE);
                    giftCountArea.requestLayout();
                    MultiTypeRecyclerAdapter.bindGiftCount(giftCountArea, seatHolder.giftLottie, seatHolder.giftCounterText, item.getGiftTotal());
                }
                if (speakingRipple != null) {
                    // The ripple shows only for a seat that is occupied, unlocked, speaking and
                    // not muted. Any other combination takes the stop path.
                    if (!item.isOccupied() ||
                            item.isLocked() ||
                            !item.isSpeaking() ||
                            item.isMuted()) {
                        // Stopping is skipped when the ripple is already gone. Otherwise all three
                        // layers and the container are cleared before the container is hidden, so
                        // no pulse keeps running offscreen.
                        if (speakingRipple.getVisibility() != View.GONE) {
                            final View ripple1 = speakingRipple.findViewById(R.id.ripple_1);
                            final View ripple2 = speakingRipple.findViewById(R.id.ripple_2);
                            final View ripple3 = speakingRipple.findViewById(R.id.ripple_3);
                            if (ripple1 != null) {
                                ripple1.clearAnimation();
                            }
                            if (ripple2 != null) {
                                ripple2.clearAnimation();
                            }
                            if (ripple3 != null) {
                                ripple3.clearAnimation();
                            }
                            speakingRipple.clearAnimation();
                            speakingRipple.setVisibility(View.GONE);
                        }
                    } else {
                        boolean startPulse = true;
                        // A hidden ripple is shown and its pulse started. A visible one restarts
                        // only if its first layer has no animation or that animation has ended.
                        // When the first layer is missing, no pulse is started.
                        if (speakingRipple.getVisibility() != View.VISIBLE) {
                            speakingRipple.setVisibility(View.VISIBLE);
                        } else {
                            // Keep a pulse that is still running instead of restarting it
                            View firstRipple = speakingRipple.findViewById(R.id.ripple_1);
                            if (firstRipple == null || firstRipple.getAnimation() != null && !firstRipple.getAnimation().hasEnded()) {
                                startPulse = false;
                            }
                        }
                        if (startPulse) {
                            final View ripple1 = speakingRipple.findViewById(R.id.ripple_1);
                            final View ripple2 = speakingRipple.findViewById(R.id.ripple_2);
                            final View ripple3 = speakingRipple.findViewById(R.id.ripple_3);
                            if (ripple1 != null && ripple2 != null && ripple3 != null) {
                                // Sizes are recomputed with the same more-than-12 rule used above.
                                // This keeps the layers matched to the current seat count when a
                                // pulse starts.
                                final boolean isCompact2 = dataList.size() > 12;
                                final int s1 = seatHolder.itemView.getResources().getDimensionPixelSize(isCompact2 ? R.dimen._45sdp : R.dimen._60sdp);
                                final int s2 = seatHolder.itemView.getResources().getDimensionPixelSize(isCompact2 ? R.dimen._55sdp : R.dimen._75sdp);
                                final int s3 = seatHolder.itemView.getResources().getDimensionPixelSize(isCompact2 ? R.dimen._65sdp : R.dimen._90sdp);
                                final ViewGroup.LayoutParams cp = speakingRipple.getLayoutParams();
                                if (cp != null) {
                                    cp.width = s3;
                                    cp.height = s3;
                                    speakingRipple.setLayoutParams(cp);
                                }
                                final ViewGroup.LayoutParams lp1 = ripple1.getLayoutParams();
                                if (lp1 != null) {
                                    lp1.width = s1;
                                    lp1.height = s1;
                                    ripple1.setLayoutParams(lp1);
                                }
                                final ViewGroup.LayoutParams lp2 = ripple2.getLayoutParams();
                                if (lp2 != null) {
                                    lp2.width = s2;
                                    lp2.height = s2;
                                    ripple2.setLayoutParams(lp2);
                                }
                                final ViewGroup.LayoutParams lp3 = ripple3.getLayoutParams();
                                if (lp3 != null) {
                                    lp3.width = s3;
                                    lp3.height = s3;
                                    ripple3.setLayoutParams(lp3);
                                }
                                // Each layer loads its own Animation from a separate resource. All
                                // three start in the same bind, so the layers move together as one
                                // pulse.
                                final Animation anim1 = AnimationUtils.loadAnimation(seatHolder.itemView.getContext(), R.anim.radar_pulse_layer_1);
                                final Animation anim2 = AnimationUtils.loadAnimation(seatHolder.itemView.getContext(), R.anim.radar_pulse_layer_2);
                                final Animation anim3 = AnimationUtils.loadAnimation(seatHolder.itemView.getContext(), R.anim.radar_pulse_layer_3);
                                ripple1.startAnimation(anim1);
                                ripple2.startAnimation(anim2);
                                ripple3.startAnimation(anim3);
                            }
                        }
                    }
                }
                // ClickDispatcher2 receives this adapter, the seat and the code 29; mode 1 uses
                // the same class with code 15.
                seatHolder.itemView.setOnClickListener(new ClickDispatcher2(this, item, (byte) 29));
                break;
            }

            case 4: {
                MyInvitationViewHolder invitationHolder = (MyInvitationViewHolder) holder;
                // A null record leaves the row showing whatever it held before.
                // The screen lists its invitees (ReferralUser, from my-referrals); the three
                // figures are the invitee's top-up, earning and reward, and no invitee is "new".
                ReferralUser rec = (ReferralUser) ((List) this.dataSource).get(position);
                // The row is filled from the invitee's own fields; the "new" badge is hidden on
                // every row.
                if (rec == null) break;
                String itemThumb = rec.getProfileImg();
                invitationHolder.clockCountText.setText(rec.getTopup());
                invitationHolder.downloadCountText.setText(rec.getEarning());
                invitationHolder.registrationCountText.setText(rec.getReward());
                // The raw date string is inserted into the localized date format as is, without
                // parsing.
                invitationHolder.dateText.setText(invitationHolder.itemView.getContext().getString(R.string.invite_date_fmt, rec.getDate()));
                invitationHolder.idText.setText("ID: " + rec.getUserId());
                invitationHolder.newBadge.setVisibility(View.GONE);
                // Glide is tied to the activity's lifecycle. The app logo serves as placeholder,
                // as error image, and as the fixed image when there is no thumbnail.
                if (itemThumb != null && !itemThumb.isEmpty()) {
                    My_Invitation_Activity activity = (My_Invitation_Activity) this.owner;
                    Glide.with(activity).load(itemThumb).placeholder(R.drawable.app_logo).error(R.drawable.app_logo).into(invitationHolder.bannerImage);
                    break;
                }
                invitationHolder.bannerImage.setImageResource(R.drawable.app_logo);
                break;
            }

            case 5: {
                ReferralTaskViewHolder referralTaskViewHolder = (ReferralTaskViewHolder) holder;
                ReferralTask referralTask = (ReferralTask) ((ArrayList) this.dataSource).get(position);
                // Rows alternate: even positions are transparent and odd ones get a white tint
                // with alpha 0x0D, about 5 percent. Both cases are set because holders are reused
                // across positions.
                if (position % 2 == 0) {
                    referralTaskViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    referralTaskViewHolder.itemView.setBackgroundColor(Color.parseColor("#0DFFFFFF"));
                }
                referralTaskViewHolder.taskNameText.setText(referralTask.getTaskName());
                // Server-supplied reward text wins. Only when it is null or empty are the numeric
                // coins shown, with US grouping, so 2500 becomes "2,500".
                if (referralTask.getRewardText() != null && !referralTask.getRewardText().isEmpty()) {
                    referralTaskViewHolder.rewardCoinsText.setText(referralTask.getRewardText());
                    break;
                }
                referralTaskViewHolder.rewardCoinsText.setText(NumberFormat.getNumberInstance(Locale.US).format(referralTask.getTaskRewardCoins()));
                break;
            }

            case 6: {
                GiftTargetViewHolder targetHolder = (GiftTargetViewHolder) holder;
                // The gift-target list is read from owner, which the caller has to fill after the
                // byte-only constructor.
                GiftTarget giftTarget = (GiftTarget) ((ArrayList) this.owner).get(position);
                String avatarPath = giftTarget.getAvatar();
                if (avatarPath != null && !avatarPath.isEmpty()) {
                    String absoluteUrl2;
                    if (avatarPath.startsWith("http://") || avatarPath.startsWith("https://")) {
                        absoluteUrl2 = avatarPath;
                    } else {
                        StringBuilder absoluteUrlBuilder2 = new StringBuilder();
                        absoluteUrlBuilder2.append(ApiClient.PROFILE_IMG_URL);
                        absoluteUrlBuilder2.append(avatarPath);
                        absoluteUrl2 = absoluteUrlBuilder2.toString();
                    }
                    Glide.with(targetHolder.itemView.getContext()).load(absoluteUrl2).placeholder(R.drawable.ic_profile_placeholder).error(R.drawable.ic_profile_placeholder).into(targetHolder.avatarImage);
                } else {
                    targetHolder.avatarImage.setImageResource(R.drawable.ic_profile_placeholder);
                }

                // Only the selected target shows a visible ring.
                if (giftTarget.isSelected()) {
                    targetHolder.avatarImage.setBorderColor(targetHolder.itemView.getContext().getResources().getColor(R.color.orange_color_dark));
                } else {
                    targetHolder.avatarImage.setBorderColor(Color.TRANSPARENT);
                }

                // Every branch hides the status text. Only a host target shows the home icon,
                // whatever its status is.
                if (giftTarget.isHost()) {
                    targetHolder.homeIcon.setVisibility(View.VISIBLE);
                    targetHolder.statusText.setVisibility(View.GONE);
                } else if (giftTarget.getStatus() == null || giftTarget.getStatus().isEmpty()) {
                    targetHolder.homeIcon.setVisibility(View.GONE);
                    targetHolder.statusText.setVisibility(View.GONE);
                } else {
                    targetHolder.homeIcon.setVisibility(View.GONE);
                    targetHolder.statusText.setVisibility(View.GONE);
                }
                // ClickDispatcher receives this adapter, the target and the code 20.
                targetHolder.itemView.setOnClickListener(new ClickDispatcher(this, giftTarget, (byte) 20));
                break;
            }

            default: {
                // The holder's itemView is the SvipDetailView built in onCreateViewHolder, so its
                // child views can be used directly.
                SvipDetailView view = (SvipDetailView) holder.itemView;
                SvipTierModel tier = (SvipTierModel) ((List) this.owner).get(position);
                view.getClass();
                // A null tier leaves the page exactly as it was last bound.
                if (tier != null) {
                    String base = ApiClient.SITE_URL;

                    String url = tier.getLevelIconGiftImage();
                    int defaultRes = R.drawable.svip_header_image;
                    if (url != null && !url.isEmpty()) {
                        // A URL that does not start with "http" (which also covers https) is
                        // treated as a relative upload. "x.png" becomes SITE_URL +
                        // "uploads/x.png".
                        String resolvedUrl = url.startsWith("http") ? url : base + "uploads/" + url;
                        // An .svga badge is shown in the SVGA view and the plain image view is
                        // hidden. Other formats do the opposite and use the header image as
                        // placeholder and error fallback.
                        if (url.toLowerCase().endsWith(".svga")) {
                            view.svipBadge.setVisibility(View.GONE);
                            view.svipBadgeSvga.setVisibility(View.VISIBLE);
                            SvgaLoader.getInstance(view.getContext()).load(resolvedUrl, view.svipBadgeSvga, null, true, false, null);
                        } else {
                            view.svipBadge.setVisibility(View.VISIBLE);
                            view.svipBadgeSvga.setVisibility(View.GONE);
                            Glide.with(view.getContext()).load(resolvedUrl).placeholder(defaultRes).error(defaultRes).into(view.svipBadge);
                        }
                    } else {
                        view.svipBadge.setVisibility(View.VISIBLE);
                        view.svipBadgeSvga.setVisibility(View.GONE);
                        view.svipBadge.setImageResource(defaultRes);
                    }

                    // Each perk row is visible only when its status is exactly 1. Zero, 2 or any
                    // other value hides it.
                    view.welcomeLayout.setVisibility(tier.getWelcomeMessageStatus() == 1 ? View.VISIBLE : View.GONE);
                    view.medalLayout.setVisibility(tier.getSpecialMedalStatus() == 1 ? View.VISIBLE : View.GONE);
                    view.specialIconLayout.setVisibility(tier.getSpecialIconStatus() == 1 ? View.VISIBLE : View.GONE);
                    view.exclusiveFrameLayout.setVisibility(tier.getExclusiveFrameStatus() == 1 ? View.VISIBLE : View.GONE);
                    view.profilePageLayout.setVisibility(tier.getSpecialProfilePageStatus() == 1 ? View.VISIBLE : View.GONE);
                    view.mountsLayout.setVisibility(tier.getExclusiveMountsStatus() == 1 ? View.VISIBLE : View.GONE);
                    view.specialBadgeLayout.setVisibility(tier.getExclusiveBadgeStatus() == 1 ? View.VISIBLE : View.GONE);
                    view.personalDecorationLayout.setVisibility(tier.getPersonalDecorationStatus() == 1 ? View.VISIBLE : View.GONE);
                    view.roomFrameLayout.setVisibility(tier.getRoomFrameStatus() == 1 ? View.VISIBLE : View.GONE);
                    view.setLoading(false);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Mode 0 always reports four rows. Modes 1 and 3 report zero for a null list. Every other
        // mode calls size() directly and so needs a non-null list.
        switch (this.viewType) {
            default:
                return ((List) this.owner).size();

            case 4:
                return ((List) this.dataSource).size();

            case 3:
                ArrayList<MicSeat> list = (ArrayList<MicSeat>) this.owner;
                return list == null ? 0 : list.size();

            case 2:
                return ((ArrayList) this.dataSource).size();

            case 1:
                List<RechargeHistory> list2 = (List<RechargeHistory>) this.dataSource;
                return list2 == null ? 0 : list2.size();

            case 0:
                return 4;
            case 5:
                return ((ArrayList) this.dataSource).size();
            case 6:
                return ((ArrayList) this.owner).size();

            case 7:
                return ((List) this.owner).size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In mode 0 the position doubles as the view type, so the four rows never share a holder.
        // Every other mode returns the base class value, which is the same for all rows.
        switch (this.viewType) {
            default: {
                return super.getItemViewType(position);
            }
            case 0: {
                return position;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The switch reads the mode field, not the viewType parameter, which shadows it. Only mode
        // 0 looks at the parameter.
        switch(this.viewType){
            default: {
                // Each SVIP page is a SvipDetailView built with the activity from dataSource. It
                // matches the parent in both directions, so one tier fills the whole list area.
                Voice_room_Activity activity = (Voice_room_Activity) this.dataSource;
                SvipDetailView svipDetailView = new SvipDetailView(activity);
                svipDetailView.initViews(activity);
                svipDetailView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new ItemViewHolder(svipDetailView);
            }

            case 0: {
                View view;
                // Only type 0, which is position 0, inflates the audience layout. Types 1 to 3 get
                // a blank full-size View with nothing to bind.
                if (viewType == 0) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_audience_all, parent, false);
                } else {
                    view = new View(parent.getContext());
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                return new AudienceAllViewHolder(view);
            }

            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mic_seat, parent, false);
                // Child views are looked up once here, so binds need no repeated lookups. The
                // three ripple layers are the exception: they are still found inside
                // speakingRipple on each bind.
                MicSeatViewHolder micSeatViewHolder = new MicSeatViewHolder(view);
                micSeatViewHolder.micCard  =  (LinearLayout) view.findViewById(R.id.mic_card);
                micSeatViewHolder.lockIcon  =  (ImageView) view.findViewById(R.id.seat_lock_icon);
                micSeatViewHolder.userImage  =  (CircleImageView) view.findViewById(R.id.mic_user_img);
                micSeatViewHolder.userNameText  =  (TextView) view.findViewById(R.id.mic_user_name);
                micSeatViewHolder.seatFrame  =  (SVGAImageView) view.findViewById(R.id.seat_frame);
                micSeatViewHolder.muteIcon  =  (ImageView) view.findViewById(R.id.muteIconId);
                micSeatViewHolder.emojiAnim  =  (SVGAImageView) view.findViewById(R.id.seat_emoji_anim);
                micSeatViewHolder.giftCountArea  =  (LinearLayout) view.findViewById(R.id.normalUserGiftCountArea);
                micSeatViewHolder.giftLottie  =  (LottieAnimationView) view.findViewById(R.id.normalUserGiftLottie);
                micSeatViewHolder.giftCounterText  =  (TextView) view.findViewById(R.id.normalUserGiftCounter);
                micSeatViewHolder.speakingRipple  =   view.findViewById(R.id.speaking_ripple);
                return micSeatViewHolder;
            }

            case 4: {
                // Inflation uses the host activity from owner as the context, as modes 1, 2 and 5
                // also do.
                View view = LayoutInflater.from((My_Invitation_Activity) this.owner).inflate(R.layout.item_my_invitation, parent, false);
                MyInvitationViewHolder holder = new MyInvitationViewHolder(view);
                holder.bannerImage = (ImageView) view.findViewById(R.id.ivItemBanner);
                holder.newBadge = (TextView) view.findViewById(R.id.tvNewBadge);
                holder.clockCountText = (TextView) view.findViewById(R.id.tvClockCount);
                holder.downloadCountText = (TextView) view.findViewById(R.id.tvDownloadCount);
                holder.registrationCountText = (TextView) view.findViewById(R.id.tvRegistrationCount);
                holder.dateText = (TextView) view.findViewById(R.id.tvItemDate);
                holder.idText = (TextView) view.findViewById(R.id.tvItemId);
                return holder;
            }

            case 6: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_room_gift_target, parent, false);
                GiftTargetViewHolder holder = new GiftTargetViewHolder(view);
                holder.avatarImage = (CircleImageView) view.findViewById(R.id.ivTargetAvatar);
                holder.statusText = (TextView) view.findViewById(R.id.tvTargetStatus);
                holder.homeIcon = (ImageView) view.findViewById(R.id.ivTargetHome);
                return holder;
            }

            case 5: {
                View view = LayoutInflater.from((Context) this.owner).inflate(R.layout.item_referral_task, parent, false);
                ReferralTaskViewHolder holder = new ReferralTaskViewHolder(view);
                holder.taskNameText = (TextView) view.findViewById(R.id.tvTaskName);
                holder.rewardCoinsText = (TextView) view.findViewById(R.id.tvRewardCoins);
                return holder;
            }

            case 2: {
                View view = LayoutInflater.from((Invitation_Bonus_Activity) this.owner).inflate(R.layout.item_income_rank, parent, false);
                IncomeRankViewHolder holder = new IncomeRankViewHolder(view);
                holder.medalImage = (ImageView) view.findViewById(R.id.ivRankMedal);
                holder.rankNumberText = (TextView) view.findViewById(R.id.tvRankNumber);
                holder.avatarImage = (CircleImageView) view.findViewById(R.id.ivRankAvatar);
                holder.frameImage = (SVGAImageView) view.findViewById(R.id.ivRankFrame);
                holder.nameText = (TextView) view.findViewById(R.id.tvRankName);
                holder.idText = (TextView) view.findViewById(R.id.tvRankId);
                holder.amountText = (TextView) view.findViewById(R.id.tvRankAmount);
                return holder;
            }

            case 1: {
                View view = LayoutInflater.from((BaseActivity) this.owner).inflate(R.layout.item_recent_recharge, parent, false);
                RechargeHistoryViewHolder holder = new RechargeHistoryViewHolder(view);

                holder.dateText = (TextView) view.findViewById(R.id.itemDateTv);
                holder.userIdText = (TextView) view.findViewById(R.id.itemUserIdTv);
                holder.diamondsText = (TextView) view.findViewById(R.id.itemDiamondsTv);
                holder.amountText = (TextView) view.findViewById(R.id.itemAmountTv);
                holder.statusText = (TextView) view.findViewById(R.id.itemStatusTv);
                return holder;
            }
        }
    }

    /**
     * Styles one seat's gift counter and skips everything when the container is null. Amounts of
     * 5000 or more use the red background and red fire animation, so 4999 is blue and 5000 is red.
     */
    public static void bindGiftCount(View container, LottieAnimationView lottie, TextView textView, long amount) {
        if (container == null) return;
        boolean isHigh = amount >= 5000L;
        container.setBackgroundResource(isHigh ? R.drawable.bg_gift_count_red : R.drawable.bg_gift_count_blue);
        if (lottie != null) {
            int rawRes = isHigh ? R.raw.red_fire : R.raw.blue_fire;
            // The tag stores the raw id last applied. The animation is only reloaded and replayed
            // when the color changes, so rebinding the same color leaves a running animation
            // alone.
            Object tag = lottie.getTag();
            if (tag == null || !tag.equals(rawRes)) {
                lottie.setTag(Integer.valueOf(rawRes));
                // Any failure in loading or playing the animation is swallowed. Because the tag
                // was already updated, the same resource is not tried again on later binds.
                try {
                    lottie.setAnimation(rawRes);
                    lottie.playAnimation();
                }
                catch (Throwable t) {
                    t.getMessage();
                }
            }
        }
        if (textView != null) {
            // Amounts under 1000 show as is, for example 999. From 1000 they show one decimal with
            // K, so 1500 becomes "1.5K" and 999999 becomes "1000.0K". From 1,000,000 they use M,
            // so 2500000 becomes "2.5M".
            String formatted = amount >= 1000000L ? String.format(Locale.US, "%.1fM", new Object[]{Double.valueOf((double)amount / 1000000.0)}) : (amount >= 1000L ? String.format(Locale.US, "%.1fK", new Object[]{Double.valueOf((double)amount / 1000.0)}) : String.valueOf(amount));
            textView.setText(formatted);
            // Shown text length can change, for example from "999" to "1.5K", so the text view is
            // asked to re-measure.
            textView.requestLayout();
        }
    }
}
