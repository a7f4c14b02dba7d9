/*
 * One suspend lambda class covers eight small coroutine bodies, and the $id byte set at
 * construction chooses between them. create copies the id into a fresh instance that holds the
 * argument in value. invoke casts its argument to the type that id expects, then runs
 * invokeSuspend with Unit. Ids 0 to 3, 6 and 7 answer a Boolean about a stream status, room event
 * or lifecycle phase. Id 4 turns a peer connection's local description into its protocol form, and
 * id 5 logs a failed remote-config fetch.
 */
package unnamed;

import io.livekit.android.webrtc.SessionDescriptionExtKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import io.livekit.android.events.RoomEvent;
import kotlin.coroutines.Continuation;
import android.util.Log;

import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.SessionDescription;

public final class FetchSettingsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument captured by create; each branch of invokeSuspend casts it to the type
     * that invoke used for the same id.
     */
    public Object value;
    /**
     * Selects the branch in create, invoke and invokeSuspend; it is fixed for each instance and
     * carried over by create.
     */
    public final byte $id;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every branch builds the same lambda with arity 2 and its own id, and the default branch
        // always uses 7, so any id outside 0 to 6 becomes 7 after the first create.
        switch (this.$id) {
            case 0: {
                FetchSettingsLambda fetchSettingsLambda = new FetchSettingsLambda(2, continuation, (byte) 0);
                fetchSettingsLambda.value = obj;
                return fetchSettingsLambda;
            }
            case 1: {
                FetchSettingsLambda fetchSettingsLambda = new FetchSettingsLambda(2, continuation, (byte) 1);
                fetchSettingsLambda.value = obj;
                return fetchSettingsLambda;
            }
            case 2: {
                FetchSettingsLambda fetchSettingsLambda = new FetchSettingsLambda(2, continuation, (byte) 2);
                fetchSettingsLambda.value = obj;
                return fetchSettingsLambda;
            }
            case 3: {
                FetchSettingsLambda fetchSettingsLambda = new FetchSettingsLambda(2, continuation, (byte) 3);
                fetchSettingsLambda.value = obj;
                return fetchSettingsLambda;
            }
            case 4: {
                FetchSettingsLambda fetchSettingsLambda = new FetchSettingsLambda(2, continuation, (byte) 4);
                fetchSettingsLambda.value = obj;
                return fetchSettingsLambda;
            }
            case 5: {
                FetchSettingsLambda fetchSettingsLambda = new FetchSettingsLambda(2, continuation, (byte) 5);
                fetchSettingsLambda.value = obj;
                return fetchSettingsLambda;
            }
            case 6: {
                FetchSettingsLambda fetchSettingsLambda = new FetchSettingsLambda(2, continuation, (byte) 6);
                fetchSettingsLambda.value = obj;
                return fetchSettingsLambda;
            }
            default: {
                FetchSettingsLambda fetchSettingsLambda = new FetchSettingsLambda(2, continuation, (byte) 7);
                fetchSettingsLambda.value = obj;
                return fetchSettingsLambda;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is passed as the resume value, so throwOnFailure in invokeSuspend has no failure to
        // rethrow on this path.
        Unit unit = Unit.INSTANCE;
        switch (this.$id) {
            case 0:
                // A wrong argument type fails here with a ClassCastException, before any branch
                // body runs.
                return ((FetchSettingsLambda) create((StreamStatus) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 1:
                return ((FetchSettingsLambda) create((StreamStatus) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 2:
                return ((FetchSettingsLambda) create((StreamStatus) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                return ((FetchSettingsLambda) create((RoomEvent) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 4:
                return ((FetchSettingsLambda) create((PeerConnection) obj, (Continuation) obj2)).invokeSuspend(unit);
            // Id 5 ignores the branch result and returns Unit itself.
            case 5:
                ((FetchSettingsLambda) create((String) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((FetchSettingsLambda) create((StreamStatus) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                return ((FetchSettingsLambda) create((LifecyclePhase) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$id) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                StreamStatus state = (StreamStatus) this.value;
                // True once the stream is active or ended; for example, an idle status gives
                // false.
                return state instanceof StreamStateActive || state instanceof StreamStateEnded;
            }
            case 1:
                ResultKt.throwOnFailure(obj);
                return (StreamStatus) this.value instanceof StreamStateEnded;
            case 2:
                ResultKt.throwOnFailure(obj);
                // True for any status that is not idle by type, including both active and ended.
                return !((StreamStatus) this.value instanceof StreamStateIdle);
            case 3:
                ResultKt.throwOnFailure(obj);
                return !((RoomEvent) this.value instanceof RoomEventIdle);
            case 4: {
                ResultKt.throwOnFailure(obj);
                // Gives null while the connection has no local description yet, otherwise its
                // protocol conversion.
                SessionDescription localDescription = ((PeerConnection) this.value).getLocalDescription();
                return localDescription != null ? SessionDescriptionExtKt.toProtoSessionDescription(localDescription) : null;
            }
            case 5:
                ResultKt.throwOnFailure(obj);
                // The captured string is appended to the log message as the error text.
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + (String) this.value);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                // Tests equality with the idle singleton, whereas id 2 tests the idle type with
                // instanceof.
                return !Intrinsics.areEqual((StreamStatus) this.value, StreamStateIdle.INSTANCE);
            default:
                ResultKt.throwOnFailure(obj);
                // True for every phase except START, compared by reference.
                return (LifecyclePhase) this.value != LifecyclePhase.START;
        }
    }

    /**
     * i is the arity handed to SuspendLambda; create always passes 2.
     */
    public FetchSettingsLambda(int i, Continuation continuation, byte b) {
        super(i, continuation);
        this.$id = b;
    }
}
