/*
 * Serializes an email-and-password sign-in request to a JSON string, always asking for a secure
 * token.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmailPasswordRequest implements JsonStringable {
    public String tenantId;
    public String captchaResponse;
    public String email;
    public String password;

    @Override
    public String toJson() throws JSONException {
        JSONObject obj0 = new JSONObject();
        obj0.put("email", this.email);
        obj0.put("password", this.password);
        obj0.put("returnSecureToken", true);
        String str = this.tenantId;
        // tenantId is sent only when set.
        if (str != null) {
            obj0.put("tenantId", str);
        }
        String str2 = this.captchaResponse;
        // A captcha response replaces the clientType field; without one, the client type is sent
        // as CLIENT_TYPE_ANDROID.
        if (str2 != null) {
            JsonFields.putString(obj0, "captchaResponse", str2);
        } else {
            obj0.put("clientType", "CLIENT_TYPE_ANDROID");
        }
        return obj0.toString();
    }
}
