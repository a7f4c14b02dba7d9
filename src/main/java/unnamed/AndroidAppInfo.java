/*
 * Holds an Android app's package name, version name, build version, current process details and
 * list of per-process details, with value-style equals, hashCode and toString. The device
 * manufacturer is never stored. Instead, hashCode and toString read Build.MANUFACTURER each time
 * they run, so their results follow whatever that static field holds at call time.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidAppInfo {

    public final String packageName;
    public final String versionName;
    public final String appBuildVersion;
    public final ProcessDetails2 currentProcessDetails;
    public final ArrayList appProcessDetails;

    /**
     * versionName, appBuildVersion and Build.MANUFACTURER are null-checked through getClass(),
     * which throws NullPointerException on null. packageName and both process-detail arguments are
     * not checked here, but equals and hashCode dereference them, so callers must pass non-null
     * values.
     */
    public AndroidAppInfo(String packageName, String versionName, String appBuildVersion, ProcessDetails2 currentProcessDetails, ArrayList appProcessDetails) {
        String deviceManufacturer = Build.MANUFACTURER;
        versionName.getClass();
        appBuildVersion.getClass();
        deviceManufacturer.getClass();
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AndroidAppInfo)) return false;
        AndroidAppInfo that = (AndroidAppInfo) o;
        // packageName is compared with a direct equals call, while versionName and appBuildVersion
        // go through Intrinsics.areEqual, which treats two nulls as equal.
        if (this.packageName.equals(that.packageName)
                && Intrinsics.areEqual(this.versionName, that.versionName)
                && Intrinsics.areEqual(this.appBuildVersion, that.appBuildVersion)) {
            String manufacturer = Build.MANUFACTURER;
            return Intrinsics.areEqual(manufacturer, manufacturer)
                    && this.currentProcessDetails.equals(that.currentProcessDetails)
                    && this.appProcessDetails.equals(that.appProcessDetails);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Folds packageName, versionName, appBuildVersion and the current manufacturer through
        // nested HashUtil.combine calls with factor 31. It then adds currentProcessDetails' hash,
        // multiplies that sum by 31 and adds appProcessDetails' hash. Any int overflow simply
        // wraps.
        return this.appProcessDetails.hashCode()
                + ((this.currentProcessDetails.hashCode()
                + HashUtil.combine(
                HashUtil.combine(
                        HashUtil.combine(this.packageName.hashCode() * 31, 31,
                                this.versionName), 31, this.appBuildVersion), 31,
                Build.MANUFACTURER)) * 31);
    }

    /**
     * The label printed is AndroidApplicationInfo rather than the class name, so log searches must
     * use that text.
     */
    public final String toString() {
        return "AndroidApplicationInfo(packageName="
                + this.packageName
                + ", versionName="
                + this.versionName
                + ", appBuildVersion="
                + this.appBuildVersion
                + ", deviceManufacturer="
                + Build.MANUFACTURER
                + ", currentProcessDetails="
                + this.currentProcessDetails
                + ", appProcessDetails="
                + this.appProcessDetails
                + ')';
    }
}
