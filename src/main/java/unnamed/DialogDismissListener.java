package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.VideoView;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Dismissal of several dialogs; kind tells them apart. Kind 2: a store preview stops its animation
 * and video. As a button listener it closes its dialog: kind 1 an AlertDialog's button; kinds 3,
 * 4, 11, 19, 20 and 21 a custom dialog's or sheet's cancel or close view (first is the dialog).
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener, DialogInterface.OnClickListener, View.OnClickListener {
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

    public DialogDismissListener(Object first, byte kind) {
        this(first, null, kind);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        ((Dialog) first).dismiss();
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
