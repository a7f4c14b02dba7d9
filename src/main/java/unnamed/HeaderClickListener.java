package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calbetro.probasilive.activity.My_Level_Activity;
import com.calbetro.probasilive.activity.Admin_Center_Activity;
import com.calbetro.probasilive.activity.Admin_Statement_Activity;

/** Clicks on an indexed row or tile of several screens; kind tells them apart. Kinds 0 and 1: a range tab of the admin centre and of the admin statement picks that range and loads it. Kind 2: a header entry of the beauty panel hands its index to the panel's callback. Kind 8: a privilege tile of My_Level_Activity shows what it gives. Kind 9: TemplatePreviewActivity's button shares the invite link of the previewed template (index is its id). Kind 10: a tab header of the live views sheet selects its tab. */
public final class HeaderClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;
    public final byte kind;

    public HeaderClickListener(Object target, int index, byte kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // Admin_Center_Activity's range tab: its index is the rangeMode, shown and loaded.
                Admin_Center_Activity activity = (Admin_Center_Activity) target;
                activity.rangeMode = index;
                for (int i = 0; i < activity.rangeViews.length; i++) activity.rangeViews[i].setSelected(i == index);
                activity.loadOverview();
                return;
            }
            case 1: {
                // Admin_Statement_Activity's range chip: the statement for that range, from page 1.
                Admin_Statement_Activity activity = (Admin_Statement_Activity) target;
                activity.selectedRange = index;
                for (int i = 0; i < activity.rangesLayout.getChildCount(); i++) activity.rangesLayout.getChildAt(i).setSelected(i == index);
                activity.loadStatement(1);
                return;
            }
            case 2:
                ((kotlin.jvm.functions.Function1) target).invoke(index);
                return;
            case 8: {
                My_Level_Activity activity = (My_Level_Activity) target;
                // major is the picture, minor the title and patch the description.
                VersionInfo item = activity.privilegeItems.get(index);
                new AlertDialog.Builder(activity).setIcon(item.major).setTitle(item.minor).setMessage(item.patch)
                        .setPositiveButton(android.R.string.ok, null).show();
                return;
            }
            case 9: {
                android.app.Activity activity = (android.app.Activity) target;
                String link = ImageLoaderConfig.buildShareLink(activity, index);
                android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(android.content.Intent.EXTRA_TEXT, activity.getString(StringRes.invite_share_text_fmt, ImageLoaderConfig.getUserName(activity), link));
                activity.startActivity(android.content.Intent.createChooser(send, null));
                return;
            }
            case 10:
                ((java.util.function.IntConsumer) target).accept(index);
                return;
            default:
        }
    }
}
