/*
 * Holds one room lock offer's text, icon, animation, price and validity for display; read-only
 * through getters.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

/** One room lock offer of room_lock/list.php, with the fields the store's lock page shows. */
public class RoomLock {
    @StringAlias("lock_id")
    private String lockId;
    @StringAlias("title")
    private String title;
    @StringAlias("description")
    private String description;
    @StringAlias("note")
    private String note;
    @StringAlias("icon_url")
    private String iconUrl;
    @StringAlias("animation_url")
    private String animationUrl;
    /**
     * Price and validity stay strings as the server sends them; any number or duration parsing is
     * left to callers.
     */
    @StringAlias("price")
    private String price;
    @StringAlias("validity")
    private String validity;

    public String getLockId() { return lockId; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getNote() { return note; }
    /**
     * The icon and the animation are separate URLs.
     */
    public String getIconUrl() { return iconUrl; }
    public String getAnimationUrl() { return animationUrl; }
    public String getPrice() { return price; }
    public String getValidity() { return validity; }
}
