/*
 * Declares the Retrofit endpoints for one-to-one chat, blocking and reporting, created and called
 * only through ChatRepository. Messages are sent by peer id, while reads and listings use a
 * conversation id. Blocking and unblocking share one path and differ only by verb.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.RoomModels;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;


/** 1:1 chat endpoints, used through {@link ChatRepository}. */
public interface ChatService {

    /**
     * Lists the inbox; ChatRepository#conversations hands the reply on unchanged.
     */
    @GET("chat/conversations")
    Call<ApiModels.ChatListResponse> conversations();

    @GET("chat/unread")
    Call<ApiModels.UnreadResponse> unread();

    @POST("chat/open/{peerId}")
    Call<ApiModels.ChatOpenResponse> open(@Path("peerId") String peerId);

    /**
     * "after" limits the reply to messages past that id; null omits the parameter.
     */
    @GET("chat/{conversationId}/messages")
    Call<ApiModels.ChatMessagesResponse> messages(@Path("conversationId") String conversationId,
                                                     @Query("after") String afterId);

    /**
     * Addressed by peer id, not conversation id, so a first message needs no open() beforehand.
     */
    @POST("chat/{peerId}/send")
    Call<ApiModels.SendMessageResponse> send(@Path("peerId") String peerId, @Body ApiModels.SendMessageRequest body);

    /** A picture or video already uploaded (uploads/image), sent for its fee. */
    @POST("chat/{peerId}/media")
    Call<ApiModels.SendMediaResponse> sendMedia(@Path("peerId") String peerId, @Body ApiModels.SendMediaRequest body);

    /**
     * Keyed by conversation id, unlike send.
     */
    @POST("chat/{conversationId}/read")
    Call<ApiModels.SimpleResponse> markRead(@Path("conversationId") String conversationId);

    @DELETE("chat/messages/{id}")
    Call<ApiModels.SimpleResponse> deleteMessage(@Path("id") String messageId);

    /**
     * POST blocks; the DELETE on the same path below unblocks.
     */
    @POST("users/{id}/block")
    Call<ApiModels.BlockResponse> block(@Path("id") String userId);

    @DELETE("users/{id}/block")
    Call<ApiModels.BlockResponse> unblock(@Path("id") String userId);

    @GET("users/{id}/block-status")
    Call<ApiModels.BlockResponse> blockStatus(@Path("id") String userId);

    /**
     * The block list reply is modelled in RoomModels, not ApiModels.
     */
    @GET("chat/blocked")
    Call<RoomModels.BlockListResponse> blocked();

    @GET("chat/report-reasons")
    Call<ApiModels.ReportReasonsResponse> reportReasons();

    /**
     * The ReportRequest body carries the chosen reason, listed by reportReasons().
     */
    @POST("users/{id}/report")
    Call<ApiModels.SimpleResponse> report(@Path("id") String userId, @Body ApiModels.ReportRequest body);
}
