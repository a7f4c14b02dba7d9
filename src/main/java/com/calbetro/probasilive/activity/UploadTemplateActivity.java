package com.calbetro.probasilive.activity;

import androidx.activity.result.ActivityResultLauncher;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import unnamed.f14;
import unnamed.g5;
import unnamed.h5;
import unnamed.UploadClickListener;
import unnamed.i5;
import unnamed.UploadResultCallback;
import unnamed.jl4;
import unnamed.k2;
import unnamed.ResourceIds;
import unnamed.BaseActivity;
import unnamed.tk0;
import unnamed.wl4;
import unnamed.ViewIds;
import unnamed.StringResources;

/**
 * Picks one image from the gallery, previews it, and confirms the upload.
 */
public class UploadTemplateActivity extends BaseActivity {

    // Pick করা image URI
    public Uri selectedUri = null;

    // Views
    public ImageView backButton;
    public ImageView placeholderImage;
    public ImageView previewImage;
    public View pickTrigger;
    public LinearLayout confirmButton;
    public TextView confirmText;
    public ProgressBar progressBar;

    // ✅ Launcher 1 — Gallery picker
    public final ActivityResultLauncher pickerLauncher =
            registerForActivityResult(
                    new g5((byte) 1),
                    new UploadResultCallback(this, (byte) 0)
            );

    public UploadTemplateActivity() {
        // registered for its side effect only; the launcher is not kept
        registerForActivityResult(new g5((byte) 4), new UploadResultCallback(this, (byte) 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.activity_upload_template);

        backButton       = findViewById(ViewIds.btnBack);
        placeholderImage = findViewById(ViewIds.ivCameraPlaceholder);
        previewImage     = findViewById(ViewIds.ivSelectedPreview);
        pickTrigger      = findViewById(ViewIds.layoutPickTrigger);
        confirmButton    = findViewById(ViewIds.btnUploadConfirm);
        confirmText      = findViewById(ViewIds.tvBtnText);
        progressBar      = findViewById(ViewIds.progressBar);

        backButton.setOnClickListener(new UploadClickListener(this, (byte) 0));

        pickTrigger.setOnClickListener(new UploadClickListener(this, (byte) 1));

        confirmButton.setOnClickListener(new UploadClickListener(this, (byte) 2));
    }

    // ✅ Preview show — selectedUri Glide দিয়ে load
    public final void showPreview() {
        // Both views are left unchanged when nothing was picked.
        if (selectedUri == null) return; // guard — crash prevent

        placeholderImage.setVisibility(View.GONE);
        previewImage.setVisibility(View.VISIBLE);

        wl4 requestManager = Glide.b(this).e(this);
        Uri uri = selectedUri;
        jl4 drawableRequest = requestManager.k(Drawable.class);
        // uriRequest is built once and reused as the argument of the android.resource branch.
        jl4 uriRequest = drawableRequest.L(uri);
        // android.resource URIs go through a different request chain
        (uri != null && "android.resource".equals(uri.getScheme())
                ? drawableRequest.F(uriRequest)
                : uriRequest).J(previewImage);

        // The button text switches to confirming only after a preview is shown.
        confirmText.setText(StringResources.invite_confirm_add_material);
    }

    public final void launchPicker() {
        tk0 mediaType = tk0.c;

        // Max limit — 33+ এ official, নিচে Integer.MAX_VALUE (unlimited)
        int maxLimit = Build.VERSION.SDK_INT >= 33
                || (Build.VERSION.SDK_INT >= 30 && k2.a() >= 2)
                ? MediaStore.getPickImagesMaxLimit()
                : Integer.MAX_VALUE;

        // The request is filled field by field. a is assigned twice, and only i5.a reaches the
        // launcher.
        f14 pickVisualMediaRequest = new f14();
        pickVisualMediaRequest.a = h5.a;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (Build.VERSION.SDK_INT >= 30 && k2.a() >= 2)) {
            MediaStore.getPickImagesMaxLimit();
        }
        pickVisualMediaRequest.a = i5.a;
        // Below API 33, and without the version-30 extension check, this is Integer.MAX_VALUE.
        pickVisualMediaRequest.b = maxLimit;
        pickVisualMediaRequest.c = mediaType;

        pickerLauncher.a(pickVisualMediaRequest);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // photo permission request
        if (requestCode == 2026) {
            // An empty grantResults array means the request was cancelled, and it is treated as
            // denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchPicker();
                return;
            }
            // Any result other than granted only shows a toast. The picker is not opened.
            Toast.makeText(this,
                    StringResources.invite_photo_permission_denied,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
