/*
 * A Handler whose behaviour is fixed by the constructor that built it. Type 0 routes dialog
 * messages: a button code calls the OnClickListener in msg.obj with the dialog held by a
 * WeakReference in target, and what 1 dismisses the dialog in msg.obj. Type 1 drains broadcasts
 * queued in LibrarySharedState and delivers them to their receivers. Type 2 hands a reply bundle
 * to a ServiceBinder, unbinds it and reports any throwable to CrashGuard.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class MultiHandler extends Handler {
    public final byte type;
    public Object target;

    /**
     * Type 1 runs on the given looper and uses the shared state as target.
     */
    public MultiHandler(LibrarySharedState sharedState, Looper looper) {
        super(looper);
        type = 1;
        target = sharedState;
    }

    /**
     * Type 0 uses the constructing thread's looper and leaves target null. A WeakReference to the
     * dialog must be stored in target before a button message arrives, or the get() call throws
     * NullPointerException.
     */
    public MultiHandler() {
        super();
        type = 0;
    }

    public MultiHandler(ServiceBinder binder) {
        type = 2;
        this.target = binder;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (type) {
            case 0:
                int what = msg.what;
                // Codes -1, -2 and -3 are the DialogInterface positive, negative and neutral
                // button ids.
                if (what != -3 && what != -2 && what != -1) {
                    // What 1 dismisses the dialog passed in msg.obj; any other code is ignored.
                    if (what == 1) {
                        ((DialogInterface) msg.obj).dismiss();
                        return;
                    }
                    return;
                }
                ((DialogInterface.OnClickListener) msg.obj)
                        .onClick((DialogInterface) ((WeakReference) target).get(), msg.what);
                return;
            case 1:
                // Only what 1 starts a drain; any other code breaks out to super.handleMessage.
                if (msg.what == 1) {
                    LibrarySharedState sharedState = (LibrarySharedState) target;
                    while (true) {
                        LibraryMultiTypeHolder[] holders;
                        // The pending list is copied and cleared under the receivers lock, and
                        // onReceive runs outside it. Broadcasts queued during delivery are picked
                        // up on the next pass, and the loop returns only when a pass finds the
                        // list empty.
                        synchronized ((HashMap) sharedState.receivers) {
                            int size = ((ArrayList) sharedState.pending).size();
                            if (size <= 0) {
                                return;
                            }
                            holders = new LibraryMultiTypeHolder[size];
                            ((ArrayList) sharedState.pending).toArray(holders);
                            ((ArrayList) sharedState.pending).clear();
                        }
                        for (LibraryMultiTypeHolder holder : holders) {
                            int count = ((ArrayList) holder.secondary).size();
                            for (int i2 = 0; i2 < count; i2++) {
                                ReceiverRecord record = (ReceiverRecord) ((ArrayList) holder.secondary).get(i2);
                                // Disabled records are skipped but stay in the holder's list.
                                if (!record.disabled) {
                                    record.receiver.onReceive((Context) sharedState.context, (Intent) holder.primary);
                                }
                            }
                        }
                    }
                }
                break;
            default:
                // Once CrashGuard has recorded this handler, every later message is dropped. Any
                // throwable from the handling below goes to CrashGuard.reportCrash instead of
                // propagating.
                Set set = CrashGuard.reportedObjects;
                if (!set.contains(this)) {
                    try {
                        if (!set.contains(this)) {
                            try {
                                Objects.requireNonNull(msg);
                                ServiceBinder serviceBinder = (ServiceBinder) target;
                                // Only a reply whose what equals the binder's request code is
                                // handled; for example, requestCode 5 ignores a message with what
                                // 6.
                                if (msg.what == serviceBinder.requestCode) {
                                    Bundle data = msg.getData();
                                    // An error type in the data counts as failure and delivers
                                    // null instead of the bundle.
                                    if (data.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                                        serviceBinder.deliverResult(null);
                                    } else {
                                        serviceBinder.deliverResult(data);
                                    }
                                    try {
                                        // unbindService throws IllegalArgumentException when the
                                        // connection is not bound; that exception is swallowed
                                        // because the result has already been delivered.
                                        serviceBinder.context.unbindService(serviceBinder);
                                        return;
                                    } catch (IllegalArgumentException ignored) {
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } catch (Throwable e) {
                                CrashGuard.reportCrash(this, e);
                                return;
                            }
                        }
                        return;
                    } catch (Throwable e2) {
                        CrashGuard.reportCrash(this, e2);
                        return;
                    }
                }
                return;
        }
        // Reached only by type 1 when what is not 1.
        super.handleMessage(msg);
    }
}
