/*
 * Tagged factory that implements several provider interfaces in one class, plus static helpers.
 * createBillingClient gets or creates a ConfigBuilder under its lock and looks up billing library
 * classes and methods by reflection. It builds a client through the library's builder chain and
 * wraps everything in a BillingHelper, which it publishes as BillingHelper.instance. getFlagValue
 * picks a feature flag by typeId. getOrCreateHelper lazily caches one ContextHelper in a static
 * field, and getMessageInfo reads the layout of MessageBase subclasses.
 */
package unnamed;

import androidx.camera.core.impl.ConfigProvider;
import livekit.org.webrtc.EglBase.ConfigBuilder;
import android.content.Context;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * typeId is read only by getFlagValue; the other overrides behave the same for every instance.
 */
public final class FactoryType implements ProtoFactory, Provider2, kq3, HandlerFactory, l37, PrimitiveFactory3, SchemaProvider, MessageFactory, TypeProvider {
    public static FactoryType instance;
    /**
     * Process-wide ContextHelper cache, filled on the first getOrCreateHelper call and then
     * reused.
     */
    public static ContextHelper helper;
    public final byte typeId;
    /**
     * Shared instances per tag. In getFlagValue, tags 12 to 17 have their own branches, and 1, 2,
     * 3 and 18 all take the default branch.
     */
    public static final FactoryType TAG_1 = new FactoryType((byte) 1);
    public static final FactoryType TAG_2 = new FactoryType((byte) 2);
    public static final FactoryType TAG_3 = new FactoryType((byte) 3);
    public static final FactoryType TAG_12 = new FactoryType((byte) 12);
    public static final FactoryType TAG_13 = new FactoryType((byte) 13);
    public static final FactoryType TAG_14 = new FactoryType((byte) 14);
    public static final FactoryType TAG_15 = new FactoryType((byte) 15);
    public static final FactoryType TAG_16 = new FactoryType((byte) 16);
    public static final FactoryType TAG_17 = new FactoryType((byte) 17);
    public static final FactoryType TAG_18 = new FactoryType((byte) 18);

    public FactoryType(byte typeId) {
        this.typeId = typeId;
    }

