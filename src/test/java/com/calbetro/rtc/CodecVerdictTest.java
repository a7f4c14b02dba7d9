package com.calbetro.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The verdict CodecMemory keeps for a hardware encoder that failed on this phone. */
public class CodecVerdictTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void aKeptVerdictHoldsForTheSameEncoderForThirtyDays() {
        long saved = 1_700_000_000_000L;
        CodecVerdict kept = CodecVerdict.Companion.decode(
                new CodecVerdict("acme x1 api=35", "c2.acme.avc.encoder", "0.6.1", saved).encode());
        assertEquals(saved, kept.getSavedAtMs());
        assertTrue(kept.isValid(saved + 29 * DAY, "acme x1 api=35", "c2.acme.avc.encoder", "0.6.1"));
        // Exactly 30 days old, another encoder after an update, or another SDK: stale.
        assertFalse(kept.isValid(saved + 30 * DAY, "acme x1 api=35", "c2.acme.avc.encoder", "0.6.1"));
        assertFalse(kept.isValid(saved + DAY, "acme x1 api=35", "c2.acme.avc.encoder.v2", "0.6.1"));
        assertFalse(kept.isValid(saved + DAY, "acme x1 api=35", "c2.acme.avc.encoder", "0.7.0"));
        // A clock set back before the save doesn't keep a verdict alive.
        assertFalse(kept.isValid(saved - 1, "acme x1 api=35", "c2.acme.avc.encoder", "0.6.1"));
    }

    @Test
    public void aDamagedEntryIsNoVerdict() {
        assertNull(CodecVerdict.Companion.decode("acme\u001Fc2.acme\u001F0.6.1"));
        assertNull(CodecVerdict.Companion.decode("acme\u001Fc2.acme\u001F0.6.1\u001Fsoon"));
    }
}
