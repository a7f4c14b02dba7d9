/*
 * Graph API callback whose tag picks what to do with the held value. Tag 0 copies access-token
 * fields from the response JSON into an AccessTokenState. Tags 1 and 2 delete the stored files of
 * a list of pending items, or of one item, once the server reports success. Any other tag passes
 * the response to profile-picture logging.
 */
package unnamed;

import com.calbetro.probasilive.network.FacebookSignInHelper;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentUtility;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

// Handles a Graph response; the tag selects which action runs on the held value.
public final class GraphResponseHandler implements GraphRequest.Callback {
    public final byte tag;
    public final Object value;

    public GraphResponseHandler(Object value, byte tag) {
        super();
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final void onCompleted(GraphResponse resp) {
        switch (tag) {
            // Missing keys fall back to the optString and optInt defaults, so a reply without a
            // field overwrites it with an empty or zero value; only graph_domain defaults to null.
            // A null body leaves the state untouched.
            case 0:
                AccessTokenState tokenState = (AccessTokenState)value;
                JSONObject tokenJson = resp.getJSONObject();
                if (tokenJson != null) {
                    tokenState.accessToken = tokenJson.optString("access_token");
                    tokenState.expiresAt = tokenJson.optInt("expires_at");
                    tokenState.expiresIn = tokenJson.optInt("expires_in");
                    tokenState.dataAccessExpirationTime = tokenJson.optLong("data_access_expiration_time");
                    tokenState.graphDomain = tokenJson.optString("graph_domain", (String)null);
                }

                return;
            case 1:
                ArrayList items = (ArrayList)value;

                // Files are deleted only when there is no error and the body's success flag is
                // true. A missing success key throws JSONException, which is swallowed, so nothing
                // is deleted.
                try {
                    if (resp.getError() == null) {
                        JSONObject json = resp.getJSONObject();
                        if (json != null) {
                            boolean success = json.getBoolean("success");
                            if (success) {
                                Iterator iterator = items.iterator();

                                while(iterator.hasNext()) {
                                    InstrumentUtility.deleteFile(((PendingItem)iterator.next()).key);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                }

                return;
            case 2:
                // Same success check as tag 1, for a single pending item.
                PendingItem request = (PendingItem)value;

                try {
                    if (resp.getError() == null) {
                        JSONObject json = resp.getJSONObject();
                        if (json != null) {
                            boolean success = json.getBoolean("success");
                            if (success) {
                                InstrumentUtility.deleteFile(request.key);
                            }
                        }
                    }
                } catch (JSONException e) {
                }

                return;
            default:
                // The held value is only null-checked; it is not passed to the logging call.
                if ((FocusHelper)value != null) {
                    FacebookSignInHelper.logProfilePicture(resp.getJSONObject(), resp);
                }

        }
    }
}
