/*
 * Runs one of several small UI or background actions on two stored objects, chosen by kind. Some
 * kinds hand their result to another kind: kind 1 imports a track and posts kind 2 on the UI
 * thread, and kind 19 builds a QR bitmap and posts kind 20 to the view. Other kinds update views,
 * start network calls, release surfaces or append to a log file.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.text.Editable;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.graphics.Insets;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.My_Code_Activity;
import com.calbetro.probasilive.activity.My_Level_Activity;
import com.calbetro.probasilive.activity.Post_Comments_Activity;
import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.activity.Recharge_from_Reseller_Activity;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.FeedApi;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.utils.MusicFileHelper;
import com.calbetro.rtc.MusicMixer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Runs one action chosen by kind; first and second are cast to the types that kind expects, so a
 * mismatched pair throws ClassCastException. The library kinds (0, 4-9, 16, 17, 22, 23, 27 and
 * the default) are LibraryUiRunnable's.
 */
public final class UiRunnable implements Runnable {
   public final Object first;
   public final Object second;
   public final byte kind;

   /**
    * Nothing is checked here; a wrong pair fails only when run is called.
    */
   public UiRunnable(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      case 1: {
         LiveStreaming streaming = (LiveStreaming)first;
         Uri uri = (Uri)second;
         WeakReference activeRef = LiveStreaming.activeRef;
         // Kind 1 imports the track and, only if that gives an item, marks it not in the playlist
         // and posts kind 2 to add it on the UI thread.
         MusicItem item = MusicFileHelper.importMusicFromUri(streaming, uri);
         if (item != null) {
            item.setAddedToPlaylist(false);
            streaming.runOnUiThread(new UiRunnable(streaming, item, (byte)2));
         }

         return;
      }
      case 2: {
         LiveStreaming streaming = (LiveStreaming)first;
         MusicItem item = (MusicItem)second;
         WeakReference activeRef = LiveStreaming.activeRef;
         ArrayList musicList = streaming.localMusic;
         // Creates the local list on first use, so the duplicate check below always has a list.
         if (musicList == null) {
            musicList = new ArrayList();
            streaming.localMusic = musicList;
         }

         int size = musicList.size();
         int index = 0;
         while (index < size) {
            MusicItem existing = (MusicItem)musicList.get(index);
            index++;
            // Titles are compared ignoring case, so "Song" matches "song". An existing item with a
            // null title never matches. On a match nothing is added.
            if (existing.getTitle() != null && existing.getTitle().equalsIgnoreCase(item.getTitle())) {
               Toast.makeText(streaming, "Track already in Local Music", Toast.LENGTH_SHORT).show();
               return;
            }
         }

         // New tracks go to the front of the list.
         streaming.localMusic.add(0, item);
         MultiTypeAdapter2 adapter = streaming.localAdapter;
         if (adapter != null) {
            adapter.updateItems(streaming.localMusic);
            streaming.localAdapter.notifyDataSetChanged();
         }

         View emptyView = streaming.noLocalMusic;
         if (emptyView != null) {
            // Hidden, because the list is no longer empty.
            emptyView.setVisibility(View.GONE);
         }

         Toast.makeText(streaming, "Added to Local Music: " + item.getTitle(), Toast.LENGTH_SHORT).show();
         return;
      }
      case 3: {
         SeatInviteCallback callback = (SeatInviteCallback)first;
         RoomModels.SeatRequestItem request = (RoomModels.SeatRequestItem)second;
         LiveRoomPresenter presenter = callback.activity.room;
         String requestId = request.id;
         ChatRelay repository = presenter.relay;
         String roomId = presenter.roomId;
         TakeSeatCallback replyCallback = new TakeSeatCallback(presenter);
         // Accepts the invite (the request body carries true); the answer's seats are applied as a
         // taken seat's are, as InviteReplyTask does for a decline.
         repository.enqueue(repository.service.respondToInvite(roomId, requestId, new RoomModels.InviteReplyRequest(true)), replyCallback);
         return;
      }
      case 10: {
         Surface surface = (Surface)first;
         SurfaceTexture texture = (SurfaceTexture)second;
         surface.release();
         texture.release();
         return;
      }
      case 11:
         MusicMixer.runDecodeLoop((MusicMixer)first, (String)second);
         return;
      case 12: {
         My_Code_Activity activity = (My_Code_Activity)first;
         Bitmap bitmap = (Bitmap)second;
         Bitmap[] bitmaps = activity.cardBitmaps;
         // A null bitmap leaves cardBitmaps and all three images unchanged.
         if (bitmap != null) {
            bitmaps[0] = bitmap;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            // Each style image gets its own immutable ARGB_8888 copy rather than sharing the first
            // bitmap.
            bitmaps[1] = bitmap.copy(config, false);
            bitmaps[2] = bitmap.copy(config, false);
            ImageView image1 = activity.qrStyle1Image;
            if (image1 != null) {
               image1.setImageBitmap(bitmaps[0]);
            }

            ImageView image2 = activity.qrStyle2Image;
            if (image2 != null) {
               image2.setImageBitmap(bitmaps[1]);
            }

            ImageView image3 = activity.qrStyle3Image;
            if (image3 != null) {
               image3.setImageBitmap(bitmaps[2]);
            }
         }

         return;
      }
      case 13: {
         My_Level_Activity activity = (My_Level_Activity)first;
         View tab = (View)second;
         String[] keys = My_Level_Activity.privilegeKeys;
         // Keeps the tab a third of the way into the strip. For example, tab left 600 and strip
         // width 900 scrolls to 300, while tab left 200 gives max(0, -100) = 0.
         activity.tabsScroll.smoothScrollTo(Math.max(0, tab.getLeft() - activity.tabsScroll.getWidth() / 3), 0);
         return;
      }
      case 14: {
         TextWatcherAdapter adapter = (TextWatcherAdapter)first;
         Editable editable = (Editable)second;
         ((PkDialogController)adapter.owner).loadLives(editable.toString().trim());
         return;
      }
      case 15: {
         Post_Comments_Activity activity = (Post_Comments_Activity)first;
         FeedApi.Comment comment = (FeedApi.Comment)second;
         activity.api.deleteComment(comment.id).enqueue(new CommentDeleteCallback(activity, comment));
         return;
      }
      case 18: {
         Public_Profile_Activity activity = (Public_Profile_Activity)first;
         Insets insets = (Insets)second;
         // The bottom padding is the bar's height while the bar is visible, otherwise the bottom
         // inset, so content is not hidden behind either.
         activity.scrollView.setPadding(0, 0, 0, activity.bottomBar.getVisibility() == View.VISIBLE ? activity.bottomBar.getHeight() : insets.bottom);
         return;
      }
      case 19: {
         InviteFragment fragment = (InviteFragment)first;
         // Builds the QR bitmap on the current thread with second as the Context, then posts kind
         // 20 so the result is applied on the view's thread.
         Bitmap bitmap = InviteQrRenderer.createInviteQrBitmap((Context)second, fragment.inviteLink, fragment.qrSize);
         fragment.qrContainer.post(new UiRunnable(fragment, bitmap, (byte)20));
         return;
      }
      case 20: {
         InviteFragment fragment = (InviteFragment)first;
         Bitmap bitmap = (Bitmap)second;
         // The loading view is hidden whether or not the bitmap was built; a null bitmap shows a
         // failure toast instead.
         fragment.loadingView.setVisibility(View.GONE);
         if (bitmap != null) {
            fragment.qrBitmap = bitmap;
            fragment.qrImage.setImageBitmap(bitmap);
            fragment.qrImage.setVisibility(View.VISIBLE);
         } else {
            Toast.makeText(fragment.requireContext(), StringResources.invite_qr_generate_failed, Toast.LENGTH_SHORT).show();
         }

         return;
      }
      case 21: {
         TextWatcherAdapter adapter = (TextWatcherAdapter)first;
         String query = (String)second;
         Recharge_from_Reseller_Activity activity = (Recharge_from_Reseller_Activity)adapter.owner;
         // Always requests the first page for the new query.
         activity.repository.loadResellers(query, 1, new ResellersCallback(activity));
         return;
      }
      case 24: {
         LiveChatController controller = (LiveChatController)first;
         ChatMessage message = (ChatMessage)second;
         // The flag is set even if the message is no longer listed. The search runs from the last
         // item by identity, and only the first match is refreshed.
         message.refreshed = true;
         MessageAdapter adapter = controller.messageAdapter;
         ArrayList items = adapter.items;

         for(int index = items.size() - 1; index >= 0; --index) {
            if (((MessageItem)items.get(index)).message == message) {
               adapter.notifyItemChanged(index);
               break;
            }
         }

         return;
      }
      case 25: {
         AgoraRoomEngine engine = (AgoraRoomEngine)first;
         MediaChannelEvent event = (MediaChannelEvent)second;
         MediaChannelListener listener = engine.mEventListener;
         // With no listener set, the event is dropped.
         if (listener != null) {
            event.deliverTo(listener);
         }

         return;
      }
      case 26: {
         File file = (File)first;
         String text = (String)second;

         try {
            // Rotate the log once it grows beyond 256 KB.
            if (file.length() > 262144L) {
               // Keeps one backup: any old ".1" file is deleted and the current log renamed, with
               // both results ignored. For example, a 300000-byte log becomes log.1 and the text
               // starts a new file.
               File backup = new File(file.getPath() + ".1");
               backup.delete();
               file.renameTo(backup);
            }

            // Opened in append mode and closed by try-with-resources; an IOException here is
            // swallowed, so the text is lost without notice.
            try (Writer writer = new FileWriter(file, true)) {
               writer.write(text);
            }
         } catch (IOException ignored) {
         }

         return;
      }
      case 28: {
         CompletionTask helper = (CompletionTask)first;
         View tab = (LinearLayout)second;
         if (helper.tabScroll != null) {
            int[] tabLocation = new int[2];
            tab.getLocationOnScreen(tabLocation);
            int[] scrollLocation = new int[2];
            helper.tabScroll.getLocationOnScreen(scrollLocation);
            int tabX = tabLocation[0];
            int tabCenter = tab.getWidth() / 2 + tabX;
            int scrollX = scrollLocation[0];
            // Scroll so that the tab's center lines up with the strip's center.
            int targetX = tabCenter - (helper.tabScroll.getWidth() / 2 + scrollX) + helper.tabScroll.getScrollX();
            helper.tabScroll.smoothScrollTo(targetX, 0);
         }

         return;
      }
      }
   }
}
