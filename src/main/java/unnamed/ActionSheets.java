/*
 * Builds a bottom sheet in code: an optional title, then one full-width text row per Item, each at
 * least 48 dp tall. Every row's click is handled by a ClickDispatcher2 holding the dialog and that
 * item. Rows marked destructive are drawn in a red tone, and a null title adds no title view.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A sheet of actions, one row each; a tap closes the sheet, then runs the row's action (ClickDispatcher2 kind 20). */
public final class ActionSheets {
    private ActionSheets() {}

    /** A row: its label, whether it destroys something (shown red), and what it runs. */
    public static final class Item {
        public final String label;
        public final boolean destructive;
        public final Runnable action;

        public Item(String label, boolean destructive, Runnable action) {
            this.label = label;
            this.destructive = destructive;
            this.action = action;
        }
    }

    public static void show(Activity activity, String title, Item[] items) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        // 16 dp on the sides and bottom and half that on top; at density 2.0 that is 32 px and 16
        // px.
        int pad = dp(activity, 16);
        sheet.setPadding(pad, pad / 2, pad, pad);
        if (title != null) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextSize(16);
            sheet.addView(titleView);
        }
        // An empty array gives a sheet with only the title, or nothing at all if the title is null
        // too.
        for (Item item : items) {
            TextView row = new TextView(activity);
            row.setText(item.label);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(dp(activity, 48));
            if (item.destructive) row.setTextColor(Color.parseColor("#F0055A"));
            row.setOnClickListener(new ClickDispatcher2(dialog, item, (byte) 20));
            sheet.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(sheet);
        dialog.show();
    }

    /** dp to whole pixels on this screen. */
    static int dp(android.content.Context context, int dp) {
        // Rounds to the nearest pixel: 48 dp at density 2.625 gives 126 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
