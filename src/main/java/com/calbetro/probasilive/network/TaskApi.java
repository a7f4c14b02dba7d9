/*
 * Retrofit declarations for the earn-task endpoints. list returns every task along with the
 * claimable count and reset timing, and claimable returns only that count. claim and track post to
 * paths built from a task key. The nested classes are plain public-field holders that the
 * configured converter fills from each reply, so their field names must match the reply's keys.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** Earn tasks: listing, claimable count, claiming rewards and tracking events. */
public interface TaskApi {

    class Task {
        public String key;
        public String title;
        public String description;
        public String iconUrl;
        public String reward;
        public int progress;
        public int target;
        public String goAction;
        public String repeat;
        public String track;
        public String button;
    }

    class TasksResponse {
        public boolean success;
        public List<Task> tasks;
        public int claimable;
        public String day;
        public String resetAt;
        public String resetTime;
        public String tzOffset;
        public boolean enabled;
    }

    /**
     * Carries only the count that TasksResponse also holds, so the count can be refreshed without
     * fetching the whole task list.
     */
    class ClaimableResponse {
        public boolean success;
        public int claimable;
    }

    class ClaimResponse {
        public boolean success;
        public String reward;
        public String balance;
        public String message;
    }

    @GET("tasks")
    Call<TasksResponse> list();

    @GET("tasks/claimable")
    Call<ClaimableResponse> claimable();

    /**
     * Retrofit places the key into the path segment and URL-encodes it, so a key with spaces or
     * slashes still forms one segment.
     */
    @POST("tasks/{key}/claim")
    Call<ClaimResponse> claim(@Path("key") String key);

    /** Body for reporting an event of the task with the given key. */
    class TrackBody {
        public String roomId;
        /**
         * The room id is the only field sent, so the JSON body has one property, roomId, which is
         * null if null is passed.
         */
        public TrackBody(String roomId) { this.roomId = roomId; }
    }

    @POST("tasks/{key}/track")
    Call<ApiModels.SimpleResponse> track(@Path("key") String key,
                                            @Body TrackBody body);
}
