/*
 * Lets a caller pick one image with the system content picker and delivers the decoded bitmap, or
 * null, to the static pendingCallback. onCreate launches the picker only on a fresh start, and
 * onActivityResult decodes the returned Uri. Both paths fetch the callback through takePending,
 * which clears the static field, so a stored callback is invoked at most once. Any failure to
 * launch, open or decode gives null instead of an exception. close then ends the activity with no
 * transition. pendingCallback has to be set before this activity is started, or the result is
 * dropped.
 */
package com.calbetro.beauty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.DownsampleListener;

/**
 * Opens the system image picker and hands the decoded bitmap, or null, to
 * {@link #pendingCallback}, then closes without animation.
 */
public final class PickImageActivity extends Activity {

    /** Receives the picked bitmap, or null; cleared before it is invoked. */
    public static Function1<Bitmap, Unit> pendingCallback;

    /**
     * A non-null saved state means the earlier instance already launched the picker, so it is not
     * launched again; the picker's result is still delivered to onActivityResult.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // No result will ever arrive when the launch failed, so the callback gets null at once and
        // the activity closes.
        if (!init()) {
            Function1<Bitmap, Unit> cb = takePending();
            if (cb != null) cb.invoke(null);
            close();
        }
    }

    /**
     * Returns false when startActivityForResult throws, for example when no installed app handles
     * the intent. Request code 1 is not checked on return.
     */
    private boolean init() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, 1);
        } catch (Throwable ignore) {
            return false;
        }
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker may return a null Intent, which is treated the same as a missing Uri.
        Uri uri = data != null ? data.getData() : null;
        Bitmap image = null;
        // A cancel or a missing Uri skips decoding, and the callback still runs below with null.
        if (resultCode == RESULT_OK && uri != null) {
            try {
                // API 28 and above decode through ImageDecoder with DownsampleListener as its
                // header listener; older versions use the two-pass BitmapFactory path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    image = ImageDecoder.decodeBitmap(
                            ImageDecoder.createSource(getContentResolver(), uri),
                            new DownsampleListener());
                } else {
                    image = decodeSubsampled(uri);
                }
            } catch (Throwable ignore) {
                image = null;
            }
        }
        // Runs on every result path, including a cancel, so the caller is always answered.
        Function1<Bitmap, Unit> cb = takePending();
        if (cb != null) cb.invoke(image);
        close();
    }

    private static final int ANALYSIS_MAX_EDGE = 1_280;

    /**
     * Reads the image bounds in a first pass, then decodes in a second pass. Each pass opens its
     * own stream because the first pass consumes its stream.
     */
    private Bitmap decodeSubsampled(Uri uri) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // Without a stream the bounds stay unset and the image is decoded at full size.
            if (in != null) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
        } catch (IOException ignore) {
            // An IOException while reading the bounds gives up entirely and returns null.
            return null;
        }
        // Doubles the sample size while halving the image once more would keep its long edge at or
        // above ANALYSIS_MAX_EDGE. For a 4000 px edge, 4000/2 = 2000 ≥ 1280 gives 2, then 4000/4 =
        // 1000 stops the loop, so about 2000 px is decoded. A 1000 px edge stays at 1.
        int sampleSize = 1;
        int longEdge = Math.max(bounds.outWidth, bounds.outHeight);
        while (longEdge / (sampleSize * 2) >= ANALYSIS_MAX_EDGE) sampleSize *= 2;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // The second stream can also be null, and in that case nothing is decoded.
            if (in == null) return null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException ignore) {
            return null;
        }
    }

    /**
     * Reads and clears the static callback in one step, so a second caller gets null.
     */
    private static Function1<Bitmap, Unit> takePending() {
        Function1<Bitmap, Unit> cb = pendingCallback;
        pendingCallback = null;
        return cb;
    }

    /**
     * overridePendingTransition right after finish suppresses the exit animation.
     */
    private void close() {
        finish();
        overridePendingTransition(0, 0);
    }
}
