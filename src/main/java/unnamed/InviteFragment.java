package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.network.invite.InviteApi;

/**
 * The QR tab of Invite_Share_Templates_Activity: the invite link as a QR code (drawn off the main
 * thread, UiRunnable 19 and 20) to save or share, and the share templates under it.
 */
public class InviteFragment extends Fragment {
    public String inviteLink;
    public String inviteCode;
    /** The QR bitmap's side in pixels. */
    public int qrSize;
    /** The saved picture's name part, the time the code was drawn. */
    public String fileName;
    public View qrContainer;
    public View loadingView;
    public ImageView qrImage;
    public TextView linkView, codeView;
    public Bitmap qrBitmap;
    public MultiTypeAdapter2 templatesAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_qr, container, false);
        qrContainer = view.findViewById(R.id.cardQrCode);
        loadingView = view.findViewById(R.id.progressQrGenerate);
        qrImage = view.findViewById(R.id.ivQrCode);
        linkView = view.findViewById(R.id.tvQrInviteLink);
        codeView = view.findViewById(R.id.tvQrUserId);
        view.findViewById(R.id.btnSaveQr).setOnClickListener(new InviteQrShareListener(this, (byte) 0));
        view.findViewById(R.id.btnShareQr).setOnClickListener(new InviteQrShareListener(this, (byte) 1));
        RecyclerView templates = view.findViewById(R.id.rvInviteTemplates);
        templates.setLayoutManager(new LinearLayoutManager(requireContext()));
        templatesAdapter = new MultiTypeAdapter2(requireContext(), this);
        templates.setAdapter(templatesAdapter);
        qrSize = DialogUtils.dpToPx(requireContext(), 200f);
        InviteApi api = InviteApi.of(requireContext());
        api.getReferralSummary(ImageLoaderConfig.getUserId(requireContext()), "").enqueue(new ShareSummaryCallback(this));
        api.getInviteTemplates().enqueue(new ShareSummaryCallback(this));
        return view;
    }

    /** The link is known: its code is drawn on a worker thread and shown when ready. */
    public final void drawQr() {
        linkView.setText(inviteLink);
        codeView.setText(getString(StringResources.invite_qr_my_code, inviteCode));
        loadingView.setVisibility(View.VISIBLE);
        fileName = String.valueOf(System.currentTimeMillis());
        new Thread(new UiRunnable(this, requireContext().getApplicationContext(), (byte) 19)).start();
    }
}
