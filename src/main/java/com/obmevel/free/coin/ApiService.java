/*
 * Declares two form-encoded POST calls, one for today's links and one for earlier links; each
 * sends a single token_code field and yields a ResultModel.
 */
package com.obmevel.free.coin;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @FormUrlEncoded
    @POST("urls/today/YOUR_API_TOKEN")
    Call<ResultModel> getToday(@Field("token_code") String tokenCode);

    @FormUrlEncoded
    @POST("urls/previous/YOUR_API_TOKEN")
    Call<ResultModel> getPrevious(@Field("token_code") String tokenCode);
}
