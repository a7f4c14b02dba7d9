/*
 * An OnCompleteListener that turns a finished Task into a method-invocation telemetry record and
 * posts it to the ApiManager's handler as message 18. onComplete first requires telemetry to be on
 * and the client to be a connected BaseClient. It takes batch settings from the root
 * TelemetryConfig, or 5000, 0 and 100 when there is none, and getRetryPolicy can override them per
 * connection. The task outcome becomes a status code and an error code, timing is added when
 * allowed, and the record is wrapped in an InvocationMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskResultListener implements OnCompleteListener {
    public final ApiManager client;
    /**
     * Stored as a char, so only the low 16 bits of the given int are kept; it is used as the
     * method id.
     */
    public final char messageId;
    public final CacheKey key;
    public final long startTime;
    /**
     * onComplete subtracts this from SystemClock.elapsedRealtime(), so it must be taken on that
     * clock.
     */
    public final long endTime;

    public TaskResultListener(ApiManager client, int messageId, CacheKey key, long startTime, long endTime) {
        this.client = client;
        this.messageId = (char) messageId;
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Returns the connection's config only if it is enabled, allows methodId and the connection's
     * invocationCount is below maxMethodInvocations; otherwise it returns null. When
     * includedMethods is present it is an allow-list and excludedMethods is ignored; otherwise
     * excludedMethods acts as a deny-list. Example: includedMethods {3, 7} with methodId 5 scans
     * to the end and returns null.
     */
    public static ConnectionTelemetryConfig getRetryPolicy(ClientConnection connection, BaseClient baseClient, int methodId) {
        ConnectionInfo connectionInfo = baseClient.connectionInfo;
        ConnectionTelemetryConfig config = connectionInfo == null ? null : connectionInfo.status;
        if (config != null && config.enabled) {
            int[] includedMethods = config.includedMethods;
            if (includedMethods != null) {
                int length = includedMethods.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        return null;
                    }
                    if (includedMethods[i] == methodId) {
                        break;
                    }
                    i++;
                }
            } else {
                int[] excludedMethods = config.excludedMethods;
                if (excludedMethods != null) {
                    for (int excluded : excludedMethods) {
                        if (excluded == methodId) {
                            return null;
                        }
                    }
                }
            }
            if (connection.invocationCount < config.maxMethodInvocations) {
                return config;
            }
            return null;
        }
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        ApiManager manager = this.client;
        if (manager.isTelemetryEnabled()) {
            TelemetryConfig rootConfig = (TelemetryConfig) TelemetryConfigManager.getInstance().config;
            // A missing root config does not stop telemetry; only an explicit false flag does.
            if (rootConfig == null || rootConfig.methodInvocationTelemetryEnabled) {
                CacheKey key = this.key;
                ClientConnection connection = (ClientConnection) manager.clients.get(key);
                if (connection != null) {
                    ApiClient apiClient = connection.client;
                    if (apiClient instanceof BaseClient) {
                        BaseClient baseClient = (BaseClient) apiClient;
                        long startTime = this.startTime;
                        int errorCode = 0;
                        // Timing can start as on only when a positive start time was recorded.
                        boolean recordTiming = startTime > 0L;
                        short methodKey = baseClient.methodKey;
                        int maxBatchSize;
                        int version;
                        int batchPeriodMillis;
                        if (rootConfig != null) {
                            recordTiming &= rootConfig.timingTelemetryEnabled;
                            batchPeriodMillis = rootConfig.batchPeriodMillis;
                            maxBatchSize = rootConfig.maxBatchSize;
                            version = rootConfig.version;
                            // The per-connection policy is used only when the client has
                            // connection info and is not connecting. If it returns null, no record
                            // is sent.
                            if (baseClient.connectionInfo != null && !baseClient.isConnecting()) {
                                ConnectionTelemetryConfig retryPolicy = getRetryPolicy(connection, baseClient, this.messageId);
                                if (retryPolicy == null) {
                                    return;
                                }
                                // Under the policy, timing follows the policy's flag instead of
                                // the root config's, and the batch size becomes the policy's
                                // invocation limit.
                                recordTiming = retryPolicy.timingEnabled && startTime > 0L;
                                maxBatchSize = retryPolicy.maxMethodInvocations;
                            }
                        } else {
                            batchPeriodMillis = 5000;
                            version = 0;
                            maxBatchSize = 100;
                        }
                        boolean isSuccessful = task.isSuccessful();
                        int duration = -1;
                        int statusCode;
                        // Success gives status 0 and error 0, cancellation gives 100 and -1, and
                        // an ApiStatusException gives its status code plus the connection error
                        // code, or -1 if there is none. Any other failure gives 101 and -1.
                        if (isSuccessful) {
                            statusCode = 0;
                        } else if (task.isCanceled()) {
                            errorCode = -1;
                            statusCode = 100;
                        } else {
                            Exception exception = task.getException();
                            if (exception instanceof ApiStatusException) {
                                Status status = ((ApiStatusException) exception).getStatus();
                                statusCode = status.a;
                                ConnectionResultInfo connectionResult = status.d;
                                if (connectionResult != null) {
                                    errorCode = connectionResult.errorCode;
                                } else {
                                    errorCode = -1;
                                }
                            } else {
                                statusCode = 101;
                                errorCode = -1;
                            }
                        }
                        long currentTimeMillis;
                        // Without timing, the start and completion times are set to 0 and duration
                        // stays -1. With timing, endTime 1000 and elapsedRealtime 1250 give a
                        // duration of 250.
                        if (recordTiming) {
                            long elapsedStart = this.endTime;
                            currentTimeMillis = System.currentTimeMillis();
                            duration = (int) (SystemClock.elapsedRealtime() - elapsedStart);
                        } else {
                            startTime = 0L;
                            currentTimeMillis = 0L;
                        }
                        char c = this.messageId;
                        InvocationRecord record = new InvocationRecord(c, statusCode, errorCode, startTime, currentTimeMillis, null, null, methodKey, duration);
                        InvocationMessage message = new InvocationMessage(record, version, batchPeriodMillis, maxBatchSize);
                        Handler handler = manager.handler;
                        // The message is handed to the handler and processed there as message 18.
                        handler.sendMessage(handler.obtainMessage(18, message));
                    }
                }
            }
        }
    }
}
