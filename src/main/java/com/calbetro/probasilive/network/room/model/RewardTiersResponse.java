/*
 * Lists reward tiers: a status flag and a list of RewardTierItem entries. Each tier holds its
 * level, a diamond target, images, a decore item id, the number of validity days and a nested
 * DecoreDetails with a name, an image URL and a category. Both nested classes are static, so each
 * stands alone and is read only through getters.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class RewardTiersResponse {
    @StringAlias(value = "status")
    private boolean status;

    @StringAlias(value = "data")
    private List<RewardTierItem> data;

    public List<RewardTierItem> getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Declared before RewardTierItem, but in this file it is used only as that class's
     * decoreDetails field.
     */
    public static class DecoreDetails {
        @StringAlias(value = "name")
        private String name;

        @StringAlias(value = "image_url")
        private String imageUrl;

        @StringAlias(value = "category")
        private String category;

        public String getCategory() {
            return category;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One tier entry, and there are no setters, so its values can only come from the alias keys.
     */
    public static class RewardTierItem {
        @StringAlias(value = "id")
        private int id;

        @StringAlias(value = "tier_level")
        private int tierLevel;

        /**
         * Target is a long, as in RewardProgressResponse.RewardItem.
         */
        @StringAlias(value = "target_diamonds")
        private long targetDiamonds;

        @StringAlias(value = "reward_image")
        private String rewardImage;

        @StringAlias(value = "reward_thumbnail")
        private String rewardThumbnail;

        /**
         * A primitive int, so it reads 0 when nothing assigns it.
         */
        @StringAlias(value = "reward_decore_item_id")
        private int rewardDecoreItemId;

        /**
         * A count of days as an int; no expiry date is computed from it here.
         */
        @StringAlias(value = "reward_validity_days")
        private int rewardValidityDays;
        
        /**
         * A nested object reference, so getDecoreDetails returns null if nothing assigned it, and
         * callers should check before reading its fields.
         */
        @StringAlias(value = "decore_details")
        private DecoreDetails decoreDetails;

        public DecoreDetails getDecoreDetails() {
            return decoreDetails;
        }

        public int getId() {
            return id;
        }

        public int getRewardDecoreItemId() {
            return rewardDecoreItemId;
        }

        public String getRewardImage() {
            return rewardImage;
        }

        public String getRewardThumbnail() {
            return rewardThumbnail;
        }

        public int getRewardValidityDays() {
            return rewardValidityDays;
        }

        public long getTargetDiamonds() {
            return targetDiamonds;
        }

        public int getTierLevel() {
            return tierLevel;
        }
    }
}
