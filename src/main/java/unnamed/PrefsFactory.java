package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** Stands for datastore's SharedPreferencesMigration lambda that opens the named preferences in private mode (kind 5 of the merged lambdas). */
public final class PrefsFactory implements Function0 {
    public final Context context;
    public final String name;
    public final int kind;

    public PrefsFactory(Context context, String name, int kind) {
        this.context = context;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
