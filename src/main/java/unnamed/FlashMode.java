package unnamed;

// Stands in for camera-pipe's internals: a 3A mode, compared by its value.
public final class FlashMode {
    public final int value;

    public FlashMode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FlashMode && (((FlashMode) obj).value == this.value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "FlashMode(value=" + this.value + ")";
    }
}
