/*
 * Describes one invite template: id, name, image, badge text, sort position and an active flag,
 * plus four running counts for shares, clicks, downloads and registrations. It implements
 * Serializable, so it can travel through Java serialization, for example between screens. Only the
 * counts have setters, so they can change after the object is filled while the descriptive fields
 * stay read-only.
 */
package com.calbetro.probasilive.network.room.model;

import java.io.Serializable;

import unnamed.StringAlias;

public class InviteTemplateModel implements Serializable {

    @StringAlias("id")
    private int id;

    @StringAlias("template_name")
    private String templateName;

    @StringAlias("image_url")
    private String imageUrl;

    @StringAlias("badge_text")
    private String badgeText;

    /**
     * A plain int; nothing in this class sorts templates by it, so ordering is left to whoever
     * reads the list.
     */
    @StringAlias("sort_order")
    private int sortOrder;

    /**
     * Held as an int flag rather than a boolean, so readers compare it to a number; no range is
     * enforced here.
     */
    @StringAlias("is_active")
    private int isActive;

    //  META COUNTS
    @StringAlias("share_count")
    private long shareCount;

    /**
     * Counts are long, so values past about 2.1 billion (the int limit) still fit without
     * overflow.
     */
    @StringAlias("click_count")
    private long clickCount;

    @StringAlias("download_count")
    private long downloadCount;

    @StringAlias("registration_count")
    private long registrationCount;

    // ---------------- GETTERS ----------------

    public int getId() {
        return id;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBadgeText() {
        return badgeText;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getIsActive() {
        return isActive;
    }

    public long getShareCount() {
        return shareCount;
    }

    public long getClickCount() {
        return clickCount;
    }

    public long getDownloadCount() {
        return downloadCount;
    }

    public long getRegistrationCount() {
        return registrationCount;
    }

    // ---------------- SETTERS ----------------

    public void setClickCount(long clickCount) {
        // Assigns the new value outright; incrementing means passing getClickCount() + 1.
        this.clickCount = clickCount;
    }

    public void setDownloadCount(long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setRegistrationCount(long registrationCount) {
        this.registrationCount = registrationCount;
    }

    public void setShareCount(long shareCount) {
        this.shareCount = shareCount;
    }
}
