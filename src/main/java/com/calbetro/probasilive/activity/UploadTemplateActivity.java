/*
 * Lets the user pick one image from the system photo picker, previews it and hands the confirm
 * action to a listener. Back, pick and confirm clicks go to UploadClickListener instances built
 * with this activity and selectors 0, 1 and 2. Picker results come back through
 * UploadResultCallback. selectedUri and the views are public, so code outside the class can set
 * the URI before calling showPreview. launchPicker can be reached from a granted permission result
 * as well as from outside helpers.
 */
package com.calbetro.probasilive.activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import unnamed.UploadClickListener;
import unnamed.UploadResultCallback;
import unnamed.ResourceIds;
import unnamed.BaseActivity;
import unnamed.ViewIds;
import unnamed.StringResources;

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
                    new ActivityResultContracts.PickVisualMedia(),
                    new UploadResultCallback(this, (byte) 0)
            );

    /**
     * Both registrations happen before the activity reaches STARTED: the picker in its field
     * initializer and this one in the constructor. Result contracts must be registered that early.
     * Results for this contract go to UploadResultCallback with selector 1.
     */
    public UploadTemplateActivity() {
        // registered for its side effect only; the launcher is not kept
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new UploadResultCallback(this, (byte) 1));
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
        // selectedUri starts null, so a call made before a URI is set does nothing.
        if (selectedUri == null) return; // guard — crash prevent

        // Hides the camera placeholder and shows the preview view, loads the image, then changes
        // the button text. Calling again with a new URI just reloads the preview.
        placeholderImage.setVisibility(View.GONE);
        previewImage.setVisibility(View.VISIBLE);

        Glide.with(this).load(selectedUri).into(previewImage);

        confirmText.setText(StringResources.invite_confirm_add_material);
    }

    /** The system photo picker, images only. */
    public final void launchPicker() {
        // Requests images only; the result goes to the callback registered on pickerLauncher.
        pickerLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // photo permission request
        if (requestCode == 2026) {
            // An empty grantResults, which the platform gives when the request is interrupted,
            // counts as denied and shows the toast. Other request codes are left to super.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchPicker();
                return;
            }
            Toast.makeText(this,
                    StringResources.invite_photo_permission_denied,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
