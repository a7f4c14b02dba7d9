/*
 * Holds what a fragment host needs from its activity: the activity itself, that same activity as a
 * Context, a Handler on the constructing thread's looper, and a fresh placeholder fragment.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public abstract class FragmentHostBase extends androidx.fragment.app.FragmentContainer {
    public final Context context;
    public final androidx.fragment.app.FragmentActivity fragmentActivity;
    public final Handler handler;
    public final PlaceholderFragment placeholder;

    public FragmentHostBase(androidx.fragment.app.FragmentActivity activity) {
        super();
        this.placeholder = new PlaceholderFragment();
        this.handler = new Handler();
        this.fragmentActivity = activity;
        this.context = activity;
    }
}
