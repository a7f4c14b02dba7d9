/*
 * Models the mic configuration reply: a success flag, a message and a list of MicConfigData
 * options. Each option holds its mic count, a free flag, a diamond price and an unlocked flag.
 * Both classes implement Serializable so instances can pass through Java serialization.
 */
package com.calbetro.probasilive.network.room.model;

import java.io.Serializable;
import java.util.List;

import unnamed.StringAlias;

public class MicConfigResponse implements Serializable {
    @StringAlias("success")
    public boolean success;
    @StringAlias("message")
    public String message;
    @StringAlias("data")
    public List<MicConfigData> data;

    public static class MicConfigData implements Serializable {
        @StringAlias("id")
        public int id;
        @StringAlias("mic_count")
        public int micCount;
        /**
         * isFree and isUnlocked are int flags, so test them against numbers; diamondPrice sits
         * beside them whatever their values.
         */
        @StringAlias("is_free")
        public int isFree;
        @StringAlias("diamond_price")
        public int diamondPrice;
        @StringAlias("is_unlocked")
        public int isUnlocked;
    }
}
