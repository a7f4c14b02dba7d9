/*
 * Packs many small, unrelated helper objects into one class. The byte tag, chosen at construction,
 * decides what primary and secondary hold, and each method casts those two fields to the types its
 * role needs, so a method works only on an instance built for that role. put2, takeFromBucket,
 * removeLast and toString case 1 share a circular doubly linked list anchored at a sentinel in
 * primary and a key-to-entry map in secondary. setPostCallback, consumeFlags, clearPreFlag and
 * remove2 share a record map in primary and a keyed array in secondary, and they return records to
 * a pool once no flag bit is left. loadBackendFactory and computeDigestKey cache their derived
 * values lazily.
 */
package unnamed;

import io.livekit.android.renderer.TextureViewRenderer;

import kotlin.coroutines.CoroutineContext;

import androidx.core.view.WindowInsetsCompat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.os.BaseBundle;
import android.view.View;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;
import androidx.fragment.app.Fragment;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds MultiTypeHolder's library roles: constraintlayout-core's goal-row accessor (12),
 * RecyclerView's ViewInfoStore (27), Glide's key pools and class caches, LocalBroadcastManager's
 * records, datatransport's backend discovery, camera-core's surface futures and quirks, stack
 * trimming, protobuf field writing, the insets dispatch and gradient/colour holders. tag picks the
 * role, as in MultiTypeHolder.
 */
public final class LibraryMultiTypeHolder implements ResultCallback, StackTrimmer, FieldWriter, ValueProvider, Provider3, Presenter, KeyFlagSetter {

    /**
     * Fixed for the life of the instance. get, handleFailure, onSuccess and toString switch on it,
     * and the other methods simply assume the fields match their role.
     */
    public final byte tag;
    /**
     * Untyped slot whose meaning depends on tag. It is public and mutable, and loadBackendFactory
     * replaces secondary after its first lookup.
     */
    public Object primary;
    public Object secondary;

    // ── 通用构造 ───────────────────────────────────────────────────────────────

    // 按 tag 初始化两个字段
    public LibraryMultiTypeHolder(byte tag) {
        this.tag = tag;
        // Tags without a case here fall to default, which gives a fresh sentinel GroupEntry and an
        // empty map. That is the layout the bucket methods and toString case 1 expect.
        switch (tag) {
            case 7:
                this.primary = new AtomicReference<>();
                this.secondary = new ik(0);
                return;
            case 10:
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                return;
            case 17:
                // Tag 17 keeps an ordered key list beside a key-to-list map, and getOrCreateList
                // keeps the two in step. findMatching walks the list, so the order in which keys
                // were first registered sets the order of its results.
                this.primary = new ArrayList<>();
                this.secondary = new HashMap<>();
                return;
            case 19:
                // Tag 19 layout: computeDigestKey reads and fills the cache in primary, and it
                // borrows digesters from the pool in secondary.
                this.primary = new LruCache2(1000L);
                this.secondary = PoolFactory.createSynchronized(10, new ConsentSettingsStore((byte) 10));
                return;
            case 23:
                this.primary = QuirkLookup.deviceQuirks.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
                this.secondary = QuirkLookup.deviceQuirks.get(PreviewGreenTintQuirk.class);
                return;
            case 27:
                // Tag 27 layout: primary maps holders to pooled HolderRecords, and secondary is
                // the keyed array that remove2 scans.
                this.primary = new ConfigSource(0);
                this.secondary = new LongKeyedArray();
                return;
            default:
                this.primary = new GroupEntry(null);
                this.secondary = new HashMap<>();
                return;
        }
    }

    /**
     * Takes secondary before primary, the reverse of the four-argument constructor, so callers
     * must not swap the arguments. Nothing is initialised from the tag here.
     */
    public LibraryMultiTypeHolder(Object secondary, Object primary, byte tag) { this.tag = tag; this.secondary = secondary; this.primary = primary; }

