/*
 * Downloads an image from a fixed URL and decodes it into a Bitmap, capping the payload at 1048576
 * bytes. downloadBitmap returns null with a warning when the size limit is exceeded or decoding
 * fails; I/O errors propagate as IOException. close cancels downloadTask with interruption, so
 * that field must be assigned before close is called.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;
import java.util.concurrent.Future;

public final class ImageDownloader implements Closeable {

    public volatile Future downloadTask;

    public Task fetchTask;

    public final URL url;

    public ImageDownloader(URL url) {
        this.url = url;
    }

    @Override
    public final void close() {
        this.downloadTask.cancel(true);
    }

    public final Bitmap downloadBitmap() throws IOException {
        boolean isLoggable = Log.isLoggable("FirebaseMessaging", Log.INFO);
        URL url = this.url;
        if (isLoggable) {
            Objects.toString(url);
        }
        URLConnection openConnection = url.openConnection();
        // A declared length above the cap is rejected before reading; an unknown length of -1
        // passes and is checked after the read.
        if (openConnection.getContentLength() > 1048576) {
            Log.w("FirebaseMessaging", "Content-Length exceeds max size of 1048576");
            return null;
        }
        byte[] bytes;
        try (InputStream inputStream = openConnection.getInputStream()) {
            // Reading one byte past the cap detects an oversized body without loading all of it;
            // try-with-resources closes the stream.
            bytes = inputStream.readNBytes(1048577);
        }
        if (Log.isLoggable("FirebaseMessaging", Log.VERBOSE)) {
            Objects.toString(url);
        }
        if (bytes.length > 1048576) {
            Log.w("FirebaseMessaging", "Image exceeds max size of 1048576");
            return null;
        }
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (decodeByteArray == null) {
            Log.w("FirebaseMessaging", "Failed to decode image: " + url);
            return null;
        } else if (!Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            return decodeByteArray;
        } else {
            Objects.toString(url);
            return decodeByteArray;
        }
    }
}
