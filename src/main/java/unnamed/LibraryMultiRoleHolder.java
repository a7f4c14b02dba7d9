/*
 * Pairs a kind byte with one payload so a single class can serve many callback, provider and
 * factory interfaces. Each constructor fixes the kind and builds or validates the payload. Each
 * interface method casts payload to the type its role needs, so calling a method from another role
 * fails with a ClassCastException. Roles include wrapping content info, sizing a collapsed button,
 * routing an activity result, handling a client connection, creating key data, pooling message
 * entries and completing a future from an HTTP response. Camera feature-group resolution searches
 * optional feature subsets and wraps a passing set in a kind 1 holder. Only toString, onFailure
 * and onResponse check kind themselves.
 */
package unnamed;

import androidx.camera.view.CameraController;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.featuregroup.impl.UseCaseType;
import com.bumptech.glide.load.model.ModelLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.ContentInfo;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds MultiRoleHolder's library kinds: ContentInfoCompat's impls (10, 19), ExtendedFloatingActionButton's
 * collapsed size (its package getCollapsedPadding), FragmentManager's result launcher (onResult),
 * Glide and gms client roles, tink key managers, camera-core's feature groups and config (7, 1,
 * 14), object pools and retrofit's CompletableFuture callback (kind 9 of onFailure and
 * onResponse). Each kind keeps a different payload, as in MultiRoleHolder.
 */
