/*
 * Carries whether the user has SVIP, a success flag and a nested MySvipData with the current
 * experience value and the current and next tiers as SvipTierModel objects, all read-only through
 * getters.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class MySvipResponse {
    @StringAlias(value = "data")
    private MySvipData data;

    @StringAlias(value = "has_svip")
    private boolean hasSvip;

    @StringAlias(value = "success")
    private boolean success;

    public MySvipData getData() {
        return data;
    }

    /**
     * Named hasSvip() rather than isHasSvip(), unlike isHasVip() in MyVipResponse, so each
     * accessor has to be called by its own name.
     */
    public boolean hasSvip() {
        return hasSvip;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class MySvipData {
        @StringAlias(value = "current_exp")
        private int currentExp;

        @StringAlias(value = "current_svip")
        private SvipTierModel currentSvip;

        @StringAlias(value = "next_svip")
        private SvipTierModel nextSvip;

        public int getCurrentExp() {
            return currentExp;
        }

        public SvipTierModel getCurrentSvip() {
            return currentSvip;
        }

        public SvipTierModel getNextSvip() {
            return nextSvip;
        }
    }
}
