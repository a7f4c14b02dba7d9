/*
 * Store listing response: a success flag, a list of StoreItem entries and pagination, each with a
 * getter and a setter. The class is marked Serializable.
 */
package com.calbetro.probasilive.network.room.model;

import java.io.Serializable;
import java.util.List;

import unnamed.StringAlias;

/**
 * Java serialization of this object works only if StoreItem, Pagination and the list's runtime
 * class are serializable too.
 */
public class StoreResponse implements Serializable {

    /**
     * A boxed Boolean, so getSuccess() can return null, and it needs a check before unboxing.
     */
    @StringAlias(value = "success")
    private Boolean success;

    @StringAlias(value = "data")
    private List<StoreItem> data;

    @StringAlias(value = "pagination")
    private Pagination pagination;

    public List<StoreItem> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<StoreItem> data) {
        this.data = data;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
