package com.calbetro.probasilive.activity;

import unnamed.StoreItemsActivity;

public class Package_Theme_Activity extends StoreItemsActivity {
    @Override public final String getStoreTitle() { return "Package Theme"; }
    /**
     * Store key for the items. The visible title comes from getStoreTitle.
     */
    @Override public final String getStoreName()   { return "THEME"; }
}
