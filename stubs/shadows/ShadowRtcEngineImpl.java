// Stand-in for the native media engine under Agora RTC (io.agora.rtc2, full-sdk 4.2.6, served; its
// Java runs here but its native library can't load under Robolectric). The engine's Java side runs
// as it is; this shadow stands in for its native entry points: the library loads as a no-op, the
// engine initialises, and other native calls do nothing and answer 0 (Robolectric's rule for the
// native methods of a shadowed class). Joining, leaving and role changes answer 0 and post the
// callbacks the app waits for to the main thread: join success (a uid of 0 gets one assigned),
// leave, and role changed. Other users joining are not reported: no media server is here.
// Registered for all tests in src/test/resources/robolectric.properties (shadows=).
package stubs.shadows;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.ClientRoleOptions;
import io.agora.rtc2.IAgoraEventHandler;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcConnection;
import io.agora.rtc2.RtcEngineConfig;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "io.agora.rtc2.internal.RtcEngineImpl", isInAndroidSdk = false)
public class ShadowRtcEngineImpl {
    private static final AtomicInteger UIDS = new AtomicInteger(10000);
    private final Handler main = new Handler(Looper.getMainLooper());
    private IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private int role = 2; // Constants.CLIENT_ROLE_AUDIENCE

    @Implementation
    protected static boolean initializeNativeLibs(String path) { return true; }

    @Implementation
    protected static boolean safeLoadLibrary(String path, String name) { return true; }

    @Implementation
    protected Object nativeObjectInit(RtcEngineConfig config) throws Exception {
        handler = handlerOf(config.mEventHandler);
        Constructor<?> c = Class.forName("io.agora.rtc2.internal.RtcEngineImpl$InitResult").getDeclaredConstructor(int.class, long.class);
        c.setAccessible(true);
        return c.newInstance(0, 1L);
    }

    @Implementation
    protected void reinitialize(RtcEngineConfig config) {
        if (config.mEventHandler != null) handler = handlerOf(config.mEventHandler);
    }

    @Implementation
    protected void addHandler(IAgoraEventHandler h) {
        if (handlerOf(h) != null) handler = handlerOf(h);
    }

    @Implementation
    protected int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        return join(handler, channelId, uid, options);
    }

    @Implementation
    protected int joinChannel(String token, String channelId, String info, int uid) {
        return join(handler, channelId, uid, null);
    }

    @Implementation
    protected int joinChannelEx(String token, RtcConnection connection, ChannelMediaOptions options, IRtcEngineEventHandler h) {
        return join(h, connection.channelId, connection.localUid, options);
    }

    private int join(IRtcEngineEventHandler h, String channelId, int requested, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty()) return -2; // ERR_INVALID_ARGUMENT
        channel = channelId;
        uid = requested != 0 ? requested : UIDS.incrementAndGet();
        if (options != null && options.clientRoleType != null) role = options.clientRoleType;
        int joined = uid;
        post(h, e -> e.onJoinChannelSuccess(channelId, joined, 0));
        return 0;
    }

    @Implementation
    protected int leaveChannel() {
        return leave(handler);
    }

    @Implementation
    protected int leaveChannelEx(RtcConnection connection) {
        return leave(handler);
    }

    private int leave(IRtcEngineEventHandler h) {
        if (channel == null) return 0;
        channel = null;
        post(h, e -> e.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        return 0;
    }

    @Implementation
    protected int setClientRole(int newRole) {
        return setClientRole(newRole, new ClientRoleOptions());
    }

    @Implementation
    protected int setClientRole(int newRole, ClientRoleOptions options) {
        int old = role;
        role = newRole;
        if (channel != null && old != newRole) post(handler, e -> e.onClientRoleChanged(old, newRole, options));
        return 0;
    }

    @Implementation
    protected void doDestroy() {
        channel = null;
        handler = null;
    }

    private static IRtcEngineEventHandler handlerOf(IAgoraEventHandler h) {
        return h instanceof IRtcEngineEventHandler ? (IRtcEngineEventHandler) h : null;
    }

    private interface Event { void fire(IRtcEngineEventHandler h); }

    private void post(IRtcEngineEventHandler h, Event e) {
        if (h != null) main.post(() -> e.fire(h));
    }
}
