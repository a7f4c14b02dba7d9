/*
 * Runs one of several unrelated no-argument jobs picked by the type byte, casting target and
 * argument to whatever the chosen branch needs and returning a branch-specific result. Camera
 * branches unregister availability callbacks, the okhttp branches merge a peer's HTTP/2 settings
 * and pass them on, the kotlinx branch builds an alternative-name index for a descriptor, one
 * branch checks requested stream use cases and the default branch supplies an executor. Branch 13
 * queues a new instance of branch 14 that carries the merged settings, so the two run in that
 * order.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;


import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlinx.serialization.descriptors.SerialDescriptor;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;
import okhttp3.internal.platform.Platform;

/**
 * Holds SelectionClickListener's library kinds, same numbers: 0 a kotlin text lambda over copies no
 * file holds (HsvTransform, ConnectionEvent), 8-10, 16 and the default camera-pipe internals
 * (CameraStatusMonitor, CameraAvailabilityListener, CameraSurfaceCombination, DialogBuilder),
 * 12-14 okhttp's Http2Connection internals (minified fields), 15 kotlinx.serialization's
 * alternative-names builder (SerializerUtils, DescriptorBuilder).
 */
public final class LibrarySelectionClickListener implements Function0 {
    /**
     * Selects the branch in invoke; a value with no case of its own, such as 11, falls to the
     * default executor branch and so must come with a DialogBuilder target and a ResultSink
     * argument.
     */
    public final byte type;
    public final Object target;
    /**
     * Second operand of the branch, cast to a different type in each branch, so a type byte paired
     * with the wrong argument fails with ClassCastException when invoke runs.
     */
    public final Object argument;

