package unnamed;

import android.content.Context;
import android.net.Uri;

import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/**
 * The invite helpers: the signed-in user's id and name, the share link, and the pending invite
 * that a deep link stored ("invite_pending" preferences).
 */
public final class ImageLoaderConfig {
    /** True while an apply request for the pending invite is in flight. */
    public static boolean applied;

    /** The stored referral code, or null when none is pending. */
    public static String getPendingInviteCode(Context context) {
        String ref = context.getApplicationContext()
                .getSharedPreferences("invite_pending", Context.MODE_PRIVATE).getString("ref", null);
        return ref == null || ref.trim().isEmpty() ? null : ref.trim();
    }

    /** The code the invite screen applies when it was opened without one: the pending invite. */
    public static String getDefaultReferralCode(Context context) {
        return getPendingInviteCode(context);
    }

    /** The signed-in user's id, "" when none. */
    public static String getUserId(Context context) {
        String id = TokenStore.get(context.getApplicationContext()).userPublicId();
        return id == null ? "" : id;
    }

    /** The cached profile's name, "" when not loaded. */
    public static String getUserName(Context context) {
        ApiModels.MeResponse me = UserRepository.cached();
        return me == null || me.profile == null || me.profile.name == null ? "" : me.profile.name;
    }

    /** The id the QR card encodes: the signed-in user's id, as the card prints it. */
    public static String getDeviceId(Context context) {
        return getUserId(context);
    }

    /**
     * The invite link for a template: https://HOST/invite?ref=USER&t=TEMPLATE. The host is the
     * phm.linkHost setting (this machine by default).
     */
    public static String buildShareLink(Context context, int templateId) {
        return new Uri.Builder().scheme("https").authority(System.getProperty("phm.linkHost", "127.0.0.1"))
                .path("/invite").appendQueryParameter("ref", getUserId(context))
                .appendQueryParameter("t", String.valueOf(templateId)).build().toString();
    }

    public static String getShareUrl(Context context, int templateId) {
        return buildShareLink(context, templateId);
    }
}
