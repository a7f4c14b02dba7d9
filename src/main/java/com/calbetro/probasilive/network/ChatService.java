package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.RoomModels;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.ApiCall;

/** 1:1 chat endpoints, used through {@link ChatRepository}. */
public interface ChatService {

    @GET("chat/conversations")
    ApiCall<ApiModels.ChatListResponse> conversations();

    @GET("chat/unread")
    ApiCall<ApiModels.UnreadResponse> unread();

    @POST("chat/open/{peerId}")
    ApiCall<ApiModels.ChatOpenResponse> open(@Path("peerId") String peerId);

    @GET("chat/{conversationId}/messages")
    ApiCall<ApiModels.ChatMessagesResponse> messages(@Path("conversationId") String conversationId,
                                                     @Query("after") String afterId);

    @POST("chat/{peerId}/send")
    ApiCall<ApiModels.SendMessageResponse> send(@Path("peerId") String peerId, @Body ApiModels.SendMessageRequest body);

    /** A picture or video already uploaded (uploads/image), sent for its fee. */
    @POST("chat/{peerId}/media")
    ApiCall<ApiModels.SendMediaResponse> sendMedia(@Path("peerId") String peerId, @Body ApiModels.SendMediaRequest body);

    @POST("chat/{conversationId}/read")
    ApiCall<ApiModels.SimpleResponse> markRead(@Path("conversationId") String conversationId);

    @DELETE("chat/messages/{id}")
    ApiCall<ApiModels.SimpleResponse> deleteMessage(@Path("id") String messageId);

    @POST("users/{id}/block")
    ApiCall<ApiModels.BlockResponse> block(@Path("id") String userId);

    @DELETE("users/{id}/block")
    ApiCall<ApiModels.BlockResponse> unblock(@Path("id") String userId);

    @GET("users/{id}/block-status")
    ApiCall<ApiModels.BlockResponse> blockStatus(@Path("id") String userId);

    @GET("chat/blocked")
    ApiCall<RoomModels.BlockListResponse> blocked();

    @GET("chat/report-reasons")
    ApiCall<ApiModels.ReportReasonsResponse> reportReasons();

    @POST("users/{id}/report")
    ApiCall<ApiModels.SimpleResponse> report(@Path("id") String userId, @Body ApiModels.ReportRequest body);
}
