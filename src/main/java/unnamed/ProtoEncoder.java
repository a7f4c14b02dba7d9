/*
 * Turns profiling info into protobuf bytes with firebase-encoders-proto and returns them as one
 * Base64 line. A ProfilingManagerInfo writes its trigger as field 1. The registered
 * ProfilingTriggerData encoder then writes that trigger as a nested message with fields 1 to 3.
 * The shared INSTANCE builds the encoder once.
 */
package unnamed;

import android.util.Base64;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;

/** Stands for crashlytics' encoder of its profiling info: the info as protobuf (the trigger at 1; its id, heap dump enabled and heap dump made at 1 to 3), in Base64. */
public final class ProtoEncoder {
    public static final ProtoEncoder INSTANCE = new ProtoEncoder();

    /**
     * PROFILING_TRIGGER and TRIGGER both use tag 1, but they belong to different message types, so
     * they do not collide.
     */
    private static final FieldDescriptor PROFILING_TRIGGER = field("profilingTrigger", 1);
    private static final FieldDescriptor TRIGGER = field("trigger", 1);
    private static final FieldDescriptor HEAP_DUMP_ENABLED = field("isHeapDumpCollectionEnabled", 2);
    private static final FieldDescriptor HEAP_DUMP_GENERATED = field("wasHeapDumpGenerated", 3);

    private final com.google.firebase.encoders.proto.ProtobufEncoder encoder = com.google.firebase.encoders.proto.ProtobufEncoder.builder()
            .registerEncoder(ProfilingManagerInfo.class, (ObjectEncoder<ProfilingManagerInfo>) (info, context) -> context.add(PROFILING_TRIGGER, info.profilingTrigger))
            .registerEncoder(ProfilingTriggerData.class, (ObjectEncoder<ProfilingTriggerData>) (data, context) -> context
                    .add(TRIGGER, data.trigger)
                    .add(HEAP_DUMP_ENABLED, data.heapDumpEnabled)
                    .add(HEAP_DUMP_GENERATED, data.heapDumpGenerated))
            .build();

    /**
     * The protobuf tag travels in the AtProtobuf property. The name only labels the field.
     */
    private static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    public String encode(Object value) {
        // NO_WRAP keeps the Base64 text free of line breaks.
        return Base64.encodeToString(encoder.encode(value), Base64.NO_WRAP);
    }
}
