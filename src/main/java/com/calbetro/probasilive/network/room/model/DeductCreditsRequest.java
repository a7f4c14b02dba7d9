/*
 * Carries a request id and a receiver id for a credit deduction, with a getter and setter for
 * each.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class DeductCreditsRequest {
    @StringAlias("request_id")
    private String requestId;
    @StringAlias("receiver_id")
    private String receiverId;
    public DeductCreditsRequest(String requestId, String receiverId) {
        this.requestId = requestId;
        this.receiverId = receiverId;
    }
    public String getReceiverId() {
        return receiverId;
    }
    public String getRequestId() {
        return requestId;
    }
    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
    /**
     * Leaves both ids null; callers must set them through the setters or the request carries
     * nulls.
     */
    public DeductCreditsRequest() {
    }
}
