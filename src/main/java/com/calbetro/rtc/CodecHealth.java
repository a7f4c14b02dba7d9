/*
 * Holds the string constants that tag codec health reports, and tells whether a topic falls under
 * the reserved internal prefix.
 */
package com.calbetro.rtc;

import kotlin.text.StringsKt;

/** Topic, outcome and reason constants for codec health reports. */
public final class CodecHealth {
    public static final CodecHealth INSTANCE = new CodecHealth();

    private CodecHealth() {}

    /**
     * Case-sensitive prefix match; null gives false, and REPORT_TOPIC itself counts as internal.
     */
    public boolean isInternalTopic(String topic) {
        return topic != null && StringsKt.startsWith(topic, INTERNAL_TOPIC_PREFIX, false);
    }

    public static final String REPORT_TOPIC = "_al.vq";
    public static final String INTERNAL_TOPIC_PREFIX = "_al.";
    public static final String OUTCOME_VIEWER_STALL = "viewer_stall";
    public static final String REASON_NO_FRAMES = "no_frames";
    public static final String REASON_VIEWERS = "viewers_cannot_decode";
    public static final String REASON_ENCODER_ERROR = "encoder_error";
}
