/*
 * Bridges several callbacks through one untyped owner, which each method casts to the type it
 * needs. These are a service holder for logging, a binary writer for protobuf group and message
 * fields, a pattern holder for splitting text, a supplier of result holders, and a map of pending
 * segmentation requests. An instance therefore works only for the methods whose cast matches the
 * owner it was built with. The segmentation callback turns the single result packet into a
 * SegmentationMask and completes the task registered under that packet's timestamp.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder;
import java.util.function.Supplier;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhv;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhy;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhz;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class SegmentationResultListener implements zzhz, Supplier, SplitStrategy {
    public Object owner;

    public SegmentationResultListener(Object owner) {
        this.owner = owner;
    }

    public void logEvent(
            int eventType,
            String event,
            List args,
            boolean isPlugin,
            boolean isPrelaunch) {
        ServiceCore service = (ServiceCore) ((ServiceHolder) owner).service;
        LogChannels logs = service.logs;
        // The log channels are checked for readiness before any logger is chosen.
        ServiceCore.checkReady(logs);
        TaggedLogger logger;
        // Types 2 and 5 pick a logger by the flags, with isPlugin taking precedence. A plugin
        // event gets the plugin log; otherwise isPrelaunch false gives the non-prelaunch log and
        // true gives the base log. For example, type 5 with isPlugin false and isPrelaunch true
        // uses typeFiveLog. Type 3 and unknown types use defaultLog.
        switch (eventType) {
            case 1:
                logger = logs.typeOneLog;
                break;
            case 2:
                logger =
                        isPlugin
                                ? logs.typeTwoPluginLog
                                : (!isPrelaunch
                                ? logs.typeTwoNonPrelaunchLog
                                : logs.typeTwoLog);
                break;
            case 4:
                logger = logs.typeFourLog;
                break;
            case 5:
                logger =
                        isPlugin
                                ? logs.typeFivePluginLog
                                : (!isPrelaunch
                                ? logs.typeFiveNonPrelaunchLog
                                : logs.typeFiveLog);
                break;
            default:
                logger = logs.defaultLog;
                break;
        }

        // The argument count picks the overload. A single argument is passed before the event;
        // zero arguments, or more than three, log the event alone.
        switch (args.size()) {
            case 1:
                logger.logWithObject(args.get(0), event);
                break;
            case 2:
                logger.logWithTwoArgs(event, args.get(0), args.get(1));
                break;
            case 3:
                logger.logWithThreeArgs(event, args.get(0), args.get(1), args.get(2));
                break;
            default:
                logger.log(event);
        }
    }

    public void writeGroup(int fieldNumber, Object value, MessageSchema schema)
            throws ProtoException {
        AbstractMessageDescriptor descriptor = (AbstractMessageDescriptor) value;
        BinaryWriter writer = (BinaryWriter) owner;
        // Group encoding writes a start tag with wire type 3, then the message body, then an end
        // tag with wire type 4 under the same field number.
        writer.writeTag(fieldNumber, 3);
        schema.writeTo(descriptor, writer.output);
        writer.writeTag(fieldNumber, 4);
    }

    @Override
    public Iterator matchIterator(MatchCursor dispatcher, CharSequence sequence) {
        Pattern pattern = ((PatternHolder) owner).pattern;
        // Each call builds a fresh matcher over the given sequence, so iterators never share match
        // state.
        MatchCursor cursor = new MatchCursor(pattern.matcher(sequence));
        return new DelimiterSplitIterator(sequence, cursor, (byte) 1);
    }

    public void writeMessage(int fieldNumber, Object value, MessageSchema schema)
            throws ProtoException {
        AbstractMessageDescriptor descriptor = (AbstractMessageDescriptor) value;
        BinaryWriter writer = (BinaryWriter) owner;
        // Length-delimited tag with wire type 2: field 5 gives 5 << 3 | 2 = 42. The length prefix
        // from size(schema) must match the number of bytes writeTo emits.
        writer.writeVarint(fieldNumber << 3 | 2);
        writer.writeVarint(descriptor.size(schema));
        schema.writeTo(descriptor, writer.output);
    }

    @Override
    public Object get() {
        Object fallback = ResultDefaults.fallback;
        // The owner must be a Supplier that yields a ResultHolder; its value is returned cast to
        // ResultValue.
        ResultHolder holder = (ResultHolder) ((Supplier) owner).get();
        return (ResultValue) holder.getValue();
    }

    @Override
    public void zza(List packets) {
        // The first packet's timestamp keys the pending request. Removing the request means each
        // one completes at most once, and a result with no pending request is dropped.
        if (packets != null && !packets.isEmpty()) {
            long timestamp = ((zzhv) packets.get(0)).zzb();
            Tracer tracer = Tracer.start("From creating image packet to getting result packet");
            tracer.end(timestamp);
            ConcurrentHashMap pending = ((PendingResults) owner).pending;
            Preconditions.checkNotNull(pending);
            PendingRequest request = (PendingRequest) pending.remove(Long.valueOf(timestamp));
            if (request != null) {
                TaskCompletionSource resultSource = request.source;
                try {
                    if (false) {
                        throw (SegmentationException) null;
                    }
                    // More than one packet makes checkArgument throw IllegalArgumentException,
                    // which the catch below does not handle.
                    Preconditions.checkArgument(packets.size() == 1, "The output of Segmentation contains more than one packet, which is not expected.");
                    zzhv packet = (zzhv) packets.get(0);
                    int width = zzhy.zzb(packet);
                    int height = zzhy.zza(packet);
                    // Four bytes per pixel in native byte order: a 256 by 256 mask takes 262,144
                    // bytes.
                    ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
                    zzhy.zzd(packet, buffer);
                    resultSource.setResult(new SegmentationMask(width, height, buffer));
                } catch (SegmentationException exception) {
                    resultSource.setException(exception);
                }
            }
        }
    }

    /**
     * Leaves owner null; it must be set before calling any method that dereferences it.
     */
    public SegmentationResultListener() {}
}
