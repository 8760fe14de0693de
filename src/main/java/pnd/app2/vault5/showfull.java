package pnd.app2.vault5;

import android.app.Activity;
import android.os.Bundle;

import app.cyvabex.AHandler;

/**
 * Shown when the user leaves a locked app: shows a full-screen ad and closes.
 */
public class showfull extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AHandler().showFullAds(this, false);
        // Finishes straight after asking for the ad, so this page never stays open by itself.
        finish();
    }
}
