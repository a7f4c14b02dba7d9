package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Several small helpers under one name, told apart by kind. Kind 8: DeepLinkActivity's
 * fire-and-forget invite hit, whose answer is only closed; a failure is dropped.
 */
public class EasingBase implements Callback {
    public final byte kind;

    public EasingBase(byte kind) {
        this.kind = kind;
    }

    /** The easing role that EasingInterpolator overrides: the fraction as given. */
    public float interpolate(float fraction) {
        return fraction;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }
}
