/*
 * Wraps a success flag, a message and a list of MissionProgress entries, read through getters.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class MissionResponse {
    @StringAlias(value = "message")
    private String message;

    @StringAlias(value = "missions")
    private List<MissionProgress> missions;

    @StringAlias(value = "success")
    private boolean success;

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list as is, which is null if it was never set.
     */
    public List<MissionProgress> getMissions() {
        return missions;
    }

    public boolean isSuccess() {
        return success;
    }
}
