/*
 * Flow collector for a signaling connection. Variant 0 handles incoming responses and any other
 * variant sends outgoing requests. Each path first resets the matching watchdog, then passes the
 * message on, and returns Unit right away without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import livekit.LivekitRtc;

import okhttp3.WebSocket;

public final class SignalEmitter implements FlowCollector {
   public final byte variant;
   public final SignalConnection connection;

   public SignalEmitter(SignalConnection connection, byte variant) {
      this.variant = variant;
      this.connection = connection;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      SignalConnection connection = this.connection;
      switch (variant) {
         case 0: {
            // a response paired with the socket it arrived on
            IndexedGroup pair = (IndexedGroup) value;
            WebSocket webSocket = (WebSocket) pair.first;
            LivekitRtc.SignalResponse response = (LivekitRtc.SignalResponse) pair.second;
            // The receive watchdog is reset before handling, so a slow handler does not count as
            // silence on the socket.
            connection.receiveWatchdog.reset();
            connection.handleSignalResponse(webSocket, response);
            return unit;
         }
         default: {
            LivekitRtc.SignalRequest request = (LivekitRtc.SignalRequest) value;
            // Resetting the send watchdog before sending marks activity even if sendRequest then
            // fails.
            connection.sendWatchdog.reset();
            connection.sendRequest(request);
            return unit;
         }
      }
   }
}
