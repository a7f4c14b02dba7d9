/*
 * Holds one raw image frame as a ByteBuffer with its width, height and timestamp, so that it can
 * travel through the TimestampedImage interface. Conversion passes the buffer and the two
 * dimensions to the supplied converter, and the timestamp is returned exactly as it was stored.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhl;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhv;

import java.nio.ByteBuffer;

public final class ByteBufferImageData implements TimestampedImage {
    public final ByteBuffer buffer;
	public final long timestamp;
    public final int width;
    public final int height;

	public ByteBufferImageData(int width, int height, ByteBuffer buffer, long timestamp) {
		this.buffer = buffer;
		this.width = width;
		this.height = height;
		this.timestamp = timestamp;
	}

    @Override
	public final zzhv convert(zzhl converter) {
		return converter.zzf(buffer, width, height);
	}

    @Override
	public final long getTimestamp() {
		return this.timestamp;
	}
}
