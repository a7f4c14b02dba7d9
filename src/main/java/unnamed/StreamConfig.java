/*
 * Camera stream configuration holding a list of CameraConfig2 outputs. The constructor accepts the
 * list only if every output has the same format.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StreamConfig {
    public final List outputs;

    @Override
    public final String toString() {
        return "CameraStream.Config(outputs=" + this.outputs + ", imageSourceConfig=null)";
    }

    public StreamConfig(List list) {
        this.outputs = list;
        // CollectionsKt.last throws NoSuchElementException for an empty list. Each output is
        // compared with the last one's format, so one mismatch fails the whole list.
        CameraConfig2 reference = (CameraConfig2) CollectionsKt.last(list);
        if (!(list instanceof Collection) || !list.isEmpty()) {
            for (CameraConfig2 output : (Iterable<CameraConfig2>) list) {
                if (output.format != reference.format) {
                    ErrorLog.fail("All outputs must have the same format!");
                    throw null;
                }
            }
        }
    }
}
