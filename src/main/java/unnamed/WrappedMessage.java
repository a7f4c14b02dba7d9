package unnamed;

// Stands in for protobuf-lite's internals: the message a wrapper holds.
public class WrappedMessage {
}
