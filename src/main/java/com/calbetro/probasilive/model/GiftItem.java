/*
 * Holds one gift record whose fields mirror snake_case keys. It turns stored image and thumbnail
 * paths into full URLs by putting ApiClient.GIFT_URL in front of any value that does not start
 * with "http". It also sorts the image asset by extension into SVGA animation or video, so callers
 * can choose a renderer.
 */
package com.calbetro.probasilive.model;

import com.calbetro.probasilive.network.room.ApiClient;

public class GiftItem {

    private int id;
    private String name;
    private String category;
    private String image_url;
    private String img_thumbnail;
    private String validity;
    private String created_at;
    private String updated_at;
    /**
     * This field has no getter or setter in this class.
     */
    private int category_id;
    private int price;
    private int status;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getCategory() { return category; }
    public String getImageUrl() { return image_url; }
    public String getImgThumbnail() { return img_thumbnail; }
    public String getValidity() { return validity; }
    public String getCreatedAt() { return created_at; }
    public String getUpdatedAt() { return updated_at; }
    public int getPrice() { return price; }
    public int getStatus() { return status; }

    public void setId(int id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setCategory(String category) { this.category = category; }
    public void setImageUrl(String image_url) { this.image_url = image_url; }
    public void setImgThumbnail(String img_thumbnail) { this.img_thumbnail = img_thumbnail; }
    public void setValidity(String validity) { this.validity = validity; }
    public void setCreatedAt(String created_at) { this.created_at = created_at; }
    public void setUpdatedAt(String updated_at) { this.updated_at = updated_at; }
    public void setPrice(int price) { this.price = price; }
    public void setStatus(int status) { this.status = status; }

    /** Get absolute image URL (relative paths are resolved against the gift base URL) */
    public String getAbsoluteImageUrl() {
        // Any value beginning with "http", which includes "https", is returned as is. Other values
        // get the prefix, so "gifts/rose.png" becomes GIFT_URL + "gifts/rose.png". A null path
        // passes through as null.
        if (image_url != null && !image_url.startsWith("http")) {
            return ApiClient.GIFT_URL  + image_url;
        }
        return image_url;
    }

    /**
     * Absolute thumbnail URL, or null when no thumbnail is set.
     */
    public String getAbsoluteThumbnailUrl() {
        // A null or empty thumbnail gives null here; there is no fallback to the main image.
        if (img_thumbnail != null && !img_thumbnail.isEmpty()) {
            if (!img_thumbnail.startsWith("http")) {
                return ApiClient.GIFT_URL + img_thumbnail;
            }
            return img_thumbnail;
        }
        return null;
    }

    /** Returns true if the asset URL ends with .svga */
    public boolean isSvga() {
        // The check ignores case, so "A.SVGA" matches, but "a.svga?x=1" does not because the text
        // must end with the suffix.
        return image_url != null && image_url.toLowerCase().endsWith(".svga");
    }

    /** Returns true if the asset URL points to a video file */
    public boolean isVideo() {
        if (image_url == null) return false;
        String lower = image_url.toLowerCase();
        // This uses contains rather than endsWith, so "clip.mp4?v=2" matches. A path such as
        // "x.mp4.svga" counts as both video and SVGA.
        return lower.contains(".mp4") || lower.contains(".3gp") ||
                lower.contains(".webm") || lower.contains(".mkv");
    }
}
