package unnamed;

import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Post_Create_Activity;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.FeedApi;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.RequestBody$Companion$asRequestBody$1;

public final class PostCreateClickListener implements View.OnClickListener {
    public final byte action;
    public final Post_Create_Activity activity;

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        Post_Create_Activity activity = this.activity;
        switch (b) {
            case 0:
                int i = Post_Create_Activity.DEFAULT_FLAG;
                PickerMediaType imageOnly = PickerMediaType.IMAGE_ONLY;
                if (!activity.isUploading) {
                    if (activity.photoFiles.size() >= 4) {
                        activity.showToast(activity.getString(StringResources.feed_photo_limit, 4));
                        return;
                    }
                    PickerLauncher pickerLauncher = activity.photoPickerLauncher;
                    final int i2 = Build.VERSION.SDK_INT;
                    final int maxItems = (i2 >= 33 || (i2 >= 30 && SdkExtensionInfo.version() >= 2)) ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE;
                    MediaPickRequest request = new MediaPickRequest();
                    request.option = FallbackPickerOption.INSTANCE;
                    if (i2 >= 33 || (i2 >= 30 && SdkExtensionInfo.version() >= 2)) {
                        MediaStore.getPickImagesMaxLimit();
                    }
                    request.option = PrimaryPickerOption.INSTANCE;
                    request.maxItems = maxItems;
                    request.mediaType = imageOnly;
                    pickerLauncher.launch(request);
                    return;
                }
                return;
            case 1:
                int i3 = Post_Create_Activity.DEFAULT_FLAG;
                activity.isPrivatePost = false;
                TextView textView = activity.publicButton;
                textView.setBackgroundResource(DrawableIds.dialog_btn_positive);
                textView.setTextColor(activity.getColor(ColorIds.white));
                TextView textView2 = activity.privateButton;
                textView2.setBackgroundResource(DrawableIds.dialog_btn_negative);
                textView2.setTextColor(activity.getColor(ColorIds.dialog_btn_negative_text));
                return;
            case 2:
                int i4 = Post_Create_Activity.DEFAULT_FLAG;
                activity.isPrivatePost = true;
                TextView textView3 = activity.publicButton;
                textView3.setBackgroundResource(DrawableIds.dialog_btn_negative);
                textView3.setTextColor(activity.getColor(ColorIds.dialog_btn_negative_text));
                TextView textView4 = activity.privateButton;
                textView4.setBackgroundResource(DrawableIds.dialog_btn_positive);
                textView4.setTextColor(activity.getColor(ColorIds.white));
                return;
            default:
                int i5 = Post_Create_Activity.DEFAULT_FLAG;
                final ArrayList arrayList = activity.photoFiles;
                if (!activity.isUploading) {
                    final String trimmedText2 = MiscUtils.getTrimmedText(activity.postTextInput);
                    if (!trimmedText2.isEmpty() || !arrayList.isEmpty()) {
                        MediaType mediaType = null;
                        try {
                            mediaType = MediaType.Companion.a("text/plain");
                        } catch (IllegalArgumentException unused) {
                        }
                        ArrayList<MultipartBody.Part> arrayList2 = new ArrayList<>();
                        int size = arrayList.size();
                        int index = 0;
                        while (index < size) {
                            Object obj = arrayList.get(index);
                            index++;
                            File file = (File) obj;
                            String name = file.getName();
                            MediaType imageType = null;
                            try {
                                imageType = MediaType.Companion.a("image/jpeg");
                            } catch (IllegalArgumentException unused) {
                            }
                            arrayList2.add(MultipartBody.Part.a("files", name, new RequestBody$Companion$asRequestBody$1(file, imageType)));
                        }
                        activity.setUploading(true);
                        FeedApi feedApi = ApiClient.get(activity).create(FeedApi.class);
                        feedApi.create(RequestBody.Companion.b(trimmedText2, mediaType),
                                RequestBody.Companion.b(activity.isPrivatePost ? "PRIVATE" : "PUBLIC", mediaType), arrayList2).enqueue(new PostCreateCallback(activity));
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
