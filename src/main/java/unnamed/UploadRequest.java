package unnamed;

import java.util.Map;

/** Stands for Google Analytics for Firebase's upload request: the address a batch goes to and the headers sent with it. */
public final class UploadRequest {
    public final String url;
    public final Map headers;

    public UploadRequest(String url, Map headers) {
        this.url = url;
        this.headers = headers;
    }
}
