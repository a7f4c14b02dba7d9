/*
 * Fills a Profile_Fragment's views from a MeResponse delivered through UserRepository. It also
 * writes account-derived values back into the fragment's fields, namely cachedUserRole,
 * cachedUserId, userRole and sellerVerified, for the fragment to use elsewhere. Each section of
 * onSuccess handles one part of the response and checks its views for null on its own. A missing
 * part leaves those views as they were unless a default is set. onError replaces the header with
 * an error state only when UserRepository has nothing cached, and it always shows the message as a
 * toast.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.fragment.Profile_Fragment;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;
import com.bumptech.glide.Glide;

public final class ProfileResultCallback implements UserRepository.Result<ApiModels.MeResponse> {
    /**
     * This fragment both supplies the views and receives the cached account values, and each
     * callback reads it afresh.
     */
    public final Profile_Fragment fragment;

    public ProfileResultCallback(Profile_Fragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(ApiModels.MeResponse res) {
        Profile_Fragment f = fragment;
        // Nothing is updated unless the fragment is attached and nameText is bound. The other
        // views are checked one at a time below.
        if (!f.isAdded() || f.nameText == null) return;
        if (res.profile != null) {
            Profile_Fragment f3 = fragment;
            f3.nameText.setText(res.profile.name);
            if (f3.avatarImage != null) {
                // The sample profile drawable shows while the avatar loads and replaces it if the
                // load fails.
                Glide.with(f3)
                        .load(res.profile.avatarUrl)
                        .placeholder(DrawableIds.sample_profile_img)
                        .error(DrawableIds.sample_profile_img)
                        .into(f3.avatarImage);
            }
            // Location, falling back to the country when it is empty.
            if (f3.locationText != null) {
                String loc = res.profile.location;
                if (loc == null || loc.isEmpty()) {
                    loc = res.profile.country;
                }
                // For example, location "" with country "DE" shows "DE". If both are null, the
                // text is cleared to "" rather than set to null.
                if (loc == null) loc = "";
                f3.locationText.setText(loc);
            }
        }
        // Account → verified badge + ID
        if (res.account != null) {
            if (f.badgeIcon != null) {
                f.badgeIcon.setVisibility(res.account.verified ? View.VISIBLE : View.GONE);
            }
            // Verification prompt row — only visible when the account is NOT verified.
            View root = f.getView();
            View verifiedArea = root != null ? root.findViewById(ViewIds.verifiedBadgeAreaId) : null;
            if (verifiedArea != null) {
                verifiedArea.setVisibility(res.account.verified ? View.GONE : View.VISIBLE);
                // The same listener, created with code 0, goes on both the area and the verify
                // button, so both trigger the same action. It is attached even while the area is
                // hidden.
                FragmentClickListener verifyListener = new FragmentClickListener(f, (byte) 0);
                verifiedArea.setOnClickListener(verifyListener);
                // root is non-null here, because verifiedArea could only be found through it.
                View verifyBtn = root.findViewById(ViewIds.verifyButtonId);
                if (verifyBtn != null) {
                    verifyBtn.setOnClickListener(verifyListener);
                }
            }
            // Prefer the short ID, fall back to the account ID.
            f.cachedUserRole = res.account.id;
            String shortId = res.account.shortId;
            // A null or empty shortId falls back to the account id. For example, shortId "" with
            // id "abc" gives "abc".
            f.cachedUserId = (shortId != null && !shortId.isEmpty()) ? shortId : res.account.id;
            if (f.idText != null) {
                f.idText.setText(f.getString(StringResources.id_prefix, f.cachedUserId));
            }
        }
        // The online state is set on every successful response, whatever parts it contains.
        f.setOnlineState(true);

        // Gender icon + age
        if (res.profile != null) {
            String g = res.profile.gender;
            // equalsIgnoreCase returns false for a null gender, so an unknown gender hides the
            // icon below.
            boolean isMale = "MALE".equalsIgnoreCase(g);
            boolean isFemale = "FEMALE".equalsIgnoreCase(g);
            if (f.genderIcon != null) {
                f.genderIcon.setVisibility((isMale || isFemale) ? View.VISIBLE : View.GONE);
                // One drawable serves both genders: male turns it 180 degrees and female leaves it
                // upright.
                f.genderIcon.setRotation(isMale ? 180f : 0f);
            }
            if (f.ageText != null) {
                // Age is derived from dateOfBirth client-side
                int age = PriceFormatter.ageFromBirthDate(res.profile.dateOfBirth);
                f.ageText.setText(age > 0 ? String.valueOf(age) : "?");
                // This assumes ageText's direct parent is the pill view.
                View agePill = (View) f.ageText.getParent();
                if (agePill != null) {
                    // The age pill is clickable only while no valid age is known
                    agePill.setOnClickListener(age > 0 ? null : new FragmentClickListener(f, (byte) 19));
                    // Setting a null listener does not reset clickability, so the flag is also set
                    // explicitly once a valid age exists.
                    agePill.setClickable(age <= 0);
                }
            }
        }

        // Level badge
        if (f.levelIcon != null && f.levelPill != null) {
            // A tier of 0 or less counts as no level. The server icon takes precedence, and the
            // text pill shows only when a level has no icon. For example, tier 3 with no icon and
            // an empty name shows "Lv 3".
            boolean hasLevel = res.level != null && res.level.tier > 0;
            String iconUrl = null;
            if (hasLevel) iconUrl = res.level.iconUrl;
            boolean hasIcon = iconUrl != null && !iconUrl.isEmpty();
            f.levelIcon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
            if (hasIcon) {
                Glide.with(f).load(iconUrl).into(f.levelIcon);
            } else {
                // Clearing cancels any pending load, so an earlier icon cannot come back after the
                // view is hidden.
                Glide.with(f).clear(f.levelIcon);
            }
            f.levelPill.setVisibility(hasLevel && !hasIcon ? View.VISIBLE : View.GONE);
            if (hasLevel && !hasIcon) {
                f.levelText.setText(res.level.name != null && !res.level.name.isEmpty()
                        ? res.level.name : "Lv " + res.level.tier);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse. A
                // bad color therefore resets the tint, just as an empty one does.
                try {
                    if (res.level.color != null && !res.level.color.isEmpty()) {
                        int color = Color.parseColor(res.level.color);
                        f.levelPill.setBackgroundTintList(ColorStateList.valueOf(color));
                    } else {
                        f.levelPill.setBackgroundTintList(null);
                    }
                } catch (IllegalArgumentException e) {
                    f.levelPill.setBackgroundTintList(null);
                }
            }
        }

        // Role icon — server badge icon, with the role's frame drawable as fallback
        if (f.roleIcon != null) {
            String role = res.account != null ? res.account.role : "USER";
            // A String switch on null throws NullPointerException, so a missing role becomes
            // "USER".
            if (role == null) role = "USER";
            // Map role → fallback frame drawable
            int fallbackFrame;
            boolean showIcon;
            // Matching is case-sensitive. Only HOST, AGENCY and DIAMOND_SELLER get an icon; ADMIN,
            // USER and any other value hide it.
            switch (role) {
                case "HOST":
                    fallbackFrame = DrawableIds.host_frame;
                    showIcon = true;
                    break;
                case "AGENCY":
                    fallbackFrame = DrawableIds.agency_frame;
                    showIcon = true;
                    break;
                case "DIAMOND_SELLER":
                    fallbackFrame = DrawableIds.diamond_seller_frame;
                    showIcon = true;
                    break;
                default:
                    showIcon = false;
                    fallbackFrame = 0;
            }
            if (showIcon) {
                f.roleIcon.setVisibility(View.VISIBLE);
                // Prefer server-provided roleBadge.iconUrl; fall back to local frame if absent
                String iconUrl = res.roleBadge != null ? res.roleBadge.iconUrl : null;
                if (iconUrl != null && !iconUrl.isEmpty()) {
                    Glide.with(f)
                            .load(iconUrl)
                            .placeholder(fallbackFrame)
                            .error(fallbackFrame)
                            .into(f.roleIcon);
                } else {
                    // The pending Glide request is cleared first, so it cannot later overwrite the
                    // local frame drawable.
                    Glide.with(f).clear(f.roleIcon);
                    f.roleIcon.setImageResource(fallbackFrame);
                }
            } else {
                f.roleIcon.setVisibility(View.GONE);
                Glide.with(f).clear(f.roleIcon);
            }
        }

        // Host/Admin/Seller/Agency center entry — hidden for any other role
        if (f.hostCenterView != null) {
            String role = res.account != null ? res.account.role : "USER";
            if (role == null) role = "USER";
            // userRole and sellerVerified are updated only when hostCenterView is bound.
            f.userRole = role;
            // Cache the seller-verified flag
            f.sellerVerified = res.account != null && res.account.sellerVerified;
            int iconRes, title;
            switch (role) {
                case "HOST":
                    iconRes = DrawableIds.profile_host_center_icon;
                    title = StringResources.host_center;
                    break;
                case "ADMIN":
                    iconRes = DrawableIds.profile_admin_center_icon;
                    title = StringResources.admin_center;
                    break;
                case "DIAMOND_SELLER":
                    iconRes = DrawableIds.profile_seller_center_icon;
                    title = StringResources.diamond_seller_center;
                    break;
                case "AGENCY":
                    iconRes = DrawableIds.profile_agency_center_icon;
                    title = StringResources.agency_center;
                    break;
                default:
                    iconRes = 0;
                    title = 0;
                    break;
            }
            // An iconRes of 0 means the role has no center entry, and the entry is hidden.
            if (iconRes != 0) {
                ImageView item = f.hostCenterView.findViewById(ViewIds.itemImgId);
                TextView txt = f.hostCenterView.findViewById(ViewIds.itemTextId);
                if (item != null) item.setImageResource(iconRes);
                if (txt != null) txt.setText(title);
                f.hostCenterView.setVisibility(View.VISIBLE);
            } else {
                f.hostCenterView.setVisibility(View.GONE);
            }
        }

        // Host request entry — shown for plain users while the hostCenter feature is on; work center always hidden
        if (res.account != null && f.hostRequestView != null) {
            String r = res.account.role != null ? res.account.role : "";
            // Here a null role becomes "" and counts as a plain user, matched case-insensitively.
            // It shows only while the hostCenter feature flag is on.
            boolean isUser = "USER".equalsIgnoreCase(r) || r.isEmpty();
            boolean hostCenterEnabled = AppConfigManager.get(f.requireContext()).isFeatureOn("hostCenter");
            f.hostRequestView.setVisibility(isUser && hostCenterEnabled ? View.VISIBLE : View.GONE);
            if (f.workCenterView != null) f.workCenterView.setVisibility(View.GONE);
        }

        // Decorations
        ApiModels.Decoration frameDecoration = res.decorations != null ? res.decorations.frame : null;
        if (f.frameView != null) {
            // With no frame decoration the frame is cleared, so a frame from an earlier response
            // does not stay.
            if (frameDecoration == null) f.frameView.clearContent();
            else f.frameView.setDecoration(frameDecoration);

            // Top badge
            if (f.badgeBox != null && f.badgeView != null) {
                // The top badge is handled only inside the frameView check, so it is left alone
                // when frameView is unbound.
                ApiModels.Decoration badgeDeco = res.decorations != null ? res.decorations.topBadge() : null;
                f.badgeBox.setVisibility(badgeDeco != null ? View.VISIBLE : View.GONE);
                if (badgeDeco != null) f.badgeView.show(badgeDeco);
                else f.badgeView.clear();
            }
        }

        // Wallet
        long diamonds = res.wallet("DIAMOND");
        if (f.diamondText != null) f.diamondText.setText(PriceFormatter.formatCount(diamonds));
        // Stars are whole units of 100,000 diamonds by integer division. For example, 250,000
        // diamonds show 2 stars, and anything below 100,000 shows 0.
        if (f.starText != null) f.starText.setText(PriceFormatter.formatCount(diamonds < 100_000L ? 0L : diamonds / 100_000L));

        // Counts
        if (res.counts != null) {
            if (f.friendsText != null) f.friendsText.setText(PriceFormatter.formatCount(res.counts.friends));
            if (f.followingText != null) f.followingText.setText(PriceFormatter.formatCount(res.counts.following));
            if (f.followersText != null) f.followersText.setText(PriceFormatter.formatCount(res.counts.followers));
            if (f.visitorsText != null) f.visitorsText.setText(PriceFormatter.formatCount(res.counts.visitors));
        }
    }

    @Override
    public void onError(String message) {
        Profile_Fragment f = fragment;
        if (!f.isAdded()) return;
        // When a cached user exists, the data already on screen is kept and only the toast
        // appears.
        if (UserRepository.cached() == null) {
            if (f.nameText != null) f.nameText.setText(StringResources.something_went_wrong);
            if (f.idText != null) f.idText.setText("");
            if (f.locationText != null) f.locationText.setText("");
            f.setOnlineState(false);
        }
        Toast.makeText(f.requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
