/*
 * Read-only record for one withdrawal entry: host id and name, commission, status, date and
 * amount. Each is a String tagged with a snake_case key, so numeric values such as amount stay
 * text and must be parsed by callers.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class AgencyWithdrawal {

    @StringAlias("host_id")
    private String hostId;
    @StringAlias("host_name")
    private String hostName;
    @StringAlias("commission")
    private String commission;
    @StringAlias("status")
    private String status;
    @StringAlias("date")
    private String date;
    @StringAlias("amount")
    private String amount;

    public String getHostId() { return hostId; }
    public String getHostName() { return hostName; }
    public String getCommission() { return commission; }
    public String getStatus() { return status; }
    public String getDate() { return date; }
    public String getAmount() { return amount; }
}
