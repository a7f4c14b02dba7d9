package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Routes listeners and bundles either to an early queue or, once a provider is found, to the live
 * BottomSheetState and ParametersBuilder.
 */
public final class CrashlyticsBridge implements ListenerRegistry, BundleSink, AnalyticsCallback {
    public final StateHolder3 stateHolder;

    public CrashlyticsBridge(StateHolder3 stateHolder3) {
        this.stateHolder = stateHolder3;
    }

    @Override // unnamed.BundleSink
    public void dispatchBundle(Bundle bundle) {
        ((BundleSink) this.stateHolder.queue).dispatchBundle(bundle);
    }

    /**
     * While the state is still a Queue, each listener is also recorded so it can be replayed into
     * the later state.
     */
    @Override // unnamed.ListenerRegistry
    public void addListener(AnalyticsListener analyticsListener) {
        StateHolder3 stateHolder3 = this.stateHolder;
        synchronized (stateHolder3) {
            if (stateHolder3.state instanceof Queue) {
                ((ArrayList) stateHolder3.listeners).add(analyticsListener);
            }
            ((ListenerRegistry) stateHolder3.state).addListener(analyticsListener);
        }
    }

    @Override // unnamed.AnalyticsCallback
    public void onAnalyticsProvider(ProviderHolder j) {
        StateHolder3 stateHolder3 = this.stateHolder;
        Log.isLoggable("FirebaseCrashlytics", 3);
        final AnalyticsProvider analyticsProvider = (AnalyticsProvider) j.get();
        final TaggedDelegate taggedDelegate = new TaggedDelegate(analyticsProvider, (byte) 11);
        Scope2 scope2 = new Scope2((byte) 15, false);
        ConfigFactory findFactory = ((AnalyticsRegistry) analyticsProvider).findFactory("clx", scope2);
        if (findFactory == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            findFactory = ((AnalyticsRegistry) analyticsProvider).findFactory("crash", scope2);
        }
        if (findFactory != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            final BottomSheetState bottomSheetState = new BottomSheetState((byte) 7, false);
            final ParametersBuilder parametersBuilder = new ParametersBuilder(taggedDelegate);
            // Replay and swap happen under one lock. This keeps a concurrent addListener from
            // landing in the old state after replay.
            synchronized (stateHolder3) {
                Iterator it = ((ArrayList) stateHolder3.listeners).iterator();
                while (it.hasNext()) {
                    bottomSheetState.addListener((AnalyticsListener) it.next());
                }
                // The scope is wired before the holder's state changes, so both point at the same
                // objects.
                scope2.listenerRegistry = bottomSheetState;
                scope2.bundleSink = parametersBuilder;
                stateHolder3.state = bottomSheetState;
                stateHolder3.queue = parametersBuilder;
            }
            return;
        }
    }
}
