/*
 * Builds the edit-profile pickers in code. Gender, height or weight, and country each get a bottom
 * sheet. Language, city and occupation get an alert dialog with one text field, and the birth date
 * goes through DialogHelper. column, row and unit make each sheet's titled column, its full-width
 * tap rows and its side-by-side unit buttons, all sized through dp. Current values come from
 * host.activity.getProfile(). The text and date answers build an UpdateProfileRequest with one
 * field and pass it straight to saveProfile, while the sheets pass their choice to listener and
 * task objects built here.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.network.model.ApiModels;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Locale;

/**
 * The edit-profile screen's field pickers: gender, height and weight (each in two units), country,
 * the free-text fields and the date of birth. Every choice is saved through the screen's
 * saveProfile.
 */
public final class ProfileEditor {
    public final Context context;
    public final EditProfileCallback host;

    public ProfileEditor(Edit_Profile_Activity activity, EditProfileCallback host) {
        this.context = activity;
        this.host = host;
    }

    /** A unit button of the measure sheet, shown chosen or not. */
    public final void updateLabels(View box, TextView label, boolean selected) {
        box.setSelected(selected);
        box.setBackgroundResource(selected ? DrawableIds.dialog_btn_positive : DrawableIds.dialog_btn_negative);
        label.setTextColor(selected ? Color.WHITE : context.getColor(ColorIds.dialog_btn_negative_text));
    }

    public final void showGender() {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        // Kind 0 goes with the female row and 1 with the male row, and both listeners get the
        // dialog.
        LinearLayout sheet = column(context.getString(StringResources.select_gender_title));
        row(sheet, context.getString(StringResources.female), ViewIds.genderFemaleBtnId)
                .setOnClickListener(new GenderSelectListener(this, dialog, (byte) 0));
        row(sheet, context.getString(StringResources.male), ViewIds.genderMaleBtnId)
                .setOnClickListener(new GenderSelectListener(this, dialog, (byte) 1));
        dialog.setContentView(sheet);
        dialog.show();
    }

    /** Height from 100 to 250 cm, shown in cm or feet and inches; weight from 30 to 200 kg, in kg or lb. */
    public final void showMeasure(boolean weight) {
        // A picker index is the value minus min; a height of 175 cm sits at index 75.
        int min = weight ? 30 : 100, max = weight ? 200 : 250;
        ApiModels.Profile p = host.activity.getProfile();
        // current is null when there is no profile or the field is unset.
        Integer current = p == null ? null : weight ? p.weightKg : p.heightCm;
        // Each array holds one label per whole value: 151 for height (100 to 250) and 171 for
        // weight (30 to 200).
        String[] unitA = new String[max - min + 1], unitB = new String[max - min + 1];
        // Formatter kinds 0 and 1 serve weight and 2 and 3 serve height; the first of each pair
        // fills unitA, shown under the kg or cm button, and the second fills unitB, under lb or
        // ft.
        WeightHeightFormatter a = new WeightHeightFormatter(this, (byte) (weight ? 0 : 2));
        WeightHeightFormatter b = new WeightHeightFormatter(this, (byte) (weight ? 1 : 3));
        for (int v = min; v <= max; v++) {
            unitA[v - min] = a.format(v);
            unitB[v - min] = b.format(v);
        }
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout sheet = column(context.getString(weight ? StringResources.weight : StringResources.height));
        LinearLayout units = new LinearLayout(context);
        sheet.addView(units);
        TextView labelA = unit(units, weight ? "kg" : "cm", ViewIds.unitAId), labelB = unit(units, weight ? "lb" : "ft", ViewIds.unitBId);
        NumberPicker picker = new NumberPicker(context);
        picker.setId(ViewIds.sheetPickerId);
        picker.setMinValue(0);
        picker.setMaxValue(max - min);
        // The picker's value is always an index from 0 to max minus min; the label arrays only
        // change what is shown for it.
        picker.setDisplayedValues(unitA);
        // A missing or out-of-range value opens at 60 kg or 170 cm; a stored height of 300 opens
        // at index 70.
        picker.setValue(current != null && current >= min && current <= max ? current - min : (weight ? 60 : 170) - min);
        sheet.addView(picker);
        PickerToggleTask toA = new PickerToggleTask(this, picker, unitA, labelA, labelA, labelB, labelB, (byte) 0);
        PickerToggleTask toB = new PickerToggleTask(this, picker, unitB, labelA, labelA, labelB, labelB, (byte) 1);
        labelA.setOnClickListener(v -> toA.run());
        labelB.setOnClickListener(v -> toB.run());
        // Running toA once here sets up the starting unit before the sheet is shown.
        toA.run();
        // The lambda makes a request that carries only the weight or only the height;
        // ProfileUpdateTask is given min and the picker to supply that value.
        ProfileRequestFactory2 request = value -> {
            ApiModels.UpdateProfileRequest r = new ApiModels.UpdateProfileRequest();
            if (weight) r.weightKg = value; else r.heightCm = value;
            return r;
        };
        row(sheet, context.getString(StringResources.save), ViewIds.sheetConfirmId)
                .setOnClickListener(new ClickDispatcher(new ProfileUpdateTask(this, request, min, picker), dialog, (byte) 10));
        dialog.setContentView(sheet);
        dialog.show();
    }

