package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Only onDataLoaded, onStateChanged and onRefreshed have empty defaults. Every other callback must
 * be implemented.
 */
public interface RoomEventListener3 {
    void onRoomClosed();

    default void onDataLoaded(HashMap hashMap) {
    }

    void onCountChanged(int i);

    void onItemChanged(int i);

    void onIdsChanged(HashSet hashSet);

    void onCleared();

    void onItemRemoved(int i);

    void onError(String str);

    void onPositionChanged(int i);

    default void onStateChanged(boolean z) {
    }

    void onCompleted();

    default void onRefreshed() {
    }
}
