/*
 * Wraps each ChatService endpoint in a one-line method that hands its Call to run(). run enqueues
 * it and turns the reply into a Result: a successful reply with a body goes to onSuccess. Any
 * other HTTP reply goes to onError with a message from errorOf. A thrown failure goes to onError
 * with the no-internet string. A null callback is accepted everywhere, and its reply is then
 * dropped.
 */
package com.calbetro.probasilive.network;

import android.content.Context;

import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.RoomModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.StringResources;

/** 1:1 chat: conversations, messages, blocking and report reasons, over {@link ChatService}. */
public final class ChatRepository {

    /** Gets the reply body on success, a readable message otherwise. */
    public interface Result<T> {
        void onSuccess(T data);
        void onError(String message);
    }

    /**
     * The application context, so the repository holds no Activity and can outlive screens.
     */
    private final Context app;
    private final ChatService service;

    public ChatRepository(Context context) {
        app = context.getApplicationContext();
        // The service comes from the shared ApiClient, so chat calls use its base URL and session.
        service = ApiClient.get(app).create(ChatService.class);
    }

    /** The inbox: one row a conversation, newest first. */
    public void conversations(Result<ApiModels.ChatListResponse> cb) { run(service.conversations(), cb); }

    /** Opens (or creates) the conversation with a user, with its first messages. */
    public void open(String peerId, Result<ApiModels.ChatOpenResponse> cb) { run(service.open(peerId), cb); }

    /** All messages of a conversation. */
    public void refresh(String conversationId, Result<ApiModels.ChatMessagesResponse> cb) {
        // Retrofit leaves out a null query value, so no "after" filter is sent and the server
        // returns the whole conversation.
        run(service.messages(conversationId, null), cb);
    }

    public void send(String peerId, String text, Result<ApiModels.SendMessageResponse> cb) {
        run(service.send(peerId, new ApiModels.SendMessageRequest(text)), cb);
    }

    /** Marks the conversation read; {@code cb} may be null. */
    public void sendMedia(String peerId, String type, String mediaUrl, Result<ApiModels.SendMediaResponse> cb) {
        // Sends type and mediaUrl as one SendMediaRequest; per ChatService#sendMedia the media is
        // uploaded first and this call only references its URL.
        run(service.sendMedia(peerId, new ApiModels.SendMediaRequest(type, mediaUrl)), cb);
    }

    public void markRead(String conversationId, Result<ApiModels.SimpleResponse> cb) { run(service.markRead(conversationId), cb); }

    public void deleteMessage(String messageId, Result<ApiModels.SimpleResponse> cb) { run(service.deleteMessage(messageId), cb); }

    public void unread(Result<ApiModels.UnreadResponse> cb) { run(service.unread(), cb); }

    public void block(String userId, Result<ApiModels.BlockResponse> cb) { run(service.block(userId), cb); }

    public void unblock(String userId, Result<ApiModels.BlockResponse> cb) { run(service.unblock(userId), cb); }

    public void blockStatus(String userId, Result<ApiModels.BlockResponse> cb) { run(service.blockStatus(userId), cb); }

    public void blockedUsers(Result<RoomModels.BlockListResponse> cb) { run(service.blocked(), cb); }

    public void reportReasons(Result<ApiModels.ReportReasonsResponse> cb) { run(service.reportReasons(), cb); }

    public void report(String userId, ApiModels.ReportRequest body, Result<ApiModels.SimpleResponse> cb) { run(service.report(userId, body), cb); }

    private <T> void run(Call<T> call, Result<T> cb) {
        call.enqueue(new Callback<T>() {
            @Override public void onResponse(Call<T> c, Response<T> resp) {
                // A null callback turns the call into fire-and-forget: the request still runs, but
                // its reply is ignored.
                if (cb == null) return;
                // A 2xx with an empty body counts as an error; errorOf then finds no error body
                // and returns the generic message.
                if (resp.isSuccessful() && resp.body() != null) cb.onSuccess(resp.body());
                else cb.onError(errorOf(resp));
            }
            @Override public void onFailure(Call<T> c, Throwable t) {
                // Retrofit calls onFailure for transport errors and for replies it cannot convert,
                // so both show the no-internet message.
                if (cb != null) cb.onError(app.getString(StringResources.no_internet));
            }
        });
    }

    private String errorOf(Response<?> resp) {
        try {
            if (resp.errorBody() != null) {
                // The error body can be read only once; its JSON is parsed as ApiError and shown
                // through readable().
                ApiModels.ApiError err = ApiClient.GSON.fromJson(resp.errorBody().string(), ApiModels.ApiError.class);
                if (err != null) return err.readable();
            }
        } catch (Exception ignored) {}
        // Reached when there is no error body, or the JSON is malformed (the exception is
        // swallowed), or it parses to null.
        return app.getString(StringResources.something_went_wrong);
    }
}
