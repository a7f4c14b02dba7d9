package unnamed;

import android.content.DialogInterface;

import com.calbetro.beauty.AppBeauty;

/** The beauty panel's "Restore the default look?" answer: the default look is put back and the row rebuilt. */
public final class RestoreDefaultsListener implements DialogInterface.OnClickListener {
    public final BeautyPanel panel;
    public final byte kind;

    public RestoreDefaultsListener(BeautyPanel panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        panel.beauty.setOptions(AppBeauty.DEFAULT);
        panel.hasComplexion = false;
        panel.rebuildRow();
    }
}
