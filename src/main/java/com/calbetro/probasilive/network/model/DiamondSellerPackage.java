/*
 * Describes one package a diamond seller can sell: its id, name, diamond count, price, currency
 * type, status and creation time. The fields are read only through getters, and nothing in the
 * class writes them.
 */
package com.calbetro.probasilive.network.model;

import unnamed.StringAlias;

public class DiamondSellerPackage {

    @StringAlias("id")
    private int id;

    @StringAlias("name")
    private String name;

    @StringAlias("diamonds")
    private int diamonds;

    /**
     * Price is a double bound to the price_bdt key, while the currency travels separately in
     * currencyType.
     */
    @StringAlias("price_bdt")
    private double priceBdt;

    @StringAlias("currency_type")
    private String currencyType;

    @StringAlias("status")
    private int status;

    @StringAlias("created_at")
    private String createdAt;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public double getPriceBdt() {
        return priceBdt;
    }

    public int getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrencyType() {
        return currencyType;
    }
}
