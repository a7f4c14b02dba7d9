// Stand-in for the thermal service behind PowerManager.addThermalStatusListener(Executor, listener),
// which Robolectric's ShadowPowerManager serves only in its one-argument form: the listener joins the
// same list, and setCurrentThermalStatus tells it.
// Registered for all tests in src/test/resources/robolectric.properties (shadows=).
package stubs.shadows;

import android.os.PowerManager;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPowerManager;

@Implements(PowerManager.class)
public class ShadowThermalPowerManager extends ShadowPowerManager {
    @Implementation
    protected void addThermalStatusListener(Executor executor, PowerManager.OnThermalStatusChangedListener listener) {
        addThermalStatusListener(listener);
    }
}
