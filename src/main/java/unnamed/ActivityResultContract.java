/*
 * Declares the contract for launching an activity for a result: a subclass builds the launch
 * Intent from an input, may supply a result up front, and turns the returned Intent and result
 * code into a value.
 */
package unnamed;

import android.content.Intent;

public abstract class ActivityResultContract {
   public abstract Intent createIntent(androidx.fragment.app.FragmentActivity activity, Object input);

   /**
    * The base version returns null, so callers get an immediate result only when a subclass
    * overrides this.
    */
   public InstanceFactory getSynchronousResult(androidx.fragment.app.FragmentActivity activity, Object input) {
      return null;
   }

   public abstract Object parseResult(Intent intent, int resultCode);
}
