/*
 * Fixed set of named prefix constants, each a shared instance whose toString is its name. Equality
 * is by reference, since equals is not overridden, and the public constructor can create further
 * instances with the same names.
 */
package unnamed;

public final class PrefixType {
    public static final PrefixType UNKNOWN_PREFIX = new PrefixType("UNKNOWN_PREFIX");
    public static final PrefixType TINK = new PrefixType("TINK");
    public static final PrefixType LEGACY = new PrefixType("LEGACY");
    public static final PrefixType RAW = new PrefixType("RAW");
    public static final PrefixType CRUNCHY = new PrefixType("CRUNCHY");
    public static final PrefixType WITH_ID_REQUIREMENT = new PrefixType("WITH_ID_REQUIREMENT");
    public final String value;

    public PrefixType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
