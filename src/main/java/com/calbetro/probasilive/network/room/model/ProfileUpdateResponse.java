/*
 * Result of a profile update: a success flag, a message and ProfileUpdateData listing changed
 * field names, whether the image changed, and the user record as an untyped map. Both classes have
 * getters and setters.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.Map;

import unnamed.StringAlias;

public class ProfileUpdateResponse {
    @StringAlias(value = "data")
    private ProfileUpdateData data;

    @StringAlias(value = "message")
    private String message;

    @StringAlias(value = "success")
    private boolean success;

    public ProfileUpdateData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(ProfileUpdateData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ProfileUpdateData {
        @StringAlias(value = "image_updated")
        private boolean imageUpdated;

        /**
         * getUpdatedFields() returns this same array, not a copy, so writing into the returned
         * array changes this object.
         */
        @StringAlias(value = "updated_fields")
        private String[] updatedFields;

        /**
         * Map values are typed Object, so each read needs a cast or an instanceof check, and a
         * wrong cast throws ClassCastException.
         */
        @StringAlias(value = "user")
        private Map<String, Object> user;

        public String[] getUpdatedFields() {
            return updatedFields;
        }

        public Map<String, Object> getUser() {
            return user;
        }

        public boolean isImageUpdated() {
            return imageUpdated;
        }

        public void setImageUpdated(boolean imageUpdated) {
            this.imageUpdated = imageUpdated;
        }

        public void setUpdatedFields(String[] updatedFields) {
            this.updatedFields = updatedFields;
        }

        public void setUser(Map<String, Object> user) {
            this.user = user;
        }
    }
}
