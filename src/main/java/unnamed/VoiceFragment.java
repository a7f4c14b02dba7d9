/*
 * A room list fragment whose arguments, set at construction, select the VOICE list.
 */
package unnamed;

import android.os.Bundle;

public class VoiceFragment extends RoomListFragment {
    public VoiceFragment() {
        Bundle args = RoomListFragment.createArgs("VOICE");
        setArguments(args);
    }
}
