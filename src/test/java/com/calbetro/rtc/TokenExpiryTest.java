/*
 * Checks TokenExpiry against join tokens issued by the RtcRoutes stub. The expiry is read as about
 * one hour after issue. The warning delay is the expiry minus WARN_BEFORE_MS minus now, floored at
 * zero. A token whose payload can't be read, or whose exp is not positive, yields null.
 */
package com.calbetro.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.api.RtcRoutes;

@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest {
    @Test
    public void expiryIsReadFromTheIssuedJoinToken() {
        long now = System.currentTimeMillis();
        String token = RtcRoutes.token("room_1", "7", true);
        Long exp = TokenExpiry.INSTANCE.expiresAtMs(token);
        // 3_600_000 ms is one hour; the 5-second slack covers the time between reading now and the
        // token being issued.
        assertTrue(exp != null && Math.abs(exp - (now + 3_600_000L)) < 5_000L);
        // warnDelayMs returns a boxed Long, which can be null, so it is cast to long for the
        // numeric comparison.
        assertEquals(exp - TokenExpiry.WARN_BEFORE_MS - now, (long) TokenExpiry.INSTANCE.warnDelayMs(token, now));
        // Past the warning point the delay is 0, never negative.
        assertEquals(0L, (long) TokenExpiry.INSTANCE.warnDelayMs(token, exp));
    }

    @Test
    public void unreadableTokensGiveNoExpiry() {
        assertNull(TokenExpiry.INSTANCE.expiresAtMs("opaque-token"));
        // The middle dot-separated segment contains '*', which is not a base64url character, so no
        // payload can be decoded.
        assertNull(TokenExpiry.INSTANCE.expiresAtMs("a.b*c.d"));
        // {"exp":0}: a non-positive exp counts as missing.
        assertNull(TokenExpiry.INSTANCE.expiresAtMs("x.eyJleHAiOjB9.y"));
        // A null token gives a null delay instead of an exception.
        assertNull(TokenExpiry.INSTANCE.warnDelayMs(null, 0));
    }
}
