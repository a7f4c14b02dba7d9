/*
 * Store screen fixed to the VEHICLE category under the title "Live Entry animation", supplied
 * through StoreItemsActivity's two getters.
 */
package com.calbetro.probasilive.activity;

import unnamed.StoreItemsActivity;

/**
 * "Live Entry animation" — the VEHICLE store category.
 */
public class Live_Entry_Animation_Activity extends StoreItemsActivity {

    @Override
    public final String getStoreName() {
        return "VEHICLE";
    }

    @Override
    public final String getStoreTitle() {
        return "Live Entry animation";
    }
}
