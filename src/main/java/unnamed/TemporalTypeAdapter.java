/*
 * A Gson TypeAdapter that reads and writes either LocalDateTime (kind 0) or OffsetTime (any other
 * kind) as a JSON object, and hands each part to one of two inner adapters. For kind 0,
 * firstAdapter handles the "date" LocalDate and secondAdapter the "time" LocalTime. For other
 * kinds, firstAdapter handles "time" and secondAdapter the "offset" ZoneOffset. Reading and
 * writing use the same field names, so anything write produces can be read back.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.time.ZoneOffset;

public final class TemporalTypeAdapter extends TypeAdapter {
    /**
     * 0 selects LocalDateTime, and every other value selects OffsetTime, with the adapter roles as
     * in read and write.
     */
    public final byte kind;
    public final TypeAdapter secondAdapter;
    public final TypeAdapter firstAdapter;

    public TemporalTypeAdapter(TypeAdapter firstAdapter, TypeAdapter secondAdapter, byte kind) {
        this.kind = kind;
        this.firstAdapter = firstAdapter;
        this.secondAdapter = secondAdapter;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        byte kind = this.kind;
        TypeAdapter secondAdapter = this.secondAdapter;
        TypeAdapter firstAdapter = this.firstAdapter;
        switch (kind) {
            case 0:
                jsonReader.beginObject();
                LocalTime time = null;
                LocalDate temporal = null;
                // Fields can arrive in any order, unknown names are skipped, and a repeated name
                // keeps its last value.
                while (jsonReader.peek() != JsonToken.END_OBJECT) {
                    String nextName = jsonReader.nextName();
                    if (!nextName.equals("date")) {
                        if (!nextName.equals("time")) {
                            jsonReader.skipValue();
                        } else {
                            time = (LocalTime) secondAdapter.read(jsonReader);
                        }
                    } else {
                        temporal = (LocalDate) firstAdapter.read(jsonReader);
                    }
                }
                jsonReader.endObject();
                // Presence is checked only after the whole object has been consumed, so an object
                // that lacks "date" or "time" is rejected here.
                JsonFieldChecks.requirePresent(temporal, "date", jsonReader);
                LocalDate localDate = temporal;
                JsonFieldChecks.requirePresent(time, "time", jsonReader);
                LocalTime localTime = time;
                return LocalDateTime.of(localDate, localTime);
            default:
                jsonReader.beginObject();
                ZoneOffset obj = null;
                LocalTime temporal2 = null;
                // Same loop as above, but for the "time" and "offset" fields.
                while (jsonReader.peek() != JsonToken.END_OBJECT) {
                    String nextName2 = jsonReader.nextName();
                    if (!nextName2.equals("offset")) {
                        if (!nextName2.equals("time")) {
                            jsonReader.skipValue();
                        } else {
                            temporal2 = (LocalTime) firstAdapter.read(jsonReader);
                        }
                    } else {
                        obj = (ZoneOffset) secondAdapter.read(jsonReader);
                    }
                }
                jsonReader.endObject();
                // Both "time" and "offset" must have been present.
                JsonFieldChecks.requirePresent(temporal2, "time", jsonReader);
                LocalTime localTime2 = temporal2;
                JsonFieldChecks.requirePresent(obj, "offset", jsonReader);
                ZoneOffset zoneOffset = obj;
                return OffsetTime.of(localTime2, zoneOffset);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        byte kind = this.kind;
        TypeAdapter secondAdapter = this.secondAdapter;
        TypeAdapter firstAdapter = this.firstAdapter;
        switch (kind) {
            case 0:
                // In this branch obj must be a LocalDateTime, and in the other an OffsetTime; a
                // mismatch fails on the cast.
                LocalDateTime localDateTime = (LocalDateTime) obj;
                jsonWriter.beginObject();
                // Writes an object of the form {"date": ..., "time": ...} in that order, though
                // read accepts either order.
                jsonWriter.name("date");
                firstAdapter.write(jsonWriter, localDateTime.toLocalDate());
                jsonWriter.name("time");
                secondAdapter.write(jsonWriter, localDateTime.toLocalTime());
                jsonWriter.endObject();
                return;
            default:
                OffsetTime offsetTime = (OffsetTime) obj;
                jsonWriter.beginObject();
                // Writes "time" before "offset", each part through its own inner adapter.
                jsonWriter.name("time");
                firstAdapter.write(jsonWriter, offsetTime.toLocalTime());
                jsonWriter.name("offset");
                secondAdapter.write(jsonWriter, offsetTime.getOffset());
                jsonWriter.endObject();
                return;
        }
    }
}
