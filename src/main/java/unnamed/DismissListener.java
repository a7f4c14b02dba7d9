package unnamed;

import android.content.DialogInterface;

import com.calbetro.probasilive.activity.LiveStreaming;

/**
 * A dialog's dismiss; kind picks the branch. Kind 1: the gift sheet; kind 2: the live room's music
 * sheet; kind 3: the PK sheet; kind 4: the search sheet drops its pending search.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final byte kind;

    public DismissListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 1:
                // The gift sheet closed: its late answers (catalog, members, gifters) see no dialog and stop.
                ((GiftSheet) target).giftDialog = null;
                return;
            case 2: {
                // The live room's music sheet closed: the views it lent for refreshes go with it.
                LiveStreaming a = (LiveStreaming) target;
                a.localAdapter = null;
                a.noLocalMusic = null;
                a.playlistAdapter = null;
                a.emptyPlaylist = null;
                return;
            }
            case 3:
                // The PK sheet closed: its state poll and pending search go with it.
                ((PkDialogController) target).handler.removeCallbacksAndMessages(null);
                return;
            case 4: {
                SearchSheet sheet = (SearchSheet) target;
                sheet.mainHandler.removeCallbacksAndMessages(null);
                if (sheet.pendingRequest != null) sheet.pendingRequest.cancel();
                return;
            }
        }
    }
}
