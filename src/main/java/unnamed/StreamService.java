package unnamed;

import android.os.IInterface;

import java.util.ArrayList;

/**
 * Binder interface, so its calls may cross process boundaries.
 */
public interface StreamService extends IInterface {
    ArrayList fetchItems(QueryParcel query, StatsParcel stats);

    void startListening();

    void stopListening();
}
