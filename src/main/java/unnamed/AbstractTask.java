/*
 * Abstract base that extends the Play services Task type and adds no members of its own.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public abstract class AbstractTask extends Task {
}
