/*
 * Protobuf lite builder that also implements Flow, starting from the message passed to its
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoReaderBuilder extends GeneratedMessageLite.Builder implements Flow {


    public ProtoReaderBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
