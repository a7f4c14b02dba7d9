package unnamed;

import android.content.Context;

import java.util.Locale;

/** The admin screens' server labels in the app's language. */
public abstract class AdminLabels {
    /**
     * A label with a string resource admin_label_&lt;key&gt; (lower case, other characters as _)
     * shows that string; any other label shows as sent, and null as "".
     */
    public static String localize(Context context, String label) {
        if (label == null) return "";
        String name = "admin_label_" + label.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "_");
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : label;
    }
}
