/*
 * Wraps a StreamHandler and forwards each call to it, with arguments and return value unchanged,
 * so all state lives in the delegate.
 */
package unnamed;

public final class DelegatingHandler implements StreamHandler {
    /**
     * Set once in the constructor and not checked; a null delegate makes every forwarded call
     * throw NullPointerException.
     */
    public final StreamHandler delegate;

    public DelegatingHandler(StreamHandler streamHandler) {
        this.delegate = streamHandler;
    }

    @Override // unnamed.StreamHandler
    public final void start() {
        this.delegate.start();
    }

    @Override // unnamed.StreamHandler
    public final void setChannel(StreamChannel channel) {
        this.delegate.setChannel(channel);
    }

    @Override // unnamed.StreamHandler
    public final void setMetadata(FieldMap metadata) {
        this.delegate.setMetadata(metadata);
    }

    @Override // unnamed.StreamHandler
    public final void setStatus(int status) {
        this.delegate.setStatus(status);
    }

    @Override // unnamed.StreamHandler
    public final void setStreamId(Clearable streamId) {
        this.delegate.setStreamId(streamId);
    }

    @Override // unnamed.StreamHandler
    public final FieldMap getMetadata() {
        return this.delegate.getMetadata();
    }

    @Override // unnamed.StreamHandler
    public final void stop() {
        this.delegate.stop();
    }
}
