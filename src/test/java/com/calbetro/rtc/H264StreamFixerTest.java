/*
 * Tests H264StreamFixer on hand-built streams of start-code-separated units. For a baseline SPS,
 * process rewrites its third byte, drops the SEI unit, writes four-byte start codes, and reports
 * the new profile once through its callback. It also puts the cached SPS and PPS in front of a
 * later IDR that arrives alone. An already constrained stream comes back as the very same array.
 */
package com.calbetro.rtc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H264StreamFixerTest {
    private static final byte[] SPS = {0x67, 0x42, 0x00, 0x1f, 0x11};
    private static final byte[] PPS = {0x68, 0x22};
    private static final byte[] SEI = {0x06, 0x05};
    private static final byte[] IDR = {0x65, 0x7f, 0x10};

    /**
     * Concatenates the parts, in order, into one array.
     */
    private static byte[] cat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    /**
     * Three- and four-byte start codes; the expected outputs use SC4 only.
     */
    private static final byte[] SC3 = {0, 0, 1};
    private static final byte[] SC4 = {0, 0, 0, 1};

    @Test
    public void baselineSpsIsConstrainedSeiDroppedAndParameterSetsReattached() {
        List<String> profiles = new ArrayList<>();
        // The callback collects each profile-level id. Returning Unit.INSTANCE satisfies the
        // Kotlin function type when it is called from Java.
        H264StreamFixer fixer = new H264StreamFixer(p -> { profiles.add(p.getProfileLevelId()); return Unit.INSTANCE; });

        H264StreamFixer.Result first = fixer.process(cat(SC3, SPS, SC3, PPS, SC4, SEI, SC4, IDR));
        // Identical to SPS except that the third byte goes from 0x00 to 0xe0. The reported id
        // 42e01f is this SPS's bytes 1 to 3 in hex.
        byte[] fixedSps = {0x67, 0x42, (byte) 0xe0, 0x1f, 0x11};
        assertTrue(first.isKeyFrame());
        assertTrue(first.getChanged());
        assertArrayEquals(cat(SC4, fixedSps, SC4, PPS, SC4, IDR), first.getBytes());
        assertEquals(List.of("42e01f"), profiles);

        // A later IDR without parameter sets gets the cached (fixed) SPS and PPS in front.
        H264StreamFixer.Result next = fixer.process(cat(SC4, IDR));
        assertArrayEquals(cat(SC4, fixedSps, SC4, PPS, SC4, IDR), next.getBytes());
        // profiles still has one entry: reattaching the cached sets reports no new profile.
        assertEquals(1, profiles.size());
    }

    @Test
    public void constrainedStreamPassesUntouched() {
        byte[] sps = {0x67, 0x42, (byte) 0xc0, 0x1f};
        byte[] in = cat(SC4, sps, SC4, PPS, SC4, IDR);
        H264StreamFixer.Result r = new H264StreamFixer(p -> Unit.INSTANCE).process(in);
        assertFalse(r.getChanged());
        // Reference equality: an unchanged stream returns the input array itself rather than a
        // copy.
        assertTrue(r.getBytes() == in);
    }
}
