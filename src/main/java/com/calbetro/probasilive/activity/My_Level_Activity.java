/*
 * Shows the user's level screen: current tier, total points, progress toward the next tier, a row
 * of tier tabs, a tier table and seven privilege tiles. onCreate must run first because it looks
 * up every view that bindResponse later writes to. onResume requests the level from
 * LevelApi.mine() on every resume and hands the reply to MyLevelCallback. bindResponse redraws the
 * screen from a MyLevelResponse and keeps selectedTierNumber, hasAnimated and the two color arrays
 * between calls, so a repeat bind keeps the chosen tab and animates tiles from their last colors.
 */
package com.calbetro.probasilive.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calbetro.probasilive.activity.work_center.Work_center_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_diamond_seller_Activity;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.LevelApi;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.ApiModels.LevelTier;
import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.UiRunnable;
import unnamed.BadgeLoadListener;
import unnamed.BaseActivity;
import unnamed.ColorAnimatorListener;
import unnamed.ColorIds;
import unnamed.ColorUpdateCallback;
import unnamed.DimenResIds;
import unnamed.DispatchHandler;
import unnamed.DrawableIds;
import androidx.activity.EdgeToEdge;
import unnamed.HeaderClickListener;
import unnamed.IdRes;
import unnamed.ItemClickListener2;
import unnamed.LayoutRes;
import unnamed.MyLevelCallback;
import unnamed.ClickDispatcher;
import unnamed.StringRes;
import unnamed.TextFormatter;
import unnamed.VersionInfo;
import androidx.core.view.ViewCompat;

public class My_Level_Activity extends BaseActivity {
    /**
     * -1 means no tab is chosen yet; the first bindResponse replaces it with the user's own tier,
     * and later binds keep whatever value it holds.
     */
    public int selectedTierNumber = -1;

    public TextView levelNumberText;
    public TextView currentLevelText;
    public TextView totalText;
    public TextView nextLevelText;
    public TextView hintText;

    public ProgressBar progressBar;
    public TextView percentText;

    public LinearLayout tabsContainer;
    public HorizontalScrollView tabsScroll;

    public TextView ruleText;
    public TextView tableHeaderText;
    public LinearLayout tableContainer;

    public View actionView;
    public TextView actionText;

    public ApiModels.MyLevelResponse levelResponse;
    /**
     * Set by bindResponse to the tab tier whose number equals selectedTierNumber, or null when no
     * tab matches.
     */
    public LevelTier selectedTier;

    /**
     * Order matters: index i here, entry i of privilegeItems, view id myLevelPriv{i}Id and slot i
     * of the color arrays all describe the same tile. A tile counts as unlocked when the selected
     * tier's privileges list contains the key at its index.
     */
    public static final String[] privilegeKeys = {
            "ENTRY_BAR", "FRAME", "DIAMOND", "GIFT", "VEHICLE", "THEME", "CUSTOMER_SERVICE"
    };

    /**
     * Each entry pairs a preview drawable with a title string and a description string, in the
     * same order as privilegeKeys.
     */
    public final List<VersionInfo> privilegeItems = Arrays.asList(
            new VersionInfo(DrawableIds.level_priv_entry_bar_preview, StringRes.entry_bar, StringRes.level_priv_entry_bar_desc),
            new VersionInfo(DrawableIds.level_priv_frame_preview, StringRes.level_priv_frame_title, StringRes.level_priv_frame_desc),
            new VersionInfo(DrawableIds.red_color_diamond_icon, StringRes.diamond_reward, StringRes.diamond_reward_desc),
            new VersionInfo(DrawableIds.level_priv_gift_preview, StringRes.privilege_gift, StringRes.level_priv_gift_desc),
            new VersionInfo(DrawableIds.level_priv_entrance_preview, StringRes.level_priv_vehicle_title, StringRes.level_priv_entrance_desc),
            new VersionInfo(DrawableIds.level_priv_room_bg_preview, StringRes.level_priv_theme_title, StringRes.level_priv_room_bg_desc),
            new VersionInfo(DrawableIds.level_priv_cs_icon, StringRes.exclusive_customer_service, StringRes.level_priv_cs_desc)
    );

