/*
 * Gson fills this read-only holder for one of today's link entries, using the same cm_ keys as
 * PreviousModel. Every field is a string, and only getters are offered.
 */
package com.obmevel.free.coin;

import com.google.gson.annotations.SerializedName;

public class TodayModel {
    @SerializedName("token_code")
    private String tokenCode;

    @SerializedName("cm_title")
    private String todayTitle;

    /**
     * The adapter removes quote characters from this value before parsing it as a link.
     */
    @SerializedName("cm_url")
    private String todayUrl;

    @SerializedName("cm_date")
    private String todayDate;

    @SerializedName("cm_time")
    private String todayTime;

    @SerializedName("response")
    private String response;

    public String getTokenCode() {
        return tokenCode;
    }

    public String getTodayTitle() {
        return todayTitle;
    }

    public String getTodayUrl() {
        return todayUrl;
    }

    public String getTodayDate() {
        return todayDate;
    }

    public String getTodayTime() {
        return todayTime;
    }

    public String getResponse() {
        return response;
    }
}
