/*
 * Store screen for the VVIP package. StoreItemsActivity does the work, and this subclass only
 * supplies its title and store name.
 */
package com.calbetro.probasilive.activity;

import unnamed.StoreItemsActivity;

public class VVip_Package_Activity extends StoreItemsActivity {
    @Override
    public final String getStoreTitle() {
        return "VVIP Package";
    }

    @Override
    public final String getStoreName() {
        return "VVIP";
    }
}
