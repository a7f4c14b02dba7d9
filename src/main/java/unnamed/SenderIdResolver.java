/*
 * Opens the app id settings store and derives a sender id from the app options. It uses the
 * configured GCM sender id if set. Otherwise it takes the app id, which is replaced by its second
 * colon-separated part when it starts with "1:" or "2:".
 */
package unnamed;

import android.content.Context;

public final class SenderIdResolver {
    public static final ParsedKey PARAMS_MARKER = new ParsedKey("|S||P|");
    public static final ParsedKey ID_MARKER = new ParsedKey("|S|id");
    public static final String[] SENDER_TYPES = {"*", "FCM", "GCM", ""};
    public final SettingsStore store;
    public final String senderId;

    public SenderIdResolver(FirebaseOptionsHolder cfg) {
        Object properties = SettingsStore.dataStoreProperties;
        cfg.ensureInitialized();
        Context ctx = cfg.appContext;

        store = new SettingsStore(ctx, "com.google.android.gms.appid");

        cfg.ensureInitialized();
        AppOptions options = cfg.options;
        String sender = options.gcmSenderId;
        if (sender == null) {
            cfg.ensureInitialized();
            sender = options.appId;
            // App ids of the form "1:<number>:..." carry the sender id in the second part.
            if (sender.startsWith("1:") || sender.startsWith("2:")) {
                String[] parts = sender.split(":");
                sender = null;
                // For example "1:42:android:ab" gives "42", while a prefixed id with other than
                // four parts or an empty second part gives null.
                if (parts.length == 4) {
                    String id = parts[1];
                    sender = id.isEmpty() ? null : id;
                }
            }
        }
        senderId = sender;
    }
}
