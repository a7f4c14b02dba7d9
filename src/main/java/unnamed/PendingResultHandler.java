/*
 * Dispatches messages on the given looper by their what code. Code 1 carries a Pair, and code 2
 * carries a BasePendingResult that is passed Status.r. Any other code is logged through Log.wtf
 * with a fresh Exception for the stack trace and is otherwise ignored.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultHandler extends ScheduledHandler {
    public PendingResultHandler(Looper looper, byte marker) {
        super(looper, marker);
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            if (what != 2) {
                // The builder capacity is the digit count of what plus 34, the length of the fixed
                // text. For example, what 7 gives 1 + 34 = 35.
                int length = String.valueOf(what).length();
                Log.wtf("BasePendingResult",
                        TextBuilder.concat(what, "Don't know how to handle message: ", new StringBuilder(length + 34)),
                        new Exception());
                return;
            }
            ((BasePendingResult) message.obj).d(Status.r);
            return;
        }
        Pair pair = (Pair) message.obj;
        // A non-null first element only triggers FocusHelper.notifyCallback; the second element is
        // not read on that path.
        if (pair.first != null) {
            FocusHelper.notifyCallback();
            return;
        }
        ResultPayload result = (ResultPayload) pair.second;
        try {
            throw null;
        } catch (RuntimeException e) {
            CipherProvider provider = BasePendingResult.j;
            throw e;
        }
    }
}
