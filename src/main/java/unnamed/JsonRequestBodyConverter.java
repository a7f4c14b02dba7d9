/*
 * Turns an object into an OkHttp JSON request body. It writes the value with a Gson TypeAdapter
 * into an in-memory okio buffer as UTF-8, then wraps the resulting bytes with the JSON media type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.ByteString;

public final class JsonRequestBodyConverter implements Transformer {
  public static final MediaType JSON_MEDIA_TYPE;
    static {
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    }

  public final Gson gson;
  public final TypeAdapter adapter;

  public JsonRequestBodyConverter(Gson p, TypeAdapter q) {
    this.gson = p;
    this.adapter = q;
  }

  @Override
  public final Object transform(Object value) {
    try {
    var unboundBuffer = new Buffer();
    var writerToUtf8Sink = new OutputStreamWriter(
        unboundBuffer.outputStream(),
        StandardCharsets.UTF_8
    );
    var jsonWriter = this.gson.newJsonWriter(writerToUtf8Sink);
    this.adapter.write(jsonWriter, value);
    // Closing the writer flushes the UTF-8 stream writer, so the buffer holds every byte before it
    // is read.
    jsonWriter.close();
    ByteString content = unboundBuffer.readByteString(unboundBuffer.size());
    return RequestBody.create(content, JsonRequestBodyConverter.JSON_MEDIA_TYPE);
    } catch (IOException e) {
      // transform declares no checked exception, so I/O failures surface as UncheckedIOException.
      throw new UncheckedIOException(e);
    }
  }
}
