/*
 * Runs one background job chosen by the task code: a one-time hand-off of stored app locales to
 * the platform, a stored-locale sync, a location report to the server, or writing the install
 * profile. Each instance carries its Context and code, so the caller picks the job at construction
 * and submits it to any executor. Code 3 runs a new instance with code 4 on its own executor, and
 * 4 or any unlisted code takes the default branch.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;
import androidx.profileinstaller.ProfileInstaller;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.model.ApiModels;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask2 implements Runnable {

    public final byte task;

    public final Context context;

    public BackgroundTask2(Context context, byte task) {
        this.task = task;
        this.context = context;
    }

    @Override
    public final void run() {
        int i = this.task;
        Context context = this.context;
        switch (i) {
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The holder component's enabled state acts as a done marker: state 1 is
                    // COMPONENT_ENABLED_STATE_ENABLED, so once it is enabled below, later runs
                    // skip this block.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListCompat locales;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Object localeManager = LocaleStore.getLocaleManager();
                            if (localeManager != null) {
                                locales = LocaleListCompat.wrap(LocaleReflection.getApplicationLocales(localeManager));
                            } else {
                                locales = LocaleListCompat.getEmptyLocaleList();
                            }
                        } else {
                            locales = LocaleStore.requestedLocales;
                            if (locales == null) {
                                locales = LocaleListCompat.getEmptyLocaleList();
                            }
                        }
                        // No app locales set yet: hand the stored ones to the system once
                        if (locales.isEmpty()) {
                            String storedTags = LocaleStore.readStoredLocales(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                // forLanguageTags parses the stored string as comma-separated
                                // language tags, and nothing is set when the locale service is
                                // unavailable.
                                LocaleReflection.setApplicationLocales(systemService, LocaleList.forLanguageTags(storedTags));
                            }
                        }
                        // Flag 1 is DONT_KILL_APP, so enabling the marker does not stop the
                        // running process.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path through case 0, including Android versions below 13 where
                // nothing else runs.
                LocaleStore.frameworkSyncChecked = true;
                return;
            case 1:
                LocaleStore.syncStoredLocales(context);
                return;
            case 2:
                ApiModels.LocationRequest locationRequest = new ApiModels.LocationRequest();
                // ANDROID_ID can be null, so a fixed placeholder keeps installId set.
                String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
                if (string == null) {
                    string = "unknown";
                }
                locationRequest.installId = string;
                Location location = null;
                // 0 is PERMISSION_GRANTED and either permission is enough; when neither is
                // granted, location stays null but the request is still sent.
                if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
                        || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    LocationManager locationManager = (LocationManager) context.getSystemService("location");
                    if (locationManager != null) {
                        // Newest last known fix over all enabled providers
                        try {
                            // A SecurityException or IllegalArgumentException ends the scan
                            // quietly and keeps the best fix found so far; on equal times the
                            // earlier provider's fix stays.
                            for (String provider : locationManager.getProviders(true)) {
                                Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
                                if (lastKnownLocation != null
                                        && (location == null || lastKnownLocation.getTime() > location.getTime())) {
                                    location = lastKnownLocation;
                                }
                            }
                        } catch (SecurityException | IllegalArgumentException e) {
                        }
                    }
                }
                if (location != null) {
                    locationRequest.latitude = location.getLatitude();
                    locationRequest.longitude = location.getLongitude();
                    // Without a Geocoder backend, or if geocoding throws, only coordinates are
                    // sent; fields filled before a failure stay filled.
                    if (Geocoder.isPresent()) {
                        try {
                            // Names come back in English, and only the first of at most one match
                            // is used.
                            List<Address> addresses = new Geocoder(context, Locale.ENGLISH)
                                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                            if (addresses != null && !addresses.isEmpty()) {
                                Address address = addresses.get(0);
                                locationRequest.country = address.getCountryName();
                                locationRequest.countryCode = address.getCountryCode();
                                // City falls back to the sub-admin area; district prefers the
                                // sub-admin area, then the admin area.
                                locationRequest.city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
                                String subAdminArea = address.getSubAdminArea() != null ? address.getSubAdminArea() : address.getAdminArea();
                                if (subAdminArea != null) {
                                    // Removes one trailing District, Division, Zila or Zilla word
                                    // in any case, with its leading whitespace: "North District"
                                    // becomes "North", and an empty result becomes null.
                                    String trim = subAdminArea.replaceAll("(?i)\\s+(district|division|zila|zilla)$", "").trim();
                                    if (trim.isEmpty()) {
                                        trim = null;
                                    }
                                    locationRequest.district = trim;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                // Sent whether or not any location or address was found, with FlagResetCallback
                // receiving the outcome.
                ApiClient.get(context).auth().updateLocation(locationRequest).enqueue(new FlagResetCallback());
                return;
            case 3:
                // Core size 0, maximum 1 and keep-alive 0 give one worker that exits once its
                // queue is empty.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new BackgroundTask2(context, (byte) 4));
                return;
            default:
                ProfileInstaller.writeProfile(context);
                return;
        }
    }
}
