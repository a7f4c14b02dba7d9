/*
 * Checks that CodecMemory's record of a bad hardware encoder takes effect at the next start. A
 * hardware VP8 encoder is added to Robolectric's codec list and found by
 * CalbeTroVideoEncoderFactory. After it is marked bad and CodecMemory.apply runs again, the
 * factory no longer offers it as a hardware encoder.
 */
package com.calbetro.rtc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CodecMemoryTest {
    private static final String VP8 = "video/x-vnd.on2.vp8";

    @Test
    public void anEncoderRememberedAsBadIsLeftForSoftwareAtTheNextStart() {
        // The encoder is flagged as hardware-accelerated and declares VP8 at 1280×720 with a
        // flexible YUV 4:2:0 colour format, so findHardwareEncoder accepts it before it is marked
        // bad.
        MediaCodecInfo encoder = MediaCodecInfoBuilder.newBuilder()
                .setName("OMX.qcom.video.encoder.vp8")
                .setIsEncoder(true)
                .setIsHardwareAccelerated(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(VP8, 1280, 720))
                        .setIsEncoder(true)
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build();
        ShadowMediaCodecList.addCodec(encoder);
        Context ctx = RuntimeEnvironment.getApplication();
        assertNotNull(CalbeTroVideoEncoderFactory.Companion.findHardwareEncoder(VP8));

        CodecMemory.INSTANCE.rememberBad(ctx, VP8, "OMX.qcom.video.encoder.vp8");
        ReflectionHelpers.setStaticField(CodecMemory.class, "applied", false); // the next start: a new process
        CodecMemory.INSTANCE.apply(ctx);
        // After apply, the same lookup that found the encoder a moment ago returns null.
        assertNull(CalbeTroVideoEncoderFactory.Companion.findHardwareEncoder(VP8));
    }
}