    public static final int lockedBgColor = Color.parseColor("#33BDC1C6");
    public static final int highlightColor = Color.parseColor("#99FF759A");
    public static final int lightGrayText = Color.parseColor("#999999");
    public static final int darkGrayText = Color.parseColor("#666666");
    public static final int mutedText = Color.parseColor("#999999");

    /**
     * False until the first bindResponse finishes; while false, tiles animate from the locked
     * colors rather than from the arrays below.
     */
    public boolean hasAnimated = false;
    /**
     * Last target fill and background color per privilege tile, indexed like privilegeKeys, so the
     * next bind can animate from where the previous one ended.
     */
    public final int[] currentFillColors = new int[7];
    public final int[] currentBgColors = new int[7];

    /**
     * Runs a 600 ms ARGB blend between two colors, passing each frame to the updater through
     * ColorAnimatorListener. Equal colors skip the animator and deliver the final color once, so
     * unchanged tiles start no animation.
     */
    public static void animateColor(int from, int to, ColorUpdateCallback updater) {
        if (from == to) { updater.onColor(to); return; }
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        animator.setDuration(600);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ColorAnimatorListener(updater, (byte) 9));
        animator.start();
    }

    /**
     * Looks up every view field that bindResponse uses, so it must complete before any response
     * arrives. The hint, the next-level text and the action button start empty or hidden until
     * data is bound.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(LayoutRes.activity_my_level);
        View mainView = findViewById(IdRes.main);
        DispatchHandler insetsHandler = new DispatchHandler((byte) 20);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsHandler);
        findViewById(IdRes.myLevelBackId).setOnClickListener(new ItemClickListener2(this, (byte) 24));

        levelNumberText = findViewById(IdRes.myLevelNumberId);
        currentLevelText = findViewById(IdRes.myLevelCurrentId);
        totalText = findViewById(IdRes.myLevelTotalId);
        nextLevelText = findViewById(IdRes.myLevelNextId);
        hintText = findViewById(IdRes.myLevelHintId);
        progressBar = findViewById(IdRes.myLevelProgressId);
        percentText = findViewById(IdRes.myLevelPercentId);
        tabsContainer = findViewById(IdRes.myLevelTabsId);
        tabsScroll = findViewById(IdRes.myLevelTabsScrollId);
        ruleText = findViewById(IdRes.myLevelRuleId);
        tableHeaderText = findViewById(IdRes.myLevelTableHeaderId);
        tableContainer = findViewById(IdRes.myLevelTableId);
        actionView = findViewById(IdRes.myLevelActionId);
        actionText = findViewById(IdRes.myLevelActionTextId);

        // Each privilege tile gets a HeaderClickListener carrying its index 0 to 6; tiles missing
        // from the layout are skipped instead of causing a null dereference.
        int[] privIds = {IdRes.myLevelPriv0Id, IdRes.myLevelPriv1Id, IdRes.myLevelPriv2Id,
                               IdRes.myLevelPriv3Id, IdRes.myLevelPriv4Id, IdRes.myLevelPriv5Id, IdRes.myLevelPriv6Id};
        for (int i = 0; i < privIds.length; i++) {
            View item = findViewById(privIds[i]);
            if (item != null) item.setOnClickListener(new HeaderClickListener(this, i, (byte) 8));
        }

        hintText.setText("");
        nextLevelText.setText("");
        actionView.setVisibility(android.view.View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requests the level on every resume, not just at creation, so coming back from another
        // screen shows fresh totals.
        ApiClient.get(this).create(LevelApi.class).mine()
                .enqueue(new MyLevelCallback(this));
    }

    /**
     * Safe to call repeatedly: the tab and table containers are cleared before being refilled, and
     * the selection and tile colors carry over through fields.
     */
    public final void bindResponse(ApiModels.MyLevelResponse response) {
        List<LevelTier> tiers = response.tiers;

        // Tier 0 always comes first (a placeholder with threshold "0" when the response
        // has none), followed by every tier above 0 in response order.
        List<LevelTier> tabTiers = new ArrayList<>();
        LevelTier baseline = null;
        if (tiers != null) {
            // If several tier-0 entries arrive, the loop keeps the last one; null entries are
            // ignored.
            for (LevelTier t : tiers) {
                if (t != null && t.tier == 0) baseline = t;
            }
        }
        if (baseline == null) {
            baseline = new LevelTier();
            baseline.tier = 0;
            baseline.name = null;
            baseline.threshold = "0";
        }
        tabTiers.add(baseline);
        if (tiers != null) {
            for (LevelTier t : tiers) {
                // Tiers with negative numbers are dropped entirely, while duplicate tiers above 0
                // are all kept, each producing its own tab and table row.
                if (t != null && t.tier > 0) tabTiers.add(t);
            }
        }

        // A missing or non-numeric total counts as 0, as parseThreshold returns 0 for those.
        long total = parseThreshold(response.total);

        levelNumberText.setText(String.valueOf(response.tier));
        currentLevelText.setText(nameOrDefault(response.tier, response.name));
        // US grouping, so 1234567 shows as 1,234,567.
        totalText.setText(NumberFormat.getIntegerInstance(Locale.US).format(total));

        // A null next tier means the user is at the top tier, handled in the else branch.
        if (response.next != null) {
            nextLevelText.setText(nameOrDefault(response.next.tier, response.next.name));

            // Threshold of the user's current tier, looked up in the tab list; it stays 0 if no
            // tab has that tier number.
            long currentThreshold = 0;
            for (LevelTier t : tabTiers) {
                if (t.tier == response.tier) {
                    currentThreshold = parseThreshold(t.threshold);
                    break;
                }
            }
            long nextThreshold  = parseThreshold(response.next.threshold);
            // Math.max(1, …) prevents division by zero when the next threshold is not above the
            // current one.
            long range          = Math.max(1, nextThreshold - currentThreshold);
            // Points earned past the current threshold, clamped to 0..range.
            long remainingPts   = Math.max(0, Math.min(range, total - currentThreshold));
            // Example: current 1000, next 5000, total 2000 gives range 4000 and 1000 points, so
            // with a max of 100 the bar targets 1000 * 100 / 4000 = 25.
            animateProgress((int) (remainingPts * progressBar.getMax() / range));

            int hintRes;
            // Switching on a null String throws NullPointerException, so null maps to the top-up
            // text before the switch; unknown sources also fall back to top-up.
            if (response.source == null) {
                hintRes = StringRes.my_level_hint_topup;
            } else {
                switch (response.source) {
                    case "AGENCY_EARNING":
                        hintRes = StringRes.my_level_hint_agency_earning; break;
                    case "RESELLER_PURCHASE":
                        hintRes = StringRes.my_level_hint_reseller; break;
                    case "GIFT_SENT":
                        hintRes = StringRes.my_level_hint_gift_sent; break;
                    case "AGENCY_WITHDRAW":
                        hintRes = StringRes.my_level_hint_withdraw; break;
                    case "MAX":
                        hintRes = StringRes.my_level_hint_max_rule; break;
                    case "GIFT_RECEIVED":
                        hintRes = StringRes.my_level_hint_gift_received; break;
                    default:
                        hintRes = StringRes.my_level_hint_topup; break;
                }
            }
            // The number in the hint is the server's remaining value, formatted with US grouping,
            // not a value computed from the thresholds above.
            hintText.setText(getString(hintRes, NumberFormat.getIntegerInstance(Locale.US).format(parseThreshold(response.next.remaining))));
        } else {
            nextLevelText.setText("");
            // At the top tier the bar fills completely and the percent label reads 100.
            animateProgress(progressBar.getMax());
            hintText.setText(StringRes.my_level_max);
        }

        // The column header follows the same source mapping as the hint, with null and unknown
        // sources using the top-up wording.
        int headerRes;
        if (response.source == null) {
            headerRes = StringRes.my_level_col_topup;
        } else {
            switch (response.source) {
                case "AGENCY_EARNING":
                    headerRes = StringRes.my_level_col_earned; break;
                case "RESELLER_PURCHASE":
                    headerRes = StringRes.my_level_col_purchased; break;
                case "GIFT_SENT":
                    headerRes = StringRes.my_level_col_spent; break;
                case "AGENCY_WITHDRAW":
                    headerRes = StringRes.my_level_col_withdrawn; break;
                case "MAX":
                    headerRes = StringRes.my_level_col_topup_or_spent; break;
                case "GIFT_RECEIVED":
                    headerRes = StringRes.my_level_col_received; break;
                default:
                    headerRes = StringRes.my_level_col_topup; break;
            }
        }
        tableHeaderText.setText(headerRes);

        // The rule text uses the same mapping a third time.
        int ruleRes;
        if (response.source == null) {
            ruleRes = StringRes.my_level_rule_topup;
        } else {
            switch (response.source) {
                case "AGENCY_EARNING":
                    ruleRes = StringRes.my_level_rule_agency_earning; break;
                case "RESELLER_PURCHASE":
                    ruleRes = StringRes.my_level_rule_reseller; break;
                case "GIFT_SENT":
                    ruleRes = StringRes.my_level_rule_gift_sent; break;
                case "AGENCY_WITHDRAW":
                    ruleRes = StringRes.my_level_rule_withdraw; break;
                case "MAX":
                    ruleRes = StringRes.my_level_rule_max; break;
                case "GIFT_RECEIVED":
                    ruleRes = StringRes.my_level_rule_gift_received; break;
                default:
                    ruleRes = StringRes.my_level_rule_topup; break;
            }
        }
        ruleText.setText(ruleRes);

        // Here a null source becomes "TOPUP" so the switch can run; GIFT_SENT, MAX, TOPUP and any
        // unknown source all lead to the recharge screen.
        String src = response.source != null ? response.source : "TOPUP";
        int actionLabelRes;
        Class<?> actionDest;
        switch (src) {
            case "AGENCY_EARNING":
            case "AGENCY_WITHDRAW":
                actionLabelRes = StringRes.my_level_action_work_center;
                actionDest = Work_center_Activity.class; break;
            case "RESELLER_PURCHASE":
                actionLabelRes = StringRes.my_level_action_buy_diamonds;
                actionDest = Work_center_diamond_seller_Activity.class; break;
            case "GIFT_RECEIVED":
                actionLabelRes = StringRes.my_level_action_go_live;
                actionDest = Go_Live_Activity.class; break;
            default:
                actionLabelRes = StringRes.top_up_now;
                actionDest = Recharge_from_Reseller_Activity.class; break;
        }
        actionView.setVisibility(android.view.View.VISIBLE);
        actionText.setText(actionLabelRes);
        // The button is shown and retargeted on every bind because the source can differ between
        // responses.
        actionView.setOnClickListener(new ClickDispatcher(this, actionDest, (byte) 2));

        // Only the first bind picks the user's own tier; afterwards the existing selection is
        // kept.
        if (selectedTierNumber < 0) selectedTierNumber = response.tier;
        // Clearing first stops repeated binds from appending duplicate tabs.
        tabsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        android.view.View selectedTab = null;
        for (LevelTier t : tabTiers) {
            android.view.View tabView = inflater.inflate(LayoutRes.item_my_level_tab, tabsContainer, false);
            TextView label = tabView.findViewById(IdRes.myLevelTabTextId);
            android.view.View line = tabView.findViewById(IdRes.myLevelTabLineId);
            // If no tab has selectedTierNumber, none is highlighted and selectedTab stays null, so
            // no scroll is posted.
            boolean isSelected = t.tier == selectedTierNumber;
            label.setText(nameOrDefault(t.tier, t.name));
            label.setTextColor(getColor(isSelected ? ColorIds.white : ColorIds.dark_charcoal));
            line.setVisibility(isSelected ? android.view.View.VISIBLE : android.view.View.GONE);
            tabView.setOnClickListener(new ClickDispatcher(this, t, (byte) 1));
            tabsContainer.addView(tabView);
            if (isSelected) selectedTab = tabView;
        }
        // Posted to the scroll view so it runs after the newly added tabs have been laid out.
        if (selectedTab != null) tabsScroll.post(new UiRunnable(this, selectedTab, (byte) 13));

        int myTier = response.tier;
        tableContainer.removeAllViews();
        LayoutInflater rowInflater = LayoutInflater.from(this);
        // Rows follow tabTiers order; odd indexes (1, 3, 5…) get the card background, striping the
        // table.
        for (int i = 0; i < tabTiers.size(); i++) {
            LevelTier t = tabTiers.get(i);
            android.view.View row = rowInflater.inflate(LayoutRes.item_my_level_row, tableContainer, false);
            if (i % 2 == 1) {
                row.setBackgroundResource(DrawableIds.level_bottom_shadow_card);
            }
            LinearLayout badgeContainer = row.findViewById(IdRes.myLevelRowBadgeId);
            android.widget.ImageView badgeIcon = row.findViewById(IdRes.myLevelRowIconId);

            TextView rowName = row.findViewById(IdRes.myLevelRowNameId);
            TextView rowTarget = row.findViewById(IdRes.myLevelRowTargetId);

            // Tiers 11 and up get the orange badge, widened to 60sdp with a 14sdp icon; tiers 6 to
            // 10 get the red badge; lower tiers keep the layout's default.
            if (t.tier >= 11) {
                badgeContainer.setBackgroundResource(DrawableIds.level_orange_bottom_button);
                badgeIcon.setImageResource(DrawableIds.level_orange_bottom_button_image);
                android.view.ViewGroup.LayoutParams clp = badgeContainer.getLayoutParams(); clp.width = getResources().getDimensionPixelSize(DimenResIds._60sdp); badgeContainer.setLayoutParams(clp);
                android.view.ViewGroup.LayoutParams ilp = badgeIcon.getLayoutParams(); ilp.width = ilp.height = getResources().getDimensionPixelSize(DimenResIds._14sdp); badgeIcon.setLayoutParams(ilp);
            } else if (t.tier >= 6) {
                badgeContainer.setBackgroundResource(DrawableIds.level_red_button);
                badgeIcon.setImageResource(DrawableIds.level_red_button_image);
            }

            rowName.setText(nameOrDefault(t.tier, t.name));
            android.widget.ImageView rowImage = row.findViewById(IdRes.myLevelRowBadgeImageId);
            // A remote icon loads only for a non-empty URL, and BadgeLoadListener receives both
            // the row's image and its badge container.
            if (t.iconUrl != null && !t.iconUrl.isEmpty()) {
                Glide.with(this).load(t.iconUrl)
                    .listener(new BadgeLoadListener(rowImage, badgeContainer))
                    .into(rowImage);
            }
            long tierThreshold = parseThreshold(t.threshold);
            rowTarget.setText(NumberFormat.getIntegerInstance(Locale.US).format(tierThreshold));
            // The user's own tier row is fully opaque; every other row is drawn at 75% opacity.
            row.setAlpha(t.tier == myTier ? 1f : 0.75f);
            tableContainer.addView(row);
        }

        // Tint the privilege tiles with the selected tier's color.
        LevelTier active = null;
        // Keeps the last tab matching selectedTierNumber, so with duplicate tier numbers the later
        // one supplies color and privileges.
        for (LevelTier t : tabTiers) {
            if (t.tier == selectedTierNumber) active = t;
        }
        selectedTier = active;
        // This theme color is kept when the tier color is missing, blank or rejected by
        // Color.parseColor, which throws IllegalArgumentException for unknown formats.
        int privAccent = getColor(ColorIds.official_text_color_2);
        if (selectedTier != null && selectedTier.color != null && !selectedTier.color.trim().isEmpty()) {
            try { privAccent = Color.parseColor(selectedTier.color.trim()); }
            catch (IllegalArgumentException ignored) {}
        }
        // Same RGB as the accent at alpha 51 of 255, about 20% opacity, used as the unlocked tile
        // background.
        int privAccentBg = Color.argb(51, Color.red(privAccent), Color.green(privAccent), Color.blue(privAccent));
        int[] privIds2 = {IdRes.myLevelPriv0Id, IdRes.myLevelPriv1Id, IdRes.myLevelPriv2Id,
                                IdRes.myLevelPriv3Id, IdRes.myLevelPriv4Id, IdRes.myLevelPriv5Id, IdRes.myLevelPriv6Id};
        int padPx = getResources().getDimensionPixelSize(DimenResIds._10sdp);
        // Loops over privilegeKeys, so privIds2 and both color arrays must keep the same length of
        // seven.
        for (int i = 0; i < privilegeKeys.length; i++) {
            android.view.View card = findViewById(privIds2[i]);
            if (card == null) continue;
            // Tiles without any ImageView are skipped, leaving their stored colors untouched.
            ImageView icon = findFirstImageView(card);
            ArrayList<TextView> texts = new ArrayList<>();
            collectTextViews(card, texts);
            if (icon == null) continue;

            // With no selected tier or a null privileges list, every tile stays locked.
            boolean unlocked = selectedTier != null
                    && selectedTier.privileges != null
                    && selectedTier.privileges.contains(privilegeKeys[i]);

            int newFill = unlocked ? privAccent     : highlightColor;
            int newBg   = unlocked ? privAccentBg   : lockedBgColor;

            // The icon background and padding are applied only when the icon has no background
            // yet, normally on the first bind.
            if (icon.getBackground() == null) {
                icon.setBackgroundResource(DrawableIds.level_priv_icon_bg);
                icon.setPadding(padPx, padPx, padPx, padPx);
            }

            // Start colors come from the previous bind once one has run; otherwise they are the
            // locked colors, so on the first bind locked tiles get their color at once and
            // unlocked tiles animate from locked to accent.
            int fromFill = hasAnimated ? currentFillColors[i] : highlightColor;
            int fromBg   = hasAnimated ? currentBgColors[i]   : lockedBgColor;
            // Targets are stored before animating so the next bind starts from them even if this
            // animation is still running.
            currentFillColors[i] = newFill;
            currentBgColors[i]   = newBg;

            animateColor(fromFill, newFill, new ColorUpdateCallback(icon, (byte) 0));
            animateColor(fromBg,   newBg,   new ColorUpdateCallback(icon, (byte) 1));
            // The first TextView in depth-first order is styled as the title and the second as the
            // description.
            if (texts.size() >= 1) texts.get(0).setTextColor(unlocked ? Color.WHITE : lightGrayText);
            if (texts.size() >= 2) texts.get(1).setTextColor(unlocked ? mutedText   : darkGrayText);
        }
        // Set only after the loop so every tile in the first bind used the locked start colors.
        hasAnimated = true;
    }

    /**
     * Depth-first, pre-order search that returns the first ImageView found, the root included, or
     * null if the subtree has none.
     */
    public static ImageView findFirstImageView(android.view.View v) {
        if (v instanceof ImageView) return (ImageView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ImageView found = findFirstImageView(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Appends every TextView in the subtree in depth-first, child-index order, which decides which
     * text is styled as title and which as description.
     */
    public static void collectTextViews(android.view.View v, ArrayList<TextView> out) {
        if (v instanceof TextView) { out.add((TextView) v); return; }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTextViews(g.getChildAt(i), out);
        }
    }

    /**
     * Animates the bar over 700 ms and sets the percent label from the target as passed in.
     */
    public final void animateProgress(int target) {
        int max = progressBar.getMax();
        // A non-zero target is raised to at least 1% of max so the fill stays visible.
        int effectiveTarget = target > 0 ? Math.max(target, max / 100) : 0;
        // Starting from getProgress() lets a later bind animate from the previous position instead
        // of from zero.
        ObjectAnimator bar = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), effectiveTarget);
        bar.setDuration(700);
        bar.setInterpolator(new DecelerateInterpolator());
        bar.start();
        // Percentage is the real (unpadded) fraction regardless of the visual minimum fill.
        int percent = (int) Math.floor(target * 100.0 / max);
        // Example: with max 1000 and target 3, the bar draws 10 but the label shows 0%, since
        // floor(300 / 1000) = 0.
        percentText.setText(getString(StringRes.my_level_percent, percent));
    }

    /**
     * Returns the trimmed name when it has visible text; otherwise TextFormatter.withPrefix builds
     * a label from the tier number and "Lv ".
     */
    public static String nameOrDefault(int tier, String name) {
        if (name == null || name.trim().isEmpty()) return TextFormatter.withPrefix(tier, "Lv ");
        return name.trim();
    }

    /**
     * Null or non-numeric input, including decimals and values beyond long range, yields 0;
     * surrounding whitespace is trimmed first, so " 1500 " gives 1500.
     */
    public static long parseThreshold(String value) {
        if (value == null) return 0;
        try { return Long.parseLong(value.trim()); }
        catch (NumberFormatException e) { return 0; }
    }
}
