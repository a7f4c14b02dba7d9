/*
 * Single-method callback that receives a Fragment to act on.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentConsumer {
    void accept(Fragment fragment);
}
