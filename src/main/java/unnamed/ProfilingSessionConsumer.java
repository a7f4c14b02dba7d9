/*
 * Takes an integer trigger for one session, decides whether a heap dump counts as generated, and
 * writes an encoded record to the session's "profiling-manager-info" file. With forceSend the flag
 * is true. Otherwise it is true only for trigger 7 when the session's "profiling" directory holds
 * a file that SessionKey accepts and that ModifiedAfterPredicate, built from the start-time file's
 * timestamp, matches. The trigger, includeSensors and the flag then go into a
 * HeapDumpTriggerBuilder whose output is encoded and written.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.Consumer;

public final class ProfilingSessionConsumer implements Consumer {
    public final ProfilingStoreHolder contextProvider;
    public final boolean forceSend;
    public final File sessionDir;
    public final String sessionId;
    public final boolean includeSensors;

    public ProfilingSessionConsumer(ProfilingStoreHolder contextProvider, boolean forceSend, File sessionDir, String sessionId, boolean z) {
        this.contextProvider = contextProvider;
        this.forceSend = forceSend;
        this.sessionDir = sessionDir;
        this.sessionId = sessionId;
        this.includeSensors = z;
    }

    @Override
    public final void accept(Object o) {
        Integer trigger = (Integer) o;
        SessionFileStore thisSessionData = ((ProfilingStore) contextProvider.provider).fileStore;
        boolean generateHeapDump = forceSend;
        if (!generateHeapDump) {
            // Unless forceSend is set, any trigger other than 7 leaves the flag false.
            if (trigger.intValue() == 7) {
                long lastModified = thisSessionData.getFile(sessionId, "start-time").lastModified();
                File profilingDir = new File(sessionDir, "profiling");
                if (profilingDir.exists() && profilingDir.isDirectory()) {
                    File[] sessionData = profilingDir.listFiles(new SessionKey((byte) 11));
                    // listFiles gives null on an I/O error; a null or empty listing leaves the
                    // flag false.
                    if (sessionData == null || sessionData.length == 0) {
                        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                        generateHeapDump = false;
                    } else {
                        generateHeapDump = Arrays.stream(sessionData).anyMatch(new ModifiedAfterPredicate(lastModified));
                    }
                } else {
                    Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                    generateHeapDump = false;
                }
            } else {
                generateHeapDump = false;
            }
        }
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        HeapDumpTriggerBuilder builder = new HeapDumpTriggerBuilder();
        builder.triggerId = trigger;
        // OR-ing in 1 here and 2 and 4 below takes setFlags from 0 to 7 once all three fields are
        // assigned.
        byte setFields = (byte) (builder.setFlags | 1);
        builder.heapDumpEnabled = includeSensors;
        builder.heapDumpGenerated = generateHeapDump;
        builder.setFlags = (byte) ((byte) (setFields | 2) | 4);
        ProfilingTriggerData profilingInfo = builder.build();
        // An IOException while encoding or writing is caught and dropped, so the consumer returns
        // normally with nothing written.
        try {
            ProfilingManagerInfo managerInfo = new ProfilingManagerInfo(profilingInfo);
            String base64Trace = ProtoEncoder.INSTANCE.encode(managerInfo);
            ProfilingStore.writeFile(thisSessionData.getFile(sessionId, "profiling-manager-info"), base64Trace);
        } catch (IOException e) {
        }
    }
}
