package unnamed;

import com.calbetro.probasilive.network.room.model.SvipListResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 1: the SVIP sheet's list of all tiers: they go into slot 0 of the shared holder, and the
 * sheet's join point runs whatever the outcome.
 */
public final class PairHolder implements Callback {
    public final byte kind;
    public final List[] holder;
    public final Runnable onDone;
    /** The voice room whose seats take a user's new frame (TaskRunnable kind 9); no kind sets it yet. */
    public Object activity;

    public PairHolder(byte kind, List[] holder, Runnable onDone, boolean unused) {
        this.kind = kind;
        this.holder = holder;
        this.onDone = onDone;
    }

    @Override
    public void onResponse(Call call, Response response) {
        SvipListResponse body = (SvipListResponse) response.body();
        if (response.isSuccessful() && body != null && body.isSuccess() && body.getData() != null) {
            holder[0] = body.getData();
        }
        onDone.run();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        onDone.run();
    }
}
