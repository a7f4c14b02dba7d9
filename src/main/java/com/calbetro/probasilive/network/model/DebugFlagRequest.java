/*
 * Request body holding a device string and a note, both set by the constructor.
 */
package com.calbetro.probasilive.network.model;

public class DebugFlagRequest {
    public String device;
    public String note;

    public DebugFlagRequest(String device, String note) {
        this.device = device;
        this.note = note;
    }
}
