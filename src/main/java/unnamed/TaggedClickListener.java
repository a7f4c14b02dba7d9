/*
 * Handles clicks for three screens with one listener type, chosen by kind: kind 0 closes a dialog
 * and reports a stored index, kind 1 opens the admin list screen, and kind 2 moves the selection
 * in a gift list and passes the chosen gift to the room. The first constructor lets the caller
 * pick the kind; the second builds kind 2.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calbetro.probasilive.activity.Admin_Center_Activity;
import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.model.GiftItem;

import java.util.TimeZone;

/**
 * A single listener class that switches on kind. target and payload are cast to different types
 * per kind, so each constructor must pair them to match. The overflow menu kind of material's
 * OverflowLinearLayout is LibraryTaggedClickListener.
 */
public final class TaggedClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object target;
    public final Object payload;
    public final int index;
        /**
         * Nothing here checks that callback and payload suit kind; a mismatch surfaces as a
         * ClassCastException on click.
         */
        public TaggedClickListener(KeyEvent.Callback callback, Object payload, int index, byte kind) {
            super();
            this.kind=kind;
            this.target=callback;
            this.payload=payload;
            this.index=index;
        }

    public TaggedClickListener(GiftAdapter adapter, int position, GiftItem item) {
    super();
    this.kind=2;
    this.target=adapter;
    this.index=position;
    this.payload=item;
    }
        public final void onClick(View view) {
            switch(this.kind) {
                case 0:{
                    Dialog target = (Dialog)this.target;
                    IntCallback callback =(IntCallback)this.payload;
                    // dismiss is called before the callback receives index.
                    target.dismiss();
                    callback.onValue(this.index);
                }break;
                case 1:{
                    Admin_Center_Activity activity=(Admin_Center_Activity)this.target;
                    String kind = (String) this.payload;
                    TimeZone timeZone = Admin_Center_Activity.DHAKA_TIME_ZONE;
                    // For this kind index holds a string resource id used as the title; the list
                    // kind comes from payload and the target extra is sent as null.
                    String title = activity.getString(this.index);
                    Intent intent = new Intent(activity, Admin_List_Activity.class)
                            .putExtra( "kind", kind)
                            .putExtra(  "title", title)
                            .putExtra(  "target", (String)null);
                    activity.startActivity(intent);

                }break;
                case 2:{
                    GiftAdapter adapter = (GiftAdapter) target;
                    GiftItem item = (GiftItem) payload;
                    SelectionState selectionState = adapter.selectionState;
                    // A selectedPosition of -1 means nothing was selected, so only the new row is
                    // refreshed; e.g. moving from 3 to 5 refreshes rows 3 and 5 with the
                    // "selection" payload, and clicking 5 again refreshes row 5 twice.
                    int previousPosition = adapter.selectedPosition;
                    adapter.selectedPosition = this.index;
                    if (previousPosition != -1) {
                        adapter.notifyItemChanged(previousPosition, "selection");
                    }

                    adapter.notifyItemChanged(adapter.selectedPosition, "selection");
                    byte stateKind = selectionState.kind;
                    Object owner = selectionState.owner;
                    // Kind 21 also stores the gift on the popular fragment. Every other kind's owner
                    // is another gift tab fragment.
                    switch (stateKind) {
                        case 21: {
                            GiftPopularFragment popularFragment = (GiftPopularFragment) owner;
                            popularFragment.selectedGift = item;
                            // If the fragment has no activity or the activity is not a
                            // RoomViewListener, the gift is still stored but not preloaded.
                            if ((popularFragment.getActivity() instanceof RoomViewListener)) {
                                ((RoomViewListener)popularFragment.getActivity()).preloadGift(item);
                            }

                            return;
                        }
                        default: {
                            Fragment roomFragment = (Fragment) owner;
                            // Other kinds only preload, and only when the fragment's activity
                            // implements RoomViewListener.
                            if ((roomFragment.getActivity() instanceof RoomViewListener)) {
                                ((RoomViewListener)roomFragment.getActivity()).preloadGift(item);
                            }

                            return;
                        }
                    }
                }
                // Kinds other than 0, 1 and 2 do nothing.
                default:
            }


        }
    }
