/*
 * ConfigBase subclass keeping the given list by reference; the Room argument is not stored.
 */
package unnamed;

import io.livekit.android.room.Room;

import java.util.List;

public final class ItemListHolder extends ConfigBase {
    public final List items;

    public ItemListHolder(Room configOwner, List list) {
        super();
        this.items = list;
    }
}