    /**
     * When a needed billing class, method or builder step is missing, it calls
     * BillingHelper.release() and returns null. Otherwise it builds the client as
     * newBuilder(context).setListener(proxy).enablePendingPurchases().build().
     */
    public static BillingHelper createBillingClient(Context context) {
        ConfigBuilder configBuilder;
        // Holds ConfigBuilder.lock while it reads the existing instance and, if there is none,
        // creates one.
        synchronized (ConfigBuilder.lock) {
            ConfigBuilder existing;
            // Reads are guarded so that a class which crashed before is skipped.
            if (!CrashGuard.reportedObjects.contains(ConfigBuilder.class)) {
                try {
                    existing = ConfigBuilder.instance;
                } catch (Throwable t) {
                    CrashGuard.reportCrash(ConfigBuilder.class, t);
                    existing = null;
                }
            } else {
                existing = null;
            }
            // Falls back to ConfigBuilderFactory.create() when no instance exists, when reading it
            // threw, or when the class is in CrashGuard's reported set.
            configBuilder = existing == null ? ConfigBuilderFactory.create() : existing;
        }
        // This early exit skips all reflection and does not call BillingHelper.release().
        if (configBuilder == null) return null;

        Class<?> bc = ReflectionUtils.findClass("com.android.billingclient.api.BillingClient");
        Class<?> purchase = ReflectionUtils.findClass("com.android.billingclient.api.Purchase");
        Class<?> purchaseResult = ReflectionUtils.findClass("com.android.billingclient.api.Purchase$PurchasesResult");
        Class<?> skuDetails = ReflectionUtils.findClass("com.android.billingclient.api.SkuDetails");
        Class<?> purchaseHistoryRecord = ReflectionUtils.findClass("com.android.billingclient.api.PurchaseHistoryRecord");
        Class<?> skuDetailsListener = ReflectionUtils.findClass("com.android.billingclient.api.SkuDetailsResponseListener");
        Class<?> historyListener = ReflectionUtils.findClass("com.android.billingclient.api.PurchaseHistoryResponseListener");
        
        // All seven classes must resolve before any method lookup is attempted.
        if (bc == null || purchaseResult == null || purchase == null || skuDetails == null || skuDetailsListener == null || purchaseHistoryRecord == null || historyListener == null) {
            BillingHelper.release(); return null;
        }

        Method getPurchases = ReflectionUtils.findMethod(bc, "queryPurchases", String.class);
        Method getPurchaseList = ReflectionUtils.findMethod(purchaseResult, "getPurchasesList");
        Method getPurchaseOriginalJson = ReflectionUtils.findMethod(purchase, "getOriginalJson");
        Method getSkuDetailsOriginalJson = ReflectionUtils.findMethod(skuDetails, "getOriginalJson");
        Method getHistoryOriginalJson = ReflectionUtils.findMethod(purchaseHistoryRecord, "getOriginalJson");
        Class<?> customParser;
        // paramsClass supplies the first parameter type of querySkuDetailsAsync. If it can't be
        // read, customParser is null and is passed to findMethod as is.
        if (!CrashGuard.reportedObjects.contains(configBuilder)) {
            try {
                customParser = (Class) configBuilder.paramsClass;
            } catch (Throwable t) {
                CrashGuard.reportCrash(configBuilder, t);
                customParser = null;
            }
        } else {
            customParser = null;
        }
        Method querySkuDetails = ReflectionUtils.findMethod(bc, "querySkuDetailsAsync", customParser, skuDetailsListener);
        Method queryHistory = ReflectionUtils.findMethod(bc, "queryPurchaseHistoryAsync", String.class, historyListener);
        
        // Every one of these seven lookups must succeed before a client is built.
        if (getPurchases == null || getPurchaseList == null || getPurchaseOriginalJson == null || getSkuDetailsOriginalJson == null || getHistoryOriginalJson == null || querySkuDetails == null || queryHistory == null) {
            BillingHelper.release(); return null;
        }

        Class<?> builder = ReflectionUtils.findClass("com.android.billingclient.api.BillingClient$Builder");
        Class<?> purchasesUpdatedListener = ReflectionUtils.findClass("com.android.billingclient.api.PurchasesUpdatedListener");
        // client stays null unless each builder step returns a non-null object.
        Object client = null;
        if (builder != null && purchasesUpdatedListener != null) {
            Method newBuilder = ReflectionUtils.findMethod(bc, "newBuilder", Context.class);
            Method enablePending = ReflectionUtils.findMethod(builder, "enablePendingPurchases");
            Method setListener = ReflectionUtils.findMethod(builder, "setListener", purchasesUpdatedListener);
            Method build = ReflectionUtils.findMethod(builder, "build");
            
            if (newBuilder != null && enablePending != null && setListener != null && build != null) {
                Object builderInstance = ReflectionUtils.invoke(bc, null, newBuilder, context);
                if (builderInstance != null) {
                    // The listener interface is implemented at runtime by a dynamic proxy, which
                    // routes its calls to a new PurchaseListener.
                    Object[] args = {Proxy.newProxyInstance(purchasesUpdatedListener.getClassLoader(), new Class[]{purchasesUpdatedListener}, new PurchaseListener((byte) 0))};
                    Object builderWithListener = ReflectionUtils.invoke(builder, builderInstance, setListener, args);
                    if (builderWithListener != null) {
                        // Each builder call runs on the object returned by the previous call, not
                        // on the first builder instance.
                        Object pendingBuilder = ReflectionUtils.invoke(builder, builderWithListener, enablePending);
                        if (pendingBuilder != null) {
                            client = ReflectionUtils.invoke(builder, pendingBuilder, build);
                        }
                    }
                }
            }
        }
        
        if (client == null) {
            BillingHelper.release(); return null;
        }

        BillingHelper billingHelper = new BillingHelper(client, bc, skuDetails, purchaseHistoryRecord, skuDetailsListener, historyListener, getSkuDetailsOriginalJson, getHistoryOriginalJson, querySkuDetails, queryHistory, configBuilder);
        // The helper is stored in BillingHelper.instance and then read back. If that class is in
        // CrashGuard's reported set, the method returns null even though a helper was built.
        if (!CrashGuard.reportedObjects.contains(BillingHelper.class)) {
            try { BillingHelper.instance = billingHelper; } catch (Throwable t) { CrashGuard.reportCrash(BillingHelper.class, t); }
        }
        
        if (!CrashGuard.reportedObjects.contains(BillingHelper.class)) {
            try { return BillingHelper.instance; } catch (Throwable t) { CrashGuard.reportCrash(BillingHelper.class, t); }
        }
        return null;
    }

