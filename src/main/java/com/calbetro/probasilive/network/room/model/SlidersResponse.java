/*
 * Slider list response: a success flag, a message, a total_sliders count and the SliderItem list
 * under "data".
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class SlidersResponse {
    @StringAlias(value = "success")
    private boolean success;

    @StringAlias(value = "message")
    private String message;

    /**
     * The count comes as its own key rather than from data.size(), so the two are independent
     * values and may differ.
     */
    @StringAlias(value = "total_sliders")
    private int totalSliders;

    @StringAlias(value = "data")
    private List<SliderItem> data;

    public List<SliderItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalSliders() {
        return totalSliders;
    }

    public boolean isSuccess() {
        return success;
    }
}
