/*
 * Encodes a MetricsReport into an EncoderContext as four fields: window, logSourceMetrics,
 * globalMetrics and appNamespace. Each field is described by a FieldSpec carrying its Protobuf
 * tag. The descriptors are built once in the static initializer and shared by every encode call
 * through INSTANCE.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.Protobuf;
import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ValueEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldSpec windowDescriptor;
    public static final FieldSpec logSourceMetricsDescriptor;
    public static final FieldSpec globalMetricsDescriptor;
    public static final FieldSpec appNamespaceDescriptor;

    static {
        // Each descriptor pairs a field name with an unmodifiable copy of a one-entry map from the
        // Protobuf annotation class to a TagValue; the tags run 1 to 4 in field order.
        final HashMap singletonMap = LibraryMiscUtils.singletonMap(Protobuf.class, new TagValue(1));
        windowDescriptor = new FieldSpec("window", MiscUtils.unmodifiableCopy(singletonMap));
        final HashMap singletonMap2 = LibraryMiscUtils.singletonMap(Protobuf.class, new TagValue(2));
        logSourceMetricsDescriptor = new FieldSpec("logSourceMetrics", MiscUtils.unmodifiableCopy(singletonMap2));
        final HashMap singletonMap3 = LibraryMiscUtils.singletonMap(Protobuf.class, new TagValue(3));
        globalMetricsDescriptor = new FieldSpec("globalMetrics", MiscUtils.unmodifiableCopy(singletonMap3));
        final HashMap singletonMap4 = LibraryMiscUtils.singletonMap(Protobuf.class, new TagValue(4));
        appNamespaceDescriptor = new FieldSpec("appNamespace", MiscUtils.unmodifiableCopy(singletonMap4));
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // Both arguments are cast without checks, so other types fail with ClassCastException; the
        // add calls then write the fields in tag order.
        final MetricsReport report = (MetricsReport) o;
        final EncoderContext context = (EncoderContext) o2;
        context.add(windowDescriptor, report.window);
        context.add(logSourceMetricsDescriptor, report.logSourceMetrics);
        context.add(globalMetricsDescriptor, report.globalMetrics);
        context.add(appNamespaceDescriptor, report.appNamespace);
    }
}
