/*
 * Holds a config and up to four argument values in mutable fields, plus two JsonReader option sets
 * of one and two names built once at class load.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ArgsHolder {
    public static final JsonReader.Options emptyKey;
    public static final JsonReader.Options emptyPair;

    public ArgsConfig config;

    public ArgValue first;
    public ArgValue second;
    public ArgValue third;
    public ArgValue fourth;

    static {
        emptyKey = JsonReader.Options.of("");
        emptyPair = JsonReader.Options.of("", "");
    }

    public ArgsHolder() {}
}
