/*
 * Holds one of several unrelated roles in four shared fields, and which role applies depends on
 * the constructor used. Firebase's auto-init flag is read from preferences, then from the
 * manifest, then from the data-collection setting. A preference value is read lazily and cached.
 * One role is a serial executor: enqueue and runNext share a queue and a busy flag under one
 * monitor. In the QR role, visitEdges and putBestEdge fill a table of cheapest edges that
 * buildResult walks forward. Other roles cover a disk-cache editor, the token and profile change
 * receivers, and plain holders for responses, sessions and adapter state.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;

import com.google.android.gms.common.internal.Preconditions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;

import com.facebook.login.widget.LoginButton;
import com.facebook.login.widget.ProfilePictureView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds ConfigHolder3's library roles: Facebook SDK's access-token and profile trackers, zxing's
 * MinimalEncoder edges and result, DiskLruCache's editor, firebase-messaging's auto-init flag, a
 * serial executor (9), tink's key registry (12), a preference-backed value, an image response, a
 * consent flag, ConcatAdapter's controller state, a request body encoder and a session result.
 * ConfigHolder3 keeps the chat's media picker.
 */
public final class LibraryConfigHolder3 {
    public static final int EC_LEVEL_LOW = 0;

    /**
     * Meaning depends on the role. For the serial executor, lock is the monitor, state the queue
     * and initialized marks a running task. For a preference value, helper is the store, lock the
     * key, state the cached value and initialized whether it was read.
     */
    public Object helper;
    public final Object lock;
    public Object state;
    public boolean initialized;

