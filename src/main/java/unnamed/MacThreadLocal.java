/*
 * Hands each thread its own Mac. The first get() on a thread runs initialValue, which obtains a
 * Mac for the algorithm named in argument and initialises it with the key from argument. Later
 * get() calls on that thread reuse that Mac. A Mac carries state between update and doFinal, so
 * one instance is not shared across threads.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Gives every thread its own initialised {@link Mac}; {@link #mode} tells how {@link #argument}
 * describes the algorithm and key.
 */
public final class MacThreadLocal extends ThreadLocal {
    /**
     * Selects how argument is read in initialValue: 0 means an HmacKey, any other value a
     * LibraryMessengerIpcClient.
     */
    public final byte mode;
    public final Object argument;

    public MacThreadLocal(Object obj, byte b) {
        this.mode = b;
        this.argument = obj;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        Mac mac;
        byte b = this.mode;
        Object obj = this.argument;
        switch (b) {
            case 0:
                // If argument's type does not match mode, this cast, or the one in the default
                // branch, throws ClassCastException.
                HmacKey hmacKey = (HmacKey) obj;
                try {
                    PlatformSelector platformSelector = PlatformSelector.ALTERNATE_SELECTOR;
                    String str = hmacKey.algorithm;
                    Mac mac2 = (Mac) platformSelector.implementation.getInstance(str);
                    mac2.init(hmacKey.key);
                    return mac2;
                } catch (GeneralSecurityException e) {
                    // If handle returns, null becomes this thread's value; ThreadLocal keeps an
                    // initial null like any other value, so later get() calls on that thread
                    // return null without retrying.
                    ConfigErrorLogger.handle(e);
                    return null;
                }
            default:
                try {
                    LibraryTypedDispatcher typedDispatcher = LibraryTypedDispatcher.emptyWrapperF;
                    LibraryMessengerIpcClient messengerIpcClient = (LibraryMessengerIpcClient) obj;
                    String str2 = (String) messengerIpcClient.request;
                    List list = Collections.EMPTY_LIST;
                    mac = (Mac) typedDispatcher.getGoodProvider(str2);
                    mac.init((SecretKeySpec) messengerIpcClient.sink);
                } catch (GeneralSecurityException e2) {
                    ConfigErrorLogger.handle(e2);
                    return null;
                }
                return mac;
        }
    }
}
