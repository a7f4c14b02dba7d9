package unnamed;

import java.util.Arrays;

// Stands for Tink's SecretBytes: key bytes handed out only as a copy.
public final class SecretData {
    private final byte[] bytes;

    public SecretData(byte[] bytes) {
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    public byte[] getBytes() {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
