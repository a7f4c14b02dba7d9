/*
 * Wraps the template list returned by getInviteTemplates and getMySharedTemplates. It implements
 * Serializable, so Java serialization succeeds only when the stored List instance and each
 * InviteTemplateModel inside it are serializable as well.
 */
package com.calbetro.probasilive.network.invite;

import java.io.Serializable;
import java.util.List;

import unnamed.StringAlias;

public class InviteTemplateListResponse implements Serializable {
    @StringAlias("success")
    private boolean success;

    @StringAlias("message")
    private String message;

    @StringAlias("data")
    private List<InviteTemplateModel> data;

    @StringAlias("total")
    private int total;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<InviteTemplateModel> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
