package unnamed;

import android.content.Intent;

import com.calbetro.beauty.AppBeauty;
import com.calbetro.beauty.PickImageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The beauty panel's fixed tiles; kind picks the tile. 0 PRESETS Off, 1 BACKGROUND Off, 2 Upload (a
 * photo from the picker becomes the custom background), 3 My photo, 4 MASK Off, 5 the BEAUTY on/off
 * switch, 6 FILTER Off, 7 MAKEUP Off. Each ends by rebuilding the row.
 */
public final class PanelAction implements Function0 {
    public final BeautyPanel panel;
    public final byte kind;

    public PanelAction(BeautyPanel panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        AppBeauty beauty = panel.beauty;
        BeautyOptions o = beauty.getOptions();
        switch (kind) {
            case 0:
                beauty.setOptions(AppBeauty.OFF);
                break;
            case 1:
                panel.pendingBackground = null;
                beauty.setBackground(BackgroundOption.NONE);
                break;
            case 2:
                PickImageActivity.pendingCallback = new BackgroundCallback(panel, null, (byte) 5);
                panel.activity.startActivity(new Intent(panel.activity, PickImageActivity.class));
                return Unit.INSTANCE;
            case 3:
                beauty.setBackground(BackgroundOption.CUSTOM);
                break;
            case 4:
                panel.pendingMask = null;
                beauty.setMask(null);
                break;
            case 5:
                beauty.setOptions(BeautyOptions.copy$default(o, null, null, null, 0.0f, null, 0.0f, !o.adjustmentsEnabled, 63));
                break;
            case 6:
                beauty.setOptions(BeautyOptions.copy$default(o, null, null, MakeupPreset.NONE, 0.0f, null, 0.0f, false, 123));
                break;
            default:
                beauty.setOptions(BeautyOptions.copy$default(o, null, null, null, 0.0f, MakeupOption.NONE, 0.0f, false, 111));
                break;
        }
        panel.rebuildRow();
        return Unit.INSTANCE;
    }
}
