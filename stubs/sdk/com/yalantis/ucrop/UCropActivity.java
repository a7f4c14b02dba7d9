// Stand-in for uCrop's UCropActivity (com.yalantis.ucrop, served only for the old support library):
// a screen with a toolbar (R.id.toolbar) whose "Crop" action crops the input image to the asked
// aspect ratio around its centre, scales it down to the asked maximum size, writes it to the output
// URI in the asked format and quality, and returns it through UCrop's result extras (RESULT_OK), or
// the error (UCrop.RESULT_ERROR). Rotating, zooming and moving the crop area are not offered.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity {
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.toolbar);
        toolbar.setTitle(in.getStringExtra(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR));
        toolbar.setBackgroundColor(in.getIntExtra(UCrop.Options.EXTRA_TOOL_BAR_COLOR, 0xFF000000));
        toolbar.setTitleTextColor(in.getIntExtra(UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, 0xFFFFFFFF));
        toolbar.getMenu().add("Crop").setShowAsActionFlags(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(item -> {
                    cropAndSaveImage();
                    return true;
                });
        root.addView(toolbar, new LinearLayout.LayoutParams(-1, -2));
        ImageView image = new ImageView(this);
        root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);
        try (InputStream s = getContentResolver().openInputStream((Uri) in.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            source = BitmapFactory.decodeStream(s);
        } catch (Exception e) {
            source = null;
        }
        if (source == null) {
            setResultError(new IllegalArgumentException("Cannot read the input image"));
            return;
        }
        image.setImageBitmap(source);
    }

    protected void cropAndSaveImage() {
        Intent in = getIntent();
        float ax = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), ay = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int w = source.getWidth(), h = source.getHeight();
        float ratio = ax > 0 && ay > 0 ? ax / ay : w / (float) h;
        // The largest centred area of the asked ratio, then scaled down to fit the maximum size.
        int cw = Math.min(w, Math.round(h * ratio)), ch = Math.min(h, Math.round(cw / ratio));
        float scale = 1f;
        int mx = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), my = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (mx > 0 && my > 0) scale = Math.min(1f, Math.min(mx / (float) cw, my / (float) ch));
        int ow = Math.max(1, Math.round(cw * scale)), oh = Math.max(1, Math.round(ch * scale));
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // A file URI is written as a file, as uCrop does.
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            Bitmap cropped = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
            Bitmap result = Bitmap.createScaledBitmap(cropped, ow, oh, true);
            String format = in.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
            result.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                    in.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90), out);
        } catch (Exception e) {
            setResultError(e);
            return;
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, ratio)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, ow)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, oh));
        finish();
    }

    protected void setResultError(Throwable throwable) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
        finish();
    }
}
