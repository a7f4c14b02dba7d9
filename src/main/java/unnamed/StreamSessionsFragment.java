/*
 * Fragment that only inflates its layout, passing false for attachToRoot because the fragment
 * manager adds the returned view to the container itself.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class StreamSessionsFragment extends Fragment {
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(ResourceIds.fragment_stream__sessions_, viewGroup, false);
    }
}
