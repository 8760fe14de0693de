// Stand-in for the prompt engine's rate prompt (part of the ad service, not rebuilt here): it
// opens the app's store page.
package app.cyvabex;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import app.ads.Utils;

public class ANG_PromptHander {

    public void ratee(Activity activity, Drawable icon, boolean finishOnClose) {
        new Utils().rateUs(activity);
    }
}
