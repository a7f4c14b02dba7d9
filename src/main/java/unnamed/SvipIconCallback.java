/*
 * Retrofit callback for an SVIP request that writes two decorations onto the voice room activity:
 * avatarUrl gets the tier's special icon gift image and nickName gets its welcome message color.
 * Every path through onFailure and onResponse assigns both fields. A failed, empty or non-SVIP
 * reply therefore clears values left from an earlier call instead of keeping them.
 */
package unnamed;

import android.util.Log;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.MySvipResponse;
import com.calbetro.probasilive.network.room.model.SvipTierModel;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

    public final class SvipIconCallback implements Callback {
        
        public final Voice_room_Activity activity;
        public SvipIconCallback(Voice_room_Activity voice_room_Activity) {
            this.activity = voice_room_Activity;
        }

        @Override
        public final void onFailure(Call call, Throwable t) {
                        // Clear the SVIP decorations on failure
                        activity.avatarUrl       = null;
                        activity.nickName = null;
                        // The failure is logged under the VoiceRoomSVIP tag with its stack trace.
                        Log.e("VoiceRoomSVIP", "Failed to fetch SVIP special icon data", t);
        }

        @Override
        public final void onResponse(Call apicall, retrofit2.Response apiResponse) {
            Response response = apiResponse.raw();
            Object obj = apiResponse.body();
                    // isSuccessful checks for an HTTP 2xx status, but the body can still be null,
                    // and that case is treated as a failure too.
                    if (response.isSuccessful() && obj != null) {
                            MySvipResponse svipResp = (MySvipResponse) obj;
                            // Three app-level checks follow: the reply's success flag, hasSvip,
                            // and a non-null data object. Failing any one of them clears both
                            // fields.
                            if (svipResp.isSuccess() && svipResp.hasSvip() && svipResp.getData() != null) {
                                SvipTierModel tier = svipResp.getData().getCurrentSvip();
                                if (tier != null) {
                                    // avatarUrl = special icon gift image, only when enabled and non-empty
                                    boolean svipXYFoxReady = tier.getSpecialIconStatus() == 1
                                            && tier.getSpecialIconGiftImage() != null
                                            && !tier.getSpecialIconGiftImage().isEmpty();
                                    // For example, status 1 with a non-empty image sets that
                                    // image, while status 0 or an empty string sets null.
                                    activity.avatarUrl = svipXYFoxReady ? tier.getSpecialIconGiftImage() : null;

                                    // nickName = welcome message color, only when enabled and non-empty
                                    boolean svipXYWelcome = tier.getWelcomeMessageStatus() == 1
                                            && tier.getWelcomeMessageColor() != null
                                            && !tier.getWelcomeMessageColor().isEmpty();
                                    // The color is filtered the same way on its own, so one field
                                    // can be set while the other is null.
                                    activity.nickName = svipXYWelcome ? tier.getWelcomeMessageColor() : null;
                                } else {
                                    // tier data missing
                                    activity.avatarUrl = null;
                                    activity.nickName = null;
                                }
                            } else {
                                // no SVIP
                                activity.avatarUrl = null;
                                activity.nickName = null;
                            }
                    } else {
                        // unsuccessful response or empty body
                        activity.avatarUrl = null;
                        activity.nickName = null;
                    }
        }
    }
