package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Declares nothing beyond passing the delegate to GeneratedMessageLite.Builder.
 */
public final class RequestWrapper2 extends GeneratedMessageLite.Builder
{
    public RequestWrapper2(final GeneratedMessageLite delegateSource) {
        super(delegateSource);
    }
}
