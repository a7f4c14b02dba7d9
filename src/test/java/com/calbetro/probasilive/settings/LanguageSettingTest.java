/*
 * Checks the language screen end to end: it opens with a "Confirm" label and the rowHiId row
 * hidden, and picking the rowBnId row and confirming sets the AppCompat application locales to
 * "bn" and finishes the screen. A second screen, built after the resource qualifiers are set back
 * to "en", must still select index 1 and show the Bengali confirm label, because the choice lives
 * in the platform's stored application locales. tearDown clears those locales so later tests do
 * not inherit Bengali.
 */
package com.calbetro.probasilive.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.calbetro.probasilive.activity.Language_Setting_Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanguageSettingTest {

    @After
    public void tearDown() {
        // Application locales persist across tests in the process, so they are reset to the empty
        // list here.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    @Test
    public void aChosenLanguageBecomesTheAppLocaleAndIsSelectedOnTheNextVisit() {
        Language_Setting_Activity screen = Robolectric.buildActivity(Language_Setting_Activity.class).setup().get();
        assertEquals("Confirm", ((TextView) screen.findViewById(ViewIds.confirmId)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(ViewIds.rowHiId).getVisibility());
        screen.findViewById(ViewIds.rowBnId).performClick();
        screen.findViewById(ViewIds.confirmId).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("bn", AppCompatDelegate.getApplicationLocales().toLanguageTags());

        // the restart: the process's locale is back to the system's; the platform kept the choice
        RuntimeEnvironment.setQualifiers("en");
        Language_Setting_Activity again = Robolectric.buildActivity(Language_Setting_Activity.class).setup().get();
        assertEquals(1, again.selectedIndex);
        assertEquals("নিশ্চিত করুন", ((TextView) again.findViewById(ViewIds.confirmId)).getText().toString());
    }
}
