/*
 * Builds a new feed post from text, a set of picked photos and a public or private choice.
 * onCreate binds the views, fills the author row from the cached profile, attaches a text watcher
 * and click listeners chosen by selector byte, selects public by default and draws the empty photo
 * strip. Photos come back from the system multi-media picker to an ActionRouter. The photo files,
 * upload flag and a single-thread executor are shared with those listeners. onDestroy stops the
 * executor and deletes the photo files unless an upload is still running.
 */
package com.calbetro.probasilive.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActionRouter;
import unnamed.BaseActivity;
import unnamed.ColorIds;
import unnamed.ConcatenatedAdapter;
import unnamed.DrawableIds;
import androidx.activity.EdgeToEdge;
import unnamed.InsetsListener;
import unnamed.PostCreateClickListener;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.TextWatcherAdapter;
import unnamed.ViewIds;

public class Post_Create_Activity extends BaseActivity {
    public static int DEFAULT_FLAG;
    public EditText postTextInput;
    public RecyclerView photoList;
    public TextView charCountText;
    public TextView photoCountText;
    public View postButton;
    public TextView postButtonText;
    public View progressBar;
    public TextView publicButton;
    public TextView privateButton;

    public boolean isPrivatePost;
    public boolean isUploading;
    /**
     * Local files behind the photo strip; updatePhotoPreview shows their count and
     * deletePhotoFiles removes them from disk.
     */
    public final ArrayList<File> photoFiles = new ArrayList<>();
    public final ConcatenatedAdapter photoAdapter = new ConcatenatedAdapter(this, (byte) 4);
    /**
     * One worker thread runs submitted tasks one at a time in submission order; it is shut down in
     * onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Registered during field initialisation, before the activity reaches STARTED, which the
     * Activity Result API requires; registering later would throw.
     */
    public final ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(), new ActionRouter(this, (byte) 20));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_post_create);
        View root = findViewById(ViewIds.main);
        InsetsListener insetsListener = new InsetsListener((byte) 7);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        postTextInput = findViewById(ViewIds.createTextId);
        charCountText = findViewById(ViewIds.createCountId);
        photoCountText = findViewById(ViewIds.createPhotoCountId);
        publicButton = findViewById(ViewIds.createPublicId);
        privateButton = findViewById(ViewIds.createPrivateId);
        postButton = findViewById(ViewIds.createPostBtnId);
        postButtonText = findViewById(ViewIds.createPostBtnTextId);
        progressBar = findViewById(ViewIds.createPostProgressId);

        photoList = findViewById(ViewIds.createPhotosId);
        photoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoList.setAdapter(photoAdapter);

        // The author row is filled only when a cached profile with its profile part exists;
        // otherwise the layout's own name and avatar stay. Glide shows the sample image while
        // loading and when the avatar URL fails.
        ApiModels.ProfileResponse cached = UserRepository.cached();
        if (cached != null && cached.profile != null) {
            ((TextView) findViewById(ViewIds.createNameId)).setText(cached.profile.name);
            Glide.with(this).load(cached.profile.avatarUrl)
                    .placeholder(DrawableIds.sample_profile_img)
                    .error(DrawableIds.sample_profile_img)
                    .into((ImageView) findViewById(ViewIds.createAvatarId));
        }

        postTextInput.addTextChangedListener(new TextWatcherAdapter(this, (byte) 9));
        // The counter starts at 0 of 2000 because the input is empty when the screen opens.
        charCountText.setText(getString(StringResources.feed_text_count, 0, 2000));

        findViewById(ViewIds.createAddPhotoId).setOnClickListener(new PostCreateClickListener(this, (byte) 0));
        publicButton.setOnClickListener(new PostCreateClickListener(this, (byte) 1));
        privateButton.setOnClickListener(new PostCreateClickListener(this, (byte) 2));
        postButton.setOnClickListener(new PostCreateClickListener(this, (byte) 3));

        // Public is the starting choice: its button gets the positive background and white text,
        // private the negative style.
        isPrivatePost = false;
        publicButton.setBackgroundResource(DrawableIds.dialog_btn_positive);
        publicButton.setTextColor(getColor(ColorIds.white));
        privateButton.setBackgroundResource(DrawableIds.dialog_btn_negative);
        privateButton.setTextColor(getColor(ColorIds.dialog_btn_negative_text));
        // With no photos yet this hides the strip and shows "0/4".
        updatePhotoPreview();
    }

    /**
     * Reads the EXIF orientation from a fresh stream of the same URI and turns the bitmap to
     * match. Only ROTATE_90, ROTATE_180 and ROTATE_270 rotate; a missing tag, NORMAL, the flip
     * values and any error return the input unchanged, as does a null stream. Example: a 400x300
     * bitmap tagged ROTATE_90 comes back as 300x400. The stream is closed by try-with-resources in
     * every case.
     */
    public final Bitmap rotateBitmapByExif(Uri uri, Bitmap bitmap) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) return bitmap;
            ExifInterface exif = new ExifInterface(in);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int degrees = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
            if (degrees == 0) return bitmap;
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap may return the source itself; the old bitmap is recycled only when a
            // new one was made, or the returned bitmap would be unusable.
            if (rotated != bitmap) bitmap.recycle();
            return rotated;
        } catch (Throwable ignored) {
            return bitmap;
        }
    }

    public final void updatePhotoPreview() {
        // An empty list hides the strip with GONE, so it takes no space.
        photoList.setVisibility(photoFiles.isEmpty() ? View.GONE : View.VISIBLE);
        // The count is shown out of four; e.g. three files give "3/4".
        photoCountText.setText(photoFiles.size() + "/4");
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * The flag is public so the click listeners can read it; onDestroy uses it to decide whether
     * the photo files may be deleted.
     */
    public final void setUploading(boolean uploading) {
        isUploading = uploading;
        postButton.setEnabled(!uploading);
        // INVISIBLE rather than GONE keeps the label's space, so the button keeps its size while
        // the progress view shows.
        postButtonText.setVisibility(uploading ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(uploading ? View.VISIBLE : View.GONE);
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onDestroy() {
        // shutdown accepts no new tasks but lets tasks already queued or running finish.
        executor.shutdown();
        // While an upload is running the files are left in place, since that upload may still need
        // to read them.
        if (!isUploading) deletePhotoFiles();
        super.onDestroy();
    }

    public final void deletePhotoFiles() {
        // The result of each delete is ignored; the list is cleared either way, so later calls
        // start from an empty list.
        for (File file : photoFiles) file.delete();
        photoFiles.clear();
    }
}
