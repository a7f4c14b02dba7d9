/*
 * Carries the most recent earning as a success flag plus one nested item holding the sender's name
 * and a diamond count. The data field stays null unless filled, so check it before reading the
 * item.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class LastEarningResponse {
    @StringAlias("success")
    private boolean success;

    @StringAlias("data")
    private EarningItem data;

    public static class EarningItem {
        @StringAlias("sender_name")
        private String senderName;

        @StringAlias("diamonds")
        private int diamonds;

        public String getSenderName() { return senderName; }
        public int getDiamonds() { return diamonds; }
    }

    public boolean isSuccess() { return success; }
    public EarningItem getData() { return data; }
}
