/*
 * Work for a room list fragment: action 0 stops and hides the shimmer placeholder, and any other
 * action shows the empty view when the adapter holds no rooms and hides it otherwise.
 */
package unnamed;

import android.view.View;

public final class FragmentVisibilityTask implements Runnable {
    public final byte action;
    public final RoomListFragment fragment;

    public FragmentVisibilityTask(RoomListFragment roomListFragment, byte b) {
        this.action = b;
        this.fragment = roomListFragment;
    }

    @Override
    public final void run() {
        boolean isEmpty;
        byte action = this.action;
        RoomListFragment fragment = this.fragment;
        switch (action)
        {
            case 0: {
                // Both branches do nothing once the fragment is no longer added, so a task that
                // runs late never touches its views.
                if (fragment.isAdded()) {
                    fragment.shimmerLayout.stopShimmer();
                    fragment.shimmerLayout.setVisibility(View.GONE);
                    break;
                } else {
                    return;
                }
            }
            default: {
                if (fragment.isAdded()) {
                    if (fragment.adapter.rooms.isEmpty()) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }
                    fragment.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                    break;
                } else {
                    return;
                }
            }
        }
    }
}
