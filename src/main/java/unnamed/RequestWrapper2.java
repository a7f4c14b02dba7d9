package unnamed;

import okio.ForwardingSource;

/**
 * Declares nothing beyond passing the delegate to ForwardingSource.
 */
public final class RequestWrapper2 extends ForwardingSource
{
    public RequestWrapper2(final DelegateSource delegateSource) {
        super(delegateSource);
    }
}
