/*
 * Gives a FrameParams with fixed, do-nothing answers. It reports itself complete with a zero
 * timeout and exposes empty header and stream maps. Payloads pass through unchanged, and resolve
 * and fallback both return null.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.reflect.KClass;

import java.util.Map;

public final class DefaultRequestSource implements FrameParams {

    /**
     * Built once per instance from an empty list, four nulls and 62, and the same object is
     * returned by every getRequest call.
     */
    public final Request2 request = new Request2(CollectionsKt.emptyList(), null, null, null, null, 62);

    public final boolean isComplete() {
        return true;
    }

    public final long getTimeoutMillis() {
        return 0L;
    }

    /**
     * session is null-checked via getClass() but otherwise ignored.
     */
    public final Object transform(Session session, Object payload) {
        session.getClass();
        return payload;
    }

    public final Object resolve(Session session) {
        session.getClass();
        return null;
    }

    public final Map getHeaders() {
        return MapsKt.emptyMap();
    }

    public final Map getStreams() {
        return MapsKt.emptyMap();
    }

    public final Request2 getRequest() {
        return request;
    }

    public final Object fallback(KClass frame) {
        return null;
    }
}
