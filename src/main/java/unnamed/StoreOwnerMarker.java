package unnamed;

/**
 * Marker interface extending {@link BaseMarker}.
 */
public interface StoreOwnerMarker extends BaseMarker {
}
