/*
 * Reads colors, points and single floats from Lottie's streaming JsonReader and accepts several
 * JSON shapes for the same value. parsePoints delegates each element to parsePoint, and parsePoint
 * uses parseFloat for object fields. When one of them meets a token it does not recognize, it logs
 * a warning and returns without consuming that token.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class JsonValueParser {
    /**
     * Field names for a point object: a match on the first option sets x, a match on the second
     * sets y.
     */
    public static final NameOptions NAMES = NameOptions.of("", "");

    /**
     * Reads red, green and blue from an array, multiplies each by 255 and truncates, so 0.5
     * becomes 127. Any further elements are skipped, and alpha is always 255.
     */
    public static int parseColor(JsonReader jsonReader2) {
        jsonReader2.beginArray();
        int nextDouble = (int) (jsonReader2.nextDouble() * 255.0d);
        int nextDouble2 = (int) (jsonReader2.nextDouble() * 255.0d);
        int nextDouble3 = (int) (jsonReader2.nextDouble() * 255.0d);
        while (jsonReader2.hasNext()) {
            jsonReader2.skipValue();
        }
        jsonReader2.endArray();
        return Color.argb(255, nextDouble, nextDouble2, nextDouble3);
    }

    /**
     * Accepts a two-number array, an object with named fields, or two bare numbers, and multiplies
     * both coordinates by f. For example, [0.5, 2] with f = 2 gives (1, 4).
     */
    public static PointF parsePoint(JsonReader jsonReader2, float f) {
        int tokenKind = ProtoUtil.tokenKind(jsonReader2.peek());
        if (tokenKind != 0) {
            if (tokenKind == 2) {
                jsonReader2.beginObject();
                float x = 0.0f;
                float f2 = 0.0f;
                // Unknown names are skipped together with their values, and a missing field stays
                // 0.
                while (jsonReader2.hasNext()) {
                    int selectName = jsonReader2.selectName(NAMES);
                    if (selectName != 0) {
                        if (selectName != 1) {
                            jsonReader2.skipName();
                            jsonReader2.skipValue();
                        } else {
                            f2 = parseFloat(jsonReader2);
                        }
                    } else {
                        x = parseFloat(jsonReader2);
                    }
                }
                jsonReader2.endObject();
                return new PointF(x * f, f2 * f);
            } else if (tokenKind == 6) {
                float nextDouble = (float) jsonReader2.nextDouble();
                float nextDouble2 = (float) jsonReader2.nextDouble();
                // For bare numbers no array is opened here, so the rest of the enclosing container
                // is skipped.
                while (jsonReader2.hasNext()) {
                    jsonReader2.skipValue();
                }
                return new PointF(nextDouble * f, nextDouble2 * f);
            } else {
                Logger3.warn("Unknown point starts with " + StringUtils2.describe(jsonReader2.peek()));
                return null;
            }
        }
        jsonReader2.beginArray();
        float nextDouble3 = (float) jsonReader2.nextDouble();
        float nextDouble4 = (float) jsonReader2.nextDouble();
        while (jsonReader2.peek() != 2) {
            jsonReader2.skipValue();
        }
        jsonReader2.endArray();
        return new PointF(nextDouble3 * f, nextDouble4 * f);
    }

    public static ArrayList parsePoints(JsonReader jsonReader2, float f) {
        ArrayList arrayList = new ArrayList();
        jsonReader2.beginArray();
        // parsePoints opens each inner array before parsePoint reads it and closes it afterwards,
        // so parsePoint sees the numbers directly.
        while (jsonReader2.peek() == 1) {
            jsonReader2.beginArray();
            arrayList.add(parsePoint(jsonReader2, f));
            jsonReader2.endArray();
        }
        jsonReader2.endArray();
        return arrayList;
    }

    /**
     * Takes a number directly, or the first element of an array with the rest skipped; any other
     * token returns 0.
     */
    public static float parseFloat(JsonReader jsonReader2) {
        float nextDouble;
        int peek = jsonReader2.peek();
        int tokenKind = ProtoUtil.tokenKind(peek);
        if (tokenKind != 0) {
            if (tokenKind == 6) {
                nextDouble = (float) jsonReader2.nextDouble();
            } else {
                Logger3.warn("Unknown value for token of type " + StringUtils2.describe(peek));
                return 0.0f;
            }
        } else {
            jsonReader2.beginArray();
            nextDouble = (float) jsonReader2.nextDouble();
            while (jsonReader2.hasNext()) {
                jsonReader2.skipValue();
            }
            jsonReader2.endArray();
        }
        return nextDouble;
    }
}
