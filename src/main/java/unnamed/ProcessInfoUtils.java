package unnamed;

import android.app.Application;
import android.content.Context;

// Stands for Firebase's process details helper: the name of the process the app runs in.
public final class ProcessInfoUtils {
    private ProcessInfoUtils() {
    }

    public static String lookup(Context context) {
        return Application.getProcessName();
    }
}
