package com.calbetro.probasilive.call;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbetro.probasilive.decoration.BadgeView;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.CallModels;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.DrawableIds;
import unnamed.ResourceIds;
import unnamed.ViewIds;

/**
 * One participant tile on the call screen: video container, camera-off overlay, avatar with badge,
 * and a name/mic tag. bindFace() fills name, avatar and badge from a CallModels.Face.
 */
public class CallFace extends FrameLayout {

    public final FrameLayout videoContainer;
    public final View overlay;
    public final View avatarBox;
    public final CircleImageView avatar;
    public final View badgeBox;
    public final BadgeView badge;
    public final TextView name;
    public final ImageView mic;
    public final View tag;

    public boolean big = false;
    public boolean tagAtTop = true;
    public int topInset = 0;

    public CallFace(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(ResourceIds.view_call_face, this, true);
        videoContainer = findViewById(ViewIds.faceVideoId);
        overlay        = findViewById(ViewIds.faceOverlayId);
        avatarBox      = findViewById(ViewIds.faceAvatarBoxId);
        avatar         = findViewById(ViewIds.faceAvatarId);
        badgeBox       = findViewById(ViewIds.faceBadgeBoxId);
        badge          = findViewById(ViewIds.faceBadgeId);
        name           = findViewById(ViewIds.faceNameId);
        mic            = findViewById(ViewIds.faceMicId);
        tag            = findViewById(ViewIds.faceTagId);
    }

    public void setUid(int uid) { }

    /**
     * The mic icon is shown only while muted.
     */
    public void setMuted(boolean b) { mic.setVisibility(b ? VISIBLE : GONE); }
    public void setCameraOn(boolean cameraOn) {
        // The overlay covers the tile only while the camera is off.
        overlay.setVisibility(cameraOn ? GONE : VISIBLE);
        if (cameraOn) {
            // Clear the badge while the camera is on.
            badge.clear();
        }
    }

    /** Anchor the name/mic tag at the top of the box or leave it in its default place. */
    public void setTagAtTop(boolean top) {
        // No-op when unchanged, so repeated calls do not trigger a relayout.
        if (tagAtTop == top) return;
        tagAtTop = top;
        updateTagLayout();
    }

    /** Top margin used for the tag when it is anchored at the top of a big face. No-op when unchanged. */
    public void setTopInset(int inset) {
        if (topInset == inset) return;
        topInset = inset;
        updateTagLayout();
    }

    /** Positions the name/mic tag according to the face size, the top anchoring and the top inset. */
    public final void updateTagLayout() {
        float d = getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tag.getLayoutParams();
        if (big && tagAtTop) {
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            lp.topMargin = topInset;
            // The same LayoutParams object is reused across modes, so margins left over from
            // another mode must be zeroed here.
            lp.leftMargin = 0; lp.bottomMargin = 0;
        } else if (big) {
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            lp.topMargin = (int) (62 * d);
            lp.leftMargin = 0; lp.bottomMargin = 0;
        } else {
            lp.gravity = Gravity.START | Gravity.BOTTOM;
            lp.topMargin = 0;
            lp.bottomMargin = lp.leftMargin = (int) (6 * d);
        }
        tag.setLayoutParams(lp);
    }

    /** Grow/shrink the avatar, badge, name and mic between the big and the small layout. */
    public void setBig(boolean big) {
        // Stored first because updateTagLayout() at the end reads big.
        this.big = big;
        float d = getResources().getDisplayMetrics().density;
        // At density 3 a big face gets a 288 px avatar and a 96 px badge box. A small face gets
        // 162 px and 54 px.
        int sz = (int) ((big ? 96 : 54) * d);
        int bs = (int) ((big ? 32 : 18) * d);

        // LayoutParams are reassigned only when the size actually changes, to avoid needless
        // layout requests.
        if (avatar.getLayoutParams().width != sz) {
            avatar.getLayoutParams().width = sz;
            avatar.getLayoutParams().height = sz;
            avatar.setLayoutParams(avatar.getLayoutParams());
        }
        if (badgeBox.getLayoutParams().width != bs) {
            badgeBox.getLayoutParams().width = bs;
            badgeBox.getLayoutParams().height = bs;
            badgeBox.setLayoutParams(badgeBox.getLayoutParams());
        }
        // Negative start/top margin so the badge overlaps the avatar; the overlap scales with
        // the avatar size (3/82 of it, at least 1 px).
        int overlap = -(bs - Math.max(1, Math.round(sz * 3f / 82f)));
        // Worked example at density 3, big: 288 * 3 / 82 = 10.5, which rounds to 11, so the
        // overlap is -(96 - 11) = -85 px. Small: 162 * 3 / 82 rounds to 6, so the overlap is -48
        // px.
        MarginLayoutParams mbLp = (MarginLayoutParams) badgeBox.getLayoutParams();
        // Only the start margin is compared, because the top margin is always set to the same
        // value together with it.
        if (mbLp.getMarginStart() != overlap) {
            mbLp.setMarginStart(overlap);
            mbLp.topMargin = overlap;
            badgeBox.setLayoutParams(mbLp);
        }

        // Name text and mic icon follow the size switch.
        float nm = big ? 12f : 9f;
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, nm);
        // The mic params are changed in place without setLayoutParams, so they apply only on a
        // later layout pass.
        mic.getLayoutParams().width = (int) ((big ? 14 : 10) * d);
        mic.getLayoutParams().height = (int) ((big ? 14 : 10) * d);

        avatarBox.requestLayout();

        // Must run after big has been stored above.
        updateTagLayout();
    }

    public final void bindFace(CallModels.Face f) {
        // A null face leaves the tile as it is. A null name shows empty text.
        if (f == null) return;
        name.setText(f.name != null ? f.name : "");

        Glide.with(this).load(f.avatarUrl)
                .placeholder(DrawableIds.sample_profile_img)
                .error(DrawableIds.sample_profile_img)
                .into(avatar);

        // The face badge is copied into a new Decoration because BadgeView.show() takes that type.
        // Without a badge, the box is hidden and cleared so a rebound tile does not keep the
        // previous badge.
        if (f.badge != null) {
            badgeBox.setVisibility(VISIBLE);
            ApiModels.Decoration d = new ApiModels.Decoration();
            d.imageUrl = f.badge.imageUrl;
            d.animationUrl = f.badge.animationUrl;
            d.assetType = f.badge.assetType;
            badge.show(d);
        } else {
            badgeBox.setVisibility(GONE);
            badge.clear();
        }
    }
}
