/*
 * Holds one feature flag created in the shared registry, defaulting to false.
 */
package unnamed;

public final class MeasurementFlags {

	public static final FeatureFlag REMOVE_CONFLICTING_FIRST_PARTY_APIS =
			FlagFactory.registry.createFlag(
					"measurement.remove_conflicting_first_party_apis.dev", false);
}
