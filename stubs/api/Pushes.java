// Stand-in for the backend's sending of Firebase Cloud Messaging pushes, which can't be had: a push to a
// user with a registered FCM token (auth/fcm-token) goes into the store's "pushes" table as
// {token, userId, data}; a test hands each one to the app's messaging service as a RemoteMessage.
package stubs.api;

import static stubs.api.ApiServer.o;

import java.util.Map;
import stubs.api.Store.User;

final class Pushes {
    private Pushes() {}

    /** Queues a data push (all values strings, as FCM data is) for the user's device, if it has one. */
    static void send(Store st, User to, Object... data) {
        if (to.fcmToken == null || to.fcmToken.isEmpty()) return;
        Map<String, Object> d = o(data);
        d.replaceAll((k, v) -> v == null ? null : String.valueOf(v));
        st.insert("pushes", o("token", to.fcmToken, "userId", to.id, "data", d));
    }
}
