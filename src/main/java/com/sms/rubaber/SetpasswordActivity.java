package com.sms.rubaber;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Opened by the note lists when neither Wi-Fi nor mobile is connected; it shows its title.
 */
public class SetpasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpassword);
    }
}
