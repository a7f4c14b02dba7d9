/*
 * Picks whether and why diagnostics should be captured, and tidies free-text reasons. decide only
 * answers while the torch flag is on. It ranks an app-given reason first, then detected problems,
 * then a teammate's remote request, and otherwise returns null.
 */
package com.calbetro.rtc;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class DiagPolicy {
  public static final String PROBLEM_FALLBACK = "fallback";
  public static final String PROBLEM_SELF_TEST = "selftest_failed";
  public static final String PROBLEM_JOIN = "join_failed";
  public static final String PROBLEM_ENCODER = "encoder_error";
  public static final String PROBLEM_NO_FRAMES = "no_frames";
  public static final String PROBLEM_RECONNECTS = "reconnects";
  public static final int REPEATED_RECONNECTS = 3;
  public static final String TRIGGER_APP = "app_requested";
  public static final String TRIGGER_REMOTE = "remote_enabled";
  public static final String TRIGGER_PROBLEM = "auto_problem";
  public static final DiagPolicy INSTANCE = new DiagPolicy();

  private DiagPolicy() {}

  public final String cleanReason(final String r) {
    // Any character outside letters, digits, space and ._-+/(),:# becomes a space, so "bad\nfeed!"
    // ends as "bad feed" after trimming. The result is cut to 64 chars, and an empty result falls
    // back to "app".
    Pattern pattern = Pattern.compile("[^A-Za-z0-9 ._\\-+/(),:#]");
    String replaced = pattern.matcher(r).replaceAll(" ");
    String cleaned = StringsKt.take(StringsKt.trim((CharSequence) replaced).toString(), 64);
    return cleaned.length() == 0 ? "app" : cleaned;
  }

  public final Pair<String, String> decide(boolean torchOn, String appReason, Set<String> problems, int reconnects, boolean teammateOn) {
    if (torchOn) {
      if (appReason != null) {
        return new Pair<>("app_requested", appReason);
      }
      Set<String> p = problems;
      if (reconnects >= 3) {
        // The copy leaves the caller's set unchanged while adding the reconnects problem once the
        // count reaches 3.
        LinkedHashSet<String> withReconnects = new LinkedHashSet<>(MapsKt.mapCapacity(problems.size() + 1));
        withReconnects.addAll(problems);
        withReconnects.add("reconnects");
        p = withReconnects;
      }
      if (!p.isEmpty()) {
        // Sorting gives a stable detail string. For example, {no_frames, join_failed} with 3
        // reconnects becomes "join_failed,no_frames,reconnects", which is then capped at 64 chars.
        return new Pair<>("auto_problem", StringsKt.take(CollectionsKt.joinToString(CollectionsKt.sorted(p), ",", "", "", -1, "...", null), 64));
      }
      if (teammateOn) {
        // A remote request carries no detail string.
        return new Pair<>("remote_enabled", null);
      }
    }
    return null;
  }
}