    /** Every country by its name in the user's language; a pick saves the name and its ISO code. */
    public final void showCountry() {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout sheet = column(context.getString(StringResources.country));
        ProfileSaveListener listener = new ProfileSaveListener(new ProfileSaveContext(this, dialog));
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setId(ViewIds.countryListId);
        // Each two-letter ISO code is named in the device's default locale, so the rows follow
        // code order, not name order.
        for (String code : Locale.getISOCountries()) {
            String name = new Locale("", code).getDisplayCountry();
            // The name and code travel together as a two-string array to the one shared listener;
            // the rows have no id.
            row(list, name, View.NO_ID).setOnClickListener(new ClickDispatcher(listener, new String[]{name, code}, (byte) 11));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        // The country list scrolls inside a fixed height of 360 dp.
        sheet.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 360)));
        dialog.setContentView(sheet);
        dialog.show();
    }

    /** A free-text field: 3 native language, 11 city, 12 occupation; an empty answer is not sent. */
    public final void showText(int field) {
        ApiModels.Profile p = host.activity.getProfile();
        // Any field other than 3 or 11 is treated as occupation, both for the title and for the
        // value.
        int title = field == 3 ? StringResources.native_language : field == 11 ? StringResources.city_location : StringResources.occupation;
        // The city field reads and writes the profile's address.
        String current = p == null ? null : field == 3 ? p.nativeLanguage : field == 11 ? p.address : p.occupation;
        EditText input = new EditText(context);
        input.setId(ViewIds.sheetInputId);
        input.setSingleLine(true);
        if (current != null) input.setText(current);
        new AlertDialog.Builder(context).setTitle(title).setView(input)
                .setNegativeButton(StringResources.cancel, null)
                .setPositiveButton(StringResources.save, (d, w) -> {
                    String text = input.getText().toString().trim();
                    // A blank answer after trimming closes the dialog without saving anything.
                    if (text.isEmpty()) return;
                    ApiModels.UpdateProfileRequest r = new ApiModels.UpdateProfileRequest();
                    if (field == 3) r.nativeLanguage = text; else if (field == 11) r.address = text; else r.occupation = text;
                    host.activity.saveProfile(r);
                }).show();
    }

    public final void showDateOfBirth() {
        ApiModels.Profile p = host.activity.getProfile();
        // The stored birth date, or null, is passed to DialogHelper as the starting value.
        DialogHelper.show(context, p == null ? null : p.dateOfBirth, dob -> {
            ApiModels.UpdateProfileRequest r = new ApiModels.UpdateProfileRequest();
            r.dateOfBirth = dob;
            host.activity.saveProfile(r);
        });
    }

    public final void showTips() {
        // Only shows the hosts' tips text; nothing is saved.
        new AlertDialog.Builder(context).setTitle(StringResources.tips).setMessage(StringResources.tips_for_hosts)
                .setPositiveButton(StringResources.ok, null).show();
    }

    public final LinearLayout column(String title) {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        // 16 dp padding on all sides; the callers add their rows below the title.
        int pad = dp(context, 16);
        sheet.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setId(ViewIds.sheetTitleId);
        titleView.setText(title);
        titleView.setTextSize(16);
        sheet.addView(titleView);
        return sheet;
    }

    public final TextView row(LinearLayout parent, String text, int id) {
        TextView row = new TextView(context);
        row.setId(id);
        row.setText(text);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // A minimum height of 44 dp keeps each row large enough to tap.
        row.setMinHeight(dp(context, 44));
        parent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public final TextView unit(LinearLayout parent, String text, int id) {
        TextView unit = new TextView(context);
        unit.setId(id);
        unit.setText(text);
        unit.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 splits the unit row evenly between its buttons.
        parent.addView(unit, new LinearLayout.LayoutParams(0, dp(context, 40), 1f));
        return unit;
    }

    /** dp to whole pixels on this screen. */
    static int dp(android.content.Context context, int dp) {
        // Rounds to the nearest pixel; at density 2.75, 16 dp gives 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
