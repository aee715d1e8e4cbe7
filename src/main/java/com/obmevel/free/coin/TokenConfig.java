/*
 * Holds a token constant and a context used only to show short toasts; the list screens give it
 * the application context.
 */
package com.obmevel.free.coin;

import android.content.Context;
import android.widget.Toast;

public class TokenConfig {
    public static final String TOKEN_ID = "YOUR_API_TOKEN";

    private Context context;

    public TokenConfig(Context context) {
        this.context = context;
    }

    public void displayToast(String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
