/*
 * Binds a list of TodayModel rows into item views that show a title, date and time. Each row's tap
 * handler uses the row's link with quote characters removed, then reads the installed flag from
 * shared preferences. When the flag is true it starts a view intent for the link in a new task;
 * otherwise it shows a toast. The row count equals the list size.
 */
package com.obmevel.free.coin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class TodayAdapter extends RecyclerView.Adapter<TodayAdapter.TodayHolder>{

    private ArrayList<TodayModel> today;
    Context context;

    /**
     * Keeps the caller's list and context. The list screen passes the application context, which
     * is why the start below needs the new-task flag.
     */
    public TodayAdapter(Context context, ArrayList<TodayModel> today) {
        this.context = context;
        this.today = today;
    }

    @Override
    public TodayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false because the RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.today_item, parent, false);
        TodayHolder holder = new TodayHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TodayHolder holder, int position) {
        // Captures the row model once, so the click handler keeps this binding's link.
        final TodayModel tm = today.get(position);
        holder.todayTitle.setText(today.get(position).getTodayTitle());
        holder.todayDate.setText(today.get(position).getTodayDate());
        holder.todayTime.setText(today.get(position).getTodayTime());
        // Strip quote characters from the link
        final String todayUrl = tm.getTodayUrl().replaceAll("\"", "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flag from shared preferences, so it works even when the splash screen
                // has not run in this process.
                PrefConfig prefConfig = new PrefConfig(context);
                if(prefConfig.isInstalled()){
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(todayUrl));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } else {
                    prefConfig.displayToast("Coin Master App is Not Installed...");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return today.size();
    }

    /**
     * Looks up the three text views once per created holder, so binding does not search the layout
     * again.
     */
    public class TodayHolder extends RecyclerView.ViewHolder {

        private TextView todayTitle, todayDate, todayTime;

        public TodayHolder(@NonNull View itemView) {
            super(itemView);

            todayTitle = itemView.findViewById(R.id.today_title);
            todayDate = itemView.findViewById(R.id.today_date);
            todayTime = itemView.findViewById(R.id.today_time);

        }
    }

}
