/*
 * Performs one blocking HTTP POST of the batch and reports the outcome to the callback after the
 * connection is closed. Status, response headers, body bytes and any IOException are kept as each
 * step succeeds. A failure part-way therefore still reports whatever was reached, with status 0 if
 * no response code was read.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Stands for Google Analytics for Firebase's batch upload task: posts a batch's bytes to its address on the network thread and hands the response to the callback. */
public final class BatchUploaderRunnable implements Runnable {
    public final NetworkBatchUploader uploader;
    public final String appId;
    public final URL url;
    public final byte[] body;
    public final Map headers;
    public final UploadCallback callback;

    public BatchUploaderRunnable(NetworkBatchUploader uploader, String appId, URL url, byte[] body, Map headers, UploadCallback callback) {
        this.uploader = uploader;
        this.appId = appId;
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public void run() {
        int status = 0;
        Throwable error = null;
        byte[] response = null;
        Map responseHeaders = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            // A 60 s connect timeout and a 61 s read timeout bound how long the worker thread can
            // block.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx status reaches the callback as it is.
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            // Each header key and value is cast to String, so the map must hold only strings.
            for (Object entry : headers.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                connection.addRequestProperty((String) header.getKey(), (String) header.getValue());
            }
            connection.setDoOutput(true);
            // Fixed-length mode sends the body with its exact Content-Length instead of buffering
            // or chunking it.
            connection.setFixedLengthStreamingMode(body.length);
            connection.connect();
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            status = connection.getResponseCode();
            responseHeaders = connection.getHeaderFields();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // For an error status HttpURLConnection throws here. Status and headers are then
            // already set, but response stays null next to the error.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    bytes.write(buffer, 0, n);
                }
            }
            response = bytes.toByteArray();
        } catch (IOException e) {
            error = e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        callback.onUploadComplete(appId, status, error, response, responseHeaders);
    }
}
