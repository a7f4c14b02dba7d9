package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.PeopleActivity;
import com.calbetro.probasilive.fragment.Profile_Fragment;

/**
 * A count box on the own profile: opens the people list on its tab (followers 0, following 1,
 * friends 2, visitors 4) for the signed-in account, once the profile has loaded its id.
 */
public final class ProfileBoxClickListener implements View.OnClickListener {
    public final Profile_Fragment fragment;
    public final int tab;

    public ProfileBoxClickListener(Profile_Fragment fragment, int tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        // cachedUserRole holds the account id that the lists are keyed by.
        String accountId = fragment.cachedUserRole;
        if (accountId == null || !fragment.isAdded()) return;
        PeopleActivity.launch(tab, fragment.requireContext(), accountId);
    }
}
