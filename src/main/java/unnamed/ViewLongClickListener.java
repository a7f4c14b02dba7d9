/*
 * One long-click listener class serving four cases, chosen by the type byte given at construction.
 * target and extra hold the objects each branch casts to. Type 0 toggles a view's visibility, and
 * type 2 hands a room list item to the adapter's listener. Type 1 and every other value open a
 * confirm-delete bottom sheet for a playlist track, hosted by LiveStreaming or Voice_room_Activity
 * respectively. The boolean returned tells Android whether the long click was consumed.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.model.RoomModels;

import java.lang.ref.WeakReference;

public final class ViewLongClickListener implements View.OnLongClickListener {
    public final byte type;
    public final Object target;
    public final Object extra;

    /**
     * Arguments come in the order target, extra, then type. The type byte must match the object
     * kinds passed, or the casts in onLongClick throw ClassCastException.
     */
    public ViewLongClickListener(Object obj, Object obj2, byte b2) {
        this.type = b2;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        boolean z = false;
        switch (this.type) {
            case 0:
                View view2 = (View) this.target;
                Runnable[] runnableArr = (Runnable[]) this.extra;
                WeakReference weakReference = LiveStreaming.activeRef;
                // z2 is true when the view is INVISIBLE or GONE, so this press shows it; a VISIBLE
                // view is set to GONE instead.
                boolean z2 = view2.getVisibility() != View.VISIBLE;
                int i = View.GONE;
                if (z2) {
                    i = View.VISIBLE;
                }
                view2.setVisibility(i);
                if (z2) {
                    // The first Runnable runs only when the view has just been shown, and only
                    // after setVisibility. An empty array throws ArrayIndexOutOfBoundsException
                    // here.
                    runnableArr[0].run();
                }
                return true;
            // target is a MusicAdapter and extra the pressed row's MusicViewHolder. The dialog
            // uses the LiveStreaming host stored in the adapter's PlayerViews.
            case 1:
                MusicAdapter musicAdapter = (MusicAdapter) this.target;
                int adapterPosition = ((MusicViewHolder) this.extra).getAdapterPosition();
                // A position of -1 means the holder is no longer bound to a row. The method then
                // returns false, so the click is not consumed.
                if (adapterPosition != -1) {
                    PlayerViews playerViews = musicAdapter.playerViews;
                    RecyclerView recyclerView = (RecyclerView) playerViews.musicRecycler;
                    MusicItem musicItem = musicAdapter.items.get(adapterPosition);
                    LiveStreaming liveStreaming = (LiveStreaming) playerViews.host;
                    // The adapter is re-read from the RecyclerView and passed on, together with
                    // the empty view and player container, to the delete listener.
                    MusicAdapter musicAdapter2 = (MusicAdapter) recyclerView.getAdapter();
                    View secondView = (View) playerViews.emptyView;
                    View view3 = (View) playerViews.playerContainer;
                    WeakReference weakReference2 = LiveStreaming.activeRef;
                    // If the item is null, no dialog appears, but the click is still reported as
                    // consumed.
                    if (musicItem != null) {
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(liveStreaming);
                        View inflate = LayoutInflater.from(liveStreaming).inflate(ResourceIds.dialog_custom_delete_track, null);
                        bottomSheetDialog.setContentView(inflate);
                        TextView textView = (TextView) inflate.findViewById(ViewIds.tvDeleteMessage);
                        TextView textView2 = (TextView) inflate.findViewById(ViewIds.btnCancelDelete);
                        TextView textView3 = (TextView) inflate.findViewById(ViewIds.btnConfirmDelete);
                        if (textView != null) {
                            textView.setText("Are you sure you want to remove \"" + musicItem.getTitle() + "\" from your playlist?");
                        }
                        if (textView2 != null) {
                            // Cancel only closes the sheet through DialogDismissClickListener.
                            textView2.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, (byte) 16));
                        }
                        if (textView3 != null) {
                            // TrackDeleteListener receives the position captured now, at
                            // long-press time, not a value looked up when Confirm is pressed.
                            textView3.setOnClickListener(new TrackDeleteListener(liveStreaming, bottomSheetDialog, musicItem, view3, adapterPosition, musicAdapter2, secondView, recyclerView, (byte) 0));
                        }
                        // The sheet is shown only after both buttons are wired.
                        bottomSheetDialog.show();
                    }
                    z = true;
                }
                return z;
            case 2:
                // If the adapter has no listener, the method returns false and the click goes
                // unconsumed. Otherwise the item goes to onItemLongClick and the click is
                // consumed.
                RoomListAdapter roomListAdapter = (RoomListAdapter) this.target;
                RoomModels.RoomListItem roomListItem = (RoomModels.RoomListItem) this.extra;
                RoomItemCallback roomItemCallback = roomListAdapter.listener;
                if (roomItemCallback != null) {
                    roomItemCallback.onItemLongClick(roomListItem);
                    z = true;
                }
                return z;
            // Any type other than 0, 1 or 2 lands here. It builds the same delete dialog as type
            // 1, but for a MusicPlaylistAdapter hosted by Voice_room_Activity, with byte 5 for the
            // dismiss listener and byte 1 for TrackDeleteListener.
            default:
                MusicPlaylistAdapter musicPlaylistAdapter = (MusicPlaylistAdapter) this.target;
                int adapterPosition2 = ((MusicItemViewHolder) this.extra).getAdapterPosition();
                // As in type 1, an unbound holder at -1 returns false.
                if (adapterPosition2 != -1) {
                    PlayerViews playerViews3 = musicPlaylistAdapter.playerViews;
                    RecyclerView recyclerView2 = (RecyclerView) playerViews3.musicRecycler;
                    MusicItem musicItem2 = musicPlaylistAdapter.items.get(adapterPosition2);
                    Voice_room_Activity voice_room_Activity = (Voice_room_Activity) playerViews3.host;
                    MusicPlaylistAdapter musicPlaylistAdapter2 = (MusicPlaylistAdapter) recyclerView2.getAdapter();
                    View firstView = (View) playerViews3.emptyView;
                    View view4 = (View) playerViews3.playerContainer;
                    // If the item is null, the dialog is skipped, yet the method still returns
                    // true.
                    if (musicItem2 != null) {
                        BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(voice_room_Activity);
                        View inflate2 = LayoutInflater.from(voice_room_Activity).inflate(ResourceIds.dialog_custom_delete_track, null);
                        bottomSheetDialog2.setContentView(inflate2);
                        TextView textView4 = (TextView) inflate2.findViewById(ViewIds.tvDeleteMessage);
                        TextView textView5 = (TextView) inflate2.findViewById(ViewIds.btnCancelDelete);
                        TextView textView6 = (TextView) inflate2.findViewById(ViewIds.btnConfirmDelete);
                        if (textView4 != null) {
                            textView4.setText("Are you sure you want to remove \"" + musicItem2.getTitle() + "\" from your playlist?");
                        }
                        if (textView5 != null) {
                            textView5.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog2, (byte) 5));
                        }
                        if (textView6 != null) {
                            textView6.setOnClickListener(new TrackDeleteListener(voice_room_Activity, bottomSheetDialog2, musicItem2, view4, adapterPosition2, musicPlaylistAdapter2, firstView, recyclerView2, (byte) 1));
                        }
                        bottomSheetDialog2.show();
                    }
                    z = true;
                }
                return z;
        }
    }
}
