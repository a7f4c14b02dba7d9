/*
 * Supplies one of three objects, chosen by a byte mode fixed at construction together with two
 * untyped arguments. Mode 0 sorts a component registration's dependencies into five key sets and
 * has the registration's factory build from them. Mode 1 creates a DataCollectionService from a
 * Context and a String. Any other mode works out whether data collection is on by default for a
 * named Firebase app. Each call to get repeats the work and caches nothing.
 */
package unnamed;

import livekit.org.webrtc.EglBase.ConfigBuilder;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class FirebaseComponentFactory implements ComponentSupplier {
    /**
     * The roles of context and extra follow mode: runtime and registration for 0, Context and
     * String for 1, and app info and Context otherwise.
     */
    public final Object context;
    public final byte mode;
    public final Object extra;

    public FirebaseComponentFactory(Object obj, Object obj2, byte mode) {
        this.mode = mode;
        this.context = obj;
        this.extra = obj2;
    }

    @Override
    public final Object get() {
        byte b = this.mode;
        Object obj = this.extra;
        Object obj2 = this.context;
        switch (b) {
            case 0:
                ComponentRuntime componentRuntime = (ComponentRuntime) obj2;
                ComponentRegistration componentRegistration = (ComponentRegistration) obj;
                ComponentContainer componentContainer = componentRegistration.factory;
                ConfigBuilder configBuilder = new ConfigBuilder();
                HashSet hashSet = new HashSet();
                HashSet hashSet2 = new HashSet();
                HashSet hashSet3 = new HashSet();
                HashSet hashSet4 = new HashSet();
                HashSet hashSet5 = new HashSet();
                // Kind 0 goes to required, or to requiredLazy when injection is 2. Kind 2 goes to
                // provided. Any other kind goes to optional, or to providedLazy when injection is
                // 2. Duplicate keys collapse within each set.
                for (Dependency dependency : (Set<Dependency>) componentRegistration.dependencies) {
                    if (dependency.kind == 0) {
                        if (dependency.injection == 2) {
                            hashSet4.add(dependency.key);
                        } else {
                            hashSet.add(dependency.key);
                        }
                    } else if (dependency.kind == 2) {
                        hashSet3.add(dependency.key);
                    } else if (dependency.injection == 2) {
                        hashSet5.add(dependency.key);
                    } else {
                        hashSet2.add(dependency.key);
                    }
                }
                // Any deferred entry adds DataCollectionConfig to the required keys, and it
                // collapses if it is already there.
                if (!componentRegistration.deferred.isEmpty()) {
                    hashSet.add(DependencyKey.of(DataCollectionConfig.class));
                }
                // Read-only views, so the factory cannot alter the sorted sets.
                configBuilder.required = Collections.unmodifiableSet(hashSet);
                configBuilder.optional = Collections.unmodifiableSet(hashSet2);
                configBuilder.provided = Collections.unmodifiableSet(hashSet3);
                configBuilder.requiredLazy = Collections.unmodifiableSet(hashSet4);
                configBuilder.providedLazy = Collections.unmodifiableSet(hashSet5);
                configBuilder.runtime = componentRuntime;
                return componentContainer.create(configBuilder);
            case 1:
                return new DataCollectionService((Context) obj2, (String) obj);
            default:
                FirebaseAppInfo firebaseAppInfo = (FirebaseAppInfo) obj2;
                Context context = (Context) obj;
                String name = firebaseAppInfo.getName();
                DataCollectionConfig dataCollectionConfig = (DataCollectionConfig) firebaseAppInfo.container.get(DataCollectionConfig.class);
                DataCollectionHolder dataCollectionHolder = new DataCollectionHolder();
                // Preferences come from device-protected storage, in one file per app named by the
                // shared prefix joined with the app name.
                Context deviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
                SharedPreferences sharedPreferences = deviceProtectedStorageContext.getSharedPreferences("com.google.firebase.common.prefs:".concat(name), 0);
                // A stored preference wins, then the manifest meta-data flag, and the value stays
                // true when neither is present.
                boolean z = true;
                if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
                    z = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    // If the package is not found, the exception is swallowed and the default of
                    // true stands.
                    try {
                        PackageManager packageManager = deviceProtectedStorageContext.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                            // metaData to be filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(deviceProtectedStorageContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle bundle = applicationInfo.metaData;
                                if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                                    z = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                    }
                }
                dataCollectionHolder.enabled = z;
                return dataCollectionHolder;
        }
    }
}
