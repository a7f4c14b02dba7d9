/*
 * Listens for the phenotype UPDATE broadcast and invalidates the cache of the ConfigStore that the
 * static storeProvider holds for the package named in the extra. ensureRegistered registers at
 * most one receiver per process, guarded by config. It must run before onReceive can find any
 * store.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class PhenotypeUpdateReceiver extends BroadcastReceiver {
    public static volatile ConfigStoreProvider storeProvider;
    public static volatile ReceiverConfig config;

    public static void ensureRegistered(Context context, ConfigStoreProvider provider, ReceiverConfig receiverConfig) {
        // Double-checked locking on the volatile config. config is set even when nothing was
        // registered, so once any call completes, later calls do nothing.
        if (config == null) {
            synchronized (PhenotypeUpdateReceiver.class) {
                if (config == null) {
                    // No receiver is registered without a provider, or when the app itself runs as
                    // the services package.
                    if (provider != null && !Objects.equals(context.getPackageName(), "com.google.android.gms")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ReceiverRegistrar.register(context, new PhenotypeUpdateReceiver(), new IntentFilter("com.google.android.gms.phenotype.UPDATE"));
                        } else {
                            context.registerReceiver(new PhenotypeUpdateReceiver(), new IntentFilter("com.google.android.gms.phenotype.UPDATE"));
                        }
                        storeProvider = provider;
                    }
                    config = receiverConfig;
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String packageName = intent.getStringExtra("com.google.android.gms.phenotype.PACKAGE_NAME");
        if (packageName != null) {
            // Ignore package names that look like a path traversal.
            if (packageName.contains("../") || packageName.contains("/..")) {
                new StringBuilder(packageName.length() + 68);
                return;
            }
            // Reading the volatile field once keeps the null check and the lookup on the same
            // provider.
            ConfigStoreProvider provider = storeProvider;
            if (provider != null) {
                ConfigStore store = (ConfigStore) provider.stores.map.get(packageName);
                if (store != null) {
                    store.cache.invalidate();
                }
            }
        }
    }
}
