// Stand-in for the ad and prompt engine (an ad service, not rebuilt here): ad slots are empty
// views, full-screen ads and the background-launch hook do nothing, and the remove-ads prompt
// answers that nothing was bought.
package app.cyvabex;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

public class AHandler {

    public void vANG_CallOnBGLaunch(Activity activity) {
    }

    public void showFullAds(Activity activity, boolean finishOnClose) {
    }

    public View getBannerHeader(Activity activity) {
        return new LinearLayout(activity);
    }

    public View getBannerFooter(Activity activity) {
        return new LinearLayout(activity);
    }

    public View showNativeMedium(Activity activity) {
        return new LinearLayout(activity);
    }

    public View showNativeLarge(Activity activity) {
        return new LinearLayout(activity);
    }

    public void showRemoveAdsPrompt(Activity activity) {
        Toast.makeText(activity, "Remove ads is not purchased", Toast.LENGTH_LONG).show();
    }
}
