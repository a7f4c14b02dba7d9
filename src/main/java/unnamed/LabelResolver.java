package unnamed;

import android.content.Context;

/** Resolves a label given as the name of a string resource to its text; a name the app does not hold stays as it is. */
public final class LabelResolver {
    private LabelResolver() {}

    public static String resolve(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }
}
