package unnamed;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Stands for retrofit's internal RequestBuilder, as its parameter handlers fill it: the multipart body being built, or the request's body. */
public class RequestBuilder {
    public MultipartBody.Builder multipartBuilder;
    public RequestBody body;
}
