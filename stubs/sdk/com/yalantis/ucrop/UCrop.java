// Stand-in for uCrop's UCrop (com.yalantis.ucrop, served only for the old support library): builds
// the intent for the crop screen (UCropActivity) and reads its result, with uCrop's extra names.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = EXTRA_PREFIX + ".CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = EXTRA_PREFIX + ".ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = EXTRA_PREFIX + ".ImageHeight";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    public static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = EXTRA_PREFIX + ".MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = EXTRA_PREFIX + ".MaxSizeY";

    private final Bundle options = new Bundle();

    private UCrop(Uri source, Uri destination) {
        options.putParcelable(EXTRA_INPUT_URI, source);
        options.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) { return new UCrop(source, destination); }

    public UCrop withAspectRatio(float x, float y) {
        options.putFloat(EXTRA_ASPECT_RATIO_X, x);
        options.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        options.putInt(EXTRA_MAX_SIZE_X, width);
        options.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options o) {
        options.putAll(o.getOptionBundle());
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(options);
    }

    public static Uri getOutput(Intent intent) { return intent.getParcelableExtra(EXTRA_OUTPUT_URI); }

    public static Throwable getError(Intent result) { return (Throwable) result.getSerializableExtra(EXTRA_ERROR); }

    /** The screen's look; the stand-in keeps the compression and the toolbar title and colours. */
    public static class Options {
        public static final String EXTRA_COMPRESSION_FORMAT_NAME = EXTRA_PREFIX + ".CompressionFormatName";
        public static final String EXTRA_COMPRESSION_QUALITY = EXTRA_PREFIX + ".CompressionQuality";
        public static final String EXTRA_TOOL_BAR_COLOR = EXTRA_PREFIX + ".ToolbarColor";
        public static final String EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = EXTRA_PREFIX + ".UcropToolbarWidgetColor";
        public static final String EXTRA_UCROP_TITLE_TEXT_TOOLBAR = EXTRA_PREFIX + ".UcropToolbarTitleText";

        private final Bundle bundle = new Bundle();

        public Bundle getOptionBundle() { return bundle; }

        public void setCompressionFormat(Bitmap.CompressFormat format) { bundle.putString(EXTRA_COMPRESSION_FORMAT_NAME, format.name()); }

        public void setCompressionQuality(int quality) { bundle.putInt(EXTRA_COMPRESSION_QUALITY, quality); }

        public void setToolbarColor(int color) { bundle.putInt(EXTRA_TOOL_BAR_COLOR, color); }

        public void setToolbarWidgetColor(int color) { bundle.putInt(EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, color); }

        public void setToolbarTitle(String title) { bundle.putString(EXTRA_UCROP_TITLE_TEXT_TOOLBAR, title); }

        // The crop frame, grid, dimmed layer, bottom controls and logo are not drawn by the stand-in.
        public void setCircleDimmedLayer(boolean circle) {}

        public void setShowCropGrid(boolean show) {}

        public void setShowCropFrame(boolean show) {}

        public void setFreeStyleCropEnabled(boolean enabled) {}

        public void setHideBottomControls(boolean hide) {}

        /**
         * Ignored; uCrop colours the crop screen's status bar with it.
         */
        public void setStatusBarColor(int color) {}

        public void setActiveControlsWidgetColor(int color) {}

        public void setLogoColor(int color) {}
    }
}
