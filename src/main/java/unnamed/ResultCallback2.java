package unnamed;

/** Stands for androidx activity's ActivityResultCallback: handed the parsed result of a launched contract. */
public interface ResultCallback2 {
    void onResult(Object result);
}
