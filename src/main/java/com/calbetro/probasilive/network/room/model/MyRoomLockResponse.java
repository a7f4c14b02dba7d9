/*
 * Describes the caller's room lock: whether one is held, the active lock's details and a success
 * flag, with getters and setters on both the outer class and the nested UserActiveLock. Both
 * classes implement Serializable, and the nested one needs to, because Java serialization of the
 * outer object also writes the lock field and throws NotSerializableException for a value that is
 * not serializable. Every nested field, including price and the dates, is kept as a String with no
 * parsing.
 */
package com.calbetro.probasilive.network.room.model;

import java.io.Serializable;

import unnamed.StringAlias;

public class MyRoomLockResponse implements Serializable {

    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing a null, as in if
     * (getHasLock()), throws NullPointerException, so Boolean.TRUE.equals(getHasLock()) is the
     * form to use when the value may be missing.
     */
    @StringAlias("has_lock")
    private Boolean hasLock;

    /**
     * Nothing here ties this field to hasLock, so a true hasLock does not guarantee a non-null
     * lock; check it before reading its fields.
     */
    @StringAlias("lock")
    private UserActiveLock lock;

    @StringAlias("success")
    private Boolean success;

    public Boolean getHasLock() { return hasLock; }
    public UserActiveLock getLock() { return lock; }
    public Boolean getSuccess() { return success; }

    public void setHasLock(Boolean hasLock) {
        this.hasLock = hasLock;
    }

    public void setLock(UserActiveLock lock) {
        this.lock = lock;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class UserActiveLock implements Serializable {

        @StringAlias("description")
        private String description;

        /**
         * Raw text with no date parsing done here, so any comparison with the current time has to
         * parse it first.
         */
        @StringAlias("expires_at")
        private String expiresAt;

        @StringAlias("icon_url")
        private String iconUrl;

        @StringAlias("lock_id")
        private String lockId;

        @StringAlias("note")
        private String note;

        /**
         * A String here, unlike the Integer priceDiamonds in Pricing, so numeric use needs
         * something like Integer.parseInt, which throws NumberFormatException on null or non-digit
         * text.
         */
        @StringAlias("price")
        private String price;

        @StringAlias("purchased_at")
        private String purchasedAt;

        @StringAlias("title")
        private String title;

        @StringAlias("user_lock_id")
        private String userLockId;

        @StringAlias("validity")
        private String validity;

        public String getDescription() {
            return description;
        }

        public String getExpiresAt() {
            return expiresAt;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getLockId() {
            return lockId;
        }

        public String getNote() {
            return note;
        }

        public String getPrice() {
            return price;
        }

        public String getPurchasedAt() {
            return purchasedAt;
        }

        public String getTitle() {
            return title;
        }

        public String getUserLockId() {
            return userLockId;
        }

        public String getValidity() {
            return validity;
        }


        public void setDescription(String description) {
            this.description = description;
        }

        public void setExpiresAt(String expiresAt) {
            this.expiresAt = expiresAt;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setLockId(String lockId) {
            this.lockId = lockId;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPurchasedAt(String purchasedAt) {
            this.purchasedAt = purchasedAt;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserLockId(String userLockId) {
            this.userLockId = userLockId;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }
    }
}
