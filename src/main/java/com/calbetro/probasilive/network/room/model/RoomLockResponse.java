/*
 * Holds a list of RoomLock entries and a success flag, with a getter and a setter for each.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class RoomLockResponse {

    @StringAlias(value = "data")
    private List<RoomLock> data;
    /**
     * A boxed Boolean, so getSuccess() can return null. Unboxing that into a boolean without a
     * check throws a NullPointerException.
     */
    @StringAlias(value = "success")
    private Boolean success;

    public List<RoomLock> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<RoomLock> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
