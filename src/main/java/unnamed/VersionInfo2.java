/*
 * Value type carrying a fixed version code, with a shared DEFAULT instance. Ordering, equality and
 * hashing all use that code, and toString returns a fixed version string.
 */
package unnamed;

public final class VersionInfo2 implements Comparable {
    public static final VersionInfo2 DEFAULT = new VersionInfo2();
    public final int versionCode = 131605;

    @Override
    public final int compareTo(Object obj) {
        VersionInfo2 other = (VersionInfo2) obj;
        // Every instance has the same constant code, so this subtraction cannot overflow and
        // always returns 0.
        return this.versionCode - other.versionCode;
    }

    @Override
    public final boolean equals(Object obj) {
        VersionInfo2 other;
        if (this == obj) {
            return true;
        }
        if (obj instanceof VersionInfo2) {
            other = (VersionInfo2) obj;
        } else {
            other = null;
        }
        if (other == null || this.versionCode != other.versionCode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.versionCode;
    }

    @Override
    public final String toString() {
        return "2.2.21";
    }
}
