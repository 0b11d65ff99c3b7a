/*
 * Shows the activity_sing_up layout and nothing else; no listeners or data handling are attached
 * here.
 */
package com.rs.app.bews;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SingUpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sing_up);
    }
}
