package com.calbetro.rtc;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodecInfo;
import android.os.Build;

/** Remembered codec verdicts: once a phone's hardware encoder is known bad, later starts use
 *  software encoding for that mime type while the stored verdict is still valid.
 */
public final class CodecMemory {

    private static final String PREFS = "examplertc.codec";
    private static volatile boolean applied;
    public static final CodecMemory INSTANCE = new CodecMemory();

    private CodecMemory() {}

    /** Mime types whose stored verdicts are checked. */
    private static final String[] MIMES = {
        "video/avc", "video/x-vnd.on2.vp8", "video/x-vnd.on2.vp9", "video/av01", "video/hevc"
    };

    /**
     * This string is stored in each verdict and checked by isValid, which ties verdicts to this
     * manufacturer, model and API level.
     */
    private static String device() {
        return Build.MANUFACTURER + " " + Build.MODEL + " api=" + Build.VERSION.SDK_INT;
    }

    /** Applies the stored verdicts once per process: a still-valid verdict forces software for its mime,
     *  a stale one is removed. Failures are ignored. */
    public void apply(Context context) {
        if (applied) return;
        // The flag is set before the work, so a failed pass is not retried in this process, and
        // verdicts stored later take effect only in a new process.
        applied = true;
        try {
            SharedPreferences prefs = context.getApplicationContext()
                    .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            long now = System.currentTimeMillis();
            SharedPreferences.Editor edit = prefs.edit();
            for (String mime : MIMES) {
                String key = "bad:" + mime;
                CodecVerdict verdict = CodecVerdict.Companion.decode(prefs.getString(key, null));
                // Keys that decode to null are skipped, not removed.
                if (verdict == null) continue;
                MediaCodecInfo info = CalbeTroVideoEncoderFactory.Companion.findPlatformHardwareEncoder(mime);
                String codec = info == null ? null : info.getName();
                // The version string must match the one written by rememberBad.
                if (codec != null && verdict.isValid(now, device(), codec, "0.6.1")) {
                    CalbeTroVideoEncoderFactory.Companion.forceSoftware(mime);
                    AppEngine.Companion.debug("codec recovery: " + codec
                            + " remembered as unusable on this phone; " + mime + " uses software");
                } else {
                    edit.remove(key); // verdict no longer applies
                }
            }
            edit.apply();
        } catch (Throwable ignore) {
        }
    }

    /** Records that [codec] is unusable for [mime] on this device. */
    public void rememberBad(Context context, String mime, String codec) {
        // There is one verdict per mime, so a later call overwrites the earlier one.
        try {
            context.getApplicationContext()
                    .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                    .edit()
                    .putString("bad:" + mime,
                            new CodecVerdict(device(), codec, "0.6.1", System.currentTimeMillis()).encode())
                    .apply();
        } catch (Throwable ignore) {
        }
    }
}
