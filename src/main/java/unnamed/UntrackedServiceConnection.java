package unnamed;

import android.content.ServiceConnection;

// Stands for play-services' connection kind that ConnectionTracker binds without tracking it.
public interface UntrackedServiceConnection extends ServiceConnection {
}
