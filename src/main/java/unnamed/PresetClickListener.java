package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A colour filter (FILTER tab) tile: kind 0 (long press) stars or unstars it, kind 1 (tap) puts it on. */
public final class PresetClickListener implements Function0 {
    public final BeautyPanel panel;
    public final MakeupPreset option;
    public final byte kind;

    public PresetClickListener(BeautyPanel panel, MakeupPreset option, byte kind) {
        this.panel = panel;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            panel.toggleFavorite("f:" + option.name());
            return Unit.INSTANCE;
        }
        BeautyOptions o = panel.beauty.getOptions();
        panel.beauty.setOptions(BeautyOptions.copy$default(o, null, null, option, 0.0f, null, 0.0f, false, 123));
        panel.rebuildRow();
        return Unit.INSTANCE;
    }
}
