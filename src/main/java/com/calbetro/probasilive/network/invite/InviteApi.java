package com.calbetro.probasilive.network.invite;

import android.content.Context;

import com.calbetro.probasilive.network.ApiClient;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ApiCall;
import unnamed.Body;
import unnamed.EncodedName;
import unnamed.Get;
import unnamed.Multipart;
import unnamed.Part;
import unnamed.Post;
import unnamed.QueryMap;

public interface InviteApi {

    /**
     * Builds the interface from the shared ApiClient for this context, so every endpoint below
     * uses its settings.
     */
    static InviteApi of(Context context) {
        return ApiClient.get(context).create(InviteApi.class);
    }

    @Get("referral/summary")
    ApiCall<ReferralSummaryResponse> getReferralSummary(
            @EncodedName("user_id") String userId,
            @EncodedName("time_period") String timePeriod
    );

    @Get("referral/invitees")
    ApiCall<ReferralListResponse> getMyReferrals(@QueryMap Map<String, Object> params);

    @Get("referral/tasks")
    ApiCall<ReferralTasksResponse> getReferralTasks();

    @Get("referral/ranking")
    ApiCall<IncomeRankingResponse> getIncomeRanking(@EncodedName("limit") int limit);

    @Get("referral/templates")
    ApiCall<InviteTemplateListResponse> getInviteTemplates();

    /**
     * Multipart upload: user_id goes as its own RequestBody form part beside the image part, so
     * callers must wrap both before calling.
     */
    @Multipart
    @Post("referral/templates/upload")
    ApiCall<SimpleResponse> uploadCustomTemplate(
            @Part("user_id") RequestBody userId,
            @Part MultipartBody.Part imagePart
    );

    @Get("referral/templates/mine")
    ApiCall<InviteTemplateListResponse> getMySharedTemplates(@EncodedName("user_id") String userId);

    /**
     * Body maps are sent as given, and nothing here checks their key names or value types. The
     * same applies to the claim call below.
     */
    @Post("referral/templates/share")
    ApiCall<SimpleResponse> trackTemplateShare(@Body Map<String, Object> body);

    @Post("referral/claim")
    ApiCall<SimpleResponse> claimReferralReward(@Body Map<String, Object> body);
}
