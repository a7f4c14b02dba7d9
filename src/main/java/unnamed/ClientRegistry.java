/*
 * Groups app events into one SessionEventsState per AccessTokenAppIdPair, kept in a single shared
 * instance. dispatch walks a multimap's entries and hands each key to getOrCreate, then adds that
 * entry's events to the returned holder. size sums the holders' accumulated counts. The instance
 * methods lock the registry, and size also locks each holder while reading it. Objects already in
 * CrashGuard.reportedObjects are skipped, and a Throwable from them is passed to
 * CrashGuard.reportCrash instead of being thrown.
 */
package unnamed;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.SessionEventsState;
import com.facebook.internal.AttributionIdentifiers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ClientRegistry {

    /**
     * Created by the first getInstance call; later calls return it and ignore their context.
     */
    public static ClientRegistry instance;

    /**
     * Maps each AccessTokenAppIdPair to its SessionEventsState; getOrCreate adds entries and
     * nothing here removes them.
     */
    public final HashMap holders = new HashMap();

    public ClientRegistry(Context context) {
        context.getApplicationContext();
    }

    public static synchronized ClientRegistry getInstance(Context context) {
        ClientRegistry reg = instance;
        if (reg == null) {
            reg = new ClientRegistry(context);
            instance = reg;
        }
        return reg;
    }

    /**
     * If reading the entries throws, the crash is reported and nothing is dispatched; events whose
     * key gets null from getOrCreate are dropped.
     */
    public synchronized void dispatch(SerializableMultimap multimap) {
        Set entries = null;
        if (!CrashGuard.reportedObjects.contains(multimap)) {
            try {
                entries = multimap.entries.entrySet();
            } catch (Throwable e) {
                CrashGuard.reportCrash(multimap, e);
            }
        }
        if (entries == null) {
            return;
        }
        Iterator it = entries.iterator();

        while (it.hasNext()) {
            Map.Entry<AccessTokenAppIdPair, List<AppEvent>> entry = (Map.Entry) it.next();
            SessionEventsState holder = getOrCreate(entry.getKey());

            if (holder != null) {
                Iterator<AppEvent> mit = (entry.getValue()).iterator();

                while (mit.hasNext()) {
                    holder.addEvent(mit.next());
                }
            }
        }
    }

    /**
     * A holder whose count throws adds zero to this call's total.
     */
    public synchronized int size() {
        int count = 0;
        Iterator it = holders.values().iterator();

        while (it.hasNext()) {
            SessionEventsState holder = (SessionEventsState) it.next();
            synchronized (holder) {
                int size;
                // Queues that already crashed count as empty.
                if (CrashGuard.reportedObjects.contains(holder)) {
                    size = 0;
                } else {
                    try {
                        size = holder.getAccumulatedEventCount();
                    } catch (Throwable e) {
                        CrashGuard.reportCrash(holder, e);
                        size = 0;
                    }
                }
                count += size;
            }
        }
        return count;
    }

    /**
     * A new holder is built only when attribution identifiers exist for the SDK's application
     * context; otherwise null is returned and nothing is stored. The lock on this is reentrant, so
     * calls from the synchronized dispatch do not block.
     */
    public SessionEventsState getOrCreate(AccessTokenAppIdPair key) {
        synchronized (this) {
            SessionEventsState holder = (SessionEventsState) holders.get(key);
            if (holder == null) {
                Context context = FacebookSdk.getApplicationContext();
                AttributionIdentifiers backend = AttributionIdentifiers.getAttributionIdentifiers(context);
                if (backend != null) {
                    holder = new SessionEventsState(backend, AppEventsLogger.getAnonymousAppDeviceGUID(context));
                }
            }

            if (holder != null) {
                holders.put(key, holder);
                return holder;
            }
        }

        return null;
    }

    /**
     * This is the map's live key view rather than a copy, so callers see later additions.
     */
    public synchronized Set keys() {
        return holders.keySet();
    }

    public ClientRegistry() {}
}
