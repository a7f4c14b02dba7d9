/*
 * Holds its own copy of a byte array so it can act as a value: equality and hashing go by content,
 * and toString shows the bytes as hex.
 */
package unnamed;

import com.google.crypto.tink.subtle.Hex;

import java.util.Arrays;

public final class ByteArrayWrapper {
	public final byte[] bytes;

	public ByteArrayWrapper(byte[] data, int length) {
		// Only the first length bytes are copied, so later writes to the caller's array do not
		// change this value; a length above data.length throws.
		bytes = new byte[length];
		System.arraycopy(data, 0, bytes, 0, length);
	}

	public static ByteArrayWrapper fromBytes(byte[] bytes) {
		if (bytes != null) {
			return new ByteArrayWrapper(bytes, bytes.length);
		}
		DispatchHandler.throwNullPointer("data must be non-null");
		return null;
	}

	@Override
	public final boolean equals(Object obj) {
		return (obj instanceof ByteArrayWrapper)
				&& Arrays.equals(((ByteArrayWrapper) obj).bytes, bytes);
	}

	@Override
	public final int hashCode() {
		return Arrays.hashCode(bytes);
	}

	@Override
	public final String toString() {
		return "Bytes(" + Hex.encode(bytes) + ")";
	}
}
