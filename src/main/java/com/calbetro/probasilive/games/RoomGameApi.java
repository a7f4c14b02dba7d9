package com.calbetro.probasilive.games;

import unnamed.ApiCall;
import unnamed.BodyParam;
import unnamed.Endpoint;
import unnamed.PathParam;

/**
 * Room-side game layer: sets which game a room plays via
 * rooms/{roomId}/game.
 */
public interface RoomGameApi {

    /**
     * The body carries the game key to set for the room.
     */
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
     * roomId fills the {roomId} segment of the path.
     */
    @Endpoint("rooms/{roomId}/game")
    ApiCall<Response> set(@PathParam("roomId") String roomId,
                          @BodyParam Request request);
}
