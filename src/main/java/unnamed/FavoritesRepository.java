/*
 * Reads the JSON mask catalogue from the app's assets into the two static lists, at most once per
 * process after a successful read. load is synchronized, so concurrent callers wait for the first
 * one. The new lists are assigned only after every entry has parsed, so a failure part way through
 * leaves the earlier lists in place.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The mask catalogue of the MASK tab: its header groups and its masks, read once from the bundled
 * calbetro_beauty/masks.json ({"headers": [..], "masks": [{"key", "label", "tags": [..], "thumb",
 * "stickers": [..]}]}). A missing or broken catalogue leaves both lists empty, and is tried again on
 * the next load.
 */
public final class FavoritesRepository {
    public static final FavoritesRepository INSTANCE = new FavoritesRepository();
    public static List<String> headers = new ArrayList<>();
    public static List<MaskItem> items = new ArrayList<>();
    public static boolean loaded;

    public synchronized void load() {
        Context ctx = BackgroundLoader.appContext;
        // With no app context yet, nothing is read and loaded stays false. loaded is also left
        // false when parsing throws, so a later call tries again.
        if (loaded || ctx == null) {
            return;
        }
        try (InputStream in = ctx.getAssets().open("calbetro_beauty/masks.json")) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies the asset through an 8 KB buffer. read returns -1 at the end of the stream,
            // which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            JSONObject root = new JSONObject(bytes.toString("UTF-8"));
            ArrayList<String> headerList = new ArrayList<>();
            JSONArray h = root.optJSONArray("headers");
            // A missing headers array (or a missing tags, stickers or masks array below) gives an
            // empty list rather than an error.
            for (int i = 0; h != null && i < h.length(); i++) {
                headerList.add(h.getString(i));
            }
            ArrayList<MaskItem> itemList = new ArrayList<>();
            JSONArray m = root.optJSONArray("masks");
            for (int i = 0; m != null && i < m.length(); i++) {
                JSONObject o = m.getJSONObject(i);
                ArrayList<String> tags = new ArrayList<>();
                JSONArray t = o.optJSONArray("tags");
                for (int j = 0; t != null && j < t.length(); j++) {
                    tags.add(t.getString(j));
                }
                ArrayList<Sticker> stickers = new ArrayList<>();
                JSONArray s = o.optJSONArray("stickers");
                for (int j = 0; s != null && j < s.length(); j++) {
                    stickers.add(new Sticker(s.getString(j)));
                }
                // label falls back to key and thumb to null. A mask without "key" makes getString
                // throw, which abandons the whole load through the catch.
                itemList.add(new MaskItem(o.getString("key"), o.optString("label", o.getString("key")), tags, o.optString("thumb", null), stickers));
            }
            headers = headerList;
            items = itemList;
            loaded = true;
        } catch (Exception ignored) {
        }
    }
}