    public LibrarySelectionClickListener(Object target, Object argument, byte type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // Function0
    public final Object invoke() {
        Object obj = this.argument;
        switch (this.type) {
            case 0:
                ((HsvTransform) this.target).invoke((ConnectionEvent) obj);
                return yq5.a;
            // Unregisters the callback directly from a CameraManager target, whereas branch 9
            // reaches the manager through a CameraStatusMonitor.
            case 8:
                ((CameraManager) this.target).unregisterAvailabilityCallback((CameraAvailabilityListener) obj);
                return yq5.a;
            case 9:
                AvailabilityCallback it = (AvailabilityCallback) obj;
                ((CameraStatusMonitor) this.target).cameraManager.unregisterAvailabilityCallback(it);
                return yq5.a;
            case 10:
                Object obj3 = this.target;
                AvailabilityCallback callback = (AvailabilityCallback) obj;
                ((CameraManager) obj3).unregisterAvailabilityCallback(callback);
                return yq5.a;
            case 12:
                Http2Connection connection = (Http2Connection) this.target;
                Http2Stream stream = (Http2Stream) obj;
                // A listener IOException does not propagate: it is logged with the connection's c
                // value in the message, then stream.e is called with PROTOCOL_ERROR and the
                // exception, and any IOException from that call is dropped.
                try {
                    connection.a.c(stream);
                } catch (IOException e) {
                    Platform platform = Platform.b;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Http2Connection.Listener failure for ");
                    sb.append(connection.c);
                    platform.k(4, sb.toString(), e);
                    try {
                        stream.e(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException e2) {
                    }
                }
                return yq5.a;
            case 13:
                Http2Connection.ReaderRunnable readerRunnable = (Http2Connection.ReaderRunnable) this.target;
                Settings peerSettings = (Settings) obj;
                final SettingsHolder settingsHolder = new SettingsHolder();
                final Http2Connection http2Connection = readerRunnable.this$0;
                Http2Stream[] streamsToUpdate = null;
                long max;
                // Locks are taken N0 first, then the connection; the inner block merges settings,
                // snapshots open streams and queues the branch-14 task, while N0.a runs after the
                // connection lock is released but still under N0.
                synchronized (http2Connection.N0) {
                    synchronized (http2Connection) {
                        Settings settings = http2Connection.I0;
                        Settings merged = new Settings();
                        // Start from the current settings, then overlay every value the peer sent.
                        for (int i = 0; i < 10; i++) {
                            boolean z = true;
                            // Bit i of the a field marks whether slot i holds a value; only marked
                            // slots are copied, so slots the peer left unset keep the current
                            // value.
                            if ((1 << i & settings.a) == 0) {
                                z = false;
                            }
                            if (z) {
                                merged.b(i, settings.b[i]);
                            }
                        }
                        for (int i2 = 0; i2 < 10; i2++) {
                            boolean z2 = true;
                            if ((1 << i2 & peerSettings.a) == 0) {
                                z2 = false;
                            }
                            if (z2) {
                                merged.b(i2, peerSettings.b[i2]);
                            }
                        }
                        settingsHolder.settings = merged;
                        // Difference of a() between the merged and previous settings; for example
                        // 1000 after versus 600 before gives 400, which is later added to the e
                        // field of each snapshotted stream.
                        max = (long) merged.a() - settings.a();
                        // Streams are copied into an array while the connection lock is held, so
                        // the update loop below never reads the stream map after the locks are
                        // released; no copy is made when the difference is zero or no stream is
                        // open.
                        if (max != 0 && !http2Connection.b.isEmpty()) {
                            streamsToUpdate = (Http2Stream[]) http2Connection.b.values().toArray(new Http2Stream[0]);
                        }
                        Settings settings2 = (Settings) settingsHolder.settings;
                        http2Connection.I0 = settings2;
                        // Queues branch 14 with the same holder on the connection's y queue, so
                        // the listener learns of the merged settings on that queue rather than on
                        // this thread.
                        TaskQueue.b(http2Connection.y, http2Connection.c + " onSettings", 0L, new LibrarySelectionClickListener(http2Connection, settingsHolder, (byte) 14), 6);
                    }
                    try {
                        http2Connection.N0.a((Settings) settingsHolder.settings);
                    } catch (IOException e3) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        http2Connection.a(errorCode, errorCode, e3);
                    }
                }
                // Apply the change of the initial window size to every open stream.
                if (streamsToUpdate != null) {
                    for (Http2Stream http2Stream : streamsToUpdate) {
                        synchronized (http2Stream) {
                            http2Stream.e += max;
                            // Only growth wakes threads waiting on the stream; a negative
                            // difference lowers e without notifying.
                            if (max > 0) {
                                http2Stream.notifyAll();
                            }
                        }
                    }
                }
                return yq5.a;
            case 14:
                Http2Connection connection2 = (Http2Connection) this.target;
                SettingsHolder settingsHolder2 = (SettingsHolder) obj;
                connection2.a.a(connection2, (Settings) settingsHolder2.settings);
                return yq5.a;
            case 15:
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.target;
                DescriptorBuilder lock = (DescriptorBuilder) obj;
                // Maps each alternative name to the index of the element that declared it, in the
                // order the names were found.
                Map builderOverwrite = new LinkedHashMap();
                SerializerUtils.checkDescriptor(lock, serialDescriptor);
                int count = serialDescriptor.f();
                for (int i3 = 0; i3 < count; i3++) {
                    Iterable aliases = (Iterable) serialDescriptor.h(i3);
                    ArrayList names = new ArrayList();
                    // Keeps only the AlternativeNames annotations from the element's annotation
                    // list.
                    for (Object annotation : aliases) {
                        if (annotation instanceof AlternativeNames) {
                            names.add(annotation);
                        }
                    }
                    // Only a single alternative-names annotation per element is honoured.
                    AlternativeNames alternativeNames = (AlternativeNames) (names.size() == 1 ? names.get(0) : null);
                    if (alternativeNames != null) {
                        String[] alternatives = alternativeNames.names();
                        if (alternatives != null) {
                            for (String alt : alternatives) {
                                String kind;
                                if (Intrinsics.areEqual(serialDescriptor.e(), ElementKind.ENUM)) {
                                    kind = "enum value";
                                } else {
                                    kind = "property";
                                }
                                // Any repeat throws, whether across elements or within one
                                // element: if element 0 lists "id" and element 2 also lists "id",
                                // the lookup returns 0 and the message quotes g for indices 2 and
                                // 0.
                                if (builderOverwrite.containsKey(alt)) {
                                    Number previous = (Number) MapUtils.getOrThrow(builderOverwrite, alt);
                                    String lastAlt = serialDescriptor.g(i3);
                                    throw new DuplicateNameException("The suggested name '" + alt + "' for " + kind + " " + lastAlt + " is already one of the names for " + kind + " " + serialDescriptor.g(previous.intValue()) + " in " + serialDescriptor);
                                }
                                builderOverwrite.put(alt, Integer.valueOf(i3));
                            }
                        }
                    }
                }
                // With no alternative names at all, the shared EmptyMaps.INSTANCE is returned
                // instead of the new map.
                if (builderOverwrite.isEmpty()) {
                    return EmptyMaps.INSTANCE;
                }
                return builderOverwrite;
            case 16:
                CameraSurfaceCombination cameraSurfaceCombination = (CameraSurfaceCombination) this.target;
                List list = (List) obj;
                fq dispatcherScope = DispatcherHolder.dispatcher;
                CameraInfoSource info = cameraSurfaceCombination.info;
                boolean supported = false;
                // Supported only when the camera reports stream use cases covering every requested one.
                if (Build.VERSION.SDK_INT >= 33) {
                    CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                    long[] useCases = (long[]) ((CharacteristicsCameraInfo) info).getCharacteristic(key);
                    if (useCases != null && useCases.length != 0) {
                        // A set makes each requested use case a hash lookup instead of a scan of
                        // the reported array.
                        HashSet set = new HashSet();
                        for (long useCase : useCases) {
                            set.add(useCase);
                        }
                        supported = true;
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            if (!set.contains(((OutputConfigEntry) iterator.next()).streamUseCase.value)) {
                                supported = false;
                                break;
                            }
                        }
                    }
                }
                return Boolean.valueOf(supported);
            default:
                ResultSink resultSink = (ResultSink) obj;
                final DialogBuilder dialogBuilder = (DialogBuilder) this.target;
                ExecutorProvider executorProvider = (ExecutorProvider) dialogBuilder.provider;
                Executor executor = executorProvider.executor;
                // Reuses the provider's executor when it has one; otherwise builds a one-thread
                // pool whose threads come from a PriorityThreadFactory given -3 over a factory
                // named "CXCP-Camera-E", and submits an AudioRetryTask of kind 17 holding that
                // pool to the sink as a THREAD task.
                if (executor == null) {
                    NamedThreadFactory threadFactory = ThreadPools.createNamedExecutor("CXCP-Camera-E", ThreadPools.DEFAULT_THREAD_FACTORY);
                    executor = Executors.newFixedThreadPool(1, new PriorityThreadFactory(-3, threadFactory));
                    resultSink.submit(ExecutionKind.THREAD, new AudioRetryTask(executor, (byte) 17));
                }
                return executor;
        }
    }
}
