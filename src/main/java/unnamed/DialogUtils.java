/*
 * Builds dark, rounded dialogs and summary rows entirely in code. createDialog makes the shared
 * shell and hands its content column back through a one-slot array; showOptionsDialog and
 * showInputDialog fill that column, attach click listeners and only then call show.
 * disableWhileRunning guards a dialog while its retrofit call runs, and extractErrorMessage pulls
 * a server message from a failed response. Every size goes through dpToPx, so margins and paddings
 * scale with screen density.
 */
package unnamed;

import retrofit2.Response;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calbetro.probasilive.network.model.AdminCenterModels;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public abstract class DialogUtils {

    /**
     * Clears the row first, so repeated calls replace the cards rather than adding to them, and a
     * null list leaves it empty. Each item becomes a card with a bold value over a small label,
     * both passed through AdminLabels.localize.
     */
    public static void populateSummary(Context context, LinearLayout linearLayout, List<AdminCenterModels.SummaryItem> list) {
        linearLayout.removeAllViews();
        if (list == null) return;
        int n = DialogUtils.dpToPx(context, 4.0f);
        int n2 = DialogUtils.dpToPx(context, 12.0f);
        int n3 = 0;
        while (n3 < list.size()) {
            AdminCenterModels.SummaryItem summaryItem = list.get(n3);
            LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout2.setOrientation(LinearLayout.VERTICAL);
            linearLayout2.setGravity(Gravity.CENTER);
            linearLayout2.setBackgroundResource(DrawableIds.profile_card_5);
            linearLayout2.setPadding(n, n2, n, n2);
            // Width 0 with weight 1 splits the row evenly. Outer cards drop their outer margin, so
            // three items get start/end margins of 0/4dp, 4/4dp and 4/0dp: 8dp gaps between cards
            // and none at the edges. A single item gets 0 on both sides.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            layoutParams.setMarginStart(n3 == 0 ? 0 : n);
            int n4 = list.size() - 1;
            layoutParams.setMarginEnd(n3 == n4 ? 0 : n);
            TextView textView = new TextView(context);
            textView.setText(AdminLabels.localize(context, summaryItem.value));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(15.0f);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(1);
            TextView textView2 = new TextView(context);
            textView2.setText(AdminLabels.localize(context, summaryItem.label));
            textView2.setTextColor(context.getColor(ColorIds.Ash_Blue));
            textView2.setTextSize(11.0f);
            textView2.setGravity(Gravity.CENTER);
            textView2.setMaxLines(1);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.topMargin = n;
            linearLayout2.addView(textView);
            linearLayout2.addView(textView2, layoutParams2);
            linearLayout.addView(linearLayout2, layoutParams);
            ++n3;
        }
    }

    /**
     * Shows one 44dp row per string in array order, the first 14dp below the title and the rest
     * 8dp apart. Each row's TaggedClickListener gets the dialog, the callback and that row's index
     * n. An empty array shows only the title.
     */
    public static void showOptionsDialog(Activity activity, String string2, String[] stringArray, IntCallback intCallback) {
        LinearLayout[] linearLayoutArray = new LinearLayout[1];
        // createDialog fills slot 0 with the content column that the rows go into.
        Dialog dialog = DialogUtils.createDialog(activity, string2, linearLayoutArray);
        int n = 0;
        while (n < stringArray.length) {
            TextView textView = new TextView(activity);
            textView.setText(stringArray[n]);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(14.0f);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(DialogUtils.dpToPx(activity, 14.0f), 0, DialogUtils.dpToPx(activity, 14.0f), 0);
            int n2 = Color.parseColor("#14FFFFFF");
            float f = DialogUtils.dpToPx(activity, 10.0f);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(n2);
            gradientDrawable.setCornerRadius(f);
            textView.setBackground(gradientDrawable);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DialogUtils.dpToPx(activity, 44.0f));
            float f2 = n == 0 ? 14.0f : 8.0f;
            layoutParams.topMargin = DialogUtils.dpToPx(activity, f2);
            linearLayoutArray[0].addView(textView, layoutParams);
            textView.setOnClickListener(new TaggedClickListener(dialog, intCallback, n, (byte) 0));
            ++n;
        }
        dialog.show();
    }

    /** A plain alert with one button, not cancelable; onOk runs when the button is tapped. */
    public static void showAlert(Activity activity, String title, String message, String button, Runnable onOk) {
        // Building a dialog on a finishing activity can fail, so nothing is shown then and onOk
        // never runs.
        if (activity.isFinishing()) return;
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, (dialog, which) -> {
                    if (onOk != null) onOk.run();
                })
                .show();
    }

    /**
     * applyDimension multiplies by the screen density and the result is rounded, so 16dp at
     * density 2.75 gives 44px and 4dp gives 11px.
     */
    public static int dpToPx(Context context, float f) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.getResources().getDisplayMetrics()));
    }

    /**
     * Returns the "message" field of a JSON error body. string2 is returned when there is no error
     * body, the field is missing or empty, or the body is not JSON: {"message":"User not found"}
     * yields that text, while an HTML page falls back. string() consumes the body, so it cannot be
     * read again afterwards.
     */
    public static String extractErrorMessage(Response apiResponse, String string2) {
        ResponseBody errorBody = apiResponse.errorBody();
        if (errorBody != null) {
            try {
                String message = new JSONObject(errorBody.string()).optString("message", "");
                if (!message.isEmpty()) return message;
            }
            catch (Exception exception) {
                // unreadable error body: fall back to the default message
            }
        }
        return string2;
    }

    /**
     * Builds a form: an optional message when string3 is non-empty, one text field per
     * ModuleRegistry entry, then a row of equal-width buttons, one per string. Each entry's label
     * and value are cast to String, and a null value leaves the field empty.
     */
    public static void showInputDialog(Activity activity, String string2, String string3, ModuleRegistry[] moduleRegistryArray, String[] stringArray, PermissionDialogCallback permissionDialogCallback) {
        LinearLayout[] linearLayoutArray = new LinearLayout[1];
        Dialog dialog = DialogUtils.createDialog(activity, string2, linearLayoutArray);
        LinearLayout container = linearLayoutArray[0];
        if (string3 != null && string3.length() > 0) {
            TextView message = new TextView(activity);
            message.setText(string3);
            message.setTextColor(activity.getColor(ColorIds.Ash_Blue));
            message.setTextSize(13.0f);
            message.setLineSpacing(DialogUtils.dpToPx(activity, 3.0f), 1.0f);
            LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            messageParams.topMargin = DialogUtils.dpToPx(activity, 10.0f);
            container.addView(message, messageParams);
        }
        // editTexts keeps the fields in entry order, and every button's DecorClickListener
        // receives this same array along with its own button index i.
        EditText[] editTexts = new EditText[moduleRegistryArray.length];
        for (int i = 0; i < moduleRegistryArray.length; ++i) {
            EditText editText = new EditText(activity);
            editText.setHint((String) moduleRegistryArray[i].label);
            editText.setHintTextColor(Color.parseColor("#6B6B6B"));
            editText.setTextColor(Color.WHITE);
            editText.setTextSize(14.0f);
            editText.setSingleLine(true);
            // Entries with secure set get a number keyboard; the others get text input that
            // capitalises the start of each sentence.
            editText.setInputType(moduleRegistryArray[i].secure ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            editText.setBackgroundResource(DrawableIds.room_lock_input_bg);
            editText.setPadding(DialogUtils.dpToPx(activity, 14.0f), 0, DialogUtils.dpToPx(activity, 14.0f), 0);
            String value = (String) moduleRegistryArray[i].value;
            if (value != null) {
                editText.setText(value);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DialogUtils.dpToPx(activity, 46.0f));
            layoutParams.topMargin = DialogUtils.dpToPx(activity, 12.0f);
            container.addView(editText, layoutParams);
            editTexts[i] = editText;
        }
        LinearLayout buttonRow = new LinearLayout(activity);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = DialogUtils.dpToPx(activity, 18.0f);
        container.addView(buttonRow, rowParams);
        for (int i = 0; i < stringArray.length; ++i) {
            TextView textView = new TextView(activity);
            textView.setText(stringArray[i]);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(14.0f);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(1);
            // The first button gets the accent fill and later ones a translucent fill. Only
            // buttons after the first get the 8dp start margin, so there is no gap at the left
            // edge.
            int n = Color.parseColor(i == 0 ? "#F0055A" : "#33FFFFFF");
            float f = DialogUtils.dpToPx(activity, 24.0f);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(n);
            gradientDrawable.setCornerRadius(f);
            textView.setBackground(gradientDrawable);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, DialogUtils.dpToPx(activity, 44.0f), 1.0f);
            if (i > 0) {
                buttonParams.setMarginStart(DialogUtils.dpToPx(activity, 8.0f));
            }
            buttonRow.addView(textView, buttonParams);
            textView.setOnClickListener(new DecorClickListener(editTexts, permissionDialogCallback, i, dialog));
        }
        dialog.show();
    }

    /**
     * Joins items as "label: value" lines with no trailing newline. Users 12 and Rooms 3 give
     * "Users: 12\nRooms: 3", and a null or empty list gives "".
     */
    public static String formatSummary(List<AdminCenterModels.SummaryItem> list) {
        StringBuilder stringBuilder = new StringBuilder();
        if (list == null) return stringBuilder.toString();
        for (AdminCenterModels.SummaryItem summaryItem : list) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append('\n');
            }
            stringBuilder.append(summaryItem.label);
            stringBuilder.append(": ");
            stringBuilder.append(summaryItem.value);
        }
        return stringBuilder.toString();
    }

    /**
     * Sends apiCall asynchronously and passes the decor view, activity, dialog and runnable to
     * DialogRequestCallback. When the dialog has a window, its decor view is disabled and dimmed
     * to 60% while the call runs. A second tap that finds the view already disabled returns
     * without sending, which blocks double submission. With no dialog or window the call is sent
     * unguarded.
     */
    public static void disableWhileRunning(Activity activity, retrofit2.Call apiCall, Dialog dialog, Runnable runnable) {
        View view = null;
        if (dialog != null && dialog.getWindow() != null) {
            view = dialog.getWindow().getDecorView();
        }
        if (view != null) {
            if (!view.isEnabled()) return;
            view.setEnabled(false);
            view.setAlpha(0.6f);
        }
        apiCall.enqueue(new DialogRequestCallback(view, activity, dialog, runnable));
    }

    /**
     * Returns the dialog unshown and puts the content column, which already holds the title, into
     * linearLayoutArray[0], so the array needs at least one slot.
     */
    public static Dialog createDialog(Activity activity, String string2, LinearLayout[] linearLayoutArray) {
        Dialog dialog = new Dialog(activity);
        // The feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int n = Color.parseColor("#1B1B1F");
        float f = DialogUtils.dpToPx(activity, 16.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(n);
        gradientDrawable.setCornerRadius(f);
        linearLayout.setBackground(gradientDrawable);
        int n2 = DialogUtils.dpToPx(activity, 18.0f);
        linearLayout.setPadding(n2, n2, n2, n2);
        TextView title = new TextView(activity);
        title.setText(string2);
        title.setTextColor(Color.WHITE);
        title.setTextSize(16.0f);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        linearLayout.addView(title);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setVerticalScrollBarEnabled(false);
        // The ScrollView lets content taller than the screen, such as a long form, scroll instead
        // of being cut off.
        scrollView.addView(linearLayout);
        dialog.setContentView(scrollView);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets only the card's 16dp rounded shape show. The
            // width is 90% of the screen, so a display 1080px wide gives 972px.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        linearLayoutArray[0] = linearLayout;
        return dialog;
    }
}
