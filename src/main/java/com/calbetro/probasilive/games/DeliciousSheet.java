package com.calbetro.probasilive.games;

import android.graphics.Color;
import android.view.View;

import unnamed.DeliciousSheetTask;
import unnamed.DrawableIds;
import unnamed.ResourceIds;
import unnamed.ViewIds;

/**
 * Delicious: eight cards, four animating in the strip, and a Regular / Advance split with
 * its own card art and chips. The rest of the round handling comes from {@link WheelGameSheet}.
 */
public class DeliciousSheet extends WheelGameSheet {

    /**
     * Must stay equal to the string returned by gameKey().
     */
    public static final String KEY = "delicious";

    /**
     * Eight images for the four strip views listed in stripIds().
     */
    private static final int[] STRIP = {
            DrawableIds.spin_icon_img_1, DrawableIds.spin_icon_img_2, DrawableIds.spin_icon_img_3,
            DrawableIds.spin_icon_img_4, DrawableIds.spin_icon_img_5, DrawableIds.spin_icon_img_6,
            DrawableIds.spin_icon_img_7, DrawableIds.spin_icon_img_8};
    private static final int[] WINNER = {DrawableIds.winner_img_1, DrawableIds.winner_img_2,
            DrawableIds.winner_img_3, DrawableIds.winner_img_4, DrawableIds.winner_img_5,
            DrawableIds.winner_img_6, DrawableIds.winner_img_7, DrawableIds.winner_img_8};
    /** Card art used in Advance mode. */
    private static final int[] ADVANCE_CARDS = {DrawableIds.adv_spin_img_1, DrawableIds.adv_spin_img_2,
            DrawableIds.adv_spin_img_3, DrawableIds.adv_spin_img_4, DrawableIds.adv_spin_img_5,
            DrawableIds.adv_spin_img_6, DrawableIds.adv_spin_img_7, DrawableIds.adv_spin_img_8};
    /** Card art used in Regular mode. */
    private static final int[] REGULAR_CARDS = {DrawableIds.spin_img_1, DrawableIds.spin_img_2,
            DrawableIds.spin_img_3, DrawableIds.spin_img_4, DrawableIds.spin_img_5,
            DrawableIds.spin_img_6, DrawableIds.spin_img_7, DrawableIds.spin_img_8};

    /**
     * Switches between Regular and Advance: shows the matching chip area, highlights the
     * matching tab, swaps the card art and moves the chip selection.
     */
    private void setMode(boolean regular) {
        // setMode reads the root field, not a parameter, so it does nothing until root is set: no
        // tab, art or chip changes.
        if (root == null) return;
        View regularTab = root.findViewById(ViewIds.regularId);
        View advanceTab = root.findViewById(ViewIds.advanceId);
        View regularArea = root.findViewById(ViewIds.regularAreaId);
        View advanceArea = root.findViewById(ViewIds.advanceAreaId);
        // Exactly one chip area is visible at a time; GONE rather than INVISIBLE also frees the
        // hidden area's space.
        if (regularArea != null) regularArea.setVisibility(regular ? View.VISIBLE : View.GONE);
        if (advanceArea != null) advanceArea.setVisibility(regular ? View.GONE : View.VISIBLE);
        if (regularTab != null) {
            // Transparent clears the highlight from the inactive tab.
            if (regular) regularTab.setBackgroundResource(DrawableIds.gradient_bg);
            else regularTab.setBackgroundColor(Color.TRANSPARENT);
        }
        if (advanceTab != null) {
            if (regular) advanceTab.setBackgroundColor(Color.TRANSPARENT);
            else advanceTab.setBackgroundResource(DrawableIds.gradient_bg);
        }
        // Swap the card art bound for this mode.
        int[] imgs = regular ? REGULAR_CARDS : ADVANCE_CARDS;
        // Both card arrays are indexed by position in cardIds(), so cardIds() must never return
        // more than eight ids; card i always gets image i of the chosen mode.
        int[] ids = cardIds();
        for (int i = 0; i < ids.length; i++) {
            View card = root.findViewById(ids[i]);
            // requireContext() throws when the sheet is not attached, so this must only run while
            // attached.
            if (card != null) card.setBackground(requireContext().getDrawable(imgs[i]));
        }
        // Land the selection on the mode's first chip: index 0 for Regular, 4 for Advance.
        selectChip(regular ? 0 : 4);
    }

