/*
 * Declares an activity that inherits everything from StoreItemsActivity and adds nothing.
 */
package com.calbetro.probasilive;

import unnamed.StoreItemsActivity;

public class King_Package_Activity extends StoreItemsActivity {}
