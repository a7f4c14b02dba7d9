/*
 * Click handler shared by a reseller list row, with action choosing the response: copy the
 * reseller's shown id, open a WhatsApp chat, open an in-app chat, or show the reseller's profile.
 * Each branch reaches the hosting activity through host.adapter.activity. The WhatsApp branch
 * normalises the stored number to digits with the 880 prefix and, when the app config holds a
 * reseller chat template, fills its {app}, {name} and {id} placeholders from the app name and the
 * cached profile and adds it as the prefilled message text.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.activity.Recharge_from_Reseller_Activity;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

public final class ResellerClickListener implements View.OnClickListener {
    public final byte action;
    public final ResellerViewHolder host;
    public final ApiModels.Reseller reseller;

    public ResellerClickListener(ResellerViewHolder host, ApiModels.Reseller reseller, byte action) {
        this.action = action;
        this.host = host;
        this.reseller = reseller;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Copies reseller.shownId() to the clipboard; if the clipboard service is unavailable,
            // nothing happens.
            case (byte) 0:
                ApiModels.Reseller reseller = this.reseller;
                Recharge_from_Reseller_Activity recharge_from_Reseller_Activity = this.host.adapter.activity;
                ClipboardManager clipboardManager = (ClipboardManager) recharge_from_Reseller_Activity.getSystemService("clipboard");
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Probasi ID", reseller.shownId()));
                    // Only below Android 13 is the toast shown, since from that level the system
                    // shows its own confirmation when the clipboard changes.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        recharge_from_Reseller_Activity.showToast(recharge_from_Reseller_Activity.getString(StringResources.id_copied));
                        return;
                    }
                    return;
                }
                return;
            case (byte) 1:
                ApiModels.Reseller reseller2 = this.reseller;
                Recharge_from_Reseller_Activity activity2 = this.host.adapter.activity;
                String raw = reseller2.whatsapp;
                // A missing or blank number skips the link and shows the no-WhatsApp toast below.
                if (raw != null && !raw.trim().isEmpty()) {
                    String toMatch = reseller2.whatsapp;
                    String digits = "";
                    if (toMatch != null) {
                        // Every non-digit is removed; if nothing is left, digits stays empty and
                        // the link has no number.
                        String replaced = toMatch.replaceAll("[^0-9]", "");
                        if (!replaced.isEmpty()) {
                            // Numbers without the 880 country code get it prefixed, leading zeros dropped
                            if (!replaced.startsWith("880") || replaced.length() <= 9) {
                                // Example: "0171-234567" becomes "0171234567", then
                                // "880171234567"; "880123" is only 6 digits, so it still gets a
                                // prefix and becomes "880880123".
                                replaced = "880" + replaced.replaceFirst("^0+", "");
                            }
                            digits = replaced;
                        }
                    }
                    String url = "https://wa.me/".concat(digits);
                    ApiModels.AppConfig config = AppConfigManager.get(activity2).current();
                    String templateRaw = "";
                    if (config != null) {
                        templateRaw = config.resellerChatTemplate;
                    }
                    // A missing config, a null template and a blank template all leave trimmed
                    // empty, so no text parameter is added.
                    String trimmed = templateRaw != null ? templateRaw.trim() : "";
                    if (!trimmed.isEmpty()) {
                        ApiModels.ProfileResponse profileResponse = UserRepository.cached();
                        String nameValue = "";
                        if (profileResponse != null) {
                            ApiModels.Profile profile = profileResponse.profile;
                            if (profile != null) {
                                nameValue = profile.name;
                            }
                        }
                        String idValue = "";
                        if (profileResponse != null) {
                            ApiModels.Account account = profileResponse.account;
                            if (account != null) {
                                String str = account.shortId;
                                // A non-empty shortId is preferred; otherwise the account's full
                                // id fills {id}.
                                idValue = str != null && !str.isEmpty() ? profileResponse.account.shortId : profileResponse.account.id;
                            }
                        }
                        String replaced2 = trimmed.replace("{app}", activity2.getString(StringResources.app_name));
                        // A null name is turned into an empty string before replace, since
                        // String.replace does not accept null.
                        if (nameValue == null) {
                            nameValue = "";
                        }
                        trimmed = replaced2.replace("{name}", nameValue).replace("{id}", idValue);
                    }
                    if (!trimmed.isEmpty()) {
                        // The filled template is percent-encoded with Uri.encode so spaces and
                        // symbols survive as one query value.
                        url = StringHelper.builderOf(url, "?text=").append(Uri.encode(trimmed)).toString();
                    }
                    try {
                        activity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        return;
                    } catch (ActivityNotFoundException ex) {
                        activity2.showToast(activity2.getString(StringResources.something_went_wrong));
                        return;
                    }
                }
                activity2.showToast(activity2.getString(StringResources.no_whatsapp));
                return;
            // Opens an in-app chat with the reseller's id, name and avatar; the final false is
            // passed through unchanged.
            case (byte) 2:
                ApiModels.Reseller reseller3 = this.reseller;
                Chat_Activity.startChat(this.host.adapter.activity, reseller3.id, reseller3.name, reseller3.avatarUrl, false);
                return;
            // Any action value above 2 opens the reseller's profile sheet.
            default:
                new UserProfileSheet(this.host.adapter.activity, null).showProfile(this.reseller.id);
                return;
        }
    }
}
