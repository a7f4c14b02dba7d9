/*
 * Adapts an ExecutionCallback to the ApiCallbackBase contract. doExecute runs the callback against
 * the request's client, and every failure path ends in the callback's fail method with a Status.
 * Remote errors and runtime errors produce different status codes, and a dead remote object is
 * also rethrown to the caller. setResult records the callback in a holder's results map and
 * attaches a ResultListener to it.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class ApiResultCallback extends ApiCallbackBase {
   public final ExecutionCallback callback;

   public ApiResultCallback(int type, ExecutionCallback callback) {
      super(type);
      this.callback = callback;
   }

   @Override
   public final void doExecute(ExecutionRequest request) throws DeadObjectException {
      try {
         ExecutionCallback callback = this.callback;
         ApiClient client = request.client;
         try {
            callback.execute(client);
            return;
         } catch (DeadObjectException e) {
            callback.fail(new Status(8, e.getLocalizedMessage(), null, null));
            throw e;
         } catch (RemoteException e) {
            callback.fail(new Status(8, e.getLocalizedMessage(), null, null));
            return;
         }
      } catch (RuntimeException e) {
         this.onError(e);
      }
   }

   @Override
   public final void onError(Exception error) {
      String simpleName = error.getClass().getSimpleName();
      String message = error.getLocalizedMessage();
      int nameLength = simpleName.length();
      int messageLength = String.valueOf(message).length();
      StringBuilder builder = new StringBuilder(nameLength + 2 + messageLength);
      String text = MiscUtils.appendThree(builder, simpleName, ": ", message);
      Status status = new Status(10, text, null, null);

      try {
         this.callback.fail(status);
      } catch (IllegalStateException ignored) {
         ;
      }
   }

   @Override
   public final void onResult(Status status) {
      try {
         this.callback.fail(status);
      } catch (IllegalStateException ignored) {
         ;
      }
   }

   @Override
   public final void setResult(ResultHolder holder, boolean value) {
      Boolean boxed = value;
      Map results = holder.results;
      BasePendingResult pending = this.callback;
      results.put(pending, boxed);
      pending.b(new ResultListener(holder, pending));
   }
}
