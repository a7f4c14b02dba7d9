/*
 * Holds the shared state that queued graph commands act on: an active request, a job, a request
 * processor, a current key and several maps. Abstract steps each take the command list, and most
 * take the index of the command being handled. Subclasses supply the steps; nothing here orders
 * the calls.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

// Stands for camera-pipe's GraphLoop: the state its queued commands act on, and the steps QueueProcessor hands them to.
public abstract class QueueHandler {
    public Object activeRequest;
    public Job retryPolicy;
    public GraphRequestProcessor requestBuilder;
    public Map defaults;
    public Object currentKey;
    public Map currentValues;
    public Map currentMap;

    public abstract Object handleSuspend(List commands, Continuation continuation);

    public abstract Object handleWrapper(List commands, int index, WrapperItem item, Continuation continuation);

    public abstract void handleReplace(List commands, int index, ReplaceItem item, boolean repeat);

    public abstract void handleClear(List commands, int index, ClearItem item);

    public abstract void handleMarker(int index, List commands, boolean repeat);

    public abstract void clearRequest(Object request);

    public abstract void notifyChanged();
}
