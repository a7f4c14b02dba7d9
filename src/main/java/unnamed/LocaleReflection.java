package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

/** The platform LocaleManager's app-locale calls (API 33+), on a manager held as Object. */
public final class LocaleReflection {

    private LocaleReflection() {}

    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
