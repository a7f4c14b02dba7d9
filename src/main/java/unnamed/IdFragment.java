/*
 * Shows the invite code tab. Creating the view inflates the layout, makes the code view clickable
 * and starts a referral summary request for the signed-in user, whose reply goes to a
 * ShareSummaryCallback holding this fragment. A tap copies inviteCode to the clipboard and
 * confirms with a toast, or reports that the id is unavailable while no code is held.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.network.invite.InviteApi;

/** The id tab of Invite_Share_Templates_Activity: the user's invite code, which a tap copies. */
public class IdFragment extends Fragment implements View.OnClickListener {
    public TextView codeView;
    /**
     * Stays null until something sets it, and onClick treats null and empty the same way.
     */
    public String inviteCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_id, container, false);
        codeView = view.findViewById(R.id.myCodeId);
        codeView.setOnClickListener(this);
        // The request runs on every view creation, so coming back to the fragment after its view
        // was destroyed asks again. When no one is signed in, the user id is sent as "".
        InviteApi.of(requireContext()).getReferralSummary(ImageLoaderConfig.getUserId(requireContext()), "")
                .enqueue(new ShareSummaryCallback(this));
        return view;
    }

    @Override
    public void onClick(View v) {
        if (inviteCode == null || inviteCode.isEmpty()) {
            Toast.makeText(requireContext(), StringResources.invite_id_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy is skipped when no clipboard service is returned, and the toast below is shown
        // either way.
        if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText("invite", inviteCode));
        Toast.makeText(requireContext(), getString(StringResources.invite_copied_id_fmt, inviteCode), Toast.LENGTH_SHORT).show();
    }
}
