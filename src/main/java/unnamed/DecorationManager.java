/*
 * Stores the user's active decoration URLs from a profile response in preferences and plays a
 * decoration as a full-screen overlay dialog. showActiveVehicle reads the vehicle URL that
 * saveActiveDecorations stored and passes it to showDecoration. showDecoration picks a VideoView
 * or an SVGA view by file extension. The static fields are shared by all calls and track the
 * single current overlay; dismissDialog clears them when it closes that overlay. loadDecoration
 * instead renders a URL into a view the caller already has.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import com.calbetro.probasilive.network.model.ActiveDecorations;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.GetProfileResponse;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;

public abstract class DecorationManager {

    /**
     * URL of the overlay started most recently; used to skip a repeat of the same URL, and cleared
     * when dismissDialog closes the tracked dialog.
     */
    public static String currentUrl = null;

    /**
     * The one overlay dialog being tracked; a new show replaces it, and it is set to null on
     * dismissal through dismissDialog or when show fails.
     */
    public static Dialog currentDialog = null;

    /**
     * Wall-clock milliseconds when the last overlay was started; together with currentUrl it
     * blocks the same URL for 5000 ms.
     */
    public static long lastShowTime = 0;

    public static void saveActiveDecorations(Context ctx, GetProfileResponse response) {
        // With a null context or response the stored values stay as they were.
        if (ctx == null || response == null) return;
        PrefsHolder prefs = PrefsHolder.getInstance(ctx);

        // Each key is always rewritten: a missing decoration or a null image URL is stored as an
        // empty string, so a later save clears keys that an earlier one set.
        String frameUrl = "";
        String vehicleUrl = "";
        String chatBubbleUrl = "";
        String themeUrl = "";

        if (response.getActiveDecorations() != null) {
            ActiveDecorations decors = response.getActiveDecorations();
            if (decors.getFrame() != null) frameUrl = decors.getFrame().getImageUrl();
            if (decors.getVehicles() != null) vehicleUrl = decors.getVehicles().getImageUrl();
            if (decors.getChat_bubble() != null) chatBubbleUrl = decors.getChat_bubble().getImageUrl();
            if (decors.getTheme() != null) themeUrl = decors.getTheme().getImageUrl();
        }

        prefs.prefs.edit().putString("active_frame", frameUrl != null ? frameUrl : "").apply();
        prefs.prefs.edit().putString("active_vehicle", vehicleUrl != null ? vehicleUrl : "").apply();
        prefs.prefs.edit().putString("active_chat_bubble", chatBubbleUrl != null ? chatBubbleUrl : "").apply();
        prefs.prefs.edit().putString("active_theme", themeUrl != null ? themeUrl : "").apply();
    }

    /**
     * Closes a dialog only when it is showing and the activity is not finishing; otherwise nothing
     * changes, including the shared state.
     */
    public static void dismissDialog(Activity activity, Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            if (activity != null && !activity.isFinishing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    // The error is only logged; the shared state below is still cleared.
                    android.util.Log.e("DecorationManager", "Error dismissing dialog", e);
                }
                // The state is cleared only for the tracked dialog, so closing an older dialog
                // does not forget the overlay that is current now.
                if (currentDialog == dialog) {
                    currentDialog = null;
                    currentUrl = null;
                }
            }
        }
    }

    public static void showDecoration(Activity activity, String url) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        // An empty URL shows nothing and leaves the shared state unchanged.
        if (url.isEmpty()) return;

        // Dismiss existing overlay if showing a DIFFERENT URL
        if (currentDialog != null && currentDialog.isShowing()) {
            // A still-showing overlay with the same URL is kept as it is rather than restarted.
            if (url.equals(currentUrl)) {
                // Same URL already showing, skip
                return;
            }
            // Different URL → dismiss old one first
            dismissDialog(activity, currentDialog);
        }

        // Prevent rapid re-show of same URL within 5 seconds
        if (url.equals(currentUrl) && (System.currentTimeMillis() - lastShowTime) < 5000) {
            // This matters when the last overlay ended without dismissDialog, for example by the
            // back key, since the dialog is cancelable and currentUrl then stays set: URL A shown
            // at t=0 and cancelled, a call with A at t=3000 returns here, and a call at t=6000
            // plays it again.
            return;
        }

        // Both values are set before the dialog is shown, so a show that fails still blocks the
        // same URL for 5 seconds.
        currentUrl = url;
        lastShowTime = System.currentTimeMillis();

        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        currentDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
            w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // With FLAG_NOT_TOUCHABLE the overlay window receives no touch events, and touches
            // reach the window behind it.
            w.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        // The extension test uses the lowercased URL, so ".../car.MP4" counts as video, while a
        // URL ending in a query, such as "car.mp4?v=1", goes to the SVGA branch.
        String lowerUrl = url.toLowerCase();
        boolean isVideo = lowerUrl.endsWith(".mp4") || lowerUrl.endsWith(".3gp") ||
                          lowerUrl.endsWith(".webm") || lowerUrl.endsWith(".mkv");

        if (isVideo) {
            // VIDEO — hidden until ready
            VideoView videoView = new VideoView(activity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            videoView.setLayoutParams(lp);
            // Drawing the video surface above the window with a transparent pixel format lets the
            // transparent parts of the video show what is underneath.
            videoView.setZOrderOnTop(true);
            if (videoView.getHolder() != null) {
                videoView.getHolder().setFormat(PixelFormat.TRANSPARENT);
            }
            videoView.setAlpha(0f); // Start invisible
            dialog.setContentView(videoView);
            dialog.setCancelable(true);
            videoView.setClickable(true);
            videoView.setOnClickListener(v -> dismissDialog(activity, dialog));

            videoView.setOnPreparedListener(mp -> {
                // Looping is turned off because the completion listener below counts the replays
                // itself.
                mp.setLooping(false);
                videoView.setAlpha(1f); // Show when ready
            });

            // A one-element array is used because the lambda cannot reassign a local; completions
            // 1 to 3 restart from 0, and the 4th dismisses the dialog, so the video plays four
            // times in all.
            final int[] loopCount = {0};
            videoView.setOnCompletionListener(mp -> {
                loopCount[0]++;
                if (loopCount[0] < 4) {
                    videoView.seekTo(0);
                    videoView.start();
                } else {
                    dismissDialog(activity, dialog);
                }
            });

            videoView.setOnErrorListener((mp, what, extra) -> {
                android.util.Log.e("EntryFlow", "Video error: " + what + " " + extra);
                dismissDialog(activity, dialog);
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            });

            File cached = SvgaLoader.getInstance(activity).cacheFile(url);
            // A cached file is used only if it exists and is non-empty; otherwise the video
            // streams from the URL, and an SvgaLoadTask for the same URL is queued on the loader's
            // executor.
            if (cached.exists() && cached.length() > 0) {
                videoView.setVideoPath(cached.getAbsolutePath());
            } else {
                videoView.setVideoPath(url);
                SvgaLoader loader = SvgaLoader.getInstance(activity);
                if (!url.isEmpty()) {
                    loader.executor.execute(new SvgaLoadTask(loader, url, (byte) 2));
                }
            }
            // Playback is started before the dialog is shown; the prepared listener above makes
            // the view visible once the media is ready.
            videoView.start();

        } else {
            // SVGA
            SVGAImageView svgaImageView = new SVGAImageView(activity);

            // The view stays invisible until a drawable is set; the listener then removes itself
            // and shows the view. Returning true lets every frame draw.
            svgaImageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (svgaImageView.getDrawable() != null) {
                        svgaImageView.getViewTreeObserver().removeOnPreDrawListener(this);
                        svgaImageView.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            });
            ViewGroup.LayoutParams svgaLp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            svgaImageView.setLayoutParams(svgaLp);
            // The animation plays twice and the view is cleared when it stops.
            svgaImageView.setLoops(2);
            svgaImageView.setClearsAfterStop(true);
            svgaImageView.setFillMode(SVGAImageView.FillMode.Clear);
            svgaImageView.setVisibility(View.INVISIBLE); // Hide until ready
            dialog.setContentView(svgaImageView);
            dialog.setCancelable(true);
            svgaImageView.setOnClickListener(v -> dismissDialog(activity, dialog));

            DialogCallback callback = new DialogCallback(dialog, activity, (byte) 17);
            // The callback receives the dialog and the activity; loading happens through
            // SvgaLoader with no size argument.
            SvgaLoader.getInstance(activity).load(url, svgaImageView, null, true, false, callback);
        }

        // If show throws, the error is logged and currentDialog is dropped so that later calls do
        // not treat it as showing.
        try {
            dialog.show();
            if (w != null) {
                View decor = w.getDecorView();
                // 519 is WindowInsetsCompat.Type.systemBars(): the overlay hides the status and
                // navigation bars.
                new WindowInsetsControllerCompat(w, decor).hide(WindowInsetsCompat.Type.systemBars());
                w.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        } catch (Exception e) {
            android.util.Log.e("DecorationManager", "Failed to show overlay: " + e.getMessage());
            currentDialog = null;
        }
    }

    /**
     * .svga files go through SvgaLoader with setLoops(0). Every other URL is handed to Glide. A
     * null or empty URL changes nothing, not even visibility.
     */
    public static void loadDecoration(SVGAImageView view, String url) {
        if (view == null || url == null || url.isEmpty()) return;
        view.setVisibility(View.VISIBLE);
        if (url.toLowerCase().endsWith(".svga")) {
            view.setLoops(0);
            SvgaLoader.getInstance(view.getContext()).load(url, view, null, true, false, null);
        } else {
            // Glide loads the image into the same view, so non-SVGA URLs such as static images
            // also work.
            Glide.with(view.getContext()).load(url).into(view);
        }
    }

    public static void showActiveVehicle(Activity activity) {
        PrefsHolder prefs = PrefsHolder.getInstance(activity);
        // The method goes on if either the entry-bar flag is on or a vehicle URL is stored.
        if (!prefs.prefs.getBoolean("entry_bar_enabled", false) &&
            prefs.prefs.getString("active_vehicle", "").isEmpty()) {
            return;
        }
        String vehicle = prefs.prefs.getString("active_vehicle", "");
        // An empty stored vehicle still ends the call here, so nothing is shown without a URL.
        if (vehicle == null || vehicle.isEmpty()) return;
        // A value starting with "http" (which includes "https") is used as is; any other value,
        // such as "cars/x.svga", becomes STORE_IMG_URL followed by "cars/x.svga".
        String mediaUrl = vehicle.startsWith("http") ? vehicle : ApiClient.STORE_IMG_URL + vehicle;
        showDecoration(activity, mediaUrl);
    }
}
