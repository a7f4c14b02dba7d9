package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

/**
 * A mask tile: kind 0 (long press) stars or unstars it, kind 1 (tap) puts it on, at once when its
 * sticker files are cached, else after they are fetched from the mask host (setting beauty.maskBase),
 * showing "Loading…" meanwhile.
 */
public final class MaskClickListener implements Function0 {
    public final BeautyPanel panel;
    public final MaskItem item;
    public final byte kind;

    public MaskClickListener(BeautyPanel panel, MaskItem item, byte kind) {
        this.panel = panel;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            panel.toggleFavorite("k:".concat(item.key));
            return Unit.INSTANCE;
        }
        if (BackgroundLoader.isLayerCached(item)) {
            panel.pendingMask = null;
            panel.beauty.setMask(item);
            panel.rebuildRow();
            return Unit.INSTANCE;
        }
        panel.pendingMask = item;
        panel.rebuildRow();
        ArrayList names = new ArrayList();
        for (Sticker sticker : item.stickers) {
            names.add(sticker.fileName);
        }
        BackgroundLoader.loadAsync(System.getProperty("beauty.maskBase", "https://cdn.studio.example/beauty/v2/mask/"),
                CollectionsKt.distinct(names), new BackgroundCallback(panel, item, (byte) 4));
        return Unit.INSTANCE;
    }
}
