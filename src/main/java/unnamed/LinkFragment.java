package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.network.invite.InviteApi;

/** The link tab of Invite_Share_Templates_Activity: the user's invite link, to copy or share. */
public class LinkFragment extends Fragment implements View.OnClickListener {
    public TextView linkView;
    public String inviteLink;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_link, container, false);
        linkView = view.findViewById(R.id.inviteLinkText);
        view.findViewById(R.id.inviteLinkCopy).setOnClickListener(this);
        view.findViewById(R.id.inviteLinkShare).setOnClickListener(this);
        InviteApi.of(requireContext()).getReferralSummary(ImageLoaderConfig.getUserId(requireContext()), "")
                .enqueue(new ShareSummaryCallback(this));
        return view;
    }

    /** Copy puts the link on the clipboard; share offers it to other apps. */
    @Override
    public void onClick(View v) {
        if (inviteLink == null || inviteLink.isEmpty()) return;
        if (v.getId() == R.id.inviteLinkCopy) {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText("invite", inviteLink));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                getString(StringResources.invite_share_text_fmt, ImageLoaderConfig.getUserName(requireContext()), inviteLink));
        startActivity(Intent.createChooser(send, null));
    }
}
