/*
 * Describes a payment method: id, name, icon, note, method and account type, account number, an
 * allowed amount range as doubles and a map of extra fields. An instance is either built empty or
 * copied from a WithdrawPaymentMethod, and is read through getters only.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.Map;

import unnamed.StringAlias;

public class PaymentMethod {
    @StringAlias(value = "id")
    private int id;

    @StringAlias(value = "name")
    private String name;

    @StringAlias(value = "icon")
    private String icon;

    @StringAlias(value = "note")
    private String note;

    @StringAlias(value = "method_type")
    private String methodType;

    @StringAlias(value = "account_type")
    private String accountType;

    @StringAlias(value = "account_number")
    private String accountNumber;

    @StringAlias(value = "min_amount")
    private double minAmount;

    @StringAlias(value = "max_amount")
    private double maxAmount;

    @StringAlias(value = "fields")
    private Map<String, String> fields;

    /**
     * Copies ten values one by one from the given method, so a null argument throws
     * NullPointerException at the first getter call. The map is assigned exactly as getFields()
     * returns it, with no copy made here, so this field holds that same map object.
     */
    public PaymentMethod(WithdrawPaymentMethod method) {
        this.id = method.getId();
        this.name = method.getName();
        this.icon = method.getIcon();
        this.note = method.getNote();
        this.methodType = method.getMethodType();
        this.accountType = method.getAccountType();
        this.accountNumber = method.getAccountNumber();
        this.minAmount = method.getMinAmount();
        this.maxAmount = method.getMaxAmount();
        this.fields = method.getFields();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public Map<String, String> getFields() {
        return fields;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public String getMethodType() {
        return methodType;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    /**
     * Leaves every field at its default: 0 for id, 0.0 for both amounts and null for the strings
     * and the map.
     */
    public PaymentMethod() {}
}
