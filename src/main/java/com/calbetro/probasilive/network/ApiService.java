package com.calbetro.probasilive.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbetro.probasilive.network.model.DiamondSellerHistoryResponse;
import com.calbetro.probasilive.network.model.DiamondSellerPackagesResponse;
import com.calbetro.probasilive.network.model.DiamondSellerRechargeRequest;
import com.calbetro.probasilive.network.model.DiamondSellerRechargeResponse;
import com.calbetro.probasilive.network.model.GetProfileResponse;
import com.calbetro.probasilive.network.model.LinksResponse;
import com.calbetro.probasilive.network.model.PolicyStatusResponse;
import com.calbetro.probasilive.network.model.SearchUserResponse;
import com.calbetro.probasilive.network.model.VerifyTransactionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Diamond-seller, profile and share-link endpoints. Built lazily via
 * {@link ApiClient#getApiService()} on the authenticated client, so every
 * call carries the Bearer access token added by the {@code AuthInterceptor}.
 */
public interface ApiService {

    // ── Diamond Seller recharge flow ────────────────────────────────────

    /** Seller-side deposit history. */
    @NonNull
    @GET("diamond-seller/deposit-history")
    Call<DiamondSellerHistoryResponse> getSellerDepositHistory();

    /** Seller policy status. */
    @NonNull
    @GET("diamond-seller/policy-status")
    Call<PolicyStatusResponse> getSellerPolicyStatus();

    /**
     * Submit a seller deposit claim. Sent form-encoded with snake_case
     * field names.
     */
    @NonNull
    @FormUrlEncoded
    @POST("diamond-seller/deposit-request")
    Call<VerifyTransactionResponse> submitSellerDepositRequest(
            @Field("package_id") int packageId,
            @Field("payment_method") @Nullable String method,
            @Field("account_number") @Nullable String accountNo,
            @Field("transaction_id") @Nullable String transactionId);

    // ── Share links ──────────────────────────────────────────────────────
    @NonNull
    @GET("app/links")
    Call<LinksResponse> getLinks(
            @Query("link_key") @Nullable String linkKey);

    /** The signed-in user's profile. */
    @NonNull
    @GET("users/me/profile")
    Call<GetProfileResponse> getProfile();

    // ── P2P recharge ─────────────────────────────────────────────────────
    /** Search for a target user to recharge. */
    @NonNull
    @GET("diamond-seller/search-users")
    Call<SearchUserResponse> searchUsers(
            @Query("q") @NonNull String query);

    /** P2P diamond recharge of another user. */
    @NonNull
    @POST("diamond-seller/recharge")
    Call<DiamondSellerRechargeResponse> rechargeUser(
            @NonNull @Body DiamondSellerRechargeRequest body);

    /** Recharge history, optionally limited to {@code limit} entries. */
    @NonNull
    @GET("diamond-seller/recharge-history")
    Call<DiamondSellerHistoryResponse> getDiamondSellerHistory(
            @Query("limit") @Nullable Integer limit);

    // ── Seller recharge packages ─────────────────────────────────────────
    /** Diamond recharge packages. */
    @NonNull
    @GET("diamond-seller/packages")
    Call<DiamondSellerPackagesResponse> getDiamondSellerPackages();

}
