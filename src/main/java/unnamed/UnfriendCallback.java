package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A people row's friend state answer (unfriend, TaskRunnable kind 0; accept and decline, PeopleAdapter):
 * the person takes the new friend state and the listener is told; a failure shows the network toast.
 */
public final class UnfriendCallback implements Callback {
    public final Activity activity;
    public final ApiModels.Person person;
    public final PersonClickListener listener;
    public final Object extra;

    public UnfriendCallback(Activity activity, ApiModels.Person person, PersonClickListener listener, Object extra) {
        this.activity = activity;
        this.person = person;
        this.listener = listener;
        this.extra = extra;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        ApiModels.FriendStateResponse body = (ApiModels.FriendStateResponse) response.body();
        if (!response.isSuccessful() || body == null) {
            Toast.makeText(activity, activity.getString(StringResources.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        person.friendState = body.state == null ? "NONE" : body.state;
        listener.onPerson(person);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        Toast.makeText(activity, activity.getString(StringResources.no_internet), Toast.LENGTH_SHORT).show();
    }
}
