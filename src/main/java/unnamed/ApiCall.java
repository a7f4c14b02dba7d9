package unnamed;

import java.io.IOException;

import okhttp3.Request;

public interface ApiCall<T> extends Cloneable {
    /**
     * Synchronous counterpart of enqueue. I/O failures are thrown as IOException.
     */
    public ApiResponse execute() throws IOException;

    public Request request();

    public void enqueue(Callback callback);
    public boolean isExecuted();
    public void cancel();
    public ApiCall clone();
}
