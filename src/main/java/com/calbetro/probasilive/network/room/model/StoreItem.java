/*
 * A store entry with id, name, category, image and its price options; Serializable, so it can
 * travel in Intent or Bundle extras.
 */
package com.calbetro.probasilive.network.room.model;

import java.io.Serializable;
import java.util.List;

import unnamed.StringAlias;

/** An item of the legacy store list (store/list.php). */
public class StoreItem implements Serializable {
    /**
     * Boxed Integer, so a missing id stays null instead of becoming 0.
     */
    @StringAlias("id")
    private Integer id;
    @StringAlias("name")
    private String name;
    @StringAlias("category")
    private String category;
    @StringAlias("image_url")
    private String imageUrl;
    /**
     * One item can carry several price options; the list may be null when the reply omits it.
     */
    @StringAlias("pricing")
    private List<Pricing> pricing;

    public Integer getId() { return id; }
    public String getName() { return name; }
    public String getCategory() { return category; }
    public String getImageUrl() { return imageUrl; }
    public List<Pricing> getPricing() { return pricing; }
}
