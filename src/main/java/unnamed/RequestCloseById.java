/*
 * Request holding the id to close plus a fresh SubmitTarget; toString shows the id quoted through
 * StringUtils.
 */
package unnamed;

public final class RequestCloseById extends BaseRequest {
    public final String requestId;
    public final SubmitTarget meta;

    public RequestCloseById(String requestId) {
        super();
        this.requestId = requestId;
        this.meta = new SubmitTarget();
    }

    @Override
    public final String toString() {
        return "RequestCloseById(" + StringUtils.quote(this.requestId) + ")";
    }
}
