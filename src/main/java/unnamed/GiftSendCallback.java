/*
 * Handles the result of sending a gift from the gift sheet. A failure clears the sending state and
 * either opens the insufficient-funds dialog or toasts the message. A success updates the cached
 * and displayed diamond balance, builds a GIFT chat message with a recipient label and host gain,
 * publishes it to the room and closes the gift dialog.
 */
package unnamed;

import com.calbetro.probasilive.network.GiftRepository;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.GiftModels;

public final class GiftSendCallback implements GiftRepository.Result<GiftModels.SendResponse> {
    public final GiftSheet owner;
    public final GiftModels.Gift gift;
    public final java.util.ArrayList recipients;
    /**
     * Host gain used when the response has no hostGain, or one that does not parse as a long.
     */
    public final long fallbackGain;

    @Override
    public final void onError(String str) {
        android.app.Activity access = owner.activity;
        owner.sending = false;
        if (owner.sendButton != null) {
            owner.sendButton.setAlpha(1.0f);
        }
        // A null message becomes empty, so it matches neither phrase and falls through to the
        // toast; matching ignores case, so "Insufficient balance" opens the dialog.
        String lowerCase = str == null ? "" : str.toLowerCase(java.util.Locale.ROOT);
        if (lowerCase.contains("insufficient") || lowerCase.contains("not enough")) {
            InsufficientFundsDialog.show(access);
        } else {
            android.widget.Toast.makeText(access, str, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onSuccess(GiftModels.SendResponse send) {
        GiftModels.SendResponse sendResponse = send;
        GiftSheet giftSheet = owner;
        giftSheet.sending = false;
        ApiModels.ProfileResponse cached = UserRepository.cached();
        // The cached profile's DIAMOND wallet keeps the raw balance string from the response.
        if (cached != null && cached.wallets != null && sendResponse.balance != null) {
            cached.wallets.put("DIAMOND", sendResponse.balance);
        }
        try {
            // A null or non-numeric balance throws here, so the catch takes the balance from the
            // cached wallet instead and, while the gift dialog exists, reloads the profile.
            giftSheet.balance = Long.parseLong(sendResponse.balance);
            if (giftSheet.balanceText != null) {
                giftSheet.balanceText.setText(PriceFormatter.format(giftSheet.balance));
            }
        } catch (Exception ex) {
            ApiModels.ProfileResponse cached2 = UserRepository.cached();
            if (cached2 != null) {
                giftSheet.balance = cached2.wallet("DIAMOND");
                if (giftSheet.balanceText != null) {
                    giftSheet.balanceText.setText(PriceFormatter.format(giftSheet.balance));
                }
            }
            if (giftSheet.giftDialog != null) {
                giftSheet.userRepository.loadMyProfile(false, new ProfileCallback(giftSheet));
            }
        }
        ApiModels.ProfileResponse cached3 = UserRepository.cached();
        String selfName = (cached3 != null && cached3.profile != null) ? cached3.profile.name : null;
        GiftModels.Gift locked = gift;
        String name = locked.name;
        String icon = locked.displayImage();
        String asset = locked.assetUrl;
        String assetType = locked.assetType;
        java.util.ArrayList recipients = this.recipients;
        String recipientLabel;
        // With names A, B, C and D the label is "A, B +2": the first two names, then the count of
        // the rest; with exactly two names it is "A, B".
        if (recipients.isEmpty()) {
            recipientLabel = "";
        } else if (recipients.size() == 1) {
            recipientLabel = (String) recipients.get(0);
        } else {
            recipientLabel = (String) recipients.get(0) + ", " + (String) recipients.get(1);
            if (recipients.size() != 2) {
                recipientLabel = StringHelper.builderOf(recipientLabel, " +").append(recipients.size() - 2).toString();
            }
        }
        ChatMessage message = new ChatMessage();
        message.type = "GIFT";
        message.senderName = selfName;
        message.giftName = name;
        message.giftImage = icon;
        message.quantity = Math.max(1, 1);
        message.recipientNames = recipientLabel;
        message.assetUrl = asset;
        message.assetType = assetType;
        long hostGain;
        try {
            // The server's hostGain is trimmed before parsing, so " 40 " gives 40, while "abc" or
            // null falls back to fallbackGain.
            hostGain = sendResponse.hostGain != null ? Long.parseLong(sendResponse.hostGain.trim()) : fallbackGain;
        } catch (NumberFormatException nfe) {
            hostGain = fallbackGain;
        }
        message.hostGain = hostGain;
        // The same gain fills both hostGain and diamonds on the message.
        message.diamonds = hostGain;
        message.price = locked.price;
        message.sendIds = sendResponse.sendIds;
        giftSheet.roomContext.publish(message);
        if (giftSheet.giftDialog != null) {
            giftSheet.giftDialog.dismiss();
        }
    }

    public GiftSendCallback(GiftSheet giftSheet, GiftModels.Gift gift, java.util.ArrayList arrayList, long receivedGain) {
        this.owner = giftSheet;
        this.gift = gift;
        this.recipients = arrayList;
        this.fallbackGain = receivedGain;
    }
}
