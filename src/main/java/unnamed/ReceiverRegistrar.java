package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

// Stands for the API 33 receiver registration phenotype uses: its update broadcast comes from another app, so the receiver is exported.
public final class ReceiverRegistrar {
    private ReceiverRegistrar() {}

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
