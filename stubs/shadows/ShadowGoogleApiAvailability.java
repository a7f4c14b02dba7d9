// Stand-in for what of Google Play services' availability check (play-services-base, served) can't run
// here: the check verifies the installed Play services package against Google's signing certificates,
// and no such package is installed under Robolectric. This shadow answers as a device with current Play
// services does (SUCCESS).
// Registered for all tests in src/test/resources/robolectric.properties (shadows=).
package stubs.shadows;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
public class ShadowGoogleApiAvailability {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
