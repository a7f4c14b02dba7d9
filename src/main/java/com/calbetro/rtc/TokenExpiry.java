/*
 * Reads the exp claim from a JWT payload and turns it into a warning delay. It splits out the
 * payload segment, base64url-decodes it with its own decoder and finds exp with a regex, without
 * parsing the JSON or checking the signature.
 */
package com.calbetro.rtc;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class TokenExpiry {
   public static final long WARN_BEFORE_MS = 30000L;
   public static final TokenExpiry INSTANCE = new TokenExpiry();
   private static final Pattern EXP = Pattern.compile("\"exp\"\\s*:\\s*([0-9]+(?:\\.[0-9]+)?)");

   private TokenExpiry() {
   }

   public final Long expiresAtMs(String jwt) {
      if (jwt != null) {
         // Fewer than two segments means there is no payload, so the result is null.
         List parts = StringsKt.split(jwt, new char[]{'.'}, false, 0);
         if (parts.size() >= 2) {
            byte[] payload = this.decodeBase64Url((String)parts.get(1));
            if (payload != null) {
               String json = new String(payload, Charsets.UTF_8);
               Matcher matcher = EXP.matcher(json);
               if (matcher.find(0)) {
                  String value = matcher.group(1);
                  Double result = StringsKt.toDoubleOrNull(value);

                  if (result != null && result > (double)0) {
                     // exp counts seconds; fractions survive, e.g. 12.5 becomes 12500 ms, and zero
                     // or a negative value gives null.
                     return (long) (result * 1000.0);
                  }
               }
            }
         }
      }

      return null;
   }

   public final Long warnDelayMs(String jwt, long nowMs) {
      Long expiresAt = this.expiresAtMs(jwt);
      Long warnAt;
      if (expiresAt != null) {
         long exp = expiresAt;
         // The warning fires 30 s before expiry, clamped at 0: exp 100000 and now 60000 give
         // 10000, while now 80000 gives 0.
         warnAt = (exp - 30000L - nowMs) < 0L ? 0L : exp - 30000L - nowMs;
      } else {
         warnAt = null;
      }

      return warnAt;
   }

   public final byte[] decodeBase64Url(String s) {
      // drop trailing padding
      int end = s.length();
      while (end > 0 && s.charAt(end - 1) == '=') {
         end--;
      }

      String t = s.substring(0, end);
      // Standard base64 characters are mapped to the URL-safe alphabet, so both forms decode.
      String v = t.replace('+', '-');
      String u = v.replace('/', '_');
      ByteArrayOutputStream out = new ByteArrayOutputStream(u.length() * 3 / 4);
      final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
      int accumulator = 0;
      int bitCount = 0;

      for(int i = 0; i < u.length(); ++i) {
         int digit = alphabet.indexOf(u.charAt(i));
         // Any character outside the alphabet makes the whole decode fail with null.
         if (digit < 0) {
            return null;
         }

         accumulator = accumulator << 6 | digit;
         // bitCount holds the undecoded bits left over; e.g. the first digit leaves 6, and the
         // second makes 12, writes the top 8 and leaves 4. Shifting out high int bits is harmless
         // because only the low 14 bits are read.
         if (bitCount + 6 >= 8) {
            bitCount -= 2;
            out.write(accumulator >> bitCount & 0xff);
         } else {
            bitCount += 6;
         }
      }

      // Fewer than 8 leftover bits at the end are dropped.
      return out.toByteArray();
   }
}
