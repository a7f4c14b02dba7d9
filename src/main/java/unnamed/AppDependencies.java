/*
 * Supplies the app-wide network client, preference log sink, database policy, crash-reporting host
 * and Context from one place.
 */
package unnamed;

import android.content.Context;

public interface AppDependencies {

    NetworkClient getNetworkClient();

    LogSink getPreferences();

    StableIdPolicy getDatabase();

    CrashReportingHost getRepository();

    Context getContext();
}
