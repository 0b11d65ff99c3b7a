/*
 * Shows a splash layout, copies the Category and RLID extras from the launching intent, and loads
 * the first stored user row into the shared Globals singleton. After a two-second pause on a
 * background thread, it opens LoginActivity when no user is stored, or MainActivity with the two
 * extras passed on. A local receiver for the "message" action shows a toast while the screen lives
 * and is unregistered in onDestroy. The database is opened and closed within onCreate. If an
 * exception is thrown before the thread starts, it is logged and no next screen is opened.
 */
package com.rs.app.bews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class app_splash_activity extends AppCompatActivity {


    private static final String TAG = MainActivity.class.getSimpleName();

    ProgressBar progressBar;

    /**
     * Starts true, so the login screen is the default unless a user row is found below.
     */
    Boolean _ShowLogin=true;

    Context ctx;

    static Globals sharedData = Globals.getInstance();

    String jsonString;

    JSONObject jsonobject;
    JSONArray jsonarray;

    SQLiteDatabase _db;

    /**
     * Both start empty, so MainActivity receives empty strings when the launch intent lacks these
     * keys.
     */
    String _Category="";
    String _RLID="";

    private BroadcastReceiver mReciever;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.app_splash);

            String message = getIntent().getStringExtra("message");

            // Every extra is logged, but only the keys Category and RLID are kept; a key present
            // with a null value throws on toString and ends in the catch below.
            if (getIntent().getExtras() != null) {
                for (String key : getIntent().getExtras().keySet()) {
                    Object value = getIntent().getExtras().get(key);
                    Log.d(TAG, "Key: " + key + " Value: " + value);
                    if (key.equals("Category")) {
                        this._Category=value.toString();
                    }

                    if (key.equals("RLID")) {
                        this._RLID=value.toString();
                    }

                }
            }

            mReciever = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Toast.makeText(app_splash_activity.this, "Boardcast Receive", Toast.LENGTH_SHORT).show();

                }
            };
            // Registered here and unregistered in onDestroy, so the receiver only lives as long as
            // this activity.
            LocalBroadcastManager.getInstance(this).registerReceiver(mReciever, new IntentFilter("message"));

            // The helper is held in a static field, so it is shared by every instance of this
            // activity.
            _dbHelperR = new DBHelper(getApplicationContext());
            _db = _dbHelperR.openDataBase();

            Cursor c = _dbHelperR.getTotalUsers();

            // Only the first user row is used. Column indexes must match the order of
            // getTotalUsers: 0 user code, 1 user id, 2 password hash, 7 user type, 10 to 13 token,
            // token type, expiry and Firebase id.
            if (c.getCount() > 0) {
                c.moveToFirst();

                // A stored user goes on to MainActivity. The flag is read later from the splash
                // thread.
                _ShowLogin = false;

                sharedData.setUserCodeValue(c.getString(0));
                sharedData.setUserIDValue(c.getString(1));
                sharedData.setUserTypeValue(c.getString(7));
                sharedData.setFirstNameValue(c.getString(3));
                sharedData.setLastNameValue(c.getString(4));
                sharedData.setMobileValue(c.getString(5));
                sharedData.setEmailValue(c.getString(6));
                sharedData.setisAdminValue(c.getString(8));
                sharedData.setIsAcceptValue(c.getString(9));
                sharedData.setPasswordValue(c.getString(2));
                sharedData.setTokenValue(c.getString(10));
                sharedData.setTokenTypeValue(c.getString(11));
                sharedData.setExpiresInValue(c.getString(12));
                sharedData.setFirebaseRegIdValue(c.getString(13));

            } else {
                _ShowLogin = true;
            }

            // The cursor is closed before the database, after its values have already been copied
            // into Globals.
            c.close();
            if (_db != null) _db.close();

            // The finally block runs after the sleep whether or not it was interrupted, so once
            // started the thread always opens one of the two screens.
            Thread splashThread = new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        if (_ShowLogin == true) {
                            Intent login = new Intent(app_splash_activity.this, LoginActivity.class);
                            startActivity(login);
                        } else {
                            Intent login = new Intent(app_splash_activity.this, MainActivity.class);
                            login.putExtra("Category", _Category);
                            login.putExtra("RLID", _RLID);
                            startActivity(login);

                        }
                    }
                }
            };
            splashThread.start();

        } catch (Exception ex) {
            Log.e("Error", String.valueOf(ex.getMessage()));
            ex.printStackTrace();
        }
    }

    /**
     * Finishing on pause takes the splash off the back stack once the next screen covers it, so
     * Back does not return here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReciever);
        super.onDestroy();
    }

    static DBHelper _dbHelperR;

    static String regId="";
    /**
     * Reads regId from the private preferences file, using null when none is stored, and writes
     * that value into Globals, replacing whatever was set from the user row.
     */
    private void  displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("rs_firebase_bh", Context.MODE_PRIVATE);
        regId = pref.getString("regId", null);
        sharedData.setFirebaseRegIdValue(regId);
        Log.e(TAG, "Firebase reg id: " + regId);

    }
}