    /**
     * Stores both values as given, with no tag-based defaults.
     */
    public LibraryMultiTypeHolder(byte tag, Object primary, Object secondary, boolean extra) {
        this.tag = tag;
        this.primary = primary;
        this.secondary = secondary;
    }

    // ── tag 4：Scope2 ──────────────────────────────────────────────────────

    public LibraryMultiTypeHolder(Scope2 scope) {
        this.tag = 4;
        this.primary = scope;
        // The support fragment wins when present. The framework fragment is consulted only when it
        // is null, and if both are null, secondary is null, so getHostActivity returns null.
        Fragment f1 = (Fragment) scope.supportFragment;
        Activity act;
        if (f1 != null) {
            act = f1.getActivity();
        } else {
            android.app.Fragment f2 = (android.app.Fragment) scope.frameworkFragment;
            if (f2 != null) act = f2.getActivity();
            else act = null;
        }
        // The activity is captured once here. getHostActivity returns this snapshot rather than
        // asking the fragment again.
        this.secondary = act;
    }

    // ── tag 6：StackTrimmer[] ───────────────────────────────────────────────

    public LibraryMultiTypeHolder(StackTrimmer[] stages) {
        this.tag = 6;
        this.primary = stages;
        // Fallback trimmer that trimStackTrace applies when the stages still leave more than 1024
        // elements.
        this.secondary = new TypeTag((byte) 8);
    }

    // ── tag 11：菜单弹窗 ─────────────────────────────────────────────────────

    public LibraryMultiTypeHolder(Context context, View anchor, int gravity) {
        this.tag = 11;
        Menu2 menu2 = new Menu2(context);
        // The menu is created first so its callback can point back at this holder before the popup
        // helper is built around it.
        this.primary = menu2;
        menu2.callback = new LibraryMultiTypeHelper(this);
        zg3 helper = new zg3(0, gravity, menu2, context, anchor, false);
        this.secondary = helper;
        helper.g = 17;
        helper.k = new PopupDismissListener();
    }

    // ── tag 12 ──────────────────────────────────────────────────────────────

    public LibraryMultiTypeHolder(o54 row) {
        this.tag = 12;
        // Only secondary is set, so primary stays null and toString case 12 skips its nine-value
        // loop.
        this.secondary = row;
    }

    // ── tag 0：渐变色 ───────────────────────────────────────────────────────

