/*
 * Success listener for the sign-in flow. When its task succeeds it marks itself finished, copies
 * the stored result code and data from the hosting sign-in activity into that activity's result,
 * and closes the activity.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInResultCallback implements SuccessListener {
   public boolean finished = false;
   public final CompletionSource completionSource;

   /**
    * The client holder argument is not kept; only the completion source is stored.
    */
   public SignInResultCallback(ClientHolder clientHolder, CompletionSource completionSource) {
      this.completionSource = completionSource;
   }

   @Override
   public final void onSuccess(Object result) {
      this.finished = true;
      // The success value is expected to be Void; any other type throws ClassCastException.
      Void unused = (Void) result;
      SignInHubActivity activity = (SignInHubActivity) this.completionSource.host;
      activity.setResult(activity.d, activity.e);
      activity.finish();
   }

   @Override
   public final String toString() {
      return this.completionSource.toString();
   }
}
