/*
 * Builds a small dialog in code: a vertical layout holding a hidden avatar, a title, a message and
 * a button row, wrapped in an AppCompat AlertDialog. Callers set the texts, then call either
 * setButtons or setOptions, which replace the row's buttons, and then show. The actions are read
 * from the public fields when a button is tapped, so they can be set before or after. The empty
 * constructor builds nothing and leaves every view and the dialog null for code that assigns the
 * lock sheet fields; the setters and show need the other constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The app's small confirm dialog (avatar, title, message, confirm/cancel or two options), and the
 * holder of the room lock sheet's views that RoomLockSheets fills through the empty constructor.
 */
public final class ChatOptionsDialog {
    public Dialog dialog;
    public TextView titleView;
    public TextView messageView;
    public ImageView avatarView;
    public LinearLayout buttonRow;
    public Runnable onConfirm;
    public Runnable onNegative;
    public View.OnClickListener firstOptionListener;
    public View.OnClickListener secondOptionListener;

    // The room lock sheet's views.
    public BottomSheetDialog sheet;
    public TextView passwordLabel;
    public EditText passwordInput;
    public TextView errorView;
    public TextView noteLabel;
    public EditText noteInput;
    public TextView noteView;
    public View confirmButton;

    public ChatOptionsDialog() {
    }

    public ChatOptionsDialog(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // This converts 20dp to pixels: at density 2.0, pad is 40, giving 40px padding and a 120px
        // square avatar.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        avatarView = new ImageView(context);
        avatarView.setVisibility(View.GONE);
        root.addView(avatarView, new LinearLayout.LayoutParams(pad * 3, pad * 3));
        titleView = new TextView(context);
        titleView.setTextSize(18);
        root.addView(titleView);
        messageView = new TextView(context);
        root.addView(messageView);
        buttonRow = new LinearLayout(context);
        root.addView(buttonRow);
        dialog = new AlertDialog.Builder(context).setView(root).create();
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // A null or empty title hides the view, so the message moves up.
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /** A null or empty url leaves the avatar hidden. */
    public void setAvatar(String url) {
        if (url == null || url.isEmpty()) return;
        avatarView.setVisibility(View.VISIBLE);
        Glide.with(avatarView).load(url).circleCrop().into(avatarView);
    }

    /** Confirm runs onConfirm, cancel runs onNegative when one is set; both close the dialog. */
    public void setButtons(String confirm, String cancel) {
        buttonRow.removeAllViews();
        // Cancel is added first, so it comes before confirm in the row.
        addButton(cancel, v -> { if (onNegative != null) onNegative.run(); });
        addButton(confirm, v -> { if (onConfirm != null) onConfirm.run(); });
    }

    /** Two choices in place of confirm/cancel; each runs its listener and closes the dialog. */
    public void setOptions(String first, String second) {
        buttonRow.removeAllViews();
        addButton(first, v -> { if (firstOptionListener != null) firstOptionListener.onClick(v); });
        addButton(second, v -> { if (secondOptionListener != null) secondOptionListener.onClick(v); });
    }

    private void addButton(String text, View.OnClickListener action) {
        Button button = new Button(buttonRow.getContext());
        button.setText(text);
        // Each tap dismisses the dialog before running the action, so an action that shows another
        // dialog runs after this one has closed.
        button.setOnClickListener(v -> {
            dialog.dismiss();
            action.onClick(v);
        });
        // Zero width with weight 1 splits the row equally between the buttons.
        buttonRow.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public void show() {
        dialog.show();
    }
}
