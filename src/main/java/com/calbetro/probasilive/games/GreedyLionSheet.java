/*
 * Configures the shared WheelGameSheet for the Greedy Lion game: each override hands back this
 * game's key, layouts, music track, view-id arrays and result images. The eight card images serve
 * as both strip and result images, with separate pictures for the special results 9 and 10.
 * bindExtras hides the minimize control and gives each header control that exists a
 * SheetClickListener carrying a byte code. The static methods are the actions those listeners
 * reach, mostly opening the rules, music, leaderboard or history sheets through press.
 */
package com.calbetro.probasilive.games;

import android.view.View;

import unnamed.AppResourceIds;
import unnamed.ResourceIds;
import unnamed.DrawableIds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.RawResources;
import unnamed.SheetClickListener;
import unnamed.ViewIds;

/**
 * Greedy Lion round game.
 */
public class GreedyLionSheet extends WheelGameSheet {
    /**
     * Index 0..7 holds the image for card 1..8; stripImages and resultImages return this same
     * array instance, so changing it changes both.
     */
    private static final int[] IMAGES = {DrawableIds.g_l_result_img_1, DrawableIds.g_l_result_img_2, DrawableIds.g_l_result_img_3, DrawableIds.g_l_result_img_4, DrawableIds.g_l_result_img_5, DrawableIds.g_l_result_img_6, DrawableIds.g_l_result_img_7, DrawableIds.g_l_result_img_8};
    public static final String KEY = "greedy_lion";

    @Override // com.calbetro.probasilive.games.WheelGameSheet
    public String gameKey() {
        return KEY;
    }

    @Override // com.calbetro.probasilive.games.WheelGameSheet
    public int layoutRes() {
        return ResourceIds.bottom_sheet_greedy_lion;
    }

    @Override // com.calbetro.probasilive.games.WheelGameSheet
    public int resultLayout() {
        return ResourceIds.bottom_sheet_result_greedy_lion;
    }

    @Override // com.calbetro.probasilive.games.WheelGameSheet
    public int noDiamondsLayout() {
        return ResourceIds.dialog_no_gems_greedy_lion;
    }

    @Override // com.calbetro.probasilive.games.WheelGameSheet
    public int leaderboardLayout() {
        return ResourceIds.bottom_sheet_score_greedy_lion;
    }

    @Override // com.calbetro.probasilive.games.WheelGameSheet
    public int leaderboardItemLayout() {
        return ResourceIds.item_leaderboard_greedy_lion;
    }

    @Override // com.calbetro.probasilive.games.WheelGameSheet
    public int musicRes() {
        return RawResources.greedy_lion_music;
    }

    /**
     * A fresh array on each call, one card view per card, listed in the order of their numbered
     * ids.
     */
    @Override // com.calbetro.probasilive.games.WheelGameSheet
    public int[] cardIds() {
        return new int[]{ViewIds.cardAre_1Id, ViewIds.cardAre_2Id, ViewIds.cardAre_3Id, ViewIds.cardAre_4Id, ViewIds.cardAre_5Id, ViewIds.cardAre_6Id, ViewIds.cardAre_7Id, ViewIds.cardAre_8Id};
    }

    /**
     * Ten strip slots, two more than there are cards.
     */
    @Override // com.calbetro.probasilive.games.WheelGameSheet
    public int[] stripIds() {
        return new int[]{ViewIds.indexImgSet_1Id, ViewIds.indexImgSet_2Id, ViewIds.indexImgSet_3Id, ViewIds.indexImgSet_4Id, ViewIds.indexImgSet_5Id, ViewIds.indexImgSet_6Id, ViewIds.indexImgSet_7Id, ViewIds.indexImgSet_8Id, ViewIds.indexImgSet_9Id, ViewIds.indexImgSet_10Id};
    }

    @Override // com.calbetro.probasilive.games.WheelGameSheet
    public int[] youIds() {
        return new int[]{ViewIds.youClick_1Id, ViewIds.youClick_2Id, ViewIds.youClick_3Id, ViewIds.youClick_4Id, ViewIds.youClick_5Id, ViewIds.youClick_6Id, ViewIds.youClick_7Id, ViewIds.youClick_8Id};
    }

