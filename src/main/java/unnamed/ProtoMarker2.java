/*
 * Marker subtype of ProtoMessageType that adds no methods of its own.
 */
package unnamed;

public interface ProtoMarker2 extends ProtoMessageType {
}
