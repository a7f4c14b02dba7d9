package unnamed;

// Stands in for camera-pipe's internals: a 3A mode, compared by its value.
public final class AwbMode {
    public final int value;

    public AwbMode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AwbMode && (((AwbMode) obj).value == this.value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "AwbMode(value=" + this.value + ")";
    }
}
