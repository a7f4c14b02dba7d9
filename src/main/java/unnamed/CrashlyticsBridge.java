/*
 * Holds analytics listeners back until an AnalyticsConnector arrives through the Deferred handler.
 * It then registers a CrashlyticsAnalyticsListener and switches the shared StateHolder3 from its
 * early queue to a live BreadcrumbReceiver and BlockingEventLogger. addListener and handle lock
 * the same StateHolder3. A listener added while state is still a Queue is both kept in the
 * listeners list and handed to that queue, and handle replays the kept list into the new receiver.
 * dispatchBundle takes no lock and forwards to whatever the queue field holds at that moment.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Routes listeners and bundles either to an early queue or, once a provider is found, to the live
 * BreadcrumbReceiver and BlockingEventLogger.
 */
public final class CrashlyticsBridge implements BreadcrumbSource, BundleSink, Deferred.DeferredHandler {
    public final StateHolder3 stateHolder;

    public CrashlyticsBridge(StateHolder3 stateHolder3) {
        this.stateHolder = stateHolder3;
    }

    @Override // unnamed.BundleSink
    public void dispatchBundle(Bundle bundle) {
        ((BundleSink) this.stateHolder.queue).dispatchBundle(bundle);
    }

    @Override // unnamed.BreadcrumbSource
    public void addListener(AnalyticsListener analyticsListener) {
        StateHolder3 stateHolder3 = this.stateHolder;
        synchronized (stateHolder3) {
            // Only listeners added before the switch are recorded for replay; afterwards they go
            // straight to the BreadcrumbReceiver.
            if (stateHolder3.state instanceof Queue) {
                ((ArrayList) stateHolder3.listeners).add(analyticsListener);
            }
            ((BreadcrumbSource) stateHolder3.state).addListener(analyticsListener);
        }
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider j) {
        StateHolder3 stateHolder3 = this.stateHolder;
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        final AnalyticsConnector analyticsProvider = (AnalyticsConnector) j.get();
        final OriginEventLogger taggedDelegate = new OriginEventLogger(analyticsProvider);
        CrashlyticsAnalyticsListener scope2 = new CrashlyticsAnalyticsListener();
        // Registration is tried under the "clx" origin first and retried under "crash" if no
        // handle comes back; if both return null, nothing changes and the early queue stays in
        // place.
        AnalyticsConnector.AnalyticsConnectorHandle findFactory = analyticsProvider.registerAnalyticsConnectorListener("clx", scope2);
        if (findFactory == null) {
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            findFactory = analyticsProvider.registerAnalyticsConnectorListener("crash", scope2);
        }
        if (findFactory != null) {
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            final BreadcrumbReceiver bottomSheetState = new BreadcrumbReceiver();
            final BlockingEventLogger parametersBuilder = new BlockingEventLogger(taggedDelegate);
            // The replay and the swap of both fields share one lock, so a concurrent addListener
            // cannot fall between them and be lost.
            synchronized (stateHolder3) {
                Iterator it = ((ArrayList) stateHolder3.listeners).iterator();
                while (it.hasNext()) {
                    bottomSheetState.addListener((AnalyticsListener) it.next());
                }
                scope2.listenerRegistry = bottomSheetState;
                scope2.bundleSink = parametersBuilder;
                stateHolder3.state = bottomSheetState;
                stateHolder3.queue = parametersBuilder;
            }
            return;
        }
    }
}