    @Override // com.calbetro.probasilive.games.WheelGameSheet
    public int[] chipIds() {
        return new int[]{ViewIds.diamondClick_100Id, ViewIds.diamondClick_500Id, ViewIds.diamondClick_1000Id, ViewIds.diamondClick_5000Id};
    }

    @Override // com.calbetro.probasilive.games.WheelGameSheet
    public int[] stripImages() {
        return IMAGES;
    }

    @Override // com.calbetro.probasilive.games.WheelGameSheet
    public int[] resultImages() {
        return IMAGES;
    }

    @Override // com.calbetro.probasilive.games.WheelGameSheet
    public int specialResultImage(int winCard) {
        // Only 9 picks the salad image; 10 and any other value fall through to the pizza image, so
        // the result is meaningful only for 9 or 10.
        return winCard == 9 ? DrawableIds.g_l_winner_img_salad : DrawableIds.g_l_winner_img_pizza;
    }

    @Override // com.calbetro.probasilive.games.WheelGameSheet
    public int resultTitleId() {
        return ViewIds.result_Rround_Id;
    }

    @Override // com.calbetro.probasilive.games.WheelGameSheet
    public void bindExtras(View root) {
        // The minimize control gets no listener; it is handed to hide instead.
        WheelGameSheet.hide(root.findViewById(ViewIds.minimizeGreedyLionSheetId));
        View close = root.findViewById(ViewIds.closeGreedyLionSheetId);
        // Each lookup is null-checked, so a layout lacking a control simply leaves it unbound; the
        // byte tells SheetClickListener which action to run.
        if (close != null) {
            close.setOnClickListener(new SheetClickListener(this, (byte) 0));
        }
        View rules = root.findViewById(ViewIds.gameRulesId);
        if (rules != null) {
            rules.setOnClickListener(new SheetClickListener(this, (byte) 1));
        }
        View rule = root.findViewById(ViewIds.ruleId);
        if (rule != null) {
            rule.setOnClickListener(new SheetClickListener(this, (byte) 2));
        }
        View music = root.findViewById(ViewIds.musicId);
        if (music != null) {
            music.setOnClickListener(new SheetClickListener(this, (byte) 3));
        }
        View score = root.findViewById(ViewIds.scoreId);
        if (score != null) {
            score.setOnClickListener(new SheetClickListener(this, (byte) 4));
        }
        View history = root.findViewById(ViewIds.historyId);
        if (history != null) {
            history.setOnClickListener(new SheetClickListener(this, (byte) 5));
        }
    }

    // SheetClickListener's actions, in the order bindExtras binds the controls.
    public static void dismissSheet(GreedyLionSheet sheet, View v) {
        // The allowing-state-loss variant avoids an exception when the click lands after the host
        // has saved its state.
        sheet.dismissAllowingStateLoss();
    }

    public static void pressOption1(GreedyLionSheet sheet, View v) {
        sheet.press(v, sheet::showRules);
    }

    /**
     * Does the same as pressOption1; both open the rules sheet.
     */
    public static void pressOptionOneAgain(GreedyLionSheet sheet, View v) {
        sheet.press(v, sheet::showRules);
    }

    public static void pressOption3(GreedyLionSheet sheet, View v) {
        // The lambda defers building the music sheet, with its layout and control id, until press
        // runs it.
        sheet.press(v, () -> sheet.showMusic(ResourceIds.bottom_sheet_music_greedy_lion, ViewIds.musicControlId));
    }

    public static void pressOption0(GreedyLionSheet sheet, View v) {
        sheet.press(v, sheet::showLeaderboard);
    }

    public static void pressOption2(GreedyLionSheet sheet, View v) {
        // The history sheet gets this game's own history layout.
        sheet.press(v, () -> sheet.showHistory(ResourceIds.bottom_sheet_history_greedy_lion));
    }

    private void showRules() {
        // A plain dialog with only a static rules layout; it is built afresh each time this runs
        // and is not stored on the sheet.
        BottomSheetDialog d = new BottomSheetDialog(requireContext(), AppResourceIds.CustomBottomSheetDialogTheme);
        d.setContentView(ResourceIds.bottom_sheet_game_rules_greedy_lion);
        d.show();
    }
}
