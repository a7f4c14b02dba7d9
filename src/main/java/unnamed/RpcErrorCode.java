/*
 * Fixed RPC errors, each pairing a numeric code with a message. Codes fall in two groups, 1500 to
 * 1505 and 1400 to 1404. toError turns a constant into an RpcError.
 */
package unnamed;

import io.livekit.android.rpc.RpcError;

public enum RpcErrorCode {
    APPLICATION_ERROR(1500, "Application error in method handler"),
    CONNECTION_TIMEOUT(1501, "Connection timeout"),
    RESPONSE_TIMEOUT(1502, "Response timeout"),
    RECIPIENT_DISCONNECTED(1503, "Recipient disconnected"),
    RESPONSE_PAYLOAD_TOO_LARGE(1504, "Response payload too large"),
    SEND_FAILED(1505, "Failed to send"),
    UNSUPPORTED_METHOD(1400, "Method not supported at destination"),
    RECIPIENT_NOT_FOUND(1401, "Recipient not found"),
    REQUEST_PAYLOAD_TOO_LARGE(1402, "Request payload too large"),
    UNSUPPORTED_SERVER(1403, "RPC not supported by server"),
    UNSUPPORTED_VERSION(1404, "Unsupported RPC version");

    public final String message;
    public final short value;

    RpcErrorCode(int value, String message) {
        // Every code fits in a short, so the cast keeps it exact, e.g. 1504 stays 1504.
        this.value = (short) value;
        this.message = message;
    }

    public static RpcError toError(RpcErrorCode code) {
        // Errors built here always carry empty data and no cause.
        return new RpcError(code.value, code.message, "", null);
    }
}
