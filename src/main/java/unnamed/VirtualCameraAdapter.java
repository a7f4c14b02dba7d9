/*
 * Lets one camera stream be shared by several use-cases. The constructor merges each use-case's
 * default config against the primary camera, deduplicates the results for size resolvers on the
 * primary and optional secondary camera, and creates a VirtualCameraProxy per use-case, each
 * starting inactive. applyConfigs later installs a StreamEdge and stream spec per use-case. The
 * state callbacks then push an active use-case's single surface to its edge's producer, or reset
 * that producer. Any callback that reaches getConfig before applyConfigs has supplied that
 * use-case throws NullPointerException.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final class VirtualCameraAdapter implements UseCaseStateListener {
    /**
     * Maps each use-case to its StreamEdge; applyConfigs replaces the whole map and getConfig
     * reads it.
     */
    public final HashMap configs;
    /**
     * Holds one VirtualCameraProxy per use-case, created in the constructor.
     */
    public final HashMap controllers;
    // 每个use-case的激活状态
    public final HashMap activeStates;

    public final CameraHandle camera;
    @Nullable
    public final CameraHandle secondaryCamera;
    public final CaptureConfigProvider displayProvider;
    /**
     * The caller's set is stored by reference, and iteration order follows it.
     */
    public final HashSet useCases;
    // 所有use-cases的配置，可以理解为一个查找表：use-case ==> MergedUseCaseConfig
    public final HashMap resolvedConfigs;
    // 多个use-case可能有相同配置
    public final HashSet resolvedValues;
    // 主相机的尺寸解析器
    public final SizeResolver primaryResolver;
    // 副相机的尺寸解析器
    @Nullable
    public SizeResolver secondaryResolver;
    /**
     * An AdapterListener bound to this adapter.
     */
    public final AdapterListener listener;

    public VirtualCameraAdapter(@NonNull CameraHandle primaryCamera,
                         @Nullable CameraHandle secondaryCamera,
                         @NonNull HashSet useCases,
                         CaptureConfigProvider displayProvider,
                         ActionDispatcher virtualCameraDispatcher) {
        this.configs = new HashMap();
        this.controllers = new HashMap();
        this.activeStates = new HashMap();
        this.listener = new AdapterListener(this);
        this.camera = primaryCamera;
        this.secondaryCamera = secondaryCamera;
        this.displayProvider = displayProvider;
        this.useCases = useCases;
        HashMap configMap = new HashMap();
        Iterator iterator = useCases.iterator();
        // 初始化每个use-case的目标配置
        while (iterator.hasNext()) {
            UseCaseBase useCase = (UseCaseBase) iterator.next();
            CaptureProps properties = useCase.getDefaultConfig(true, displayProvider);
            // 创建目标配置
            MergedUseCaseConfig config = useCase.mergeConfigs(primaryCamera.getCameraInfo(), null, properties);
            configMap.put(useCase, config);
        }
        resolvedConfigs = configMap;
        // 去重
        resolvedValues = new HashSet(this.resolvedConfigs.values());
        // 初始化主相机的尺寸解析器
        primaryResolver = new SizeResolver(primaryCamera,
                resolvedValues);
        // The secondary resolver is created only when there is a secondary camera; otherwise it
        // stays null.
        if (this.secondaryCamera != null) {
            // 初始化副相机的尺寸解析器
            secondaryResolver = new SizeResolver(this.secondaryCamera,
                    resolvedValues);
        }
        Iterator iterator2 = useCases.iterator();
        while (iterator2.hasNext()) {
            UseCaseBase useCase = (UseCaseBase) iterator2.next();
            // 默认所有真实的use-case都是未激活状态
            activeStates.put(useCase, false);
            // 为该use-case创建对应的VirtualCameraProxy
            controllers.put(useCase, new VirtualCameraProxy(primaryCamera, this, virtualCameraDispatcher));
        }
    }

    /**
     * Gives the surface to the edge's producer, together with a release callback bound to that
     * producer. A SurfaceUnavailableException is not propagated; it is reported to the session
     * config's error listener instead.
     */
    public static void sendRequest(StreamEdge config, SurfaceHandle surface, SessionConfigState callback) {
        config.ensureValid();
        try {
            ThreadChecks.checkMainThread();
            config.checkState();
            SurfaceProducer processor = config.producer;
            processor.setProvider(surface, new ProviderReleaseCallback(processor, (byte) 0));
        } catch (SurfaceUnavailableException e) {
            SessionErrorListener errorListener = callback.errorListener;
            // With no error listener set, the failure is dropped.
            if (errorListener != null) {
                errorListener.onError(callback);
            }
        }
    }

    /**
     * Picks the one surface a use-case wants: a still-capture use-case takes it from all of its
     * session surfaces, and any other use-case from its repeating request. More than one surface
     * fails the state check.
     */
    public static SurfaceHandle getRequest(@NonNull UseCaseBase useCase) {
        List<SurfaceHandle> surfaces;
        if (useCase instanceof StillCaptureUseCase) {
            // 静态拍照use-case直接取其surface列表
            surfaces = useCase.sessionConfig.getSurfaces();
        } else {
            // 其他use-case取重复请求中的surface列表
            surfaces = Collections.unmodifiableList(useCase.sessionConfig.repeatingConfig.surfaces);
        }
        // 不支持多个Surface
        StateChecks.check(null, surfaces.size() <= 1);
        // Returns null when there are zero surfaces, which callers treat as nothing to send.
        if (surfaces.size() == 1) {
            return (SurfaceHandle) surfaces.get(0);
        } else {
            return null;
        }
    }

    @Override
    public final void onUseCaseUpdated(@NonNull UseCaseBase useCase) {
        ThreadChecks.checkMainThread();
        // getConfig runs before the active check, so an unconfigured use-case throws here even
        // when it is inactive.
        StreamEdge config = getConfig(useCase);
        if (isActive(useCase)) {
            SurfaceHandle request = getRequest(useCase);
            if (request != null) {
                sendRequest(config, request, useCase.sessionConfig);
            }
        }
    }

    @Override
    public final void onUseCaseInactive(@NonNull UseCaseBase useCase) {
        ThreadChecks.checkMainThread();
        // An already inactive use-case returns early, so repeated calls are harmless.
        if (!isActive(useCase)) {
            return;
        }
        // The flag is flipped before the producer is reset, so later calls see the use-case as
        // inactive.
        activeStates.put(useCase, false);
        StreamEdge config = getConfig(useCase);
        ThreadChecks.checkMainThread();
        config.checkState();
        // Resetting detaches the producer from its current surface.
        config.producer.reset();
    }

    @Override
    public final void onUseCaseReset(@NonNull UseCaseBase useCase) {
        ThreadChecks.checkMainThread();
        if (!isActive(useCase)) {
            return;
        }
        StreamEdge config = getConfig(useCase);
        // An active use-case with a surface is resent; one that now has no surface has its
        // producer reset instead.
        SurfaceHandle request = getRequest(useCase);
        if (request != null) {
            sendRequest(config, request, useCase.sessionConfig);
        } else {
            ThreadChecks.checkMainThread();
            config.checkState();
            config.producer.reset();
        }
    }

    @Override
    public final void onUseCaseActive(@NonNull UseCaseBase useCase) {
        ThreadChecks.checkMainThread();
        // Acts only on the inactive-to-active transition, so repeated activation sends nothing
        // new.
        if (!isActive(useCase)) {
            activeStates.put(useCase, true);
            SurfaceHandle request = getRequest(useCase);
            if (request != null) {
                // getConfig is reached only when a surface exists, so an active use-case with no
                // surface does not need a config yet.
                sendRequest(getConfig(useCase), request, useCase.sessionConfig);
            }
        }
    }

    // 为解析完的真实use-case创建配置。
    public final OutputStreamConfig createStreamInfo(@NonNull UseCaseBase useCase,
                                          @NonNull SizeResolver resolver,
                                          CameraHandle cam, @NonNull StreamEdge config, int streamId, boolean isHessdEnabled) {
        // 原始的sensor方向
        int sensorRotation = cam.getSensorInfo().getSensorRotationDegrees(streamId);
        // 变换是否镜像
        boolean sensorImg = TransformMath.isMirrored(config.sensorToBufferTransform);
        // Throws NullPointerException for a use-case that was not passed to the constructor.
        MergedUseCaseConfig targetConfig = (MergedUseCaseConfig) resolvedConfigs.get(useCase);
        Objects.requireNonNull(targetConfig);
        // 解析最终resolution
        ChildSizeResult resolvedSizes = resolver.resolve(targetConfig,
                config.cropRect,
                TransformMath.getRotationDegrees(config.sensorToBufferTransform),
                isHessdEnabled);
        // The resolver supplies both the crop rectangle in sensor terms and the size to which that
        // crop is scaled.
        Rect sensorRect = resolvedSizes.cropRectBeforeScaling;
        Size bufferSize = resolvedSizes.childSizeToScale;
        // 获取该use-case的target-rotation，相对整个屏幕的方向
        int mappingId = ((RotationConfig) useCase.currentConfig).getTargetRotation(0);
        int targetRotation = cam.getSensorInfo().getSensorRotationDegrees(mappingId);
        // 所需的src方向，该需要旋转到的方向，以适应显示屏方向
        int rotationDegrees =
                TransformMath.normalizeDegrees(config.rotationDegrees + targetRotation - sensorRotation);
        // The XOR lets a mirrored sensor transform cancel a mirroring request from the use-case:
        // true ^ true gives false, and true ^ false gives true.
        boolean isMirror = useCase.isMirroringRequired(cam) ^ sensorImg;
        // 根据不同的use-case类型确定stream-type
        int streamType;
        // CameraUseCase is checked first, then StillCaptureUseCase, and any other use-case falls
        // through to 2.
        if (useCase instanceof CameraUseCase) {
            streamType = 1;
        } else if (useCase instanceof StillCaptureUseCase) {
            streamType = 4;
        } else {
            streamType = 2;
        }
        // 根据use-case类型确定图像格式
        int imgFormat;
        if (useCase instanceof StillCaptureUseCase) {
            // Only StillCaptureUseCase uses format 256; every other use-case uses 34.
            imgFormat = 256;
        } else {
            imgFormat = 34;
        }
        // The scaled buffer size is passed through rotateSize with the final rotation, so the
        // reported size follows that rotation.
        Size sizeForRotation = TransformMath.rotateSize(rotationDegrees, bufferSize);
        // 生成stream唯一id
        UUID uuid = UUID.randomUUID();
        // Each call draws a new random UUID, so repeated calls for the same use-case give
        // different stream ids.
        return new OutputStreamConfig(uuid, streamType, imgFormat,
                sensorRect, sizeForRotation, rotationDegrees, isMirror);
    }

    /**
     * For every use-case, resolves its merged config against the primary resolver using the edge's
     * crop and rotation, and returns the originally selected child size keyed by use-case. The
     * secondary resolver is not consulted here.
     */
    @NonNull
    public final HashMap getSuggestedSizes(@NonNull StreamEdge config, boolean isHessdEnabled) {
        HashMap sizes = new HashMap();
        for (UseCaseBase useCase : (HashSet<UseCaseBase>) this.useCases) {
            MergedUseCaseConfig targetConfig = (MergedUseCaseConfig) this.resolvedConfigs.get(useCase);
            Objects.requireNonNull(targetConfig);
            Rect cropRect = config.cropRect;
            Matrix matrix = config.sensorToBufferTransform;
            // The rotation is derived from the edge's sensor-to-buffer matrix, so it is the same
            // for every use-case in the loop.
            int rotationDegrees = TransformMath.getRotationDegrees(matrix);
            ChildSizeResult resolvedSizes = this.primaryResolver.resolve(targetConfig, cropRect, rotationDegrees, isHessdEnabled);
            Size resultSize = resolvedSizes.originalSelectedChildSize;
            sizes.put(useCase, resultSize);

            Objects.toString(resultSize);
            Objects.toString(useCase);
            DebugFlags.debug("VirtualCameraAdapter");
        }
        return sizes;
    }

    /**
     * Throws NullPointerException when applyConfigs has not supplied an edge for this use-case.
     */
    public final StreamEdge getConfig(@NonNull UseCaseBase useCase) {
        StreamEdge config = (StreamEdge) configs.get(useCase);
        Objects.requireNonNull(config);
        return config;
    }

    // 使用-case是否处于激活状态。
    public final boolean isActive(@NonNull UseCaseBase useCase) {
        // Throws NullPointerException for a use-case that was not in the constructor's set.
        Boolean activeState = (Boolean) activeStates.get(useCase);
        Objects.requireNonNull(activeState);
        return activeState;
    }

    /**
     * Replaces all edges and pushes each edge's crop, transform and stream spec into its use-case,
     * then notifies it of the change. Use-cases absent from the new map lose their edge, so a
     * later getConfig for them throws.
     */
    public final void applyConfigs(@NonNull HashMap configs,
                                          @NonNull HashMap sizes) {
        // 先清除掉之前的配置
        this.configs.clear();
        // 再填入新的配置
        this.configs.putAll(configs);
        for (Map.Entry entry : (Set<Map.Entry>) this.configs.entrySet()) {
            UseCaseBase useCase = (UseCaseBase) entry.getKey();
            StreamEdge config = (StreamEdge) entry.getValue();
            // 为use-case设置裁剪区域
            useCase.setViewPortCropRect(config.cropRect);
            Matrix matrix = config.sensorToBufferTransform;
            // The matrix is copied, so later changes to the edge's matrix do not alter the
            // use-case's transform.
            useCase.sensorToBufferTransform = new Matrix(matrix);
            // 为use-case设置各种配置
            LibraryEmojiCategoryCallback sessionBuilder = config.streamSpec.toBuilder();
            Size resolution = (Size) sizes.get(useCase);
            // When no size is given for the use-case, the spec keeps its existing original
            // resolution.
            if (resolution != null) {
                sessionBuilder.originalResolution = resolution;
            }
            useCase.updateStreamSpec(sessionBuilder.build(), null);
            // The use-case is notified only after its new spec is in place.
            useCase.notifyStateChanged();
        }
    }
}
