/*
 * Invisible trampoline screen that reads the MapperUtils.keyValue string extra and routes to a
 * target. Matching ignores case and takes the first match. Targets include the splash screen,
 * ad-removal, feedback, more-apps, rating and sharing actions, settings, app lock and password
 * recovery. A null value, an unknown value or any exception ends the same way: close and launch
 * SplashActivityV3.
 */
package fingerprint;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import app.cyvabex.AHandler;
import app.cyvabex.ANG_PromptHander;
import app.fcm.MapperUtils;
import app.ads.Utils;

import com.appnextg.applock.R;

import info.androidhive.slidingmenu.Recovery;

import mediatracker.MediaPreferences;

import pnd.app2.vault5.SplashActivityV3;

public class MapperActivity extends Activity {

    /**
     * Overwritten in onCreate by the intent extra, which may be null.
     */
    private String value = " ";
    // Cyvabex
    private AHandler aHandler;

    private MediaPreferences mediaPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mediaPreferences = new MediaPreferences(this);
        aHandler = new AHandler();
        // Runs on every launch, before the extra is read.
        aHandler.vANG_CallOnBGLaunch(MapperActivity.this);
        Intent intent = getIntent();
        value = intent.getStringExtra(MapperUtils.keyValue);
        System.out.println("0643 key value " + value);
        try {


            if (value != null) {

                // finish() only schedules closing, so the startActivity and prompt calls after it
                // still run from this activity.
                if (value.equalsIgnoreCase(MapperUtils.gcmAppLaunch)) {
                    finish();
                    startActivity(new Intent(this, SplashActivityV3.class));
                } else if (value.equalsIgnoreCase(MapperUtils.gcmRemoveAds)) {
                    finish();
                    aHandler.showRemoveAdsPrompt(this);
                } else if (value.equalsIgnoreCase(MapperUtils.gcmFeedbackApp)) {
                    finish();
                    new Utils().sendFeedback(this);
                } else if (value.equalsIgnoreCase(MapperUtils.gcmMoreApp)) {
                    finish();
                    new Utils().moreApps(this);
                } else if (value.equalsIgnoreCase(MapperUtils.gcmRateApp)) {
                    // The only branch without finish(), so this screen stays open behind the
                    // rating prompt.
                    new ANG_PromptHander().ratee(this, getResources().getDrawable(R.drawable.iconmain), true);
                } else if (value.equalsIgnoreCase(MapperUtils.gcmShareApp)) {
                    finish();
                    new Utils().shareUrl(this);
                } else if (value.equalsIgnoreCase(MapperUtils.KEY_SETTING)) {
                    try {
                        finish();
                        startActivity(new Intent(this, SplashActivityV3.class));
                        mediaPreferences.setSettingFragment(true);
                    } catch (Exception e) {
                        finish();
                        startActivity(new Intent(this, SplashActivityV3.class));
                    }

                } else if (value.equalsIgnoreCase(MapperUtils.APP_LOCK)) {
                    try {
                        finish();
                        startActivity(new Intent(this, SplashActivityV3.class));

                    } catch (Exception e) {
                        finish();
                        startActivity(new Intent(this, SplashActivityV3.class));
                    }

                } else if (value.equalsIgnoreCase(MapperUtils.PASSWORD_RECOVERY)) {
                    try {
                        finish();
                        // The extra _fromMapper = true is passed to Recovery; if launching it
                        // fails, the code falls back to the splash screen.
                        startActivity(new Intent(this, Recovery.class).putExtra("_fromMapper",true));
                    } catch (Exception e) {
                        finish();
                        startActivity(new Intent(this, SplashActivityV3.class));
                    }
                }
                else {
                    finish();
                    startActivity(new Intent(this, SplashActivityV3.class));
                }


            } else {

                finish();
                startActivity(new Intent(this, SplashActivityV3.class));


            }
        } catch (Exception e) {
            finish();
            startActivity(new Intent(this, SplashActivityV3.class));
        }

    }

}
