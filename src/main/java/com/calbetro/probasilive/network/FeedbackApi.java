package com.calbetro.probasilive.network;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Part;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;

/**
 * User feedback submissions and their replies.
 */
public interface FeedbackApi {

    /** POST feedback (multipart) → created feedback row ({@code success}, {@code feedback}). */
    @Multipart
    @POST("feedback")
    Call<CreateResponse> send(@Part("category") RequestBody category,
                                 @Part("message") RequestBody message,
                                 @Part("email") RequestBody email,
                                 @Part("phone") RequestBody phone,
                                 @Part MultipartBody.Part media);

    /** GET feedback/mine → this user's submissions plus any admin reply. */
    @GET("feedback/mine")
    Call<MineResponse> mine();

    /** {@code feedback} from a create call. */
    class CreateResponse {
        public boolean success;
        public Item feedback;
    }

    /** One submitted piece of feedback and the admin's answer, if any. */
    class Item {
        public String id;
        public String category;
        public String categoryLabel;
        public String message;
        public String email;
        public String mediaUrl;
        public String mediaType;
        public String adminReply;
        public String repliedAt;
        public String status;
        public String createdAt;
    }

    /** {@code feedbacks} from {@link #mine()}. */
    class MineResponse {
        /**
         * Unlike CreateResponse, there is no success flag here; only the list is read.
         */
        public List<Item> feedbacks;
    }
}
