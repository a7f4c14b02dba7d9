package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A makeup look (MAKEUP tab) tile: kind 0 (long press) stars or unstars it, kind 1 (tap) puts it on. */
public final class MakeupClickListener implements Function0 {
    public final BeautyPanel panel;
    public final MakeupOption option;
    public final byte kind;

    public MakeupClickListener(BeautyPanel panel, MakeupOption option, byte kind) {
        this.panel = panel;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            panel.toggleFavorite("m:" + option.name());
            return Unit.INSTANCE;
        }
        BeautyOptions o = panel.beauty.getOptions();
        panel.beauty.setOptions(BeautyOptions.copy$default(o, null, null, null, 0.0f, option, 0.0f, false, 111));
        panel.rebuildRow();
        return Unit.INSTANCE;
    }
}
