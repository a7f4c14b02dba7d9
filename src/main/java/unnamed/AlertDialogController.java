/*
 * Holds the state of an alert dialog: its window, layout resource ids read from the theme, button
 * texts, views, and the Message each button sends. The constructor reads the AlertDialog style
 * attributes once, recycles them, and then requests feature 1 on the dialog's delegate. setButton
 * pairs each button constant with a text and a Message obtained from the shared MultiHandler,
 * which holds the dialog only through a WeakReference. canTextInput and resolveContainer are
 * static view helpers that use no instance state.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public boolean forceInverseBackground = false;
    public final Context context;
    public ImageView iconView;
    public final int layoutResource;
    public final int listItemLayoutResId;
    public AlertController$RecycleListView listView;
    public final DialogHandle2 dialogInterface;
    public final Window window;
    public final boolean showTitle;
    public CharSequence title;
    public TextView titleView;
    public View customPanel;
    public View customView;
    public final int listLayoutResId;
    public final int singleChoiceLayoutResId;
    public CharSequence negativeButtonText;
    public String positiveButtonTextKey;
    public int checkedItem = -1;
    public Message negativeButtonMessage;
    public Button positiveButton;
    public CharSequence positiveButtonText;
    public Message positiveButtonMessage;
    public Drawable icon;
    public final ClickHandler buttonHandler;
    public final MultiHandler handler;
    public NestedScrollView scrollView;
    public Button negativeButton;
    public ListAdapter listAdapter;
    public Button neutralButton;
    public CharSequence neutralButtonText;
    public Message neutralButtonMessage;
    public TextView messageView;

    public AlertDialogController(Context context, DialogHandle2 dialogInterface, Window window) {
        // The click handler is created first and gets this controller plus the byte 1 as its
        // argument.
        this.buttonHandler = new ClickHandler(this, (byte) 1);
        this.context = context;
        this.dialogInterface = dialogInterface;
        this.window = window;
        MultiHandler multiHandler = new MultiHandler();
        // The handler reaches the dialog only through a WeakReference, so a pending Message does
        // not by itself keep the dialog reachable.
        multiHandler.dialogRef = new WeakReference<>(dialogInterface);
        this.handler = multiHandler;
        // With a null attribute set and alertDialogStyle as the default style attribute, every
        // value below comes from the theme's alert dialog style; an attribute that is absent
        // yields the given default (0 for ids, true for showTitle).
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, StyleableIds.AlertDialog, AppCompatAttrIds.alertDialogStyle, 0);
        this.layoutResource = obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_android_layout, 0);
        // Read but discarded; only the ids assigned to fields are kept.
        obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_buttonPanelSideLayout, 0);
        this.listLayoutResId = obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_listLayout, 0);
        obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_multiChoiceItemLayout, 0);
        this.singleChoiceLayoutResId = obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_singleChoiceItemLayout, 0);
        this.listItemLayoutResId = obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_listItemLayout, 0);
        this.showTitle = obtainStyledAttributes.getBoolean(StyleableIds.AlertDialog_showTitle, true);
        obtainStyledAttributes.getDimensionPixelSize(StyleableIds.AlertDialog_buttonIconDimen, 0);
        // Must follow every read above, because a recycled TypedArray cannot be read again.
        obtainStyledAttributes.recycle();
        dialogInterface.getDelegate().requestFeature(1);
    }

    /**
     * Depth-first search that returns true as soon as the view, or any descendant, reports itself
     * as a text editor. Children are scanned from last to first. A non-group view that is not an
     * editor, or an empty ViewGroup, gives false.
     */
    public static boolean canTextInput(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int childCount = viewGroup.getChildCount(); childCount > 0; childCount--) {
            if (canTextInput(viewGroup.getChildAt(childCount - 1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chooses the container to use. If the first view is non-null, the second is detached from its
     * parent and the first is returned. Otherwise the second is returned. A ViewStub is inflated
     * and replaced by the inflated view. If both are null, the result is null.
     */
    public static ViewGroup resolveContainer(View view, View view2) {
        if (view == null) {
            return (ViewGroup) (view2 instanceof ViewStub ? ((ViewStub) view2).inflate() : view2);
        }
        if (view2 != null) {
            ViewParent parent = view2.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view2);
            }
        }
        return (ViewGroup) (view instanceof ViewStub ? ((ViewStub) view).inflate() : view);
    }

    /**
     * Button constants are -1 for positive, -2 for negative and -3 for neutral. For example,
     * setButton(-2, "Cancel", l) stores "Cancel" and a Message whose what is -2 and whose obj is
     * l. A null listener stores a null Message. Any other constant goes to ErrorLog.raise and
     * changes no field.
     */
    public final void setButton(int i, CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        Message message = null;
        if (onClickListener != null) {
            message = this.handler.obtainMessage(i, onClickListener);
        }
        if (i != -3) {
            if (i != -2) {
                if (i != -1) {
                    ErrorLog.raise("Button does not exist");
                    return;
                }
                this.positiveButtonText = charSequence;
                this.positiveButtonMessage = message;
                return;
            }
            this.negativeButtonText = charSequence;
            this.negativeButtonMessage = message;
            return;
        }
        this.neutralButtonText = charSequence;
        this.neutralButtonMessage = message;
    }
}
