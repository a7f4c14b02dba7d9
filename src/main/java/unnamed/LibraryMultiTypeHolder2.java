/*
 * Wraps one target object whose class depends on kind, and most methods cast target to the type
 * their role needs, so a method that doesn't match the holder's kind fails with
 * ClassCastException. Constructors set kind and build or store target: a dialog URI from a name
 * and Bundle, an intern map from map settings, a markable stream, an unmodifiable list or map, or
 * a node provider picked by SDK level. The key methods share the keyset builder in target and
 * synchronize on this holder, and fetch relies on the mark set by the stream constructor.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Holds MultiTypeHolder2's library roles: facebook-gaming's dialog URI (the String, Bundle
 * constructor), ExtendedFloatingActionButton's extended size, CoordinatorLayout's insets listener,
 * FragmentManager's result dispatch, tink keyset building, Guava-style map settings, Glide's
 * streams and options, protobuf message writing, gms Task to coroutine completion and the
 * camera2-pipe close quirk. kind selects the role, as in MultiTypeHolder2.
 */
public class LibraryMultiTypeHolder2 implements InstanceFactory, TypeConverter, KeyFlagSetter, Callback, TypeSource, BiAcceptor, ResultCallback2, Releasable, Deserializer, OnCompleteListener, ViewCallback {
    /**
     * Single-column projection for queryThumbnailCursor, so the returned cursor holds only the
     * _data column of matching thumbnails.
     */
    public static final String[] DATA_PROJECTION = {"_data"};
    // Selects which role this holder plays in the callbacks below.
    public final byte kind;
    public Object target;

    /**
     * A null bundle is replaced by an empty one, so buildUri always gets a parameter bundle.
     */
    public LibraryMultiTypeHolder2(String str, Bundle bundle) {
        this.kind = (byte) 7;
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Each sequence value 1 or 2 maps to context_choose or join_tournament, and names in this
        // list take the first URI branch.
        int[] sequence = MiscUtils.copyOfSequence(2);
        ArrayList arrayList = new ArrayList(sequence.length);
        for (int i : sequence) {
            String str2 = "context_choose";
            if (i != 1) {
                if (i == 2) {
                    str2 = "join_tournament";
                } else {
                    throw null;
                }
            }
            arrayList.add(str2);
        }
        Uri uri;
        // For example join_tournament gets the path /dialog/join_tournament, while any other name
        // uses getTopicT as the first argument and the path prefix joined before /dialog/ and the
        // name.
        if (arrayList.contains(str)) {
            SdkContext sdkContext = SdkContext.INSTANCE;
            uri = ConnectionUtils.buildUri(String.format("", Arrays.copyOf(new Object[]{""}, 1)), "/dialog/".concat(str), bundle);
        } else {
            uri = ConnectionUtils.buildUri(MessageTopics.getTopicT(), SdkContext.getPathPrefix() + "/dialog/" + str, bundle);
        }
        this.target = uri;
    }


