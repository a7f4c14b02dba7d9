/*
 * Serves as a single callback object for many unrelated library interfaces, with kind naming the
 * role and target holding the object that role's methods cast and forward to. Most methods are
 * thin pass-throughs, so calling a method meant for another role fails at its cast. The lottie
 * cache methods work as a group: cacheFileName builds names, getNetworkCacheDir makes sure the
 * directory exists, writeToCache writes under a temp name, and findCachedFile looks up the final
 * names. The protobuf constructor links the writer back to this object, so nested message and
 * group writes go through it again. The retrofit callbacks branch on kind: 9 completes a
 * CompletableResult, and anything else resumes a ContinuationHandle.
 */
package unnamed;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.view.PendingValue;
import com.bumptech.glide.load.model.ModelLoader;

import retrofit2.Call;
import retrofit2.Response;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.camera.view.PreviewView;

import com.android.installreferrer.api.ReferrerDetails;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * Holds ThreadSafeDelegate's library roles: lottie's network cache and asset loading, Glide's
 * transcoders and loaders, camera-core and camera-view internals (PreviewView's surface-request
 * listener, stream-configuration maps, frame readers), protobuf's field writer, tink's crypto
 * engine lookup, appcompat's ActionMenuPresenter callbacks, the insets controllers, crashlytics'
 * settings file, facebook-core's install-referrer listener and start-activity delegate, and
 * retrofit's own callbacks (kind 9 and the default of onFailure and onResponse). kind records the
 * role and target the object each method casts, as in ThreadSafeDelegate.
 */
public class LibraryThreadSafeDelegate implements ConfigHolder, MenuCallback, LoaderFactory, AssetOpener, DrawableTranscoder, Callback, ByteReader, PhotoPickerOptions, OffsetMapper, CryptoEngineLookup, FutureResolver, ThumbnailSource, FrameReader, SurfaceRequestListener, ValueProvider, ActivityLauncher {
    /**
     * The byte-only constructor reads this to pick a default target, and onFailure and onResponse
     * read it to choose between CompletableResult and ContinuationHandle.
     */
    public final byte kind;
    /**
     * Set by the constructors; every other method casts it to the type its role expects.
     */
    public Object target;

    public LibraryThreadSafeDelegate(byte kind) {
        this.kind = kind;
        // Kinds other than 10 and 22 leave target null.
        switch (kind) {
            case 10:
                this.target = new LibrarySharedState();
                break;
            case 22:
                this.target = new Debouncer(500L);
                break;
        }
    }

