/*
 * Wraps a list of DiamondSellerPackage entries with a success flag and message, exposed through
 * getters only and, unlike DiamondPackagesResponse, with no pagination block.
 */
package com.calbetro.probasilive.network.room.model;

import com.calbetro.probasilive.network.model.DiamondSellerPackage;

import java.util.List;

import unnamed.StringAlias;

public class DiamondSellerPackagesResponse {

    @StringAlias("success")
    private boolean success;
    @StringAlias("message")
    private String message;
    @StringAlias("data")
    private List<DiamondSellerPackage> data;

    public List<DiamondSellerPackage> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
