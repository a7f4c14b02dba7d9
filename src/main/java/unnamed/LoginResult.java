/*
 * Holds the outcome of a login in final fields: an access token, an optional authentication token
 * and the sets of permissions granted and denied in this request. equals and hashCode both use all
 * four fields in the same order, so results with equal tokens and equal sets compare equal and
 * hash alike, as hash-based collections need.
 */
package unnamed;

import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResult {
   public final AccessToken accessToken;
   /**
    * The only field that may be null. equals, hashCode and toString each handle null here, while
    * the other three are dereferenced directly and must be non-null.
    */
   public final AuthenticationToken authenticationToken;
   public final Set recentlyDeniedPermissions;
   public final Set recentlyGrantedPermissions;

   public LoginResult(AccessToken accessToken, AuthenticationToken authenticationToken, Set recentlyGrantedPermissions, Set recentlyDeniedPermissions) {
      this.accessToken = accessToken;
      this.authenticationToken = authenticationToken;
      this.recentlyGrantedPermissions = recentlyGrantedPermissions;
      this.recentlyDeniedPermissions = recentlyDeniedPermissions;
   }

   public final boolean equals(Object obj) {
      // Identity returns true before any field is compared.
      if (this != obj) {
         if (obj instanceof LoginResult) {
            LoginResult loginResult = (LoginResult)obj;
            if (this.accessToken.equals(loginResult.accessToken)) {
               AuthenticationToken token = this.authenticationToken;
               AuthenticationToken otherToken = loginResult.authenticationToken;
               // The authentication token goes through Intrinsics.areEqual because it may be
               // null. The sets are compared with Set.equals, so element order does not matter.
               if (Intrinsics.areEqual(token, otherToken) && this.recentlyGrantedPermissions.equals(loginResult.recentlyGrantedPermissions) && this.recentlyDeniedPermissions.equals(loginResult.recentlyDeniedPermissions)) {
                  return true;
               }
            }
         }

         return false;
      }

      return true;
   }

   public final int hashCode() {
      // Fields are combined with multiplier 31 in order, and a null authentication token
      // contributes 0. With hashes access 1, auth 0, granted 2 and denied 3, the result is ((1*31
      // + 0)*31 + 2)*31 + 3 = 29856. Set.hashCode sums its elements' hashes, so element order has
      // no effect, matching Set.equals.
      int hashCode = this.accessToken.hashCode() * 31;
      AuthenticationToken token = this.authenticationToken;
      int tokenHash = 0;
      if (token != null) {
         tokenHash = token.hashCode();
      }

      return ((((hashCode + tokenHash) * 31) + this.recentlyGrantedPermissions.hashCode()) * 31) + this.recentlyDeniedPermissions.hashCode();
   }

   public final String toString() {
      AccessToken accessToken = this.accessToken;
      AuthenticationToken token = this.authenticationToken;
      Set granted = this.recentlyGrantedPermissions;
      Set denied = this.recentlyDeniedPermissions;
      StringBuilder sb = new StringBuilder();
      // A null authentication token prints as the text null.
      sb.append("LoginResult(accessToken=");
      sb.append(accessToken);
      sb.append(", authenticationToken=");
      sb.append(token);
      sb.append(", recentlyGrantedPermissions=");
      sb.append(granted);
      sb.append(", recentlyDeniedPermissions=");
      sb.append(denied);
      sb.append(")");
      return sb.toString();
   }
}