public class LibraryMultiRoleHolder implements
        StreamDescriptor,
        SizeSpec,
        ConnectionCallback,
        InstanceFactory, Callback, PageCallback,
        Provider3, EntryListSource,
        ResourceLoaderFactory,
        ResultCallback2, Provider2 {


    // Constants
    public static final Object lock = new Object();
    public static volatile LibraryMultiRoleHolder instance;

    // Common field
    public final byte kind;
    /**
     * What payload holds by kind, as set by the constructors: 18 a HashMap of byte arrays, 7
     * ConfigOptions, 13 a ConcurrentHashMap, 6 an ArrayDeque pool, and 2 a KeyManagerStore.
     * Further, 5 is a ServiceClient, 21 a KeyTypeHandler, 19 a content wrapper, 10 a ContentInfo
     * and 20 ContextResources. The general constructor supplies any other pair, such as 1 with a
     * feature Set or 9 with a ResponseFuture.
     */
    public final Object payload;

    // Constructors

    public LibraryMultiRoleHolder(byte type) {
        this.kind = type;

        // Kinds other than 18, 7, 13 and 6 get an empty HashSet.
        switch ((int) type) {
            case 18:
                this.payload = new HashMap<String, byte[]>();
                break;
            case 7:
                ConfigOptions config = ConfigOptions.create();
                this.payload = config;

                // A target class that is already configured must be CameraController; any other
                // class is rejected before the config is changed.
                Class<?> configuredTargetClass = (Class<?>) config.get(ConfigKeys.TARGET_CLASS, null);
                if (configuredTargetClass != null && !configuredTargetClass.equals(CameraController.class)) {
                    ConfigErrorLogger.fail("Invalid target class configuration for ",
                            this, ": ", configuredTargetClass);
                    throw null;
                }
                config.put(ConfigKeys.TARGET_CLASS, CameraController.class);

                // A name set by the caller is kept. Otherwise the name becomes the canonical class
                // name, a dash and a random UUID, so names from separate holders practically never
                // collide.
                if (config.get(ConfigKeys.TARGET_NAME, null) == null) {
                    config.put(ConfigKeys.TARGET_NAME,
                            CameraController.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                break;
            case 13:
                this.payload = new ConcurrentHashMap<Object, Object>(16);
                break;
            case 6:
                this.payload = new ArrayDeque(0);
                break;
            default:
                this.payload = new HashSet();
                break;
        }
    }

    public LibraryMultiRoleHolder(ShutdownHolder shutdownHolder) {
        this.kind = 2;
        Context context = shutdownHolder.context;
        String keysetName = shutdownHolder.keysetName;
        String masterKeyUri = shutdownHolder.prefFileName;
        // keysetName is required; its null check comes before any preferences are touched.
        if (keysetName == null) {
            ErrorLog.fail("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        // Without a preference file name the default shared preferences are used; otherwise the
        // named file is opened in private mode (0).
        if (masterKeyUri == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(masterKeyUri, 0).edit();
        }

        this.payload = (KeyManagerStore) shutdownHolder.keysetManager;
    }

    public LibraryMultiRoleHolder(ServiceClient client) {
        this.kind = 5;
        // A null client fails here with a NullPointerException rather than later at first use.
        Objects.requireNonNull(client);
        this.payload = client;
    }

    public LibraryMultiRoleHolder(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public LibraryMultiRoleHolder(KeyTypeHandler manager, Class<?> clazz) {
        this.kind = 21;

        // The class must have a primitive factory in the manager. Void is accepted even without
        // one.
        if (!((Map) manager.primitiveFactories).keySet().contains(clazz)
                && !Void.class.equals(clazz)
        ) {
            ErrorLog.fail(StringConcat.concat("Given internalKeyMananger ", manager.toString(),
                    " does not support primitive class ", clazz.getName()));
            throw null;
        }
        this.payload = manager;
    }

    public LibraryMultiRoleHolder(Uri contentUri, ClipDescription description, Uri link) {
        this.kind = 19;
        // From API 25 the content is held in an InputContentWrapper. Older releases use
        // ExtendedSurfaceConfig with tag 16 instead.
        if (Build.VERSION.SDK_INT >= 25) {
            this.payload = new InputContentWrapper(contentUri, description, link);
        } else {
            // Pre-API 25 implementation
            this.payload = new ExtendedSurfaceConfig(contentUri, description, link, (byte) 16);
        }
    }

    public LibraryMultiRoleHolder(ContentInfo info) {
        this.kind = 10;
        // Null ContentInfo is rejected at construction, so the delegate methods below never see a
        // null payload.
        this.payload = Objects.requireNonNull(info);
    }

    public LibraryMultiRoleHolder(Context context) {
        this.kind = 20;
        this.payload = new ContextResources(context);
    }

    // implementations

    /**
     * Returns an error naming the use case types that {@code feature} needs when none of
     * {@code useCases} provides one, or {@code null} when the requirement is met.
     */
    public static RequiredUseCaseError validateUseCases(FeatureBase feature, List useCases) {
        // The list is scanned once per flag, and each scan stops at its first match. Video capture
        // is recognised through UseCaseChecks rather than by type.
        Iterable<CameraUseCase> iterable = (Iterable<CameraUseCase>) useCases;
        boolean hasStillCapture = false;
        for (CameraUseCase useCase : iterable) {
            if (useCase instanceof StillCaptureUseCase) {
                hasStillCapture = true;
                break;
            }
        }
        boolean hasPreviewOrVideo = false;
        for (CameraUseCase useCase : iterable) {
            if (useCase instanceof PreviewUseCase || UseCaseChecks.isVideoCapture(useCase)) {
                hasPreviewOrVideo = true;
                break;
            }
        }
        boolean hasPreviewVideoOrAnalysis = false;
        for (CameraUseCase useCase : iterable) {
            if (useCase instanceof PreviewUseCase || UseCaseChecks.isVideoCapture(useCase) || useCase instanceof ImageAnalysis) {
                hasPreviewVideoOrAnalysis = true;
                break;
            }
        }
        boolean hasVideo = false;
        for (CameraUseCase useCase : iterable) {
            if (UseCaseChecks.isVideoCapture(useCase)) {
                hasVideo = true;
                break;
            }
        }
        UseCaseType preview = UseCaseType.PREVIEW;
        UseCaseType video = UseCaseType.VIDEO_CAPTURE;
        UseCaseType analysis = UseCaseType.IMAGE_ANALYSIS;
        String missing;
        // The feature type's ordinal picks the requirement. For example, ordinal 0 with only an
        // ImageAnalysis in the list leaves hasPreviewOrVideo false, so missing becomes the preview
        // and video type names joined by " or ", and an error is returned.
        switch (feature.getType().ordinal()) {
            case 0:
                missing = hasPreviewOrVideo ? null : preview + " or " + video;
                break;
            case 1:
                missing = hasPreviewVideoOrAnalysis ? null : preview + " or " + video + " or " + analysis;
                break;
            case 2: {
                // For the mode feature, mode ordinal 2 needs video, ordinal 3 needs preview, video
                // or analysis, and any other mode has no requirement.
                int mode = ((ModeFeature) feature).mode.ordinal();
                if (mode == 2) {
                    missing = hasVideo ? null : video.toString();
                } else if (mode == 3) {
                    missing = hasPreviewVideoOrAnalysis ? null : preview + " or " + video + " or " + analysis;
                } else {
                    missing = null;
                }
                break;
            }
            case 3:
                missing = hasStillCapture ? null : UseCaseType.IMAGE_CAPTURE.toString();
                break;
            case 4:
                missing = hasVideo ? null : video.toString();
                break;
            default:
                // An ordinal outside 0 to 4 goes to WhenErrors.unreachable; if that returns, the
                // method reports no error.
                WhenErrors.unreachable();
                return null;
        }
        if (missing != null) {
            return new RequiredUseCaseError(missing, feature);
        }
        return null;
    }

    @Override
    public int getSource() {
        // The kind 10 accessors hand the calls straight to the wrapped platform ContentInfo.
        return ((ContentInfo) payload).getSource();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) payload).getClip();
    }

    @Override
    public int getPaddingEnd() {
        // Start and end padding return the same collapsed padding, so the collapsed button is laid
        // out symmetrically.
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) payload;
        return fab.getCollapsedPadding();
    }

    @Override
    public int getPaddingStart() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) payload;
        return fab.getCollapsedPadding();
    }

    @Override
    public int getHeight() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) payload;
        // Height and width return the same collapsed size, so the collapsed shape is square.
        return fab.getCollapsedSize();
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) payload;
        return fab.getCollapsedSize();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) payload;
        // The layout params use that square size for both dimensions.
        return new ViewGroup.LayoutParams(fab.getCollapsedSize(), fab.getCollapsedSize());
    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onScrolled(int position, float offset) {

    }

    @Override
    public void onSelected(int position) {

    }

    @Override
    public Object get() {
        // payload must be a ContextBox. Each call creates a new logger, easing object and
        // ParametersBuilder.
        Context context = (Context) ((ContextBox) payload).context;
        NetworkLogger logger = new NetworkLogger((byte) 11);
        EasingBase imageLoader = new EasingBase((byte) 11);
        return new ParametersBuilder((byte) 23, context, logger, imageLoader, false);
    }

    @Override
    public ModelLoader build(ParametersBuilder context) {
        // payload must be Resources. The ParametersBuilder argument is not used.
        Resources resources = (Resources) payload;
        return new ResourceModelLoader(resources, LoaderOptions.DEFAULT);
    }

    @Override
    public void onConnectionResult(ConnectionStatus connectionResult) {
        // A status code of 0 counts as success, and on success the remote service is requested
        // with the client's own scopes. On failure, the result goes to the failed listener if one
        // is set and is otherwise dropped.
        boolean success = connectionResult.statusCode == 0;
        ServiceClient manager = (ServiceClient) payload;
        if (success) {
            manager.getRemoteService(null, manager.getScopes());
            return;
        }
        FailedListener listener = manager.failedListener;
        if (listener != null) {
            listener.onConnectionFailed(connectionResult);
        }
    }

    // API methods
    @Override
    public int getFlags() {
        return ((ContentInfo) payload).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) payload;
    }

    @Override
    public void onResult(Object result) {
        ActivityResultData activityResult = (ActivityResultData) result;
        androidx.fragment.app.s fragmentManager = (androidx.fragment.app.s) payload;
        // The last launch record is removed and used, so each result consumes one record. With no
        // record, or a null fragment for the record's who, the result is dropped.
        LaunchRecord launchRecord = (LaunchRecord) fragmentManager.D.pollLast();
        if (launchRecord != null) {
            String who = launchRecord.who;
            int requestCode = launchRecord.requestCode;
            Fragment fragment = fragmentManager.c.c(who);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, activityResult.resultCode, activityResult.data);
            }
        }
    }

    @Override
    public Object create() {
        DependencyBundle bundle = (DependencyBundle) payload;
        // payload must be a DependencyBundle whose source and config are cast to the constructor's
        // types.
        return new ConfiguredComponent((ComponentSource) bundle.source, (ExtendedSurfaceConfig) bundle.config);
    }

    @Override
    public List getItems() {
        return (ArrayList) payload;
    }

    @Override
    public boolean isEnabled() {
        ArrayList list = (ArrayList) payload;
        // True only when the list has exactly one entry and that entry is direct. An empty list
        // returns false without reading any entry.
        return list.size() == 1 && ((FormatEntry) list.get(0)).isDirect();
    }

    @Override
    public FormatResult getFormat() {
        // Only the first entry is inspected, so the list must be non-empty; an empty list throws
        // IndexOutOfBoundsException.
        ArrayList arrayList = (ArrayList) payload;
        if (((FormatEntry) arrayList.get(0)).isDirect()) {
            return new DirectFormatResult(arrayList, (byte) 1);
        }
        return new ListFormatResult(arrayList);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only kind 9 completes the future. Other kinds ignore the failure.
        switch ((int) kind) {
            case 9:
                ((ResponseFuture) payload).completeExceptionally(t);
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch ((int) kind) {
            case 9:
                // Retrofit's isSuccessful means a code from 200 to 299. For example, a 404
                // completes the future exceptionally with an ErrorWithCode that carries the
                // response, while a 200 completes it with the body.
                boolean success = response.isSuccessful();
                CompletableFuture future = (ResponseFuture) payload;
                if (success) {
                    future.complete(response.body());
                } else {
                    future.completeExceptionally(new ErrorWithCode(response));
                }
                return;
        }
    }

    public void recycleObject(MessageEntry messageEntry) {
        // The references are cleared so a pooled entry does not keep its old target or data alive.
        // Locking on this guards the ArrayDeque, which has no locking of its own.
        synchronized (this) {
            messageEntry.target = null;
            messageEntry.data = null;
            ArrayDeque<MessageEntry> objects = (ArrayDeque<MessageEntry>) payload;
            objects.offer(messageEntry);
        }
    }

    public synchronized KeyHandle buildPrimitiveSet() throws GeneralSecurityException {
        // The keyset is built while holding the store's lock, so changes to its builder cannot
        // interleave with the build. The lock order is this, then the store.
        KeyManagerStore store = (KeyManagerStore) payload;
        KeyHandle handle;
        synchronized (store) {
            handle = KeyHandle.fromKeyset((KeyList) ((KeyListBuilder) store.builder).build());
        }
        return handle;
    }

    public KeyDataProto newKeyData(ByteSequence serialized) throws GeneralSecurityException {
        KeyTypeHandler keyManager = (KeyTypeHandler) payload;
        // The key format is parsed, validated and turned into a new key, which is then packed into
        // KeyDataProto with its type URL, serialized value and material type. A parse error
        // becomes a GeneralSecurityException with the message "Unexpected proto", and other
        // exceptions pass through unchanged.
        try {
            KeyFactoryBase keyFactory = keyManager.keyFactory();
            ProtoMessage keyFormat = keyFactory.parseKeyFormat(serialized);
            keyFactory.validateKeyFormat(keyFormat);
            ProtoMessage key = keyFactory.createKey(keyFormat);
            KeyDataBuilder builder = KeyDataProto.newBuilder();
            String typeUrl = keyManager.getKeyType();

            // copyOnWrite comes before each setter so the builder changes its own instance and not
            // one that is shared.
            builder.copyOnWrite();
            ((KeyDataProto) builder.instance).setTypeUrl(typeUrl);
            ByteBlock value = key.toByteString();
            builder.copyOnWrite();
            ((KeyDataProto) builder.instance).setValue(value);
            KeyMaterialKind materialType = keyManager.keyMaterialType();
            builder.copyOnWrite();
            ((KeyDataProto) builder.instance).setKeyMaterialType(materialType);
            return (KeyDataProto) builder.build();
        } catch (InvalidProtoException invalidProtoException) {
            throw new GeneralSecurityException("Unexpected proto", invalidProtoException);
        }
    }

    public ResolutionResult resolveFeatureGroupRecursive(ViewStateHolder vs, ArrayList<FeatureBase> resolveFinalGroupPendingLocal, int pendingFeaturesResolved, List<FeatureBase> joinedFeatures) {

        // Searches depth-first over including or excluding each pending feature from index
        // pendingFeaturesResolved onward, trying inclusion first. For pending [A, B], subsets are
        // tried as {A, B}, {A}, {B}, {} on top of vs.features, so up to 2^n groups are checked.
        // The first ResolvedResult wins, and if none resolves, the all-excluded branch's result is
        // returned.
        if (pendingFeaturesResolved < resolveFinalGroupPendingLocal.size()) {
            int index = pendingFeaturesResolved;

            ResolutionResult resolveFinalGroupPendingNestedDef = resolveFeatureGroupRecursive(vs, resolveFinalGroupPendingLocal, pendingFeaturesResolved + 1, ListOps.plus((Collection<? extends FeatureBase>) joinedFeatures, resolveFinalGroupPendingLocal.get(index)));

            // A group that resolves with this feature is returned before trying without it
            if (resolveFinalGroupPendingNestedDef instanceof ResolvedResult) {
                return resolveFinalGroupPendingNestedDef;
            }
            return resolveFeatureGroupRecursive(vs, resolveFinalGroupPendingLocal, pendingFeaturesResolved + 1, joinedFeatures);
        }

        // Combines the view state's base features with the chosen subset; duplicate features
        // collapse because the result is a set.
        Set<FeatureBase> finalGroup = SetOps.plus((Set) vs.features, (Collection<? extends FeatureBase>) joinedFeatures);

        finalGroup.toString();
        Objects.toString(vs.useCases);

        CameraLog.debug("DefaultFeatureGroupResolver");

        // Only one feature of each type may be in the group
        List<FeatureType> featureTypes = new ArrayList<FeatureType>(FrameCollectionUtils.sizeOrDefault(finalGroup, 10));
        for (FeatureBase feature : finalGroup) {
            FeatureType featureType = feature.getType();
            featureTypes.add(featureType);
        }

        Set<FeatureType> featureTypeSet = ListOps.toSet(featureTypes);
        for (FeatureType featureType : (Iterable<FeatureType>) ListOps.sorted(featureTypeSet)) {
            List<FeatureBase> outList = new ArrayList<FeatureBase>();

            for (Object element : finalGroup) {
                if (((FeatureBase) element).getType() == featureType) {
                    outList.add((FeatureBase) element);
                }
            }

            // For example, two features of one type in the group reject it here, before any camera
            // query is made.
            if (outList.size() > 1) {
                return UnsupportedResult.INSTANCE;
            }
        }

        ViewStateHolder viewStateHolder = vs;
        CameraDetails camera = (CameraDetails) payload;
        // The group is wrapped as kind 1 so the binder receives a resolved-group holder. A new
        // holder over the same set is what gets returned on success.
        LibraryMultiRoleHolder resolvedGroup = new LibraryMultiRoleHolder(finalGroup, (byte) 1);

        for (FeatureBase useCase : finalGroup) {
            // Every feature must be supported by this camera for the given view state. The first
            // unsupported one rejects the whole group.
            boolean resolveFeatureAvailable = useCase.isSupportedBy(camera, viewStateHolder);
            if (!resolveFeatureAvailable) {
                useCase.toString();
                CameraLog.debug("CameraInfoInternal");
                return UnsupportedResult.INSTANCE;
            }
        }

        // Verify the use case combination is supported
        try {
            // A binder rejection by IllegalArgumentException or CameraUnavailableError is turned
            // into UnsupportedResult, so the search moves on to the next subset instead of
            // throwing.
            CameraUseCaseBinder.bindUseCases(camera, viewStateHolder, resolvedGroup);

            return new ResolvedResult(new LibraryMultiRoleHolder(finalGroup, (byte) 1));

        } catch (IllegalArgumentException | CameraUnavailableError e) {
            CameraLog.isLevelEnabled(3, CameraLog.tagFor("CameraInfoInternal"));
            return UnsupportedResult.INSTANCE;
        }
    }


    @Override
    public String toString() {
        // Kind 1 prints its feature set and kind 10 wraps the ContentInfo text. Every other kind
        // falls back to Object's default toString.
        switch ((int) kind) {
            case 1:
                return "ResolvedFeatureGroup(features=" + (Set) payload + ")";
            default:
        }
        switch ((int) kind) {
            case 10:
                return "ContentInfoCompat{" + payload + "}";
            default:
        }
        return super.toString();
    }
}
