package com.calbetro.probasilive.network.model;

import java.util.List;

import unnamed.StringAlias;

/** Models for the Store and VIP endpoints. */
public final class StoreModels {
    private StoreModels() {}

    // ── category ids ──
    public static final String VVIP = "VVIP", VIP = "VIP", KING = "KING", CROWN = "CROWN";
    /**
     * ENTRY holds "VEHICLE", so code matching category text must compare against the value, not
     * the constant's name.
     */
    public static final String FRAME = "FRAME", CHAT_BUBBLE = "CHAT_BUBBLE", ENTRY = "VEHICLE", THEME = "THEME";

    /** One purchasable duration tier. {@code id} is the {@code price_id} sent when buying (nullable). */
    public static class PriceOption {
        /**
         * Boxed. A null id passes straight through BuyRequest as a null price_id.
         */
        @StringAlias("id")            public Integer id;
        @StringAlias("priceDiamond")  public String priceDiamond;
        @StringAlias("validityDays")  public Integer validityDays;
    }

    /** A store/VIP item; durations live in {@code prices}. */
    public static class StoreItem {
        @StringAlias("id")           public int id;
        @StringAlias("name")         public String name;
        @StringAlias("assetType")    public String assetType;
        @StringAlias("imageUrl")     public String imageUrl;
        @StringAlias("animationUrl") public String animationUrl;
        @StringAlias("prices")       public List<PriceOption> prices;
        @StringAlias("priceDiamond") public String priceDiamond;           // single-price fallback
        @StringAlias("validityDays") public Integer validityDays;          // single-price fallback
        @StringAlias("owned")        public boolean owned;
        @StringAlias("isEquipped")   public boolean isEquipped;
        @StringAlias("expiresAt")    public String expiresAt;

        /** Preview asset: the animation when present, else the image. */
        public String preview() { return (animationUrl != null && !animationUrl.isEmpty()) ? animationUrl : imageUrl; }
        /** Still thumbnail for grid tiles. */
        public String thumb() { return (imageUrl != null && !imageUrl.isEmpty()) ? imageUrl : animationUrl; }
    }

    public static class ItemsResponse {
        @StringAlias("success")  public boolean success;
        @StringAlias("category") public String category;
        @StringAlias("items")    public List<StoreItem> items;
    }

    /** The caller's purchased items. */
    public static class MyItemsResponse { @StringAlias("success") public boolean success; @StringAlias("total") public int total; @StringAlias("items") public List<MyItem> items; }
    /**
     * Inherits every StoreItem field and the preview and thumb fallbacks, and adds ownership
     * details.
     */
    public static class MyItem extends StoreItem {
        @StringAlias("category")    public String category;
        @StringAlias("acquiredAt")  public String acquiredAt;
        @StringAlias("expired")     public boolean expired;
    }

    /**
     * Takes the id from a PriceOption unchanged, null included.
     */
    public static class BuyRequest { @StringAlias("price_id") public Integer priceId; public BuyRequest(Integer id) { priceId = id; } }

    /** Generic mutation result. */
    public static class ActionResponse {
        @StringAlias("success")    public boolean success;
        @StringAlias("isEquipped") public boolean isEquipped;
        @StringAlias("expiresAt")  public String expiresAt;
    }
}
