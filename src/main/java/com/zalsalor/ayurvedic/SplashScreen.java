/*
 * Holds the splash layout on screen for 2000 ms using a Handler posted from onCreate, then opens
 * MainActivity and finishes, so the splash is not left on the back stack.
 */
package com.zalsalor.ayurvedic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

/**
 * Shown by MainActivity once after an upgrade. After a short wait it goes on to MainActivity,
 * which then finds the stored version code current and shows the list.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Handler() binds to the looper of the thread that creates it, here the main thread, so
        // run executes on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                finish();
            }
        }, 2000);
    }
}
