// Stand-in for what of Firebase Cloud Messaging (firebase-messaging 24.0.1, served) can't run here:
// getInstance() needs a FirebaseApp initialised with a project's options and getToken() Google's
// servers. This shadow gives an instance without them, the token from the setting fcm.token
// ("stub-fcm-token" when unset), and takes topic subscriptions. The rest of the package (the
// FirebaseMessagingService and RemoteMessage that a push reaches the app through) runs as it is.
// Registered for all tests in src/test/resources/robolectric.properties (shadows=).
package stubs.shadows;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

@Implements(value = FirebaseMessaging.class, isInAndroidSdk = false)
public class ShadowFirebaseMessaging {
    private static FirebaseMessaging instance;

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            // Made without running its constructor, which reads the FirebaseApp's components.
            try {
                java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
                f.setAccessible(true);
                instance = (FirebaseMessaging) ((sun.misc.Unsafe) f.get(null)).allocateInstance(FirebaseMessaging.class);
                // Robolectric keeps an instance's shadow in this field, which the constructor sets.
                ReflectionHelpers.setField(instance, "__robo_data__", new ShadowFirebaseMessaging());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(System.getProperty("fcm.token", "stub-fcm-token"));
    }

    @Implementation
    protected Task<Void> deleteToken() { return Tasks.forResult(null); }

    @Implementation
    protected Task<Void> subscribeToTopic(String topic) { return Tasks.forResult(null); }

    @Implementation
    protected Task<Void> unsubscribeFromTopic(String topic) { return Tasks.forResult(null); }

    @Implementation
    protected boolean isAutoInitEnabled() { return true; }

    @Implementation
    protected void setAutoInitEnabled(boolean enable) {}

    @Resetter
    public static synchronized void reset() { instance = null; }
}
