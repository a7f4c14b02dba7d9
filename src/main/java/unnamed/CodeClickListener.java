/*
 * Handles the QR screen's buttons. Kinds 0 to 2 act on the activity at once, while every other
 * kind first renders the current card into a bitmap and inserts it into the gallery through
 * MediaStore. The resulting content Uri is then either announced with a toast (kind 3) or sent
 * with ACTION_SEND as a PNG stream, with read permission granted to the receiving app. A null Uri
 * from saveCard shows the failure toast instead of either.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.My_Code_Activity;

/**
 * The QR screen's buttons: 0 back, 1 and 2 the previous and next card, 3 saves the shown card to
 * the gallery, 4 shares it.
 */
public final class CodeClickListener implements View.OnClickListener {
    public final My_Code_Activity activity;
    public final byte kind;

    public CodeClickListener(My_Code_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        My_Code_Activity a = activity;
        switch (kind) {
            case 0:
                a.finish();
                return;
            case 1:
                a.moveCard(-1);
                return;
            case 2:
                a.moveCard(1);
                return;
            // Any kind other than 0 to 2 falls through to the save; kind 3 stops after the toast
            // and every other kind goes on to share.
            default:
        }
        Uri saved = saveCard(a);
        if (saved == null) {
            Toast.makeText(a, a.getString(StringResources.invite_save_failed), Toast.LENGTH_SHORT).show();
        } else if (kind == 3) {
            Toast.makeText(a, a.getString(StringResources.invite_saved_gallery), Toast.LENGTH_SHORT).show();
        } else {
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, saved)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            a.startActivity(Intent.createChooser(send, a.getString(StringResources.share)));
        }
    }

    /** The shown card as a picture in the gallery; null when it has no size yet or can't be written. */
    public static Uri saveCard(My_Code_Activity a) {
        View card = a.cardFlipper.getCurrentView();
        // A view not yet laid out has zero size, and Bitmap.createBitmap throws on a zero width or
        // height, so that case returns null first.
        if (card == null || card.getWidth() == 0 || card.getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        try {
            String uri = MediaStore.Images.Media.insertImage(a.getContentResolver(), bitmap, "my_code_" + System.currentTimeMillis(), null);
            return uri == null ? null : Uri.parse(uri);
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The bitmap is recycled on every path once the insert has finished with it.
            bitmap.recycle();
        }
    }
}
