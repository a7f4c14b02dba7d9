package unnamed;

/** Stands for ML Kit's log-event builder as DetectionPayload reads it: five slots filled in order. */
public final class FieldBuilder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
}
