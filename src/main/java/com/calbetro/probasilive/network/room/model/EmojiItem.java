/*
 * Describes one emoji: its id, category, name, image URLs, status and sort order; it is
 * Serializable and exposes getters only.
 */
package com.calbetro.probasilive.network.room.model;

import java.io.Serializable;

import unnamed.StringAlias;

public class EmojiItem implements Serializable {

    @StringAlias("id")
    private int id;

    @StringAlias("category_id")
    private int categoryId;

    @StringAlias("name")
    private String name;

    @StringAlias("image_url")
    private String imageUrl;

    @StringAlias("image_url_full")
    private String imageUrlFull;

    @StringAlias("status")
    private int status;

    @StringAlias("sort_order")
    private int sortOrder;

    public int getCategoryId() { return categoryId; }
    public int getId() { return id; }
    public String getImageUrl() { return imageUrl; }
    /**
     * Falls back to imageUrl only when imageUrlFull is null, so a null full URL with imageUrl
     * "a.png" returns "a.png", while any non-null full URL is returned unchanged.
     */
    public String getImageUrlFull() { return imageUrlFull != null ? imageUrlFull : imageUrl; }
    public String getName() { return name; }
    public int getSortOrder() { return sortOrder; }
    public int getStatus() { return status; }
}
