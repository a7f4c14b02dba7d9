package unnamed;

/** Stands for a library's internal completion listener: told each result, then that the work is done. */
public interface ResultListener {
    void onComplete();

    void onResult(Object result);
}