    public LibraryThreadSafeDelegate(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public LibraryThreadSafeDelegate(FileStore fileStore) {
        this.kind = 6;
        // Kind 6 points at a fixed-name settings file directly inside filesDir; readCachedSettings
        // parses it.
        this.target = new File((File) fileStore.filesDir, "com.crashlytics.settings.json");
    }

    public LibraryThreadSafeDelegate(ReferrerClient client, SetupListener listener) {
        this.kind = 17;
        // Kind 17 keeps the client, which handleReferrer casts back, queries and disconnects.
        this.target = client;
    }

    public LibraryThreadSafeDelegate(ProtoWriter writer) {
        this.kind = 8;
        Charset charset = ProtoInternal.UTF_8;
        this.target = writer;
        // This back-link lets writeGroupField and writeMessageField hand writer.wrapper to
        // schema.writeTo, so nested fields are written through this delegate again.
        writer.wrapper = this;
    }

    public LibraryThreadSafeDelegate(WindowInsetsController controller) {
        this.kind = 27;
        // Wraps an existing controller directly; the View constructor instead picks an
        // implementation by SDK level.
        InsetsControllerImpl30 impl = new InsetsControllerImpl30(null);
        impl.controller = controller;
        this.target = impl;
    }

    /**
     * A null frame stays null, so getLatestFrame and getWrappedFrame pass an empty result straight
     * through. Otherwise the frame is wrapped with its own width and height, its info timestamp
     * and EMPTY tags.
     */
    public static SizedFrame wrapFrame(Frame base) {
        if (base == null) {
            return null;
        }
        FrameTags timeProvider = FrameTags.EMPTY;
        return new SizedFrame(base, new Size(base.getWidth(), base.getHeight()),
                new ClockAdapter(new FrameInfo(null, timeProvider, base.getInfo().getTimestamp())));
    }

    /**
     * SDK 30 and above get InsetsControllerImpl30 bound to the view; older levels get
     * InsetsControllerImpl20.
     */
    public LibraryThreadSafeDelegate(View view) {this.kind = 27;if (Build.VERSION.SDK_INT >= 30) {InsetsControllerImpl30 impl = new InsetsControllerImpl30(view);impl.view = view;this.target = impl;return;}this.target = new InsetsControllerImpl20(view);}

    // Cache file names are limited in length; overlong keys are replaced by their MD5 hex digest
    public static String cacheFileName(String url, CacheFileType ext, boolean temp) {String fileName = ext.extension;if (temp) {fileName = ".temp".concat(fileName);}url = url.replaceAll("\\W+", "");int maxLen = 242 - fileName.length();if (url.length() > maxLen) {MessageDigest digest;try {digest = MessageDigest.getInstance("MD5");} catch (NoSuchAlgorithmException e) {url = url.substring(0, maxLen);return StringUtils.concat("lottie_cache_", url, fileName);}byte[] digestBytes = digest.digest(url.getBytes());StringBuilder sb = new StringBuilder();for (byte digestByte : digestBytes) {sb.append(String.format("%02x", digestByte));}url = sb.toString();}return StringUtils.concat("lottie_cache_", url, fileName);}

    @Override
    public AssetFetcher openAsset(AssetManager assetMgr, String assetName) {
        return new AssetFileFetcher(assetMgr, assetName, (byte) 0);
    }


    @Override
    public ResourceRef wrapDrawable(ResourceRef drawable, LoadOptions size) {
        // A null drawable yields null; any other drawable is wrapped with the Resources held in
        // target.
        Resources res = (Resources) this.target;
        return (drawable == null) ? null : new DrawableResource(res, drawable);
    }

    /**
     * The listener is wrapped in a mode-27 LibraryFieldSink tied to this delegate before it is
     * registered on the target.
     */
    @Override
    public void addListener(FrameListener listener, Executor exec) {
        ((Scope2) this.target).addListener(new LibraryFieldSink(this, listener, (byte) 27), exec);
    }

    /**
     * Tries the two named providers in order, skipping any that are not installed, and returns the
     * first successful create. Each provider's exception is caught. If none succeeds, a final
     * create with a null provider runs, and its exception propagates. Example: with only
     * AndroidOpenSSL installed and throwing, the result comes from create(alg, null).
     */
    @Override
    public Object lookup(String alg) {
        CryptoEngine cryptoBase = (CryptoEngine) this.target;

        // preferred providers, in order
        String[] preferred = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        List<Provider> providers = new ArrayList<>();
        for (String p : preferred) {
            Provider prov = Security.getProvider(p);
            if (prov != null) providers.add(prov);
        }

        // try every available provider
        Exception fallbackErr = null;
        for (Provider p : providers) {
            try {
                return cryptoBase.create(alg, p);
            } catch (Exception e) {
                if (fallbackErr == null) fallbackErr = e; // remember first failure
            }
        }

        // final attempt without a specific provider
        return cryptoBase.create(alg, null);
    }

    @Override
    public Cursor queryVideoThumbnail(Uri uri) {
        // The URI's last path segment is bound as the video id. In MediaStore, thumbnail kind 1 is
        // MINI_KIND, so only mini thumbnails match.
        String videoId = uri.getLastPathSegment();
        return ((ContentResolver) this.target)
                .query(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        projection,
                        "kind = 1 AND video_id = ?",
                        new String[]{videoId},
                        null);
    }
    /**
     * Only the _data column is requested.
     */
    public static final String[] projection = new String[] { "_data" };



@Override
public int getMode() {
    return ((Scope2) this.target).getMode();
}

    @Override
    public Frame getWrappedFrame() {
        // Goes through wrapFrame, so a null frame from the target stays null.
        return wrapFrame(((Scope2) this.target).getWrappedFrame());
    }


    @Override
    public boolean dispatchMenuItem(Menu2 menu) {
        // Returns false without forwarding when menu is the owner's c. Otherwise menu must be a
        // SubMenuImpl, because its item id is stored in O0 before the call is forwarded to e. With
        // no e set, the result is false.
        androidx.appcompat.widget.a owner = (androidx.appcompat.widget.a) this.target;
        if (menu != owner.c) {
            owner.O0 = ((SubMenuImpl) menu).menuItem.itemId;
            MenuCallback cb = owner.e;
            if (cb != null) {
                return cb.dispatchMenuItem(menu);
            }
        }
        return false;
    }



    @Override
    public Object get() {
        // The target's value must be a PendingValue, or the cast fails; it is then wrapped in a
        // ValueWrapper.
        PendingValue pending = (PendingValue) ((ValueProvider) this.target).get();
        return new ValueWrapper(pending);
    }

    public File findCachedFile(String cacheKey) {
// 1. JSON cache
        File jsonCache = new File(getNetworkCacheDir(), cacheFileName(cacheKey, CacheFileType.JSON, false));
        if (jsonCache.exists()) return jsonCache;

// 2. ZIP cache
        File zipCache = new File(getNetworkCacheDir(), cacheFileName(cacheKey, CacheFileType.ZIP, false));
        if (zipCache.exists()) return zipCache;

// 3. GZip cache
        File gzipCache = new File(getNetworkCacheDir(), cacheFileName(cacheKey, CacheFileType.GZIP, false));
        if (gzipCache.exists()) return gzipCache;

        return null;
    }

    @Override
    public DelegateConfig getConfig() {return (DelegateConfig) target;}

    /**
     * State 0 reads the referrer, state 2 only sets the updated flag, and any other state does
     * neither. All three then end the connection. Any Throwable is reported against this object,
     * and the guard at the top makes every later call return at once.
     */
    public void handleReferrer(int state) {
        ReferrerClient installReferrerClient = (ReferrerClient) this.target;
        Set reported = CrashGuard.reportedObjects;
        if (reported.contains(this)) return;              // already marked as crashing

        try {
            if (state != 0) {
                if (state == 2) {
                    ContextProvider.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
                }
            } else {
                ReferrerDetails det;
                try {
                    det = installReferrerClient.getInstallReferrer();
                } catch (RemoteException e) {
                    // A RemoteException returns before the flag is written and before the
                    // connection is ended.
                    return;
                }
                String referrerUrl = det.a.getString("install_referrer");

                // Forwards the referrer only when it mentions "fb" or "facebook" and
                // ReferrerHandler has not been reported. A crash in onReferrer reports
                // ReferrerHandler, so later calls skip it.
                if (referrerUrl != null && (StringUtil.contains(referrerUrl, "fb", false) || StringUtil.contains(referrerUrl, "facebook", false))
                        && !reported.contains(ReferrerHandler.class)) {
                    try {
                        ReferrerTracker.onReferrer(referrerUrl);
                    } catch (Throwable t) {
                        CrashGuard.reportCrash(ReferrerHandler.class, t);
                    }
                }
                // The flag is written whether or not the referrer matched.
                ContextProvider.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
            }
            try {
                // A failure to disconnect is swallowed so it cannot reach the outer crash report.
                installReferrerClient.endConnection();
            } catch (Exception ignore) {
            }
        } catch (Throwable t) {
            CrashGuard.reportCrash(this, t);
        }
    }


    /**
     * Runs on every name lookup and write. A plain file sitting at the directory path is deleted
     * first, so mkdirs can then create the directory; the return values of both calls are not
     * checked.
     */
    public File getNetworkCacheDir() {
        Context ctx = ((CacheProvider) this.target).context;
        File cache = new File(ctx.getCacheDir(), "lottie_network_cache");
        // if a file occupies the path, delete it first
        if (cache.isFile()) {
            cache.delete();
        }
        if (!cache.exists()) {
            cache.mkdirs();
        }
        return cache;
    }


public JSONObject readCachedSettings() {
    Log.isLoggable("FirebaseCrashlytics", 3);
    FileInputStream fis = null;
    try {
        // A missing file returns null without logging an error. Read or JSON parse failures are
        // logged and also return null, and the finally block closes the stream on every path.
        File file = (File) this.target;              // cached settings file
        if (!file.exists()) {
            Log.isLoggable("FirebaseCrashlytics", 2);
            return null;
        }

        fis = new FileInputStream(file);
        String raw = CommonUtils.streamToString(fis);
        return new JSONObject(raw);
    } catch (Exception e) {
        Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        return null;
    } finally {
        CommonUtils.closeOrLog(fis, "Error while closing settings cache file.");
    }
}

    /**
     * Writes tag (k, 2), then the byte count as a varint, then the raw bytes from the array's
     * offset. r must be a ByteArrayData. Example: 3 bytes in field 1 give writeTag(1, 2), varint
     * 3, then the 3 bytes.
     */
    public void writeBytesField(int k, ByteData r) {
        ProtoWriter writer = (ProtoWriter) this.target;
        writer.writeTag(k, 2);           // length-delimited wire type
        writer.writeVarint(r.size());
        ByteArrayData arr = (ByteArrayData) r;
        writer.writeRaw(arr.bytes, arr.getOffset(), arr.size());
    }

    /**
     * Groups carry no length prefix; the contents sit between a start tag of wire type 3 and an
     * end tag of wire type 4 with the same field number.
     */
    public void writeGroupField(int k, Object msg, MessageSchema schema) {
        ProtoWriter writer = (ProtoWriter) this.target;
        MessageBase casted = (MessageBase) msg;
        writer.writeTag(k, 3);                          // group start
        schema.writeTo(casted, writer.wrapper);
        writer.writeTag(k, 4);                          // group end
    }

    public void writeMessageField(int k, Object msg, MessageSchema schema) {
        ProtoWriter writer = (ProtoWriter) this.target;
        MessageBase casted = (MessageBase) msg;
        writer.writeTag(k, 2);                          // delimited
        // The length prefix comes from getSerializedSize, which has to agree with what
        // schema.writeTo then writes, or readers will misparse the fields that follow.
        writer.writeVarint(casted.getSerializedSize(schema));
        schema.writeTo(casted, writer.wrapper);
    }


    /**
     * Copies the stream into a temp-named cache file in 1 KB chunks and returns it. Because
     * findCachedFile looks only for non-temp names, it does not find this file under its returned
     * name.
     */
    public File writeToCache(String cacheKey, InputStream inputStream, CacheFileType fileExtension) throws IOException {
        String tempFileName = cacheFileName(cacheKey, fileExtension, true);
        File newCacheFile = new File(getNetworkCacheDir(), tempFileName);

        try {
            // The output is closed in the inner finally and the input in the outer one, so the
            // input is closed even if opening the output fails.
            FileOutputStream out = new FileOutputStream(newCacheFile);
            try {
                byte[] bytes = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(bytes)) != -1) {
                    out.write(bytes, 0, bytesRead);
                }

                out.flush();
            } finally {
                out.close();
            }
        } finally {
            inputStream.close();
        }

