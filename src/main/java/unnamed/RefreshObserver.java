/*
 * Forwards every java.util.Observable notification to the stored target's refresh method, ignoring
 * both the observable and its argument.
 */
package unnamed;

import java.util.Observable;
import java.util.Observer;

public final class RefreshObserver implements Observer {
    public final RefreshTarget target;

    public RefreshObserver(RefreshTarget target) {
        this.target = target;
    }

    @Override
    public final void update(Observable o, Object arg) {
        target.refresh();
    }
}
