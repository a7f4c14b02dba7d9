package unnamed;

/** Stands for the channel a library stream's handler is given; nothing calls a member of it. */
public interface StreamChannel {
}
