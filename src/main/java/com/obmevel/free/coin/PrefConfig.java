/*
 * Wraps one private shared-preferences file that holds the installed flag, plus a toast helper;
 * the file and key names come from string resources.
 */
package com.obmevel.free.coin;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public class PrefConfig {
    private SharedPreferences sharedPreferences;
    private Context context;

    public PrefConfig(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(context.getString(R.string.prefFile), Context.MODE_PRIVATE);
    }

    /**
     * Stores the flag with commit, which writes synchronously on the calling thread.
     */
    public void isInstalled(boolean installed){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(context.getString(R.string.prefInstalled), installed);
        editor.commit();
    }

    /**
     * Returns false when the flag has never been written.
     */
    public boolean isInstalled(){
        return sharedPreferences.getBoolean(context.getString(R.string.prefInstalled), false);
    }

    public void displayToast(String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
