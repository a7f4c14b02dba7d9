/*
 * Turns a horizontal fling on the VIP sheet into a change of the selected tier. onDown claims
 * every touch so the detector keeps delivering the gesture through to onFling. onFling ignores
 * flings that move more vertically than horizontally, steps the activity's selectedVipTierIndex by
 * one, and hands the new index to the activity's bindVipTier along with every sheet view it holds;
 * that method does the drawing. The listener keeps no state of its own, because the current tier
 * lives on the activity.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * The VIP sheet's swipe: a horizontal fling moves to the next tier (right to left) or the previous
 * one, and the sheet shows it as a tab tap would (Voice_room_Activity.bindVipTier).
 */
public final class VipGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * The activity supplies the current tier index read on each fling and the bindVipTier routine
     * that redraws the sheet.
     */
    public final Voice_room_Activity activity;
    /**
     * Every view field from here down is only stored, then passed unchanged and in this order to
     * bindVipTier on each fling, so the order must match that method's parameter list.
     */
    public final LinearLayout tabContainer;
    public final HorizontalScrollView tabScrollView;
    public final ImageView vipLevelIcon;
    public final TextView discountedPrice;
    public final TextView originalPrice;
    public final TextView validity;
    public final View strikeThrough;
    public final LinearLayout llBadge;
    public final LinearLayout llFrame;
    public final LinearLayout llColoredUsername;
    public final LinearLayout llExclusiveNickname;
    public final LinearLayout llProfileCard;
    public final LinearLayout llEntryEffect;
    public final LinearLayout llTopRank;
    public final LinearLayout llUnlimitedMessages;
    public final LinearLayout llTakeMic;
    public final LinearLayout llLockRoom;
    public final ImageView ivBadge;
    public final ImageView ivFrame;
    public final ImageView ivUsernameColor;
    public final ImageView ivNicknameBg;
    public final ImageView ivProfileStyle;
    public final ImageView ivEntryEffect;
    public final ImageView ivRankCard;
    public final ImageView ivUnlimitedMsg;
    public final ImageView ivTakeMic;
    public final ImageView ivLockRoom;

    /**
     * Only stores the references; no view is read or changed until a fling arrives.
     */
    public VipGestureListener(Voice_room_Activity activity, LinearLayout tabContainer, HorizontalScrollView tabScrollView, ImageView vipLevelIcon, TextView discountedPrice, TextView originalPrice, TextView validity, View strikeThrough, LinearLayout llBadge, LinearLayout llFrame, LinearLayout llColoredUsername, LinearLayout llExclusiveNickname, LinearLayout llProfileCard, LinearLayout llEntryEffect, LinearLayout llTopRank, LinearLayout llUnlimitedMessages, LinearLayout llTakeMic, LinearLayout llLockRoom, ImageView ivBadge, ImageView ivFrame, ImageView ivUsernameColor, ImageView ivNicknameBg, ImageView ivProfileStyle, ImageView ivEntryEffect, ImageView ivRankCard, ImageView ivUnlimitedMsg, ImageView ivTakeMic, ImageView ivLockRoom) {
        this.activity = activity;
        this.tabContainer = tabContainer;
        this.tabScrollView = tabScrollView;
        this.vipLevelIcon = vipLevelIcon;
        this.discountedPrice = discountedPrice;
        this.originalPrice = originalPrice;
        this.validity = validity;
        this.strikeThrough = strikeThrough;
        this.llBadge = llBadge;
        this.llFrame = llFrame;
        this.llColoredUsername = llColoredUsername;
        this.llExclusiveNickname = llExclusiveNickname;
        this.llProfileCard = llProfileCard;
        this.llEntryEffect = llEntryEffect;
        this.llTopRank = llTopRank;
        this.llUnlimitedMessages = llUnlimitedMessages;
        this.llTakeMic = llTakeMic;
        this.llLockRoom = llLockRoom;
        this.ivBadge = ivBadge;
        this.ivFrame = ivFrame;
        this.ivUsernameColor = ivUsernameColor;
        this.ivNicknameBg = ivNicknameBg;
        this.ivProfileStyle = ivProfileStyle;
        this.ivEntryEffect = ivEntryEffect;
        this.ivRankCard = ivRankCard;
        this.ivUnlimitedMsg = ivUnlimitedMsg;
        this.ivTakeMic = ivTakeMic;
        this.ivLockRoom = ivLockRoom;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true for the down event lets GestureDetector go on to report the fling; with
        // false, the hosting view would stop getting the rest of the touch stream after the down.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A null start event returns false. A move at least as wide as it is tall counts as
        // horizontal: a drag 100 px sideways and 100 px down changes tier, while 40 px sideways
        // and 120 px down returns false and is not consumed.
        if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) return false;
        // A finger moving left (end x smaller than start x) steps forward: from index 2, a swipe
        // from x=600 to x=200 gives 3 and the reverse swipe gives 1. Velocity is not consulted;
        // only the start and end positions decide.
        int next = activity.selectedVipTierIndex + (e2.getX() < e1.getX() ? 1 : -1);
        // This class never writes selectedVipTierIndex itself, so the next fling reads whatever
        // value bindVipTier leaves there.
        activity.bindVipTier(next, true, tabContainer, tabScrollView, vipLevelIcon, discountedPrice, originalPrice, validity, strikeThrough, llBadge, llFrame, llColoredUsername, llExclusiveNickname, llProfileCard, llEntryEffect, llTopRank, llUnlimitedMessages, llTakeMic, llLockRoom, ivBadge, ivFrame, ivUsernameColor, ivNicknameBg, ivProfileStyle, ivEntryEffect, ivRankCard, ivUnlimitedMsg, ivTakeMic, ivLockRoom);
        // Consumes the fling once it has been turned into a tier change.
        return true;
    }
}
