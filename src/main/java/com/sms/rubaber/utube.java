package com.sms.rubaber;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the page at the "url" extra that not_pad's button hands on.
 */
public class utube extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utube);
        WebView webview = findViewById(R.id.webview);
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
