/*
 * Serializable handle on one SIP call, exposing its JAIN-SIP signalling objects and a way to end
 * it.
 */
package unnamed;

import android.javax.sip.Dialog;
import android.javax.sip.TransactionState;
import android.javax.sip.message.Request;

import java.io.Serializable;

public interface CallSession extends Serializable {
    Dialog getDialog();

    Request getRequest();

    TransactionState getState();

    void terminate();
}