    @Override
    public Cursor queryThumbnailCursor(Uri uri) {
        // Selects thumbnail rows whose image_id equals the last path segment of uri, with kind = 1
        // in the selection; for a uri ending in /42 the argument is 42. target must be a
        // ContentResolver here.
        return ((ContentResolver) this.target).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    @Override
    public Type getType() {
        return (Type) this.target;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Writes the request into a fresh Parcel, sends it with transaction code 1 and flag 1,
        // then completes the source with null. Any throwable, checked or not, is rethrown
        // unchanged through sneakyThrow.
        try {
            TaskCompletionSource source = (TaskCompletionSource) obj2;
            BaseServiceProxy proxy = (ServiceProxy) ((ServiceClient) obj).getServiceInterface();
            RequestParcel requestParcel = (RequestParcel) this.target;
            Parcel parcel = proxy.obtainData();
            ParcelHelper.writeParcelable(parcel, requestParcel);
            try {
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            source.setResult(null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void release() {
        ((MarkableInputStream) this.target).release();
    }

    @Override
    public void dispatchActivityResult(Object obj) {
        // Takes the first queued launch record from D; with none queued the result is dropped. The
        // record's label finds the fragment and its count becomes the request code, so a fragment
        // no longer found also drops the result.
        ResultPayload result = (ResultPayload) obj;
        androidx.fragment.app.s fragmentManager = (androidx.fragment.app.s) this.target;
        ParcelableLabelCount launchInfo = (ParcelableLabelCount) fragmentManager.D.pollFirst();
        if (launchInfo == null) {
            return;
        }
        String str = launchInfo.label;
        int i = launchInfo.count;
        Fragment fragment = fragmentManager.c.c(str);
        if (fragment != null) {
            fragment.onActivityResult(i, result.resultCode, result.data);
        }
    }

    @Override
    public Object create() {
        // Builds the component from seven fields of the callback held in target, each cast to the
        // type the constructor takes.
        LibraryEmojiCategoryCallback callback = (LibraryEmojiCategoryCallback) this.target;
        return new AssembledComponent((ValueSource) callback.resolution, (ValueSource) callback.originalResolution, (ValueSource) callback.dynamicRange, (ValueSource) callback.sessionType, (TargetFactory) callback.expectedFrameRateRange, (TargetFactory) callback.format, (ExtendedSurfaceConfig) callback.zslDisabled);
    }

    @Override
    public Object fetch() {
        // Rewinds the shared stream to its mark and returns the same instance rather than a new
        // stream.
        MarkableInputStream stream = (MarkableInputStream) this.target;
        stream.reset();
        return stream;
    }

    /**
     * Generates key material from the template, wraps it in an entry with an unused id, then
     * appends it to the keyset builder. copyOnWrite runs before each change so the builder's
     * instance can be changed. The nested blocks lock this same reentrant monitor, so they cannot
     * deadlock each other.
     */
    public void addKey(KeyTemplateData template) throws GeneralSecurityException {
        synchronized (this) {
            KeyEntry keyEntry;
            synchronized (this) {
                keyEntry = newKey(KeyDataGenerator.newKeyData(template), template.getOutputPrefix());
            }
            MessageBuilder builder = (KeysetBuilder) this.target;
            builder.copyOnWrite();
            ((KeysetMessage) builder.instance).addKey(keyEntry);
        }
    }

    @Override
    public Object deserialize(EmitterScope scope) {
        // Registers a kind 9 holder over the wrapper as the scope's cancel handler before
        // returning the wrapper.
        EmitterWrapper wrapper = new EmitterWrapper(scope);
        scope.setCancelHandler(new LibraryMultiRoleHolder(wrapper, (byte) 9));
        return wrapper;
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).t1;
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.target).s1;
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        // Measured width with the current padding swapped for s1 and t1; for example width 200,
        // padding 16 and 16, s1 24 and t1 20 gives 200 - 32 + 44 = 212.
        return (extendedFloatingActionButton.getMeasuredWidth() - extendedFloatingActionButton.getPaddingStart()) - extendedFloatingActionButton.getPaddingEnd() + extendedFloatingActionButton.s1 + extendedFloatingActionButton.t1;
    }

    public NodeInfo getKeyTypeFactory(int i) {
        return null;
    }

    /**
     * Draws random ids until one is found that no key in the keyset uses, then builds an enabled
     * entry with the material, id and prefix. The keyset itself is left unchanged here.
     */
    public KeyEntry newKey(KeyMaterial keyMaterial, OutputPrefixKind prefixKind) throws GeneralSecurityException {
        synchronized (this) {
            int keyId;
            synchronized (this) {
                do {
                    keyId = RandomIds.nextKeyId();
                } while (hasKeyId(keyId));
            }
            // The prefix check runs after the id loop, so an unknown prefix still draws an id but
            // never yields an entry.
            if (prefixKind == OutputPrefixKind.UNKNOWN_PREFIX) {
                throw new GeneralSecurityException("unknown output prefix type");
            }
            MessageBuilder builder = KeyEntry.newBuilder();
            builder.copyOnWrite();
            ((KeyEntry) builder.instance).setKeyMaterial(keyMaterial);
            builder.copyOnWrite();
            ((KeyEntry) builder.instance).setKeyId(keyId);
            builder.copyOnWrite();
            ((KeyEntry) builder.instance).setEnabled();
            builder.copyOnWrite();
            ((KeyEntry) builder.instance).setOutputPrefix(prefixKind);
            return (KeyEntry) builder.build();
        }
    }

    public NodeInfo getPrimitiveFactory(int i) {
        return null;
    }

    /**
     * Synchronized on this holder like addKey, so the build waits while a key is being added.
     */
    public synchronized ExtendedSurfaceConfig buildKeysetHandle() {
        return ExtendedSurfaceConfig.fromKeyset((KeysetMessage) ((KeysetBuilder) this.target).build());
    }

    /**
     * Returns the canonical string equal to str: it looks up the entry in the segment chosen by
     * the hash and returns its key if present. Otherwise it tries to insert str with the marker
     * value; a non-null putIfAbsent result means another entry got there first, and the lookup
     * repeats.
     */
    public Object intern(String str) {
        InternMap internMap = (InternMap) this.target;
        do {
            CacheNode node = null;
            if (str != null) {
                int hash = internMap.hash(str);
                node = internMap.segmentFor(hash).getEntry(hash, str);
            }
            if (node != null) {
                Object key = node.getKey();
                // A null key is treated like a missing entry, and the insert below is tried.
                if (key != null) {
                    return key;
                }
            }
        } while (((MarkerValue) internMap.putIfAbsent(str, MarkerValue.VALUE)) != null);
        return str;
    }

    /**
     * Linear scan of the keyset's key list; it returns true at the first entry with id i, and
     * false for an empty list.
     */
    public boolean hasKeyId(int i) {
        synchronized (this) {
            Iterator it = Collections.unmodifiableList(((KeysetMessage) ((KeysetBuilder) this.target).instance).getKeyList()).iterator();
            do {
                if (!it.hasNext()) {
                    return false;
                }
            } while (((KeyEntry) it.next()).getKeyId() != i);
            return true;
        }
    }

    public boolean handleResult(int i, int i2, Bundle bundle) {
        return false;
    }

    @Override
    public void onComplete(Task task) {
        ContinuationHandle continuation = (ContinuationHandle) this.target;
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
                return;
            } else {
                continuation.resumeWith(task.getResult());
                return;
            }
        }
        continuation.resumeWith(new FailureResult(exception));
    }


    @Override
    public ViewInsets onApplyWindowInsets(View view, ViewInsets insets) {
        ViewInsetsImpl impl = insets.impl;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.F0, insets)) {
            coordinatorLayout.F0 = insets;
            boolean z = insets.getTopInset() > 0;
            coordinatorLayout.G0 = z;
            coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
            // Unconsumed insets are offered in child order to each child that fits system windows
            // and has a behavior in a; each behavior's result passes on to the next, and the first
            // result that is consumed ends the loop and is returned.
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap viewMap = ViewHelper.viewMap;
                    if (childAt.getFitsSystemWindows() && ((androidx.coordinatorlayout.widget.c) childAt.getLayoutParams()).a != null
                            && (insets = ((androidx.coordinatorlayout.widget.c) childAt.getLayoutParams()).a.onApplyWindowInsets(coordinatorLayout, childAt, insets)).impl.isConsumed()) {
                        break;
                    }
                }
            }
            // Layout is requested whenever the insets changed, even if no child used them.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Writes field number i with wire type 2 (length-delimited), then the message size as a
     * varint, then the body through the codec, which writes back through this holder. The size has
     * to be computed first because the length prefix comes before the body.
     */
    public void writeMessage(int i, Object obj, MessageCodec codec) throws IOException {
        ShimmerParamsBuilder shimmerParamsBuilder = (ShimmerParamsBuilder) this.target;
        ProtoMessageBase message = (ProtoMessageBase) obj;
        shimmerParamsBuilder.writeRawShort(i, 2);
        shimmerParamsBuilder.writeUInt32NoTag(message.computeSerializedSize(codec));
        codec.writeTo(message, this);
    }

    /**
     * Kind 29 starts with an empty list and kind 4 takes the close quirk from the app's quirks.
     * Every other kind gets a node provider, the API 26 variant from Android O onward.
     */
    public LibraryMultiTypeHolder2(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 29:
                this.target = new ArrayList();
                break;
            default:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new NodeProviderV26(this);
                } else {
                    this.target = new NodeProviderBase(this);
                }
                break;
            case 4:
                ContextHolder contextHolder = AppContext.CONTEXT_HOLDER;
                this.target = (CloseCameraDeviceOnCameraGraphCloseQuirk) AppContext.getQuirks().get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                break;
        }
    }

    /**
     * Key equivalence must still be unset; it is then forced to equals and the custom map flag is
     * set. Strong keys with strong values and weak keys with strong values each get their own
     * entry helper, weak values fail, and any other mix throws AssertionError.
     */
    public LibraryMultiTypeHolder2(MapSettings settings) {
        this.kind = (byte) 14;
        ValueEquivalence valueEquivalence = settings.keyEquivalence;
        Checks.checkState("key equivalence was already set to %s", valueEquivalence, valueEquivalence == null);
        settings.keyEquivalence = EqualsEquivalence.INSTANCE;
        settings.useCustomMap = true;
        UnsetReference unset = InternMap.UNSET;
        RefStrength keyStrength = settings.getKeyStrength();
        StrongRefStrength strong = RefStrength.STRONG;
        if (keyStrength == strong && settings.getValueStrength() == strong) {
            this.target = new InternMap(settings, StrongKeyHelper.INSTANCE);
            return;
        }
        WeakRefStrength weak = RefStrength.WEAK;
        if (settings.getKeyStrength() == weak && settings.getValueStrength() == strong) {
            this.target = new InternMap(settings, ConsentSettingsStore.HELPER);
        } else if (settings.getValueStrength() != weak) {
            throw new AssertionError();
        } else {
            ErrorLog.fail("Map cannot have both weak and dummy values");
            throw null;
        }
    }

    public LibraryMultiTypeHolder2(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }


    public LibraryMultiTypeHolder2(LibraryMultiRoleHolder multiRoleHolder) {
        this.kind = (byte) 12;
        // The payload is copied before it is wrapped, so later changes to the source HashMap don't
        // show through.
        this.target = Collections.unmodifiableMap(new HashMap((HashMap) multiRoleHolder.payload));
    }

    public LibraryMultiTypeHolder2(InputStream inputStream, BufferPool bufferPool) {
        this.kind = (byte) 13;
        MarkableInputStream stream = new MarkableInputStream(inputStream, bufferPool);
        this.target = stream;
        // The mark at the stream's start, with limit 5242880, is what fetch resets to.
        stream.mark(5242880);
    }

    public LibraryMultiTypeHolder2(ArrayList arrayList) {
        this.kind = (byte) 29;
        // The list is wrapped as a view, not copied, so later changes to arrayList stay visible.
        this.target = Collections.unmodifiableList(arrayList);
    }

    public LibraryMultiTypeHolder2(ShimmerParamsBuilder shimmerParamsBuilder) {
        this.kind = (byte) 28;
        this.target = shimmerParamsBuilder;
        // The builder keeps this holder as its state, so the two refer to each other.
        shimmerParamsBuilder.state = this;
    }

    public LibraryMultiTypeHolder2(AwaitProcessState awaitProcessState) {
        this.kind = (byte) 21;
        SelectOnJoinFunction selectOnJoinFunction = SelectOnJoinFunction.INSTANCE;
        this.target = awaitProcessState;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
