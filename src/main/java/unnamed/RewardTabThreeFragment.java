package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetro.probasilive.R;

/** The regular reward tab's page for the PK mission sub-tab (TabClickListener 3). */
public class RewardTabThreeFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_regular__p_k__mission_, container, false);
    }
}
