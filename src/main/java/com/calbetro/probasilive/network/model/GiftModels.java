/*
 * Gift catalog and send-gift data holders. A Catalog holds Categories, and each Category holds
 * Gifts. SendRequest names the receivers, a gift id and a quantity, and SendResponse returns the
 * gift and receivers along with send ids and balance figures. All fields are public and mutable,
 * and the private constructor leaves only the nested classes to be used.
 */
package com.calbetro.probasilive.network.model;

import java.util.List;

/** Gift catalog + send-gift DTOs. */
public final class GiftModels {

    private GiftModels() {
    }

    public static class Category {
        public int id;
        public String name;
        public String slug;
        public int sortOrder;
        public String iconUrl;
        public List<Gift> gifts;
    }

    public static class Gift {
        public int id;
        public int categoryId;
        public String category;
        public String name;
        public long price;
        public String assetUrl;
        public String thumbnailUrl;
        public String assetType;
        public int sortOrder;

        /** Prefers the thumbnail, falling back to the asset URL. */
        public String displayImage() {
            // A null or empty thumbnail falls back to assetUrl, which is returned as is even if it
            // is itself null; for example, thumbnailUrl "" with assetUrl set returns assetUrl.
            return (thumbnailUrl != null && !thumbnailUrl.isEmpty()) ? thumbnailUrl : assetUrl;
        }
    }

    public static class Catalog {
        public boolean success;
        public long version;
        public List<Category> categories;
    }

    public static class SendRequest {
        public List<String> receivers;
        public int giftId;
        public int quantity;
        public String context;
        public String contextId;
        public String clientRef;
    }

    public static class SendResponse {
        public boolean success;
        public boolean duplicated;
        public int quantity;
        public String balance;
        public long totalDiamond;
        public String hostGain;
        public Gift gift;
        public List<String> receivers;
        public List<String> sendIds;
    }
}
