/*
 * Monitors the status of one camera from its own coroutine scope and exposes it as a read-only
 * state view plus a separate event stream. The constructor resolves the CameraManager, builds the
 * scope, creates the state and event holders and the callback-based output stream, and then
 * immediately starts the monitoring job. close() cancels that job and then the whole scope, but
 * only when isOpen.trySet() returns true, so later calls to close do nothing.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

import androidx.annotation.NonNull;

public final class CameraStatusMonitor implements AutoCloseable {
    @NonNull
    public final String cameraId;  // 相机ID
    @NonNull
    public final CameraManager cameraManager;  // 相机管理器
    @NonNull
    public final CoroutineScopeHolder scope;  // 协程作用域
    @NonNull
    public final MutableStateHolder statusState;  // 最新状态
    @NonNull
    public final CameraThreads context;
    @NonNull
    public final StateFlowSource statusChannel; // 最新状态的只读视图
    @NonNull
    public final MutableEventStream eventChannel;
    @NonNull
    public final EventStreamSource eventFlow;
    @NonNull
    public final AtomicFlag isOpen;  // 确保设备的 close 只被执行一次
    @NonNull
    public final JobHandle monitorJob;  // 设备唯一的状态监听入口
    @NonNull
    public final CallbackStream statusOutput; // 设备唯一的状态发射通道
    public CameraStatusMonitor(@NonNull ValueProvider opener,
                        @NonNull CameraThreads context,
                        @NonNull String cameraId,
                        ErrorHandler scopeErrorHandler) {
        this.context = context;
        // 设备字段
        this.cameraId = cameraId;
        // The provider's value is cast to CameraManager, so construction fails with
        // ClassCastException if it returns another type.
        this.cameraManager = (CameraManager) opener.get();
        ScopeExceptionHandler exception = new ScopeExceptionHandler(scopeErrorHandler);
        CoroutineLabel exec = new CoroutineLabel("CXCP-CameraStatusMonitor");
        // The scope context combines the error handler, the camera-thread dispatcher and a debug
        // name, so failures inside the monitor are routed to scopeErrorHandler.
        scope = CoroutineRunner.scopeOf(ContextUtils.plus(exception, ContextUtils.plus(context.dispatcher, exec)));
        // 设备状态接口
        isOpen = FrameFlowFactory.create(false);
        statusState = StateFlows.create(InitialStatus.INSTANCE);
        StateFlowSource source = new StateFlowSource(statusState);
        statusChannel = source;
        eventChannel = SharedStreams.create(0, 0, 7);
        eventFlow = new EventStreamSource(eventChannel);

        // The block is given this monitor so it can reach the monitor's fields when it runs.
        MonitorFlowBlock block = new MonitorFlowBlock(this, null, (byte) 2);
        OverflowPolicy bufferOverflow = OverflowPolicy.SUSPEND;
        statusOutput = new CallbackStream(block, EmptyContext.INSTANCE, -2, bufferOverflow);
        // 开启监听相机设备
        monitorJob = Coroutines.async(scope, null, null, new MonitorStartBlock(this, null, (byte) 2), 3);
    }
    @Override
    public final void close() {
        if (isOpen.trySet()) {
            // 关闭监视器
            monitorJob.cancel(null);
            // 关闭作用域
            CoroutineRunner.cancel(scope);
        }
    }
}
