/*
 * Page metadata for a list: current page, page size, item and page totals, neighbouring page URLs
 * and has_next/has_prev flags, all read-only.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class Pagination {
    @StringAlias(value = "current_page")
    private int currentPage;

    @StringAlias(value = "next_page_url")
    private String nextPageUrl;

    @StringAlias(value = "per_page")
    private int perPage;

    @StringAlias(value = "prev_page_url")
    private String prevPageUrl;

    @StringAlias(value = "total")
    private int total;

    @StringAlias(value = "total_pages")
    private int totalPages;

    /**
     * hasNext and hasPrev are stored as given, not derived from currentPage and totalPages; with
     * currentPage 3 and totalPages 3, hasNext still returns whatever value was set, so pick one
     * source for paging decisions and use it throughout.
     */
    @StringAlias(value = "has_next")
    private boolean hasNext;

    @StringAlias(value = "has_prev")
    private boolean hasPrev;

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

    public int getTotal() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isHasPrev() {
        return hasPrev;
    }
}
