package unnamed;

import android.content.DialogInterface;
import android.widget.VideoView;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Dismissal of several dialogs; kind tells them apart. Kind 2: a store preview stops its animation
 * and video. Kind 3: the task screen's follow help runs its router (second) once closed. As an AlertDialog button's listener (kind 1) it closes the dialog. A dialog's close
 * and cancel views use DialogDismissClickListener.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener, DialogInterface.OnClickListener {
    public final Object first;
    public final Object second;
    public final byte kind;

    public DialogDismissListener(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public DialogDismissListener(byte kind) {
        this(null, null, kind);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 2:
                ((SVGAImageView) first).stopAnimation();
                ((VideoView) second).stopPlayback();
                return;
            case 3:
                ((Runnable) second).run();
                return;
            default:
        }
    }
}
