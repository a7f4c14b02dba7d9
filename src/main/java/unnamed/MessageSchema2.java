/*
 * Declares what a message schema supplies for one message type: creating, merging, parsing from a
 * byte range, checking initialization and equality, freezing, sizing and writing.
 */
package unnamed;

public interface MessageSchema2 {
    int computeSize(MessageSizer sizer);

    boolean isEqual(MessageInfo first, MessageInfo second);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void mergeInto(Object target, Object source);

    Object newInstance();

    void parseFrom(Object message, byte[] data, int offset, int limit, ExtensionRegistry registry);

    int getSerializedSize(MessageInfo message);

    void writeTo(Object message, SegmentationResultListener writer) throws InvalidProtocolException;
}
