/*
 * On a long press of a feed post, opens a popup row of six reaction emoji above the post's
 * reaction anchor. Each emoji gets an accessibility description matched to its reaction type. Each
 * also gets a click listener that carries the popup, this listener and the type, so the chosen
 * reaction can be handled with the adapter and post held here.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.network.FeedApi;

public final class ReactionPickerListener implements View.OnLongClickListener {

    /**
     * Supplies the anchor view that the popup is positioned against.
     */
    public final PostViewHolder holder;

    public final FeedApi.Post post;

    public final NewsFeedAdapter adapter;

    public ReactionPickerListener(NewsFeedAdapter adapter, PostViewHolder holder, FeedApi.Post post) {
        this.adapter = adapter;
        this.holder = holder;
        this.post = post;
    }

    @Override
    public final boolean onLongClick(View view) {
        News_Feed_Activity news_Feed_Activity = this.adapter.activity;
        View view2 = this.holder.reactionAnchor;
        // One shared action serves all six buttons (this listener, with its adapter and post); each
        // button passes its own reaction type.
        LinearLayout linearLayout = new LinearLayout(news_Feed_Activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundResource(DrawableIds.feed_reaction_picker_bg);
        // Eight density-independent pixels converted to pixels, used as horizontal padding, with
        // half of it as vertical padding; at density 2.0 that gives 16 and 8.
        int round = Math.round(8.0f * news_Feed_Activity.getResources().getDisplayMetrics().density);
        int i = round / 2;
        linearLayout.setPadding(round, i, round, i);
        // The last argument makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(linearLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with the transparent background and the focusable flag, a touch outside the
        // popup dismisses it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(Math.round(news_Feed_Activity.getResources().getDisplayMetrics().density * 8.0f));
        // Reads the first six entries of ReactionLabels.REACTION_TYPES, so that array needs at
        // least six.
        for (int index = 0; index < 6; index++) {
            String str = ReactionLabels.REACTION_TYPES[index];
            TextView textView = new TextView(news_Feed_Activity);
            textView.setText(ReactionLabels.emojiOf(str));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26.0f);
            textView.setPadding(round, i, round, i);
            int descriptionRes;
            String str2 = "WOW";
            // Maps the type to its accessibility label; any type other than WOW, HAHA, SAD, ANGRY
            // or LOVE gets the plain like label.
            if (str2.equals(str)) {
                descriptionRes = StringResources.feed_react_wow;
            } else {
                str2 = "HAHA";
                if (str2.equals(str)) {
                    descriptionRes = StringResources.feed_react_haha;
                } else {
                    String str3 = "SAD";
                    if (str3.equals(str)) {
                        descriptionRes = StringResources.feed_react_sad;
                    } else {
                        str3 = "ANGRY";
                        if (str3.equals(str)) {
                            descriptionRes = StringResources.feed_react_angry;
                        } else {
                            str3 = "LOVE";
                            if (str3.equals(str)) {
                                descriptionRes = StringResources.feed_react_love;
                            } else {
                                descriptionRes = StringResources.feed_like;
                            }
                        }
                    }
                }
            }
            textView.setContentDescription(news_Feed_Activity.getString(descriptionRes));
            textView.setOnClickListener(new MultiActionClickListener(popupWindow, this, str, (byte) 10));
            linearLayout.addView(textView);
        }
        // Zero specs mean unspecified size, which gives a measured height before the popup is
        // shown; the offset below needs it. For example, at density 2.0 a 60px row over a 40px
        // anchor gives an offset of -(60 + 40 + 12) = -112.
        linearLayout.measure(0, 0);
        // The negative offset lifts the popup above the anchor by its own height, the anchor's
        // height and a 6dp gap.
        popupWindow.showAsDropDown(view2, 0, -(linearLayout.getMeasuredHeight() + view2.getHeight() + Math.round(news_Feed_Activity.getResources().getDisplayMetrics().density * 6.0f)), Gravity.START);
        // Returning true consumes the long press, so no ordinary click follows.
        return true;
    }
}
