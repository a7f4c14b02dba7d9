/*
 * One link record holding id, name, key, URL, description and status, bound to snake_case keys
 * such as link_key and read through one-line getters only.
 */
package com.calbetro.probasilive.network.model;

import unnamed.StringAlias;

public class Link {

    @StringAlias("id")
    private int id;

    @StringAlias("name")
    private String name;

    @StringAlias("link_key")
    private String linkKey;

    @StringAlias("link_url")
    private String linkUrl;

    @StringAlias("description")
    private String description;

    /**
     * status is a plain int, and the class attaches no meaning to its values.
     */
    @StringAlias("status")
    private int status;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getLinkKey() { return linkKey; }
    public String getLinkUrl() { return linkUrl; }
    public String getDescription() { return description; }
    public int getStatus() { return status; }
}
