/*
 * Fills one supporter row view from an ApiModels.SupporterRow. It finds the child views by id,
 * then sets the rank, name, diamond count, avatar, frame, badge and level, and finally attaches a
 * click listener that carries the supporter. Missing data either falls back to a default or hides
 * the matching view.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbetro.probasilive.decoration.BadgeView;
import com.calbetro.probasilive.decoration.DecorationView;
import com.calbetro.probasilive.network.model.ApiModels;

public abstract class SupporterRowBinder {
    public static void bindSupporterRow(View view, ApiModels.SupporterRow supporter) {
        ImageView imageView = (ImageView) view.findViewById(ViewIds.spAvatarId);
        DecorationView decorationView = (DecorationView) view.findViewById(ViewIds.spFrameId);
        View findViewById = view.findViewById(ViewIds.spBadgeBoxId);
        BadgeView badgeView = (BadgeView) view.findViewById(ViewIds.spBadgeId);
        TextView textView = (TextView) view.findViewById(ViewIds.spNameId);
        View findViewById2 = view.findViewById(ViewIds.spLevelAreaId);
        TextView textView2 = (TextView) view.findViewById(ViewIds.spLevelTextId);
        TextView textView3 = (TextView) view.findViewById(ViewIds.spDiamondsId);
        TextView textView4 = (TextView) view.findViewById(ViewIds.spRankId);
        view.setVisibility(View.VISIBLE);
        // The rank view is the only child checked for null; the other views must exist in the
        // layout.
        if (textView4 != null) textView4.setText(String.valueOf(supporter.rank));
        String str = supporter.name;
        boolean z = false;
        // A null or empty name is shown as "User".
        if (str == null || str.isEmpty()) str = "User";
        textView.setText(str);
        // The raw diamonds value is first parsed and then formatted by PriceFormatter.
        textView3.setText(PriceFormatter.format(PriceFormatter.parse(supporter.diamonds)));
        String str2 = supporter.avatarUrl;

        // Glide shows sample_profile_img while the avatar loads and when loading fails.
        com.bumptech.glide.Glide.with(imageView).load(str2)
                .placeholder(DrawableIds.sample_profile_img)
                .error(DrawableIds.sample_profile_img).into(imageView);
        decorationView.setDecoration(supporter.frame);
        badgeView.show(supporter.badge);
        // The badge box is visible only when a badge is set, although show is called in either
        // case.
        findViewById.setVisibility(supporter.badge != null ? View.VISIBLE : View.GONE);
        ApiModels.Level level = supporter.level;
        // The level area appears only for a level with a tier above 0. A nameless level is
        // labelled from its tier, so tier 3 gives "Lv 3".
        if (level != null && level.tier > 0) z = true;
        if (z) {
            findViewById2.setVisibility(View.VISIBLE);
            String levelName = level.name;
            if (levelName == null || levelName.isEmpty()) {
                levelName = "Lv " + level.tier;
            }
            textView2.setText(levelName);
            String str3 = level.color;
            ColorStateList colorStateList = null;
            // A blank color, or one that parseColor rejects, leaves the tint null, which clears
            // any earlier tint on the level area.
            if (str3 != null && !str3.trim().isEmpty()) {
                try {
                    colorStateList = ColorStateList.valueOf(Color.parseColor(level.color.trim()));
                } catch (IllegalArgumentException unused) {
                }
            }
            findViewById2.setBackgroundTintList(colorStateList);
        } else {
            findViewById2.setVisibility(View.GONE);
        }
        view.setOnClickListener(new RoomLockBackListener(supporter, (byte) 5));
    }
}
