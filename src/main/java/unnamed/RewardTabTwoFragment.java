package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetro.probasilive.R;

/** The regular reward tab's page for the daily sub-tab, which the regular tab opens on (MyRewardFragment.updateTabs); TabClickListener's party tab (2) shows it too. */
public class RewardTabTwoFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_regular__daily_, container, false);
    }
}
