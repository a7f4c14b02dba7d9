/*
 * Describes one way to withdraw funds: its name, type, account details, an extra map of fields,
 * amount limits, a note, a status and two icons. All values are read-only through getters that
 * hold no logic of their own.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.Map;

import unnamed.StringAlias;

/**
 * Represents a single withdrawal payment method.
 */
public class WithdrawPaymentMethod {

    @StringAlias("id")
    private int id;
    @StringAlias("name")
    private String name;
    @StringAlias("method_type")
    private String methodType;
    @StringAlias("account_type")
    private String accountType;
    @StringAlias("account_number")
    private String accountNumber;
    /**
     * getFields returns this map itself, so a caller's changes show up here, and it is null if it
     * was never filled.
     */
    @StringAlias("fields")
    private Map<String, String> fields;
    /**
     * No check ties min_amount to max_amount; callers comparing an amount against them must do so
     * themselves.
     */
    @StringAlias("min_amount")
    private double minAmount;
    @StringAlias("max_amount")
    private double maxAmount;
    @StringAlias("note")
    private String note;
    @StringAlias("status")
    private int status;
    @StringAlias("icon")
    private String icon;
    @StringAlias("icon_big")
    private String iconBig;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getMethodType() { return methodType; }
    public String getAccountType() { return accountType; }
    public String getAccountNumber() { return accountNumber; }
    public Map<String, String> getFields() { return fields; }
    public double getMinAmount() { return minAmount; }
    public double getMaxAmount() { return maxAmount; }
    public String getNote() { return note; }
    public int getStatus() { return status; }
    public String getIcon() { return icon; }
    public String getIconBig() { return iconBig; }
}
