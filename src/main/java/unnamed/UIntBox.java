package unnamed;

/** Stands for a boxed kotlin.UInt as the UIntArray copy hands its elements out: the raw int. */
public final class UIntBox {
    public final int value;

    public UIntBox(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UIntBox && ((UIntBox) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toUnsignedString(value);
    }
}
