package com.rs.app.bews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Shared helpers for the screens: the authorised GET request and the message dialogs.
 */
public class CommonClass {

    /**
     * Sends the same request as LoginActivity.OKGET, with the signed-in user's token, and returns
     * the body text, or the exception message if the call fails.
     */
    public static String GET(String url) {
        return LoginActivity.OKGET(url);
    }

    public static void AlertsError(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Shows the message; its OK button with page "Home" returns to the first screen of the
     * activity by clearing the fragment back stack.
     */
    public static void Alerts(final Context context, String title, String message, final String page) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (page.equalsIgnoreCase("Home") && context instanceof FragmentActivity) {
                            ((FragmentActivity) context).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }
                })
                .show();
    }
}
