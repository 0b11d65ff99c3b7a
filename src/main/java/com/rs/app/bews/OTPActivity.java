/*
 * Sends a one-time code to the user and checks what they type against it before opening the main
 * screen. onCreate makes a five-digit code, keeps it in the static _OTPNumber_Email, and sends it
 * through HttpAsyncResendEmailTask as an HTTP GET. The resend link repeats those steps and
 * overwrites the stored code, so only the latest code sent is accepted. When the typed text
 * matches, the session values held in Globals are written to the local database through DBHelper
 * and MainActivity replaces this screen.
 */
package com.rs.app.bews;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;

import org.json.JSONArray;
import org.json.JSONObject;

public class OTPActivity extends AppCompatActivity {
    /**
     * Static so that the click listeners and later instances all read the code written by the last
     * generation.
     */
    static int _OTPNumber,_OTPNumber_Email;
    ProgressDialog pDialog;
    Button _btnVerified;
    TextView _txtResendEMail, _txtInfo1,_txtOTP;
    String jsonString;
    JSONArray jsonarray;
    JSONObject jsonobject;
    static SQLiteDatabase _db;
    static DBHelper _dbHelper;
    /**
     * Singleton holding the signed-in user's values; its mobile and email address the code and its
     * fields are saved on success.
     */
    static Globals sharedData = Globals.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        _dbHelper = new DBHelper(getApplicationContext());
        _txtResendEMail = findViewById(R.id.txtResendEMail);
        _txtResendEMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecureRandom generatorOTP = new SecureRandom();
                // nextInt(2) gives 0 or 1, so high is 10000 or 20000; adding nextInt(10000) yields
                // 10000 to 29999, e.g. 20000 + 345 = 20345, always five digits.
                int high = (generatorOTP.nextInt(2) + 1) * 10000;
                int rand_int1 = generatorOTP.nextInt(10000);
                _OTPNumber = high + rand_int1;
                _OTPNumber_Email = _OTPNumber;
                String outputMessage = "";
                try {
                    // Encoded so spaces and punctuation survive as one query parameter; if
                    // encoding failed, outputMessage would stay empty.
                    outputMessage = URLEncoder.encode("Your one time password for new e-REWA App is "+_OTPNumber+". Only valid for 15 min, Thanks You, Team Example.", "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                HttpAsyncResendEmailTask resendEMailAsync = new HttpAsyncResendEmailTask();
                // The email is encoded with Uri.encode, while the mobile number is appended as it
                // stands.
                resendEMailAsync.execute("https://api.example/EWSBHApi/api/Utilities/SendOTP?MobileNo=" + sharedData.getMobileValue() + "&EMail=" + Uri.encode(sharedData.getEmailValue()) + "&Message=" + outputMessage+"&STypes=OTP&TempID=YOUR_TEMPLATE_ID");

            }
        });
        _txtInfo1 = findViewById(R.id.txtInfo1);
        // substring(6, 10) takes the characters at indexes 6 to 9, the last four of a
        // ten-character number; a shorter value throws here.
        _txtInfo1.setText("Stronger passwords alone aren't enough to protect your account from password breaches. Authenticate your login through OTP sent to your Mobile Number XXXXXX"+ sharedData.getMobileValue().toString().substring(6, 10)+" :");
        _txtOTP = findViewById(R.id.txtOTP);
        _btnVerified = findViewById(R.id.btnVerified);
        _btnVerified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_txtOTP.getText().toString() != "")
                {
                    // The typed text is compared with the decimal form of the stored code; on a
                    // mismatch nothing happens and the screen stays open.
                    if(_txtOTP.getText().toString().equalsIgnoreCase(String.valueOf(_OTPNumber_Email))) {
                        _dbHelper.insertTags(sharedData.getUserCodeValue(),sharedData.getUserIDValue() ,sharedData.getPasswordValue(), sharedData.getFirstNameValue(), sharedData.getLastNameValue(),sharedData.getMobileValue(), sharedData.getEmailValue(), sharedData.getUserTypeValue(),sharedData.getisAdminValue(), sharedData.getIsAcceptValue(), sharedData.getTokenValue(),sharedData.getTokenTypeValue(),sharedData.getExpiresInValue(),sharedData.getFireBaseTokenValue(),sharedData.getReadingLocationListValue());
                        Intent loginIntent = new Intent(OTPActivity.this, MainActivity.class);
                        startActivity(loginIntent);
                        // finish() takes this screen off the back stack, so Back from MainActivity
                        // does not return here.
                        finish();
                    }
                }
            }
        });
        // Same generation as the resend listener, run once when the screen opens so a code goes
        // out without any tap.
        SecureRandom generatorOTP = new SecureRandom();
        int high = (generatorOTP.nextInt(2) + 1) * 10000;
        int rand_int1 = generatorOTP.nextInt(10000);
        _OTPNumber = high + rand_int1;
        _OTPNumber_Email = _OTPNumber;
        String outputMessage = "";
        try {
            outputMessage = URLEncoder.encode("Your one time password for new e-REWA App is "+_OTPNumber+". Only valid for 15 min, Thanks You, Team Example.", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpAsyncResendEmailTask resendEMailAsync = new HttpAsyncResendEmailTask();
        resendEMailAsync.execute("https://api.example/EWSBHApi/api/Utilities/SendOTP?MobileNo=" + sharedData.getMobileValue() + "&EMail=" + Uri.encode(sharedData.getEmailValue()) + "&Message=" + outputMessage+"&STypes=OTP&TempID=YOUR_TEMPLATE_ID");
    }
    /**
     * Runs one send: onPreExecute shows a blocking dialog on the UI thread, doInBackground
     * performs the GET off the main thread, and onPostExecute reads the reply.
     */
    private class HttpAsyncResendEmailTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(OTPActivity.this);
            pDialog.setMessage("Sending OTP....");
            pDialog.setIndeterminate(false);
            // Not cancelable, so the user cannot dismiss the dialog before onPostExecute closes
            // it.
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected String doInBackground(String... url) {
            return CommonClass.GET(url[0]);
        }
        @Override
        protected void onPostExecute(String result) {
            try {
                pDialog.dismiss();
                // Only the exact reply "OTP Sent" (any letter case) counts as success; any other
                // text shows the error alert. A null result throws, and the catch only logs it.
                if(!result.equalsIgnoreCase("OTP Sent"))
                {

                    CommonClass.AlertsError(OTPActivity.this,"OTP Message", "Message not sent due to some error, Please try again.");
                }
                else
                {
                    Toast.makeText(OTPActivity.this, "OTP send to your mention mobile & email id.", Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
    }
}
