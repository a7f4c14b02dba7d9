/*
 * Inflates the live sub-tab's layout as this fragment's view, with no state or logic of its own.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetro.probasilive.R;

/** The regular reward tab's page for the live sub-tab (TabClickListener 1). */
public class RewardTabOneFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_regular__live_, container, false);
    }
}
