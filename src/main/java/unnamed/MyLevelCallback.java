/*
 * Handles the Retrofit result of a level request for My_Level_Activity. A successful response with
 * a body is stored on the activity and passed to bindResponse; an error response or a failed call
 * shows a short toast instead.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.Toast;

import com.calbetro.probasilive.activity.My_Level_Activity;
import com.calbetro.probasilive.network.model.ApiModels;

public final class MyLevelCallback implements Callback {
  public final My_Level_Activity activity;

  public MyLevelCallback(My_Level_Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(
      Call call,
      Response response) {
    // Results that arrive after the activity is finishing or destroyed are dropped, so no toast or
    // binding runs against a dead activity.
    if (activity.isFinishing() || activity.isDestroyed()) return;
    if (response.isSuccessful() && response.body() != null) {
      activity.levelResponse = (ApiModels.MyLevelResponse) response.body();
      activity.bindResponse(activity.levelResponse);
    } else {
      Toast.makeText(
          activity,
          activity.getString(StringResources.something_went_wrong),
          Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public final void onFailure(Call call, Throwable t) {
    if (activity.isFinishing() || activity.isDestroyed()) return;
    Toast.makeText(
        activity,
        activity.getString(StringResources.no_internet),
        Toast.LENGTH_SHORT).show();
  }
}
