package unnamed;

import android.os.Handler;

/** The holder whose handler runs LibraryKeyboardLayoutListener's delayed dismiss. */
public class HandlerHolder2 {
    public Handler handler;
}
