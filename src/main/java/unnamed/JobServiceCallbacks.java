/*
 * Handlers for scheduled jobs, plain intents, and stop requests identified by an integer message
 * id.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallbacks {

    boolean onStopRequested(int messageId);

    void handleJob(JobParameters params);

    void handleIntent(Intent intent);
}
