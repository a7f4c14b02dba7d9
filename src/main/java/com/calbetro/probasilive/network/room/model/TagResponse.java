/*
 * Envelope for a tag list: a success flag, a message and a list of TagData, all public fields read
 * directly and each bound to its @StringAlias key.
 */
package com.calbetro.probasilive.network.room.model;

import java.io.Serializable;
import java.util.List;

import unnamed.StringAlias;

public class TagResponse implements Serializable {
    @StringAlias("success")
    public boolean success;

    @StringAlias("message")
    public String message;

    @StringAlias("data")
    public List<TagData> data;

    /**
     * One tag entry; status stays a raw int with no meaning applied here.
     */
    public static class TagData implements Serializable {
        @StringAlias("id")
        public int id;

        @StringAlias("category")
        public String category;

        @StringAlias("tag_name")
        public String tagName;

        @StringAlias("tag_icon")
        public String tagIcon;

        @StringAlias("status")
        public int status;
    }
}
