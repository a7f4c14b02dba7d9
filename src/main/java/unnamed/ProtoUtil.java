/*
 * Converts an IncomingSnapshot into a Snapshot message. The version is copied, then each
 * StatusEntry becomes one SettingsMessage3 holding the feature name, retry policy, status code and
 * session id, added in iteration order.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class ProtoUtil {
    public static final int ZERO;

    static {
        ZERO = 0;
        Charset.forName("UTF-8");
    }

    public static Snapshot convertSnapshot(IncomingSnapshot incomingSnapshot) {
        MessageBuilder snapshotBuilder = Snapshot.newBuilder();
        int version = incomingSnapshot.getVersion();
        // Every setter writes straight into builder.instance, so ensureMutable is called before
        // each write, on the outer and inner builders alike.
        snapshotBuilder.ensureMutable();
        Snapshot.setVersion((Snapshot) snapshotBuilder.instance, version);
        for (StatusEntry statusEntry : (Iterable<StatusEntry>) incomingSnapshot.getEntries()) {
            MessageBuilder settingsMessageBuilder = SettingsMessage3.newBuilder();
            String featureName = statusEntry.getFeature().getName();
            settingsMessageBuilder.ensureMutable();
            SettingsMessage3.setName((SettingsMessage3) settingsMessageBuilder.instance, featureName);
            int retryPolicy = statusEntry.getRetryPolicy();
            settingsMessageBuilder.ensureMutable();
            SettingsMessage3.setRetryPolicy((SettingsMessage3) settingsMessageBuilder.instance, retryPolicy);
            int statusCode = statusEntry.getStatusCode();
            settingsMessageBuilder.ensureMutable();
            SettingsMessage3.setStatusCode((SettingsMessage3) settingsMessageBuilder.instance, statusCode);
            int primitiveIndex = statusEntry.getSessionId();
            settingsMessageBuilder.ensureMutable();
            SettingsMessage3.setSessionId((SettingsMessage3) settingsMessageBuilder.instance, primitiveIndex);
            // A fresh inner builder is used for every entry, so no fields carry over, and each
            // message is built before being added.
            SettingsMessage3 builtSettingsMessage = (SettingsMessage3) settingsMessageBuilder.build();
            snapshotBuilder.ensureMutable();
            Snapshot.addSetting((Snapshot) snapshotBuilder.instance, builtSettingsMessage);
        }
        return (Snapshot) snapshotBuilder.build();
    }
}
