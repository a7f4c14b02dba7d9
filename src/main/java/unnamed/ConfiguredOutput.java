/*
 * Value object pairing a stream ID with its DeferrableSurface and the StreamGraph it belongs to.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;
import java.util.Objects;

public final class ConfiguredOutput {
    public final int streamId;
    public final DeferrableSurface deferrableSurface;
    public final StreamGraph graph;

    public ConfiguredOutput(int i, DeferrableSurface deferrableSurface, StreamGraph graph) {
        this.streamId = i;
        this.deferrableSurface = deferrableSurface;
        this.graph = graph;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ConfiguredOutput) {
            ConfiguredOutput configuredOutput = (ConfiguredOutput) obj;
            // The graph must be the very same object, while surfaces only need to match by
            // Objects.equals.
            if (this.streamId == configuredOutput.streamId && Objects.equals(this.deferrableSurface, configuredOutput.deferrableSurface) && this.graph == configuredOutput.graph) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, e.g. streamId 2 gives (2*31 + surfaceHash)*31 +
        // graphHash.
        return ((Integer.hashCode(this.streamId) * 31 + this.deferrableSurface.hashCode()) * 31) + this.graph.hashCode();
    }

    @Override
    public final String toString() {
        // The stream ID is printed through StreamId.formatStreamName rather than as a raw int.
        return "ConfiguredOutput(streamId=" + StreamId.formatStreamName(this.streamId) + ", deferrableSurface=" + this.deferrableSurface + ", graph=" + this.graph + ")";
    }
}
