/*
 * Reuses Item_Store_Activity's behaviour unchanged under its own activity class.
 */
package com.calbetro.probasilive.activity;

public class My_Bag_Activity extends Item_Store_Activity {
}
