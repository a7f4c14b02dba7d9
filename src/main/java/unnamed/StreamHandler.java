package unnamed;

/** Stands for a library stream's handler as its forwarding copy calls it: started and stopped, given its channel, metadata, status and id. */
public interface StreamHandler {
    void start();

    void setChannel(StreamChannel channel);

    void setMetadata(FieldMap metadata);

    void setStatus(int status);

    void setStreamId(Clearable streamId);

    FieldMap getMetadata();

    void stop();
}
