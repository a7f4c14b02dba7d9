// Stand-in for Agora RTM's ErrorInfo (io.agora.rtm, not served; see RtmClient): the broker's error code and reason.
package io.agora.rtm;

public class ErrorInfo {
    private final String errorCode;
    private final String reason;
    private final String operation;

    public ErrorInfo(String errorCode, String reason, String operation) {
        this.errorCode = errorCode;
        this.reason = reason;
        this.operation = operation;
    }

    public String getReason() { return reason; }

    @Override
    public String toString() {
        return "ErrorInfo {errorCode " + errorCode + ", reason " + reason + ", operation " + operation + "}";
    }
}
