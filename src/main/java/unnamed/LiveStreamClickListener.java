/*
 * Handles long clicks by the kind byte given at construction: kinds 0 and 1 treat the target as a
 * LiveStreaming activity, any other kind as a Kotlin Function0 that is invoked. Kind 0 may open a
 * confirm dialog for the current room; kind 1 schedules six delayed dispatches in random order.
 * Every branch returns true, so the long click is always consumed.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.AppConfigManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public final class LiveStreamClickListener implements View.OnLongClickListener {
  public final Object target;
  public final byte kind;

  public LiveStreamClickListener(Object target, byte kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final boolean onLongClick(View v) {
    byte currentKind = kind;
    Object source = target;
    switch (currentKind) {
      case 0: {
        LiveStreaming streaming = (LiveStreaming) source;
        WeakReference reference = LiveStreaming.activeRef;
        // Debug builds only: offer to send this room to tracking.
        if (streaming.roomId != null && AppConfigManager.get(streaming).debugFlagEnabled()) {
          // The dialog is built around the activity and its confirm action is a LiveStreamListener
          // of kind 10; the method returns true whether or not the dialog is shown.
          ChatOptionsDialog inputViewLockController = new ChatOptionsDialog(streaming);
          TextView titleView = inputViewLockController.titleView;
          titleView.setText("Track this room?");
          String message = "Design/test mode \u2014 \u098f\u0987 \u09b2\u09be\u0987\u09ad\u099f\u09be track \u098f \u09aa\u09be\u09a0\u09be\u09a8\u09cb \u09b9\u09ac\u09c7, \u09af\u09be\u09a4\u09c7 admin panel \u098f \u098f\u09b0 channel \u0993 \u09b8\u09ac participant \u09a6\u09c7\u0996\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u0996\u09cb\u0981\u099c\u09be \u09af\u09be\u09af\u09bc\u0964";
          inputViewLockController.setMessage(message);
          inputViewLockController.setButtons("Confirm", "Cancel");
          inputViewLockController.onConfirm = new LiveStreamListener(streaming, (byte) 10);
          inputViewLockController.show();
        }
        return true;
      }
      case 1: {
        LiveStreaming streaming = (LiveStreaming) source;
        WeakReference reference = LiveStreaming.activeRef;
        Random random = streaming.random;
        // Fills the list with indices 0 to 5, then shuffles them with the activity's own Random,
        // so each index is dispatched exactly once.
        ArrayList<Integer> list = new ArrayList<>();
        int count = 0;
        do {
          if (count >= 6) {
            Collections.shuffle(list, random);
            Handler handler = new Handler(streaming.getMainLooper());
            int size = list.size();
            long delay = 0L;
            // Post each index in shuffled order, 60-179 ms apart.
            for (int i = 0; i < size; ++i) {
              Object item = list.get(i);
              int idx = (Integer) item;
              handler.postDelayed(new DispatchRunnable5(streaming, idx, (byte) 4), delay);
              // Delays accumulate, so with gaps of 60, 100, 179, 75 and 130 ms the six dispatches
              // run at 0, 60, 160, 339, 414 and 544 ms.
              delay += (long) (random.nextInt(120) + 60);
            }
            return true;
          }
          list.add(count++);
        } while (true);
      }
      default:
        ((kotlin.jvm.functions.Function0) source).invoke();
        return true;
    }
  }
}
