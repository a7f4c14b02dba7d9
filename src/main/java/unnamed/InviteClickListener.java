/*
 * Handles clicks on an invite template row with one of two actions chosen by actionType. A value
 * of 0 opens TemplatePreviewActivity with the template's image URL and id. Any other value shares
 * a text message holding the user's name and a share link through a chooser, then sends a
 * share-tracking request carrying the template id. Both paths work through a fragment taken from
 * the holder and do nothing while that fragment has no context.
 */
package unnamed;

import com.calbetro.probasilive.R;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.TemplatePreviewActivity;
import com.calbetro.probasilive.network.invite.InviteApi;
import com.calbetro.probasilive.network.invite.InviteTemplateModel;

import java.util.HashMap;

public final class InviteClickListener implements View.OnClickListener {
    public final byte actionType;
    public final AudienceListAdapter holder;
    public final InviteTemplateModel template;
    public final InviteTemplateViewHolder adapter;

    public InviteClickListener(AudienceListAdapter holder, InviteTemplateModel template, InviteTemplateViewHolder adapter, byte actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.template = template;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        byte actionType = this.actionType;
        RecyclerView.ViewHolder viewHolder = adapter;
        InviteTemplateModel template = this.template;
        AudienceListAdapter holder = this.holder;
        switch (actionType) {

            case 0:
                // With no callback set, the click is ignored.
                TemplateClickCallback userCache = (TemplateClickCallback) holder.userCache;
                if (userCache != null) {
                    viewHolder.getAdapterPosition();
                    Fragment fragment = userCache.fragment;
                    // A null context means the fragment is not attached, and starting an activity
                    // from it would throw.
                    if (fragment.getContext() != null) {
                        Intent intent = new Intent(fragment.getContext(), TemplatePreviewActivity.class);
                        intent.putExtra("extra_image_url", template.getImageUrl());
                        intent.putExtra("extra_template_id", template.getId());
                        fragment.startActivity(intent);
                    }
                }
                return;

            default:
                Fragment apiService = (Fragment) holder.apiService;
                viewHolder.getAdapterPosition();
                if (apiService.getContext() != null) {
                    String shareName = ImageLoaderConfig.getUserName(apiService.getContext());
                    String name = shareName.isEmpty() ? "" : shareName;
                    // requireContext cannot throw here because the context was checked just above.
                    String url = ImageLoaderConfig.getShareUrl(apiService.requireContext(), template.getId());
                    String shareMessage = apiService.getString(R.string.invite_share_text_fmt, name, url);

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    apiService.startActivity(Intent.createChooser(shareIntent, apiService.getString(R.string.invite_share_named_fmt, template.getTemplateName())));

                    // The tracking call is queued asynchronously after the chooser is launched,
                    // whatever the user picks there.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("template_id", template.getId());
                    InviteApi.of(apiService.getContext()).trackTemplateShare(map).enqueue(new TypedDispatcher(template, (byte) 18));
                }
        }
    }
}
