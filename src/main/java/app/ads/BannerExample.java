/*
 * Shows an interstitial ad screen: onCreate inflates the layout, creates the ad and a single
 * AdRequest, then calls displayInterstitial. displayInterstitial reads the ad and the request that
 * onCreate stored in the fields, so it must run only after onCreate has set them.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.appnextg.applock.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class  BannerExample extends Activity {

    AdRequest adRequest;
    private InterstitialAd interstitial;


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial);
        // Create an ad.
        interstitial = new InterstitialAd(this);

        adRequest = new AdRequest.Builder().build();

        displayInterstitial();
    }


    /**
     * Shows the ad if a load has finished, and otherwise starts a load with the stored request.
     * Both branches hide the progress bar. When onCreate calls this right after creating the ad,
     * no load has run yet, so the load branch is taken.
     */
    public void displayInterstitial() {


        System.out.println("interstitial.isLoaded() "+interstitial.isLoaded());
        if (interstitial.isLoaded()) {

            interstitial.show();

            findViewById(R.id.progressBarCircularIndetermininate).setVisibility(View.GONE);


        }else {

            interstitial.loadAd(adRequest);

            findViewById(R.id.progressBarCircularIndetermininate).setVisibility(View.GONE);


        }
    }

}
