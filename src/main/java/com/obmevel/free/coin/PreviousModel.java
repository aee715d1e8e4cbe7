/*
 * Gson maps one earlier-link entry onto this read-only holder: a token code, title, link, date,
 * time and a response status, each kept as a string. It offers only getters, so its values come
 * from deserialization alone.
 */
package com.obmevel.free.coin;

import com.google.gson.annotations.SerializedName;

/**
 * Uses the same JSON keys as TodayModel, so both lists share one row shape.
 */
public class PreviousModel {
    @SerializedName("token_code")
    private String tokenCode;

    @SerializedName("cm_title")
    private String previousTitle;

    /**
     * The adapter removes quote characters from this value before parsing it as a link.
     */
    @SerializedName("cm_url")
    private String previousUrl;

    @SerializedName("cm_date")
    private String previousDate;

    @SerializedName("cm_time")
    private String previousTime;

    @SerializedName("response")
    private String response;

    public String getTokenCode() {
        return tokenCode;
    }

    public String getPreviousTitle() {
        return previousTitle;
    }

    public String getPreviousUrl() {
        return previousUrl;
    }

    public String getPreviousDate() {
        return previousDate;
    }

    public String getPreviousTime() {
        return previousTime;
    }

    public String getResponse() {
        return response;
    }
}
