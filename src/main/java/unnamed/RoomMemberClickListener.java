/*
 * Click handler for a room member row. toggle picks one of four actions. 0 builds and shows a
 * remove-admin dialog. 1 hands a RemoveAdminAction to the panel's confirm. 2 asks the streaming
 * activity to confirm a kick. Any other value opens the member's profile. The last two reach
 * LiveStreaming through the panel's refresh task.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

import java.lang.ref.WeakReference;

public final class RoomMemberClickListener implements View.OnClickListener {
    public final RoomModels.RoomMember member;
    public final byte toggle;
    public final UserViewHolder owner;

    public RoomMemberClickListener(UserViewHolder owner, RoomModels.RoomMember member, byte toggle) {
        this.toggle = toggle;
        this.owner = owner;
        this.member = member;
    }

    @Override
    public final void onClick(View view) {
        switch (this.toggle) {
            case 0:
                RoomModels.RoomMember roomMember = this.member;
                MemberListSheet panel = this.owner.panel;
                Activity activity = panel.activity;
                // The dialog takes the member's avatar, a title, a message formatted with the
                // member's name, and remove and close labels. onConfirm is set before show, so the
                // confirm button runs a RemoveAdminAction for this panel and member.
                ChatOptionsDialog chatOptionsDialog = new ChatOptionsDialog(activity);
                chatOptionsDialog.setAvatar(roomMember.avatarUrl);
                String string = activity.getString(StringResources.remove_admin_title);
                chatOptionsDialog.titleView.setText(string);
                chatOptionsDialog.setMessage(activity.getString(StringResources.remove_admin_message, roomMember.name));
                chatOptionsDialog.setButtons(activity.getString(StringResources.remove), activity.getString(StringResources.close));
                chatOptionsDialog.onConfirm = new RemoveAdminAction(panel, roomMember);
                chatOptionsDialog.show();
                return;
            case 1:
                // Same action as case 0, but the panel's confirm step is used instead of a dialog
                // built here.
                MemberListSheet memberPanel = this.owner.panel;
                memberPanel.confirm(new RemoveAdminAction(memberPanel, this.member));
                return;
            case 2:
                // The kick is passed the whole member object.
                LiveStreaming streamingActivity = this.owner.panel.refresh.activity;
                WeakReference activeRef = LiveStreaming.activeRef;
                streamingActivity.confirmKick(null, this.member);
                return;
            default:
                // The profile is opened only by the member's id.
                SeatsRefreshTask seatsRefreshTask = this.owner.panel.refresh;
                String memberId = this.member.id;
                LiveStreaming profileActivity = seatsRefreshTask.activity;
                WeakReference profileRef = LiveStreaming.activeRef;
                profileActivity.showUserProfile(memberId);
                return;
        }
    }
}
