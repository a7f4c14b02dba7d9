/*
 * Operating system snapshot that stores only the rooted flag. Release and code name are read from
 * Build each time equals, hashCode or toString runs.
 */
package unnamed;

import android.os.Build;

public final class OsData {
    public final boolean isRooted;

    public OsData(boolean isRooted) {
        String osRelease = Build.VERSION.RELEASE;
        String osCodeName = Build.VERSION.CODENAME;
        // The constructor reads both Build values only to reject nulls, since the later methods
        // call methods on them directly.
        if (osRelease == null) {
            DispatchHandler.throwNullPointer("Null osRelease");
            throw null;
        }
        if (osCodeName == null) {
            DispatchHandler.throwNullPointer("Null osCodeName");
            throw null;
        }
        this.isRooted = isRooted;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OsData) {
            OsData osData = (OsData) obj;
            // Release and code name come from Build, so they match for every instance.
            return Build.VERSION.RELEASE.equals(Build.VERSION.RELEASE) && Build.VERSION.CODENAME.equals(Build.VERSION.CODENAME) && this.isRooted == osData.isRooted;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The values are mixed with 1000003 at each step, and the rooted flag adds 1231 for true
        // and 1237 for false.
        return (((((Build.VERSION.RELEASE.hashCode() ^ 1000003) * 1000003) ^ Build.VERSION.CODENAME.hashCode()) * 1000003) ^ (this.isRooted ? 1231 : 1237));
    }

    @Override
    public String toString() {
        return "OsData{osRelease=" + Build.VERSION.RELEASE + ", osCodeName=" + Build.VERSION.CODENAME + ", isRooted=" + this.isRooted + "}";
    }
}
