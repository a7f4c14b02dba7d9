/*
 * Builds topic strings by putting "m." in front of the Facebook SDK's configured domain or its
 * gaming domain.
 */
package unnamed;

import com.facebook.FacebookSdk;

import java.util.Arrays;

public abstract class MessageTopics {
    public static final String getPrimaryTopic() {
        return String.format("m.%s", Arrays.copyOf(new Object[]{FacebookSdk.getFacebookDomain()}, 1));
    }

    public static final String getSecondaryTopic() {
        return String.format("m.%s", Arrays.copyOf(new Object[]{FacebookSdk.getFacebookGamingDomain()}, 1));
    }
}
