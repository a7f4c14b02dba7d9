package unnamed;

import java.io.Serializable;

/**
 * Serializable session that exposes its dialog, request and state, plus terminate().
 */
public interface CallSession extends Serializable {
    SessionDialog getDialog();

    SessionRequest getRequest();

    SessionState getState();

    void terminate();
}
