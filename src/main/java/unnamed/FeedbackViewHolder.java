/*
 * Holds the child views of one feedback list row so that binding code can fill them without
 * searching the row again. The constructor resolves every child once, by its id in ViewIds, and
 * keeps it in a final field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FeedbackViewHolder extends RecyclerView.ViewHolder {
    public final TextView categoryView;
    public final TextView dateView;
    public final TextView mediaLengthView;
    public final View mediaPlayButton;
    public final TextView messageView;
    public final TextView replyView;
    public final View replyArea;
    public final TextView statusView;
    public final View mediaBox;
    public final ImageView mediaImage;

    /**
     * findViewById returns null when the row layout lacks an id, and casting null does not fail,
     * so a field can be null for a layout that has no such child.
     */
    public FeedbackViewHolder(View view) {
        super(view);
        this.categoryView = (TextView) view.findViewById(ViewIds.fbCategoryTVId);
        this.messageView = (TextView) view.findViewById(ViewIds.fbMessageTVId);
        this.statusView = (TextView) view.findViewById(ViewIds.fbStatusTVId);
        this.dateView = (TextView) view.findViewById(ViewIds.fbDateTVId);
        this.replyView = (TextView) view.findViewById(ViewIds.fbReplyTVId);
        this.replyArea = view.findViewById(ViewIds.fbReplyAreaId);
        this.mediaBox = view.findViewById(ViewIds.fbMediaBoxId);
        this.mediaImage = (ImageView) view.findViewById(ViewIds.fbMediaId);
        this.mediaPlayButton = view.findViewById(ViewIds.fbMediaPlayId);
        this.mediaLengthView = (TextView) view.findViewById(ViewIds.fbMediaLenId);
    }
}
