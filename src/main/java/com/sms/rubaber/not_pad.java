/*
 * Shows a note passed in the launching intent, with a button that opens utube and passes the
 * note's created_ph value as the "url" extra. An interstitial ad starts loading in onCreate and is
 * shown on back press only if it has finished loading by then.
 */
package com.sms.rubaber;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class not_pad extends AppCompatActivity {

    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_pad);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Star Notation");

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {


            }

        });

        // getExtras returns null when the intent carries no extras, so this activity must be
        // started with a bundle holding "note" and "created_ph".
        Bundle extras = getIntent().getExtras();
        final String note = extras.getString("note");
        final String link = extras.getString("created_ph");
        TextView noteText = findViewById(R.id.note_pader);
        noteText.setText(note +" : "+link);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Sending Is Off Temp "+link, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                Intent intent = new Intent(not_pad.this,utube.class);
                // Concatenating with an empty string turns a missing created_ph into the text
                // "null" instead of a null extra.
                intent.putExtra("url", link+"");

                startActivity(intent);

            }
        });

    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Called after the default back handling has begun finishing the activity. isLoaded in
        // showInterstitial keeps an ad that has not arrived yet from being shown.
        showInterstitial();
    }

    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
