package unnamed;

import android.util.Log;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.MySvipResponse;
import com.calbetro.probasilive.network.room.model.SvipTierModel;

import okhttp3.Response;

    public final class SvipIconCallback implements ResponseCallback {
        
        public final Voice_room_Activity activity;
        public SvipIconCallback(Voice_room_Activity voice_room_Activity) {
            this.activity = voice_room_Activity;
        }

        @Override
        public final void onFailure(ApiCall call, Throwable t) {
                        // Clear the SVIP decorations on failure
                        activity.foxFaceUrl       = null;
                        activity.nickNameBordarUrl = null;
                        Log.e("VoiceRoomSVIP", "Failed to fetch SVIP special icon data", t);
        }

        @Override
        public final void onResponse(ApiCall apicall, retrofit2.Response apiResponse) {
            Response response = apiResponse.raw();
            Object obj = apiResponse.body();
                    if (response.F0 && obj != null) {
                            MySvipResponse svipResp = (MySvipResponse) obj;
                            if (svipResp.isSuccess() && svipResp.hasSvip() && svipResp.getData() != null) {
                                SvipTierModel tier = svipResp.getData().getCurrentSvip();
                                if (tier != null) {
                                    // foxFaceUrl = special icon gift image, only when enabled and non-empty
                                    boolean svipXYFoxReady = tier.getSpecialIconStatus() == 1
                                            && tier.getSpecialIconGiftImage() != null
                                            && !tier.getSpecialIconGiftImage().isEmpty();
                                    activity.foxFaceUrl = svipXYFoxReady ? tier.getSpecialIconGiftImage() : null;

                                    // nickNameBordarUrl = welcome message color, only when enabled and non-empty
                                    boolean svipXYWelcome = tier.getWelcomeMessageStatus() == 1
                                            && tier.getWelcomeMessageColor() != null
                                            && !tier.getWelcomeMessageColor().isEmpty();
                                    activity.nickNameBordarUrl = svipXYWelcome ? tier.getWelcomeMessageColor() : null;
                                } else {
                                    // tier data missing
                                    activity.foxFaceUrl = null;
                                    activity.nickNameBordarUrl = null;
                                }
                            } else {
                                // no SVIP
                                activity.foxFaceUrl = null;
                                activity.nickNameBordarUrl = null;
                            }
                    } else {
                        // unsuccessful response or empty body
                        activity.foxFaceUrl = null;
                        activity.nickNameBordarUrl = null;
                    }
        }
    }
