/*
 * Wraps a success flag, a message and the list of VIP tiers in one read-only result.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

/**
 * Response containing the list of VIP tiers.
 */
public class VipListResponse {

    @StringAlias("success")
    private boolean success;
    @StringAlias("message")
    private String message;
    @StringAlias("data")
    private List<VipTierModel> data;

    /**
     * Returns the stored list itself, which is null if it was never filled.
     */
    public List<VipTierModel> getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }
}
