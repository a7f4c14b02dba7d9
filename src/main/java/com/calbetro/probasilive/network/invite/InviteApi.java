/*
 * Declares the referral and invite endpoints as a Retrofit interface. Callers obtain an instance
 * through of(Context) and run the returned Call objects themselves. Each endpoint has its own
 * response model in this package, and the upload, share-tracking and claim endpoints all share
 * SimpleResponse.
 */
package com.calbetro.probasilive.network.invite;

import android.content.Context;

import com.calbetro.probasilive.network.ApiClient;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface InviteApi {

    /**
     * Calls ApiClient.get(context).create(...) on every invocation, so any base URL and client
     * setup come from ApiClient; hold the result if many calls are made.
     */
    static InviteApi of(Context context) {
        return ApiClient.get(context).create(InviteApi.class);
    }

    @GET("referral/summary")
    Call<ReferralSummaryResponse> getReferralSummary(
            @Query("user_id") String userId,
            @Query("time_period") String timePeriod
    );

    /**
     * Every map entry becomes a query parameter named by its key, so callers choose the paging or
     * filter keys without this interface changing.
     */
    @GET("referral/invitees")
    Call<ReferralListResponse> getMyReferrals(@QueryMap Map<String, Object> params);

    @GET("referral/tasks")
    Call<ReferralTasksResponse> getReferralTasks();

    @GET("referral/ranking")
    Call<IncomeRankingResponse> getIncomeRanking(@Query("limit") int limit);

    @GET("referral/templates")
    Call<InviteTemplateListResponse> getInviteTemplates();

    /**
     * Sends a multipart form in which user_id is a plain part; the image part has no name here, so
     * the MultipartBody.Part passed in must carry its own form name and filename.
     */
    @Multipart
    @POST("referral/templates/upload")
    Call<SimpleResponse> uploadCustomTemplate(
            @Part("user_id") RequestBody userId,
            @Part MultipartBody.Part imagePart
    );

    @GET("referral/templates/mine")
    Call<InviteTemplateListResponse> getMySharedTemplates(@Query("user_id") String userId);

    /**
     * The map is serialized as the JSON request body, so its keys must match what the server
     * expects.
     */
    @POST("referral/templates/share")
    Call<SimpleResponse> trackTemplateShare(@Body Map<String, Object> body);

    @POST("referral/claim")
    Call<SimpleResponse> claimReferralReward(@Body Map<String, Object> body);
}
