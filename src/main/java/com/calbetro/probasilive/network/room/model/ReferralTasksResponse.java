/*
 * Referral task list response with public fields: a success flag, the ReferralTask entries under
 * "data" and an integer total.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

/**
 * Response model for referral tasks API
 */
public class ReferralTasksResponse {

    @StringAlias(value = "success")
    public boolean success;

    @StringAlias(value = "data")
    public List<ReferralTask> data;

    @StringAlias(value = "total")
    public int total;
}
