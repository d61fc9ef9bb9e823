/*
 * Plays a video bundled in res/raw as soon as the screen is created, addressing it through an
 * android.resource URI built from the package name and the resource id.
 */
package com.sms.rubaber;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

public class use extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use);
        VideoView videoview= findViewById(R.id.videoview);
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.install);
        videoview.setVideoURI(uri);
        videoview.start();

    }
}
