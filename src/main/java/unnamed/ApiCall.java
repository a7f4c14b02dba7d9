package unnamed;

import java.io.IOException;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit's Call as the app's endpoint interfaces return it; ApiClient's call adapter makes it.
 */
public interface ApiCall<T> extends Call<T> {
    /**
     * Synchronous counterpart of enqueue. I/O failures are thrown as IOException.
     */
    public Response<T> execute() throws IOException;

    public Request request();

    public void enqueue(Callback<T> callback);
    public boolean isExecuted();
    public void cancel();
    public ApiCall<T> clone();
}