    /**
     * Mode 9 builds the serial executor. Mode 12 builds registry state from the global flag. Any
     * other mode registers a receiver for access-token change broadcasts.
     */
    public LibraryConfigHolder3(byte mode) {
        switch (mode) {
            case 9:
                this.lock = new Object();
                this.state = new ArrayDeque<>();
                this.helper = new AtomicReference<>();
                return;
            case 12: {
                this.lock = new ArrayList<>();
                boolean enabled = ((AtomicBoolean) FlagHolder.current.value).get();
                ConfigEntry entry = null;
                // When the global flag is false, state takes the default entry; when it is true,
                // state stays null.
                if (!enabled) {
                    try {
                        if (false) {
                            throw (GeneralSecurityException) null;
                        }
                        entry = DefaultConfigs.entry;
                    } catch (GeneralSecurityException e) {
                        Failures.raise(e);
                        throw null;
                    }
                }
                this.state = entry;
                this.helper = new HashMap<>();
                this.initialized = false;
                return;
            }
            default: {
                SdkValidator.checkInitialized();

                ChangeReceiver receiver = new ChangeReceiver(this, (byte)1);
                this.lock = receiver;
                LibrarySharedState sharedState = LibrarySharedState.getSharedInstance(SdkContext.getContext());
                this.state = sharedState;

                // On a freshly built object the flag is still false, so the receiver is registered
                // here and the flag records that it was.
                if (!this.initialized) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED");
                    sharedState.registerReceiver(receiver, filter);
                    this.initialized = true;
                }
                return;
            }
        }
    }

    /**
     * Runs the default branch, since 5 matches no case, so the token receiver is registered before
     * the button is stored.
     */
    public LibraryConfigHolder3(LoginButton loginButton) {
        this((byte)5);
        this.helper = loginButton;
    }

    /**
     * The edge lands in the row for the position after its characters: with end 2 and
     * characterLength 3 it goes to edges[5]. Within that row's encoder cell, each mode has one
     * slot holding the cheapest edge. On equal cost the existing edge is kept. An unrecognised
     * mode is reported and nothing is stored.
     */
    public static void putBestEdge(EncodeEdge[][][] edges, int end, EncodeEdge edge) {
        EncodeEdge[] modeEdges = edges[end + edge.characterLength][edge.charsetEncoderIndex];
        int modeIdx;
        switch (edge.mode.ordinal()) {
            case 1:
                modeIdx = 2;
                break;
            case 2:
                modeIdx = 1;
                break;
            case 4:
                modeIdx = 3;
                break;
            case 6:
                modeIdx = 0;
                break;
            default:
                FocusHelper.reportInvalid(edge.mode, "Illegal mode ");
                return;
        }
        EncodeEdge minEdge = modeEdges[modeIdx];
        if (minEdge == null || minEdge.cost > edge.cost) {
            modeEdges[modeIdx] = edge;
        }
    }

    /**
     * Checks by mode ordinal: 1 accepts '0' to '9', 2 uses the alphanumeric table, 6 the kanji
     * test and 4 accepts any character.
     */
    public static boolean isValidChar(EncodeMode mode, char c) {
        switch (mode.ordinal()) {
            case 1:
                if ('0' <= c && c <= '9') {
                    return true;
                } else {
                    return false;
                }

            case 2:
                final int[] ALPHANUMERIC_MAP = CharTables.alphanumericCodes;
                int byteMode;
                // Only characters below 96 are looked up in the table, and an entry of -1 means
                // the character is not allowed.
                if (c < 96) {
                    byteMode = ALPHANUMERIC_MAP[c];
                } else {
                    byteMode = -1;
                }
                if (byteMode == -1) {
                    return false;
                } else {
                    return true;
                }

            case 6:
                return CharTables.isKanji(String.valueOf(c));

            case 4:
                return true;

            default:
                return false;
        }
    }

    public static QrVersion charCountIndicator(int version) {
        // The result of decrementNonZero picks one of three versions: one for 1, one for 0 and one
        // for any other value.
        switch (MiscUtils.decrementNonZero(version)) {
            case 1:
                return QrVersion.forNumber(26);

            case 0:
                return QrVersion.forNumber(9);

            default:
                return QrVersion.forNumber(40);
        }
    }

    /**
     * Completes this editor's edit as successful.
     */
    public void save() throws IOException {
        DiskCache diskCache = (DiskCache)this.helper;
        diskCache.completeEdit(this, true);
    }

    /**
     * From position index, with info as the edge that reached it (null at the start), offers one
     * candidate edge per encodable mode. Each candidate is kept only if it beats the slot's
     * current edge.
     */
    public void visitEdges(QrVersion ver, EncodeEdge[][][] edges, int index, EncodeEdge info) {
        String input = (String)this.lock;
        CharsetEncoderIndexer charsetEncoderIndexer = (CharsetEncoderIndexer)this.state;

        int encoderEnd = charsetEncoderIndexer.encoders.length;

        // When the preferred encoder can encode the character, only that encoder is tried.
        int charsetEncoderIndex = charsetEncoderIndexer.priorityIndex;
        if (charsetEncoderIndex >= 0 && charsetEncoderIndexer.canEncode(input.charAt(index), charsetEncoderIndex)) {
            encoderEnd = charsetEncoderIndex + 1;
        } else {
            charsetEncoderIndex = 0;
        }

        // Runs just once for the preferred encoder when it can encode the character; otherwise it
        // tries every encoder from 0.
        for (; charsetEncoderIndex < encoderEnd; charsetEncoderIndex++) {
            if (charsetEncoderIndexer.canEncode(input.charAt(index), charsetEncoderIndex)) {
                putBestEdge(edges, index,
                        new EncodeEdge(this, EncodeMode.BYTE, index, charsetEncoderIndex, 1, info, ver));
            }
        }

        char c = input.charAt(index);
        if (isValidChar(EncodeMode.KANJI, c)) {
            putBestEdge(edges, index,
                    new EncodeEdge(this, EncodeMode.KANJI, index, 0, 1, info, ver));
        }

        final int inputLength = input.length();

        // An alphanumeric edge takes two characters when the next one also qualifies: "AB" at 0
        // gives 2, while a lone final "A" gives 1.
        if (isValidChar(EncodeMode.ALPHANUMERIC, input.charAt(index))) {
            int charwordCount;
            if (index + 1 < inputLength && isValidChar(EncodeMode.ALPHANUMERIC, input.charAt(index + 1))) {
                charwordCount = 2;
            } else {
                charwordCount = 1;
            }

            putBestEdge(edges, index,
                    new EncodeEdge(
                            this,
                            EncodeMode.ALPHANUMERIC,
                            index,
                            0,
                            charwordCount,
                            info,
                            ver
                    ));
        }

        // A numeric edge takes up to three digits: "12a" at 0 gives 2, and "123" gives 3.
        if (isValidChar(EncodeMode.NUMERIC, input.charAt(index))) {
            int charwordCount;
            if (index + 1 < inputLength && isValidChar(EncodeMode.NUMERIC, input.charAt(index + 1))) {
                if (index + 2 < inputLength && isValidChar(EncodeMode.NUMERIC, input.charAt(index + 2))) {
                    charwordCount = 3;
                } else {
                    charwordCount = 2;
                }
            } else {
                charwordCount = 1;
            }

            putBestEdge(edges, index,
                    new EncodeEdge(
                            this,
                            EncodeMode.NUMERIC,
                            index,
                            0,
                            charwordCount,
                            info,
                            ver
                    ));
        }
    }

    public ExtendedSurfaceConfig buildResult(QrVersion ver) throws EncodeException {
        String input = (String)this.lock;
        final int inputLength = input.length();

        // Create and populate a 3D array of nodes. The first dimension is |input| + 1, other
        // dimensions are the number of accepted charset encoders, and the number of modes.
        final CharsetEncoder[] charsetEncoders = ((CharsetEncoderIndexer) this.state).encoders;
        final int encoderCount = charsetEncoders.length;

        // The extra row holds edges that end after the last character. Seeding from 0 with no
        // previous edge starts every path.
        EncodeEdge[][][] top = new EncodeEdge[inputLength + 1][encoderCount][4];
        visitEdges(ver, top, 0, null);
        // Rows are walked in increasing order, and each edge moves forward at least one character.
        // So a row's slots are final before they are extended. Edges in the last row are not
        // extended.
        for (int i = 1; i <= inputLength; i++) {
            for (int j = 0; j < encoderCount; j++) {
                for (int k = 0; k < 4; k++) {
                    EncodeEdge edge = top[i][j][k];
                    if (edge != null && i < inputLength) {
                        visitEdges(ver, top, i, edge);
                    }
                }
            }
        }

        // Pick the best edge.
        int charsetEncoderIndex = -1;
        int modeIdx = -1;
        int minCost = Integer.MAX_VALUE;
        // The strict comparison keeps the first cheapest edge in encoder-then-slot order.
        for (int j = 0; j < encoderCount; j++) {
            for (int k = 0; k < 4; k++) {
                EncodeEdge edge = top[inputLength][j][k];
                if (edge != null && edge.cost < minCost) {
                    minCost = edge.cost;
                    charsetEncoderIndex = j;
                    modeIdx = k;
                }
            }
        }
        // Reached when no edge covers the whole input.
        if (charsetEncoderIndex < 0) {
            throw new EncodeException(ClassMapper.join("Internal error: failed to encode \"", input, "\""));
        }

        // The result wraps the cheapest edge ending after the last character.
        return new ExtendedSurfaceConfig(this, ver, top[inputLength][charsetEncoderIndex][modeIdx]);
    }

    public File getCacheFile() {
        DiskCache outer = (DiskCache)this.helper;
        synchronized (outer) {
            DiskCacheEntry entry = (DiskCacheEntry)this.lock;
            // Only the entry's current editor may ask for the file.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // For an entry not yet readable, slot 0 records that a value is being written.
            if (!entry.readable) {
                ((boolean[])this.state)[0] = true;
            }
            final int n = 0;
            File file = entry.getFile(n);
            DiskCache cache = (DiskCache)this.helper;
            // Creates the cache directory so the caller can write the returned file.
            cache.directory.mkdirs();
            return file;
        }
    }

    /**
     * Runs its body once per instance. An explicit flag is stored in state. When there is none, a
     * handler is subscribed on the bus's executor.
     */
    public synchronized void ensureInitialized() {
        if (this.initialized) {
            return;
        }

        Object obj = this.readAutoInitFlag();
        this.state = (Boolean) obj;
        if (obj == null) {
            FocusHelper handler = new FocusHelper((byte)17);
            EventBus bus = (EventBus)(EventSubscriber)this.lock;
            bus.subscribe(bus.executor, handler);
        }

        this.initialized = true;
    }

    /**
     * An explicit flag wins; with none, the app's data-collection setting decides.
     */
    public synchronized boolean isAutoInitEnabled() {
        this.ensureInitialized();
        Boolean obj = (Boolean)this.state;
        if (obj != null) {
            return (boolean)obj;
        }
        return ((FirebaseMessaging)this.helper).a.isDataCollectionEnabled();
    }

    /**
     * The stored "auto_init" preference comes first, then the manifest meta-data key. It returns
     * null when neither is set or the package lookup fails.
     */
    public Boolean readAutoInitFlag() {
        AppHandle app = ((FirebaseMessaging)this.helper).a;
        app.ensureActive();
        final Context context = app.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false);
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }

    /**
     * While a task runs, new work is queued. Otherwise this call marks a task as running and
     * executes it outside the lock, so executor work never runs while the monitor is held.
     */
    public void enqueue(Runnable r, Executor e) {
        synchronized (this.lock) {
            if (this.initialized) {
                ((ArrayDeque<ExecutorRunnablePair>)this.state).add(new ExecutorRunnablePair(r, e));
                return;
            }

            this.initialized = true;
        }

        this.executeNow(r, e);
    }

    /**
     * Reads the preference once. A missing key caches null, and later calls return the cache
     * without touching preferences.
     */
    public String getStoredValue() {
        if (!this.initialized) {
            this.initialized = true;
            PreferenceStore pref = (PreferenceStore)this.helper;
            String key = (String)this.lock;
            this.state = pref.getPreferences().getString(key, null);
        }

        return (String)this.state;
    }

    /**
     * apply writes in the background, so the cached state is updated here to match the new value
     * right away.
     */
    public void setStoredValue(String newValue) {
        PreferenceStore pref = (PreferenceStore)this.helper;
        String key = (String)this.lock;
        SharedPreferences.Editor editor = pref.getPreferences().edit();
        editor.putString(key, newValue);
        editor.apply();
        this.state = newValue;
    }

    /**
     * An empty queue clears the running flag, so the next enqueue executes directly. Otherwise the
     * oldest pair is taken under the lock and run outside it.
     */
    public void runNext() {
        ExecutorRunnablePair next;
        synchronized (this.lock) {
            if (((ArrayDeque<ExecutorRunnablePair>)this.state).isEmpty()) {
                this.initialized = false;
                return;
            }

            next = ((ArrayDeque<ExecutorRunnablePair>)this.state).remove();
        }

        Executor executor = next.executor;
        this.executeNow(next.runnable, executor);
    }

    /**
     * The task is wrapped with this holder. A rejected task is dropped and the next queued one is
     * tried at once.
     */
    public void executeNow(Runnable r, Executor e) {
        BatchData td = new BatchData((byte)16, this, r, false);

        try {
            e.execute(td);
        } catch (RejectedExecutionException err) {
            runNext();
        }
    }

    /**
     * The response is kept in lock and the broadcaster in state.
     */
    public LibraryConfigHolder3(ListenerBroadcaster broadcaster, LazyValue2 response) {
        this.helper = new BoundCallback(this, (byte)1);
        this.state = broadcaster;
        this.lock = response;
    }

    public LibraryConfigHolder3(LibraryConfigHolder3 outer, Exception exception, boolean initialized, Bitmap bitmap) {
        outer.getClass();
        this.lock = outer;
        this.state = exception;
        this.initialized = initialized;
        this.helper = bitmap;
    }

    public LibraryConfigHolder3(FragmentHost fragment, ListenerBroadcaster request, Registration[] arr, boolean async) {
        this.helper = fragment;
        this.lock = request;
        this.state = arr;
        this.initialized = async;
    }

    public LibraryConfigHolder3(FirebaseMessaging firebaseMessaging, EventSubscriber subscriber) {
        this.helper = firebaseMessaging;
        this.lock = subscriber;
    }

    public LibraryConfigHolder3(PreferenceStore pref, String key) {
        this.helper = pref;
        // Preconditions.checkNotEmpty rejects a null or empty key before it is stored.
        Preconditions.checkNotEmpty(key);
        this.lock = key;
    }

    public LibraryConfigHolder3(Uri session, ActionRouter communication, boolean complete, Object error) {
        this.lock = session;
        this.state = communication;
        this.initialized = complete;
        this.helper = error;
    }

    public LibraryConfigHolder3(String requestBody, Charset charset, boolean async, EncodeHints encoder) {
        this.lock = requestBody;
        this.initialized = async;
        // The -1 passed here sets the preferred encoder index, and visitEdges tries the preferred
        // encoder alone only when that index is 0 or more.
        this.state = new CharsetEncoderIndexer(requestBody, charset, -1);
        this.helper = encoder;
    }

    public LibraryConfigHolder3(ConcatAdapterController concatAdapterController, boolean initialMessage) {
        this.helper = concatAdapterController;
        this.state = new AtomicReference<>(null);
        this.initialized = initialMessage;
        // The store gets 8192 when the flag is true and 1024 otherwise. It sits in a reference
        // whose mark starts false.
        LimitedStore conversation = new LimitedStore(initialMessage ? 8192 : 1024);
        this.lock = new AtomicMarkableReference(conversation, false);
    }

    public LibraryConfigHolder3(ProfilePictureView parent) {
        this.helper = parent;
        SdkValidator.checkInitialized();
        this.lock = new ChangeReceiver(this, (byte)8);
        LibrarySharedState sharedState = LibrarySharedState.getSharedInstance(SdkContext.getContext());
        this.state = sharedState;
        // On a new instance the flag is false, so the profile-change receiver is registered here.
        if (this.initialized) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED");
        sharedState.registerReceiver((BroadcastReceiver)this.lock, intentFilter);
        this.initialized = true;
    }

    public LibraryConfigHolder3(DiskCache diskCache, DiskCacheEntry editor) {
        this.helper = diskCache;
        this.lock = editor;
        // A readable entry needs no flags. Otherwise the array has one slot when the cache holds
        // single values and none otherwise, and getCacheFile sets slot 0.
        this.state = editor.readable ? null : new boolean[diskCache.singleValue ? 1 : 0];
    }
}
