/*
 * Shows the user's invite link with copy and share actions, and switches between two sub-tabs
 * under it. onCreateView binds the views, starts on the template tab and asks the invite API for a
 * referral summary, handing this fragment to ShareSummaryCallback. Copy and share do nothing until
 * inviteLink holds text. The materials sub-fragment is created on first demand and reloaded after
 * a successful upload.
 */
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.UploadTemplateActivity;
import com.calbetro.probasilive.network.invite.InviteApi;

/**
 * The link tab of Invite_Share_Templates_Activity: the user's invite link, to copy or share, and the
 * sub-tabs "Invite template" (the link alone) and "My material" (MyMaterialSubFragment, with the
 * button that uploads a personalized material in UploadTemplateActivity).
 */
public class LinkFragment extends Fragment implements View.OnClickListener {
    public TextView linkView;
    /**
     * This is null or empty until it is set from outside, and onClick ignores taps while it is.
     */
    public String inviteLink;
    public TextView templateTab, materialTab;
    public View materialsContainer, uploadButton;
    /** An upload that went through (RESULT_OK) reloads the materials. */
    public final ActivityResultLauncher<Intent> uploadLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // The launcher is a field so that it is registered before the fragment starts, as
                // the Activity Result API requires. The reload runs only if a
                // MyMaterialSubFragment is in the container, so an upload finished before the
                // materials tab was ever opened reloads nothing.
                Fragment mine = getChildFragmentManager().findFragmentById(R.id.inviteMaterialsContainer);
                if (result.getResultCode() == android.app.Activity.RESULT_OK && mine instanceof MyMaterialSubFragment)
                    ((MyMaterialSubFragment) mine).load();
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_link, container, false);
        linkView = view.findViewById(R.id.inviteLinkText);
        view.findViewById(R.id.inviteLinkCopy).setOnClickListener(this);
        view.findViewById(R.id.inviteLinkShare).setOnClickListener(this);
        templateTab = view.findViewById(ViewIds.subTabInviteTemplate);
        materialTab = view.findViewById(ViewIds.subTabMyMaterial);
        materialsContainer = view.findViewById(R.id.inviteMaterialsContainer);
        uploadButton = view.findViewById(ViewIds.btnPersonalizedMaterials);
        templateTab.setOnClickListener(v -> showMaterials(false));
        materialTab.setOnClickListener(v -> showMaterials(true));
        uploadButton.setOnClickListener(v -> uploadLauncher.launch(new Intent(requireContext(), UploadTemplateActivity.class)));
        // Each new view starts on the template tab, with the materials and the upload button
        // hidden.
        showMaterials(false);
        InviteApi.of(requireContext()).getReferralSummary(ImageLoaderConfig.getUserId(requireContext()), "")
                .enqueue(new ShareSummaryCallback(this));
        return view;
    }

    /** Selects a sub-tab; "My material" lists the user's materials, made on its first selection. */
    public void showMaterials(boolean materials) {
        // The selected tab's text is opaque white and the other tab's is grey (0xFF8C8C94).
        templateTab.setTextColor(materials ? 0xFF8C8C94 : 0xFFFFFFFF);
        materialTab.setTextColor(materials ? 0xFFFFFFFF : 0xFF8C8C94);
        materialsContainer.setVisibility(materials ? View.VISIBLE : View.GONE);
        uploadButton.setVisibility(materials ? View.VISIBLE : View.GONE);
        // The null check stops repeated selections, and a child restored by the fragment manager,
        // from adding a second list.
        if (materials && getChildFragmentManager().findFragmentById(R.id.inviteMaterialsContainer) == null)
            getChildFragmentManager().beginTransaction().add(R.id.inviteMaterialsContainer, new MyMaterialSubFragment()).commit();
    }

    /** Copy puts the link on the clipboard; share offers it to other apps. */
    @Override
    public void onClick(View v) {
        // Both buttons need a link, so taps are dropped until one is set.
        if (inviteLink == null || inviteLink.isEmpty()) return;
        if (v.getId() == R.id.inviteLinkCopy) {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText("invite", inviteLink));
            return;
        }
        // Any click that is not copy shares. The text is a string resource formatted with the user
        // name and the link, and the chooser gets no title.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                getString(StringResources.invite_share_text_fmt, ImageLoaderConfig.getUserName(requireContext()), inviteLink));
        startActivity(Intent.createChooser(send, null));
    }
}
