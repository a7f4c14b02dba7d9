/*
 * Shows a store item's preview in a fullscreen dialog, using one of three views picked from the
 * item's asset type or, when that is missing, from its URL. The views are an SVGA view, a
 * VideoView, or an ImageView loaded by AnimatedImageLoader or Glide. Only the chosen view is made
 * visible. Tapping the root dismisses the dialog, and the dismiss listener receives both the SVGA
 * and video views.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.calbetro.probasilive.network.model.StoreModels;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class StorePreviewDialogs {
    public static void show(Activity activity, StoreModels.StoreItem item) {
        // Showing a dialog on a finishing or destroyed activity fails, so nothing is shown then;
        // the same holds when the resolved URL is null or empty.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        String rawUrl = item.preview();
        String url = PreviewUrlResolver.resolve(rawUrl);
        if (url == null || url.isEmpty()) return;

        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(ResourceIds.dialog_store_preview);

        Window window = dialog.getWindow();
        if (window != null) {
            // FLAG_SECURE keeps the preview out of screenshots and screen recordings.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        SVGAImageView svga = dialog.findViewById(ViewIds.previewSvgaId);
        ImageView image = dialog.findViewById(ViewIds.previewImageId);
        VideoView video = dialog.findViewById(ViewIds.previewVideoId);
        TextView name = dialog.findViewById(ViewIds.previewNameId);

        String current = item.name;
        name.setText(current);

        View root = dialog.findViewById(ViewIds.previewRootId);
        root.setOnClickListener(new DialogDismissClickListener(dialog, (byte)10));

        String assetTypeStr = item.assetType;
        // actualType is never null: assetType is used when present, otherwise a guess from the
        // lowercased URL with STATIC as the last fallback, so the string switch below cannot throw
        // NullPointerException.
        String actualType = assetTypeStr != null ? assetTypeStr : 
            (url.toLowerCase().contains("") ? "" :
             (url.toLowerCase().contains("") || url.toLowerCase().contains("") ? "VIDEO" : "STATIC"));

        switch (actualType) {
            case "":
                svga.setVisibility(View.VISIBLE);
                svga.setLoops(0);
                SvgaCache cache = SvgaCache.getInstance(svga.getContext());
                cache.load(url, false, new SvgaPlayCallback(svga));
                break;
            case "VIDEO":
                video.setVisibility(View.VISIBLE);
                // Listeners are set before the URI so they are in place when preparation begins;
                // any exception from setVideoURI or start hides the video view again.
                video.setOnPreparedListener(new VideoPreparedListener((byte)2));
                video.setOnErrorListener(new VideoErrorListener(video, (byte)3));
                try {
                    video.setVideoURI(Uri.parse(url));
                    video.start();
                } catch (Exception ignored) {
                    video.setVisibility(View.GONE);
                }
                break;
            // Any other type, including an unknown asset type, is shown as an image. URLs that
            // AnimatedImageLoader reports as animated go through it, and all others go through
            // Glide.
            default:
                image.setVisibility(View.VISIBLE);
                if (AnimatedImageLoader.isAnimated(url)) {
                    AnimatedImageLoader.load(image, url, 0);
                } else {
                    Glide.with(image)
                        .load(url)
                        .into(image);
                }
                break;
        }

        dialog.setOnDismissListener(new DialogDismissListener(svga, video, (byte)2));
        dialog.show();
    }
}
