/*
 * Lottie JSON key options, where selectName returns 0 for nm, 1 for r and 2 for hd.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class HeaderKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of("nm", "r", "hd");
}
