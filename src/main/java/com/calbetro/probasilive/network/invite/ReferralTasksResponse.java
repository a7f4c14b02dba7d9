/*
 * Holds the reply to getReferralTasks as public fields with no getters, read directly by callers.
 */
package com.calbetro.probasilive.network.invite;

import java.util.List;

import unnamed.StringAlias;

public class ReferralTasksResponse {
    @StringAlias("success")
    public boolean success;

    @StringAlias("total")
    public int total;

    @StringAlias("data")
    public List<ReferralTask> data;
}
