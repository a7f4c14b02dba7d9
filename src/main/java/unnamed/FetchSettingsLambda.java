package unnamed;

import kotlin.Unit;

import io.livekit.android.events.RoomEvent;
import kotlin.coroutines.Continuation;
import android.util.Log;

import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.SessionDescription;

public final class FetchSettingsLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final byte $id;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
        Unit unit = Unit.INSTANCE;
        switch (this.$id) {
            case 0:
                return ((FetchSettingsLambda) create((StreamState) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 1:
                return ((FetchSettingsLambda) create((StreamState) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 2:
                return ((FetchSettingsLambda) create((StreamState) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                return ((FetchSettingsLambda) create((RoomEvent) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 4:
                return ((FetchSettingsLambda) create((PeerConnection) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 5:
                ((FetchSettingsLambda) create((String) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((FetchSettingsLambda) create((StreamState) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                return ((FetchSettingsLambda) create((LifecyclePhase) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$id) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(obj);
                StreamState state = (StreamState) this.value;
                return state instanceof StreamStateActive || state instanceof StreamStateEnded;
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                return (StreamState) this.value instanceof StreamStateEnded;
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                return !((StreamState) this.value instanceof StreamStateIdle);
            case 3:
                kotlin.ResultKt.throwOnFailure(obj);
                return !((RoomEvent) this.value instanceof RoomEventIdle);
            case 4: {
                kotlin.ResultKt.throwOnFailure(obj);
                SessionDescription localDescription = ((PeerConnection) this.value).getLocalDescription();
                return localDescription != null ? SdpConverter.convert(localDescription) : null;
            }
            case 5:
                kotlin.ResultKt.throwOnFailure(obj);
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + (String) this.value);
                return Unit.INSTANCE;
            case 6:
                kotlin.ResultKt.throwOnFailure(obj);
                return !ObjectChecks.areEqual((StreamState) this.value, StreamStateIdle.INSTANCE);
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                return (LifecyclePhase) this.value != LifecyclePhase.START;
        }
    }

    public FetchSettingsLambda(int i, Continuation continuation, byte b) {
        this.$id = b;
        super(i, continuation);
    }
}
