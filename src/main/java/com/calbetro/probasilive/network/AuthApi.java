package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.ApiCall;

/** Sign-in, session, config and own-profile endpoints ({@link ApiClient#auth()}). */
public interface AuthApi {

    @GET("app/config")
    ApiCall<ApiModels.AppConfig> getAppConfig(@Query("platform") String platform, @Query("version") int version);

    @POST("auth/firebase-login")
    ApiCall<ApiModels.AuthResponse> firebaseLogin(@Body ApiModels.FirebaseLoginRequest body);

    @POST("auth/refresh")
    ApiCall<ApiModels.TokenResponse> refresh(@Body ApiModels.RefreshRequest body);

    @GET("auth/last-provider")
    ApiCall<ApiModels.LastProviderResponse> lastProvider(@Query("installId") String installId);

    @POST("auth/logout")
    ApiCall<ApiModels.SimpleResponse> logout(@Body ApiModels.LogoutRequest body);

    @GET("auth/me")
    ApiCall<ApiModels.MeResponse> getMe();

    @POST("auth/heartbeat")
    ApiCall<ApiModels.SimpleResponse> heartbeat();

    @POST("auth/fcm-token")
    ApiCall<ApiModels.SimpleResponse> updateFcmToken(@Body ApiModels.FcmTokenRequest body);

    @POST("auth/location")
    ApiCall<ApiModels.SimpleResponse> updateLocation(@Body ApiModels.LocationRequest body);

    @PATCH("users/me/profile")
    ApiCall<ApiModels.MeResponse> updateProfile(@Body ApiModels.UpdateProfileRequest body);

    @GET("users/{id}/profile")
    ApiCall<ApiModels.PublicProfileResponse> getUserProfile(@Path("id") String userId);

    @GET("users/me/posts")
    ApiCall<ApiModels.PostsResponse> posts();

    @Multipart
    @POST("users/me/posts")
    ApiCall<ApiModels.PostsResponse> uploadPost(@Part MultipartBody.Part file);

    @DELETE("users/me/posts/{key}")
    ApiCall<ApiModels.PostsResponse> deletePost(@Path("key") String key);

    @GET("users/me/photos")
    ApiCall<ApiModels.AlbumResponse> profilePhotos();

    @Multipart
    @POST("users/me/photos/{index}")
    ApiCall<ApiModels.AlbumResponse> uploadProfilePhoto(@Path("index") int index, @Part MultipartBody.Part file);

    @DELETE("users/me/photos/{index}")
    ApiCall<ApiModels.AlbumResponse> deleteProfilePhoto(@Path("index") int index);

    @Multipart
    @POST("users/me/avatar")
    ApiCall<ApiModels.AvatarResponse> uploadAvatar(@Part MultipartBody.Part file);

    @Multipart
    @POST("uploads/image")
    ApiCall<ApiModels.ImageUpload> uploadImage(@Part MultipartBody.Part file);

    @GET("users/{id}/resellers")
    ApiCall<ApiModels.ResellerListResponse> getResellers(@Path("id") String userId, @Query("page") int page,
                                                        @Query("limit") int limit);

    /** A user's supporters over a period (daily, weekly or monthly): the top three, then the rest. */
    @GET("users/{id}/supporters")
    ApiCall<ApiModels.SupportersResponse> supporters(@Path("id") String userId, @Query("period") String period);

    @POST("users/{id}/block")
    ApiCall<ApiModels.BlockResponse> blockUser(@Path("id") String userId);

    @GET("users/{id}/block-status")
    ApiCall<ApiModels.BlockResponse> blockStatus(@Path("id") String userId);
}
