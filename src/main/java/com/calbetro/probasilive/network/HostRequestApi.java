package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.HostModels;

import unnamed.ApiCall;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Host ↔ agency request endpoints. */
public interface HostRequestApi {

    // ── Host side ─────────────────────────────────────────────────
    @GET("host-request/agencies")
    ApiCall<HostModels.AgenciesResponse> agencies(@Query("q") String q);

    @GET("host-request/status")
    ApiCall<HostModels.StatusResponse> status();

    /**
     * Form-encoded with agency_id and live_type fields.
     */
    @FormUrlEncoded
    @POST("host-request/send")
    ApiCall<HostModels.SimpleResponse> send(@Field("agency_id") String agencyId,
                                            @Field("live_type") String liveType);

    /**
     * Takes no parameters and sends no body.
     */
    @POST("host-request/remove")
    ApiCall<HostModels.SimpleResponse> remove();

    // ── Agency side ───────────────────────────────────────────────
    @GET("agency-center/overview")
    ApiCall<HostModels.AgencyOverview> overview();

    @GET("agency-center/requests")
    ApiCall<HostModels.AgencyRequestsResponse> agencyRequests();

    /**
     * The request id goes into the path, and the decision is sent as the form field action.
     */
    @FormUrlEncoded
    @POST("agency-center/requests/{id}/decide")
    ApiCall<HostModels.SimpleResponse> decide(@Path("id") String id,
                                              @Field("action") String action);

    /**
     * Filtered by search text q and the from and to strings, which are sent unformatted.
     */
    @GET("agency-center/hosts")
    ApiCall<HostModels.HostsResponse> hosts(@Query("q") String q,
                                            @Query("from") String from,
                                            @Query("to") String to);

    @GET("agency-center/host-cards")
    ApiCall<HostModels.HostCardsResponse> hostCards(@Query("q") String q);

    /**
     * Takes the same q, from and to filters as hosts.
     */
    @GET("agency-center/history")
    ApiCall<HostModels.HistoryResponse> history(@Query("q") String q,
                                                @Query("from") String from,
                                                @Query("to") String to);

    /**
     * The host to remove is sent as the form field user_id.
     */
    @FormUrlEncoded
    @POST("agency-center/hosts/remove")
    ApiCall<HostModels.SimpleResponse> removeHost(@Field("user_id") String userId);
}
