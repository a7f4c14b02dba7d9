/*
 * Price in diamonds and validity in days, both boxed Integer and so nullable, which means unboxing
 * a null into an int throws NullPointerException; the class is Serializable with plain getters and
 * setters.
 */
package com.calbetro.probasilive.network.room.model;

import java.io.Serializable;

import unnamed.StringAlias;

public class Pricing implements Serializable {

    @StringAlias("price_diamonds")
    private Integer priceDiamonds;

    @StringAlias("validity_days")
    private Integer validityDays;

    public Integer getPriceDiamonds() {
        return priceDiamonds;
    }

    public Integer getValidityDays() {
        return validityDays;
    }

    public void setPriceDiamonds(Integer priceDiamonds) {
        this.priceDiamonds = priceDiamonds;
    }

    public void setValidityDays(Integer validityDays) {
        this.validityDays = validityDays;
    }
}
