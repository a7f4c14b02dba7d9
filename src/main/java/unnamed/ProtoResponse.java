/*
 * A protobuf-lite message builder that also implements ResponseContract.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoResponse extends GeneratedMessageLite.Builder implements ResponseContract {

    public ProtoResponse(GeneratedMessageLite message) {
        super(message);
    }

}
