/*
 * Retrofit endpoint that asks the server to switch a room to a given game.
 */
package com.calbetro.probasilive.games;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Room-side game layer: sets which game a room plays via
 * rooms/{roomId}/game.
 */
public interface RoomGameApi {

    class Request {
        public String game;

        public Request(String game) {
            this.game = game;
        }
    }

    class Response {
        public boolean success;
        public String activeGame;
    }

    /**
     * roomId fills the path segment; the reply reports success and the game now active.
     */
    @POST("rooms/{roomId}/game")
    Call<Response> set(@Path("roomId") String roomId,
                          @Body Request request);
}
