/*
 * Names a VIP tier by id, optionally with a recipient, for a VIP action; it has no getters.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class VipActionRequest {

    @StringAlias("vip_id")
    private int vipId;
    @StringAlias("recipient_id")
    private String recipientId;

    public VipActionRequest(int vipId, String recipientId) {
        this.vipId = vipId;
        this.recipientId = recipientId;
    }

    /** For requests that only need vip_id */
    public VipActionRequest(int vipId) {
        // recipientId is left null here.
        this.vipId = vipId;
    }

}
