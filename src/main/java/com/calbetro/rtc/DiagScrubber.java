/*
 * Rewrites diagnostic text so that engine names, tokens, URL queries, secrets and personal fields
 * are replaced. scrub applies the engine renames in list order, then each pattern in a fixed
 * sequence, and finally caps the length at 1000 chars. Uid values become a short hash whose salt
 * is drawn once when the class loads, so a repeated uid gets the same tag within that process.
 */
package com.calbetro.rtc;

import java.security.SecureRandom;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class DiagScrubber {
  public static final DiagScrubber INSTANCE = new DiagScrubber();
  private static final long salt = (new SecureRandom()).nextLong();
  private static final String E1;
  private static final String E2;
  private static final String E3;
  private static final List<Pair<Regex, String>> ENGINE;
  private static final Regex JWT;
  private static final Regex URL_QUERY;
  private static final Regex SECRET;
  private static final Regex PERSONAL;
  private static final Regex UID;

  private DiagScrubber() {
  }

  /**
   * Replaces engine names, drops tokens, URL queries, secrets and personal fields,
   * and turns uid values into short salted hashes. Result is capped at 1000 chars.
   */
  public final String scrub(final String text) {
    String s = text;

    // Order matters here. The package-qualified patterns run before the bare words, so
    // "io.livekit.android" becomes "engine" rather than "io.engine.android", and
    // "livekit.org.webrtc" becomes "rtc" rather than "engine.rtc".
    for (Pair<Regex, String> pair : ENGINE) {
      Regex re = pair.getFirst();
      String repl = pair.getSecond();
      s = re.replace(s, repl);
    }

    s = JWT.replace(s, "[token]");
    s = URL_QUERY.replace(s, DiagScrubber::redactUrlQuery);
    s = SECRET.replace(s, DiagScrubber::redactSecret);
    s = PERSONAL.replace(s, DiagScrubber::redactPersonal);
    // Keeps the key and separator, so "uid=42" becomes "uid=#" followed by up to six hex digits.
    s = UID.replace(s, DiagScrubber::hashUid);
    return s.length() > 1000 ? StringsKt.take(s, 1000) : s;
  }

  private final String hash(String v) {
    // Xor-multiply hash over the UTF-16 chars, seeded by mixing the salt into a fixed start value.
    long h = salt ^ -7046029254386353131L;
    int i = 0;

    for (int length = v.length(); i < length; ++i) {
      char c = v.charAt(i);
      h = (h ^ (long)c) * 1099511628211L;
    }

    // toHexString drops leading zeros, so a short hex string gives fewer than six digits.
    // Otherwise the last six are kept, so "1a2b3c4d5e6f7a8b" gives "6f7a8b".
    String hex = Long.toHexString(h);
    byte digits = 6;
    int hexLength = hex.length();
    int take = Math.min(digits, hexLength);
    hexLength = hex.length();
    String suffix = hex.substring(hexLength - take);
    return suffix;
  }

  private static final CharSequence redactUrlQuery(MatchResult match) {
    Object base = match.getGroupValues().get(1);
    return base + "?[redacted]";
  }

  private static final CharSequence redactSecret(MatchResult match) {
    MatchResult result = match;
    Object key = result.getGroupValues().get(1);
    Object separator = result.getGroupValues().get(2);
    return "" + key + separator + "[redacted]";
  }

  private static final CharSequence redactPersonal(MatchResult match) {
    MatchResult result = match;
    Object key = result.getGroupValues().get(1);
    Object separator = result.getGroupValues().get(2);
    return "" + key + separator + "[redacted]";
  }

  private static final CharSequence hashUid(MatchResult match) {
    MatchResult result = match;
    Object key = result.getGroupValues().get(1);
    Object separator = result.getGroupValues().get(2);
    String hashed = INSTANCE.hash(result.getGroupValues().get(3));
    return "" + key + separator + "#" + hashed;
  }

  static {
    E1 = "livekit";
    E2 = "webrtc";
    E3 = "agora";
    Pair<Regex, String>[] engines = new Pair[]{new Pair(new Regex("(?i)io\\.livekit\\.android"), "engine"), new Pair(new Regex("(?i)livekit\\.org\\.webrtc"), "rtc"), new Pair(new Regex("(?i)org\\.webrtc"), "rtc"), new Pair(new Regex("(?i)livekit"), "engine"), new Pair(new Regex("(?i)webrtc"), "rtc"), new Pair(new Regex("(?i)agora"), "vendor")};
    ENGINE = CollectionsKt.listOf(engines);
    JWT = new Regex("\\beyJ[\\w-]{6,}\\.[\\w-]{6,}\\.[\\w-]{6,}\\b");
    URL_QUERY = new Regex("(?i)\\b((?:https?|wss?)://[^\\s?#\"']+)\\?[^\\s\"']*");
    // A quoted value is redacted whole, spaces included. An unquoted one may start with an auth
    // scheme word (Bearer, Basic, Digest) and a space, and then ends at whitespace or , ; & ) } ].
    SECRET = new Regex("(?i)\\b(token|access_token|secret|password|key|authorization)(\\s*[=:]\\s*)(\"[^\"]*\"|(?:(?:Bearer|Basic|Digest)\\s+)?[^\\s,;&)}\\]]+)");
    // Unlike SECRET, a braced value such as metadata={...} is redacted whole, up to the first
    // closing brace.
    PERSONAL = new Regex("(?i)\\b(name|displayName|metadata|attributes|userName|nickname)(\\s*[=:]\\s*)(\"[^\"]*\"|\\{[^}]*\\}|[^\\s,;)}\\]]+)");
    // Group 3 is the value that hashUid replaces. "viewer uid" matches only with exactly one space
    // between the words.
    UID = new Regex("(?i)\\b(uid|localUid|identity|userId|viewer uid)(\\s*[=:]\\s*)([^\\s,;)}\\]]+)");
  }
}
