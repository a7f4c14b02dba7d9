package unnamed;

/** Stands for a library's network response listener: status code, error and body. */
public interface ResponseListener {
    void onResponse(int responseCode, Exception error, byte[] body);
}
