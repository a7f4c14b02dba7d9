/*
 * Builds PlayerViews sessions that all share this factory's lock object, wiring in a
 * CameraPipeFactory2 wrapped in a LazySource, and a default EngineUiSpec when none is passed.
 */
package unnamed;

import android.content.Context;

public final class SessionFactory {
    public final TaggedHolder lock = new TaggedHolder((byte) 11);

    public final PlayerViews createSession(Context context, SessionContext carContext, RenderScheduler renderScheduler, long heartbeatIntervalMillis, EngineUiSpec engineUiSpec, SecondFactorInfo overflowSurfaceInfo) throws SessionCreationException {
        // Throws NullPointerException when context is null, before anything is built.
        context.getClass();

        // -1 means no heartbeat interval.
        HeartbeatInterval heartbeatInterval = heartbeatIntervalMillis == -1 ? null : new HeartbeatInterval(heartbeatIntervalMillis);

        CameraPipeFactory2 cameraPipeFactory = new CameraPipeFactory2(this, context, carContext, heartbeatInterval);

        LazySource cameraSource = new LazySource(cameraPipeFactory);

        // A null spec is replaced by one built from the payload of a new LibraryMultiRoleHolder.
        if (engineUiSpec == null) {
            LibraryMultiRoleHolder specHolder = new LibraryMultiRoleHolder((byte) 7);
            engineUiSpec = new EngineUiSpec(FieldMapView.of((SpecSource) specHolder.payload));
        }

        return new PlayerViews(cameraSource, context, carContext, this.lock, renderScheduler, overflowSurfaceInfo, engineUiSpec);
    }
}
