package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of MediaInfoMessage. */
public final class MediaInfoMessageBuilder extends GeneratedMessageLite.Builder {
    public MediaInfoMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
