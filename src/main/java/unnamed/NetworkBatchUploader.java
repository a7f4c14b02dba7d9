/*
 * A worker that checks connectivity and sends upload bodies to a URL. upload parses the request
 * address, serializes the body and submits a BatchUploaderRunnable to the host's crash-reporting
 * host. If the address cannot be parsed, it logs the error and drops the batch. Both public
 * methods call checkInitialized first.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class NetworkBatchUploader extends BaseWorker {
    public final byte mode;
    

    public NetworkBatchUploader(ServiceHost serviceHost, byte b) {
        super(serviceHost);
        this.mode = b;
    }

    private final void resetState() {
    }

    @Override
    public final void onPrepare() {
        byte b = this.mode;
    }

    private final void releaseResources() {
    }

    public boolean isNetworkAvailable() {
        checkInitialized();
        // The service may be absent; the null check below then reports no network.
        ConnectivityManager systemService = (ConnectivityManager) host.context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = null;
        if (systemService != null) {
            try {
                // A SecurityException is swallowed, which leaves the info null, so the result is
                // false.
                activeNetworkInfo = systemService.getActiveNetworkInfo();
            } catch (SecurityException unused) {
            }
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    }

    public void upload(String appId, UploadRequest request , UploadBody uploadBody , UploadCallback uploadCallback) {
        String address = request.url;

        final MeasurementService service = this.host;
        checkState();
        checkInitialized();


        try {
            // Both URI and URL parsing happen here, so a bad address reaches the catch below
            // before any body is built.
            URL url = new URI(address).toURL();
            owner.checkReady();
            byte[] body = uploadBody.toByteArray();
            CrashReportingHost crashReportingHost = service.reportingHost;
            MeasurementService.checkInitialized(crashReportingHost);
            Map map = request.headers;
            // Missing headers become an empty map, so the runnable is not handed a null map.
            BatchUploaderRunnable batchUploaderRunnable = new BatchUploaderRunnable(this, appId, url, body, map == null ? Collections.EMPTY_MAP : map, uploadCallback);
            crashReportingHost.submit(batchUploaderRunnable);
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException unused) {


            LogSink logSink = service.logSink;
            MeasurementService.checkInitialized(logSink);
            logSink.errorLog.logWithTwoArgs("Failed to parse URL. Not uploading MeasurementBatch. appId", LogSink.formatId(appId), address);
            return;
        }
    }
}
