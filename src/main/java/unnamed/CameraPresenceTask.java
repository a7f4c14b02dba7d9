/*
 * Runnable that drives repeated camera presence checks for a CameraConfig3. A task with kind 0
 * makes one attempt. Any other kind only reposts an equal kind-0 task onto the provider's
 * executor, so the attempt runs on that executor.
 */
package unnamed;

import java.util.List;

public final class CameraPresenceTask implements Runnable {
    public final byte kind;
    public final CameraConfig3 provider;
    public final List cameras;
    public final int attempts;

    public CameraPresenceTask(CameraConfig3 cameraPresenceProvider, List list, int i, byte kind) {
        this.kind = kind;
        this.provider = cameraPresenceProvider;
        this.cameras = list;
        this.attempts = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraConfig3 cameraPresenceProvider = this.provider;
                List list = this.cameras;
                int i = this.attempts;
                // The attempt is dropped if the provider was deactivated or its camera ID list
                // changed since scheduling, so stale retries stop on their own.
                if (cameraPresenceProvider.active.get() && cameraPresenceProvider.cameraIds.equals(list)) {
                    DebugFlags.trace("CameraPresencePrvdr");
                    PresenceCallback callback = cameraPresenceProvider.callback;
                    if (callback != null) {
                        callback.onAttempt();
                    }
                    // Passes one attempt fewer, e.g. 3 becomes 2; checkPresence handles the
                    // countdown from there.
                    cameraPresenceProvider.checkPresence(i - 1, list);
                    return;
                }
                return;
            default:
                CameraConfig3 cameraPresenceProvider2 = this.provider;
                List list2 = this.cameras;
                int i2 = this.attempts;
                cameraPresenceProvider2.executor.execute(new CameraPresenceTask(cameraPresenceProvider2, list2, i2, (byte) 0));
                return;
        }
    }
}
