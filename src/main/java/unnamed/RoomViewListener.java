package unnamed;

import com.calbetro.probasilive.model.GiftItem;

/** A screen that hosts the gift sheet and preloads the animation of the gift picked there. */
public interface RoomViewListener {
    void preloadGift(GiftItem item);
}
