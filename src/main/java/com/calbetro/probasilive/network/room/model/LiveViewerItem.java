/*
 * Describes one viewer in a live stream: the viewing record in the nested ViewerData, the viewer's
 * user profile and a users object. LiveViewersResponse holds a list of these. All three fields are
 * read-only and stay null until filled.
 */
package com.calbetro.probasilive.network.room.model;

import com.calbetro.probasilive.network.model.UserProfile;

import unnamed.StringAlias;

public class LiveViewerItem {

    @StringAlias("data")
    private ViewerData data;

    @StringAlias("user_profile")
    private UserProfile userProfile;

    @StringAlias("users")
    private Users users;


    public ViewerData getData() {
        return data;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public Users getUsers() {
        return users;
    }

    /**
     * Holds one viewer's record (record id, stream id, viewer's user id, join time and active
     * flag) entirely as Strings.
     */
    public static class ViewerData {

        @StringAlias("id")
        private String id;

        @StringAlias("live_streaming_id")
        private String liveStreamingId;

        @StringAlias("viewer_user_id")
        private String viewerUserId;

        @StringAlias("join_time")
        private String joinTime;

        /**
         * A String flag, unlike the int isActive in InviteTemplateModel, so compare it as text or
         * parse it first.
         */
        @StringAlias("is_active")
        private String isActive;

        public String getId() {
            return id;
        }

        public String getLiveStreamingId() {
            return liveStreamingId;
        }

        public String getViewerUserId() {
            return viewerUserId;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public String getIsActive() {
            return isActive;
        }
    }
}
