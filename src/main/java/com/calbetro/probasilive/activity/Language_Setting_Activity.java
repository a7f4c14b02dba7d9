package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;

import unnamed.BaseActivity;
import unnamed.DispatchHandler;
import unnamed.DrawableIds;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.core.view.ViewCompat;
import unnamed.ResourceIds;
import unnamed.ViewIds;

/**
 * Single-select language picker.
 */
public class Language_Setting_Activity extends BaseActivity {

    /** {language tag, confirm button label, check icon id, row id}. */
    public static final Object[][] languageOptions = {
            {"en", "Confirm", ViewIds.checkEnId, ViewIds.rowEnId},
            {"bn", "নিশ্চিত করুন", ViewIds.checkBnId, ViewIds.rowBnId},
            {"hi", "पुष्टि करें", ViewIds.checkHiId, ViewIds.rowHiId},
            {"ar", "تأكيد", ViewIds.checkArId, ViewIds.rowArId}
    };
    /** Languages whose rows are shown; the other rows are hidden. */
    public static final HashSet<String> supportedLanguages =
            new HashSet<>(Arrays.asList("en", "bn"));
    /**
     * Must have the same length as languageOptions, because both are indexed together.
     */
    public final ImageView[] checkIcons = new ImageView[4];
    public TextView confirmButton;
    public int selectedIndex;

    /**
     * index must be a valid languageOptions row. The confirm label changes to the chosen
     * language's own word.
     */
    public final void selectLanguage(int index) {
        selectedIndex = index;
        for (int i = 0; i < checkIcons.length; i++) {
            checkIcons[i].setImageResource(i == index
                    ? DrawableIds.language_check_on : DrawableIds.language_check_off);
        }
        confirmButton.setText((String) languageOptions[index][1]);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_language_setting);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new DispatchHandler((byte) 24));

        findViewById(ViewIds.backId).setOnClickListener(v -> finish());
        confirmButton = findViewById(ViewIds.confirmId);

        // Start on the app's chosen locale, else fall back to the system one. AppCompat reads it
        // from the platform's locale manager on API 33 and above (which keeps it across restarts),
        // else from its stored requested list.
        LocaleListCompat current = AppCompatDelegate.getApplicationLocales();
        // An empty list or a null first locale gives null, which falls back to the system
        // language.
        String language = current.isEmpty() || current.get(0) == null
                ? null : current.get(0).getLanguage();
        if (language == null) {
            language = getResources().getConfiguration().getLocales().get(0).getLanguage();
            // Only the system fallback is limited to supported languages. An app locale such as
            // "hi" is kept and selects row 2, whose row is hidden.
            if (!supportedLanguages.contains(language)) language = "en";
        }
        selectedIndex = 0;
        // Prefix match, so the tag "en" matches "en". With no match, row 0 (English) stays
        // selected.
        for (int i = 0; i < languageOptions.length; i++) {
            if (language.startsWith((String) languageOptions[i][0])) selectedIndex = i;
        }

        for (int i = 0; i < languageOptions.length; i++) {
            checkIcons[i] = findViewById(((int) languageOptions[i][2]));
            View row = findViewById(((int) languageOptions[i][3]));
            int index = i;
            row.setOnClickListener(v -> selectLanguage(index));
            // Only the "en" and "bn" rows are visible.
            row.setVisibility(supportedLanguages.contains(((String) languageOptions[i][0]))
                    ? View.VISIBLE : View.GONE);
        }
        selectLanguage(selectedIndex);

        // Confirm applies the chosen language to the app's locales, which AppCompat keeps across restarts.
        confirmButton.setOnClickListener(v -> {
            AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.forLanguageTags((String) languageOptions[selectedIndex][0]));
            finish();
        });
    }
}
