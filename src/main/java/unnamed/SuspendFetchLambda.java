package unnamed;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.Map;

public final class SuspendFetchLambda extends SuspendBlock implements TwoArgFunction {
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
                ResultChecks.throwOnFailure(worker);
                SessionSnapshot state = (SessionSnapshot) this.value;
                return SessionSnapshot.copy(state, null, TimeSource.now(), null, 5);
            }
            default: {
                ResultChecks.throwOnFailure(worker);
                SessionSnapshot state = (SessionSnapshot) this.value;
                ProcessTracker tracker = owner.processTracker;
                boolean startNew = owner.shouldStartNewSession(state);
                Map processMap = state.processMap;
                // Non-zero when the recorded processes no longer match the running ones.
                int stale;
                check: {
                    if (processMap != null) {
                        boolean refreshed = tracker.refreshed;
                        stale = 0;
                        if (!refreshed) {
                            ArrayList processes = ProcessListing.list(tracker.processInfos);
                            ArrayList matches = new ArrayList<>();
                            int size = processes.size();
                            int index = 0;
                            while (index < size) {
                                Object item = processes.get(index);
                                index++;
                                ProcessDescriptor descriptor = (ProcessDescriptor) item;
                                ProcessRecord record = (ProcessRecord) processMap.get(descriptor.processName);
                                ValuePair pair;
                                if (record != null) {
                                    pair = new ValuePair(descriptor, record);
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
                                    ValuePair pair = (ValuePair) item;
                                    ProcessDescriptor descriptor = (ProcessDescriptor) pair.first;
                                    ProcessRecord record = (ProcessRecord) pair.second;
                                    boolean isCurrent = ObjectChecks.areEqual(tracker.currentProcessName(), descriptor.processName);
                                    int pid = descriptor.pid;
                                    if (isCurrent ? pid == record.pid && tracker.currentProcessToken().equals(record.token) : pid == record.pid) {
                                        break check;
                                    }
                                }
                                stale = 1;
                            } else {
                                stale = 1;
                            }
                        }
                    } else {
                        stale = 1;
                    }
                }
                boolean needsUpdate = owner.needsProcessUpdate(state);
                if (stale != 0) {
                    processMap = tracker.withCurrentProcess(NoEntriesMap.INSTANCE);
                } else if (needsUpdate) {
                    processMap = tracker.withCurrentProcess(processMap);
                }
                SessionIdentity identity = stale != 0 ? null : state.identity;
                if (!startNew && stale == 0) {
                    if (needsUpdate) {
                        state = SessionSnapshot.copy(state, null, null, tracker.withCurrentProcess(processMap), 3);
                    }
                } else {
                    SessionIdentity next = owner.sessionGenerator.generateNext(identity);
                    SessionEventDispatcher dispatcher = owner.eventDispatcher;
                    Coroutines.launch(ScopeFactory.create(dispatcher.coroutineContext), null, null, new SessionStartTask(dispatcher, next, null), 3);
                    tracker.refreshed = true;
                    state = new SessionSnapshot(next, null, processMap);
                }
                return state;
            }
        }
    }

    public SuspendFetchLambda(SessionCoordinator owner, Continuation continuation2, byte mode) {
        this.mode = mode;
        this.owner = owner;
        super(2, continuation2);
    }
}
