/*
 * Describes one diamond package on sale: its name, description and icon, the price before and
 * after discount, the diamonds and bonus diamonds granted, per-platform product ids, currency and
 * status flags, plus timestamps. The class has no constructor or setters, so other code can only
 * read it; its fields keep their defaults (null, 0 or 0.0) unless filled from outside the getters.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class DiamondPackage {

    @StringAlias("id")
    private String id;

    @StringAlias("package_name")
    private String packageName;

    @StringAlias("description")
    private String description;

    @StringAlias("icon")
    private String icon;

    /**
     * Both prices are doubles and nothing here relates them; the class does not compute a discount
     * from them.
     */
    @StringAlias("purchase_amount")
    private double purchaseAmount;

    /**
     * diamonds and bonusDiamonds are held apart, so any total granted has to be summed by the
     * caller, e.g. 100 plus 20 bonus gives 120.
     */
    @StringAlias("diamonds")
    private int diamonds;

    @StringAlias("bonus_diamonds")
    private int bonusDiamonds;

    @StringAlias("after_discount_amount")
    private double afterDiscountAmount;

    @StringAlias("android_product_id")
    private String androidProductId;

    @StringAlias("ios_product_id")
    private String iosProductId;

    @StringAlias("currency_type")
    private String currencyType;

    @StringAlias("active_status")
    private int activeStatus;

    @StringAlias("is_hoke_text")
    private int isHokeText;

    @StringAlias("hok_text")
    private String hokText;

    @StringAlias("created_at")
    private String createdAt;

    @StringAlias("updated_at")
    private String updatedAt;

    public int getActiveStatus() {
        return activeStatus;
    }

    public double getAfterDiscountAmount() {
        return afterDiscountAmount;
    }

    public String getAndroidProductId() {
        return androidProductId;
    }

    public int getBonusDiamonds() {
        return bonusDiamonds;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getDescription() {
        return description;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public String getHokText() {
        return hokText;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIosProductId() {
        return iosProductId;
    }

    public int getIsHokeText() {
        return isHokeText;
    }

    public String getPackageName() {
        return packageName;
    }

    public double getPurchaseAmount() {
        return purchaseAmount;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
