/*
 * Request whose constructor creates its own SubmitTarget queue and whose toString returns the
 * fixed name RequestCloseAll.
 */
package unnamed;

public final class RequestCloseAll extends BaseRequest {
    public final SubmitTarget queue;

    public RequestCloseAll() {
        super();
        this.queue = new SubmitTarget();
    }

    @Override
    public final String toString() {
        return "RequestCloseAll";
    }
}
