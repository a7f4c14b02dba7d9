/*
 * Signs every outgoing OkHttp request before it is sent. It reads a device key and an HMAC key
 * from NativeKeys and refuses to proceed if either is empty. It then builds a payload from the
 * request body, a seconds timestamp, the upper-cased method and the encoded path plus query, and
 * attaches its HMAC-SHA256 hex digest. The device key, the platform, the timestamp and the
 * signature are added as headers on a rebuilt request.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.security.NativeKeys;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import unnamed.FocusHelper;
import unnamed.Logger2;
import unnamed.StringUtils2;

public class SecurityInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String DEVICE_KEY =  NativeKeys.deviceKey();
        String HMAC_KEY =NativeKeys.hmacKey();
        // Throwing IOException makes OkHttp fail the call, so it reaches the caller's onFailure
        // and no unsigned request is sent.
        if (DEVICE_KEY.isEmpty() || HMAC_KEY.isEmpty()) {
            FocusHelper.warn("Security layer unavailable");
            throw new IOException("Security layer unavailable");
        }
        // Whole seconds since the epoch: 1,700,000,000,123 ms becomes "1700000000".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String method = original.method();
        // Encoded forms are used, so the signed text matches the bytes actually sent on the wire.
        String path = original.url().encodedPath();
        String query = original.url().encodedQuery();
        String body = bodyToString(original.body());

        // The query is appended only when present and non-empty: "/rooms/5/members" with
        // "page=1&limit=20" becomes "/rooms/5/members?page=1&limit=20", and with no query it stays
        // "/rooms/5/members".
        String signedPath = query != null && !query.isEmpty()
                ? path + "?" + query
                : path;
        // Combines the body text with the "timestamp.METHOD.path" string using "." as the
        // separator; a GET has an empty body string.
        String payload = StringUtils2.join(
                ".",
                body,
                new StringBuilder(timestamp + "." + method.toUpperCase() + "." + signedPath)
        );
        // The same timestamp string is both signed and sent in x-timestamp, so the two always
        // agree.
        String signature = hmacSha256(HMAC_KEY, payload);
        Request.Builder builder = original.newBuilder();
        // header() replaces any existing value with the same name instead of adding a second one.
        builder.header("x-device-key", DEVICE_KEY);
        builder.header("x-platform", "android");
        builder.header("x-timestamp", timestamp);
        builder.header("x-signature", signature);
        Request request = new Request(builder);
        return chain.proceed(request);
    }

    private String bodyToString(RequestBody body) throws IOException {
        // Bodyless requests such as GET contribute an empty string.
        if (body == null) {
            return "";
        }
        MediaType contentType = body.contentType();
        String mediaType = contentType == null ? "" : contentType.toString();
        // Multipart bodies, such as file uploads, are signed as an empty body and are never read
        // here.
        if (mediaType.startsWith("multipart/")) {
            return "";
        }

        Buffer buffer = new Buffer();
        // Writes the whole body into memory to read it as UTF-8 text, so large non-multipart
        // bodies are copied in full.
        body.writeTo(buffer);
        return buffer.readString(StandardCharsets.UTF_8);
    }

    private String hmacSha256(String secret, String data) throws IOException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");

            SecretKeySpec secretKey = new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256");

            mac.init(secretKey);

            byte[] hash = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hexString = new StringBuilder(2 * hash.length);
            // Each byte becomes two lowercase hex digits. The 32-byte SHA-256 output gives 64
            // characters; for example, byte 0xA3 gives 'a' then '3'. Masking with 0xF discards the
            // sign extension of negative bytes.
            for (byte b : hash) {
                hexString.append(Character.forDigit((b >> 4) & 0xF, 16));
                hexString.append(Character.forDigit((b & 0xF), 16));
            }
            return hexString.toString();
        } catch (Exception e) {
            // On failure the error is logged and null is returned instead of being thrown.
            Logger2.logError("Could not create request signature", e);
            return null;
        }
    }
}
