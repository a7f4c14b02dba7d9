/*
 * Opens three activities that need no server or signed-in user and checks their visible views
 * under a plain Application. The PK screen's reward header must be visible and finish the activity
 * when clicked; the analytics and top-hosts screens only need their main view shown after setup.
 */
package com.calbetro.probasilive.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.calbetro.probasilive.activity.Analytics_Activity;
import com.calbetro.probasilive.activity.PK_Battles_Activity;
import com.calbetro.probasilive.activity.Top_Hosts_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ViewIds;

/** The small screens that load nothing of their own: PK battles (its top image leads back), analytics and top hosts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PkBattlesScreenTest {

    @Test
    public void thePkScreenShowsItsRewardHeaderWhichLeadsBack() {
        PK_Battles_Activity pk = Robolectric.setupActivity(PK_Battles_Activity.class);
        View rewardTop = pk.findViewById(ViewIds.rewardTopId);
        assertEquals(View.VISIBLE, rewardTop.getVisibility());
        rewardTop.performClick();
        // isFinishing turning true shows the header's click leads back by finishing the screen.
        assertTrue(pk.isFinishing());
    }

    @Test
    public void theAnalyticsAndTopHostsScreensOpen() {
        // Each screen runs through the same setup and check; its simple name labels a failing
        // assertion.
        for (Class<? extends Activity> c : java.util.List.of(Analytics_Activity.class, Top_Hosts_Activity.class)) {
            Activity a = Robolectric.setupActivity(c);
            assertTrue(c.getSimpleName(), a.findViewById(ViewIds.main).isShown());
        }
    }
}
