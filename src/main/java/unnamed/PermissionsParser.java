/*
 * Splits the permission entries of a JSON response into granted, declined and expired lists, and
 * returns them in a ParametersBuilder as first, second and third.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PermissionsParser {
    public static ParametersBuilder parsePermissions(JSONObject json) throws JSONException {
        // getJSONObject and getJSONArray throw JSONException when permissions or its data array is
        // missing, and the exception propagates to the caller.
        JSONArray data = json.getJSONObject("permissions").getJSONArray("data");
        List<String> granted = new ArrayList();
        List<String> declined = new ArrayList();
        List<String> expired = new ArrayList();
        int length = data.length();

        for (int i = 0; i < length; i++) {
            JSONObject item = data.optJSONObject(i);
            String perm = item.optString("permission");
            // optString yields an empty string for a missing field, so entries with no permission
            // name are skipped, as is the installed entry.
            if (!perm.equals("") && !perm.equals("installed")) {
                String status = item.optString("status");
                if (status != null) {
                    // The hashCode switch only narrows the candidates; the equals check inside
                    // each case decides, and any other status leaves the entry out of all three
                    // lists.
                    switch (status.hashCode()) {
                        case 280295099:
                            if (status.equals("granted")) {
                                granted.add(perm);
                                continue;
                            }
                            break;
                        case 568196142:
                            if (status.equals("declined")) {
                                declined.add(perm);
                                continue;
                            }
                            break;
                        case -1309235419:
                            if (status.equals("expired")) {
                                expired.add(perm);
                                continue;
                            }
                            break;
                    }
                }
            }
        }

        ParametersBuilder parms = new ParametersBuilder((byte) 28);
        parms.first = granted;
        parms.second = declined;
        parms.third = expired;

        return parms;
    }
}
