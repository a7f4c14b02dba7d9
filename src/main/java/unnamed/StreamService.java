/*
 * IInterface contract for a service that returns items for a wrapped query with a StatsParcel and
 * turns listening on and off.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;

public interface StreamService extends IInterface {
    ArrayList fetchItems(IObjectWrapper query, StatsParcel stats);

    void startListening();

    void stopListening();
}
