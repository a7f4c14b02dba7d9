package unnamed;

import android.content.DialogInterface;
import android.widget.VideoView;

import com.opensource.svgaplayer.SVGAImageView;

/** Dismissal of several dialogs; kind tells them apart. Kind 2: a store preview stops its animation and video. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Object first;
    public final Object second;
    public final byte kind;

    public DialogDismissListener(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 2:
                ((SVGAImageView) first).stopAnimation();
                ((VideoView) second).stopPlayback();
                return;
            default:
        }
    }
}
