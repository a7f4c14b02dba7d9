/*
 * Returns the calling class name from VMStack.getStackClass2, or null when that call fails.
 * Loading the class runs a VMStack probe and reads Build.FINGERPRINT, ignoring any failure, then
 * creates EMPTY_MARKER.
 */
package unnamed;

import android.os.Build;

import dalvik.system.VMStack;

import java.lang.reflect.Method;

@SuppressWarnings("AndroidJdkLibsChecker")
public final class StackTraceHelper extends CallerClassFinder {

  public static String getStackClassName() {
    try {
      return VMStack.getStackClass2().getName();
    } catch (Throwable t) {
      // Any throwable, including a VMStack class that cannot be found, gives null.
      return null;
    }
  }

  public static final Sentinel EMPTY_MARKER;

  static {
    try {
      Class<?> vmStackClass = Class.forName("dalvik.system.VMStack");
      Method getStackClassMethod = vmStackClass.getMethod("getStackClass2");
      String classToStart = getStackClassName();

      StackClassProbe.class.getName().equals(classToStart);
    } catch (Throwable e) {
      // probe failures are ignored
    }
    if (Build.FINGERPRINT != null) {
      "robolectric".equals(Build.FINGERPRINT);
    }
    EMPTY_MARKER = new Sentinel();
  }

}
