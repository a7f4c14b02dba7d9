/*
 * Downloads an image or video from a URL and saves it into the shared Pictures or Movies area,
 * under an app-named subfolder. On Android 10 and above the file goes through MediaStore: it is
 * inserted as pending, written, then marked ready. On older versions it is written straight to the
 * public directory and then handed to the media scanner so galleries list it. Files are named by
 * the current time in milliseconds plus .mp4 or .jpg, and the connection is disconnected whichever
 * path runs.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class MediaSaver {
    public static boolean downloadMedia(Context context, String asset, boolean downloadResult) throws IOException {
        // The flag picks video throughout: true gives a name ending .mp4 with type video/mp4, and
        // false gives .jpg with image/jpeg.
        String str = System.currentTimeMillis() + (downloadResult ? ".mp4" : ".jpg");
        String str2 = downloadResult ? "video/mp4" : "image/jpeg";

        HttpURLConnection conn =
                (HttpURLConnection) new URL(asset).openConnection();

        conn.setConnectTimeout(20000);
        conn.setReadTimeout(60000);

        // An HTTP error status makes getInputStream throw, so nothing is saved; the stream closes
        // before the disconnect in finally.
        try (InputStream in = conn.getInputStream()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return saveToMediaStore(context, in, str, str2, downloadResult);
            } else {
                return saveToExternalStorage(context, in, str, downloadResult);
            }

        } finally {
            conn.disconnect();
        }
    }

    public static boolean saveToExternalStorage(Context context, InputStream in, String str, boolean downloadResult) throws IOException {
        File path = new File(Environment.getExternalStoragePublicDirectory(
                downloadResult ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES), "Probasi Live");

        // Returns false when the folder is absent and can't be created; an existing file with the
        // same name is overwritten.
        if (!path.exists() && !path.mkdirs()) return false;

        File file = new File(path, str);

        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read blocks until at least one byte arrives or the stream ends, so a positive count
            // ends the copy only at end of stream.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }

        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return true;
    }

    public static boolean saveToMediaStore(Context context, InputStream in, String str, String path, boolean downloadResult) throws IOException {
        ContentResolver resolver = context.getContentResolver();

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, str);
        values.put(MediaStore.MediaColumns.MIME_TYPE, path);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                (downloadResult ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES)
                        + File.separator + "Probasi Live");
        // IS_PENDING set to 1 keeps the entry hidden from other apps while its bytes are written;
        // it is cleared after the copy.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);

        Uri collection = downloadResult ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        Uri uri = resolver.insert(collection, values);
        if (uri == null) return false;

        try (OutputStream out = resolver.openOutputStream(uri)) {

            byte[] buffer = new byte[8192];
            int read;

            // A null stream from the resolver ends the save with false.
            if (out == null) {
                return false;
            }

            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }

        }

        // The values are cleared so that only IS_PENDING 0 is sent, which publishes the finished
        // item without rewriting its name, type or path.
        values.clear();
        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
        resolver.update(uri, values, null, null);

        return true;
    }
}
