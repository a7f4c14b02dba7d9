/*
 * Turns the active-tags reply into tappable chips inside the room tag sheet's flow layout.
 * onResponse returns silently when the activity is finishing, the call was unsuccessful, or the
 * body is missing, not successful or has no data. Otherwise it clears the layout and adds one
 * centred chip per tag. The chip whose name matches selected[0], ignoring case, gets the selected
 * background and white text; every other chip gets the unselected look. selected is a one-slot
 * array shared with each chip's click listener, and a network failure leaves the layout as it was.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.TagResponse;
import com.calbetro.probasilive.utils.FlowLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The room tags sheet's list (tags/get_active_tags.php): one chip per tag in the flow layout, the
 * room's current tag (selected[0]) marked; a tap picks a chip (MultiActionClickListener kind 21).
 */
public final class TagListCallback implements Callback<TagResponse> {
    public final Voice_room_Activity activity;
    public final FlowLayout flow;
    public final String[] selected;

    public TagListCallback(Voice_room_Activity activity, FlowLayout flow, String[] selected) {
        this.activity = activity;
        this.flow = flow;
        this.selected = selected;
    }

    @Override
    public void onResponse(Call<TagResponse> call, Response<TagResponse> response) {
        TagResponse body = response.body();
        if (activity.isFinishing() || !response.isSuccessful() || body == null || !body.success || body.data == null) return;
        flow.removeAllViews();
        // Computed once for all chips: 8dp of vertical padding and twice that, 16dp, of horizontal
        // padding.
        int pad = activity.dpToPx(8);
        for (TagResponse.TagData tag : body.data) {
            TextView chip = new TextView(activity);
            chip.setText(tag.tagName);
            chip.setGravity(Gravity.CENTER);
            chip.setPadding(pad * 2, pad, pad * 2, pad);
            // A null tag name is never current, and equalsIgnoreCase is false for a null
            // selected[0], so no chip is marked while no tag is chosen.
            boolean current = tag.tagName != null && tag.tagName.equalsIgnoreCase(selected[0]);
            chip.setBackgroundResource(current ? DrawableIds.tag_item_selected_bg : DrawableIds.tag_item_unselected_bg);
            chip.setTextColor(current ? Color.WHITE : Color.BLACK);
            chip.setOnClickListener(new MultiActionClickListener(selected, tag, flow, (byte) 21));
            flow.addView(chip, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onFailure(Call<TagResponse> call, Throwable t) {
    }
}
