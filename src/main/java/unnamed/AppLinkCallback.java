/*
 * Routes two profile-screen events through the Profile_Fragment it holds. A new date of birth
 * becomes an UpdateProfileRequest sent through the fragment's userRepository with a
 * ProfileUpdateCallback. A tapped link that matches one of the messaging patterns opens through an
 * ACTION_VIEW intent. Any other link, including a null one, opens the customer support web page.
 */
package unnamed;

import com.calbetro.probasilive.R;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calbetro.probasilive.activity.WebView_Activity;
import com.calbetro.probasilive.fragment.Profile_Fragment;
import com.calbetro.probasilive.network.AppLinkManager;
import com.calbetro.probasilive.network.model.ApiModels;

/**
 * Callback handler for app link events.
 */
public final class AppLinkCallback implements AppLinkManager.LinkCallback, DateSelectionListener {
	public final Profile_Fragment fragment;

	public AppLinkCallback(Profile_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void updateDateOfBirth(String dob) {
		ApiModels.UpdateProfileRequest request = new ApiModels.UpdateProfileRequest();
		request.dateOfBirth = dob;
		Profile_Fragment fragment = this.fragment;
		fragment.userRepository.updateProfile(request, new ProfileUpdateCallback(fragment));
	}

	@Override
	public void onLink(String url) {
		Fragment fragment = this.fragment;
		// requireContext and startActivity need the fragment attached, so a link that arrives
		// after detach is dropped.
		if (!fragment.isAdded())
			return;
		if (url != null) {
			String normalizedUrl = url.trim().toLowerCase();
			if (normalizedUrl.startsWith("https://wa.me") ||
					normalizedUrl.startsWith("http://wa.me") ||
					normalizedUrl.startsWith("wa.me") ||
					normalizedUrl.contains("wa.me/") ||
					normalizedUrl.contains("api.whatsapp.com") ||
					normalizedUrl.startsWith("whatsapp://")) {
				try {
					String waUrl = url;
					if (!waUrl.startsWith("http://") &&
							!waUrl.startsWith("https://") &&
							!waUrl.startsWith("whatsapp://")) {
						waUrl = "https://" + waUrl;
					}
					fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(waUrl)));
				} catch (Exception e2) {
					Toast.makeText(fragment.requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
				}
				return;
			}
		}
		WebView_Activity.start(fragment.requireContext(), "customer_support", fragment.getString(R.string.support));
	}
}
