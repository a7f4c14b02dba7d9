/*
 * VIP variant of StoreItemsActivity, which supplies only the page title and the store name.
 */
package com.calbetro.probasilive.activity;

import unnamed.StoreItemsActivity;

public class Vip_Activity extends StoreItemsActivity {
    @Override
    public final String getStoreTitle() {
        return "VIP Package";
    }

    @Override
    public final String getStoreName() {
        return "VIP";
    }
}
