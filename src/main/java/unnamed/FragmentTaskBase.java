/*
 * Abstract fragment strict-mode Violation that passes the fragment and message unchanged to the
 * superclass constructor.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public abstract class FragmentTaskBase extends Violation {

    public FragmentTaskBase(Fragment dest, String action) {
        super(dest, action);
    }
}
