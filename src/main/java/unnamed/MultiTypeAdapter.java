/*
 * Binds rows for a RecyclerView in one of two shown layouts, picked by the constructor used: admin
 * user search rows built from SearchUserItem, or chat rows built from ChatListRow. In chat mode
 * getItemViewType sorts each row into day header, outgoing or incoming, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills in the time label with read ticks,
 * media, call summary, frame animation and avatar. Every bind reads the public items list,
 * editMode and the identity set in source directly, so changing any of them shows only after the
 * affected rows are bound again.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.network.model.UserProfile;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.SearchUserItem;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Set;

/**
 * One adapter serves three lists, and the constructor fixes which one through viewType. 0 is admin
 * user rows, 1 is chat messages and 2, navigation menu entries, is LibraryMultiTypeAdapter. The
 * shared fields change meaning per mode. state is the Context in mode 0 and the checked menu item
 * in mode 2. source is the settings holder, the identity set of messages whose time stays
 * visible, or the presenter.
 * editMode shows admin actions in mode 0, shows the selection view in mode 1, and guards against
 * re-entry in mode 2.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once in a constructor and read by every switch: the admin constructor sets 0 and the
     * no-arg constructor sets 1. Any value other than 1 falls into the default branches, which
     * treat rows as admin rows.
     */
    public final byte viewType;
    /**
     * In chat mode it is a set backed by an IdentityHashMap, so contains() matches the exact
     * ChatListRow instance, not an equal one.
     */
    public final Object source;
    /**
     * In admin mode this Context is also used to inflate rows and to start Glide loads, so it must
     * be a Context whenever viewType is 0.
     */
    public Object state;
    /**
     * Not final and read on each bind, so a change appears only on rows bound after it.
     */
    public boolean editMode;
    /**
     * Raw list whose element type depends on viewType: ChatListRow for chat, SearchUserItem for
     * admin. A wrong type fails with a ClassCastException when the row is bound.
     */
    public final ArrayList items;
    /** The chat's message actions on a long press (mode 1); the chat screen sets it. */
    public TypedDispatcher longPressListener;

    /**
     * Chat mode: state stays null and editMode starts false, so selection views start hidden.
     */
    public MultiTypeAdapter() {
        this.viewType = 1;
        this.items = new ArrayList();
        this.source = Collections.newSetFromMap(new IdentityHashMap());
    }

    /**
     * Admin mode: isAdminMode decides whether the room-access and action icons show on each row.
     */
    public MultiTypeAdapter(Context context, boolean isAdminMode, AdminActionHandler roomSettings) {
        this.viewType = 0;
        this.items = new ArrayList();
        this.state = context;
        this.editMode = isAdminMode;
        this.source = roomSettings;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public long getItemId(
            int position) {
        // No mode overrides the id, so the superclass's default id is returned for every row.
        switch (this.viewType) {
            default:
                return super.getItemId(position);
        }
    }

    @Override // RecyclerView.Adapter
    public int getItemViewType(int position) {
        // The codes returned here (2 day header, 1 outgoing, 0 incoming) must match the layout
        // choice in onCreateViewHolder. The day-header flag is checked first, so a header row with
        // outgoing set still gets 2.
        switch (this.viewType) {
            case 1:
                ChatListRow item = (ChatListRow) this.items.get(position);
                if (item.dayHeader) {
                    return 2;
                }
                return item.outgoing ? 1 : 0;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only 1 selects chat binding; every other viewType binds admin rows.
        switch (this.viewType) {
            case 1:
                ChatMessageHolder chatMessageHolder = (ChatMessageHolder) holder;
                ChatListRow item = (ChatListRow) this.items.get(position);
                String text = item.text;
                String createdAt = item.createdAt;
                boolean dayHeader = item.dayHeader;
                boolean outgoing = item.outgoing;
                String frameUrl = item.frameUrl;
                String mediaUrl = item.mediaUrl;
                boolean video = item.video;
                // Message rows get the full bind; header rows only set dayText.
                if (!dayHeader) {
                    TextView timeText = chatMessageHolder.timeText;
                    CircleImageView avatar = chatMessageHolder.avatar;
                    ColorStateList defaultTextColor = chatMessageHolder.defaultTextColor;
                    TextView durationText = chatMessageHolder.durationText;
                    SVGAImageView frameView = chatMessageHolder.frameView;
                    View mediaContainer = chatMessageHolder.mediaContainer;
                    TextView messageText = chatMessageHolder.messageText;
                    ImageView mediaImage = chatMessageHolder.mediaImage;
                    View bubble = chatMessageHolder.bubble;
                    Context context = chatMessageHolder.itemView.getContext();
                    // An unparseable or missing timestamp yields null here and leaves the time
                    // label empty.
                    Date sentDate = TimeFormatter.parse(createdAt);
                    CharSequence timeLabel;
                    if (sentDate == null) {
                        timeLabel = "";
                    } else {
                        // Clones are truncated so that now and sent keep their full time, which
                        // the year comparison below still uses.
                        Calendar[] calendars = new Calendar[2];
                        Calendar now = Calendar.getInstance();
                        Calendar sent = Calendar.getInstance();
                        sent.setTime(sentDate);
                        Calendar sentDay = calendars[0] = (Calendar) sent.clone();
                        Calendar today = calendars[1] = (Calendar) now.clone();
                        // Truncate both to midnight so the difference counts calendar days
                        for (int k = 0; k < 2; k++) {
                            Calendar calendar = calendars[k];
                            // Calendar fields 11 to 14 are hour of day, minute, second and
                            // millisecond.
                            calendar.set(11, 0);
                            calendar.set(12, 0);
                            calendar.set(13, 0);
                            calendar.set(14, 0);
                        }
                        // Dividing by the milliseconds in a day and rounding absorbs a
                        // daylight-saving hour. For example, sent at 23:50 and read at 00:10 the
                        // next day, both truncate to midnight one day apart, giving 1 and so the
                        // "yesterday" string. A future timestamp gives 0 or less and shows the
                        // clock time.
                        long days = Math.round((today.getTimeInMillis() - sentDay.getTimeInMillis()) / 8.64E07);
                        if (days <= 0L) {
                            timeLabel = new SimpleDateFormat("h:mm a", Locale.US).format(sentDate);
                        } else if (days == 1L) {
                            timeLabel = context.getString(StringResources.chat_time_yesterday);
                        } else if (days < 7L) {
                            timeLabel = context.getString(StringResources.chat_time_days, Integer.valueOf((int) days));
                        } else {
                            // Field 1 is the year: from 7 days on, the year is added only when it
                            // differs from the current one.
                            String pattern = now.get(1) == sent.get(1) ? "d MMM" : "d MMM yyyy";
                            timeLabel = new SimpleDateFormat(pattern, Locale.US).format(sentDate);
                        }
                    }
                    // Ticks go only on outgoing, non-call messages that have an id; call rows and
                    // rows without an id show the plain time.
                    if (outgoing && item.callStatus == null && item.id != null) {
                        String readAt = item.readAt;
                        boolean read = readAt != null && !readAt.isEmpty();
                        String ticks = read ? "✓✓" : "✓";
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(timeLabel);
                        // The separating space is added only when there is a time label, so a row
                        // with an unparseable date shows the ticks alone.
                        if (spannableStringBuilder.length() > 0) {
                            spannableStringBuilder.append(" ");
                        }
                        int ticksStart = spannableStringBuilder.length();
                        spannableStringBuilder.append(ticks);
                        if (read) {
                            // Flag 33 marks the span exclusive at both ends. CheckSpan is applied
                            // only to the double tick of a read message.
                            spannableStringBuilder.setSpan(new CheckSpan(), ticksStart, spannableStringBuilder.length(), 33);
                        }
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(read ? Color.parseColor("#34B7F1") : Color.parseColor("#9AA3B2")), ticksStart, spannableStringBuilder.length(), 33);
                        // StyleSpan(1) makes the ticks bold; the color span above differs between
                        // read and unread.
                        spannableStringBuilder.setSpan(new StyleSpan(1), ticksStart, spannableStringBuilder.length(), 33);
                        timeLabel = spannableStringBuilder;
                    }
                    timeText.setText(timeLabel);
                    // Hide the time when the next message of the same kind follows within five minutes
                    boolean hideTime = false;
                    // Uses the holder's current binding position rather than the position
                    // argument. It is -1 when the holder is detached, and the time then stays
                    // visible, as it always does for the last row.
                    int adapterPosition = chatMessageHolder.getBindingAdapterPosition();
                    if (adapterPosition != -1 && adapterPosition + 1 < this.items.size()) {
                        ChatListRow current = (ChatListRow) this.items.get(adapterPosition);
                        ChatListRow next = (ChatListRow) this.items.get(adapterPosition + 1);
                        // Rows group only when the next row is a message in the same direction and
                        // both are calls or both are not.
                        if (!next.dayHeader && next.outgoing == current.outgoing
                                && (next.callStatus != null) == (current.callStatus != null)) {
                            Date currentDate = TimeFormatter.parse(current.createdAt);
                            Date nextDate = TimeFormatter.parse(next.createdAt);
                            // Example: current at 10:00:00 and next at 10:04:59 differ by 299000
                            // ms, at most 300000, so the time hides unless this exact item is in
                            // the identity set in source.
                            hideTime = currentDate != null && nextDate != null
                                    && nextDate.getTime() - currentDate.getTime() <= 300000L
                                    && !((Set) this.source).contains(item);
                        }
                    }
                    if (hideTime) {
                        timeText.setVisibility(View.GONE);
                    } else {
                        timeText.setVisibility(View.VISIBLE);
                    }
                    // Tap code 1 goes on both the row and the bubble; the bubble's long press uses
                    // code 0.
                    MultiActionClickListener clickListener = new MultiActionClickListener(this, item, chatMessageHolder, (byte) 1);
                    chatMessageHolder.itemView.setOnClickListener(clickListener);
                    if (bubble != null) {
                        bubble.setOnClickListener(clickListener);
                        bubble.setOnLongClickListener(new ChatLongClickListener(this, item, (byte) 0));
                    }
                    // A media URL swaps the text bubble for the media container; a null or empty
                    // URL counts as no media.
                    boolean hasMedia = mediaUrl != null && !mediaUrl.isEmpty();
                    if (bubble != null) {
                        bubble.setVisibility(hasMedia ? View.GONE : View.VISIBLE);
                    }
                    if (mediaContainer != null && mediaImage != null) {
                        mediaContainer.setVisibility(hasMedia ? View.VISIBLE : View.GONE);
                        if (hasMedia) {
                            // Videos go through ImageLoader, which receives durationText; other
                            // media hide the duration and load through Glide with a placeholder.
                            if (video && durationText != null) {
                                ImageLoader.load(mediaImage, durationText, mediaUrl);
                            } else {
                                if (durationText != null) {
                                    durationText.setVisibility(View.GONE);
                                }
                                Glide.with(mediaImage).load(mediaUrl).placeholder(R.drawable.chat_media_bg).into(mediaImage);
                            }
                            ImageView playIcon = chatMessageHolder.playIcon;
                            if (playIcon != null) {
                                playIcon.setVisibility(video ? View.VISIBLE : View.GONE);
                            }
                            // The media tap (code 12) and long press (code 1) listeners are
                            // attached only when media is shown.
                            mediaContainer.setOnClickListener(new ClickDispatcher2(this, item, (byte) 12));
                            mediaContainer.setOnLongClickListener(new ChatLongClickListener(this, item, (byte) 1));
                        }
                    }
                    if (!hasMedia) {
                        messageText.setText(text);
                    }
                    String callStatus = item.callStatus;
                    if (callStatus != null) {
                        Context callContext = chatMessageHolder.itemView.getContext();
                        // Only incoming calls count as missed, and only for MISSED or CANCELLED
                        // status; outgoing calls with those statuses keep the normal title.
                        boolean missed = !outgoing && ("MISSED".equals(callStatus) || "CANCELLED".equals(callStatus));
                        String title = callContext.getString(missed ? StringResources.chat_call_missed : StringResources.chat_call_video);
                        String detail;
                        // Checked in order: ENDED, missed, REJECTED, CANCELLED, then any other
                        // status falls to the no-answer string.
                        if ("ENDED".equals(callStatus)) {
                            // Negative durations clamp to 0. For example, 3725 s is 1 hour, 2
                            // minutes and 5 seconds, giving "1:02:05", while 125 s gives "2:05"
                            // because hours are shown only when above 0.
                            int duration = Math.max(item.callDuration, 0);
                            int hours = duration / 3600;
                            int minutes = duration % 3600 / 60;
                            int seconds = duration % 60;
                            detail = hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)) : String.format(Locale.US, "%d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
                        } else if (missed) {
                            detail = callContext.getString(StringResources.chat_call_back);
                        } else if ("REJECTED".equals(callStatus)) {
                            detail = callContext.getString(outgoing ? StringResources.chat_call_declined : StringResources.chat_call_you_declined);
                        } else if ("CANCELLED".equals(callStatus)) {
                            detail = callContext.getString(StringResources.chat_call_cancelled);
                        } else {
                            detail = callContext.getString(StringResources.chat_call_no_answer);
                        }
                        // Missed calls use a fixed color int; all other calls use the holder's
                        // default text color.
                        int callColor = missed ? -2088402 : defaultTextColor.getDefaultColor();
                        SpannableString spannableString = new SpannableString(title + "\n" + detail);
                        // The title is bold. The title.length() + 1 offset skips the newline, so
                        // only the detail line shrinks to 85%.
                        spannableString.setSpan(new StyleSpan(1), 0, title.length(), 0);
                        spannableString.setSpan(new RelativeSizeSpan(0.85f), title.length() + 1, spannableString.length(), 0);
                        messageText.setText(spannableString);
                        messageText.setTextColor(callColor);
                        Drawable drawable = callContext.getDrawable(R.drawable.ic_chat_call_video);
                        if (drawable != null) {
                            // mutate() gives this row its own drawable state, so tinting it does
                            // not recolor the icon on other rows that load the same resource.
                            Drawable icon = drawable.mutate();
                            icon.setTint(callColor);
                            // 22 dp converted to pixels with the display density; the padding is a
                            // third of that size.
                            int iconSize = (int) (callContext.getResources().getDisplayMetrics().density * 22.0f);
                            icon.setBounds(0, 0, iconSize, iconSize);
                            messageText.setCompoundDrawablesRelative(icon, null, null, null);
                            messageText.setCompoundDrawablePadding(iconSize / 3);
                        }
                        // Call rows always show their time, overriding the grouping decision made
                        // above.
                        timeText.setVisibility(View.VISIBLE);
                        // Replaces the tap listeners set earlier on the row and bubble with code 7
                        // for call rows.
                        ItemClickHandler callClickListener = new ItemClickHandler(this, item, (byte) 7);
                        chatMessageHolder.itemView.setOnClickListener(callClickListener);
                        if (bubble != null) {
                            bubble.setOnClickListener(callClickListener);
                        }
                    } else {
                        // Holders are reused, so non-call rows must clear the call icon and color
                        // that an earlier call row may have left.
                        messageText.setCompoundDrawablesRelative(null, null, null, null);
                        messageText.setTextColor(defaultTextColor);
                    }
                    // Row long press uses code 2; it is set after the call branch, so calls get it
                    // too.
                    chatMessageHolder.itemView.setOnLongClickListener(new ChatLongClickListener(this, item, (byte) 2));
                    boolean hasFrame = frameUrl != null && !frameUrl.isEmpty();
                    if (frameView != null) {
                        if (hasFrame) {
                            frameView.setVisibility(View.VISIBLE);
                            SvgaLoader.getInstance(frameView.getContext()).load(frameUrl, frameView, null, true, false, null);
                        } else {
                            // Stopping the animation keeps a reused holder from playing the
                            // previous row's frame.
                            frameView.stopAnimation(true);
                            frameView.setVisibility(View.GONE);
                        }
                    }
                    View selectionView = chatMessageHolder.selectionView;
                    if (selectionView != null) {
                        // The selection view follows editMode on every bind, so toggling editMode
                        // needs the rows to be bound again.
                        selectionView.setVisibility(this.editMode ? View.VISIBLE : View.GONE);
                    }
                    // The avatar falls back to the sample image both while loading and when the
                    // load fails.
                    Glide.with(avatar).load(item.avatarUrl)
                            .placeholder(R.drawable.sample_profile_img).error(R.drawable.sample_profile_img).into(avatar);
                } else {
                    TextView dayText = chatMessageHolder.dayText;
                    if (createdAt != null) {
                        String dayLabel = "";
                        // Header label from elapsed time: under 1 minute "Just now", under 1 hour
                        // the whole minutes with a suffix (150000 ms passes 2), under 2 hours "1h
                        // ago", otherwise the shared date format.
                        Date dayDate = TimeFormatter.parse(createdAt);
                        if (dayDate != null) {
                            long elapsed = System.currentTimeMillis() - dayDate.getTime();
                            if (elapsed < 60000L) {
                                dayLabel = "Just now";
                            } else if (elapsed < 3600000L) {
                                dayLabel = ClassMapper.joinDuration(new StringBuilder(), elapsed / 60000L, " min ago");
                            } else if (elapsed < 7200000L) {
                                dayLabel = "1h ago";
                            } else {
                                dayLabel = TimeFormatter.dateFormat.format(dayDate);
                            }
                        }
                        // With createdAt null the header keeps item.text; with an unparseable date
                        // it becomes empty.
                        text = dayLabel;
                    }
                    dayText.setText(text);
                }
                return;
            default:
                // Admin row binding, reached for every viewType other than 1.
                RowViewHolder rowViewHolder = (RowViewHolder) holder;
                Context context = (Context) this.state;
                SearchUserItem searchUserItem = (SearchUserItem) this.items.get(position);
                // A null entry leaves whatever the reused holder last showed.
                if (searchUserItem != null) {
                    String name = searchUserItem.getUserProfile() != null && searchUserItem.getUserProfile().getName() != null
                            ? searchUserItem.getUserProfile().getName() : "";
                    ImageView roomAccessView = rowViewHolder.roomAccessView;
                    View femaleLevelContainer = rowViewHolder.femaleLevelContainer;
                    View maleLevelContainer = rowViewHolder.maleLevelContainer;
                    View genderContainer = rowViewHolder.genderContainer;
                    ImageView actionView = rowViewHolder.actionView;
                    ImageView avatarView = rowViewHolder.avatarView;
                    rowViewHolder.nameView.setText(name);
                    String profileImg;
                    if (searchUserItem.getUserProfile() != null) {
                        profileImg = searchUserItem.getUserProfile().getProfileImg();
                    } else {
                        profileImg = "";
                    }
                    String profileImgFullUrl;
                    if (searchUserItem.getUserProfile() != null) {
                        profileImgFullUrl = searchUserItem.getUserProfile().getProfileImgFullUrl();
                    } else {
                        profileImgFullUrl = "";
                    }
                    // Avatar source in order of preference: the full URL, then profileImg
                    // (prefixed with the API base URL unless it already starts with "http"), then
                    // the placeholder resource.
                    if (profileImgFullUrl != null && !profileImgFullUrl.isEmpty()) {
                        Glide.with(context).load(profileImgFullUrl)
                                .placeholder(R.drawable.ic_profile_placeholder).error(R.drawable.ic_profile_placeholder).into(avatarView);
                    } else if (profileImg != null && !profileImg.isEmpty()) {
                        if (!profileImg.startsWith("http")) {
                            StringBuilder builder = new StringBuilder();
                            profileImg = StringUtils2.join(ApiClient.PROFILE_IMG_URL, profileImg, builder);
                        }
                        Glide.with(context).load(profileImg)
                                .placeholder(R.drawable.ic_profile_placeholder).error(R.drawable.ic_profile_placeholder).into(avatarView);
                    } else {
                        avatarView.setImageResource(R.drawable.ic_profile_placeholder);
                    }
                    UserProfile userProfile = searchUserItem.getUserProfile();
                    String gender = "Male";
                    // Only "female", in any case, picks the female icon here, while the level
                    // check below also treats "girl" as female.
                    boolean female = "female"
                            .equalsIgnoreCase(userProfile != null ? searchUserItem.getUserProfile().getGender() : "Male");
                    ImageView genderIconView = rowViewHolder.genderIconView;
                    if (female) {
                        genderIconView.setImageResource(R.drawable.female_icon);
                        genderContainer.setBackgroundResource(R.drawable.square_gender_icon_bg);
                    } else {
                        genderIconView.setImageResource(R.drawable.gender_icon);
                        genderContainer.setBackgroundResource(R.drawable.square_gender_icon_bg);
                    }
                    String dob;
                    if (searchUserItem.getUserProfile() != null) {
                        dob = searchUserItem.getUserProfile().getDob();
                    } else {
                        dob = "";
                    }
                    TextView ageView = rowViewHolder.ageView;
                    String age = "18";
                    // The age stays "18" when the date of birth is missing, empty, "0000-00-00" or
                    // unparseable, since parse errors are swallowed.
                    if (dob != null && !dob.isEmpty() && !dob.equals("0000-00-00")) {
                        try {
                            Date birthDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dob);
                            if (birthDate != null) {
                                Calendar birth = Calendar.getInstance();
                                birth.setTime(birthDate);
                                Calendar now = Calendar.getInstance();
                                int years = now.get(1) - birth.get(1);
                                // Field 6 is the day of the year: one year is taken off if this
                                // year's day is before the birthday's. Example: a year difference
                                // of 24 with now at day 150 and birth at day 300 gives 23.
                                age = String.valueOf(now.get(6) < birth.get(6) ? years - 1 : years);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    ageView.setText(age);
                    // Both level badges are hidden first so a reused holder never keeps the
                    // previous row's badge; one is shown only when getUsers() is not null.
                    maleLevelContainer.setVisibility(View.GONE);
                    femaleLevelContainer.setVisibility(View.GONE);
                    if (searchUserItem.getUsers() != null) {
                        Integer maleLevel = searchUserItem.getUsers().getMaleLevel();
                        Integer femaleLevel = searchUserItem.getUsers().getFemaleLevel();
                        if (searchUserItem.getUserProfile() != null) {
                            // If the profile is missing, gender stays "Male". A null gender
                            // matches neither string, so the male level is shown.
                            gender = searchUserItem.getUserProfile().getGender();
                        }
                        if (!"female".equalsIgnoreCase(gender) && !"girl".equalsIgnoreCase(gender)) {
                            maleLevelContainer.setVisibility(View.VISIBLE);
                            rowViewHolder.maleLevelView.setText(String.valueOf(maleLevel != null ? maleLevel.intValue() : 0));
                        } else {
                            femaleLevelContainer.setVisibility(View.VISIBLE);
                            rowViewHolder.femaleLevelView.setText(String.valueOf(femaleLevel != null ? femaleLevel.intValue() : 0));
                        }
                    }
                    if (this.editMode) {
                        roomAccessView.setVisibility(View.VISIBLE);
                        actionView.setVisibility(View.VISIBLE);
                    } else {
                        roomAccessView.setVisibility(View.GONE);
                        actionView.setVisibility(View.GONE);
                    }
                    // The listeners are attached even when editMode hides these icons; codes 5 and
                    // 3 tell the handlers which action was tapped.
                    actionView.setOnClickListener(new ClickDispatcher2(this, searchUserItem, (byte) 5));
                    roomAccessView.setOnClickListener(new ItemClickHandler(this, searchUserItem, (byte) 3));
                }
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 1:
                // Maps each view type code from getItemViewType to its layout: 2 day header, 1
                // outgoing, anything else incoming.
                int layoutId = i == 2 ? R.layout.item_chat_day : i == 1 ? R.layout.item_chat_outgoing : R.layout.item_chat_incoming;
                return new ChatMessageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false));
            default:
                // Inflates with state cast to Context, which holds only for admin mode. Each view
                // is looked up once here so that binding can read the holder fields directly.
                RowViewHolder itemViewHolder = new RowViewHolder(LayoutInflater.from((Context) this.state).inflate(R.layout.item_admin, viewGroup, false));
                itemViewHolder.avatarView = (ImageView) itemViewHolder.itemView.findViewById(R.id.circleImageView4);
                itemViewHolder.nameView = (TextView) itemViewHolder.itemView.findViewById(R.id.tvAdminName);
                itemViewHolder.genderContainer = (LinearLayout) itemViewHolder.itemView.findViewById(R.id.genderContainer);
                itemViewHolder.genderIconView = (ImageView) itemViewHolder.itemView.findViewById(R.id.ivGenderIcon);
                itemViewHolder.ageView = (TextView) itemViewHolder.itemView.findViewById(R.id.tvGenderAge);
                itemViewHolder.maleLevelContainer = (LinearLayout) itemViewHolder.itemView.findViewById(R.id.maleLevelContainer);
                itemViewHolder.maleLevelView = (TextView) itemViewHolder.itemView.findViewById(R.id.tvMaleLevel);
                itemViewHolder.femaleLevelContainer = (LinearLayout) itemViewHolder.itemView.findViewById(R.id.femaleLevelContainer);
                itemViewHolder.femaleLevelView = (TextView) itemViewHolder.itemView.findViewById(R.id.tvFemaleLevel);
                itemViewHolder.roomAccessView = (ImageView) itemViewHolder.itemView.findViewById(R.id.roomAccess);
                itemViewHolder.actionView = (ImageView) itemViewHolder.itemView.findViewById(R.id.imageView56);
                return itemViewHolder;
        }
    }

    @Override // RecyclerView.Adapter
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Every mode defers to the superclass; nothing is released here.
        switch (this.viewType) {
            default:
                super.onViewRecycled(holder);
                break;
        }
    }
}
