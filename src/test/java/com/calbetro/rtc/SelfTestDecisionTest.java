/*
 * Checks the encoder self-test decision object under Robolectric in three ways. It checks which
 * reason verdict picks when several failure signs show up in one Observation. It checks that
 * bitstreamOk accepts a stream inspected by H264StreamFixer only when it has an SPS, a PPS and an
 * IDR slice with a Baseline profile. It checks that shouldRun lets the test run only while the
 * stored key differs from the current version key.
 */
package com.calbetro.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelfTestDecisionTest {
    private static final SelfTestDecision D = SelfTestDecision.INSTANCE;

    /**
     * Passes the six flags to Observation by position, in the order error, timedOut, key, bytes,
     * checked, ok, with null as the seventh argument.
     */
    private static String verdict(boolean error, boolean timedOut, boolean key, long bytes, boolean checked, boolean ok) {
        return D.verdict(new SelfTestDecision.Observation(error, timedOut, key, bytes, checked, ok, null));
    }

    @Test
    public void verdictFollowsItsPrecedence() {
        // The error flag wins even though the timeout flag is also set and the bitstream check
        // failed.
        assertEquals(SelfTestDecision.ENCODER_ERROR, verdict(true, true, false, 0, true, false));
        assertEquals(SelfTestDecision.TIMEOUT, verdict(false, true, false, 0, false, true));
        // No error, no timeout and zero bytes give NO_OUTPUT ahead of the missing key frame.
        assertEquals(SelfTestDecision.NO_OUTPUT, verdict(false, false, false, 0, false, true));
        // Output that came before the timeout is judged on its content.
        assertEquals(SelfTestDecision.NO_KEY_FRAME, verdict(false, true, false, 100, false, true));
        // A key frame and 100 bytes are not enough once the bitstream was checked and found not
        // ok.
        assertEquals(SelfTestDecision.BAD_BITSTREAM, verdict(false, false, true, 100, true, false));
        // With output, a key frame and no bitstream check, verdict returns null instead of any
        // reason.
        assertNull(verdict(false, false, true, 100, false, false));
    }

    @Test
    public void bitstreamNeedsParameterSetsKeyFrameAndConstrainedBaseline() {
        // Annex B start codes 0,0,0,1, each followed by a NAL header: 0x67 is an SPS (profile_idc
        // 0x42 = 66, Baseline; constraint byte 0; level 0x1f = 31), 0x68 is a PPS, and 0x65 is an
        // IDR slice.
        byte[] au = {0, 0, 0, 1, 0x67, 0x42, 0x00, 0x1f, 0, 0, 0, 1, 0x68, 0x22, 0, 0, 0, 1, 0x65, 0x10};
        // A plain Baseline SPS counts as it will look once the fixer has constrained it.
        assertTrue(D.bitstreamOk(H264StreamFixer.Companion.inspect(au)));
        byte[] high = au.clone();
        // Byte 5 is the SPS profile_idc, so 100 turns the stream into High profile, which the
        // check rejects.
        high[5] = 100;
        assertFalse(D.bitstreamOk(H264StreamFixer.Companion.inspect(high)));
        // Same SPS and IDR slice with the PPS left out.
        byte[] noPps = {0, 0, 0, 1, 0x67, 0x42, 0x00, 0x1f, 0, 0, 0, 1, 0x65, 0x10};
        assertFalse(D.bitstreamOk(H264StreamFixer.Companion.inspect(noPps)));
    }

    @Test
    public void selfTestRunsOncePerVersionKey() {
        String key = D.versionKey("0.6.1", true);
        assertEquals("0.6.1+c2", key);
        // The stored value "0.6.1" lacks the "+c2" suffix, so it differs from the key and the test
        // runs.
        assertTrue(D.shouldRun(true, "0.6.1", key));
        assertFalse(D.shouldRun(true, key, key));
        // With false as the first argument nothing runs, even when no key has been stored.
        assertFalse(D.shouldRun(false, null, key));
    }
}
