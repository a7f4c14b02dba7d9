package unnamed;

import android.content.Context;
import android.util.Xml;

import androidx.core.os.LocaleListCompat;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;

/**
 * The app's chosen locales, kept as AppCompatDelegate keeps them: the requested list, the stored
 * record file, and whether the record was handed to the framework.
 */
public final class LocaleStore {

    /** AppCompatDelegate's record file of the app locales, written while the framework lacks them. */
    static final String RECORD_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    public static LocaleListCompat requestedLocales;

    public static boolean frameworkSyncChecked;

    private static Context context;

    private LocaleStore() {}

    /** The platform's LocaleManager for the context last synced, or null before any sync. */
    public static Object getLocaleManager() {
        return context == null ? null : context.getSystemService("locale");
    }

    /** Takes the stored locales as the requested ones when none are requested yet. */
    public static void syncStoredLocales(Context ctx) {
        context = ctx.getApplicationContext();
        if (requestedLocales == null) {
            requestedLocales = LocaleListCompat.forLanguageTags(readStoredLocales(ctx));
        }
    }

    /** The language tags of the record file, or "" when there is none. */
    public static String readStoredLocales(Context ctx) {
        try (FileInputStream in = ctx.openFileInput(RECORD_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    String tags = parser.getAttributeValue(null, "application_locales");
                    return tags == null ? "" : tags;
                }
            }
        } catch (Exception ignored) {
            // no record yet
        }
        return "";
    }
}
