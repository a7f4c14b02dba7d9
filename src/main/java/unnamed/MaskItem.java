package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A face mask of the MASK tab: its favourites key, label, the header groups it is listed under
 * (tags), its thumbnail and the sticker files it draws.
 */
public final class MaskItem {
    public final String key;
    public final String label;
    public final List<String> tags;
    public final String assetPath;
    public final ArrayList<Sticker> stickers;

    public MaskItem(String key, String label, List<String> tags, String assetPath, ArrayList<Sticker> stickers) {
        this.key = key;
        this.label = label;
        this.tags = tags;
        this.assetPath = assetPath;
        this.stickers = stickers;
    }
}
