/*
 * Adds a MultipartBody.Part to the builder's multipart body and skips a null part instead of
 * failing.
 */
package unnamed;

import okhttp3.MultipartBody;

public abstract class MultipartRequestBuilder {

    public void addPart(RequestBuilder builder, Object partObj) {
        MultipartBody.Part part = (MultipartBody.Part) partObj;
        if (part != null) builder.multipartBuilder.addPart(part);
    }
}
