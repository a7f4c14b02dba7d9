/*
 * Body for a call action, holding receiver id, request id and status strings; which of them are
 * set depends on the constructor chosen.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class ProfessionalCallRequest {

    @StringAlias("receiver_id")
    private String receiverId;

    @StringAlias("request_id")
    private String requestId;

    @StringAlias("status")
    private String status;

    /**
     * Sets requestId and then status, leaving receiverId null; both parameters are String, so
     * arguments passed in swapped order compile without error.
     */
    public ProfessionalCallRequest(String requestId, String status) {
        this.requestId = requestId;
        this.status = status;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStatus() {
        return status;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Sets only receiverId, leaving requestId and status null.
     */
    public ProfessionalCallRequest(String receiverId) {
        this.receiverId = receiverId;
    }

    public ProfessionalCallRequest() {}
}
