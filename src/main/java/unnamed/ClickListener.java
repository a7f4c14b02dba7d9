package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calbetro.probasilive.activity.Invitation_Bonus_Activity;
import com.calbetro.probasilive.activity.Invite_Share_Templates_Activity;
import com.calbetro.probasilive.activity.My_Code_Activity;
import com.calbetro.probasilive.activity.My_Invitation_Activity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The invite screen's taps, by kind: 0 the banner, 3 "invite now" and 9 the rank tab's "invite
 * now" open the share templates; 1 asks for a code to apply; 2 shows how inviting works; 4 (the
 * QR) shares the invite link; 5 and 6 copy the user's id, which is the invite code; 7 opens the QR
 * cards; 8 opens the invitation history; 10 and 11 pick the rewards or the rank tab.
 */
public final class ClickListener implements View.OnClickListener {
    public final Invitation_Bonus_Activity activity;
    public final byte kind;

    public ClickListener(Invitation_Bonus_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Invitation_Bonus_Activity a = activity;
        switch (kind) {
            case 0:
            case 3:
            case 9:
                a.startActivity(new Intent(a, Invite_Share_Templates_Activity.class));
                return;
            case 1: {
                EditText input = new EditText(a);
                if (a.referralCode != null) input.setText(a.referralCode);
                new AlertDialog.Builder(a).setView(input)
                        .setPositiveButton(android.R.string.ok, (d, w) -> {
                            String code = input.getText().toString().trim();
                            if (!code.isEmpty()) a.applyReferralCode(code);
                        })
                        .setNegativeButton(android.R.string.cancel, null).show();
                return;
            }
            case 2: {
                BottomSheetDialog sheet = new BottomSheetDialog(a);
                sheet.setContentView(ResourceIds.bottom_sheet_how_to_invite);
                sheet.show();
                return;
            }
            case 4: {
                String link = ImageLoaderConfig.buildShareLink(a, a.selectedTemplate);
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, a.getString(StringResources.invite_share_text_fmt, ImageLoaderConfig.getUserName(a), link));
                a.startActivity(Intent.createChooser(send, null));
                return;
            }
            case 5:
            case 6:
                a.copyUserId();
                return;
            case 7:
                a.startActivity(new Intent(a, My_Code_Activity.class));
                return;
            case 8:
                a.startActivity(new Intent(a, My_Invitation_Activity.class));
                return;
            case 10:
                a.selectRankTab(true);
                return;
            default:
                a.selectRankTab(false);
        }
    }
}
