/*
 * Routes callbacks into the screen object held in target: a picked media attachment, profile
 * errors and images, and an income-ranking Retrofit response. setVideoSource probes a video's
 * duration, then shows the file in the feedback fragment's preview. onImage either uploads a post
 * or places and uploads an album photo in the selected slot. For kind 18, onResponse and onFailure
 * fill or empty the invitation bonus ranking list and switch between it and the no-data layout.
 * Target must hold the type each callback casts to before that callback runs.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import retrofit2.Call;
import retrofit2.Response;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.activity.Invitation_Bonus_Activity;
import com.calbetro.probasilive.network.invite.IncomeRankingResponse;
import com.calbetro.probasilive.network.invite.InviteIncomeRankModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One class serves many interfaces. kind records which role an instance plays, and target holds
 * the object that each method casts to its own type. Calling a method whose cast does not fit
 * target throws ClassCastException. The library roles are LibraryThreadSafeDelegate's.
 */
public class ThreadSafeDelegate implements AttachmentListener, retrofit2.Callback, Callback {
    /**
     * Only 18 is acted on by onResponse and onFailure; for any other kind both do nothing.
     */
    public final byte kind;
    public Object target;

    public ThreadSafeDelegate(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void setVideoSource(File path, boolean isVideo, String mimeType) {
        FeedbackFragment frag = (FeedbackFragment) this.target;
        // Skips a detached fragment, since getString on a detached fragment throws.
        if (!frag.isAdded()) return;

        // Stays 0 for non-videos or when probing fails, so such files pass the length check.
        long duration = 0L;
        if (isVideo) {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(path.getAbsolutePath());
                String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (d != null) {
                    // The duration is in milliseconds, and integer division gives whole seconds:
                    // 20999 ms becomes 20 and is accepted. A non-numeric value throws, the catch
                    // swallows it, and duration stays 0.
                    duration = Long.parseLong(d) / 1000L;
                }
            } catch (Exception ignored) {
            } finally {
                // Release failures are swallowed so they cannot escape the callback.
                try {
                    r.release();
                } catch (Exception ignored) {
                }
            }

            // videos longer than 20 seconds are rejected
            if (duration > 20L) {
                // The rejected file is deleted, and no attachment state changes.
                path.delete();
                frag.showError(frag.getString(StringResources.feedback_video_too_long));
                return;
            }
        }

        // The previous attachment is cleared before the new file and MIME type are stored.
        frag.clearAttachment();
        frag.hideError();

        frag.attachedFile = path;
        frag.attachedMimeType = mimeType;
        ((RequestBuilder)
                Glide.with(frag)
                        .load(path)
                        .centerCrop()
        ).into(frag.previewImage);

        // The badge marks videos; the attachment layout becomes visible for both kinds.
        frag.videoBadge.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        frag.attachmentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String message) {
        Edit_Profile_Activity activity = (Edit_Profile_Activity) this.target;
        activity.showToast(message);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            case 18:
                Log.e("InvitationBonusActivity", "Failed to fetch income ranking", throwable);
                Invitation_Bonus_Activity activityFail = (Invitation_Bonus_Activity) target;
                // The null checks let this run even when the views are not bound.
                if (activityFail.incomeRankList != null) activityFail.incomeRankList.setVisibility(View.GONE);
                if (activityFail.noRankDataLayout != null) activityFail.noRankDataLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 18:
                Invitation_Bonus_Activity activity= (Invitation_Bonus_Activity)this.target;
                // Success needs an HTTP success, a body, a success flag and a non-empty data list;
                // anything else falls through to the empty-state code.
                if (response.isSuccessful() && response.body() != null) {
                    IncomeRankingResponse rankData = (IncomeRankingResponse) response.body();
                    if (rankData.isSuccess() && rankData.getData() != null && !rankData.getData().isEmpty()) {
                        if (activity.incomeRankList != null) activity.incomeRankList.setVisibility(View.VISIBLE);
                        if (activity.noRankDataLayout != null) activity.noRankDataLayout.setVisibility(View.GONE);
                        MultiTypeRecyclerAdapter adapter = activity.incomeRankAdapter;
                        if (adapter != null) {
                            List<InviteIncomeRankModel> data = rankData.getData();
                            // Replaces the adapter's list contents in place, so dataSource must be
                            // an ArrayList or the cast throws.
                            ArrayList items = (ArrayList) adapter.dataSource;
                            items.clear();
                            if (data != null) items.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                        // Leaves the switch, skipping the empty-state code below.
                        break;
                    }
                }
                // failed request or no ranking data
                if (activity.incomeRankList != null) activity.incomeRankList.setVisibility(View.GONE);
                if (activity.noRankDataLayout != null) activity.noRankDataLayout.setVisibility(View.VISIBLE);
                MultiTypeRecyclerAdapter emptyAdapter = activity.incomeRankAdapter;
                if (emptyAdapter != null) {
                    // Adding an empty list leaves items empty, so the net effect is a clear
                    // followed by a refresh.
                    ArrayList emptyList = new ArrayList<>();
                    ArrayList items = (ArrayList) emptyAdapter.dataSource;
                    items.clear();
                    items.addAll(emptyList);
                    emptyAdapter.notifyDataSetChanged();
                }
                break;
            }
    }

    @Override public void onImage(File f) {
        Edit_Profile_Activity activity=(Edit_Profile_Activity)this.target;
        // A pending post request comes first: the flag is reset so the next image goes to the
        // album, saving is shown, and the file is uploaded as a post.
        if (activity.postRequested) { activity.postRequested=false; activity.setSaving(true);
            activity.userRepository.uploadPost(f,new PostUploadCallback(activity,f));
            return;
        }
        int slot=activity.selectedSlot;
        ImageView[] photos=activity.albumPhotos;
        // Only slots 0 to 5 are handled; any other selectedSlot drops the image. albumPhotos must
        // have more than slot entries.
        if (slot>=0 && slot<6) {
            // The photo shows locally before the upload, and AlbumUploadCallback receives the file
            // and slot.
            photos[slot].setVisibility(View.VISIBLE); Glide.with(activity).load(f).into(photos[slot]);
            activity.setSaving(true);
            activity.userRepository.uploadAlbumPhoto(slot,f,new AlbumUploadCallback(activity,f,slot));
        }
    }
}
