/*
 * Click handler for the upload-template screen. Kind 0 closes the screen, and kind 1, or any other
 * kind while no picture is picked, opens the picker; below Android 13 it first asks for storage
 * read permission. Otherwise the picked file is read whole into memory and sent with the user id
 * as a multipart request, the screen shows progress and disables its confirm button, and
 * MultiTypeHolder2 kind 24 handles the reply.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.UploadTemplateActivity;
import com.calbetro.probasilive.network.invite.InviteApi;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * UploadTemplateActivity's buttons: 0 back, 1 pick a picture (asking for the photo permission first
 * where the system needs it), 2 upload the picked picture as the user's own template (the answer is
 * MultiTypeHolder2 kind 24); with nothing picked yet, 2 opens the picker.
 */
public final class UploadClickListener implements View.OnClickListener {
    public final UploadTemplateActivity activity;
    public final byte kind;

    public UploadClickListener(UploadTemplateActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        UploadTemplateActivity a = activity;
        if (kind == 0) {
            a.finish();
            return;
        }
        if (kind == 1 || a.selectedUri == null) {
            // From TIRAMISU on this permission is not checked; below it, a missing grant requests
            // it with request code 2026 and returns without opening the picker.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && a.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                a.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2026);
                return;
            }
            a.launchPicker();
            return;
        }
        byte[] bytes;
        try (InputStream in = a.getContentResolver().openInputStream(a.selectedUri)) {
            bytes = in.readAllBytes();
        } catch (IOException | NullPointerException e) {
            Toast.makeText(a, StringResources.invite_upload_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        a.progressBar.setVisibility(View.VISIBLE);
        a.confirmButton.setEnabled(false);
        String type = a.getContentResolver().getType(a.selectedUri);
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", "template.jpg",
                RequestBody.create(bytes, MediaType.parse(type != null ? type : "image/jpeg")));
        RequestBody userId = RequestBody.create(ImageLoaderConfig.getUserId(a), MediaType.parse("text/plain"));
        InviteApi.of(a).uploadCustomTemplate(userId, image).enqueue(new MultiTypeHolder2(a, (byte) 24));
    }
}
