/*
 * Retrofit calls for both sides of the host–agency link. On the host side, a host searches
 * agencies, sends or withdraws a request and checks its status. On the agency side, an agency
 * reviews requests, lists and removes hosts and reads history. Each method returns an unexecuted
 * Call, which HostRequestRepository.enqueue can run and unwrap.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.HostModels;

import retrofit2.Call;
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
    Call<HostModels.AgenciesResponse> agencies(@Query("q") String q);

    @GET("host-request/status")
    Call<HostModels.StatusResponse> status();

    /**
     * Form-encoded, so agency_id and live_type travel in the POST body, and Retrofit omits a field
     * whose value is null.
     */
    @FormUrlEncoded
    @POST("host-request/send")
    Call<HostModels.SimpleResponse> send(@Field("agency_id") String agencyId,
                                            @Field("live_type") String liveType);

    @POST("host-request/remove")
    Call<HostModels.SimpleResponse> remove();

    // ── Agency side ───────────────────────────────────────────────
    @GET("agency-center/overview")
    Call<HostModels.AgencyOverview> overview();

    @GET("agency-center/requests")
    Call<HostModels.AgencyRequestsResponse> agencyRequests();

    /**
     * The id fills the path segment and must be non-null, because Retrofit rejects a null path
     * value. The action travels as a form field.
     */
    @FormUrlEncoded
    @POST("agency-center/requests/{id}/decide")
    Call<HostModels.SimpleResponse> decide(@Path("id") String id,
                                              @Field("action") String action);

    /**
     * Retrofit drops a null q, from or to from the query, so each filter is optional for the
     * caller.
     */
    @GET("agency-center/hosts")
    Call<HostModels.HostsResponse> hosts(@Query("q") String q,
                                            @Query("from") String from,
                                            @Query("to") String to);

    @GET("agency-center/host-cards")
    Call<HostModels.HostCardsResponse> hostCards(@Query("q") String q);

    @GET("agency-center/history")
    Call<HostModels.HistoryResponse> history(@Query("q") String q,
                                                @Query("from") String from,
                                                @Query("to") String to);

    @FormUrlEncoded
    @POST("agency-center/hosts/remove")
    Call<HostModels.SimpleResponse> removeHost(@Field("user_id") String userId);
}
