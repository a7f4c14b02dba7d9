/*
 * Retrofit endpoints under app-admin/ for an admin console. They cover a dashboard overview and
 * detail by date range, paged listings and per-user statements, a user page, and user edits:
 * profile, role, status, diamonds, device bans, avatar and store items. Withdrawal review is here
 * as well. Most writes send a free-form Map body through the configured converter and return a
 * shared ActionResult; avatar upload is the multipart exception. Path values such as kind and id
 * go into the URL, and from and to are passed as given strings.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.AdminCenterModels;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.PATCH;

public interface AdminCenterApi {

    @GET("app-admin/overview")
    Call<AdminCenterModels.Overview> overview(
        @Query("from") String from, @Query("to") String to);

    @GET("app-admin/detail/{kind}")
    Call<AdminCenterModels.Detail> detail(
        @Path("kind") String kind,
        @Query("from") String from,
        @Query("to") String to,
        @Query("page") int page);

    @GET("app-admin/list/{kind}")
    Call<AdminCenterModels.ListPage> list(
        @Path("kind") String kind,
        @Query("q") String q,
        @Query("filter") String filter,
        @Query("page") int page);

    /**
     * The statement is selected by the userId path segment, while filter and page work as in list.
     */
    @GET("app-admin/statement/{userId}")
    Call<AdminCenterModels.Statement> statement(
        @Path("userId") String userId,
        @Query("from") String from,
        @Query("to") String to,
        @Query("filter") String filter,
        @Query("page") int page);

    @GET("app-admin/users/{id}")
    Call<AdminCenterModels.UserPage> user(@Path("id") String id);

    @PATCH("app-admin/users/{id}")
    Call<AdminCenterModels.ActionResult> editProfile(
        @Path("id") String id, @Body Map<String, Object> body);

    @POST("app-admin/users/{id}/role")
    Call<AdminCenterModels.ActionResult> setRole(
        @Path("id") String id, @Body Map<String, Object> body);

    @POST("app-admin/users/{id}/status")
    Call<AdminCenterModels.ActionResult> setStatus(
        @Path("id") String id, @Body Map<String, Object> body);

    @POST("app-admin/users/{id}/diamonds")
    Call<AdminCenterModels.ActionResult> diamonds(
        @Path("id") String id, @Body Map<String, Object> body);

    @POST("app-admin/users/{id}/device-ban")
    Call<AdminCenterModels.ActionResult> deviceBan(
        @Path("id") String id, @Body Map<String, Object> body);

    /**
     * A MultipartBody.Part carries its own form name and headers, so the caller must build the
     * part with the field name the server expects.
     */
    @Multipart
    @POST("app-admin/users/{id}/avatar")
    Call<AdminCenterModels.ActionResult> setAvatar(
        @Path("id") String id, @Part MultipartBody.Part file);

    @DELETE("app-admin/users/{id}/avatar")
    Call<AdminCenterModels.ActionResult> removeAvatar(@Path("id") String id);

    @POST("app-admin/users/{id}/store")
    Call<AdminCenterModels.ActionResult> sendItem(
        @Path("id") String id, @Body Map<String, Object> body);

    /**
     * The user id is a string path segment, but itemId is an int formatted into the URL.
     */
    @DELETE("app-admin/users/{id}/store/{itemId}")
    Call<AdminCenterModels.ActionResult> removeItem(
        @Path("id") String id, @Path("itemId") int itemId);

    @GET("app-admin/withdrawals/{id}")
    Call<AdminCenterModels.WithdrawDetail> withdraw(@Path("id") String id);

    @POST("app-admin/withdrawals/{id}/decide")
    Call<AdminCenterModels.ActionResult> decideWithdraw(
        @Path("id") String id, @Body Map<String, Object> body);
}
