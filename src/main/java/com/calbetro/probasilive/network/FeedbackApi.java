package com.calbetro.probasilive.network;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ApiCall;
import unnamed.FormPart;
import unnamed.GetRequest;
import unnamed.MultipartRequest;
import unnamed.PostRequest;

/**
 * User feedback submissions and their replies.
 */
public interface FeedbackApi {

    /** POST feedback (multipart) → created feedback row ({@code success}, {@code feedback}). */
    @MultipartRequest
    @PostRequest("feedback")
    ApiCall<CreateResponse> send(@FormPart("category") RequestBody category,
                                 @FormPart("message") RequestBody message,
                                 @FormPart("email") RequestBody email,
                                 @FormPart("phone") RequestBody phone,
                                 @FormPart MultipartBody.Part media);

    /** GET feedback/mine → this user's submissions plus any admin reply. */
    @GetRequest("feedback/mine")
    ApiCall<MineResponse> mine();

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
