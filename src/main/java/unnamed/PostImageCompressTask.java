/*
 * Prepares picked images for a new post in two stages, both run by this Runnable. Mode 0 decodes
 * each URI downsampled and scales its longest side to at most 1600 pixels. It then applies EXIF
 * rotation, writes the image as a JPEG in the cache directory, and posts a mode 1 task with the
 * resulting files to the UI thread. Any other mode appends those files to the activity's photo
 * list and refreshes its preview, unless the activity is going away.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.calbetro.probasilive.activity.Post_Create_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public final class PostImageCompressTask implements Runnable {
    public final byte mode;

    public final Post_Create_Activity activity;
    public final ArrayList uris;

    public PostImageCompressTask(Post_Create_Activity activity, ArrayList uris, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.uris = uris;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        ArrayList arrayList = this.uris;
        Post_Create_Activity post_Create_Activity = this.activity;
        switch (mode) {
            case 0 -> {
                ArrayList arrayList2 = new ArrayList();
                for (Object item : arrayList) {
                    Uri uri = (Uri) item;
                    File compressUriToJpeg = null;
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // A bounds-only pass reads the image size without allocating pixels, so
                        // the real decode can be downsampled.
                        options.inJustDecodeBounds = true;
                        try (InputStream openInputStream = post_Create_Activity.getContentResolver().openInputStream(uri)) {
                            BitmapFactory.decodeStream(openInputStream, null, options);
                        }
                        int sampleSize = Math.max(options.outWidth, options.outHeight);
                        if (sampleSize > 0) {
                            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                            // inSampleSize is the largest power of two at or below the longest
                            // side divided by 1600: 4000 gives 2, 6000 gives 3, rounded down to 2,
                            // and anything under 3200 gives 1.
                            decodeOptions.inSampleSize = Math.max(1, Integer.highestOneBit(Math.max(1, sampleSize / 1600)));
                            Bitmap bitmap;
                            try (InputStream openInputStream2 = post_Create_Activity.getContentResolver().openInputStream(uri)) {
                                bitmap = BitmapFactory.decodeStream(openInputStream2, null, decodeOptions);
                            }
                            if (bitmap != null) {
                                int bitmap2 = Math.max(bitmap.getWidth(), bitmap.getHeight());
                                // The sampled decode can still exceed 1600, so an exact scale
                                // keeps the aspect ratio: a 3000 by 2000 bitmap becomes 1600 by
                                // 1067.
                                if (bitmap2 > 1600) {
                                    float f = 1600.0f / (float) bitmap2;
                                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round((float) bitmap.getWidth() * f), Math.round((float) bitmap.getHeight() * f), true);
                                    // createScaledBitmap may return the same bitmap, which must
                                    // not be recycled while it is still in use.
                                    if (scaled != bitmap) {
                                        bitmap.recycle();
                                    }
                                    bitmap = scaled;
                                }
                                bitmap = post_Create_Activity.rotateBitmapByExif(uri, bitmap);
                                // The nanoTime suffix gives each output file its own name.
                                File file = new File(post_Create_Activity.getCacheDir(), "post-" + System.nanoTime() + ".jpg");
                                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                                }
                                bitmap.recycle();
                                compressUriToJpeg = file;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // Images that threw or had no readable size leave this null and are left out,
                    // so the UI may receive fewer files than URIs.
                    if (compressUriToJpeg != null) {
                        arrayList2.add(compressUriToJpeg);
                    }
                }
                post_Create_Activity.runOnUiThread(new PostImageCompressTask(post_Create_Activity, arrayList2, (byte) 1));
            }
            default -> {
                // The check is needed because the compression ran while the activity could have
                // been closed.
                if (!post_Create_Activity.isFinishing() && !post_Create_Activity.isDestroyed()) {
                    post_Create_Activity.photoFiles.addAll(arrayList);
                    post_Create_Activity.updatePhotoPreview();
                }
            }
        }
    }
}
