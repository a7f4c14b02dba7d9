/*
 * One emoji panel tab: id, display name and slug. Setters let code build a category by hand as
 * well as read one from a reply.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

/** A tab of the room's emoji panel (emoji/get_categories.php). */
public class EmojiCategory {
    @StringAlias("id")
    private int id;
    @StringAlias("name")
    private String name;
    @StringAlias("slug")
    private String slug;

    public int getId() { return id; }
    public String getName() { return name; }
    /**
     * Lets a tab be created locally, for example one not sent by the server.
     */
    public void setId(int id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setSlug(String slug) { this.slug = slug; }
}
