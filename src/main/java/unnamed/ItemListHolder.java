package unnamed;

import java.util.List;

public final class ItemListHolder extends ConfigBase {
    public final List items;

    /**
     * configOwner is not stored. The list reference is kept as given.
     */
    public ItemListHolder(ConfigOwner configOwner, List list) {
        super();
        this.items = list;
    }
}
