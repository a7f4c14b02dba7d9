package com.calbetro.rtc;

import java.security.SecureRandom;
import java.util.List;

import unnamed.ArraysUtil;
import unnamed.GroupList;
import unnamed.IndexedGroup;
import unnamed.MatchResultImpl;
import unnamed.RegexPattern;
import unnamed.ReplacementRef;
import unnamed.StringUtil;

/**
 * The steps run in a fixed order; each pattern sees the text left by the steps before it.
 */
public final class DiagScrubber {
  public static final DiagScrubber INSTANCE = new DiagScrubber();
  /**
   * A new salt each process, so uid hashes match within one run but not across runs.
   */
  private static final long salt = (new SecureRandom()).nextLong();
  private static final String E1;
  private static final String E2;
  private static final String E3;
  private static final List<IndexedGroup> ENGINE;
  private static final RegexPattern JWT;
  private static final RegexPattern URL_QUERY;
  private static final RegexPattern SECRET;
  private static final RegexPattern PERSONAL;
  private static final RegexPattern UID;

  private DiagScrubber() {
  }

  /**
   * Replaces engine names, drops tokens, URL queries, secrets and personal fields,
   * and turns uid values into short salted hashes. Result is capped at 1000 chars.
   */
  public final String scrub(final String text) {
    String s = text;

    // Specific names come before bare ones. "livekit.org.webrtc" becomes "rtc"; if bare "livekit"
    // ran first, the result would be "engine.org.rtc".
    for (IndexedGroup pair : ENGINE) {
      RegexPattern re = (RegexPattern)pair.a;
      String repl = (String)pair.b;
      s = re.e(s, repl);
    }

    // Tokens go before the key=value rules, so a bare token with no key is still removed.
    s = JWT.e(s, "[token]");
    s = URL_QUERY.d(s, DiagScrubber::redactUrlQuery);
    s = SECRET.d(s, DiagScrubber::redactSecret);
    s = PERSONAL.d(s, DiagScrubber::redactPersonal);
    s = UID.d(s, DiagScrubber::hashUid);
    // Longer output is cut to 1000 chars.
    return s.length() > 1000 ? StringUtil.K(1000, s) : s;
  }

  private final String hash(String v) {
    // Each char is XORed in, then the hash is multiplied by the 64-bit FNV prime; overflow wraps.
    long h = salt ^ -7046029254386353131L;
    int i = 0;

    for (int length = v.length(); i < length; ++i) {
      char c = v.charAt(i);
      h = (h ^ (long)c) * 1099511628211L;
    }

    // toHexString drops leading zeros, so a short hex is kept whole. "1f2e3d4c5b6a7980" gives
    // "6a7980".
    String hex = Long.toHexString(h);
    byte digits = 6;
    int hexLength = hex.length();
    int take = Math.min(digits, hexLength);
    hexLength = hex.length();
    String suffix = hex.substring(hexLength - take);
    return suffix;
  }

  private static final CharSequence redactUrlQuery(ReplacementRef match) {
    Object base = ((GroupList)((MatchResultImpl)match).a()).get(1);
    return base + "?[redacted]";
  }

  private static final CharSequence redactSecret(ReplacementRef match) {
    MatchResultImpl result = (MatchResultImpl)match;
    Object key = ((GroupList)result.a()).get(1);
    Object separator = ((GroupList)result.a()).get(2);
    // Key and separator keep their case and spacing; only the value is replaced.
    return "" + key + separator + "[redacted]";
  }

  private static final CharSequence redactPersonal(ReplacementRef match) {
    MatchResultImpl result = (MatchResultImpl)match;
    Object key = ((GroupList)result.a()).get(1);
    Object separator = ((GroupList)result.a()).get(2);
    return "" + key + separator + "[redacted]";
  }

  private static final CharSequence hashUid(ReplacementRef match) {
    MatchResultImpl result = (MatchResultImpl)match;
    Object key = ((GroupList)result.a()).get(1);
    Object separator = ((GroupList)result.a()).get(2);
    // Group 3 is the value; "uid=42" becomes "uid=#" followed by six hex digits at most.
    String hashed = INSTANCE.hash((String)((GroupList)result.a()).get(3));
    return "" + key + separator + "#" + hashed;
  }

  static {
    E1 = "livekit";
    E2 = "webrtc";
    E3 = "agora";
    IndexedGroup[] engines = new IndexedGroup[]{new IndexedGroup(new RegexPattern("(?i)io\\.livekit\\.android"), "engine"), new IndexedGroup(new RegexPattern("(?i)livekit\\.org\\.webrtc"), "rtc"), new IndexedGroup(new RegexPattern("(?i)org\\.webrtc"), "rtc"), new IndexedGroup(new RegexPattern("(?i)livekit"), "engine"), new IndexedGroup(new RegexPattern("(?i)webrtc"), "rtc"), new IndexedGroup(new RegexPattern("(?i)agora"), "vendor")};
    ENGINE = ArraysUtil.e(engines);
    JWT = new RegexPattern("\\beyJ[\\w-]{6,}\\.[\\w-]{6,}\\.[\\w-]{6,}\\b");
    URL_QUERY = new RegexPattern("(?i)\\b((?:https?|wss?)://[^\\s?#\"']+)\\?[^\\s\"']*");
    // A quoted value is redacted whole, spaces included. An unquoted one ends at whitespace or , ;
    // & ) } ].
    SECRET = new RegexPattern("(?i)\\b(token|access_token|secret|password|key|authorization)(\\s*[=:]\\s*)(\"[^\"]*\"|[^\\s,;&)}\\]]+)");
    // Also takes a {...} value, up to the first closing brace.
    PERSONAL = new RegexPattern("(?i)\\b(name|displayName|metadata|attributes|userName|nickname)(\\s*[=:]\\s*)(\"[^\"]*\"|\\{[^}]*\\}|[^\\s,;)}\\]]+)");
    UID = new RegexPattern("(?i)\\b(uid|localUid|identity|userId|viewer uid)(\\s*[=:]\\s*)([^\\s,;)}\\]]+)");
  }
}
