/*
 * Shows a splash layout for about one second on a background thread, then starts the List activity
 * with a slide animation and finishes itself. A Back press during the wait clears _active, which
 * both ends the wait early and stops the next screen from starting.
 */
package com.garvator.networking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

public class Splash extends Activity {
    /**
     * Written by onBackPressed on the main thread and read by the waiting thread, which keeps
     * waiting while it is true and opens the next screen at the end only if it still is.
     */
    protected boolean _active = true;
    // Display time, in milliseconds
    protected int _splashTime = 1000;

    // Thread to display the splash screen
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Splash screen pause time
                    while (_active && waited < _splashTime) {
                        // Sleeping in 100 ms steps lets a Back press end the wait within one step;
                        // with _splashTime at 1000 the loop runs 10 times.
                        sleep(100);
                        if (_active) {
                            waited += 100;
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "error",
                            Toast.LENGTH_LONG).show();
                } finally {

                    // In finally, so the next screen starts even if the wait throws, unless Back
                    // has already left the splash.
                    if (_active) {
                        Intent intent = new Intent(Splash.this,
                                List.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right,
                                R.anim.slide_out_right);
                        finish();
                    }
                }
            }
        };
        splashThread.start();


    }

    @Override
    public void onBackPressed() {
        // Cleared before super.onBackPressed so the waiting thread sees it and skips launching
        // List.
        _active = false;
        super.onBackPressed();
    }

}
