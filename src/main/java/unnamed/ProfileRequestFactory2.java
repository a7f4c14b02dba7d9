/*
 * Builds a profile update request from an int country value.
 */
package unnamed;

import com.calbetro.probasilive.network.model.ApiModels;

public interface ProfileRequestFactory2 {
    ApiModels.UpdateProfileRequest buildUpdateRequest(int country);
}
