/*
 * Puts off a gift send until run is called. It keeps everything sendGift needs, so the
 * confirmation step can send the gift later.
 */
package unnamed;

import com.calbetro.probasilive.network.model.GiftModels;

import java.util.ArrayList;

/** Kind 1: a gift to many recipients, sent once the user confirms the total. */
public final class PendingAction implements Runnable {
    public final GiftSheet sheet;
    public final GiftModels.Gift gift;
    public final ArrayList receivers;
    public final ArrayList recipients;
    public final long amount;
    public final byte kind;

    public PendingAction(GiftSheet sheet, GiftModels.Gift gift, ArrayList receivers, ArrayList recipients, long amount, byte kind) {
        this.sheet = sheet;
        this.gift = gift;
        this.receivers = receivers;
        this.recipients = recipients;
        this.amount = amount;
        this.kind = kind;
    }

    /**
     * kind is ignored here. Each run calls sheet.sendGift with the gift, both lists and the amount
     * captured at construction, so running it twice sends the gift twice.
     */
    @Override
    public final void run() {
        sheet.sendGift(gift, receivers, recipients, amount);
    }
}
