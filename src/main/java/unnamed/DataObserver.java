package unnamed;

import androidx.lifecycle.Observer;

/** Stands for androidx lifecycle's Observer, under the name the library copies give it. */
public interface DataObserver extends Observer {
}
