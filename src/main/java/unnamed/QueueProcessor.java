/*
 * Kotlin function reference whose invoke takes a list of queue items and a continuation, picks one
 * index by priority and applies that item to the receiver QueueHandler. The labeled select block
 * only chooses the index. The dispatch after it changes the list in place and the handler's
 * activeRequest, currentKey, currentValues and currentMap fields. Discard, cancel, release and map
 * items are removed here, along with any earlier items they supersede. Await and wrapper items
 * pass the continuation to the handler and hand COROUTINE_SUSPENDED back up unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class QueueProcessor extends FunctionReferenceImpl implements Function2 {

    public QueueProcessor(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object items, Object continuation) {
        List list = (List) items;
        Continuation cont = (Continuation) continuation;
        QueueHandler handler = (QueueHandler) this.receiver;
        TaskKind await = TaskKind.AWAIT;
        TaskKind discard = TaskKind.DISCARD;
        Unit unit = Unit.INSTANCE;
        TaskKind cancel = TaskKind.CANCEL;
        TaskKind release = TaskKind.RELEASE;
        int index;
        select:
        {
            if (list.size() != 1) {
                index = list.size() - 1;
                if (index >= 0) {
                    // scan from the end for a control item, remembering the last wrapper item
                    int wrapperIndex = -1;
                    // Walks down from the last index. The first control item met, meaning the
                    // latest cancel, discard, release or await, wins at once. If there is none,
                    // the highest-indexed WrapperItem is taken. Example: [Map, Wrapper, Release,
                    // Wrapper] picks index 2.
                    while (true) {
                        int previous = index - 1;
                        QueueItem item = (QueueItem) list.get(index);
                        if (Intrinsics.areEqual(item, cancel) || Intrinsics.areEqual(item, discard) || Intrinsics.areEqual(item, release)
                                || Intrinsics.areEqual(item, await)) {
                            break select;
                        }
                        if (item instanceof WrapperItem && wrapperIndex < 0) {
                            wrapperIndex = index;
                        }
                        if (previous < 0) {
                            index = wrapperIndex;
                            break;
                        }
                        index = previous;
                    }
                } else {
                    // Reached only for an empty list. The fallback below then ends at get(0), so
                    // the list must hold at least one item or an IndexOutOfBoundsException
                    // follows.
                    index = -1;
                }
                if (index < 0) {
                    int size = list.size();
                    int mapIndex = -1;
                    index = -1;
                    // Looks only at the leading run of MapItem, ThrowItem and MarkerItem entries
                    // and stops at the first other item. Within that run the last MapItem beats
                    // the last ThrowItem. Example: [Marker, Map, Throw, Replace, Map] gives
                    // mapIndex 1, because the scan stops at index 3.
                    for (int j = 0; j < size; j++) {
                        QueueItem item = (QueueItem) list.get(j);
                        if (item instanceof MapItem) {
                            mapIndex = j;
                        } else if (item instanceof ThrowItem) {
                            index = j;
                        } else if (!(item instanceof MarkerItem)) {
                            break;
                        }
                    }
                    if (mapIndex >= 0) {
                        index = mapIndex;
                    } else if (index < 0) {
                        // While a request is active and its retry policy is active, the first
                        // ReplaceItem or ClearItem anywhere in the list is chosen.
                        if (handler.activeRequest != null && handler.retryPolicy.isActive()) {
                            int count = list.size();
                            for (index = 0; index < count; index++) {
                                QueueItem item = (QueueItem) list.get(index);
                                if (item instanceof ReplaceItem || item instanceof ClearItem) {
                                    break select;
                                }
                            }
                        }
                        // Otherwise the pick is the last marker of the leading run, or 0 when the
                        // list does not start with a marker. For example, [Marker, Marker,
                        // Replace] gives 1.
                        int count = list.size();
                        index = -1;
                        int j = 0;
                        // last index of the leading run of marker items
                        while (j < count && (QueueItem) list.get(j) instanceof MarkerItem) {
                            index = j++;
                        }
                        if (index < 0) {
                            index = 0;
                        }
                    }
                }
            } else {
                index = 0;
            }
        }

        QueueItem item = (QueueItem) list.get(index);
        // A discard item is only removed; no handler state changes.
        if (Intrinsics.areEqual(item, discard)) {
            list.remove(index);
            return unit;
        }
        if (Intrinsics.areEqual(item, await)) {
            // A suspended result is returned as is so the coroutine resumes later; any other
            // result falls through to Unit.
            Object result = handler.handleSuspend(list, cont);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (Intrinsics.areEqual(item, cancel)) {
            GraphRequestProcessor builder = handler.requestBuilder;
            if (builder != null) {
                builder.cancel();
            }
            handler.activeRequest = null;
            list.remove(index);
            // Removes every earlier release, cancel, MarkerItem, ClearItem and ReplaceItem and
            // keeps all other kinds. Each ReplaceItem calls clearRequest(null) before removal.
            // index drops with each removal, so the loop covers only the items that came before
            // the cancel.
            int j = 0;
            while (j < index) {
                QueueItem earlier = (QueueItem) list.get(j);
                if (!Intrinsics.areEqual(earlier, release) && !Intrinsics.areEqual(earlier, cancel) && !(earlier instanceof MarkerItem)
                        && !(earlier instanceof ClearItem)) {
                    if (!(earlier instanceof ReplaceItem)) {
                        j++;
                        continue;
                    }
                    handler.clearRequest(null);
                }
                list.remove(j);
                index--;
            }
        } else if (Intrinsics.areEqual(item, release)) {
            GraphRequestProcessor builder = handler.requestBuilder;
            if (builder != null) {
                RequestState state = (RequestState) builder.state;
                synchronized (state.lock) {
                    state.toString();
                    state.owner.release();
                }
            }
            handler.activeRequest = null;
            list.remove(index);
            int j = 0;
            // After a release, only earlier release items and markers are pruned; everything else
            // before it stays queued.
            while (j < index) {
                QueueItem earlier = (QueueItem) list.get(j);
                if (!Intrinsics.areEqual(earlier, release) && !(earlier instanceof MarkerItem)) {
                    j++;
                    continue;
                }
                list.remove(j);
                index--;
            }
        } else if (item instanceof WrapperItem) {
            Object result = handler.handleWrapper(list, index, (WrapperItem) item, cont);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (item instanceof ReplaceItem) {
            handler.handleReplace(list, index, (ReplaceItem) item, true);
            return unit;
        } else if (item instanceof ClearItem) {
            handler.handleClear(list, index, (ClearItem) item);
            return unit;
        } else if (item instanceof MapItem) {
            MapItem mapItem = (MapItem) item;
            // Values are put first and defaults second, so defaults win on shared keys. Example:
            // values {a=1, b=2} with defaults {a=9} give {a=9, b=2}. Empty values leave the
            // defaults map itself as currentMap.
            Map map = handler.defaults;
            handler.currentKey = mapItem.key;
            Map values = mapItem.values;
            handler.currentValues = values;
            if (!values.isEmpty()) {
                Map builder = MapsKt.createMapBuilder();
                builder.putAll(values);
                builder.putAll(map);
                map = MapsKt.build(builder);
            }
            handler.currentMap = map;
            list.remove(index);
            // Earlier MapItems are superseded by this one and removed; later ones stay.
            int j = 0;
            while (j < index) {
                if ((QueueItem) list.get(j) instanceof MapItem) {
                    list.remove(j);
                    index--;
                    continue;
                }
                j++;
            }
            handler.notifyChanged();
            return unit;
        } else if (item instanceof ThrowItem) {
            throw null;
        } else if (item instanceof MarkerItem) {
            handler.handleMarker(index, list, true);
            return unit;
        } else {
            DispatchingHandler.throwInternalError();
            return null;
        }

        return unit;
    }
}
