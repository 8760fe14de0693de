package pnd.app2.vault5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ads.DataBaseHandler;

import info.androidhive.slidingmenu.PasswordActivity;

import mediatracker.MediaTracker;

import temp.app.galleryv2.Lockservice;

/**
 * Starts the background services, then opens the first-run pattern setup, or the unlock page once
 * a pattern is stored.
 */
public class SplashActivityV3 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, Lockservice.class));
        startService(new Intent(this, MediaTracker.class));
        // "NA" means no pattern is stored yet. Setup then starts with no extras.
        if (new DataBaseHandler(this).getPattern().equals("NA")) {
            startActivity(new Intent(this, PasswordActivity.class));
        } else {
            // "2" unlocks this app; type 0 follows the lock type chosen in settings.
            PasswordHander.callPasswordPage(this, getPackageName(), "2", 0);
        }
        // Finishes so back from the next page never lands on the splash.
        finish();
    }
}
