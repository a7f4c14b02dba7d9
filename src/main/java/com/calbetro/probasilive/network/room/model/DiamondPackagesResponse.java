/*
 * Wraps a page of DiamondPackage entries with a success flag, a message and a Pagination block
 * describing where the page sits in the full list. Only getters are exposed, so instances are
 * read-only to other code.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class DiamondPackagesResponse {

    @StringAlias("success")
    private boolean success;

    @StringAlias("message")
    private String message;

    /**
     * Null until assigned; getPagination() returns it as is, so callers should check it before
     * reading page numbers.
     */
    @StringAlias("pagination")
    private Pagination pagination;

    @StringAlias("data")
    private List<DiamondPackage> data;

    public List<DiamondPackage> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Holds page numbers, page size, totals and neighbouring page URLs as separate values; nothing
     * checks that currentPage stays within totalPages or that the URLs agree with the numbers.
     */
    public static class Pagination {

        @StringAlias("current_page")
        private int currentPage;

        @StringAlias("per_page")
        private int perPage;

        @StringAlias("total_items")
        private int totalItems;

        @StringAlias("total_pages")
        private int totalPages;

        @StringAlias("next_page_url")
        private String nextPageUrl;

        @StringAlias("prev_page_url")
        private String prevPageUrl;

        public int getCurrentPage() {
            return currentPage;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }

        public int getPerPage() {
            return perPage;
        }

        public String getPrevPageUrl() {
            return prevPageUrl;
        }

        public int getTotalItems() {
            return totalItems;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
