/*
 * One click listener serves four controls of the post-creation screen, chosen by the action byte.
 * Action 0 opens the image picker, 1 and 2 switch between public and private and restyle both
 * buttons, and any other value submits the post. Submitting reads the activity's text, photo files
 * and privacy flag, builds a multipart request and passes the response to PostCreateCallback. The
 * activity's isUploading flag makes picking and submitting return early while an upload is
 * running.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.calbetro.probasilive.activity.Post_Create_Activity;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.FeedApi;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class PostCreateClickListener implements View.OnClickListener {
    public final byte action;
    public final Post_Create_Activity activity;

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        Post_Create_Activity activity = this.activity;
        switch (b) {
            case 0:
                if (!activity.isUploading) {
                    // Four photos is the cap; with four already attached, a toast naming the limit
                    // appears instead of the picker.
                    if (activity.photoFiles.size() >= 4) {
                        activity.showToast(activity.getString(StringResources.feed_photo_limit, 4));
                        return;
                    }
                    // Images only; the picker's own limit applies, the rest is cut to four on return.
                    activity.photoPickerLauncher.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                            .build());
                    return;
                }
                return;
            case 1:
                // Only isPrivatePost is read at submit time; the two buttons just mirror it, with
                // the chosen one getting the positive background and white text.
                activity.isPrivatePost = false;
                TextView textView = activity.publicButton;
                textView.setBackgroundResource(DrawableIds.dialog_btn_positive);
                textView.setTextColor(activity.getColor(ColorIds.white));
                TextView textView2 = activity.privateButton;
                textView2.setBackgroundResource(DrawableIds.dialog_btn_negative);
                textView2.setTextColor(activity.getColor(ColorIds.dialog_btn_negative_text));
                return;
            case 2:
                // The mirror of action 1: the flag becomes true and the button styles swap.
                activity.isPrivatePost = true;
                TextView textView3 = activity.publicButton;
                textView3.setBackgroundResource(DrawableIds.dialog_btn_negative);
                textView3.setTextColor(activity.getColor(ColorIds.dialog_btn_negative_text));
                TextView textView4 = activity.privateButton;
                textView4.setBackgroundResource(DrawableIds.dialog_btn_positive);
                textView4.setTextColor(activity.getColor(ColorIds.white));
                return;
            default:
                final ArrayList arrayList = activity.photoFiles;
                if (!activity.isUploading) {
                    final String trimmedText2 = MiscUtils.getTrimmedText(activity.postTextInput);
                    // Needs text or at least one photo; for example, blank text with zero photos
                    // shows a toast and sends nothing.
                    if (!trimmedText2.isEmpty() || !arrayList.isEmpty()) {
                        // One text/plain type is shared by the text part and the visibility part.
                        MediaType mediaType = null;
                        try {
                            mediaType = MediaType.get("text/plain");
                        } catch (IllegalArgumentException unused) {
                        }
                        ArrayList<MultipartBody.Part> arrayList2 = new ArrayList<>();
                        int size = arrayList.size();
                        int index = 0;
                        // Each file becomes a form part named "files", carrying its own file name
                        // and an image/jpeg type.
                        while (index < size) {
                            Object obj = arrayList.get(index);
                            index++;
                            File file = (File) obj;
                            String name = file.getName();
                            MediaType imageType = null;
                            try {
                                imageType = MediaType.get("image/jpeg");
                            } catch (IllegalArgumentException unused) {
                            }
                            arrayList2.add(MultipartBody.Part.createFormData("files", name, RequestBody.create(file, imageType)));
                        }
                        // Set before the request is queued, so further clicks return early until
                        // the flag is cleared.
                        activity.setUploading(true);
                        FeedApi feedApi = ApiClient.get(activity).create(FeedApi.class);
                        // Sends the trimmed text, then "PRIVATE" or "PUBLIC" from isPrivatePost,
                        // then the photo parts; enqueue runs the call asynchronously.
                        feedApi.create(RequestBody.create(trimmedText2, mediaType),
                                RequestBody.create(activity.isPrivatePost ? "PRIVATE" : "PUBLIC", mediaType), arrayList2).enqueue(new PostCreateCallback(activity));
                        return;
                    }
                    activity.showToast(activity.getString(StringResources.feed_write_or_photo));
                    return;
                }
                return;
        }
    }

    public PostCreateClickListener(Post_Create_Activity post_Create_Activity, byte b) {
        this.action = b;
        this.activity = post_Create_Activity;
    }
}
