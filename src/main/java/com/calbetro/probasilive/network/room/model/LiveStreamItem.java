/*
 * Bundles one live stream entry: stream details typed as LiveStreamingResponse.LiveStreamingData,
 * the host's user profile, Agora settings and a users object. It mirrors LiveStreamingResponse
 * without the success and message fields, so one entry can be built from a response by copying
 * these four through the setters. Every field has a getter and a setter, and each stays null until
 * assigned.
 */
package com.calbetro.probasilive.network.room.model;

import com.calbetro.probasilive.network.model.UserProfile;

import unnamed.StringAlias;

public class LiveStreamItem {

        /**
         * Reuses the nested data type from LiveStreamingResponse, so changes to that class reach
         * here too.
         */
        @StringAlias("data")
        private LiveStreamingResponse.LiveStreamingData data;

        @StringAlias("user_profile")
        private UserProfile userProfile;

        @StringAlias("agora_settings")
        private AgoraSettings agoraSettings;

        @StringAlias("users")
        private Users users;


        public LiveStreamingResponse.LiveStreamingData getData() {
            return data;
        }

        public UserProfile getUserProfile() {
            return userProfile;
        }

        public AgoraSettings getAgoraSettings() {
            return agoraSettings;
        }

        public Users getUsers() {
            return users;
        }

        public void setData(LiveStreamingResponse.LiveStreamingData data) {
            this.data = data;
        }

        public void setUserProfile(UserProfile userProfile) {
            this.userProfile = userProfile;
        }

        public void setAgoraSettings(AgoraSettings agoraSettings) {
            this.agoraSettings = agoraSettings;
        }

        public void setUsers(Users users) {
            this.users = users;
        }
    }
