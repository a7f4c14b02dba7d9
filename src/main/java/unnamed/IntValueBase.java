package unnamed;

// Stands for the base of a library's int sentinel (SentinelValue2's UNSET, -1): it holds one int.
public abstract class IntValueBase {
    public final int value;

    public IntValueBase(int value) {
        this.value = value;
    }
}
