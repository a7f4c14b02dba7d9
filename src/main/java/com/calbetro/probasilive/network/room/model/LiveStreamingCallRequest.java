/*
 * Describes one call request within a live stream: the request's own id, the stream id, the
 * caller's name, gender, image, age, level and country flag, an Agora uid and a status string.
 * With no constructor declared, Java supplies a no-argument one. Every field has a plain getter
 * and setter, so the object can be built empty and filled field by field. No setter checks its
 * value.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class LiveStreamingCallRequest {

        @StringAlias("id")
        private int id;

        @StringAlias("live_streaming_id")
        private String liveStreamingId;

        @StringAlias("user_id")
        private String userId;

        @StringAlias("user_name")
        private String userName;

        @StringAlias("user_gender")
        private String userGender;

        @StringAlias("user_image")
        private String userImage;

        /**
         * An int here, while LiveStreamingData holds the Agora uids as Strings, so converting
         * between them needs Integer.parseInt or String.valueOf.
         */
        @StringAlias("agora_uid")
        private int agoraUid;

        /**
         * Age is a String, not a number; parse it before comparing ages.
         */
        @StringAlias("user_age")
        private String userAge;

        @StringAlias("user_level")
        private int userLevel;

        @StringAlias("user_country_flag")
        private String userCountryFlag;

        /**
         * Free-form text; this class defines no allowed set of values.
         */
        @StringAlias("status")
        private String status;

        // Getters and setters
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }

        public String getLiveStreamingId() { return liveStreamingId; }
        public void setLiveStreamingId(String liveStreamingId) { this.liveStreamingId = liveStreamingId; }

        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }

        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }

        public String getUserGender() { return userGender; }
        public void setUserGender(String userGender) { this.userGender = userGender; }

        public String getUserImage() { return userImage; }
        public void setUserImage(String userImage) { this.userImage = userImage; }

        public int getAgoraUid() { return agoraUid; }
        public void setAgoraUid(int agoraUid) { this.agoraUid = agoraUid; }

        public String getUserAge() { return userAge; }
        public void setUserAge(String userAge) { this.userAge = userAge; }

        public int getUserLevel() { return userLevel; }
        public void setUserLevel(int userLevel) { this.userLevel = userLevel; }

        public String getUserCountryFlag() { return userCountryFlag; }
        public void setUserCountryFlag(String userCountryFlag) { this.userCountryFlag = userCountryFlag; }

        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
    }
