/*
 * Holds a policy status reply: a success flag, a message, a list of policy entries and one
 * progress record, all exposed only through getters. The class has no setters and only the
 * implicit constructor, so callers can read the values but cannot change the fields through its
 * methods. Each field carries a @StringAlias string, in snake_case where the Java name is
 * camelCase, and renaming a Java field leaves that string unchanged.
 */
package com.calbetro.probasilive.network.model;

import java.util.List;

import unnamed.StringAlias;

public class PolicyStatusResponse {

    @StringAlias("message")
    private String message;
    @StringAlias("policies")
    private List<PlatformPolicy> policies;
    @StringAlias("progress")
    private PolicyProgress progress;
    @StringAlias("success")
    private boolean success;

    public String getMessage() {
        return message;
    }

    public List<PlatformPolicy> getPolicies() {
        // Returns the held list itself, not a copy, so changes a caller makes to it show through
        // later calls; it is null if the field was never set.
        return policies;
    }

    public PolicyProgress getProgress() {
        return progress;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class PlatformPolicy {
        /**
         * The commission percent and target amount are doubles, while rewardDiamonds and id are
         * ints.
         */
        @StringAlias("commission_percent")
        private double commissionPercent;
        @StringAlias("created_at")
        private String createdAt;
        @StringAlias("description")
        private String description;
        @StringAlias("id")
        private int id;
        @StringAlias("reward_diamonds")
        private int rewardDiamonds;
        @StringAlias("target_diamonds")
        private double targetDiamonds;

        public double getCommissionPercent() {
            return commissionPercent;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public int getRewardDiamonds() {
            return rewardDiamonds;
        }

        public double getTargetDiamonds() {
            return targetDiamonds;
        }
    }

    public static class PolicyProgress {
        /**
         * getClaimedMilestones returns this same list object; its elements are boxed Integers, so
         * one may be null, and unboxing it would throw.
         */
        @StringAlias("claimed_milestones")
        private List<Integer> claimedMilestones;
        @StringAlias("id")
        private int id;
        @StringAlias("seller_id")
        private String sellerId;
        @StringAlias("total_policy_points")
        private double totalPolicyPoints;
        @StringAlias("total_purchased_diamonds")
        private double totalPurchasedDiamonds;
        @StringAlias("updated_at")
        private String updatedAt;

        public List<Integer> getClaimedMilestones() {
            return claimedMilestones;
        }

        public int getId() {
            return id;
        }

        public String getSellerId() {
            return sellerId;
        }

        public double getTotalPolicyPoints() {
            return totalPolicyPoints;
        }

        public double getTotalPurchasedDiamonds() {
            return totalPurchasedDiamonds;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}
