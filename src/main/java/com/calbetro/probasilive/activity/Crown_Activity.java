/*
 * Fixes the inherited store screen's title to "CROWN Package" and its store name to "CROWN".
 */
package com.calbetro.probasilive.activity;

import unnamed.StoreItemsActivity;

public class Crown_Activity extends StoreItemsActivity {
    @Override
    public final String getStoreTitle() {
        return "CROWN Package";
    }
    
    @Override
    public final String getStoreName() {
        return "CROWN";
    }

}
