package unnamed;

import androidx.fragment.app.Fragment;

/** The content of a reward sub-tab of MyRewardFragment (see TabClickListener); the app gives it nothing to show. */
public class RewardTabThreeFragment extends Fragment {
}
