/*
 * One slider entry: id, name, description, image, link, a numeric status, a type string, a country
 * name and a creation time. Every value is read-only through a getter and returned unchanged.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class SliderItem {
    @StringAlias(value = "id")
    private int id;

    @StringAlias(value = "slider_name")
    private String sliderName;

    @StringAlias(value = "slider_des")
    private String sliderDes;

    @StringAlias(value = "slider_img")
    private String sliderImg;

    @StringAlias(value = "slider_link")
    private String sliderLink;

    /**
     * Status is an int, not a boolean. getStatus returns the raw code for callers to compare.
     */
    @StringAlias(value = "status")
    private int status;

    /**
     * The type is a free string, and nothing here checks it against a fixed set.
     */
    @StringAlias(value = "type")
    private String type;

    /**
     * The country name is stored as given, and nothing in this class filters items by it.
     */
    @StringAlias(value = "country_name")
    private String countryName;

    @StringAlias(value = "created_at")
    private String createdAt;

    public String getCountryName() {
        return countryName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getSliderDes() {
        return sliderDes;
    }

    public String getSliderImg() {
        return sliderImg;
    }

    public String getSliderLink() {
        return sliderLink;
    }

    public String getSliderName() {
        return sliderName;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
