package unnamed;

import java.util.Map;

/** Stands for Google Analytics for Firebase's upload result callback: the response of a batch upload, or the error that ended it. */
public interface UploadCallback {
    void onUploadComplete(String appId, int status, Throwable error, byte[] response, Map headers);
}
