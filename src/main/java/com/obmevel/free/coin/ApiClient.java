package com.obmevel.free.coin;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the link server. The base URL is the system property
 * apiBaseUrl, by default a server on this machine.
 */
public class ApiClient {
    public static String BASE_URL = System.getProperty("apiBaseUrl", "http://127.0.0.1:8080/");

    public static Retrofit getApiClient() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Callbacks run on the main thread, where the activities change their views.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
    }
}
