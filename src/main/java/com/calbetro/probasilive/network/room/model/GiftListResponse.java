/*
 * Holds a success flag, a list of GiftItem entries and a Pagination block; unlike the other models
 * here, no field carries a @StringAlias.
 */
package com.calbetro.probasilive.network.room.model;

import com.calbetro.probasilive.model.GiftItem;

import java.util.List;

public class GiftListResponse {
    private boolean success;
    private List<GiftItem> data;
    private Pagination pagination;

    public List<GiftItem> getData() {
        return data;
    }
    public Pagination getPagination() {
        return pagination;
    }
    public boolean isSuccess() {
        return success;
    }

    /**
     * Field names stay snake_case while the getters expose camelCase names, e.g. total_pages is
     * read through getTotalPages().
     */
    public static class Pagination {
        private int current_page;
        private int limit;
        private int total_items;
        private int total_pages;

        public int getCurrentPage() {
            return current_page;
        }
        public int getLimit() {
            return limit;
        }
        public int getTotalItems() {
            return total_items;
        }
        public int getTotalPages() {
            return total_pages;
        }
    }
}
