package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.fragment.Profile_Fragment;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/** A field saved from the own profile (the date of birth): the profile is shown again from the saved one. */
public final class ProfileUpdateCallback implements UserRepository.Result<ApiModels.MeResponse> {
    public final Profile_Fragment fragment;

    public ProfileUpdateCallback(Profile_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiModels.MeResponse me) {
        if (fragment.isAdded()) new ProfileResultCallback(fragment).onSuccess(me);
    }

    @Override
    public void onError(String message) {
        if (fragment.isAdded()) Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
