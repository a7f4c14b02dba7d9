/*
 * Holds reusable JsonReader options for the keys nm, hd and it, which selectName reports as
 * indexes 0, 1 and 2.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class PayloadKeys {
    public static final JsonReader.Options KEYS;

    static {
        KEYS = JsonReader.Options.of("nm", "hd", "it");
    }
}
