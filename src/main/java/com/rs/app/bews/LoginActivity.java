/*
 * Signs a user in through two chained HTTP calls and sends them to the next screen. The button
 * handler validates both fields, copies them into the static _UID and _PWD, and starts
 * HttpAsyncTask, which posts a password-grant form; when the reply holds an access_token, the
 * token values go into Globals and HttpAsyncUserLoginTask fetches the profile, using that token in
 * the Authorization header. A profile with a UserID is copied into Globals. Users whose reply does
 * not mark them IsMasterUser go to OTPActivity, and the rest are stored through
 * DBHelper.insertTags and sent to MainActivity.
 */
package com.rs.app.bews;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;

public class LoginActivity extends AppCompatActivity {
    TextView _UserID, _Password;
    Button _btnLogin;
    /**
     * Static so that the nested tasks can use it; each onCreate replaces it.
     */
    static DBHelper _dbHelper;
    ProgressDialog pDialog;
    /**
     * Captured once when the class loads, so a later Globals.setInstance does not reach this
     * reference.
     */
    static Globals sharedData = Globals.getInstance();
    JSONObject jsonobject;
    JSONArray jsonarray;
    View rootView;
    String jsonString;

    private static final int REQUEST_READ_CONTACTS = 0;
    /**
     * Static because okPost is static and reads them; they are set just before the first task
     * starts.
     */
    static String _UID, _PWD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);

        _dbHelper = new DBHelper(getApplicationContext());
        _UserID = (TextView) findViewById(R.id.txtUserID);
        _Password = (TextView) findViewById(R.id.txtPassword);
        _btnLogin = (Button) findViewById(R.id.btn_login);

        _btnLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // validate checks both fields before it returns, so two blank fields are flagged
                // together.
                if (validate()) {
                    _UID = _UserID.getText().toString();
                    _PWD = _Password.getText().toString();
                    new HttpAsyncTask().execute("https://ews-service.example/EWSBHApi/ews/authorize");
                }
            }
        });
    }

    /**
     * Only an empty field counts as invalid; a value made of spaces passes.
     */
    public boolean validate() {
        boolean valid = true;
        String _userid = _UserID.getText().toString();
        String _pwd = _Password.getText().toString();
        if (_userid.isEmpty()) {
            _UserID.setError("user id can't be blank");
            valid = false;
        } else {
            _UserID.setError(null);
        }

        if (_pwd.isEmpty()) {
            _Password.setError("password can't be blank");
            valid = false;
        } else {
            _Password.setError(null);
        }
        return valid;
    }

    private boolean isEmailValid(String email) {
        return email.contains("@");
    }

    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    /**
     * Blocks until the server replies, so it must run off the main thread, as doInBackground does.
     * If the request fails, it returns the exception's message instead of a body; onPostExecute
     * then fails to parse that as JSON and shows the generic error.
     */
    protected static String okPost(String url) {
        OkHttpClient client = new OkHttpClient();

        Request.Builder request = new Request.Builder();

        request.url(url);
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");
        request.addHeader("Accept", "application/json");

        FormBody.Builder rb = new FormBody.Builder();
        rb.add("grant_type", "password");
        rb.add("username", _UID);
        rb.add("password", _PWD);

        request.post(rb.build());


        String httpResponse;
        try {
            Response response = client.newCall(request.build()).execute();
            // The body is read whatever the HTTP status, so an error reply also reaches
            // onPostExecute and is handled there by its lack of access_token.
            httpResponse = response.body().string();
        } catch (Exception e) {
            httpResponse = e.getMessage();
        }
        return httpResponse;
    }

    /**
     * Blocking GET whose Authorization header is the token type, a space and the token; for
     * example "bearer" and "abc" give "bearer abc". Both values are set by
     * HttpAsyncTask.onPostExecute, so this must run after it.
     */
    public static String OKGET(String url) {
        OkHttpClient client = new OkHttpClient();

        Request.Builder request = new Request.Builder();

        request.url(url);
        request.addHeader("Content-Type", "application/json");
        request.addHeader("Accept", "application/json");
        request.addHeader("Authorization", sharedData.getTokenTypeValue() + " " + sharedData.getTokenValue());

        // Request type
        request.get();

        String httpResponse;
        try {
            Response response = client.newCall(request.build()).execute();
            httpResponse = response.body().string();
        } catch (Exception e) {
            httpResponse = e.getMessage();
        }
        return httpResponse;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports every key press as unhandled and never calls the superclass's onKeyDown, so its
        // default key handling does not run for this screen.
        return false;
    }

    /**
     * First step: gets a token for the entered user id and password.
     */
    protected class HttpAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(LoginActivity.this);
            pDialog.setMessage("Please Wait.....");
            pDialog.setIndeterminate(false);
            // Not cancelable, so the user cannot dismiss it while the request is in flight.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... urls) {
            return okPost(urls[0]);
        }

        // onPostExecute displays the results of the AsyncTask.
        @Override
        protected void onPostExecute(String result) {
            try {
                pDialog.dismiss();
                // A reply that is not JSON throws here and falls to the catch block's generic
                // alert.
                jsonobject = new JSONObject(result);
                // optString returns an empty string for a missing key, so a reply without a token
                // is treated as wrong credentials.
                if (!jsonobject.optString("access_token").isEmpty()) {
                    sharedData.setTokenValue(jsonobject.optString("access_token"));
                    sharedData.setTokenTypeValue(jsonobject.optString("token_type"));
                    sharedData.setExpiresInValue(jsonobject.optString("expires_in"));

                    // The user id is URL-encoded for the query string; for example "a b" becomes
                    // "a+b". This second task starts from onPostExecute on the main thread.
                    new HttpAsyncUserLoginTask().execute("https://ews-service.example/EWSBHApi/api/ewsUser/GetUser?userid=" + URLEncoder.encode(_UID.toString(), "UTF-8"));
                } else {
                    CommonClass.AlertsError(LoginActivity.this, "Login", "Invalid user id and password.");
                }

            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                CommonClass.AlertsError(LoginActivity.this, "Login", "Login failed due to some error, Please try again.");
            }
        }
    }

    /**
     * Second step: fetches the user's profile with the token from the first step.
     */
    private class HttpAsyncUserLoginTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The first dialog was already dismissed in HttpAsyncTask.onPostExecute, so replacing
            // pDialog leaves no dialog showing.
            pDialog = new ProgressDialog(LoginActivity.this);
            pDialog.setMessage("Get details.....");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... urls) {
            return OKGET(urls[0]);
        }

        // onPostExecute displays the results of the AsyncTask.
        @Override
        protected void onPostExecute(String result) {
            try {
                pDialog.dismiss();
                Boolean valid = false;
                jsonobject = new JSONObject(result);
                sharedData.setUserCodeValue(jsonobject.optString("RID"));
                sharedData.setUserIDValue(jsonobject.optString("UserID"));
                sharedData.setUserTypeValue(jsonobject.optString("UserType"));
                sharedData.setFirstNameValue(jsonobject.optString("FirstName"));
                sharedData.setLastNameValue(jsonobject.optString("LastName"));
                sharedData.setMobileValue(jsonobject.optString("MobileNo"));
                sharedData.setEmailValue(jsonobject.optString("EMail"));
                sharedData.setisAdminValue(jsonobject.optString("isAdmin"));
                sharedData.setIsAcceptValue(jsonobject.optString("IsAccept"));
                sharedData.setReadingLocationListValue(jsonobject.optString("ReadingLocationList"));
                // Takes the field's current text, which equals _PWD unless the field changed while
                // the requests ran.
                sharedData.setPasswordValue(_Password.getText().toString());
                // Globals has already been overwritten above, even when this check fails and only
                // the Toast is shown.
                valid = !jsonobject.optString("UserID").isEmpty();
                if (valid == true) {
                    // optBoolean returns false when the key is missing or not a boolean, so such
                    // replies take the OTP path; it also accepts the strings "true" and "false" in
                    // any case.
                    if (jsonobject.optBoolean("IsMasterUser") == false) {
                        Intent intent = new Intent(LoginActivity.this, OTPActivity.class);
                        startActivity(intent);
                        // finish removes the login screen, so going back from the next screen does
                        // not return here.
                        finish();
                    } else {
                        // Adds another row on each master-user login, because insertTags never
                        // replaces rows; the token values stored here come from the first step.
                        _dbHelper.insertTags(sharedData.getUserCodeValue(), sharedData.getUserIDValue(), sharedData.getPasswordValue(),
                                sharedData.getFirstNameValue(), sharedData.getLastNameValue(), sharedData.getMobileValue(), sharedData.getEmailValue(),
                                sharedData.getUserTypeValue(), sharedData.getisAdminValue(), sharedData.getIsAcceptValue(), sharedData.getTokenValue(),
                                sharedData.getTokenTypeValue(), sharedData.getExpiresInValue(), sharedData.getFireBaseTokenValue(), sharedData.getReadingLocationListValue());
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                } else {
                    Toast.makeText(LoginActivity.this, "invalid userid and password.", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                CommonClass.AlertsError(LoginActivity.this, "Login", "Login failed due to some error, Please try again.");
            }
        }
    }
}
