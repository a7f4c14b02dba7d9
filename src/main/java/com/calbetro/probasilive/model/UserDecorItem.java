/*
 * Gson-bound record of one decor item owned by a user. @SerializedName renames JSON keys; for
 * example, "user_item_id" fills id. The integer is_active flag becomes a boolean, and relative
 * asset paths become full URLs by putting ApiClient.UPLOADS_URL in front. The thumbnail getter
 * falls back to the main image URL, so it returns null only when both are missing.
 */
package com.calbetro.probasilive.model;

import com.calbetro.probasilive.network.room.ApiClient;

import com.google.gson.annotations.SerializedName;

public class UserDecorItem {

    @SerializedName("user_item_id")
    private int id;

    @SerializedName("decore_item_id")
    private int decoreItemId;

    @SerializedName("item_category")
    private String category;

    /**
     * This field has no annotation, so Gson reads it from the JSON key "name" directly.
     */
    private String name;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("img_thumbnail")
    private String imgThumbnail;

    @SerializedName("is_active")
    private int isActive;

    @SerializedName("days_left")
    private int daysLeft;

    @SerializedName("expires_at")
    private String expiresAt;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("purchased_validity")
    private int purchasedValidity;

    public int getId()                  { return id; }
    public int getDecoreItemId()        { return decoreItemId; }
    public String getCategory()         { return category; }
    public String getName()             { return name; }
    public String getImageUrl()         { return imageUrl; }
    public String getImgThumbnail()     { return imgThumbnail; }
    /**
     * Only exactly 1 counts as active; values such as 0, 2 or -1 all give false.
     */
    public boolean isActive()           { return isActive == 1; }
    public int getDaysLeft()            { return daysLeft; }
    public String getExpiresAt()        { return expiresAt; }
    public String getCreatedAt()        { return createdAt; }
    public int getPurchasedValidity()   { return purchasedValidity; }

    /**
     * Takes an int rather than a boolean, so callers must pass 1 to make isActive() return true.
     */
    public void setActive(int active) {
        isActive = active;
    }

    /** Returns true if the asset URL ends with .svga */
    public boolean isSvga() {
        return imageUrl != null && imageUrl.toLowerCase().endsWith(".svga");
    }

    /** Returns full URL to the asset */
    public String getAbsoluteImageUrl() {
        // An empty imageUrl does not start with "http", so the result is UPLOADS_URL alone.
        if (imageUrl != null && !imageUrl.startsWith("http")) {
            return ApiClient.UPLOADS_URL + imageUrl;
        }
        return imageUrl;
    }

    /**
     * Full URL of the thumbnail, otherwise the asset itself.
     */
    public String getAbsoluteThumbnailUrl() {
        // An empty thumbnail is treated like null. The fallback still returns null when imageUrl
        // is null.
        if (imgThumbnail != null && !imgThumbnail.isEmpty()) {
            if (!imgThumbnail.startsWith("http")) {
                return ApiClient.UPLOADS_URL + imgThumbnail;
            }
            return imgThumbnail;
        }
        return getAbsoluteImageUrl();
    }
}
