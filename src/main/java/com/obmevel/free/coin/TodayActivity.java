package com.obmevel.free.coin;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists today's links fetched from the server. It switches to the no-items layout when the server
 * answers "error".
 */
public class TodayActivity extends AppCompatActivity {
    TodayAdapter todayAdapter;
    public static ApiService apiService;
    private ArrayList<TodayModel> data;
    public static TokenConfig tokenConfig;
    private RecyclerView recyclerView;
    private Call<ResultModel> call;
    private ProgressDialog progressDialog;

    private AdView mBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.today);

        // Both static fields are reassigned on each creation of this screen. The toasts use the
        // application context, so the static field keeps no destroyed screen.
        tokenConfig = new TokenConfig(getApplicationContext());
        apiService = ApiClient.getApiClient().create(ApiService.class);

        recyclerView = findViewById(R.id.todayList);
        // The list's own size does not change with its contents, so layout passes can skip
        // remeasuring it.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);



        mBannerAd = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);

        getTodayData();
    }

    public void getTodayData() {
        call = apiService.getToday("YOUR_TOKEN_CODE");
        // The dialog is shown before the call is queued and dismissed in every branch.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        // Retrofit on Android delivers these callbacks on the main thread, so views are changed
        // directly.
        call.enqueue(new Callback<ResultModel>() {
            @Override
            public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {

                // HTTP error responses carry no body
                if (response.body() == null) {
                    tokenConfig.displayToast("Something went wrong response...");
                    progressDialog.dismiss();
                    return;
                }

                // Any status other than the four compared here only closes the dialog.
                if (response.body().getResponse().equals("success")) {
                    ResultModel resultModel = response.body();
                    // Copies the array into a list that the adapter keeps by reference.
                    data = new ArrayList<>(Arrays.asList(resultModel.getTodayUrl()));
                    todayAdapter = new TodayAdapter(getApplicationContext(), data);
                    recyclerView.setAdapter(todayAdapter);
                    progressDialog.dismiss();
                } else if (response.body().getResponse().equals("error")) {

                    // Replaces the whole layout, so this screen's list and banner are no longer
                    // shown.
                    setContentView(R.layout.no_item);
                    progressDialog.dismiss();

                } else if (response.body().getResponse().equals("null")) {

                    tokenConfig.displayToast("null...");
                    progressDialog.dismiss();

                } else if (response.body().getResponse().equals("error404")) {

                    tokenConfig.displayToast("error404...");
                    progressDialog.dismiss();

                } else {
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<ResultModel> call, Throwable t) {
                // A call cancelled by leaving this screen is no failure to show.
                if (call.isCanceled()) {
                    return;
                }
                tokenConfig.displayToast("Something went wrong response...");
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the pending request and closes its dialog before this screen's window goes away.
        call.cancel();
        progressDialog.dismiss();
        super.onDestroy();
    }

}
