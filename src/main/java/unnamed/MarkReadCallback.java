package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Marking a channel read needs no answer. */
public final class MarkReadCallback implements Callback {
    @Override public void onResponse(Call call, Response resp) {}
    @Override public void onFailure(Call call, Throwable t) {}
}
