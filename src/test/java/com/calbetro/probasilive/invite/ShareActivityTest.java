/*
 * Checks that the share screen pads its root view by the system-bar insets. Robolectric builds the
 * activity, then insets with a 24-pixel top bar and a 48-pixel bottom bar are dispatched straight
 * to the view found by ViewIds.main. No real window is needed for this. The test expects those two
 * values back as the view's top and bottom padding.
 */
package com.calbetro.probasilive.invite;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.calbetro.probasilive.activity.Share_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ViewIds;

/** The share screen lays its page out inside the system bars. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareActivityTest {

    @Test
    public void thePageIsPaddedByTheSystemBars() {
        Share_Activity a = Robolectric.setupActivity(Share_Activity.class);
        View page = a.findViewById(ViewIds.main);
        ViewCompat.dispatchApplyWindowInsets(page, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
        assertEquals(24, page.getPaddingTop());
        assertEquals(48, page.getPaddingBottom());
    }
}