    /** DeliciousSheetTask's kinds 1 and 2: the Advance and Regular tabs. */
    public static void selectAdvanceMode(DeliciousSheet sheet) { sheet.setMode(false); }
    public static void selectRegularMode(DeliciousSheet sheet) { sheet.setMode(true); }

    @Override public String gameKey() { return "delicious"; }
    @Override public int layoutRes() { return ResourceIds.bottom_sheet_delicious; }
    @Override public int[] chipIds() {
        // Order matters: indices 0–3 are the Regular chips and 4–7 the Advance chips, which
        // setMode relies on when it selects chip 0 or 4.
        return new int[]{ViewIds.diamondClick_10Id, ViewIds.diamondClick_50Id, ViewIds.diamondClick_100Id, ViewIds.diamondClick_1000Id,
                ViewIds.advDiamondClick_100Id, ViewIds.advDiamondClick_1000Id, ViewIds.advDiamondClick_5000Id, ViewIds.advDiamondClick_10000Id};
    }
    @Override public boolean chipsAreArt() { return true; }
    @Override public int[] cardIds() {
        return new int[]{ViewIds.cardAre_1Id, ViewIds.cardAre_2Id, ViewIds.cardAre_3Id, ViewIds.cardAre_4Id, ViewIds.cardAre_5Id,
                ViewIds.cardAre_6Id, ViewIds.cardAre_7Id, ViewIds.cardAre_8Id};
    }
    @Override public int[] stripIds() {
        return new int[]{ViewIds.indexImgSet_1Id, ViewIds.indexImgSet_2Id, ViewIds.indexImgSet_3Id, ViewIds.indexImgSet_4Id};
    }
    /**
     * One entry per card, the same count as cardIds().
     */
    @Override public int[] youIds() {
        return new int[]{ViewIds.youClick_1Id, ViewIds.youClick_2Id, ViewIds.youClick_3Id, ViewIds.youClick_4Id,
                ViewIds.youClick_5Id, ViewIds.youClick_6Id, ViewIds.youClick_7Id, ViewIds.youClick_8Id};
    }
    @Override public int[] stripImages() { return STRIP; }
    @Override public int resultLayout() { return ResourceIds.bottom_sheet_result; }
    @Override public int[] resultImages() { return WINNER; }
    @Override public int resultTitleId() { return ViewIds.roundTVId; }
    @Override public int leaderboardLayout() { return ResourceIds.bottom_sheet_leaderboard; }
    @Override public int leaderboardItemLayout() { return ResourceIds.item_leaderboard; }
    @Override public int noDiamondsLayout() { return ResourceIds.dialog_no_gems; }
    /**
     * For example, 12 seconds gives "12s".
     */
    @Override public String closeCountdown(long seconds) { return seconds + "s"; }


    /**
     * setMode at the end reads the root field rather than this parameter, so that field must
     * already be set for Regular to be applied on open.
     */
    @Override public void bindExtras(View root) {
        hide(root.findViewById(ViewIds.minimizeDeliciousSheetId));

        // Wire the sheet's buttons: close, leaderboard, and the Regular/Advance mode tabs.
        View closeBtn = root.findViewById(ViewIds.closeDeliciousSheetId);
        // dismissAllowingStateLoss does not throw if the host state was already saved.
        if (closeBtn != null) closeBtn.setOnClickListener(v -> dismissAllowingStateLoss());
        View leaderboardBtn = root.findViewById(ViewIds.leaderBoardId);
        if (leaderboardBtn != null) leaderboardBtn.setOnClickListener(v -> press(v, new DeliciousSheetTask(this, (byte) 0)));
        View regularTab = root.findViewById(ViewIds.regularId);
        View advanceTab = root.findViewById(ViewIds.advanceId);
        if (regularTab != null) regularTab.setOnClickListener(v -> press(v, new DeliciousSheetTask(this, (byte) 2)));
        if (advanceTab != null) advanceTab.setOnClickListener(v -> press(v, new DeliciousSheetTask(this, (byte) 1)));
        // Regular is the default mode on open.
        setMode(true);
    }
}
