/*
 * Builds an immutable snapshot of one frame. It takes a new id from a counter shared by all frames
 * and creates one FrameOutput per packet of each requested stream that has matching stream info.
 * All outputs of one stream share a holder sized to that stream's packet count. The frame starts
 * with a STARTED status flow, a scope sized to the number of distinct stream ids among its
 * outputs, and an empty thread-safe listener list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;

public final class FrameState {
    public static final FrameIdGenerator idGenerator;

    public final long startTime;
    public final long endTime;
    public final long frameId;
    public final FrameInfoOutput frameHandler;
    public final List frameSources;
    public final FrameFlow frameStatus;
    public final FrameScopeHolder frameScope;
    public final CopyOnWriteArrayList frameListeners;

    static {
        // The shared generator starts at 0 before any frame takes an id from it.
        FrameIdGenerator generator = new FrameIdGenerator();
        generator.value = 0L;
        idGenerator = generator;
    }

    public FrameState(FrameParams params, long startTime, long endTime, Set streamInfos) {
        // Calling getClass on a null params throws NullPointerException before any field is set.
        params.getClass();
        this.startTime = startTime;
        this.endTime = endTime;
        FrameIdGenerator generator = FrameState.idGenerator;
        generator.getClass();
        // Each FrameState takes the next value from the shared generator as its frame id.
        this.frameId = FrameIdGenerator.updater.incrementAndGet(generator);
        this.frameHandler = new FrameInfoOutput(this);
        List frameSources = new ArrayList();
        for (StreamId streamId : (Set<StreamId>) params.getStreams().keySet()) {
            int streamType = streamId.id;
            StreamInfo info = null;
            // A linear search in which the first info with a matching streamId wins, and a stream
            // with no match adds no outputs.
            for (Object streamInfo : streamInfos) {
                if (((StreamInfo)streamInfo).streamId == streamType) {
                    info = (StreamInfo)streamInfo;
                    break;
                }
            }
            if (info != null) {
                ArrayList packets = info.packets;
                // One holder is created per stream and shared by all of that stream's packet
                // outputs.
                FrameScopeHolder holder = FrameFlowFactory.create(packets.size());
                for (int i = 0; i < packets.size(); i++) {
                    frameSources.add(new FrameOutput(this, streamType, ((StreamEntry)packets.get(i)).entryId, holder));
                }
            }
        }
        this.frameSources = CollectionsKt.toList(frameSources);
        this.frameStatus = FrameFlowFactory.statusFlow(FrameStatus.STARTED);
        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.frameSources, 10));
        Iterator iterator = this.frameSources.iterator();
        while (iterator.hasNext()) {
            int id = ((FrameOutput)iterator.next()).id;
            ids.add(new StreamId(id));
        }
        // The scope is sized by the count of distinct StreamId values among the outputs, as
        // compared by StreamId equality.
        this.frameScope = FrameFlowFactory.create(CollectionsKt.toSet(CollectionsKt.distinct(ids)).size());
        this.frameListeners = new CopyOnWriteArrayList();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Frame-");
        // The output begins "Frame-FrameId(value=N)(" and then the start time and '@'. The
        // builder, endTime and ')' are passed to MiscUtils to finish the text.
        stringBuilder.append((Object)("FrameId(value=" + this.frameId + ')'));
        stringBuilder.append('(');
        stringBuilder.append(this.startTime);
        stringBuilder.append('@');
        return MiscUtils.appendLongAndChar(stringBuilder, this.endTime, ')');
    }
}
