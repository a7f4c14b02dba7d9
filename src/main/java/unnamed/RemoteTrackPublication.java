/*
 * Remote track publication whose subscription requests go to setSubscribed. That method acts only
 * when the value changes and a track exists: it mutes the track when unsubscribed, records the new
 * subscribed value, and informs the room's listener and its subscribed or unsubscribed handler.
 */
package unnamed;

import io.livekit.android.room.track.TrackPublication;
import livekit.LivekitModels;
import livekit.LivekitModels$TrackInfo;

public final class RemoteTrackPublication extends TrackPublication {

    public final SubscriptionPolicy subscriptionState;

    @Override
    public final void onSubscriptionRequested(boolean subscribed) {
        setSubscribed(subscribed);
    }

    public final void setSubscribed(boolean subscribed) {

        // Does nothing when the value is unchanged or when there is no track yet; in the second
        // case the new subscribed value is not recorded either.
        if (subscribed != super.getSubscribed()) {
            TrackHandle rt = getTrack();
            if (rt != null) {
                rt.setMuted(!subscribed);

                PropertyRef subscribedProperty = TrackPublication.PROPERTIES[1];
                Boolean subscribedValue = subscribed;
                subscribedState.setValue(subscribedProperty, subscribedValue);

                // The room is held by reference and may be gone or of another type; then only the
                // track and the stored property change.
                Object p = roomRef.get();
                RoomSession room = null;
                if (p instanceof RoomSession) {
                    room = (RoomSession) p;
                }

                if (room != null) {
                    room.eventListener.onSubscriptionChanged(sid, subscribed);
                    if (subscribed) {
                        room.onTrackSubscribed(this);
                    } else {
                        room.onTrackUnsubscribed(this);
                    }
                }
            }
        }
    }

    public RemoteTrackPublication(LivekitModels$TrackInfo ti, TrackHandle participant, RoomSession room, SubscriptionPolicy subState) {
        super(ti, participant, room);
        subscriptionState = subState;
    }


}
