/*
 * Top-level reply that holds a status string and two arrays of rows.
 */
package com.obmevel.free.coin;

import com.google.gson.annotations.SerializedName;

public class ResultModel {
    @SerializedName("response")
    private String response;

    /**
     * These fields have no annotation, so Gson reads the arrays from JSON keys that match the
     * field names.
     */
    private TodayModel[] todayUrl;
    private PreviousModel[] previousUrl;

    public TodayModel[] getTodayUrl() {
        return todayUrl;
    }

    public PreviousModel[] getPreviousUrl() {
        return previousUrl;
    }

    public String getResponse() {
        return response;
    }
}
