/*
 * Immutable entry that pairs an int icon reference, a display label and an action id string, all
 * held as public final fields.
 */
package com.calbetro.probasilive.model;

public class ToolItem {
    public final int    iconRes;
    public final String label;
    public final String actionId;

    public ToolItem(int iconRes, String label, String actionId) {
        this.iconRes  = iconRes;
        this.label    = label;
        this.actionId = actionId;
    }
}
