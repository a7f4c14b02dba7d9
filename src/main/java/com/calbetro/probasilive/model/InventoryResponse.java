/*
 * Wraps a server reply made of a success flag, a message and the user's decor items as a list of
 * UserDecorItem.
 */
package com.calbetro.probasilive.model;

import java.util.List;

public class InventoryResponse {
    private boolean success;
    private String message;
    private List<UserDecorItem> data;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public List<UserDecorItem> getData() { return data; }
}
