/*
 * Runnable with two modes fixed by the constructor. Kind 0 assigns transition names to views, pair
 * by pair, across two list pairs. Kind 1 passes a stored response code, error and body to a
 * ResponseHolder's listener. The generic fields hold different types in each mode, and the fourth
 * field is read only in kind 0.
 */
package unnamed;

import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public final class TransitionTask implements Runnable {
    public final byte kind;
    public final int count;
    public final Object first;
    public final Serializable second;
    public final Object third;
    public final Object fourth;

    public TransitionTask(ResponseHolder responseHolder, int responseCode, Exception error, byte[] body, Map headers) {
        this.kind = 1;
        this.first = responseHolder;
        this.count = responseCode;
        this.second = error;
        this.third = body;
        this.fourth = headers;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object third = this.third;
        Serializable second = this.second;
        int count = this.count;
        Object first = this.first;
        switch (kind) {
            case 0:
                // count bounds all four lists, so each list must hold at least count elements or
                // get throws. Index i names first[i] from second[i] and third[i] from fourth[i];
                // for example, count 2 sets four names.
                for (int i = 0; i < count; i++) {
                    View v = (View) ((ArrayList) first).get(i);
                    String str = (String) ((ArrayList) second).get(i);
                    WeakHashMap weakHashMap = ViewSupport.viewMap;
                    v.setTransitionName(str);
                    ((View) ((ArrayList) third).get(i)).setTransitionName((String) ((ArrayList) this.fourth).get(i));
                }
                return;
            // Only the response constructor sets a kind other than 0, so this branch handles kind
            // 1.
            default:
                ((ResponseHolder) first).listener.onResponse(count, (Exception) second, (byte[]) third);
                return;
        }
    }

    /**
     * Builds the kind 0 transition-name mode.
     */
    public TransitionTask(int i, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4) {
        this.kind = 0;
        this.count = i;
        this.first = arrayList;
        this.second = arrayList2;
        this.third = arrayList3;
        this.fourth = arrayList4;
    }
}
