/*
 * Collector whose emit sends each flow value to one of five handlers, picked by the kind byte
 * given at construction, each casting target to its own owner type. The branches drive camera
 * status state, a session refresh, a remote video publication's mute, size and stream updates,
 * padding state, and a snapshot holder guarded by a lock. Branches return Unit.INSTANCE, except
 * that a refresh send, a session refresh or apply can hand back the COROUTINE_SUSPENDED marker
 * from that nested call, telling the caller the work is still pending.
 */
package unnamed;

import io.livekit.android.events.TrackEvent;
import kotlin.Unit;

public final class FlowEmitter implements ValueCollector {
    public final byte kind;
    public final Object target;

    @Override
    public final Object emit(Object obj, SuspendContinuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    CoroutineMarkers suspended = CoroutineMarkers.COROUTINE_SUSPENDED;
                    CameraStatus state = (CameraStatus) obj;
                    CameraStatusMonitor statusMonitor = (CameraStatusMonitor) target;
                    StateEmitter statusState = statusMonitor.statusState;
                    Object result = Unit.INSTANCE;
                    // For updates and snapshots the result of statusState.emit is not inspected,
                    // so this branch returns Unit for them.
                    if (state instanceof StatusUpdate) {
                        statusState.emit(state, continuation);
                    } else if (state instanceof StatusSnapshot) {
                        statusState.emit(state, continuation);
                    } else if (state instanceof StatusRefresh) {
                        Object sent = statusMonitor.eventChannel.emit(result, continuation);
                        if (sent == suspended) {
                            result = sent;
                        }
                    }
                    return result;
                }
            case 1:
                {
                    Unit unit = (Unit) obj;
                    Object result = Unit.INSTANCE;
                    SessionController controller = (SessionController) target;
                    // A closed session is skipped and Unit returned; otherwise refresh(true) runs
                    // and a suspended marker from it is passed back.
                    if (!(controller.state.currentValue() instanceof ClosedState)) {
                        Object refreshed = controller.refresh(true, continuation);
                        if (refreshed == CoroutineMarkers.COROUTINE_SUSPENDED) {
                            result = refreshed;
                        }
                    }
                    return result;
                }
            case 2:
                {
                    Unit unit = Unit.INSTANCE;
                    RemoteVideoPublication publication = (RemoteVideoPublication) target;
                    ChangeListener onChanged = publication.onChanged;
                    TrackEvent event = (TrackEvent) obj;
                    // A mute event stores the inverse of enabled in disabled, then notifies
                    // onChanged once with Unit.
                    if (event instanceof TrackMuteEvent) {
                        boolean enabled = ((TrackMuteEvent) event).enabled;
                        int flags = RemoteVideoPublication.INITIAL_FLAGS;
                        publication.disabled = !enabled;
                        // getClass() serves as a null check: a null onChanged throws
                        // NullPointerException before invoke.
                        onChanged.getClass();
                        onChanged.invoke(unit);
                    } else if (event instanceof TrackDimensionsEvent) {
                        Dimensions dimensions = ((TrackDimensionsEvent) event).dimensions;
                        int flags = RemoteVideoPublication.INITIAL_FLAGS;
                        publication.dimensions = dimensions;
                        onChanged.getClass();
                        onChanged.invoke(unit);
                    } else if (event instanceof TrackStreamEvent) {
                        TrackStreamEvent streamEvent = (TrackStreamEvent) event;
                        int flags = RemoteVideoPublication.INITIAL_FLAGS;
                        // When roomRef yields null, or the room has no participant under the
                        // track's sid, nothing is launched.
                        RoomSession room = (RoomSession) publication.roomRef.get();
                        if (room != null && (ParticipantEntry) room.participants().get(streamEvent.track.sid) != null) {
                            TaskLauncher launcher = room.launcher;
                            StreamState streamState = streamEvent.state;
                            launcher.launch(new ProxyWrapper(room), room.context);
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    PaddingState paddingState = (PaddingState) obj;
                    PaddingObserver observer = (PaddingObserver) target;
                    // getClass() rejects a null state with NullPointerException before it is
                    // stored.
                    paddingState.getClass();
                    observer.state = paddingState;
                    // The flag is cleared before reset runs, so a pending reset happens once and
                    // always before apply.
                    if (observer.pendingReset) {
                        observer.pendingReset = false;
                        observer.reset();
                    }
                    Object result = observer.apply(paddingState.source.value, FallbackMode.GENERAL, continuation);
                    // Any result of apply other than the suspended marker is replaced by Unit.
                    return result != CoroutineMarkers.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    CameraEvent event = (CameraEvent) obj;
                    SnapshotHolder holder = (SnapshotHolder) target;
                    // Swapping the snapshot and publishing happen together under holder.lock.
                    synchronized (holder.lock) {
                        // A ValueEvent's raw result is wrapped in a new SnapshotWrapper, stored as
                        // the current snapshot and republished as a new ValueEvent; any other
                        // event is published unchanged.
                        if (event instanceof ValueEvent) {
                            RawResult rawResult = (RawResult) ((ValueEvent) event).value;
                            SnapshotWrapper snapshot = holder.snapshot = new SnapshotWrapper(rawResult);
                            holder.publish(new ValueEvent(snapshot));
                        } else {
                            holder.publish(event);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * b selects the branch in emit, and obj must match the type that branch casts target to.
     */
    public FlowEmitter(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }
}
