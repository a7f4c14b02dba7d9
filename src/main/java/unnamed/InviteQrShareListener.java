/*
 * Handles the two buttons for the fragment's invite QR bitmap. Mode 0 saves it as a PNG to the
 * shared pictures collection, and any other mode writes it to the app cache and opens a share
 * chooser. Both paths first check that the bitmap exists and report the outcome with a toast. On
 * Android Q and later the save goes through MediaStore, while earlier releases write a file into
 * the public Pictures directory.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class InviteQrShareListener implements View.OnClickListener {
    /**
     * 0 selects saving; any other value selects sharing.
     */
    public final byte mode;
    public final InviteFragment fragment;
    public InviteQrShareListener(InviteFragment f, byte mode) {
        this.mode = mode;
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // While the bitmap is still null, a click only shows the not-ready toast.
                if (this.fragment.qrBitmap == null) {
                    Toast.makeText(this.fragment.requireContext(), StringResources.invite_qr_not_ready, Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // Used as the display name on the MediaStore path and as the file name on the
                    // pre-Q path.
                    String timestamp = StringUtils2.join(this.fragment.fileName, ".png",
                        new StringBuilder(String.valueOf("probasi_invite_qr_")));
                    try {
                        // From Q the image is written by inserting a MediaStore row with a
                        // relative path under Pictures, rather than through a direct file path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ContentValues values = new ContentValues();
                            values.put("_display_name", timestamp);
                            values.put("mime_type", "image/png");
                            values.put("relative_path", android.os.Environment.DIRECTORY_PICTURES + "/Probasi Live");
                            Uri insert = this.fragment.requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            // If the insert returns null, nothing is written and no toast is
                            // shown.
                            if (insert != null) {
                                try (OutputStream outputStream = this.fragment.requireContext().getContentResolver().openOutputStream(insert)) {
                                    // PNG is lossless, so the quality value 100 has no effect.
                                    this.fragment.qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                }
                                Toast.makeText(this.fragment.requireContext(), StringResources.invite_saved_gallery, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Before Q the image goes into a subfolder of the public Pictures
                            // directory, created on first use. If that folder cannot be created,
                            // opening the stream throws an IOException, which ends in the failure
                            // toast.
                            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Probasi Live");
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            File file2 = new File(file, timestamp);
                            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                                this.fragment.qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            }

                            Toast.makeText(this.fragment.requireContext(), StringResources.invite_saved_gallery, Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this.fragment.requireContext(), StringResources.invite_save_failed, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                if (this.fragment.qrBitmap == null) {
                    Toast.makeText(this.fragment.requireContext(), StringResources.invite_qr_not_ready, Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    // The share copy has a fixed name in the cache, so each share overwrites the
                    // previous one.
                    File file = new File(this.fragment.requireContext().getCacheDir(), "qr_share");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file2 = new File(file, "probasi_invite_qr.png");
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                        this.fragment.qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }

                    // The authority must match a FileProvider declared for this package with a
                    // path that covers this cache folder. Otherwise getUriForFile throws
                    // IllegalArgumentException, which the IOException handler does not catch.
                    Uri uri = FileProvider.getUriForFile(
                        this.fragment.requireContext(),
                        this.fragment.requireContext().getPackageName() + ".provider",
                        file2
                    );
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/png");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // The text is formatted with the fragment's invite code.
                    intent.putExtra("android.intent.extra.TEXT",
                        this.fragment.getString(StringResources.invite_qr_share_text_fmt, this.fragment.inviteCode));
                    // Lets the app chosen in the chooser read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    this.fragment.startActivity(Intent.createChooser(intent,
                        this.fragment.getString(StringResources.invite_share_card_title)));
                } catch (IOException e2) {
                    e2.printStackTrace();
                    Toast.makeText(this.fragment.requireContext(), StringResources.invite_share_failed, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
