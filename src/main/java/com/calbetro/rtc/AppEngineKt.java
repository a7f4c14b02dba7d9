/*
 * Shared message helpers: formatting a Date as a UTC ISO-8601 timestamp, generating message ids,
 * and turning a JSON object into an AppMessage. parseMessage takes a fresh id from newMessageId
 * when the JSON has none, so the counter is state shared by every caller in the process.
 */
package com.calbetro.rtc;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;

public final class AppEngineKt {
    /**
     * Process-wide counter; incrementAndGet gives each call its own value across threads, so two
     * ids made in the same millisecond still differ.
     */
    private static final AtomicLong messageCounter;
    private static final String MESSAGE_TYPE = "calbetro.message";
    private static final String GIFT_TYPE = "calbetro.gift";

    static {
        messageCounter = new AtomicLong(0);
    }

    static final String isoInstant(Date date) {
        // A new formatter per call keeps a SimpleDateFormat, which is not thread-safe, from being
        // shared; the literal Z is only correct because the zone is set to UTC next.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = simpleDateFormat.format(date);
        return format;
    }

    // Id built from the current time and a running counter, both in base 36.
    static final String newMessageId() {
        long milliseconds = System.currentTimeMillis();
        CharsKt.checkRadix(36);
        // For example, a time of 36 ms gives "10" and counter value 1 gives "1", producing
        // "m_10_1".
        String objectId = Long.toString(milliseconds, 36);
        long randomValue = messageCounter.incrementAndGet();
        CharsKt.checkRadix(36);
        String randomId = Long.toString(randomValue, 36);
        return "m_" + objectId + "_" + randomId;
    }

    static final AppMessage parseMessage(JSONObject json, AppRemoteUser user) {
        JSONObject data = json.optJSONObject("data");
        String id = json.optString("id");
        // optString yields an empty string for a missing id, so both absent and empty ids get a
        // generated one.
        if (id.length() == 0) {
            id = newMessageId();
        }
        // has() keeps a missing text as null instead of turning it into a string.
        String text = json.has("text") ? json.optString("text") : null;
        Map map = null;
        // Without a data object the map stays null rather than empty; keys keep the JSONObject
        // iteration order in the LinkedHashMap.
        if (data != null) {
            Iterator<String> it = data.keys();
            Iterator keyIterator = SequencesKt.asSequence(it).iterator();
            LinkedHashMap values = new LinkedHashMap();
            while (keyIterator.hasNext()) {
                Object next = keyIterator.next();
                String key = (String) next;
                values.put(key, data.opt(key));
            }
            map = values;
        }
        // The timestamp is the local time of parsing, not any time carried in the JSON.
        return new AppMessage(id, text, map, user, new Date());
    }
}
