package com.calbetro.probasilive.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.calbetro.probasilive.activity.PK_Battles_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ViewIds;

/** The PK battles screen opens with its reward header, which takes taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PkBattlesScreenTest {

    @Test
    public void theScreenShowsItsRewardHeader() {
        PK_Battles_Activity pk = Robolectric.setupActivity(PK_Battles_Activity.class);
        View rewardTop = pk.findViewById(ViewIds.rewardTopId);
        assertEquals(View.VISIBLE, rewardTop.getVisibility());
        assertTrue(rewardTop.hasOnClickListeners());
    }
}
