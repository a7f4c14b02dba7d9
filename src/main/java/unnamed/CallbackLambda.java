/*
 * Packs several unrelated one-argument callbacks into one Function1, and the kind byte picks which
 * body runs. Each body casts target and extra to the types it needs. Each kind must be built with
 * matching target, extra and argument types, because a mismatch only shows up as a
 * ClassCastException when invoke runs. Branch 0 returns a Boolean, the default branch returns the
 * network adapter it registers, and the other branches return Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.net.ConnectivityManager;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.concurrent.CancellationException;

import livekit.org.webrtc.CameraEnumerator;
import livekit.org.webrtc.RTCStatsCollectorCallback;
import livekit.org.webrtc.RtpReceiver;
import livekit.org.webrtc.RtpSender;

public final class CallbackLambda extends Lambda implements Function1 {
    public final Object extra;
    public final byte kind;
    public final Object target;

    public CallbackLambda(Object target, Object extra, byte kind) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean areEqual;
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object extraObject = this.extra;
        Object targetObject = this.target;
        switch (b) {
            case 0:
                String cameraId = (String) obj;
                // Calling getClass() on a null camera id throws here, before the facing lookup.
                cameraId.getClass();
                // True only when the facing found for this camera id is the very object held in
                // extra, since == compares identity and not equals.
                areEqual = CameraSelector.getFacing((CameraEnumerator) targetObject, cameraId) == ((ConfigOverride) extraObject);
                return Boolean.valueOf(areEqual);
            case 1:
                ActivityResult activityResult = (ActivityResult) obj;
                activityResult.getClass();
                int i = activityResult.resultCode;
                // -1 is Activity.RESULT_OK. Any other code, including a cancel, finishes the
                // activity held in extra instead of forwarding the result.
                if (i == -1) {
                    ((ResultHost) targetObject).getDelegate().onResult(MiscUtils.mapIndex(1), i, activityResult.data);
                } else {
                    ((FragmentActivity) extraObject).finish();
                }
                return unit;
            case 2:
                // Compares the emitted string with the file's bare name, which has no directory
                // part.
                areEqual = Checks.areEqual((String) obj, ((File) targetObject).getName());
                if (areEqual) {
                    // The job in extra is completed with Unit only on a name match. Other names
                    // are ignored.
                    SuspendHelper.awaitResult((CancellableJob) extraObject, unit);
                }
                return unit;
            case 3:
                RTCStatsCollectorCallback senderCallback = (RTCStatsCollectorCallback) obj;
                senderCallback.getClass();
                // The sender and receiver branches differ only in the cast of extra and the task
                // code passed to StatsTask.
                StatsDispatcher.dispatch(new StatsTask((StatsPeer) targetObject, senderCallback, (RtpSender) extraObject, null, (byte) 15));
                return unit;
            case 4:
                RTCStatsCollectorCallback receiverCallback = (RTCStatsCollectorCallback) obj;
                receiverCallback.getClass();
                StatsDispatcher.dispatch(new StatsTask((StatsPeer) targetObject, receiverCallback, (RtpReceiver) extraObject, null, (byte) 16));
                return unit;
            case 5:
                Throwable cancelCause = (Throwable) obj;
                io.livekit.android.room.a roomPart = (io.livekit.android.room.a) targetObject;
                // Clears g only while it still refers to this exact deferred. A different deferred
                // stored there stays in place.
                if (Checks.areEqual(roomPart.g, (AbstractDeferred) extraObject)) {
                    roomPart.g = null;
                }
                return unit;
            case 6:
                // Disposes the target first, then stores the cause, which may be null, in the
                // holder.
                Throwable disposeCause = (Throwable) obj;
                ((Disposable) targetObject).dispose();
                ((SettingsHolder) extraObject).value = disposeCause;
                return unit;
            case 7:
                Throwable closeCause = (Throwable) obj;
                ((ErrorHandler) targetObject).invoke(closeCause);
                MessagingState messagingState = (MessagingState) extraObject;
                ChannelState channelState = (ChannelState) messagingState.channel;
                // The channel is cancelled with the cause before the loop below drains what is
                // left in it.
                channelState.cancel(closeCause, false);
                // Fail every waiter still queued in the closed channel.
                Unit processed;
                do {
                    Object pending = channelState.take();
                    // A ClosedToken counts as empty, so the loop stops on it just as it does on
                    // null.
                    if (pending instanceof ClosedToken) {
                        pending = null;
                    }
                    // A null cause is replaced by a CancellationException, so every waiter fails
                    // with a non-null throwable.
                    if (pending != null) {
                        ((Waiter) pending).result
                                .fail(closeCause == null
                                        ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                        : closeCause);
                        processed = unit;
                    } else {
                        processed = null;
                    }
                } while (processed != null);
                return unit;
            default:
                ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) obj;
                callback.getClass();
                // The registry receives the wrapping adapter, and the same adapter is returned to
                // the caller.
                NetworkCallbackAdapter networkCallbackAdapter = new NetworkCallbackAdapter(callback, (LibraryMultiTypeHolder2) targetObject);
                ((CallbackRegistry) extraObject).register(networkCallbackAdapter);
                return networkCallbackAdapter;
        }
    }
}
