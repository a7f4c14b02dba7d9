/*
 * Single-method callback that receives a FragmentActivity through onFragmentChanged.
 */
package unnamed;

public interface FragmentCallback {
    void onFragmentChanged(androidx.fragment.app.FragmentActivity fragment);
}
