/*
 * Builds ConfigMessage4 messages, starting from the default instance passed to the builder base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** The builder of ConfigMessage4. */
public final class ConfigMessage4Builder extends GeneratedMessageLite.Builder {
    public ConfigMessage4Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
