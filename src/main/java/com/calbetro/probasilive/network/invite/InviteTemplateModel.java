/*
 * Describes one invite image template: its id, name, image URL, badge text, an active flag stored
 * as an int, its sort position, and four usage counters. The counters are the only fields with
 * setters, so the copy held in memory can be updated after a share or download without fetching
 * the list again, while the other fields keep their received values. Instances are Serializable so
 * they can travel inside InviteTemplateListResponse.
 */
package com.calbetro.probasilive.network.invite;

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
     * Kept as an int, not a boolean, so callers compare it against a number themselves.
     */
    @StringAlias("is_active")
    private int isActive;

    @StringAlias("sort_order")
    private int sortOrder;

    /**
     * Counters are longs, which holds totals past the int limit of 2147483647.
     */
    @StringAlias("click_count")
    private long clickCount;

    @StringAlias("share_count")
    private long shareCount;

    @StringAlias("download_count")
    private long downloadCount;

    @StringAlias("registration_count")
    private long registrationCount;

    public String getBadgeText() {
        return badgeText;
    }

    public long getClickCount() {
        return clickCount;
    }

    public long getDownloadCount() {
        return downloadCount;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsActive() {
        return isActive;
    }

    public long getRegistrationCount() {
        return registrationCount;
    }

    public long getShareCount() {
        return shareCount;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setClickCount(long clickCount) {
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
