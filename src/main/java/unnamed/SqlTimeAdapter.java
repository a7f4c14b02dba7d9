/*
 * Gson adapter that converts java.sql.Time to and from a string in the 12-hour pattern hh:mm:ss a,
 * mapping JSON null to null in both directions. FACTORY supplies a new adapter only when the raw
 * type is Time. Each adapter keeps one SimpleDateFormat, which reads and writes share under the
 * adapter's own monitor.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** Adapter for {@link java.sql.Time}. */
public final class SqlTimeAdapter extends TypeAdapter {
  public static final AdapterFactory FACTORY =
      new AdapterFactory() {
        @Override
        public final TypeAdapter create(Gson gson, TypeToken typeToken) {
          // Returning null declines other types, so Gson can try other factories.
          return typeToken.getRawType() == Time.class ? new SqlTimeAdapter() : null;
        }
      };

  /**
   * SimpleDateFormat is not thread-safe, so every use below synchronizes on this adapter.
   */
  public final SimpleDateFormat timeFormat =
      new SimpleDateFormat("hh:mm:ss a");

  private SqlTimeAdapter() {}

  @Override
  public Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String s = in.nextString();
    synchronized (this) {
      // Restoring the time zone in finally undoes any zone change the parse makes to the shared
      // formatter.
      TimeZone originalTimeZone = timeFormat.getTimeZone();
      try {
        Date date = timeFormat.parse(s);
        return new Time(date.getTime());
      } catch (ParseException e) {
        // The message names the failing string and the JSON path of the value just read.
        throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(), e);
      } finally {
        timeFormat.setTimeZone(originalTimeZone);
      }
    }
  }

  @Override
  public void write(JsonWriter out, Object o) throws IOException {
    Time value = (Time) o;
    // A null Time is written as JSON null.
    if (value == null) {
      out.nullValue();
    } else {
      String timeString;
      synchronized (this) {
        timeString = timeFormat.format(value);
      }
      out.value(timeString);
    }
  }
}