    /**
     * The request is connected before returning, so connection failures, and a malformed URL,
     * surface here as IOException. The open connection is handed to a ResourceHolder.
     */
    public static ResourceHolder openGetConnection(String urlStr) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new ResourceHolder(connection);
    }

    /**
     * A null context is replaced by SdkContext.getContext(). The context matters only on the first
     * call; later calls return the cached helper whatever context they pass.
     */
    public synchronized ContextHelper getOrCreateHelper(Context context) {
        if (context == null) {
            context = SdkContext.getContext();
        }
        ContextHelper cp = helper;
        if (cp == null) {
            cp = new ContextHelper(context, SdkContext.getId());
            helper = cp;
        }
        return cp;
    }
    /**
     * Casts to SourceSpec, so any other ResultSource type throws ClassCastException.
     */
    @Override public LibrarySharedState createPrimitive(ResultSource source) throws GeneralSecurityException { return SharedStates.fromSource((SourceSpec) source); }
    /**
     * Casts to KeyGate, so any other FeatureGate type throws ClassCastException.
     */
    @Override public ResultBundle toKeyHandle(FeatureGate key) throws GeneralSecurityException { return ResultBundles.fromGate((KeyGate) key); }
    @Override public Object createDefault(ConfigBuilder format) { ComponentParams params = (ComponentParams) format.get(ComponentParams.class); return new DefaultValue((byte) 0); }
    @Override public ak3 createHandler(ParametersBuilder rawKey) { return new TaggedHandler(new TypeTag((byte) 4), (byte) 0); }
    @Override
    public Object getFlagValue() {
        // Each branch first touches its provider (supplier.get() or the holder value) and discards
        // the result. It then returns a boxed flag: 12 and 13 give Boolean, 15 gives Long, 16
        // gives Double, and 14, 17 and the default give Integer.
        switch (this.typeId) {
            case 12:
                SharedProvider.supplier.get();
                return new Boolean(((Boolean) BooleanFlagSource.builder.createBoolean(4, "", false).get()).booleanValue());
            case 13:
                List list = FlagDefaults.entries;
                MeasurementFlags flags = (MeasurementFlags) ConfigProvider.supplier.holder.value;

                return (Boolean) MeasurementFlags.REMOVE_CONFLICTING_FIRST_PARTY_APIS.get();
            case 14:
                List list2 = FlagDefaults.entries;
                MeasurementProvider.supplier.get();
                // The long is cast to int, so values outside int range wrap; the default -1 stays
                // -1.
                return (int) ((Long) MeasurementFlagSource.builder.createLong(41, "measurement.sgtm.batch.retry_max_count", -1L).get()).longValue();
            case 15:
                List list3 = FlagDefaults.entries;
                MeasurementProvider.supplier.get();
                return (Long) MeasurementFlagSource.builder.createLong(9, "measurement.upload.debug_upload_interval", 1000L).get();
            case 16:
                List list4 = FlagDefaults.entries;
                TestFlagProvider.supplier.get();
                PairHolder pair = TestFlags.holder;

                AtomicReferenceArray references = (AtomicReferenceArray) pair.references;
                // Slot 2 of the shared reference array caches the double flag, which is built
                // lazily from the pair's source value.
                CachedFlag flag = (CachedFlag) references.get(2);
                if (flag == null) {
                    LazyValue2 lazyValue = (LazyValue2) ((RechargeResultListener) pair.source).value;
                    flag = new DoubleFlag("measurement.test.double_flag", lazyValue);
                    CachedFlag existing;
                    // Only one instance is published; if another thread stored one first, that one is used.
                    do {
                        // compareAndSet succeeds only while slot 2 is still empty. On failure the
                        // slot is reread, and the loop retries if it reads empty again.
                        if (references.compareAndSet(2, null, flag)) {
                            CachedFlag created = flag;
                            return (Double) created.get();
                        }
                        existing = (CachedFlag) references.get(2);
                    } while (existing == null);
                    flag = existing;
                }
                return (Double) flag.get();
            case 17:
                List list5 = FlagDefaults.entries;
                MeasurementProvider.supplier.get();
                return (int) ((Long) MeasurementFlagSource.builder.createLong(59, "measurement.rb.attribution.max_retry_delay_seconds", 16L).get()).longValue();
            default:
                List list6 = FlagDefaults.entries;
                MeasurementProvider.supplier.get();
                return (int) ((Long) MeasurementFlagSource.builder.createLong(76, "measurement.upload.max_events_per_day", 100000L).get()).longValue();
        }
    }

    @Override
    public MessageLayout getMessageInfo(Class type) {
        // Only MessageBase subclasses are accepted. Their default instance is asked for its layout
        // through invokeDynamic(3, null).
        if (MessageBase.class.isAssignableFrom(type)) {
            try {
                return (MessageLayout) MessageBase.getDefaultInstance(type.asSubclass(MessageBase.class)).invokeDynamic(3, null);
            } catch (Exception e) {
                // A lookup that throws is reported through ExceptionHelper.fail; null is returned
                // if fail itself returns.
                ExceptionHelper.fail("Unable to get message info for ".concat(type.getName()), e);
                return null;
            }
        } else {
            // Other types are reported through ErrorLog.fail, and null follows if fail returns.
            ErrorLog.fail("Unsupported message type: ".concat(type.getName()));
            return null;
        }
    }
    @Override public boolean isMessageType(Class type) { return MessageBase.class.isAssignableFrom(type); }
}
