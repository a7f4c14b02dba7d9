package unnamed;

import com.google.gson.Gson;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody$Companion$toRequestBody$1;

public final class JsonRequestBodyConverter implements Transformer {
  public static final MediaType JSON_MEDIA_TYPE;
    static {
        JSON_MEDIA_TYPE = MediaType.Companion.a("application/json; charset=UTF-8");
    }

  public final Gson gson;
  public final ValueAdapter adapter;

  public JsonRequestBodyConverter(Gson p, ValueAdapter q) {
    this.gson = p;
    this.adapter = q;
  }

  @Override
  public final Object transform(Object value) {
    var unboundBuffer = new SegmentedBuffer();
    var writerToUtf8Sink = new OutputStreamWriter(
        new SegmentedBufferOutputStream(unboundBuffer),
        StandardCharsets.UTF_8
    );
    var jsonWriter = this.gson.newJsonWriter(writerToUtf8Sink);
    this.adapter.write(jsonWriter, value);
    jsonWriter.close();
    ImmutableBytes content = unboundBuffer.readBytes(unboundBuffer.size);
    return new RequestBody$Companion$toRequestBody$1(JsonRequestBodyConverter.JSON_MEDIA_TYPE, content);
  }
}
