/*
 * Two coroutine steps over a session snapshot, chosen by the mode byte and sharing the owning
 * SessionCoordinator. Mode 0 returns a copy of the snapshot stamped with TimeSource.now(). Mode 1
 * checks the snapshot's recorded processes against the live process list. It then either keeps the
 * session, updating its process map if needed, or generates the next identity, launches a
 * SessionStartTask and marks the tracker refreshed. create and invoke carry mode and owner into a
 * fresh instance that holds the snapshot in value.
 */
package unnamed;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.Map;

public final class SuspendFetchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The snapshot captured by create, which both branches of invokeSuspend read.
     */
    public Object value;
    public final byte mode;
    public final SessionCoordinator owner;

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        byte mode = this.mode;
        SessionCoordinator owner = this.owner;
        switch (mode) {
            case 0: {
                SuspendFetchLambda suspendFetchLambda = new SuspendFetchLambda(owner, continuation2, (byte) 0);
                suspendFetchLambda.value = obj;
                return suspendFetchLambda;
            }
            default: {
                SuspendFetchLambda suspendFetchLambda = new SuspendFetchLambda(owner, continuation2, (byte) 1);
                suspendFetchLambda.value = obj;
                return suspendFetchLambda;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        SessionSnapshot obj3 = (SessionSnapshot) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (mode) {
            case 0:
                return ((SuspendFetchLambda) create(obj3, continuation2)).invokeSuspend(unit);
            default:
                return ((SuspendFetchLambda) create(obj3, continuation2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object worker) {
        byte mode = this.mode;
        SessionCoordinator owner = this.owner;
        switch (mode) {
            case 0: {
                ResultKt.throwOnFailure(worker);
                SessionSnapshot state = (SessionSnapshot) this.value;
                return SessionSnapshot.copy(state, null, TimeSource.now(), null, 5);
            }
            default: {
                ResultKt.throwOnFailure(worker);
                SessionSnapshot state = (SessionSnapshot) this.value;
                ProcessTracker tracker = owner.processTracker;
                boolean startNew = owner.shouldStartNewSession(state);
                Map processMap = state.processMap;
                // Non-zero when the recorded processes no longer match the running ones.
                int stale;
                // The labeled block lets the first matching process break out with stale still 0.
                check: {
                    // A snapshot with no process map at all counts as stale.
                    if (processMap != null) {
                        boolean refreshed = tracker.refreshed;
                        stale = 0;
                        // Once the tracker has been refreshed the match is skipped and stale stays
                        // 0.
                        if (!refreshed) {
                            ArrayList processes = ProcessListing.list(tracker.processInfos);
                            ArrayList matches = new ArrayList<>();
                            int size = processes.size();
                            int index = 0;
                            while (index < size) {
                                Object item = processes.get(index);
                                index++;
                                ProcessDescriptor descriptor = (ProcessDescriptor) item;
                                // Pairs each live process with the record stored under its name; a
                                // live process whose name is missing from the map is dropped.
                                ProcessRecord record = (ProcessRecord) processMap.get(descriptor.processName);
                                Pair pair;
                                if (record != null) {
                                    pair = new Pair(descriptor, record);
                                } else {
                                    pair = null;
                                }
                                if (pair != null) {
                                    matches.add(pair);
                                }
                            }
                            if (!matches.isEmpty()) {
                                int matchCount = matches.size();
                                int matchIndex = 0;
                                while (matchIndex < matchCount) {
                                    Object item = matches.get(matchIndex);
                                    matchIndex++;
                                    Pair pair = (Pair) item;
                                    ProcessDescriptor descriptor = (ProcessDescriptor) pair.getFirst();
                                    ProcessRecord record = (ProcessRecord) pair.getSecond();
                                    boolean isCurrent = Intrinsics.areEqual(tracker.currentProcessName(), descriptor.processName);
                                    int pid = descriptor.pid;
                                    // The current process must match both pid and token, while any
                                    // other process needs only the same pid; for example, a pid
                                    // equal to the record's but a different token for the current
                                    // process does not match.
                                    if (isCurrent ? pid == record.pid && tracker.currentProcessToken().equals(record.token) : pid == record.pid) {
                                        break check;
                                    }
                                }
                                // Reached only when no pair matched, so the recorded processes are
                                // stale.
                                stale = 1;
                            } else {
                                // No live process appears in the map, which is also stale.
                                stale = 1;
                            }
                        }
                    } else {
                        stale = 1;
                    }
                }
                boolean needsUpdate = owner.needsProcessUpdate(state);
                // When stale, the map is rebuilt by passing an empty map to withCurrentProcess;
                // otherwise, when an update is needed, the existing map goes through it.
                if (stale != 0) {
                    processMap = tracker.withCurrentProcess(EmptyMaps.INSTANCE);
                } else if (needsUpdate) {
                    processMap = tracker.withCurrentProcess(processMap);
                }
                // A stale snapshot drops its identity, so generateNext receives null in that case.
                SessionIdentity identity = stale != 0 ? null : state.identity;
                // The session is kept only when no new one is wanted and nothing is stale; the
                // copy then passes the already-updated map through withCurrentProcess once more.
                if (!startNew && stale == 0) {
                    if (needsUpdate) {
                        state = SessionSnapshot.copy(state, null, null, tracker.withCurrentProcess(processMap), 3);
                    }
                } else {
                    SessionIdentity next = owner.sessionGenerator.generateNext(identity);
                    SessionEventDispatcher dispatcher = owner.eventDispatcher;
                    // The start task runs in its own coroutine on the dispatcher's context, so
                    // this step returns without waiting for it.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.coroutineContext), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionStartTask(dispatcher, next, null));
                    // Once refreshed is true, later runs skip the process match, so that check
                    // never marks them stale.
                    tracker.refreshed = true;
                    state = new SessionSnapshot(next, null, processMap);
                }
                return state;
            }
        }
    }

    /**
     * Arity 2 matches invoke's snapshot and continuation arguments.
     */
    public SuspendFetchLambda(SessionCoordinator owner, Continuation continuation2, byte mode) {
        super(2, continuation2);
        this.mode = mode;
        this.owner = owner;
    }
}
