package unnamed;

public final class MeasurementFlags {

	/**
	 * Defined once at class load, with the given key and a default of false.
	 */
	public static final FlagValue REMOVE_CONFLICTING_FIRST_PARTY_APIS =
			FlagFactory.DEFAULT.define(
					"measurement.remove_conflicting_first_party_apis.dev", false);
}
