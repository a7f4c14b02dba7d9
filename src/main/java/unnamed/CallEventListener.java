package unnamed;

/** A call screen that takes the server's call events (call_accepted, call_ended) for its call. */
public interface CallEventListener {
    void onCallEvent(String type, String callId);
}
