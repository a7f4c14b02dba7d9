/*
 * Packs many small callbacks into one class. Each instance holds a kind code plus a target and a
 * payload, and whichever interface method is invoked switches on kind and casts target and payload
 * to the types that branch expects, so a wrong type fails with a ClassCastException only when the
 * method runs. Branches either act on a screen directly, start a network request with a dedicated
 * callback, or forward to another listener. process and onPerson do not read kind at all.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.activity.Admin_User_Activity;
import com.calbetro.probasilive.activity.Block_List_Activity;
import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.activity.Host_Activity;
import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.network.AccountDeleteApi;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.GoogleSignInHelper;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.AdminCenterModels;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.HostModels;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.widget.NoticeBar;
import com.calbetro.rtc.AppVideoFilters;
import com.calbetro.rtc.AppVideoFrame;
import com.calbetro.rtc.AppVideoProcessor;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class FieldSink implements PermissionDialogCallback, AppVideoProcessor, Runnable, OnCompleteListener, AppConfigManager.Callbacks, ActivityResultCallback, PersonClickListener {
    /**
     * Branch selector. Each interface method reads only the codes it handles and sends any other
     * value to its default branch; onActivityResult acts on 19 alone and does nothing for other
     * codes.
     */
    public final byte kind;
    /**
     * Receiver for the chosen branch, typed as Object and cast inside each branch.
     */
    public final Object target;
    /**
     * Argument for the chosen branch, cast inside each branch like target.
     */
    public final Object payload;

    public FieldSink(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 19:
                Callback callback = (Callback) this.target;
                BaseActivity baseActivity = (BaseActivity) this.payload;
                ActivityResult pickResult = (ActivityResult) obj;
                Intent intent = pickResult.getData();
                // A result with no data Intent is dropped silently, with neither callback method
                // called.
                if (intent == null) {
                    return;
                }
                int i = pickResult.getResultCode();
                // -1 is Activity.RESULT_OK; UCrop.getOutput reads the cropped image's Uri from the
                // returned Intent.
                if (i == -1) {
                    Uri output = UCrop.getOutput(intent);
                    // A missing Uri or path is reported through onError with the
                    // image-processing-failed text.
                    if (output != null && output.getPath() != null) {
                        callback.onImage(new File(output.getPath()));
                        return;
                    } else {
                        callback.onError(baseActivity.getString(R.string.image_process_failed));
                        return;
                    }
                }
                // 96 matches uCrop's error result code; any other code returns without notifying
                // the callback.
                if (i == 96) {
                    callback.onError(baseActivity.getString(R.string.image_process_failed));
                    return;
                }
                return;
        }
    }

    @Override
    public void onDialogAction(String[] inputs, int i, Dialog dialog) {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) this.target;
                AccountDeleteApi accountDeleteApi = (AccountDeleteApi) this.payload;
                // Choice 1 only dismisses; any other choice enqueues the withdraw request, and the
                // dialog is handed to DeleteWithdrawCallback instead of being closed here.
                if (i == 1) {
                    dialog.dismiss();
                    return;
                } else {
                    accountDeleteApi.withdraw().enqueue(new DeleteWithdrawCallback(activity, dialog));
                    return;
                }
            case 1:
                Admin_List_Activity admin_List_Activity = (Admin_List_Activity) this.target;
                String targetId = (String) this.payload;
                // matches needs the whole string to be zeros, so "0" and "000" are rejected but
                // "007" passes.
                if (inputs[0].isEmpty() || inputs[0].matches("0+")) {
                    admin_List_Activity.showToast(admin_List_Activity.getString(R.string.admin_enter_amount));
                    return;
                }
                HashMap hashMap = new HashMap();
                // Choice 0 sends the amount as typed; any other choice prefixes a minus sign, so
                // "50" becomes "-50".
                hashMap.put("amount", (i == 0 ? "" : "-") + inputs[0]);
                hashMap.put("note", inputs[1]);
                // The request targets the id held in payload, and AdminListAction with code 1 is
                // passed along as the completion handler.
                DialogUtils.disableWhileRunning(admin_List_Activity, admin_List_Activity.api.diamonds(targetId, hashMap), dialog, new AdminListAction(admin_List_Activity, (byte) 1));
                return;
            case 2:
                Admin_User_Activity admin_User_Activity = (Admin_User_Activity) this.target;
                String status = (String) this.payload;
                String[] options = Admin_User_Activity.genderOptions;
                if (i == 1) {
                    dialog.dismiss();
                    return;
                }
                // The reason must have at least three characters, so "ok" is rejected with a toast
                // while the dialog stays open.
                if (inputs[0].length() < 3) {
                    admin_User_Activity.showToast(admin_User_Activity.getString(R.string.admin_enter_reason));
                    return;
                }
                HashMap hashMap2 = new HashMap();
                hashMap2.put("status", status);
                hashMap2.put("reason", inputs[0]);
                // Sends the status from payload and the typed reason for the user this screen
                // shows.
                admin_User_Activity.runWithDialog(admin_User_Activity.api.setStatus(admin_User_Activity.userId, hashMap2), dialog);
                return;
            default:
                Admin_User_Activity admin_User_Activity2 = (Admin_User_Activity) this.target;
                AdminCenterModels.OwnedItem ownedItem = (AdminCenterModels.OwnedItem) this.payload;
                String[] itemOptions = Admin_User_Activity.genderOptions;
                if (i == 1) {
                    dialog.dismiss();
                    return;
                } else {
                    // Removes the owned item by its itemId for the user this screen shows; choice
                    // 1 just closes the dialog.
                    admin_User_Activity2.runWithDialog(admin_User_Activity2.api.removeItem(admin_User_Activity2.userId, ownedItem.itemId), dialog);
                    return;
                }
        }
    }

    @Override
    public void onPerson(ApiModels.Person person) {
        Activity activity = (Activity) this.target;
        PersonClickListener listener = (PersonClickListener) this.payload;
        // A person already followed goes to toggleFollow with false and the listener; anyone else
        // is passed straight to the listener without a follow request.
        if (person.isFollowing) {
            FollowActions.toggleFollow(activity, person, false, listener);
        } else {
            listener.onPerson(person);
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            // Kind 13 ignores the task and hands the stored Intent to the handler; every other
            // kind passes the task to the sign-in result handler.
            case 13:
                ((IntentHandler) this.target).handle((Intent) this.payload);
                return;
            default:
                GoogleSignInHelper.handleSignInResult((GoogleSignInHelper) this.target, (GoogleSignInHelper.Callback) this.payload, task);
                return;
        }
    }

    @Override
    public void onReady(ApiModels.AppConfig appConfig) {
        switch (this.kind) {
            case 17:
                HomeFragment homeFragment = (HomeFragment) this.target;
                AppConfigManager appConfigManager = (AppConfigManager) this.payload;
                // The config can arrive after the fragment is no longer added or before its notice
                // bar exists; the notice is then not applied.
                if (homeFragment.noticeBar != null && homeFragment.isAdded()) {
                    NoticeBar noticeBar = homeFragment.noticeBar;
                    noticeBar.getClass();
                    noticeBar.applyNotice(appConfigManager.homeNotice());
                    return;
                }
                return;
            default:
                Login_Activity login_Activity = (Login_Activity) this.target;
                AppConfigManager appConfigManager2 = (AppConfigManager) this.payload;
                // A finishing login screen skips applying the feature flags.
                if (login_Activity.isFinishing()) {
                    return;
                }
                login_Activity.applyFeatureFlags(appConfigManager2);
                return;
        }
    }

    @Override
    public AppVideoFrame process(AppVideoFrame appVideoFrame) {
        // kind is not read; target and payload must both be video processors and are handed with
        // the frame to chain.
        return AppVideoFilters.Companion.chain((AppVideoProcessor) this.target, (AppVideoProcessor) this.payload, appVideoFrame);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 5:
                Block_List_Activity block_List_Activity = (Block_List_Activity) this.target;
                // pending is a one-element array so CompletionTask works on the same counter; it
                // starts at the number of requests about to be sent, 0 to 2.
                int[] pending = new int[1];
                BlockedUserItem blockedUserItem = (BlockedUserItem) this.payload;
                // dirty is set before counting and cleared again below when there is nothing to
                // send.
                block_List_Activity.dirty = true;
                boolean unfollow = blockedUserItem.blockedRemotely;
                RoomModels.BlockedUser blockedUser = blockedUserItem.user;
                // An entry flagged both blockedRemotely and blockedHere gives a count of 2, one
                // for each request.
                pending[0] = (unfollow ? 1 : 0) + (blockedUserItem.blockedHere ? 1 : 0);
                if (pending[0] == 0) {
                    block_List_Activity.dirty = false;
                    return;
                }
                CompletionTask completionTask = new CompletionTask(block_List_Activity, pending, blockedUserItem, (byte) 4);
                if (unfollow) {
                    // Clears the remote block for this user; the completion task is shared with
                    // the chat unblock below.
                    block_List_Activity.requestHelper.setBlocked(blockedUser.id, false, null, new UnfollowCallback(block_List_Activity, completionTask));
                }
                if (blockedUserItem.blockedHere) {
                    block_List_Activity.chatRepository.unblock(blockedUser.id, new UnblockCallback(block_List_Activity, completionTask));
                    return;
                }
                return;
            case 8:
                Chat_Activity chat_Activity = (Chat_Activity) this.target;
                ChatListRow chatMessage2 = (ChatListRow) this.payload;
                String tag = Chat_Activity.TAG;
                String messageId = chatMessage2.id;
                // The message id is passed to MessageDeleteCallback as well as to the delete call.
                chat_Activity.chatRepository.deleteMessage(messageId, new MessageDeleteCallback(chat_Activity, messageId));
                return;
            case 18:
                Host_Activity host_Activity = (Host_Activity) this.target;
                HostModels.HostCard hostCard = (HostModels.HostCard) this.payload;
                // loading is set before the remove-host request is enqueued for the card's user
                // id.
                host_Activity.loading = true;
                HostRequestRepository hostRequestRepository = host_Activity.repository;
                hostRequestRepository.enqueue(hostRequestRepository.api().removeHost(hostCard.user.userId), new HostRemovalCallback(host_Activity, hostCard));
                return;
            case 21:
                LiveStreaming liveStreaming = (LiveStreaming) this.target;
                SharedPreferences sharedPreferences = (SharedPreferences) this.payload;
                WeakReference weakReference = LiveStreaming.activeRef;
                // apply writes the intro_seen flag asynchronously, and it is set even when no room
                // id is present.
                sharedPreferences.edit().putBoolean("intro_seen", true).apply();
                String roomId = liveStreaming.roomId;
                // Without a room id no sheet is shown.
                if (roomId != null) {
                    PkDialogController pkDialogController = liveStreaming.pkDialog;
                    // The controller is created on first use and cached on the activity, so later
                    // runs reuse it.
                    if (pkDialogController == null) {
                        pkDialogController = new PkDialogController(liveStreaming, roomId, new LiveStreamListener(liveStreaming, (byte) 15));
                        liveStreaming.pkDialog = pkDialogController;
                    }
                    pkDialogController.showSheet(false);
                    return;
                }
                return;
            default:
                LiveStreaming liveStreaming2 = (LiveStreaming) this.target;
                RoomModels.Seat seat = (RoomModels.Seat) this.payload;
                WeakReference weakReference2 = LiveStreaming.activeRef;
                ChatRelay chatRelay = liveStreaming2.relay;
                String seatRoomId = liveStreaming2.roomId;
                int index = seat.index;
                KickSeatCallback kickSeatCallback = new KickSeatCallback(liveStreaming2);
                // Kicks the seat at this index in the current room through the relay's service,
                // with KickSeatCallback handling the reply.
                chatRelay.enqueue(chatRelay.service.kickSeat(seatRoomId, index), kickSeatCallback);
                return;
        }
    }
}
