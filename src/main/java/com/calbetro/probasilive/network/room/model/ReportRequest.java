/*
 * Request body for reporting a user: the reported id, a category, a title and a message, all set
 * together by the constructor and kept in public fields.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class ReportRequest {
    @StringAlias(value = "reported_id")
    public String reportedId;

    @StringAlias(value = "category")
    public String category;

    @StringAlias(value = "title")
    public String title;

    @StringAlias(value = "message")
    public String message;

    /**
     * No checks are made, so null or empty arguments are stored exactly as given.
     */
    public ReportRequest(String reportedId, String category, String title, String message) {
        this.reportedId = reportedId;
        this.category = category;
        this.title = title;
        this.message = message;
    }
}