        return newCacheFile;
    }


    @Override
    public void close() {((Scope2) this.target).close();}

    @Override
    public void onMenuClosed(Menu2 menu, boolean z) {
        // For a submenu, the root of its parent menu is closed with false before e, if set, is
        // notified.
        if (menu instanceof SubMenuImpl) {((SubMenuImpl) menu).parentMenu.getRootMenu().close(false);}
        MenuCallback callback = ((androidx.appcompat.widget.a) this.target).e;
        if (callback != null) {callback.onMenuClosed(menu, z);}
    }


    @Override
    public Surface getSurface() {
        return ((Scope2) this.target).getSurface();
    }


    @Override
    public short getUInt8() throws IOException {
        int result = ((InputStream) target).read();
        // The stream's -1 end marker becomes EndOfFileException, so callers only ever get values 0
        // to 255.
        if (result == -1) throw new EndOfFileException(); //we reached end of stream
        return (short) result;
    }



    @Override
    public int getUInt16() throws IOException {
        // Big-endian: Java evaluates the left getUInt8 first, so it is the high byte. Example:
        // bytes 0x12 then 0x34 give 0x1234 = 4660.
        return getUInt8() << 8 | getUInt8();
    }

    @Override
    public int getHeight() {return ((Scope2) this.target).getHeight();}

    @Override
    public int getWidth() {
        return ((Scope2) this.target).getWidth();
    }

    @Override
    public Frame getLatestFrame() {
        return wrapFrame(((Scope2) this.target).getLatestFrame());
    }

    @Override
    public int getFrameCount() {
        return ((Scope2) this.target).getFrameCount();
    }


    @Override
    public void stop() {
        ((Scope2) this.target).stop();
    }



    /**
     * FixedColumn is returned unchanged; any other column is shifted by the negated source offset.
     * Example: an offset of 3 gives OffsetColumn(-3, base).
     */
    @Override
    public ColumnRef wrapWithOffset(ColumnRef baseColumn) {
        if (baseColumn instanceof FixedColumn) {
            return baseColumn;
        }

        int offset = ((OffsetSource) target).getOffset();

        return new OffsetColumn(-offset, baseColumn);
    }

    @Override
    public void onError() {
        FeedbackFragment f = (FeedbackFragment) this.target;
        // The error is shown only while the fragment is added; otherwise the failure is dropped
        // silently.
        if (f.isAdded()) {
            f.showError("Could not read that file");
        }
    }

    /**
     * Loops until count bytes are read or the stream ends, so a short read returns a partial
     * count. It throws only when the stream ends before any byte arrives. Example: count 10 with 4
     * bytes left returns 4, and the next call throws. With count 0, the loop never runs and the
     * method returns 0.
     */
    @Override
    public int read(byte[] buffer, int count) throws IOException {
        int bytesRead = 0;
        int totalBytesRead = 0;
        while (totalBytesRead < count && (bytesRead = ((InputStream) target).read(buffer, totalBytesRead, count - totalBytesRead)) != -1) {
            totalBytesRead += bytesRead;
        }
        if ((totalBytesRead == 0) && (bytesRead == -1)) {
            throw new EndOfFileException(); // we try to read but we got end of stream
        }
        return totalBytesRead;
    }

    /**
     * A negative request skips nothing. When skip returns 0, a single read decides between end of
     * stream (stop) and one consumed byte. The result is the count actually skipped, which can be
     * less than requested at the end of the stream.
     */
    @Override
    public long skip(long totalBytesToSkip) throws IOException {
        InputStream inputSteam= (InputStream) target;
        if (totalBytesToSkip < 0)
            return 0;

        long leftToSkip = totalBytesToSkip;
        while (leftToSkip > 0) {
            long skipped = inputSteam.skip(leftToSkip);
            if (skipped > 0) {
                leftToSkip -= skipped;
            } else {
                if ((inputSteam.read()) == -1) {
                    break;
                } else {
                    leftToSkip--;
                }
            }
        }
        return totalBytesToSkip - leftToSkip;
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ((Activity) this.target).startActivityForResult(intent, requestCode);
    }

    @Override
    public ModelLoader createFactory(ParametersBuilder sg) {
        // Hands the AssetManager and this delegate to a new AssetLoader in mode 0.
        return new AssetLoader((AssetManager) target, this, (byte) 0);
    }

    /**
     * Returns null when the map is null or its query throws IllegalArgumentException or
     * NullPointerException, which are logged as warnings; otherwise each int is boxed.
     */
    public Integer[] getOutputFormats() {
        int[] outputFormats = null;
        try {
            StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
            if (streamConfigurationMap != null) {
                outputFormats = streamConfigurationMap.getOutputFormats();
            }
        } catch (IllegalArgumentException | NullPointerException e) {
            DebugFlags.warn("StreamConfigurationMapCompatBaseImpl");
        }
        if (outputFormats == null) {
            return null;
        }
        Integer[] formats = new Integer[outputFormats.length];
        int length = outputFormats.length;
        for (int i = 0; i < length; i++) {
            formats[i] = outputFormats[i];
        }
        return formats;
    }


    @Override
    public Activity getActivity() {
        return (Activity) this.target;
    }

    public Size[] getHighResOutputSizes(int format) {
        StreamConfigurationMap base = (StreamConfigurationMap) this.target;
        if (base != null) {
            return base.getHighResolutionOutputSizes(format);
        }
        return null;
    }

    public long getMinFrameDuration(int format, Size size) {
        // A null size throws here, even when the map is null.
        size.getClass();
        StreamConfigurationMap base = (StreamConfigurationMap) this.target;
        if (base != null) {
            return base.getOutputMinFrameDuration(format, size);
        }
        return 0L;
    }

    public Size[] getOutputSizes(int format) {
        StreamConfigurationMap cameraMap = (StreamConfigurationMap) this.target;
        if (cameraMap != null) {
            return cameraMap.getOutputSizes(format);
        }
        return null;
    }

    /**
     * Off the main thread, the request is re-posted to the main executor and this call returns. On
     * the main thread, it stores the camera info and sensor rect, then picks the preview
     * implementation. A TextureViewImpl is used when PreviewView.b(request, a) holds. An existing
     * SurfaceViewImpl is kept otherwise, and any other implementation is replaced by a new
     * SurfaceViewImpl. Finally it registers a stream observer, forwards the request, and adds c if
     * it is not yet a child.
     */
    @Override
    public void onResult(SurfaceRequest request) {
        // must run on the main thread; re-post otherwise
        if (!Threads.isMainThread()) {
            PermissionChecker.getMainExecutor(((PreviewView) target).getContext())
                    .execute(new LibraryUiRunnable(this, request, (byte) 17));
            return;
        }
        DebugFlags.debug("PreviewView");
        CameraHandle cameraInfo = request.camera;

        ((PreviewView) target).x =
                cameraInfo.getCameraInfo();

        TouchState touchState = ((PreviewView) target).r;
        Rect sensorRect = cameraInfo.getCameraInfo().getSensorRect();
        touchState.getClass();
        new Rational(sensorRect.width(), sensorRect.height());
        // The sensor rect is written under the touch state's own lock.
        synchronized (touchState) {
            touchState.sensorRect = sensorRect;
        }

        request.setInfoListener(
                PermissionChecker.getMainExecutor(((PreviewView) target).getContext()),
                new PreviewCallback(this, cameraInfo, request, (byte) 13));

        if (!(((PreviewView) target).b instanceof SurfaceViewImpl) ||
                PreviewView.b(request, ((PreviewView) target).a)) {
            PreviewImpl impl;
            if (PreviewView.b(request, ((PreviewView) target).a)) {
                TextureViewImpl textureImpl = new TextureViewImpl(((PreviewView) target), ((PreviewView) target).d);
                // A fresh texture implementation starts unreleased with an empty frame reference.
                textureImpl.released = false;
                textureImpl.frameRef = new AtomicReference<>();
                impl = textureImpl;
            } else {
                impl = new SurfaceViewImpl(((PreviewView) target), ((PreviewView) target).d);
            }
            ((PreviewView) target).b = impl;
        }
        // The observer is kept in g and registered on the camera state, so it tracks the
        // implementation just chosen.
        StreamStateObserver listener =
                new StreamStateObserver(cameraInfo.getCameraInfo(), ((PreviewView) target).f,
                        ((PreviewView) target).b);
        ((PreviewView) target).g.set(listener);
        cameraInfo.getCameraState().addObserver(
                PermissionChecker.getMainExecutor(((PreviewView) target).getContext()), listener);

        ((PreviewView) target).b.onSurfaceRequested(request, new PreviewCallback(this, listener, cameraInfo, (byte) 14));

        // indexOfChild returns -1 only when c is not yet a child; adding a view that already has a
        // parent throws IllegalStateException.
        if (((PreviewView) target).indexOfChild(((PreviewView) target).c) == -1) {
            ((PreviewView) target).addView(((PreviewView) target).c);
        }
    }

    @Override
    public Object setFutureResult(ResultCompleter result) {
        ChainedFuture future = (ChainedFuture) target;
        // A second call fails this check, so a future's completer is set at most once.
        Checks.checkState("The result can only set once!", future.completer == null);
        future.completer = result;
        return "FutureChain[" + future + "]";
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Kind 9 completes the CompletableResult exceptionally; any other kind resumes the
        // continuation with the throwable wrapped in a FailureResult.
        switch (this.kind) {
            case 9:
                ((CompletableResult) target).completeExceptionally(throwable);
                break;
            default:
                ((ContinuationHandle) target).resumeWith(new FailureResult(throwable));
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 9:
                ((CompletableResult) target).complete(response);
                break;
            default:
                ContinuationHandle cont = (ContinuationHandle) target;
                boolean success = response.isSuccessful();
                // Retrofit counts only codes 200 to 299 as successful; anything else resumes with
                // an HttpError.
                if (!success) {
                    HttpError error = new HttpError(response);
                    cont.resumeWith(new FailureResult(error));
                } else {
                    Object body = response.body();
                    if (body == null) {
                        Request rawRequest = call.request();
                        rawRequest.getClass();
                        TypeRef targetType = ReflectionUtils.typeOf(CallInvocation.class);
                        Class targetTypeClass = targetType.getJavaClass();
                        targetTypeClass.getClass();
                        // The CallInvocation attached to the request supplies the service class
                        // and method for the message; the getClass calls throw
                        // NullPointerException if any step yields null.
                        Object invocation = targetTypeClass.cast(rawRequest.e.a(targetType));
                        invocation.getClass();
                        CallInvocation theInvocation = (CallInvocation) invocation;
                        Class clz = theInvocation.service;
                        Method method = theInvocation.method;
                        NullBodyException error = new NullBodyException("Response from " + clz.getName() + '.' + method.getName() + " was null but response body type was declared as non-null");
                        cont.resumeWith(new FailureResult(error));
                    } else {
                        cont.resumeWith(body);
                    }
                } break;
            }
    }
}
