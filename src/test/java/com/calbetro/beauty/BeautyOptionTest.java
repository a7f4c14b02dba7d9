/*
 * Checks AppBeauty under Robolectric. With every option off, process returns -1 and the renderer
 * receives no options. Smoothing set to 1.5 reads back as 1.0, and the next processed frame passes
 * options that hold smoothing to the renderer.
 */
package com.calbetro.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calbetro.rtc.AppTextureFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AdjustmentType;

/** A beauty option reaching the camera's texture processor (AppBeauty, as AppEngine runs it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeautyOptionTest {
    @Test
    public void anOptionReachesTheRendererClampedAndNoEffectPassesTheFrame() {
        AppBeauty beauty = AppBeauty.create(RuntimeEnvironment.getApplication());
        AppTextureFrame frame = new AppTextureFrame(7, true, new float[16], 640, 480, 0, 0L);

        beauty.setOptions(AppBeauty.OFF);
        assertEquals(-1, beauty.process(frame));
        assertNull(beauty.beautyRenderer.lastOptions);

        // withValue builds the option set from OFF with a value above the range, and getOptions
        // then shows it clamped.
        beauty.setOptions(AppBeauty.OFF.withValue(AdjustmentType.SMOOTH, 1.5f));
        // A delta of 0 demands exactly the clamped value 1.0.
        assertEquals(1.0f, beauty.getOptions().getValue(AdjustmentType.SMOOTH), 0f);
        beauty.process(frame);
        assertTrue(beauty.beautyRenderer.lastOptions.adjustments.containsKey(AdjustmentType.SMOOTH));
    }
}
