/*
 * Sets one method argument as the request body: addPart converts the value with the stored
 * converter and stores the result on the builder, with the method and parameter index named in any
 * error.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.RequestBody;
import retrofit2.Converter;

public final class ParameterBodyConverter extends MultipartRequestBuilder {
    public final Method method;
    public final int parameterIndex;
    public final Converter converter;

    public ParameterBodyConverter(Method method, int parameterIndex, Converter converter) {
        this.method = method;
        this.parameterIndex = parameterIndex;
        this.converter = converter;
    }

    @Override
    public final void addPart(RequestBuilder requestBuilder, Object value) {
        int i = this.parameterIndex;
        Method method = this.method;
        // A null argument fails at once instead of sending no body.
        if (value == null) {
            throw ParameterErrors.parameterError(method, i, "Body parameter value must not be null.");
        }
        RequestBody requestBody2;
        try {
            requestBody2 = (RequestBody) this.converter.convert(value);
            requestBuilder.body = requestBody2;
        } catch (IOException e) {
            // Converter IOExceptions become parameter errors that keep the cause.
            throw ParameterErrors.parameterErrorWithCause(method, e, i, "Unable to convert " + value + " to RequestBody");
        }
    }
}
