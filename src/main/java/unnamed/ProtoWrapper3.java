package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoWrapper3 extends GeneratedMessageLite.Builder {

    /**
     * Only forwards the delegate message to GeneratedMessageLite.Builder and adds no behavior.
     */
    public ProtoWrapper3(GeneratedMessageLite delegateSource) {
        super(delegateSource);
    }

}
