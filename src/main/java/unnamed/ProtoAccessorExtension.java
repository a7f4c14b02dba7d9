/*
 * Marker interface extending ProtoAccessor without adding any members.
 */
package unnamed;

public interface ProtoAccessorExtension extends ProtoAccessor {
}
