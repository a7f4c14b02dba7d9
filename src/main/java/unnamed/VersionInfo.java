/*
 * Immutable major, minor and patch numbers with an optional tag and description. The three-number
 * constructor leaves both strings null.
 */
package unnamed;

public final class VersionInfo {
    public final String description;
    public final int major;
    public final int minor;
    public final int patch;
    public final String tag;

    public VersionInfo(String str, int i, int i2, String str2, int i3) {
        this.major = i;
        this.minor = i2;
        this.patch = i3;
        this.tag = str;
        this.description = str2;
    }

    public VersionInfo(int i, int i2, int i3) {
        this(null, i, i2, null, i3);
    }
}
