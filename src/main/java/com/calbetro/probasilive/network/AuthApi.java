/*
 * Declares the Retrofit endpoints for sign-in, tokens, app config and the signed-in user's own
 * profile, posts, photos and avatar, plus a few per-user lookups. Each method only describes a
 * request, with paths relative to the client's base URL. Nothing is sent until the returned Call
 * is enqueued or executed, as AuthRepository does. Several endpoints share a reply type, so a list
 * can be redrawn straight from an upload or delete answer.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;


/** Sign-in, session, config and own-profile endpoints ({@link ApiClient#auth()}). */
public interface AuthApi {

    /**
     * Platform and version go out as query parameters, so the server can answer per build.
     */
    @GET("app/config")
    Call<ApiModels.AppConfig> getAppConfig(@Query("platform") String platform, @Query("version") int version);

    @POST("auth/firebase-login")
    Call<ApiModels.AuthResponse> firebaseLogin(@Body ApiModels.FirebaseLoginRequest body);

    @POST("auth/refresh")
    Call<ApiModels.TokenResponse> refresh(@Body ApiModels.RefreshRequest body);

    /**
     * Keyed by install id rather than by session, so it works before sign-in; AuthRepository
     * passes PushRegistrar.installId.
     */
    @GET("auth/last-provider")
    Call<ApiModels.LastProviderResponse> lastProvider(@Query("installId") String installId);

    /**
     * AuthRepository sends the refresh token and install id here; it clears the local session
     * whatever this returns.
     */
    @POST("auth/logout")
    Call<ApiModels.SimpleResponse> logout(@Body ApiModels.LogoutRequest body);

    @GET("auth/me")
    Call<ApiModels.MeResponse> getMe();

    /**
     * Has no body, so the session's token is the only thing that identifies the user.
     */
    @POST("auth/heartbeat")
    Call<ApiModels.SimpleResponse> heartbeat();

    @POST("auth/fcm-token")
    Call<ApiModels.SimpleResponse> updateFcmToken(@Body ApiModels.FcmTokenRequest body);

    @POST("auth/location")
    Call<ApiModels.SimpleResponse> updateLocation(@Body ApiModels.LocationRequest body);

    @PATCH("users/me/profile")
    Call<ApiModels.MeResponse> updateProfile(@Body ApiModels.UpdateProfileRequest body);

    @GET("users/{id}/profile")
    Call<ApiModels.PublicProfileResponse> getUserProfile(@Path("id") String userId);

    @GET("users/me/posts")
    Call<ApiModels.PostsResponse> posts();

    /**
     * A single multipart part carries the file; the reply is the same PostsResponse as posts(),
     * the refreshed list.
     */
    @Multipart
    @POST("users/me/posts")
    Call<ApiModels.PostsResponse> uploadPost(@Part MultipartBody.Part file);

    @DELETE("users/me/posts/{key}")
    Call<ApiModels.PostsResponse> deletePost(@Path("key") String key);

    @GET("users/me/photos")
    Call<ApiModels.AlbumResponse> profilePhotos();

    /**
     * The index in the path picks the album slot, which deleteProfilePhoto addresses the same way.
     */
    @Multipart
    @POST("users/me/photos/{index}")
    Call<ApiModels.AlbumResponse> uploadProfilePhoto(@Path("index") int index, @Part MultipartBody.Part file);

    @DELETE("users/me/photos/{index}")
    Call<ApiModels.AlbumResponse> deleteProfilePhoto(@Path("index") int index);

    @Multipart
    @POST("users/me/avatar")
    Call<ApiModels.AvatarResponse> uploadAvatar(@Part MultipartBody.Part file);

    @Multipart
    @POST("uploads/image")
    Call<ApiModels.ImageUpload> uploadImage(@Part MultipartBody.Part file);

    /**
     * Paged by page and limit query values.
     */
    @GET("users/{id}/resellers")
    Call<ApiModels.ResellerListResponse> getResellers(@Path("id") String userId, @Query("page") int page,
                                                        @Query("limit") int limit);

    /** A user's supporters over a period (daily, weekly or monthly): the top three, then the rest. */
    @GET("users/{id}/supporters")
    Call<ApiModels.SupportersResponse> supporters(@Path("id") String userId, @Query("period") String period);

    /**
     * Same path and verb as ChatService#block.
     */
    @POST("users/{id}/block")
    Call<ApiModels.BlockResponse> blockUser(@Path("id") String userId);

    @GET("users/{id}/block-status")
    Call<ApiModels.BlockResponse> blockStatus(@Path("id") String userId);
}
