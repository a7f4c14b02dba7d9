/*
 * Runnable that walks collections reached through a FirebaseAuth instance, choosing which ones by
 * a mode byte fixed at construction; run returns normally only when every collection it walks is
 * empty.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Iterator;

public final class AuthListenersCleaner implements Runnable
{
    /**
     * 0 comes from the two-argument constructor, which does not keep its TokenResult; 1 comes from
     * the one-argument constructor.
     */
    public final byte mode;
    
    public final FirebaseAuth auth;
    
    public AuthListenersCleaner(final FirebaseAuth auth) {
        this.mode = 1;
        this.auth = auth;
    }
    
    public AuthListenersCleaner(final FirebaseAuth auth, final TokenResult tokenResult) {
        this.mode = 0;
        this.auth = auth;
    }
    
    @Override
    public final void run() {
        // Mode 0 walks auth.d and then auth.b; mode 1, or any other value, walks auth.c.
        switch (this.mode) {
            case 0: {
                final Iterator iterator = this.auth.d.iterator();
                while (iterator.hasNext()) {
                    // The first element found ends run by throwing whatever
                    // MiscUtils.unexpectedElement returns for this iterator, so the loop body
                    // never runs twice.
                    throw MiscUtils.unexpectedElement(iterator);
                }
                final Iterator iterator2 = this.auth.b.iterator();
                while (iterator2.hasNext()) {
                    throw MiscUtils.unexpectedElement(iterator2);
                }
                return;
            }
            default: {
                final Iterator iterator = this.auth.c.iterator();
                while (iterator.hasNext()) {
                    throw MiscUtils.unexpectedElement(iterator);
                }
                return;
            }
        }
    }
}
