/*
 * Combines ParameterSet and EventSource and adds setters for an event id and an event type.
 */
package unnamed;

public interface EventLogger extends ParameterSet, EventSource {
    void setEventId(String eventId);

    void setEventType(String eventType);
}
