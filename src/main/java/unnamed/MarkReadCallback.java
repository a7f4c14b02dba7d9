package unnamed;

import retrofit2.Response;

/** Marking a channel read needs no answer. */
public final class MarkReadCallback implements ResponseCallback {
    @Override public void onResponse(ApiCall call, Response resp) {}
    @Override public void onFailure(ApiCall call, Throwable t) {}
}
