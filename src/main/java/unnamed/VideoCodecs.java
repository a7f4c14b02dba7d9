/*
 * Holds the fixed codec name list, vp8 then h264.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import java.util.List;

public abstract class VideoCodecs {
    public static final List SUPPORTED_CODECS = ArraysKt.toList(new String[]{"vp8", "h264"});
}
