/*
 * Runs one of several deferred callbacks chosen by the kind byte, feeding it the two untyped
 * payload slots given at construction. Each case casts those slots to the types its kind expects
 * and returns after one action; kinds not listed fall to the default branch. Kind 4 does not
 * finish its work itself: it looks up remote settings and posts a new instance of kind 5, carrying
 * the button and those settings, to the button's activity UI thread. Kinds 5, 6 and 9 are wrapped
 * in the crash guard, which skips the work once a crash has been recorded for the guarded object
 * or class.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds UiRunnable's library kinds, lambdas of library internals: 4, 5, 6 and 9 (facebook-login's
 * LoginButton tooltip, login heartbeat and input tracking under facebook-core's crash shield), 7
 * (MaterialButton's width animation), 16 and 17 (camera-view PreviewView's surface request), 22
 * (datatransport's upload flush), 23 (core's font callback), 27 (FragmentManager's special effects
 * controller), 0, 8 and the default (library callbacks no file holds). Same kind numbers as in
 * UiRunnable.
 */
public final class LibraryUiRunnable implements Runnable {
   /**
    * Both slots are untyped, so a kind paired with payloads of the wrong types fails with
    * ClassCastException only when run.
    */
   public final Object first;
   public final Object second;
   public final byte kind;

   public LibraryUiRunnable(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      case 0: {
         Map.Entry entry = (Map.Entry)first;
         ResultValue result = (ResultValue)second;
         // The entry's key is the callback; only the result's value is delivered to it.
         ValueCallback callback = (ValueCallback)entry.getKey();
         callback.onValue(result.value);
         return;
      }
      case 4: {
         String applicationId = (String)first;
         LoginButton button = (LoginButton)second;
         int buttonFlag = LoginButton.P0;
         // The settings query passes false as its second argument, and the result may be null,
         // which kind 5 checks.
         RemoteSettings settings = SettingsFetcher.querySettings(applicationId, false);
         // This re-posts as kind 5 with the slots swapped: button first, settings second.
         button.getActivity().runOnUiThread(new LibraryUiRunnable(button, settings, (byte)5));
         return;
      }
      case 5: {
         LoginButton button = (LoginButton)first;
         RemoteSettings settings = (RemoteSettings)second;
         int buttonFlag = LoginButton.P0;
         // Skipped when a crash was already recorded for this button or no settings arrived.
         if (!CrashGuard.reportedObjects.contains(button) && settings != null) {
            try {
               // The tooltip shows only when the settings enable it and the button is VISIBLE (0).
               if (settings.showTooltip && button.getVisibility() == 0) {
                  button.h(settings.tooltipText);
               }
            } catch (Throwable e) {
               CrashGuard.reportCrash(button, e);
            }
         }

         return;
      }
      case 6: {
         LoginEventLogger logger = (LoginEventLogger)first;
         Bundle parameters = (Bundle)second;
         if (!CrashGuard.reportedObjects.contains(LoginEventLogger.class)) {
            try {
               // The heartbeat event goes out with the bundle as given.
               logger.logEvent("fb_mobile_login_heartbeat", parameters);
            } catch (Throwable e) {
               CrashGuard.reportCrash(LoginEventLogger.class, e);
            }
         }

         return;
      }
      case 7: {
         MaterialButton button = (MaterialButton)first;
         Runnable action = (Runnable)second;
         int[] states = MaterialButton.g1;
         // The wrapped action runs first, so the layout reset below sees any state it changed.
         action.run();
         LinearLayout.LayoutParams params = button.V0;
         // Any saved layout params are applied once and the field is cleared, so a later run skips
         // this step.
         if (params != null) {
            button.setLayoutParams(params);
            button.V0 = null;
            button.S0 = -2.14748365E9F;
         }

         button.requestLayout();
         return;
      }
      case 8: {
         ListenerEvent event = (ListenerEvent)first;
         ((EventListener3)second).onEvent(event);
         return;
      }
      case 9: {
         View view = (View)first;
         InputFieldTracker tracker = (InputFieldTracker)second;
         if (!CrashGuard.reportedObjects.contains(InputFieldTracker.class)) {
            try {
               // Any view that is not an EditText is ignored.
               if (view instanceof EditText) {
                  tracker.track(view);
               }
            } catch (Throwable e) {
               CrashGuard.reportCrash(InputFieldTracker.class, e);
            }
         }

         return;
      }
      case 16:
         ((SurfaceRequestHandler)first).onSurfaceRequested((PreviewSurfaceRequest)second);
         return;
      case 17: {
         LibraryThreadSafeDelegate delegate = (LibraryThreadSafeDelegate)first;
         PreviewSurfaceRequest request = (PreviewSurfaceRequest)second;
         ((PreviewView)delegate.target).D0.onSurfaceRequested(request);
         return;
      }
      case 22: {
         UploadFlushTask task = (UploadFlushTask)first;
         CountDownLatch latch = (CountDownLatch)second;

         try {
            TransportHandle transport = task.transport;
            TaskPriority priority = TaskPriority.HIGHEST;
            TransportTarget target = transport.context.withPriority(priority);
            // This asks for an upload of the target at HIGHEST priority.
            TransportRuntimeHolder.getInstance().uploader.upload(target, 1);
         } catch (Exception ignored) {
         }

         // The latch is counted down even when the upload throws, so a thread waiting on it is
         // always released.
         latch.countDown();
         return;
      }
      case 23:
         ((TypefaceCallback)first).onTypefaceLoaded((Typeface)second);
         return;
      case 27: {
         androidx.fragment.app.f controller = (androidx.fragment.app.f)first;
         androidx.fragment.app.x operation = (androidx.fragment.app.x)second;
         // The operation is removed from both of the controller's collections.
         controller.b.remove(operation);
         controller.c.remove(operation);
         return;
      }
      default: {
         SourceState state = (SourceState)first;
         ((TrimMemoryListener)((AtomicReference)second).get()).accept(new StateChange(state));
         return;
      }
      }
   }
}
