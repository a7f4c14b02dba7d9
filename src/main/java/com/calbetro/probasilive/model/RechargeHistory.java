/*
 * Read-only record of one recharge transaction as Gson builds it. @SerializedName maps each
 * snake_case JSON key onto a camelCase field. There are no setters or constructors, so values come
 * only from deserialization, and the getters return them exactly as stored. Amount is a double and
 * diamonds an int. Status and created_at stay raw strings and are not parsed here.
 */
package com.calbetro.probasilive.model;

import com.google.gson.annotations.SerializedName;

public class RechargeHistory {
    @SerializedName("id")              private String id;
    @SerializedName("seller_id")       private String sellerId;
    @SerializedName("target_user_id")  private String targetUserId;
    @SerializedName("target_user_name")private String targetUserName;
    @SerializedName("target_profile_img") private String targetProfileImg;
    /**
     * If the JSON leaves out amount or diamonds, Gson keeps the primitive default 0; missing
     * string fields stay null.
     */
    @SerializedName("amount")          private double amount;
    @SerializedName("diamonds")        private int    diamonds;
    @SerializedName("package_name")    private String packageName;
    @SerializedName("payment_method")  private String paymentMethod;
    @SerializedName("status")          private String status;
    @SerializedName("admin_note")      private String adminNote;
    @SerializedName("transaction_id")  private String transactionId;
    @SerializedName("account_number")  private String accountNumber;
    @SerializedName("created_at")      private String createdAt;

    public String getId()               { return id; }
    public String getSellerId()         { return sellerId; }
    public String getTargetUserId()     { return targetUserId; }
    public String getTargetUserName()   { return targetUserName; }
    public String getTargetProfileImg() { return targetProfileImg; }
    public double getAmount()           { return amount; }
    public int    getDiamonds()         { return diamonds; }
    public String getPackageName()      { return packageName; }
    public String getPaymentMethod()    { return paymentMethod; }
    public String getStatus()           { return status; }
    public String getAdminNote()        { return adminNote; }
    public String getTransactionId()    { return transactionId; }
    public String getAccountNumber()    { return accountNumber; }
    public String getCreatedAt()        { return createdAt; }
}
