/*
 * Builds the WebRTC video encoder factory for this module: a lazily created simulcast factory
 * whose primary branch offers platform hardware encoders only and whose fallback branch tries
 * hardware first and wraps it with a software fallback. Hardware choice goes through the
 * Companion, which scans MediaCodecList and filters by vendor prefix, hardware-acceleration flags,
 * device model and H.264 experiment switches, and it honours a process-wide set of forced-software
 * keys. Each created encoder is wrapped in a LayerEncoder that runs its main calls on a one-thread
 * executor and reports init and encode failures to shared listeners. Supported codec lists are
 * merged and deduplicated by name and parameters before WebRTC sees them.
 */
package com.calbetro.rtc;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import livekit.org.webrtc.CalbeTroEncoderBridge;
import livekit.org.webrtc.CalbeTroEncoderBridge.Adjuster;
import livekit.org.webrtc.CalbeTroEncoderBridge.Codec;
import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.EglBase14;
import livekit.org.webrtc.SimulcastVideoEncoderFactory;
import livekit.org.webrtc.SoftwareVideoEncoderFactory;
import livekit.org.webrtc.VideoCodecInfo;
import livekit.org.webrtc.VideoCodecStatus;
import livekit.org.webrtc.VideoEncoder;
import livekit.org.webrtc.VideoEncoderFactory;
import livekit.org.webrtc.VideoEncoderFallback;
import livekit.org.webrtc.VideoFrame;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// CalbeTroVideoEncoderFactory: hardware encoders with software fallback, plus a
// per-layer thread wrapper so a layer's encoder is always initialized, encoded
// and released on one thread.
public final class CalbeTroVideoEncoderFactory implements VideoEncoderFactory {
    public static final Companion Companion = new Companion(null);
    /**
     * Process-wide, lower-cased keys written by forceSoftware; findHardwareEncoder checks it with
     * a mime string, so only a key such as "video/avc" turns off hardware lookup for that mime.
     */
    private static final CopyOnWriteArraySet<String> softwareOnly = new CopyOnWriteArraySet<>();
    /**
     * Listeners called by reportFailure with (codec name, message); a copy-on-write set lets
     * reportFailure iterate while listeners are added or removed on other threads.
     */
    private static final CopyOnWriteArraySet<Function2> failureListeners = new CopyOnWriteArraySet<>();
    /**
     * Vendor prefixes that count as hardware only below Android Q, where MediaCodecInfo cannot
     * report hardware acceleration.
     */
    private static final String[] HARDWARE_PREFIXES = new String[]{"OMX.qcom.", "c2.qti.", "OMX.Exynos.", "c2.exynos.", "OMX.MTK.", "c2.mtk.", "OMX.hisi.", "c2.hisi.", "OMX.Intel.", "c2.unisoc.", "OMX.sprd."};
    /**
     * Names with these prefixes are rejected as hardware on every API level, and this check runs
     * before the hardware prefix check.
     */
    private static final String[] SOFTWARE_PREFIXES = new String[]{"OMX.google.", "c2.android.", "OMX.SEC."};
    /**
     * Compared with Build.MODEL by exact, case-sensitive equality; a listed model never gets a
     * hardware H.264 encoder.
     */
    private static final List<String> H264_EXCEPTION_MODELS = ArraysKt.asList(new String[]{"SAMSUNG-SGH-I337", "Nexus 7", "Nexus 4"});
    /**
     * H.264 encoders with these prefixes are accepted without the codec2 switch and never take the
     * codec2 path.
     */
    private static final String[] H264_PROVEN_PREFIXES = new String[]{"OMX.qcom.", "OMX.Exynos."};
    private static final String PROP_H264_CODEC2 = "debug.calbetro.h264codec2";
    private static final String PROP_H264_BYTEBUFFER = "debug.calbetro.h264bytebuffer";
    /**
     * Volatile so a change made by setExperimentalH264Codec2 on one thread is seen by encoder
     * lookups on other threads.
     */
    private static volatile boolean experimentalH264Codec2 = false;
    private static final int PERIODIC_KEY_FRAME_INTERVAL_S = 3600;
    private final EglBase.Context eglContext;
    /**
     * Built on first use by createEncoder or getSupportedCodecs, so no MediaCodecList scan happens
     * at construction time.
     */
    private final Lazy delegate = LazyKt.lazy(() -> createDelegate(this));

    public CalbeTroVideoEncoderFactory(EglBase.Context eglContext) {
        super();
        this.eglContext = eglContext;
    }

    /**
     * Static entry point for the lazy initializer; each call builds a new delegate, so only the
     * Lazy holds the shared one.
     */
    public static SimulcastVideoEncoderFactory createDelegate(CalbeTroVideoEncoderFactory factory) {
        return createDelegate$lambda$0(factory);
    }

