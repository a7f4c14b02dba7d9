/*
 * Decides whether a connection error should be retried: only the AUTO proxy setting retries, and
 * only when the text of the error chain looks like a network problem and not an auth or state
 * problem.
 */
package com.calbetro.rtc;

import java.util.regex.Pattern;

public final class ProxyPolicy {
   public static final ProxyPolicy INSTANCE = new ProxyPolicy();
   private static final Pattern NOT_NETWORK = Pattern.compile("401|403|unauthori[sz]ed|forbidden|permission|invalid token|token is expired|not allowed|already", Pattern.CASE_INSENSITIVE);
   private static final Pattern NETWORK = Pattern.compile("time[d ]?out|timeout|network|transport|\\bice\\b|connection|connect|unreachable|socket|peer", Pattern.CASE_INSENSITIVE);

   private ProxyPolicy() {
   }

   public final boolean isRetryable(String message) {
      // Auth terms veto retry even when network terms are present, e.g. "socket timeout 403" gives
      // false and "connection reset" gives true.
      return !NOT_NETWORK.matcher(message).find() && NETWORK.matcher(message).find();
   }

   public final boolean shouldRetry(AppCloudProxy proxy, Throwable err) {
      if (proxy != AppCloudProxy.AUTO) {
         return false;
      } else {
         // Class names go into the text too, so a ConnectException with a null message still
         // matches "connect".
         StringBuilder sb = new StringBuilder();
         Throwable cur = err;

         while(true) {
            if (cur == null) {
               return this.isRetryable(sb.toString());
            }

            Throwable e = cur;
            String message = e.getMessage();
            sb.append(e.getClass().getSimpleName()).append(' ').append(message != null ? message : "").append(' ');
            Throwable cause = e.getCause();
            Throwable next;
            // A throwable that is its own cause ends the walk.
            if (cause != e) {
               next = cause;
            } else {
               next = null;
            }

            cur = next;
         }
      }
   }
}