    public LibraryMultiTypeHolder(ArrayList colors, ArrayList stops) {
        this.tag = 0;
        // colors and stops must be parallel lists of non-null Integer and Float. A shorter stops
        // list throws IndexOutOfBoundsException, and a null element fails when unboxed.
        int size = colors.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = (Integer) colors.get(i);
            ((float[]) this.secondary)[i] = (Float) stops.get(i);
        }
    }

    public LibraryMultiTypeHolder(int c1, int c2) {
        this.tag = 0;
        // Two colours are placed at the ends, 0 and 1. The three-colour form below adds a midpoint
        // at 0.5.
        this.primary = new int[]{c1, c2};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    public LibraryMultiTypeHolder(int c1, int c2, int c3) {
        this.tag = 0;
        this.primary = new int[]{c1, c2, c3};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    // ── tag 24：资源包名 ────────────────────────────────────────────────────

    public LibraryMultiTypeHolder(Context context, byte tag) {
        this.tag = tag;
        switch (tag) {
            case 24: {
                // Resolves the package that owns a known Google Play services string.
                // getStringResource then looks identifiers up in that package instead of the app's
                // own.
                Preconditions2.checkNotNull(context);
                Resources res = context.getResources();
                this.primary = res;
                this.secondary = res.getResourcePackageName(GmsStrings.common_google_play_services_unknown_issue);
                return;
            }
            default:
                // Other tags keep the context in primary and leave secondary null.
                // loadBackendFactory treats that null as "map not built yet".
                this.secondary = null;
                this.primary = context;
                return;
        }
    }

    // ── tag 9：Object + ArrayList ───────────────────────────────────────────

    public LibraryMultiTypeHolder(Object obj) {
        // Tag 9: secondary is the described object, and primary collects the "key=value" strings
        // that addParam builds and toString case 9 prints.
        this.tag = 9;
        this.secondary = obj;
        this.primary = new ArrayList();
    }

    /**
     * primary is a one-element int array used as a shared cursor into the byte array in secondary.
     * Each call fills length bytes at the cursor and then advances it, so starting at 0, lengths 4
     * then 2 fill [0,4) then [4,6). If the read throws, the cursor is not advanced, but the source
     * is still closed.
     */
    @Override public final void writeField(ByteSource source, int length) throws IOException {
        int[] offset = (int[]) this.primary;
        try {
            source.read((byte[]) this.secondary, offset[0], length);
            offset[0] += length;
        } finally {
            source.close();
        }
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        // Traces of 1024 elements or fewer come back unchanged. Longer ones go through the stages
        // and then, if still over 1024, through the fallback in secondary.
        if (elements.length <= 1024) return elements;
        StackTrimmer[] stages = (StackTrimmer[]) this.primary;
        StackTraceElement[] current = elements;
        for (int i = 0; i < 1; i++) {
            StackTrimmer stage = stages[i];
            if (current.length <= 1024) break;
            current = stage.trimStackTrace(elements);
        }
        return current.length > 1024 ? ((TypeTag) this.secondary).trimStackTrace(current) : current;
    }

    /**
     * The value comes before the key. String.valueOf turns a null value into "null", so key "id"
     * with value 7 gives "id=7". The builder is presized to the exact length.
     */
    public void addParam(Object value, String key) {
        String kStr = key;
        String vStr = String.valueOf(value);
        String entry = MiscUtils.appendThree(
                new StringBuilder(kStr.length() + 1 + vStr.length()), kStr, "=", vStr);
        ((ArrayList<String>) this.primary).add(entry);
    }

    /**
     * Reuses the holder's existing record or obtains a pooled one. It then stores the post info
     * and sets bit 8, which consumeFlags treats as the post flag.
     */
    public void setPostCallback(androidx.recyclerview.widget.o holder, ItemRange cb) {
        ConfigSource source = (ConfigSource) this.primary;
        HolderRecord info = (HolderRecord) source.get(holder);
        if (info == null) {
            info = HolderRecord.obtain();
            source.put(holder, info);
        }
        info.postInfo = cb;
        info.flags |= 8;
    }

    /**
     * On the first call, builds a name-to-class map from the manifest metadata of the discovery
     * service and caches it in secondary, so later calls skip PackageManager. 128 is
     * PackageManager.GET_META_DATA, which is needed for metaData to be filled.
     */
    public CctBackendFactory loadBackendFactory(String name) {
        Map map = (Map) this.secondary;
        if (map == null) {
            Context context = (Context) this.primary;
            BaseBundle metaData = null;
            try {
                PackageManager pm = context.getPackageManager();
                if (pm != null) {
                    ComponentName cn = new ComponentName(context, TransportBackendDiscovery.class);
                    ServiceInfo si = pm.getServiceInfo(cn, 128);
                    if (si != null) metaData = si.metaData;
                }
            } catch (PackageManager.NameNotFoundException e) {}
            if (metaData == null) {
                // A missing service or missing metadata is cached as an empty map, so the lookup
                // is not repeated and every name then yields null.
                map = Collections.EMPTY_MAP;
            } else {
                HashMap hmap = new HashMap();
                for (String key : metaData.keySet()) {
                    Object v = metaData.get(key);
                    // For metadata "backend:pkg.Factory" = "a, b", both "a" and "b" map to
                    // "pkg.Factory". substring(8) strips the eight-character prefix. split with -1
                    // keeps empty pieces, which the isEmpty check then drops.
                    if (v instanceof String && key.startsWith("backend:")) {
                        String cs = (String) v;
                        String[] parts = cs.split(",", -1);
                        for (String part : parts) {
                            String trimmed = part.trim();
                            if (!trimmed.isEmpty()) hmap.put(trimmed, key.substring(8));
                        }
                    }
                }
                map = hmap;
            }
            this.secondary = map;
        }
        // An unknown name gives null. Failures to load the class or to run its no-argument
        // constructor also return null instead of throwing.
        String cls = (String) map.get(name);
        if (cls == null) return null;
        try {
            Class<?> cl = Class.forName(cls);
            Constructor<? extends CctBackendFactory> ctor =
                    cl.asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]);
            return ctor.newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            String unused = "Class " + cls + " is not found.";
            return null;
        } catch (IllegalAccessException e) {
            String unused = "Could not instantiate " + cls + ".";
            return null;
        } catch (InstantiationException e) {
            String unused = "Could not instantiate " + cls + ".";
            return null;
        } catch (NoSuchMethodException e) {
            String unused = "Could not instantiate ".concat(cls);
            return null;
        } catch (InvocationTargetException e) {
            String unused = "Could not instantiate ".concat(cls);
            return null;
        }
    }

    /**
     * Finds or creates the entry for key, moves it to the front, and pops its newest value. With
     * entries [a, b] it returns b and leaves [a]. An empty entry returns null but still moves to
     * the front. offer() is called on the passed key only when an equal key is already stored.
     */
    public Object takeFromBucket(ProviderInterface key) {
        HashMap bucheMap = (HashMap) this.secondary;
        GroupEntry response = (GroupEntry) bucheMap.get(key);
        if (response == null) {
            response = new GroupEntry(key);
            bucheMap.put(key, response);
        } else {
            key.offer();
        }

        // 移动到链表头部
        GroupEntry strategy = response.prev;
        strategy.next = response.next;
        response.next.prev = strategy;

        // Relinking right after the sentinel marks the entry most recently used. removeLast starts
        // from sentinel.prev, the opposite end.
        GroupEntry headSentinel = (GroupEntry) this.primary;
        response.prev = headSentinel;
        response.next = headSentinel.next;
        response.next.prev = response;
        response.prev.next = response;
        ArrayList<Object> list = response.entries;
        if ((list != null ? list.size() : 0) > 0) {
            ArrayList<Object> valueList = response.entries;
            return valueList.remove(valueList.size() - 1);
        }
        return null;
    }

    /**
     * Synchronized so the key list and the map change together. The returned list is the live
     * stored list, not a copy.
     */
    public synchronized List getOrCreateList(String key) {
        if (!((ArrayList<String>) this.primary).contains(key)) {
            ((ArrayList<String>) this.primary).add(key);
        }
        List list = (List) ((HashMap) this.secondary).get(key);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.secondary).put(key, list);
        }
        return list;
    }

    /**
     * Each call asks the providers again and builds a new object. In tag 18 the clock is resolved
     * now, while the scheduler-config provider is passed on unresolved.
     */
    @Override public Object get() {
        switch (this.tag) {
            case 18: {
                NetworkLogger callback = new NetworkLogger((byte) 11);
                EasingBase executor = new EasingBase((byte) 11);
                Provider3 clockProvider = ((Provider3) this.primary);
                Provider3 schedulerConfigProvider = (Provider3) this.secondary;
                SchemaHelper clock = (SchemaHelper) clockProvider.get();
                fs storageConfig = fs.f;
                return new PersistentEventStore(callback, executor, storageConfig, clock, schedulerConfigProvider);
            }
            case 16: {
                BackingStore preconditions = (BackingStore) ((ValueProvider) this.primary).get();
                CoroutineContext context = (CoroutineContext) ((e5) this.secondary).a;
                return new StoreController(preconditions, context);
            }
            default: {
                InjectedValue innerProvider = (InjectedValue) ((ValueProvider) this.primary).get();
                InjectedValue outerProvider = (InjectedValue) ((ValueProvider) this.secondary).get();
                return new InjectedPair(innerProvider, outerProvider);
            }
        }
    }

    /**
     * An entry matches when its dataClass accepts reqP and its resourceClass is assignable to
     * resP. For example, dataClass List with reqP ArrayList, and resourceClass String with resP
     * Object, is a match. Duplicate resource classes keep only their first position.
     */
    public synchronized ArrayList findMatching(Class<?> reqP, Class<?> resP) {
        ArrayList result = new ArrayList();
        for (String eventType : (ArrayList<String>) this.primary) {
            List group = (List) ((HashMap) this.secondary).get(eventType);
            if (group == null) continue;
            for (DecoderEntry sub : (List<DecoderEntry>) group) {
                boolean matched = sub.dataClass.isAssignableFrom(reqP) && resP.isAssignableFrom(sub.resourceClass);
                if (matched && !result.contains(sub.resourceClass)) result.add(sub.resourceClass);
            }
        }
        return result;
    }

    /**
     * The cache is read under its own lock, but hashing runs outside it so other lookups are not
     * blocked. Two threads may therefore compute the same key, and both store the same string.
     */
    public String computeDigestKey(CacheKey id) {
        String value;
        synchronized (this.primary) {
            value = (String) ((LruCache2) this.primary).get(id);
        }
        if (value == null) {
            DigestHolder digester = (DigestHolder) ((ExtendedSurfaceConfig) this.secondary).acquire();
            try {
                id.updateDigest(digester.messageDigest);
                byte[] digest = digester.messageDigest.digest();
                // The shared buffer is guarded by its own lock. Each byte becomes two characters,
                // high nibble first, so 0xA7 picks index 10 then index 7. The whole buffer becomes
                // the string, so its length must be twice the digest length.
                char[] chars = HexEncoding.sharedBuffer;
                synchronized (chars) {
                    for (int j = 0; j < digest.length; j++) {
                        byte digestByte = digest[j];
                        int high = (digestByte & 0xFF) >>> 4;
                        int low = digestByte & 0x0F;
                        char[] hexArray = HexEncoding.hexDigits;
                        chars[j * 2] = hexArray[high];
                        chars[j * 2 + 1] = hexArray[low];
                    }
                    value = new String(chars);
                }
            } finally {
                ((ExtendedSurfaceConfig) this.secondary).release(digester);
            }
        }
        // Runs on cache hits as well, re-putting the value that was just read.
        synchronized (this.primary) {
            ((LruCache2) this.primary).put(id, value);
            return value;
        }
    }

    /**
     * getIdentifier returns 0 for an unknown name, which is reported as null instead of letting
     * getString throw.
     */
    public String getStringResource(String textId) {
        String getIdentifier = (String) this.secondary;
        Resources accessibility = (Resources) this.primary;
        int hasLabel = accessibility.getIdentifier(textId, "string", getIdentifier);
        return hasLabel == 0 ? null : accessibility.getString(hasLabel);
    }

    /**
     * Clears the requested bits, then returns the pre info for flags 4 or the post info for flags
     * 8. Any other flags value is reported through ErrorLog.fail after the bits are already
     * cleared. A record holding none of the requested bits is left untouched.
     */
    public ItemRange consumeFlags(androidx.recyclerview.widget.o holder, int flags) {
        ConfigSource source = (ConfigSource) this.primary;
        int idx = source.indexOf(holder);
        if (idx < 0) return null;
        HolderRecord info = (HolderRecord) source.valueAt(idx);
        if (info == null || (info.flags & flags) == 0) return null;
        int remaining = info.flags & ~flags;
        info.flags = remaining;
        ItemRange result = null;
        if (flags == 4) result = info.preInfo;
        else {
            if (flags == 8) result = info.postInfo;
            else {
                ErrorLog.fail("Must provide flag PRE or POST");
                return null;
            }
        }
        // Bit 1 does not keep a record alive. With flags 1|8, consuming 8 leaves 1, and 1 & 12 is
        // 0, so the record is removed and recycled. With flags 12, consuming 4 leaves 8, and the
        // record stays.
        if ((remaining & 12) == 0) {
            source.removeAt(idx);
            info.flags = 0;
            info.preInfo = null;
            info.postInfo = null;
            HolderRecord.pool.release(info);
        }
        return result;
    }

    /**
     * A new entry is linked just before the sentinel, at the least recently used end, until
     * takeFromBucket moves it forward. Values pile up per key, and the last one added is taken
     * first.
     */
    public void put2(ProviderInterface key, Object value) {
        HashMap bucheMap = (HashMap) this.secondary;
        GroupEntry response = (GroupEntry) bucheMap.get(key);
        if (response == null) {
            response = new GroupEntry(key);
            response.prev = response;
            // 追加到链表尾部
            GroupEntry headSentinel = (GroupEntry) this.primary;
            response.prev = headSentinel.prev;
            response.next = headSentinel;
            headSentinel.prev = response;
            response.prev.next = response;
            bucheMap.put(key, response);
        } else {
            key.offer();
        }
        ArrayList<Object> result = response.entries;
        if (result == null) {
            result = new ArrayList<Object>();
            response.entries = result;
        }
        result.add(value);
    }

    /**
     * Clears only bit 1. A holder without a record is ignored, and the record is not released even
     * if its flags reach 0.
     */
    public void clearPreFlag(androidx.recyclerview.widget.o holder) {
        ConfigSource source = (ConfigSource) this.primary;
        HolderRecord info = (HolderRecord) source.get(holder);
        if (info == null) return;
        info.flags &= ~1;
    }

    /**
     * Walks from the least recently used end and returns the newest value of the first non-empty
     * entry. Empty entries met on the way are unlinked, dropped from the map, and their key is
     * offered. It returns null once only the sentinel is left.
     */
    public Object removeLast() {
        GroupEntry headSentinel = (GroupEntry) this.primary;
        GroupEntry cur = headSentinel.prev;
        while (true) {
            if (cur.equals(headSentinel)) return null;
            Object key = cur.key;
            ArrayList<Object> valueList = cur.entries;
            int size = 0;
            Object val = null;
            if (valueList != null) size = cur.entries.size();
            if (size > 0) {
                ArrayList<Object> innerResult = cur.entries;
                val = innerResult.remove(innerResult.size() - 1);
            }
            if (val != null) return val;
            GroupEntry prev = cur.prev, next = cur.next;
            prev.next = next;
            next.prev = prev;
            ((HashMap) this.secondary).remove(key);
            ((ProviderInterface) key).offer();
            // cur.prev is still valid because unlinking changed only the neighbours' links, not
            // cur's own.
            cur = cur.prev;
        }
    }

    /**
     * Tag 25: a cancellation cancels the future in secondary without interrupting it. Any other
     * failure still completes the completer with null, so anyone waiting on it is released. Every
     * other tag rethrows t wrapped.
     */
    @Override public void handleFailure(Throwable t) {
        switch (this.tag) {
            case 25:
                if (t instanceof CancelledRequestException) {
                    CancellableFuture future = (CancellableFuture) this.secondary;
                    StateCheck.require(null, future.cancel(false));
                } else {
                    ResultCompleter req = (ResultCompleter) this.primary;
                    StateCheck.require(null, req.complete(null));
                }
                break;
            default: throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", t);
        }
    }


    /**
     * The default branch rejects result code 3 first. It then releases the SurfaceTexture before
     * clearing the renderer's releaseFuture.
     */
    @Override public void onSuccess(Object result) {
        switch (this.tag) {
            case 25: {
                ResultCompleter completer = (ResultCompleter) this.primary;
                StateCheck.require(null, completer.complete(null));
                break;
            }
            default: {
                SurfaceResult result2 = (SurfaceResult) result;
                boolean cond = result2.resultCode != 3;
                StateCheck.require("Unexpected result from SurfaceRequest. Surface was provided twice.", cond);
                DebugFlags.debug("TextureViewImpl");
                ((SurfaceTexture) this.primary).release();
                MultiSurfaceTextureListener listener = (MultiSurfaceTextureListener) this.secondary;
                TextureViewRenderer textureView = (TextureViewRenderer) listener.target;
                if (textureView.releaseFuture != null) textureView.releaseFuture = null;
                break;
            }
        }
    }

    /**
     * Scans from the end for the holder by identity and handles only the first match. It writes
     * the shared LOCK marker into that slot and sets garbage, leaving compaction to the array. It
     * then drops and recycles the holder's record, if any.
     */
    public void remove2(androidx.recyclerview.widget.o holder) {
        LongKeyedArray weakRef = (LongKeyedArray) this.secondary;
        for (int i = weakRef.size() - 1; i >= 0; i--) {
            if (holder == weakRef.valueAt(i)) {
                Object o = weakRef.values[i];
                Object lock = SyncLock.LOCK;
                if (o != lock) {
                    weakRef.values[i] = lock;
                    weakRef.garbage = true;
                }
                break;
            }
        }
        ConfigSource source = (ConfigSource) this.primary;
        HolderRecord info = (HolderRecord) source.remove(holder);
        if (info != null) {
            info.flags = 0;
            info.preInfo = null;
            info.postInfo = null;
            HolderRecord.pool.release(info);
        }
    }

    /**
     * The stored padding is copied into a fresh IntQuad. Whatever dispatchInsets does to its
     * argument then leaves the stored values intact for the next insets pass.
     */
    @Override public WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        Handler2 scrollingViewBehavior = (Handler2) this.primary;
        IntQuad padding = (IntQuad) this.secondary;
        IntQuad tmp = new IntQuad();
        tmp.left = padding.left;
        tmp.top = padding.top;
        tmp.right = padding.right;
        tmp.bottom = padding.bottom;
        return scrollingViewBehavior.dispatchInsets(view, insets, tmp);
    }

    /**
     * Uses the same fragment preference as the constructor. With neither fragment set, the call
     * does nothing.
     */
    @Override public void startActivityForResult(Intent intent, int i) {
        Scope2 host = (Scope2) this.primary;
        Fragment f1 = (Fragment) host.supportFragment;
        android.app.Fragment f2;
        if (f1 != null) {
            f1.startActivityForResult(intent, i);
        } else {
            f2 = (android.app.Fragment) host.frameworkFragment;
            if (f2 != null) f2.startActivityForResult(intent, i);
        }
    }

    @Override public Activity getHostActivity() { return (Activity) this.secondary; }

    /**
     * Tag 1 lists entries from front to back with their value counts, for example
     * "GroupedLinkedMap( {a:2}, {b:0} )", after dropping the trailing ", ". Tag 9 gives
     * "SimpleName{k=v, k2=v2}". Tag 12 prints the nine values of r and then primary.
     */
    @Override public String toString() {
        StringBuilder sb;
        switch (this.tag) {
            case 1: {
                sb = new StringBuilder("GroupedLinkedMap( ");
                GroupEntry head = (GroupEntry) this.primary;
                GroupEntry cur = head.next;
                boolean extraMade = false;
                while (true) {
                    if (cur.equals(head)) break;
                    extraMade = true;
                    sb.append('{').append(cur.key).append(':');
                    int size = 0;
                    if (cur.entries != null) size = cur.entries.size();
                    sb.append(size).append("}, ");
                    cur = cur.next;
                }
                if (extraMade) sb.delete(sb.length() - 2, sb.length());
                return sb.append(" )").toString();
            }
            case 9: {
                sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName()).append('{');
                ArrayList<String> list = (ArrayList<String>) this.primary;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    sb.append(list.get(i));
                    if (i < size - 1) sb.append(", ");
                }
                return sb.append('}').toString();
            }
            case 12: {
                String s = "[ ";
                if ((p65) this.primary != null) {
                    for (int i = 0; i < 9; i++)
                        s = s + ((p65) this.primary).r[i] + " ";
                }
                return ClassMapper.concatToBuilder(s, "] ").append((p65) this.primary).toString();
            }
            default: return super.toString();
        }
    }
}
