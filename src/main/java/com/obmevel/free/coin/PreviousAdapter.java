/*
 * Binds a list of PreviousModel rows into item views that show a title, date and time. Each row's
 * tap handler uses the row's link with quote characters removed, then reads the installed flag
 * from shared preferences. When the flag is true it starts a view intent for the link in a new
 * task; otherwise it shows a toast. The row count equals the list size.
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

public class PreviousAdapter extends RecyclerView.Adapter<PreviousAdapter.PreviousHolder>{

    private ArrayList<PreviousModel> previous;
    Context context;

    /**
     * Keeps the caller's list and context. The list screen passes the application context, which
     * is why the start below needs the new-task flag.
     */
    public PreviousAdapter(Context context, ArrayList<PreviousModel> previous) {
        this.context = context;
        this.previous = previous;
    }

    @Override
    public PreviousHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false because the RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_item, parent, false);
        PreviousHolder holder = new PreviousHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PreviousHolder holder, int position) {
        holder.previousTitle.setText(previous.get(position).getPreviousTitle());
        holder.previousDate.setText(previous.get(position).getPreviousDate());
        holder.previousTime.setText(previous.get(position).getPreviousTime());

        // The row model is captured once, so the click handler below uses the link from this
        // binding.
        final PreviousModel pm = previous.get(position);
        // Strip quote characters from the link
        final String coinLink = pm.getPreviousUrl().replaceAll("\"","");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the flag from shared preferences, so it works even when the splash screen
                // has not run in this process.
                PrefConfig prefConfig = new PrefConfig(context);
                if(prefConfig.isInstalled()){
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(coinLink));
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
        return previous.size();
    }

    /**
     * Looks up the three text views once per created holder, so binding does not search the layout
     * again.
     */
    public class PreviousHolder extends RecyclerView.ViewHolder {

        private TextView previousTitle, previousDate, previousTime;

        public PreviousHolder(@NonNull View itemView) {
            super(itemView);

            previousTitle = itemView.findViewById(R.id.previous_title);
            previousDate = itemView.findViewById(R.id.previous_date);
            previousTime = itemView.findViewById(R.id.previous_time);

        }
    }

}