    private static final SimulcastVideoEncoderFactory createDelegate$lambda$0(CalbeTroVideoEncoderFactory calbeTroVideoEncoderFactory) {
        // One HardwareEncoders instance serves both branches below, so both see the same EGL
        // context and the same encoder selection rules.
        HardwareEncoders hardwareEncoders = new HardwareEncoders(calbeTroVideoEncoderFactory.eglContext);
        SoftwareVideoEncoderFactory softwareVideoEncoderFactory = new SoftwareVideoEncoderFactory();
        // Per WebRTC's constructor, the first factory is the primary (hardware only) and the
        // second the fallback (hardware with software fallback); each is wrapped so every created
        // encoder gets its own thread.
        return new SimulcastVideoEncoderFactory(new PerLayerThread(hardwareEncoders), new PerLayerThread(new HardwareThenSoftware(hardwareEncoders, softwareVideoEncoderFactory)));
    }

    private final VideoEncoderFactory getDelegate() {
        return (VideoEncoderFactory) this.delegate.getValue();
    }

    @Override // livekit.org.webrtc.VideoEncoderFactory
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        return this.getDelegate().createEncoder(info);
    }

    @Override // livekit.org.webrtc.VideoEncoderFactory
    public VideoCodecInfo[] getSupportedCodecs() {
        // The fallback branch merges hardware and software lists, so the same hardware entry can
        // appear more than once here.
        VideoCodecInfo[] supportedCodecs = this.getDelegate().getSupportedCodecs();
        // Drop duplicate (name, params) entries, keeping the first one.
        HashSet<Pair> seen = new HashSet<>();
        ArrayList<VideoCodecInfo> unique = new ArrayList<>();
        for (VideoCodecInfo it : supportedCodecs) {
            String name = it.name;
            Map<String, String> params = it.params;
            // Pair equality compares the name and the whole params map; two "H264" entries with
            // equal maps collapse to the first one, while the high and baseline profile entries
            // differ in params and both stay.
            if (seen.add(new Pair(name, params))) {
                unique.add(it);
            }
        }

        return unique.toArray(new VideoCodecInfo[0]);
    }

    // Factory-local encoder routing and experiment switches.
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns on the first supported type that matches the mime case-insensitively, so later
         * types are never checked; an encoder with no matching type returns false. For example,
         * with the codec2 switch off, "c2.exynos.h264.encoder" passes the vendor checks for
         * "video/avc" but fails as an unproven H.264 encoder, while "OMX.qcom.video.encoder.avc"
         * passes.
         */
        public static boolean isUsableHardwareEncoder(MediaCodecInfo info, String mime) {
            if (!info.isEncoder()) {
                return false;
            }
            for (String type : info.getSupportedTypes()) {
                if (StringsKt.equals(type, mime, true)) {
                    String codecName = info.getName();
                    for (String pfx : CalbeTroVideoEncoderFactory.SOFTWARE_PREFIXES) {
                        if (StringsKt.startsWith(codecName, pfx, true)) {
                            return false;
                        }
                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // Older platforms can't report hardware acceleration, so match known vendor prefixes.
                        boolean knownHardware = false;
                        for (String pfx : getHARDWARE_PREFIXES()) {
                            if (StringsKt.startsWith(codecName, pfx, true)) {
                                knownHardware = true;
                                break;
                            }
                        }

                        if (!knownHardware) {
                            return false;
                        }
                    } else if (info.isAlias() || !info.isHardwareAccelerated()) {
                        return false;
                    }

                    // Both H.264 rules apply only when the mime is "video/avc"; other mimes return
                    // true once the hardware checks pass.
                    boolean excludedModel = mime.equalsIgnoreCase("video/avc") && CalbeTroVideoEncoderFactory.H264_EXCEPTION_MODELS.contains(Build.MODEL);
                    boolean unprovenH264 = mime.equalsIgnoreCase("video/avc") && !isProvenH264(codecName) && !h264Codec2Enabled();
                    return !excludedModel && !unprovenH264;
                }
            }
            return false;
        }

        public static MediaCodecInfo findPlatformHardwareEncoder(String mime) {
            try {
                // Flag 0 is MediaCodecList.REGULAR_CODECS; the first usable entry in list order
                // wins, and any failure while listing is treated as no hardware encoder.
                MediaCodecInfo[] codecInfos = (new MediaCodecList(0)).getCodecInfos();
                for (MediaCodecInfo info : codecInfos) {
                    if (CalbeTroVideoEncoderFactory.Companion.isUsableHardwareEncoder(info, mime)) {
                        return info;
                    }
                }
            } catch (Throwable e) {
            }
            return null;
        }

        /**
         * Skips the codec scan when the mime itself is in the forced-software set, so
         * forceSoftware only affects this lookup when given a mime string.
         */
        public static MediaCodecInfo findHardwareEncoder(String mime) {
            if (isForcedSoftware(mime)) {
                return null;
            } else {
                return findPlatformHardwareEncoder(mime);
            }
        }

        /**
         * Adds input-format checks on top of findHardwareEncoder: with an EglBase14 context a
         * surface color format is enough, otherwise or if that is missing a YUV color format is
         * needed. Returns null when capabilities can't be read or neither format is available.
         */
        private static MediaCodecInfo findEncoder(Codec type, EglBase.Context eglContext) {
            CalbeTroEncoderBridge bridge = CalbeTroEncoderBridge.INSTANCE;
            String mime = bridge.mimeOf(type);
            MediaCodecInfo info = findHardwareEncoder(mime);
            if (info == null) {
                return null;
            }

            MediaCodecInfo.CodecCapabilities caps;
            try {
                caps = info.getCapabilitiesForType(mime);
            } catch (Throwable e) {
                return null;
            }

            if (eglContext instanceof EglBase14.Context && bridge.surfaceColorFormat(caps) != null) {
                return info;
            }

            if (bridge.yuvColorFormat(caps) != null) {
                return info;
            }

            return null;
        }

        private static boolean isMediaTek(String encoderName) {
            return StringsKt.startsWith(encoderName, "OMX.MTK.", true) || StringsKt.startsWith(encoderName, "c2.mtk.", true);
        }

        private static boolean isExynos(String encoderName) {
            return StringsKt.startsWith(encoderName, "OMX.Exynos.", true) || StringsKt.startsWith(encoderName, "c2.exynos.", true);
        }

        /**
         * True only for Exynos encoders whose H.264 capabilities list the high profile; every
         * other vendor returns false, so high profile is neither offered nor accepted for them.
         */
        private static boolean supportsH264HighProfile(MediaCodecInfo info) {
            String name = info.getName();
            if (!isExynos(name)) {
                return false;
            }

            MediaCodecInfo.CodecCapabilities caps;
            try {
                caps = info.getCapabilitiesForType("video/avc");
            } catch (Throwable e) {
                return false;
            }

            for (MediaCodecInfo.CodecProfileLevel level : caps.profileLevels) {
                // 8 = AVCProfileHigh
                if (level.profile == 8) {
                    return true;
                }
            }
            return false;
        }

        private static boolean isProvenH264(String encoderName) {
            for (String it : CalbeTroVideoEncoderFactory.H264_PROVEN_PREFIXES) {
                if (StringsKt.startsWith(encoderName, it, true)) {
                    return true;
                }
            }
            return false;
        }

        // Reads a boolean system property through the hidden SystemProperties API.
        private static boolean systemFlag(String key) {
            try {
                // Calls SystemProperties.get(String), which reflection must reach because the
                // class is hidden from the public SDK.
                Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
                String value = null;
                Object result = method.invoke(null, new Object[]{key});
                if (result instanceof String) {
                    value = (String) result;
                }
                // Accepts "1" or "true" in any case; any other value, or a null or non-string
                // result, counts as off, and a failed reflection call also returns false.
                return Intrinsics.areEqual(value, "1") || StringsKt.equals(value, "true", true);
            } catch (Throwable e) {
            }
            return false;
        }

        public static boolean h264Codec2Enabled() {
            // Any of three sources turns the switch on: device telemetry, the in-process
            // experimental flag, or the system property named by PROP_H264_CODEC2.
            return DeviceTelemetry.INSTANCE.getCurrent().getH264Codec2() || getExperimentalH264Codec2() || systemFlag("debug.calbetro.h264codec2");
        }

        public static boolean h264ByteBufferEnabled() {
            // Byte-buffer input needs the codec2 switch as well; either telemetry or the
            // PROP_H264_BYTEBUFFER property then enables it.
            return h264Codec2Enabled() && (DeviceTelemetry.INSTANCE.getCurrent().getH264ByteBuffer() || systemFlag("debug.calbetro.h264bytebuffer"));
        }

        /**
         * Produces a one-line status string. For example "H264" becomes "video/avc" and, if a
         * hardware encoder is found, "encoder=<name> mime=video/avc hardware=true"; it uses
         * findHardwareEncoder, so it skips the color-format check that findEncoder adds.
         */
        public static String describe(String typeName) {
            String lower = typeName.toLowerCase(Locale.ROOT);
            String mime;
            switch (lower) {
            case "av1":
                mime = "video/av01";
                break;
            case "h265":
                mime = "video/hevc";
                break;
            case "h264":
                mime = "video/avc";
                break;
            case "vp9":
                mime = "video/x-vnd.on2.vp9";
                break;
            case "vp8":
                mime = "video/x-vnd.on2.vp8";
                break;
            default:
                return "encoder=unknown codec=" + typeName;
            }

            MediaCodecInfo encoder = findHardwareEncoder(mime);
            return encoder != null ? "encoder=" + encoder.getName() + " mime=" + mime + " hardware=true" : "encoder=software mime=" + mime + " hardware=false";
        }

        /**
         * Looks only at the name and the switch, not the mime, so callers must apply it to H.264
         * encoders only.
         */
        public static boolean isCodec2H264(String encoderName) {
            return !isProvenH264(encoderName) && h264Codec2Enabled();
        }

        public static void forceSoftware(String typeName) {
            Collection<String> softwareOnly = CalbeTroVideoEncoderFactory.softwareOnly;
            // Locale.ROOT keeps lower-casing the same on every device locale, so "VIDEO/AVC" and
            // "video/avc" map to one key; isForcedSoftware lower-cases the same way.
            String key = typeName.toLowerCase(Locale.ROOT);
            softwareOnly.add(key);
        }

        public static boolean isForcedSoftware(String typeName) {
            CopyOnWriteArraySet<String> softwareOnly = CalbeTroVideoEncoderFactory.softwareOnly;
            String key = typeName.toLowerCase(Locale.ROOT);
            return softwareOnly.contains(key);
        }

        public static String forcedSoftwareKey() {
            // Joins keys in insertion order with commas and no limit (-1 disables truncation);
            // adding "video/avc" then "video/hevc" gives "video/avc,video/hevc", and an empty set
            // gives "".
            return CollectionsKt.joinToString(CollectionsKt.toList(CalbeTroVideoEncoderFactory.softwareOnly), ",", "", "", -1, "...", null);
        }

        public static void addFailureListener(Function2 listener) {
            CalbeTroVideoEncoderFactory.failureListeners.add(listener);
        }

        public static void reportFailure(String typeName, String what) {
            // Each listener runs inside its own try, so one throwing listener neither stops the
            // others nor reaches the caller of reportFailure.
            for (Function2 listener : CalbeTroVideoEncoderFactory.failureListeners) {
                try {
                    listener.invoke(typeName, what);
                } catch (Throwable e) {
                }
            }
        }

        public static boolean getExperimentalH264Codec2() {
            return CalbeTroVideoEncoderFactory.experimentalH264Codec2;
        }

        public static String[] getHARDWARE_PREFIXES() {
            return CalbeTroVideoEncoderFactory.HARDWARE_PREFIXES;
        }

        public static void removeFailureListener(Function2 listener) {
            CalbeTroVideoEncoderFactory.failureListeners.remove(listener);
        }

        public static void setExperimentalH264Codec2(boolean enabled) {
            CalbeTroVideoEncoderFactory.experimentalH264Codec2 = enabled;
        }
    }

    /**
     * Wraps every encoder from the inner factory in its own LayerEncoder, so each simulcast layer
     * gets a separate executor; the codec list passes through unchanged.
     */
    public static final class PerLayerThread implements VideoEncoderFactory {
        private final VideoEncoderFactory inner;

        public PerLayerThread(VideoEncoderFactory inner) {
            super();
            this.inner = inner;
        }

        @Override // livekit.org.webrtc.VideoEncoderFactory
        public VideoEncoder createEncoder(VideoCodecInfo info) {
            VideoEncoder created = this.inner.createEncoder(info);
            // A null from the inner factory stays null; a non-null encoder with a null codec name
            // throws NullPointerException here.
            return created != null ? new LayerEncoder(created, Objects.requireNonNull(info.name)) : null;
        }

        @Override // livekit.org.webrtc.VideoEncoderFactory
        public VideoCodecInfo[] getSupportedCodecs() {
            return this.inner.getSupportedCodecs();
        }
    }

    public static final class HardwareThenSoftware implements VideoEncoderFactory {
        private final VideoEncoderFactory hardware;
        private final VideoEncoderFactory software;

        public HardwareThenSoftware(VideoEncoderFactory hardware, VideoEncoderFactory software) {
            super();
            this.hardware = hardware;
            this.software = software;
        }

        @Override // livekit.org.webrtc.VideoEncoderFactory
        public VideoEncoder createEncoder(VideoCodecInfo info) {
            // Both encoders are created before checking, so a software encoder is built even when
            // hardware succeeds.
            VideoEncoder hw = this.hardware.createEncoder(info);
            VideoEncoder sw = this.software.createEncoder(info);
            // VideoEncoderFallback takes the fallback first and the primary second, so hardware is
            // primary and software is the fallback; if only one exists it is returned alone, and
            // null only when both are null.
            return hw != null && sw != null ? new VideoEncoderFallback(sw, hw) : (hw != null ? hw : sw);
        }

        @Override // livekit.org.webrtc.VideoEncoderFactory
        public VideoCodecInfo[] getSupportedCodecs() {
            VideoCodecInfo[] hw = this.hardware.getSupportedCodecs();
            VideoCodecInfo[] sw = this.software.getSupportedCodecs();
            int hwLength = hw.length;
            int swLength = sw.length;
            // Hardware entries come first, then software ones; duplicates are left for the outer
            // getSupportedCodecs to remove.
            Object[] merged = Arrays.copyOf(hw, hwLength + swLength);
            System.arraycopy(sw, 0, merged, hwLength, swLength);
            return (VideoCodecInfo[]) merged;
        }
    }

    // Per-layer encoder wrapper and executor glue.
    public static final class LayerEncoder implements VideoEncoder {
        /**
         * Written by initEncode on the worker thread and read by encodeInner; volatile so the
         * latest settings are seen even if a new worker thread replaces an idle one.
         */
        private volatile VideoEncoder.Settings settings;
        private final VideoEncoder encoder;
        private final String codecName;
        private final ThreadPoolExecutor executor;

        // Runs one layer's encoder on a single dedicated thread, so init/encode/release
        // are always called from the same thread.
        public LayerEncoder(VideoEncoder encoder, String codecName) {
            super();
            this.encoder = encoder;
            this.codecName = codecName;
            // An unbounded queue with one thread runs calls one at a time in submission order;
            // submit never rejects work for lack of space.
            LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, workQueue);
            // Lets the single worker exit after 30 seconds idle; the next call then starts a fresh
            // thread from the factory.
            executor.allowCoreThreadTimeOut(true);
            executor.setThreadFactory(new EncoderThreadFactory());
            this.executor = executor;
        }

        public static VideoEncoder.EncoderInfo callGetEncoderInfo(LayerEncoder encoder) {
            return getEncoderInfo$lambda$12(encoder);
        }

        public static VideoCodecStatus callRelease(LayerEncoder encoder) {
            return release$lambda$5(encoder);
        }

        public static VideoEncoder.ResolutionBitrateLimits[] callGetResolutionBitrateLimits(LayerEncoder encoder) {
            return getResolutionBitrateLimits$lambda$10(encoder);
        }

        public static String callGetImplementationName(LayerEncoder encoder) {
            return getImplementationName$lambda$11(encoder);
        }

        /**
         * Static helpers from here on forward to the private bodies below, each reading the
         * wrapped encoder or state through the LayerEncoder passed in.
         */
        public static Thread newEncoderThread(Runnable runnable) {
            return executor$lambda$2$lambda$1(runnable);
        }

        public static VideoEncoder.ScalingSettings callGetScalingSettings(LayerEncoder encoder) {
            return getScalingSettings$lambda$9(encoder);
        }

        public static VideoCodecStatus callEncode(LayerEncoder encoder, VideoFrame frame, VideoEncoder.EncodeInfo encodeInfo) {
            return encode$lambda$6(encoder, frame, encodeInfo);
        }

        public static VideoCodecStatus callInitEncode(LayerEncoder encoder, VideoEncoder.Settings settings, VideoEncoder.Callback encodeCallback) {
            return initEncode$lambda$4(encoder, settings, encodeCallback);
        }

        /**
         * Runs on the worker thread: a thrown error or an ERROR status is reported to failure
         * listeners under this layer's codec name, and the throwable is rethrown so the caller
         * still sees it.
         */
        private static final VideoCodecStatus encode$lambda$6(LayerEncoder encoder, VideoFrame frame, VideoEncoder.EncodeInfo encodeInfo) {
            VideoCodecStatus status;
            try {
                status = encoder.encodeInner(frame, encodeInfo);
            } catch (Throwable e) {
                CalbeTroVideoEncoderFactory.Companion.reportFailure(encoder.codecName, "encode threw " + e);
                throw e;
            }
            if (status == VideoCodecStatus.ERROR) {
                CalbeTroVideoEncoderFactory.Companion.reportFailure(encoder.codecName, "encode status=" + status);
            }
            return status;
        }

        private final VideoCodecStatus encodeInner(VideoFrame frame, VideoEncoder.EncodeInfo encodeInfo) {
            // Read once into a local so the size check and the scale target use the same settings
            // object.
            VideoEncoder.Settings settingsNow = this.settings;
            // Scale frames whose size differs from the configured encoder size.
            if (settingsNow != null && settingsNow.width > 0 && settingsNow.height > 0
                    && (frame.getBuffer().getWidth() != settingsNow.width || frame.getBuffer().getHeight() != settingsNow.height)) {
                // Scales the whole frame to the configured size; for example settings 640x360 and
                // a 1280x720 frame give a full 1280x720 crop scaled to 640x360, while zero or
                // missing settings skip scaling.
                VideoFrame.Buffer scaledBuffer = frame.getBuffer().cropAndScale(0, 0, frame.getBuffer().getWidth(), frame.getBuffer().getHeight(), settingsNow.width, settingsNow.height);
                VideoFrame scaled = new VideoFrame(scaledBuffer, frame.getRotation(), frame.getTimestampNs());
                try {
                    return this.encoder.encode(scaled, encodeInfo);
                } finally {
                    // Releases only the scaled buffer this method created; the incoming frame is
                    // left to its owner.
                    scaledBuffer.release();
                }
            }

            return this.encoder.encode(frame, encodeInfo);
        }

        private static final Thread executor$lambda$2$lambda$1(Runnable runnable) {
            Thread thread = new Thread(runnable, "calbetro-encoder");
            // A daemon thread does not keep the process alive when only encoder threads remain.
            thread.setDaemon(true);
            return thread;
        }

        private static final VideoEncoder.EncoderInfo getEncoderInfo$lambda$12(LayerEncoder encoder) {
            return encoder.encoder.getEncoderInfo();
        }

        private static final String getImplementationName$lambda$11(LayerEncoder encoder) {
            return encoder.encoder.getImplementationName();
        }

        private static final VideoEncoder.ResolutionBitrateLimits[] getResolutionBitrateLimits$lambda$10(LayerEncoder encoder) {
            return encoder.encoder.getResolutionBitrateLimits();
        }

        private static final VideoEncoder.ScalingSettings getScalingSettings$lambda$9(LayerEncoder encoder) {
            return encoder.encoder.getScalingSettings();
        }

        private static final VideoCodecStatus initEncode$lambda$4(LayerEncoder encoder, VideoEncoder.Settings settings, VideoEncoder.Callback encodeCallback) {
            // Stored before the wrapped init runs, so encodeInner scales to these dimensions even
            // if initialization fails.
            encoder.settings = settings;
            VideoCodecStatus status;
            try {
                status = encoder.encoder.initEncode(settings, encodeCallback);
            } catch (Throwable e) {
                CalbeTroVideoEncoderFactory.Companion.reportFailure(encoder.codecName, "init threw " + e);
                throw e;
            }
            // FALLBACK_SOFTWARE is a normal outcome and is not reported; any other non-OK status
            // is.
            if (status != VideoCodecStatus.OK && status != VideoCodecStatus.FALLBACK_SOFTWARE) {
                CalbeTroVideoEncoderFactory.Companion.reportFailure(encoder.codecName, "init status=" + status);
            }
            return status;
        }

        // Runs the call on the layer's thread and waits for its result.
        @SuppressWarnings("unchecked")
        private final <T> T on(Function0 callback) {
            try {
                // Blocks the calling thread until the worker finishes, so calls from other threads
                // are serialized; calling this from the worker thread itself would wait on a task
                // queued behind the running one and never return.
                return (T) this.executor.submit(() -> on$lambda$3(callback)).get();
            } catch (Throwable thrown) {
                // Whatever submit or get throws is rethrown as is, checked or not, without a
                // declaring clause.
                throw sneakyThrow(thrown);
            }
        }

        private static final Object on$lambda$3(Function0 callback) {
            return callback.invoke();
        }

        private static final VideoCodecStatus release$lambda$5(LayerEncoder encoder) {
            return encoder.encoder.release();
        }

        private static final VideoCodecStatus setRateAllocation$lambda$7(LayerEncoder encoder, VideoEncoder.BitrateAllocation bitrateAllocation, int framerate) {
            return encoder.encoder.setRateAllocation(bitrateAllocation, framerate);
        }

        private static final VideoCodecStatus setRates$lambda$8(LayerEncoder encoder, VideoEncoder.RateControlParameters rcParameters) {
            return encoder.encoder.setRates(rcParameters);
        }

        @Override
        public long createNative(long webrtcEnvRef) {
            // Runs on the caller's thread, not through the executor, as does isHardwareEncoder.
            return this.encoder.createNative(webrtcEnvRef);
        }

        @Override
        public VideoCodecStatus encode(VideoFrame frame, VideoEncoder.EncodeInfo encodeInfo) {
            return (VideoCodecStatus) on(new LayerEncoderArgCall(this, frame, encodeInfo, (byte) 0));
        }

        @Override
        public VideoEncoder.EncoderInfo getEncoderInfo() {
            Object result = on(new LayerEncoderCall(this, (byte) 3));
            return (VideoEncoder.EncoderInfo) result;
        }

        @Override
        public String getImplementationName() {
            Object result = on(new LayerEncoderCall(this, (byte) 0));
            return (String) result;
        }

        @Override
        public VideoEncoder.ResolutionBitrateLimits[] getResolutionBitrateLimits() {
            Object result = on(new LayerEncoderCall(this, (byte) 2));
            return (VideoEncoder.ResolutionBitrateLimits[]) result;
        }

        @Override
        public VideoEncoder.ScalingSettings getScalingSettings() {
            Object result = on(new LayerEncoderCall(this, (byte) 1));
            return (VideoEncoder.ScalingSettings) result;
        }

        @Override
        public VideoCodecStatus initEncode(VideoEncoder.Settings settings, VideoEncoder.Callback encodeCallback) {
            Object result = on(new LayerEncoderArgCall(this, settings, encodeCallback, (byte) 1));
            return (VideoCodecStatus) result;
        }

        @Override
        public boolean isHardwareEncoder() {
            return this.encoder.isHardwareEncoder();
        }

        @Override
        public VideoCodecStatus release() {
            Object result = on(new LayerEncoderCall(this, (byte) 4));
            return (VideoCodecStatus) result;
        }

        @Override
        public VideoCodecStatus setRateAllocation(VideoEncoder.BitrateAllocation bitrateAllocation, int framerate) {
            // Captured into a local for the lambda; the call then runs on the worker like the
            // other rate and init calls.
            LayerEncoder encoder = this;
            Object result = on(() -> setRateAllocation$lambda$7(encoder, bitrateAllocation, framerate));
            return (VideoCodecStatus) result;
        }

        @Override
        public VideoCodecStatus setRates(VideoEncoder.RateControlParameters rcParameters) {
            LayerEncoder encoder = this;
            Object result = on(() -> setRates$lambda$8(encoder, rcParameters));
            return (VideoCodecStatus) result;
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    // livekit.org.webrtc encoders selected from the factory-local hardware pool.
    public static final class HardwareEncoders implements VideoEncoderFactory {
        private final EglBase.Context eglContext;

        public HardwareEncoders(EglBase.Context eglContext) {
            super();
            this.eglContext = eglContext;
        }

        /**
         * Sends a failure report naming the codec and the profile string; called from the
         * H264FixingEncoder callback created in createEncoder.
         */
        public static Unit reportProfileMismatch(VideoCodecInfo info, String constraints) {
            return createEncoder$lambda$1(info, constraints);
        }

        private static final Unit createEncoder$lambda$1(VideoCodecInfo info, String constraints) {
            CalbeTroVideoEncoderFactory.Companion.reportFailure(info.name, "h264 profile " + constraints + " is not constrained baseline");
            // Returns Unit because the callback is a Kotlin function that the wrapper invokes.
            return Unit.INSTANCE;
        }

        /**
         * Value passed to createHardwareEncoder: 15000 for VP8 on names starting with "OMX.qcom.",
         * 20000 for any MediaTek codec, 0 otherwise; the VP8 check runs first.
         */
        private final int forcedKeyFrameIntervalMs(Codec type, String encoderName) {
            if (type == Codec.VP8 && StringsKt.startsWith(encoderName, "OMX.qcom.", true)) {
                return 15000;
            } else {
                return CalbeTroVideoEncoderFactory.Companion.isMediaTek(encoderName) ? 20000 : 0;
            }
        }

        /**
         * Exynos uses DYNAMIC for VP8 and FRAMERATE for other codecs, MediaTek uses FRAMERATE, and
         * all others use NONE.
         */
        private final Adjuster bitrateAdjuster(Codec type, String encoderName) {
            if (CalbeTroVideoEncoderFactory.Companion.isExynos(encoderName)) {
                return type == Codec.VP8 ? Adjuster.DYNAMIC : Adjuster.FRAMERATE;
            } else {
                return CalbeTroVideoEncoderFactory.Companion.isMediaTek(encoderName) ? Adjuster.FRAMERATE : Adjuster.NONE;
            }
        }

        @Override // livekit.org.webrtc.VideoEncoderFactory
        public VideoEncoder createEncoder(VideoCodecInfo info) {
            CalbeTroEncoderBridge bridge = CalbeTroEncoderBridge.INSTANCE;
            // A codec name the bridge does not map yields null, and null tells the caller this
            // factory can't serve the request.
            Codec type = bridge.typeOf(info.name);
            if (type == null) {
                return null;
            }
            MediaCodecInfo mediaCodec = CalbeTroVideoEncoderFactory.Companion.findEncoder(type, this.eglContext);
            if (mediaCodec == null) {
                return null;
            }
            String mime = bridge.mimeOf(type);

            MediaCodecInfo.CodecCapabilities caps;
            try {
                caps = mediaCodec.getCapabilitiesForType(mime);
            } catch (Throwable e) {
                return null;
            }

            if (type == Codec.H264) {
                // Both profile checks compare the requested params with the bridge's high and
                // baseline property sets; a request matching neither, or asking for high on an
                // encoder without high-profile support, is refused.
                boolean highProfile = bridge.isSameH264Profile(info.params, bridge.codecProperties(type, true));
                boolean baselineProfile = bridge.isSameH264Profile(info.params, bridge.codecProperties(type, false));
                if (!highProfile && !baselineProfile
                        || highProfile && !CalbeTroVideoEncoderFactory.Companion.supportsH264HighProfile(mediaCodec)) {
                    return null;
                }
            }

            String encoderName = mediaCodec.getName();
            // Only H.264 on an encoder outside the proven prefixes with the codec2 switch on takes
            // this path; VP8, VP9, AV1 and H.265 never do.
            boolean codec2Path = type == Codec.H264 && !CalbeTroVideoEncoderFactory.Companion.isProvenH264(encoderName) && CalbeTroVideoEncoderFactory.Companion.h264Codec2Enabled();
            // Byte-buffer mode forces a null surface context so input goes through YUV buffers;
            // otherwise surface input is possible only with an EglBase14 context.
            EglBase14.Context surfaceCtx = (codec2Path && CalbeTroVideoEncoderFactory.Companion.h264ByteBufferEnabled()) ? null : (this.eglContext instanceof EglBase14.Context ? (EglBase14.Context) this.eglContext : null);
            Integer surface;
            if (surfaceCtx != null) {
                surface = bridge.surfaceColorFormat(caps);
            } else {
                surface = null;
            }

            Integer yuv = bridge.yuvColorFormat(caps);

            // At least one input format must exist; when both exist the bridge receives both and
            // the surface context decides which applies.
            if (surface == null && yuv == null) {
                return null;
            }

            if (codec2Path) {
                AppEngine.Companion.debug("h264: codec2 path encoder=" + encoderName + " input=" + ((surface != null) ? "surface" : "bytebuffer"));
            }

            // Receives the codec, both color formats, the requested params, 3600, the per-vendor
            // interval, the bitrate adjuster, the surface context and the codec2 flag.
            VideoEncoder base = bridge.createHardwareEncoder(encoderName, type, surface, yuv, info.params, 3600, this.forcedKeyFrameIntervalMs(type, encoderName), this.bitrateAdjuster(type, encoderName), surfaceCtx, codec2Path);
            // Encoders on the codec2 path are wrapped so a reported profile string reaches
            // reportProfileMismatch; other encoders are returned unwrapped.
            return !codec2Path ? base : new H264FixingEncoder(base, constraints -> reportProfileMismatch(info, (String) constraints));
        }

        @Override // livekit.org.webrtc.VideoEncoderFactory
        public VideoCodecInfo[] getSupportedCodecs() {
            Collection<VideoCodecInfo> codecs = new ArrayList<>();
            // Order sets the order of the returned list; the loop bound 5 matches the five entries
            // here.
            Codec[] types = new Codec[]{Codec.VP8, Codec.VP9, Codec.H264, Codec.AV1, Codec.H265};

            for (int i = 0; i < 5; i++) {
                Codec type = types[i];
                MediaCodecInfo mediaCodec = CalbeTroVideoEncoderFactory.Companion.findEncoder(type, this.eglContext);
                if (mediaCodec != null) {
                    // For H.264 the high-profile entry is listed before baseline, and only when
                    // supportsH264HighProfile is true, so in practice only for Exynos encoders.
                    boolean offerHigh = type == Codec.H264 && CalbeTroVideoEncoderFactory.Companion.supportsH264HighProfile(mediaCodec);
                    if (offerHigh) {
                        codecs.add(new VideoCodecInfo(type.name(), CalbeTroEncoderBridge.INSTANCE.codecProperties(type, true), EmptyList.INSTANCE));
                    }

                    // Each codec with a usable hardware encoder gets a default entry named by the
                    // enum's name(), for example "VP8" or "H264"; codecs without one are left out.
                    codecs.add(new VideoCodecInfo(type.name(), CalbeTroEncoderBridge.INSTANCE.codecProperties(type, false), EmptyList.INSTANCE));
                }
            }

            return codecs.toArray(new VideoCodecInfo[0]);
        }
    }
}
