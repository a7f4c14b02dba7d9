package com.calbetro.rtc

import org.json.JSONObject

/** A gift event parsed from a channel message. */
data class AppGiftEvent(
    val txId: String, val giftId: String, val giftName: String, val imageUrl: String,
    val coinPrice: Int, val sender: String, val receiver: String, val quantity: Int,
) {
    companion object {
        /** Parse a gift event; returns null if it is not a recognized gift event. */
        @JvmStatic
        fun tryParse(bs: ByteArray): AppGiftEvent? = try {
            // Bytes are decoded as UTF-8, and text that is not JSON returns null.
            val o = JSONObject(String(bs, Charsets.UTF_8))
            // A missing "type" reads as an empty string and yields null; a missing required key
            // throws and also yields null. coinPrice falls back to 0 and quantity to 1.
            if (o.optString("type") != "calbetro.gift") null
            else o.getJSONObject("gift").let { g ->
                AppGiftEvent(o.getString("txId"), g.getString("id"), g.getString("name"),
                    g.getString("imageUrl"), g.optInt("coinPrice", 0),
                    o.getString("sender"), o.getString("receiver"), o.optInt("quantity", 1))
            }
        } catch (e: Exception) { null }
    }
}
