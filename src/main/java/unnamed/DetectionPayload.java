/*
 * Copies the five untyped slots of a FieldBuilder into typed, final fields describing one
 * detection event.
 */
package unnamed;

public final class DetectionPayload {

    public final EventExtras extra;
    public final EventConfig config;
    public final DeviceType deviceType;
    public final EventSource source;
    public final EventRecord event;

    /**
     * Each slot is cast to its field's type, so a slot holding another type throws
     * ClassCastException here; slot order is fixed, first to event and fifth to extra.
     */
    public DetectionPayload(FieldBuilder builder) {
        this.event = (EventRecord)builder.first;
        this.source = (EventSource)builder.second;
        this.deviceType = (DeviceType)builder.third;
        this.config = (EventConfig)builder.fourth;
        this.extra = (EventExtras)builder.fifth;
    }

}
