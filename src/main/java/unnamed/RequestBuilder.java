package unnamed;

import okhttp3.MultipartBody;

/** Stands for retrofit's internal RequestBuilder, as its parameter handlers fill it: the multipart body being built. */
public class RequestBuilder {
    public MultipartBody.Builder body;
}
