/*
 * Single-method contract that turns one string into an UpdateProfileRequest.
 */
package unnamed;

import com.calbetro.probasilive.network.model.ApiModels;

public interface ProfileRequestFactory {
    ApiModels.UpdateProfileRequest buildUpdateProfileRequest(String str);
}
