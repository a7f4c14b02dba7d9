/*
 * Dispatches a stored target and payload to the action that the kind byte selects. The actions
 * cover a search refresh, host removal, beauty snapshot delivery and face tracker setup, and a
 * maintenance notice. They also cover room error and container callbacks, logout completion, a
 * call permission check, chat scrolling and message copying. All three fields are final, so an
 * instance performs the same action each time run is called.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.beauty.AppBeauty;
import com.calbetro.probasilive.CalbeTroApplication;
import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.activity.App_Block_Activity;
import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.AuthRepository;
import com.calbetro.probasilive.network.CallApi;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.HostModels;

import java.io.File;

/**
 * Runs one of many unrelated tasks, picked by kind. Target and payload are cast to the types that
 * kind expects, so a mismatched pair throws ClassCastException in run. The app's kinds are listed
 * here; the library kinds and the default branch are in LibraryTaskRunnable2, and any other value
 * does nothing.
 */
public final class TaskRunnable2 implements Runnable {
   public final byte kind;
   public final Object target;
   public final Object payload;

   public TaskRunnable2(Object target, Object payload, byte kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         Admin_List_Activity adminActivity = (Admin_List_Activity)this.target;
         EditText searchInput = (EditText)this.payload;
         // Stores the trimmed search text as the query and hides the keyboard only when the input
         // service exists. It then resets loading and reloads starting from page 1.
         adminActivity.query = MiscUtils.getTrimmedText(searchInput);
         InputMethodManager inputManager = (InputMethodManager)adminActivity.getSystemService("input_method");
         if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
         }
         adminActivity.loading = false;
         adminActivity.loadPage(1);
         return;
      case 1:
         Agency_center_Activity agencyActivity = (Agency_center_Activity)this.target;
         HostModels.AgencyHostRow hostRow = (HostModels.AgencyHostRow)this.payload;
         // Rows with no user are skipped; otherwise the loading indicator is shown and a
         // removeHost request for the user's id is queued, and AgencyCenterResultCallback handles
         // the result.
         if (hostRow.user != null) {
            agencyActivity.showLoading(true);
            HostRequestRepository repository = agencyActivity.repository;
            repository.enqueue(repository.api().removeHost(hostRow.user.userId), new AgencyCenterResultCallback(agencyActivity));
         }
         return;
      case 3:
         AppBeauty.deliverSnapshot((kotlin.jvm.functions.Function1)this.target, (Bitmap)this.payload);
         return;
      case 4:
         AppBeauty beauty = (AppBeauty)this.target;
         File modelFile = (File)this.payload;
         // faceTracker stays null when construction throws, so a failed setup leaves faceState
         // null; a null model file keeps the tracker's own default.
         FaceTracker faceTracker = null;
         try {
            FaceTracker created = new FaceTracker();
            if (modelFile != null) {
               created.modelFile = modelFile;
            }
            faceTracker = created;
         } catch (Throwable error) {
            error.toString();
         }
         beauty.faceState = faceTracker;
         return;
      case 10:
         CalbeTroApplication application = (CalbeTroApplication)this.target;
         String maintenanceMessage = (String)this.payload;
         // noticeShowing is set before the block screen opens, so a second maintenance message
         // arriving in the meantime does not open another one. An ApplicationTask is then posted
         // to run 1500 ms later.
         if (!application.noticeShowing) {
            application.noticeShowing = true;
            App_Block_Activity.start(application, "maintenance", maintenanceMessage, false);
            application.mainHandler.postDelayed(new ApplicationTask(application, (byte)1), 1500L);
         }
         return;
      case 11:
         MediaChannelListener roomListener = (MediaChannelListener)this.target;
         // Forwards the payload string as the listener's error message.
         roomListener.onError((String)this.payload);
         return;
      case 12:
         VoiceRoomEventHandler roomHandler = (VoiceRoomEventHandler)this.target;
         ViewGroup container = (ViewGroup)this.payload;
         // Binds the room to the given container, passing true as the flag.
         roomHandler.room.bindContainer(container, true);
         return;
      case 14:
         AuthRepository.runLogoutFinish((AuthRepository)this.target, (Runnable)this.payload);
         return;
      case 15:
         Activity callerActivity = (Activity)this.target;
         String callTarget = (String)this.payload;
         // Asks CallApi whether callTarget can be called; CanCallCallback gets both the activity
         // and the target to handle the reply.
         ApiClient.get(callerActivity).create(CallApi.class).can(callTarget).enqueue(new CanCallCallback(callerActivity, callTarget));
         return;
      case 23:
         RecyclerView recyclerView = (RecyclerView)this.target;
         RecyclerView.Adapter adapter = (RecyclerView.Adapter)this.payload;
         String scrollChatUserId = Chat_Activity.currentChatUserId;
         // Scrolls to the last item, so an adapter holding 10 items scrolls to position 9.
         recyclerView.scrollToPosition(adapter.getItemCount() - 1);
         return;
      case 24:
         Chat_Activity chatActivity = (Chat_Activity)this.target;
         String messageText = (String)this.payload;
         String copyChatUserId = Chat_Activity.currentChatUserId;
         ClipboardManager clipboard = (ClipboardManager)chatActivity.getSystemService("clipboard");
         // Copies the message under the label "message" and shows the copied notice only when the
         // clipboard service is available.
         if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("message", messageText));
            chatActivity.showError(chatActivity.getString(StringResources.chat_copied));
         }
         return;
      }
   }
}
