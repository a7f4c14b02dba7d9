/*
 * Holds two JsonReader option sets, built once so readers can match these field names by index.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class SvgAttributeKeys {
    public static final JsonReader.Options PATH_ATTRIBUTES = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");

    public static final JsonReader.Options SHAPES_ATTRIBUTES = JsonReader.Options.of("shapes");
}
