/*
 * Handles clicks on a feed post's controls; the action byte, fixed at construction, picks what a
 * click does, always working through the adapter's News_Feed_Activity. Action 0 opens a bottom
 * sheet of reactions and loads them asynchronously, 1 calls toggleReaction, 2 opens the comments
 * screen through the activity's result launcher, and 3 builds share text and opens a chooser. Any
 * other value opens an action sheet: the user's own posts get a visibility toggle and delete,
 * other posts get report and block-author items.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.activity.Post_Comments_Activity;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.FeedApi;

import java.util.ArrayList;
import java.util.List;

public final class PostMenuClickListener implements View.OnClickListener {
    public final byte action;
    public final NewsFeedAdapter adapter;
    public final FeedApi.Post post;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        byte action = this.action;
        // Starts empty and is reused: as the fallback separator before the first image entry, and
        // as the author name in the other-post sheet.
        String str = "";
        FeedApi.Post post = this.post;
        NewsFeedAdapter newsFeedAdapter = this.adapter;
        switch (action) {
            case 0: {
                News_Feed_Activity activity = newsFeedAdapter.activity;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                View inflate = LayoutInflater.from(activity).inflate(ResourceIds.bottom_sheet_post_reactions, null);
                bottomSheetDialog.setContentView(inflate);
                // The parent exists only after setContentView.
                View view = (View) inflate.getParent();
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
                TextView titleView = (TextView) inflate.findViewById(ViewIds.reactionsTitleId);
                TextView countsView = (TextView) inflate.findViewById(ViewIds.reactionsCountsId);
                View loaderView = inflate.findViewById(ViewIds.reactionsLoaderId);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(ViewIds.reactionsListId);
                titleView.setText(activity.getString(StringResources.feed_reactions_title, Integer.valueOf(post.likeCount)));
                // Starts empty; the same list instance goes to both the adapter and
                // ReactionsCallback.
                ArrayList<FeedApi.Reactor> reactions = new ArrayList<>();
                ReactionsAdapter reactionsAdapter = new ReactionsAdapter(reactions, activity, bottomSheetDialog);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(reactionsAdapter);
                // The sheet is shown before the request is queued; enqueue runs reactions(post.id)
                // asynchronously, and the callback receives the dialog, loader, title and counts
                // views.
                bottomSheetDialog.show();
                ApiClient.get(activity).create(FeedApi.class).reactions(post.id)
                        .enqueue(new ReactionsCallback(bottomSheetDialog, loaderView, titleView, activity, countsView, reactions, reactionsAdapter));
                return;
            }
            case 1: {
                News_Feed_Activity activity = newsFeedAdapter.activity;
                activity.toggleReaction(post, null);
                return;
            }
            case 2: {
                News_Feed_Activity activity = newsFeedAdapter.activity;
                ActivityResultLauncher<Intent> launcher = activity.resultLauncher;
                String id = post.id;
                // The post id travels as the "post_id" extra, and launching through resultLauncher
                // routes the result back to the activity.
                launcher.launch(new Intent(activity, Post_Comments_Activity.class).putExtra("post_id", id));
                return;
            }
            case 3: {
                News_Feed_Activity activity = newsFeedAdapter.activity;
                FeedApi.Person user = post.user;
                String name;
                // A missing user or user name both fall back to an empty name, which leaves the
                // name line out of the share text.
                if (user == null || (name = user.name) == null) {
                    name = "";
                }
                String text = post.text;
                String snippet;
                if (text == null) {
                    snippet = "";
                } else {
                    snippet = text.trim();
                }
                // Long posts are cut to 280 characters with an ellipsis
                if (snippet.length() > 280) {
                    // A 300-character post becomes its first 280 characters plus one ellipsis, 281
                    // in all; trimming runs first, so outer whitespace is not counted.
                    snippet = snippet.substring(0, 280).concat("\u2026");
                }
                StringBuilder builder = new StringBuilder();
                // With a name and a snippet the text reads "<name> on <app>:\n<snippet>"; with no
                // name the snippet starts the text with no separator.
                if (!name.isEmpty()) {
                    builder.append(name);
                    builder.append(" on ");
                    builder.append(activity.getString(StringResources.app_name));
                }
                if (!snippet.isEmpty()) {
                    builder.append(builder.length() > 0 ? ":\n" : "");
                    builder.append(snippet);
                }
                List<String> images = post.images;
                // Only the first image entry is added, on its own line when text precedes it.
                if (images != null && !images.isEmpty()) {
                    builder.append(builder.length() > 0 ? "\n" : str);
                    builder.append(post.images.get(0));
                }
                // The footer always follows after a blank line and carries the app name and a
                // store address built from the package name.
                StringBuilder shareText = builder.append("\n\n")
                        .append(activity.getString(StringResources.feed_share_footer, activity.getString(StringResources.app_name),
                                "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", shareText.toString());
                activity.startActivity(Intent.createChooser(intent, activity.getString(StringResources.share)));
                return;
            }
            default: {
                News_Feed_Activity activity = newsFeedAdapter.activity;
                // A post whose visibility is exactly "PRIVATE" is offered as make public, and any
                // other value as make private.
                if (post.mine) {
                    boolean equals = "PRIVATE".equals(post.visibility);
                    int labelId = equals ? StringResources.feed_make_public : StringResources.feed_make_private;
                    ActionSheets.Item[] items = new ActionSheets.Item[2];
                    String label = activity.getString(labelId);
                    FlaggedPostAction toggleAction = new FlaggedPostAction((byte) 5, activity, post, equals);
                    // The toggle action also receives whether the post is currently private.
                    items[0] = new ActionSheets.Item(label, false, toggleAction);
                    String deleteLabel = activity.getString(StringResources.feed_delete_post);
                    PostAction deleteAction = new PostAction(activity, post, (byte) 3);
                    items[1] = new ActionSheets.Item(deleteLabel, true, deleteAction);
                    ActionSheets.show(activity, null, items);
                } else {
                    // The author name falls back to empty and fills both the block label and
                    // BlockUserAction.
                    FeedApi.Person person = post.user;
                    if (person != null) {
                        String personName = person.name;
                        if (personName != null) {
                            str = personName;
                        }
                    }
                    ActionSheets.Item[] items = new ActionSheets.Item[2];
                    String reportLabel = activity.getString(StringResources.feed_report_post);
                    PostAction reportAction = new PostAction(activity, post, (byte) 4);
                    items[0] = new ActionSheets.Item(reportLabel, false, reportAction);
                    String blockLabel = activity.getString(StringResources.feed_block_user, str);
                    BlockUserAction blockAction = new BlockUserAction(activity, str, post);
                    items[1] = new ActionSheets.Item(blockLabel, true, blockAction);
                    ActionSheets.show(activity, null, items);
                }
                return;
            }
        }
    }

    public PostMenuClickListener(NewsFeedAdapter newsFeedAdapter, FeedApi.Post post, byte action) {
        this.action = action;
        this.adapter = newsFeedAdapter;
        this.post = post;
    }
}
