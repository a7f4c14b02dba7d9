/*
 * A task that sends an HTTP/2 PING carrying two int payload words through the connection's frame
 * writer. If the write fails with an IOException, it closes the connection with PROTOCOL_ERROR and
 * passes the exception along. It returns Unit as a Function0.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2ConnectionTask implements Function0 {
    public final Http2Connection connection;
    public final int payload1;
    public final int payload2;

    public Http2ConnectionTask(Http2Connection http2Connection, int payload1, int payload2) {
        super();
        this.connection = http2Connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final Object invoke() {

            Http2Connection http2Connection = this.connection;
            try {
                http2Connection.writer.sendPing(this.payload1, this.payload2, true);
            }
            catch(IOException e) {
                // The same code is used for both the connection and stream error arguments, and
                // the IOException is kept as the cause.
                ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                http2Connection.close(errorCode, errorCode, e);
            }

            return Unit.INSTANCE;
        }


}
