package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A tapped header entry of the beauty panel's MASK (0), FILTER (1), BACKGROUND (3) or MAKEUP (4) tab selects that level. */
public final class HeaderSelectListener implements Function1 {
    public final BeautyPanel panel;
    public final byte kind;

    public HeaderSelectListener(BeautyPanel panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        panel.selectLevel(((Number) index).intValue());
        return Unit.INSTANCE;
    }
}
