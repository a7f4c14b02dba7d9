/*
 * Retrofit callback for a news feed request. A network failure shows a no-internet toast, an
 * unsuccessful HTTP response shows a toast built from that response, and success runs the supplied
 * action. Each path first checks activity.isGone() and does nothing when it returns true.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.activity.News_Feed_Activity;

public final class NewsFeedCallback implements Callback {
   public final News_Feed_Activity activity;
   public final Runnable onSuccessAction;

   public NewsFeedCallback(News_Feed_Activity activity, Runnable onSuccessAction) {
      this.activity = activity;
      this.onSuccessAction = onSuccessAction;
   }

   @Override
   public final void onFailure(Call call, Throwable error) {
      News_Feed_Activity activity = this.activity;
      if (!activity.isGone()) {
         activity.showToast(activity.getString(StringResources.no_internet));
      }

   }

   @Override
   public final void onResponse(Call call, Response response) {
      News_Feed_Activity activity = this.activity;
      if (!activity.isGone()) {
         // Retrofit delivers HTTP error codes to onResponse rather than onFailure, so isSuccessful
         // is what separates an error toast from the success action.
         if (!response.isSuccessful()) {
            activity.showToast(ErrorMessageHelper.fromResponse(activity, response));
         } else {
            this.onSuccessAction.run();
         }

      }
   }
}
