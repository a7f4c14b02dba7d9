package unnamed;

/** Stands for a task's result (lottie's LottieResult kind): the value a task ended with. */
public final class ResultValue {
    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }
}
